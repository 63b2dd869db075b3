/*
 * Shows the trade history for a date range as a 10-column table. Start and stop dates come from
 * the time preferences and login values from ljq123, and timeHttpPost sends them to the
 * tradedetail action. The '|' and ',' delimited reply becomes one row per trade beneath the
 * header. All loading runs in onCreate before the adapter is attached. The back image and the Back
 * key return to TabNewsActivity and finish this screen.
 */
package com.caldania.net.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.normelor.anxin.R;
import com.caldania.net.TabNewsActivity;
import com.caldania.net.data.connection.timeHttpPost;
import com.caldania.net.view.TableAdapter.TableCell;
import com.caldania.net.view.TableAdapter.TableRow;

import java.util.ArrayList;

public class mairuchaxun   extends Activity {
	private ListView lv;
	private TextView textView;
	private ImageView back;
	private String[] fields = null;
	private String[] rows = null;
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chedan_utile_view); 
		  textView =(TextView)findViewById(R.id.textView5);
		 textView.setText("历史查询");
		 lv=(ListView) findViewById(R.id.ListView01); 
		 back=(ImageView)super.findViewById(R.id.back12);

		 ArrayList<TableRow> table = new ArrayList<TableAdapter.TableRow>();
			back.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {		
					Intent it=new Intent(mairuchaxun.this, TabNewsActivity.class);
		    		startActivity(it); 
		    		mairuchaxun.this.finish();
				}
			});
		 TableCell[] titles = new TableCell[10];
	        // All ten headers are rewritten on each pass, so the widths from the last pass (i = 9)
	        // remain, each with its own multiplier. On a 720-pixel display width is 72, giving the
	        // date column 72 + 135 = 207, the status column 72 + 90 = 162, the amount column 72 +
	        // 108 = 180 and the rest 72 + 72 = 144.
	        int width = getWindowManager().getDefaultDisplay().getWidth()/titles.length;
	        for( int i = 0; i < titles.length ; i++ ) {
	        	titles[0] = new TableCell( "买卖日期", width+i*15, LayoutParams.MATCH_PARENT, 0 );
	        	titles[1] = new TableCell( "买卖时间", width+i*8, LayoutParams.MATCH_PARENT, 0 ); 
	        	titles[2] = new TableCell( "证劵代码", width+i*8, LayoutParams.MATCH_PARENT, 0 ) ;
	        	titles[3] = new TableCell( "证劵名称", width+i*8, LayoutParams.MATCH_PARENT, 0 ) ;
	        	titles[4] = new TableCell( "买卖状态", width+i*10, LayoutParams.MATCH_PARENT, 0 ) ;
	        	titles[5] = new TableCell( "买卖价格", width+i*8, LayoutParams.MATCH_PARENT, 0 ) ;
	        	titles[6] = new TableCell( "买卖数量", width+i*8, LayoutParams.MATCH_PARENT, 0 ) ;
	        	titles[7] = new TableCell( "委托金额", width+i*12, LayoutParams.MATCH_PARENT, 0 ) ;
	        	titles[8] = new TableCell( "股东代码", width+i*8,LayoutParams.MATCH_PARENT, 0 ) ;
	        	titles[9] = new TableCell( "市场类别", width+i*8,LayoutParams.MATCH_PARENT, 0 ) ;
	   
	        }
	        table.add( new TableRow( titles ) ); 
	        // These dates come from the time preferences file, which is separate from the
	        // jiaogedantime file. Missing keys are sent as empty strings.
	        SharedPreferences sharedPreferences1 =getSharedPreferences("time",MODE_PRIVATE);
	        String datestart=sharedPreferences1.getString("datestart","");
	        String datestop=sharedPreferences1.getString("datestop","");
	      
	        
	        SharedPreferences sharedPreferences =getSharedPreferences("ljq123",MODE_PRIVATE);
	        String StrUser=sharedPreferences.getString("StrUser","");
	        String user_pwd=sharedPreferences.getString("user_pwd","");
	        String sign=sharedPreferences.getString("sign","");
	        String url="http://api.example:9090/index.php?m=client&a=tradedetail";
	        timeHttpPost post=new timeHttpPost();
	        post.requestHttp(url,StrUser,datestart,datestop,user_pwd, sign);
	        String webContext= post.getWebContext();
	        rows=webContext.split("\\|");
	       for(int i=0;i<rows.length;i++)
	       {
	        	fields = rows[i].split(",");
	        	// Each trade fills cells by position, using the matching header's width, so it
	        	// must have at most 10 values. A trade with fewer values leaves the trailing cells
	        	// null.
	        	TableCell[] cells = new TableCell[10];
	        	int m=0;
	        	for(int f=0;f<fields.length;f++) {
			             	System.out.println(fields[f]+"*********"+f);
					cells[m] = new TableCell( fields[f], titles[m].width, LayoutParams.MATCH_PARENT, 0 ) ;
					m++;
			}
	        	// A reply of exactly "-1" becomes one row that goes to remove, so only the header
	        	// reaches the adapter.
	        	if(webContext.equals("-1"))
	        	{
	        		  table.remove( new TableRow( cells ) ) ;
	        	}
	        	else
	        	{
	        		table.add( new TableRow( cells ) ) ;
	        	}
	        	
	        }  
	       TableAdapter tableAdapter=new TableAdapter( this, table ) ;
	        lv.setAdapter( tableAdapter);
		 }
		 public boolean onKeyDown(int keyCode, KeyEvent event) {
			 if (keyCode == KeyEvent.KEYCODE_BACK){
					Intent it=new Intent(mairuchaxun.this, TabNewsActivity.class);
		    		startActivity(it); 
		    		mairuchaxun.this.finish();
		    }
			 // false marks the key as unhandled, and super.onKeyDown is never called for any key.
			 return false;
		    }

}
