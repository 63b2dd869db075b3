/*
 * Lists the user's open orders as a table and lets one be cancelled. init reads the login values
 * saved under "ljq123" and posts them to the weituodetail endpoint. It splits the reply on "|"
 * into rows and "," into fields, and hands a header row plus one row per record to TableAdapter.
 * Tapping a data row opens a confirmation dialog and, meanwhile, refetches the list and stores
 * that row's fields in rowFields. Confirming posts fields 0, 2 and 7 with the credentials to
 * cancelweituo, then restarts the activity so the list reloads.
 */
package com.caldania.net.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.normelor.anxin.R;
import com.caldania.net.TabNewsActivity;
import com.caldania.net.data.connection.HttpPostRequest;
import com.caldania.net.data.connection.chedanPostRequest;
import com.caldania.net.view.TableAdapter.TableCell;
import com.caldania.net.view.TableAdapter.TableRow;

import java.util.ArrayList;

public class chedan_utile_view extends Activity {			//整體實現上點擊某個可撤單。
	
	
	private ImageView back;							//提起第一行的第一個欄位中的後退圖標
	private ListView lv;							//id 為 ListView01中所顯示出來的listview
	private String[] rowFields = null;				//存放單行資料的各個欄位
	private String[] rows = null;					//存放所有行的資料
	/**
	 * Holds the header row first and then one row per record, in reply order, so list position 0
	 * is always the header.
	 */
	ArrayList<TableAdapter.TableRow> table = new ArrayList<TableAdapter.TableRow>();
    /**
     * user_pwd and sign are read again from preferences by init and by the confirm handler before
     * each request, so they always carry the saved values.
     */
    String user_pwd;
    String sign;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chedan_utile_view);//在佈局中加報表的佈局
		lv = (ListView) findViewById(R.id.ListView01);//在佈局中找listview
			
		back = (ImageView) super.findViewById(R.id.back12);//在佈局中找到後退的imageview
		back.setOnClickListener(new View.OnClickListener(){//此處實現後退功能

			@Override
			public void onClick(View v) {
	        	 Intent it = new Intent(chedan_utile_view.this,TabNewsActivity.class);
	        	 startActivity(it);
	        	 
	 			finish();
				
			}
			
		});	
		 this.init();	
		
	}
	
	

	
	 protected void dialog(){
	    	 AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	   builder.setMessage("确定要撤单吗?");
	    	     builder.setTitle("提示");
	    	     builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
	    	      @Override
	    	      public void onClick(DialogInterface dialog, int which) {
	    	       dialog.dismiss();
	    			SharedPreferences sp=getSharedPreferences("ljq123",MODE_PRIVATE);
	    			String StrUser =sp.getString("StrUser", "");
	    			user_pwd =sp.getString("user_pwd", "");
	    			sign =sp.getString("sign", "");
	    			// rowFields holds the raw server fields of the row last tapped, and its
	    			// indices still count field 6, which the table skips, so index 7 is the eighth
	    			// raw value.
	    			String code=rowFields[0];
	    		   	String num=rowFields[2];
	    		   	String time=rowFields[7];
	    			String strUrl="http://trade.example:9090/index.php?m=client&a=cancelweituo";//网络地址   
	    	    	chedanPostRequest post=new chedanPostRequest();//post模式  即在域名地址中不直接显示用户信息
	    	    	post.requestHttp(strUrl,code,time,StrUser,num,user_pwd,sign);//传递用户信息方式
	    			String webContext=post.getWebContext();//返回请求的值
	    			System.out.println(webContext);
	    			
	    			// The toast shows when the first field is "0" or the second is the success
	    			// text, so a reply "0" or "x,撤单成功" both count; any other reply gives no
	    			// message, and the list reloads either way.
	    			String []sr=webContext.split(",");
	    			if(sr[0].equals("0")||(sr.length>1&&sr[1].equals("撤单成功"))){	//判断返回数据是否为撤单成功的信息。
	    			Toast.makeText(chedan_utile_view.this, "撤单成功。", Toast.LENGTH_LONG).show();	
	    			}
	    			
	    			
	    			// Starting a fresh copy of this activity and finishing this one reruns init,
	    			// so the list is fetched again after the cancel request.
	    			Intent it = new Intent(chedan_utile_view.this,chedan_utile_view.class);
	       	     	startActivity(it);
	       	     	finish();
	    	      }
	    	 });
	    	     builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
	    	      @Override
	    	      public void onClick(DialogInterface dialog, int which) {
	    	       dialog.dismiss();
	    	      }
	    	     });
	    	    builder.create().show();
	    }
	 
	protected void init()	{
		TableCell[] titles = new TableCell[10];   //写表头的地方.
    	int wid = this.getWindowManager().getDefaultDisplay().getWidth()/titles.length;//标题的宽度
    	// Every pass rebuilds all ten headers, so the widths kept are those of the last pass, i =
    	// 9: wid + 72, or wid + 450 for the time column; on a 720-pixel screen wid is 72, giving
    	// 144 and 522.
    	for (int i = 0; i < titles.length; i++) {
    		titles[0] = new TableCell("证券代码", i*8+wid, LayoutParams.MATCH_PARENT,0);
       		titles[1] = new TableCell("证券名称", i*8+wid, LayoutParams.MATCH_PARENT,0);
      		titles[2] = new TableCell("委托数量", i*8+wid, LayoutParams.MATCH_PARENT,0);
            titles[3] = new TableCell("成交数量", i*8+wid, LayoutParams.MATCH_PARENT,0);
      		titles[4] = new TableCell("委托价格", i*8+wid, LayoutParams.MATCH_PARENT,0);
      		titles[5] = new TableCell("成交均价", i*8+wid, LayoutParams.MATCH_PARENT,0);
      		titles[6] = new TableCell("委托时间", i*50+wid, LayoutParams.MATCH_PARENT,0);
      		titles[7] = new TableCell("委托状态", i*8+wid, LayoutParams.MATCH_PARENT,0);
      		titles[8] = new TableCell("市场类别", i*8+wid, LayoutParams.MATCH_PARENT,0);
      		titles[9] = new TableCell("股东代码", i*8+wid, LayoutParams.MATCH_PARENT,0);
		}
    	//以上是标题加字段	     
    	table.add(new TableRow(titles));
    	SharedPreferences sp=getSharedPreferences("ljq123",MODE_PRIVATE);//读取保存的登录信息
		String StrUser =sp.getString("StrUser", "");
		user_pwd =sp.getString("user_pwd", "");
		sign =sp.getString("sign", "");
		String url="http://trade.example:9090/index.php?m=client&a=weituodetail";//网络地址   
    	HttpPostRequest post=new HttpPostRequest();//post模式  即在域名地址中不直接显示用户信息
    	post.requestHttp(url, StrUser, null,user_pwd,sign);//传递用户信息方式
		   String webContext=post.getWebContext();//返回请求的值
		   
		   System.out.println(webContext);
		   // An empty reply still splits into one empty string, which becomes a data row whose
		   // first cell is empty and whose other cells stay null.
		   rows=webContext.split("\\|");//按行截取数据
		for(int i=0;i<rows.length;i++){
			System.out.println(rows[i]);
		   rowFields=rows[i].split(",");	//rowFields存放该行的字段内容
		   TableCell[] cells = new TableCell[10];
		   // Raw field 6 is dropped and later fields move left one column, so raw field j lands in
		   // column j below 6 and in column j - 1 above it; a row fits the ten cells only with at
		   // most eleven fields.
		   for(int j=0,k=0;j<rowFields.length;j++){
		 
		    	if (j == 6)
					continue;
				cells[k] = new TableCell(rowFields[j], titles[k].width, LayoutParams.MATCH_PARENT,0);
				k++;
				
			}
		// When the whole reply is "-1", its single row goes to remove instead of add, so it is
		// never added and only the header row is shown.
		if(webContext.equals("-1"))//返回-1表示没有数据
			table.remove(new TableRow(cells));	//移除该记录
		else
		table.add(new TableRow(cells));		//加入记录
		}
         TableAdapter tableadpter=new TableAdapter(this,table);  //这个是按照tablerow的方式进行读取的
           	
        lv.setAdapter(tableadpter);
        lv.setOnItemClickListener(new ItemClickEvent());
	}
    class ItemClickEvent implements AdapterView.OnItemClickListener{  
        public  void onItemClick(AdapterView<?> parent,View v,int position,long id)  
        {   
        	 // Position 0 is the header row, so it is ignored and position - 1 indexes the data
        	 // rows.
        	 if(position>0){
        		
        		 // show() does not wait for the user, so the lines below run first and rowFields
        		 // is set before either dialog button can be pressed.
        		 dialog();
            	  SharedPreferences sp=getSharedPreferences("ljq123",MODE_PRIVATE);
           		String StrUser =sp.getString("StrUser", "");
           		String type="5";
           		String url="http://trade.example:9090/index.php?m=client&a=weituodetail";//网络地址   
           		HttpPostRequest post1=new HttpPostRequest();//post模式  即在域名地址中不直接显示用户信息
           		// This request sends type "5" where init sent null; position - 1 picks the tapped
           		// record only if this reply lists rows in the order that init displayed.
           		post1.requestHttp(url, StrUser, type,user_pwd,sign);//传递用户信息方式
           		  String webContext=post1.getWebContext();
           		rows=webContext.split("\\|");
           		System.out.println(webContext);
        	   rowFields=rows[position-1].split(",");
        	   System.out.println(rowFields[0]+".."+rowFields[2]+".."+rowFields[7]);
        	 }
        }	
    }
   public boolean onKeyDown(int keyCode,KeyEvent event ){    // 点击手机的返回键时回到主界面
	  
		  if(keyCode==KeyEvent.KEYCODE_BACK){
	        	 Intent it = new Intent(chedan_utile_view.this,TabNewsActivity.class);
	        	 startActivity(it);
				finish();

			}	   
	// Returns false for every key, the back key included, after the screen has already been
	// switched.
	return false;
			  
	   }

}
