/*
 * Shows the user's current holdings as a 12-column table and routes from it to other screens.
 * onCreate wires four navigation buttons and the back image, then calls init. init posts today's
 * date and the ljq123 login values through dangriRequeset and fills the table from the '|' and ','
 * delimited reply. Tapping a data row fetches the holdings again, saves that row's values in the
 * lcdetail preferences and opens an action dialog that leads to the detail, chart or sell screens.
 * The fields array carries the tapped row from the click handler into that dialog.
 */
package com.caldania.net.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.normelor.anxin.R;
import com.caldania.net.data.connection.HttpPostRequest;
import com.caldania.net.data.connection.dangriRequeset;
import com.caldania.net.kxiantu.K;
import com.caldania.net.mainview.fiastActivity;
import com.caldania.net.mainview.sell;
import com.caldania.net.mainview.xiangqing;
import com.caldania.net.view.TableAdapter.TableCell;
import com.caldania.net.view.TableAdapter.TableRow;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class lcdetail   extends Activity {
	private TextView textView;
	private ListView lv;
	private ImageView back;
	  /**
	   * Holds the header row at index 0, then one row per holding. It is built once in init and
	   * handed to the adapter.
	   */
	  private ArrayList<TableRow> table;

		private Button button;
		private Button button2;
		private Button button3;
		private Button button4;
		private String[] fields = null;
		/**
		 * fields is shared state: onItemClick leaves the tapped row's values here and
		 * showActionsDialog reads fields[1] for its message. The dialog must therefore be shown
		 * only after onItemClick has set it.
		 */
		private String[] rows = null;
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.lcdetail); 
			  textView =(TextView)findViewById(R.id.textView5);
			 textView.setText("我的持仓");
			 lv=(ListView) findViewById(R.id.ListView01);  
			 back=(ImageView)super.findViewById(R.id.back12);
			 button=(Button)findViewById(R.id.button1);
			 button2=(Button)findViewById(R.id.button2);
			 button3=(Button)findViewById(R.id.button3);
			 button4=(Button)findViewById(R.id.button4);
			 // Single choice mode lets the ListView keep the tapped row checked.
			 lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			  table = new ArrayList<TableAdapter.TableRow>();
		
		 // Each navigation handler starts its target and then calls finish, so this screen is not
		 // left on the back stack behind it.
		 button.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					Intent it=new Intent(lcdetail.this, xiangqing.class);
					startActivity(it);
					lcdetail.this.finish();
				}
			});
		 
		 button2.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					// Starts a fresh instance of this same screen and finishes the current one,
					// which runs init again and reloads the holdings from the server.
					Intent it=new Intent(lcdetail.this, lcdetail.class);
		    		startActivity(it); 
		    		lcdetail.this.finish();
				}
			});
		 
		 
		 button3.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					Intent it=new Intent(lcdetail.this, K.class);
					startActivity(it);
					lcdetail.this.finish();
				}
			});
		 
		 
		 button4.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					Toast.makeText(lcdetail.this, "正在跳转请稍后...",Toast.LENGTH_SHORT).show();
					Intent it=new Intent(lcdetail.this, sell.class);
					startActivity(it);
					lcdetail.this.finish();
				}
			});
		 
		 
		 
			back.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {		
					Intent it=new Intent(lcdetail.this, fiastActivity.class);
		    		startActivity(it); 
		    		lcdetail.this.finish();
				}
			});
		 
		      init();
	}
		 public boolean onKeyDown(int keyCode, KeyEvent event) {
			 if (keyCode == KeyEvent.KEYCODE_BACK){
					Intent it=new Intent(lcdetail.this, fiastActivity.class);
		    		startActivity(it); 
		    		 lcdetail.this.finish();
		    }
			 // Returning false reports the key as unhandled, and super.onKeyDown is never called,
			 // so keys other than Back get no default Activity handling here.
			 return false;
		    }
		 
		 
		 
		 
		 /**
		  * Asks for confirmation before opening sell_utile_view. Confirming dismisses the dialog,
		  * starts that screen and finishes this one; cancelling only dismisses.
		  */
		 protected void dialog() 
		 { 
		        AlertDialog.Builder builder = new Builder(this); 
		        builder.setMessage("点击确认直接跳转到卖出"); 
		        builder.setTitle("提示"); 
		        builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() { 
		                public void onClick(DialogInterface dialog, int which) { 
		                        dialog.dismiss(); 
		                        Intent it=new Intent( lcdetail.this,sell_utile_view.class); 
		                		startActivity(it); 
		                		
		                		lcdetail.this.finish();
		                } 
		        }); 
		        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() { 
		                public void onClick(DialogInterface dialog, int which) { 
		                        dialog.dismiss(); 
		                } 
		        }); 
		        builder.create().show(); 
		 } 
		 
		protected void init()
		{
			 // Today's date is formatted as year-month-day in the device's default time zone and
			 // sent as the query date.
			 SimpleDateFormat formatter   =   new   SimpleDateFormat   ("yyyy-MM-dd");     
		        Date   curDate   =   new   Date(System.currentTimeMillis());//获取当前时间     
		        String   st   =   formatter.format(curDate);     
		        SharedPreferences sharedPreferences =getSharedPreferences("ljq123",MODE_PRIVATE);
		        String StrUser=sharedPreferences.getString("StrUser","");
		        String user_pwd=sharedPreferences.getString("user_pwd","");
		        String sign=sharedPreferences.getString("sign","");
		        String url="http://api.example:9090/index.php?m=client&a=lcdetail";
		        dangriRequeset post=new dangriRequeset();
		        post.requestHttp(url,StrUser,st,user_pwd, sign);
                 
		        String webContext= post.getWebContext();
		        System.out.println(webContext);
		        
		        // The reply holds one record per '|'-separated segment, with ','-separated values.
		        // The pipe is escaped because split takes a regular expression.
		        rows=webContext.split("\\|");
		        for(int i=0;i<rows.length;i++)
		        {
		         
		         	fields = rows[i].split(",");
		         
		         
		         }
		        TableCell[] titles = new TableCell[12];
		        // As in jiaogedan, every pass of the loop below rewrites all 12 titles and only
		        // the last pass (i = 11) sticks. A 720-pixel display gives width 720 / 12 = 60, so
		        // each column is 60 + 88 = 148.
		        int width = getWindowManager().getDefaultDisplay().getWidth()/titles.length;
		        for( int i = 0; i < titles.length ; i++ ) {
		        	titles[0] = new TableCell( "证券代码", width+i*8, LayoutParams.MATCH_PARENT, 0 );
		        	titles[1] = new TableCell( "证券名称", width+i*8, LayoutParams.MATCH_PARENT, 0 ); 
		        	titles[2] = new TableCell( "股票余额", width+i*8, LayoutParams.MATCH_PARENT, 0 ) ;
		        	titles[3] = new TableCell( "可用余额", width+i*8, LayoutParams.MATCH_PARENT, 0 ) ;
		        	titles[4] = new TableCell( "冻结数量", width+i*8, LayoutParams.MATCH_PARENT, 0 ) ;
		        	titles[5] = new TableCell( "盈亏", width+i*8, LayoutParams.MATCH_PARENT, 0 ) ;
		        	titles[6] = new TableCell( "成本价", width+i*8, LayoutParams.MATCH_PARENT, 0 ) ;
		        	titles[7] = new TableCell( "盈亏比列(%)", width+i*8, LayoutParams.MATCH_PARENT, 0 ) ;
		        	titles[8] = new TableCell( "市价", width+i*8, LayoutParams.MATCH_PARENT, 0 ) ;
		        	titles[9] = new TableCell( "市值", width+i*8, LayoutParams.MATCH_PARENT, 0 ) ;
		        	titles[10] = new TableCell( "市场类别", width+i*8,LayoutParams.MATCH_PARENT, 0 ) ;
		        	titles[11] = new TableCell( "股东代码", width+i*8,LayoutParams.MATCH_PARENT, 0 ) ;
		   
		        }
		        table.add( new TableRow( titles ) ); 
		        for(int i=0;i<rows.length;i++)
		        {
		        	fields = rows[i].split(",");
		        	System.out.println(rows[i]);
		        	// Cells take the width of the header in the same column. A holding with more
		        	// than 12 values throws on cells[m], and one with fewer leaves the trailing
		        	// cells null. An empty reply yields one row holding a single empty cell.
		        	TableCell[] cells = new TableCell[12];
		        	int m=0;
		        	for(int f=0;f<fields.length;f++) {
		        	cells[m] = new TableCell( fields[f],titles[m].width,LayoutParams.MATCH_PARENT, 2 ) ;
		        	
		                m++;
		                System.out.println(fields[f]);
		                }
		        	// A reply of exactly "-1" produces the single row "-1", which goes to remove
		        	// rather than add, so the table keeps just the header.
		        	if(webContext.equals("-1"))
		        	{
		        		  table.remove( new TableRow( cells ) ) ;
		        	}
		        	else
		        	{
		        		table.add( new TableRow( cells ) ) ;
		        	}
		        }
		       tableAdapter=new TableAdapter( this, table ) ;
		         
		        lv.setAdapter( tableAdapter);
		        lv.setOnItemClickListener(new ItemClickEvent());   

		}
		
		TableAdapter tableAdapter;
		   /**
		    * Turns a tapped data row into saved preferences and an action dialog.
		    */
		   class ItemClickEvent implements AdapterView.OnItemClickListener{

				public void onItemClick(AdapterView<?> arg0, View arg1, int position,
						long arg3) {
				
			           // row 0 is the header row, data rows start at position 1
			           if(position > 0)
			           {
			        	   SharedPreferences sharedPreferences =getSharedPreferences("ljq123",MODE_PRIVATE);
			   	        String StrUser=sharedPreferences.getString("StrUser","");
			   	        String user_pwd=sharedPreferences.getString("user_pwd","");
			   	        String sign=sharedPreferences.getString("sign","");
			   	        String url="http://api.example:9090/index.php?m=client&a=lcdetail";
			         
						 // The holdings are fetched again, this time through HttpPostRequest with
						 // null where init passes today's date. The tapped row is then found by
						 // index, which works only while the new reply lists records in the same
						 // order and count as the table. Otherwise rows[position - 1] points at a
						 // different record or past the end.
						 HttpPostRequest post1= new HttpPostRequest();
			   	      post1.requestHttp(url,StrUser,null,user_pwd, sign);
			   	      
			   	        String webContext= post1.getWebContext();
			   	        
			   	        rows=webContext.split("\\|");
			   	      System.out.println(webContext);
			   	        fields = rows[position-1].split(",");
			         	System.out.println(fields[0]+".."+fields[2]);
			         	  // The first ten values of the record are saved under fixed keys in the
			         	  // lcdetail preferences, so the record must have at least ten fields.
			         	  // commit writes synchronously, so the values are stored before the
			         	  // dialog opens and before any of its buttons can start another screen.
			         	  SharedPreferences shared = getSharedPreferences("lcdetail", MODE_PRIVATE);
					      SharedPreferences.Editor editor = shared.edit();
					      
					      			editor.putString("stock", fields[0]);
					      			editor.putString("stockname", fields[1]);
					      			editor.putString("zjye", fields[2]);
					      			editor.putString("kyyue", fields[3]);
					      			editor.putString("djje", fields[4]);
					      			editor.putString("yk", fields[5]);
					      			editor.putString("cbj", fields[6]);
					      			editor.putString("ykbl", fields[7]);
					      			editor.putString("sj", fields[8]);
					      			editor.putString("sz", fields[9]);


			 			editor.commit();
			         		showActionsDialog();
			           }
					
					
				}
		    	
		    }
		
	
		   /**
		    * Builds a three-button dialog whose message names the tapped security from fields[1].
		    * The positive button opens xiangqing, the neutral button opens K, and the negative
		    * button opens sell after a toast; each one also finishes this screen.
		    */
		   protected void showActionsDialog() 
			 { 
			        AlertDialog.Builder builder = new Builder(this); 
			        builder.setMessage("选择"+fields[1]); 
			        builder.setTitle("操作"); 
			        builder.setPositiveButton("详情", new android.content.DialogInterface.OnClickListener() { 
			                public void onClick(DialogInterface dialog, int which) { 
			                        
			                        Intent it=new Intent(lcdetail.this, xiangqing.class);
									startActivity(it);
									lcdetail.this.finish();
			               
			                      
			                } 
			        });
			        builder.setNeutralButton("行情", new android.content.DialogInterface.OnClickListener() { 
		                public void onClick(DialogInterface dialog, int which) { 
		                	Intent it=new Intent(lcdetail.this, K.class);
							startActivity(it);
							lcdetail.this.finish();
		                } 
		        });
			        builder.setNegativeButton("卖出", new android.content.DialogInterface.OnClickListener() { 
			                public void onClick(DialogInterface dialog, int which) { 
			                	 Toast.makeText(lcdetail.this, "正在跳转请稍后...",Toast.LENGTH_SHORT).show();
			        			 Intent it=new Intent(lcdetail.this, sell.class);
			     				 startActivity(it);
			     				lcdetail.this.finish();
			                   
			                } 
			        }); 
			       
			        builder.create().show(); 
			 } 

}
