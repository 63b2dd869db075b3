/*
 * Shows a settlement statement as a scrolling table. It builds a 15-column header row, then reads
 * a start and stop date from the jiaogedantime preferences and the login values from ljq123. It
 * posts these with timeHttpPost and turns the reply into one table row per record. All of this
 * runs synchronously inside onCreate, after which the row list goes to TableAdapter for the
 * ListView. The back image and the hardware Back key both open TabNewsActivity and finish this
 * screen.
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

public class jiaogedan   extends Activity {
	private ListView lv;
	private TextView textView;
	private ImageView back;
	/**
	 * These are scratch arrays reused by the parsing loop in onCreate: rows holds the reply split
	 * on '|', and fields holds the current row split on ','.
	 */
	private String[] fields = null;
	private String[] rows = null;
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chedan_utile_view); 
		  textView =(TextView)findViewById(R.id.textView5);
		 textView.setText("交割单");
		 lv=(ListView) findViewById(R.id.ListView01); 
		 back=(ImageView)super.findViewById(R.id.back12);
		 // Row 0 of this list is always the header row, and data rows follow in reply order.
		 ArrayList<TableRow> table = new ArrayList<TableAdapter.TableRow>();
			back.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {		
					Intent it=new Intent(jiaogedan.this, TabNewsActivity.class);
		    		startActivity(it); 
		    		jiaogedan.this.finish();
				}
			});
		 	TableCell[] titles = new TableCell[15];
	        // Each pass of the loop below rewrites all 15 headers, so only the last pass (i = 14)
	        // survives. On a 720-pixel-wide display width is 720 / 15 = 48, which gives the date
	        // column 48 + 140 = 188 and every other column 48 + 112 = 160.
	        int width = getWindowManager().getDefaultDisplay().getWidth()/titles.length;
	        for( int i = 0; i < titles.length ; i++ ) {
	        	titles[0] = new TableCell( "成交日期", width+i*10, LayoutParams.MATCH_PARENT, 0 );
	        	titles[1] = new TableCell( "证券代码", width+i*8, LayoutParams.MATCH_PARENT, 0 ); 
	        	titles[2] = new TableCell( "证券名称", width+i*8, LayoutParams.MATCH_PARENT, 0 ) ;
	        	titles[3] = new TableCell( "摘要", width+i*8, LayoutParams.MATCH_PARENT, 0 ) ;
	        	titles[4] = new TableCell( "成交数量", width+i*8, LayoutParams.MATCH_PARENT, 0 ) ;
	        	titles[5] = new TableCell( "成交均价", width+i*8, LayoutParams.MATCH_PARENT, 0 ) ;
	        	titles[6] = new TableCell( "成交金额", width+i*8, LayoutParams.MATCH_PARENT, 0 ) ;
	        	titles[7] = new TableCell( "发生金额", width+i*8, LayoutParams.MATCH_PARENT, 0 ) ;
	        	titles[8] = new TableCell( "手续费", width+i*8, LayoutParams.MATCH_PARENT, 0 ) ;
	        	titles[9] = new TableCell( "印花税", width+i*8, LayoutParams.MATCH_PARENT, 0 ) ;
	        	titles[10] = new TableCell( "过户费", width+i*8, LayoutParams.MATCH_PARENT, 0 ) ;
	        	titles[11] = new TableCell( "备注", width+i*8,LayoutParams.MATCH_PARENT, 0 ) ;
	        	titles[12] = new TableCell( "合同编号", width+i*8, LayoutParams.MATCH_PARENT, 0 ) ;
	        	titles[13] = new TableCell( "其他杂费", width+i*8, LayoutParams.MATCH_PARENT, 0 ) ;
	        	titles[14] = new TableCell( "股东账号", width+i*8, LayoutParams.MATCH_PARENT, 0 ) ;
	        	
	        	
	        }
	        table.add( new TableRow( titles ) ); 
	        SharedPreferences sharedPreferences1 =getSharedPreferences("jiaogedantime",MODE_PRIVATE);
	        String datestart=sharedPreferences1.getString("datestart","");
	        String datestop=sharedPreferences1.getString("datestop","");
	        System.out.println(datestop);
	        
	        SharedPreferences sharedPreferences =getSharedPreferences("ljq123",MODE_PRIVATE);
	        String StrUser=sharedPreferences.getString("StrUser","");
	        String user_pwd=sharedPreferences.getString("user_pwd","");
	        String sign=sharedPreferences.getString("sign","");
	        String url="http://api.example:9090/index.php?m=client&a=jiaogedan";
	        timeHttpPost post=new timeHttpPost();
	        post.requestHttp(url,StrUser,datestart,datestop,user_pwd, sign);
	        String webContext= post.getWebContext();
	        System.out.println(webContext);
	        // split takes a regular expression, so the pipe is escaped; unescaped, it would split
	        // between every character. A reply of "a,b|c,d" gives the rows "a,b" and "c,d", and an
	        // empty reply gives one empty row.
	        rows=webContext.split("\\|");
	       for(int i=0;i<rows.length;i++)
	       {
	        
	        	fields = rows[i].split(",");
	        	System.out.println(rows[i]);
	        	// Cells are placed by field index and take the width of the header in the same
	        	// column. A record must therefore have at most 15 fields or cells[m] throws, and a
	        	// shorter record leaves the remaining cells null.
	        	TableCell[] cells = new TableCell[15];
	        	int m=0;
	        	for(int f=0;f<fields.length;f++) {
			             	System.out.println(fields[f]+"*********"+f);
					cells[m] = new TableCell( fields[f], titles[m].width,LayoutParams.MATCH_PARENT, 0 ) ;
					 m++;
				
					
			            }
	        	// When the whole reply is exactly "-1", the single row built from it goes to
	        	// remove instead of add, so only the header row reaches the adapter.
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
					Intent it=new Intent(jiaogedan.this, TabNewsActivity.class);
		    		startActivity(it); 
		    		jiaogedan.this.finish();
		    }
			 // Returning false reports every key as unhandled, including Back after the navigation
			 // above, and super.onKeyDown is never called.
			 return false;
		    }

}
