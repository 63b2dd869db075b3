/*
 * Shows today's executed trades as a read-only table in the cancel screen's layout, with the title
 * text changed. onCreate builds ten header cells and formats today's date as yyyy-MM-dd. It posts
 * that date as both bounds of the range, with the saved login values, to tradedetail. The reply is
 * split on "|" into rows and "," into cells, and everything goes to TableAdapter. Tapping a row
 * does nothing; the back icon and the back key return to TabNewsActivity.
 */
package com.caldania.net.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.normelor.anxin.R;
import com.caldania.net.TabNewsActivity;
import com.caldania.net.data.connection.timeHttpPost;
import com.caldania.net.view.TableAdapter.TableCell;
import com.caldania.net.view.TableAdapter.TableRow;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class dangrichengjiao extends Activity {
	
	private TextView textView;
	private  ImageView back;							//提起第一行的第一个欄位中的後退圖標
	private ListView lv;							//id 為 ListView01中所顯示出來的listview
	private String[] rowFields = null;				//存放單行資料的各個欄位
	private String[] rows = null;					//存放所有行的資料
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chedan_utile_view);//复用撤单界面的布局
		textView=(TextView)findViewById(R.id.textView5);
		textView.setText("当日成交");
		lv = (ListView) findViewById(R.id.ListView01);//在佈局中找listview
			
		back = (ImageView) super.findViewById(R.id.back12);//在佈局中找到後退的imageview
		// Local list with the header row at index 0 and then the data rows in reply order.
		ArrayList<TableRow> table = new ArrayList<TableRow>();
		back.setOnClickListener(new View.OnClickListener(){//此處實現後退功能

			@Override
			public void onClick(View v) {
	        	 Intent it = new Intent(dangrichengjiao.this,TabNewsActivity.class);
	        	 startActivity(it);
	 			finish();
				
			}
			
		});	
		 	
		TableCell[] titles = new TableCell[10];   //写表头的地方.
    	int wid = this.getWindowManager().getDefaultDisplay().getWidth()/titles.length;//标题的宽度
    	// Every pass overwrites all ten headers, so the widths left are those of the last pass, i
    	// = 9: one tenth of the screen width plus 72 for each column.
    	for (int i = 0; i < titles.length; i++) {
    		titles[0] = new TableCell("买卖日期", i*8+wid, LayoutParams.MATCH_PARENT,0);
       		titles[1] = new TableCell("买卖时间", i*8+wid, LayoutParams.MATCH_PARENT,0);
      		titles[2] = new TableCell("证劵代码", i*8+wid, LayoutParams.MATCH_PARENT,0);
            titles[3] = new TableCell("证劵名称", i*8+wid, LayoutParams.MATCH_PARENT,0);
      		titles[4] = new TableCell("买卖状态", i*8+wid, LayoutParams.MATCH_PARENT,0);
      		titles[5] = new TableCell("买卖价格", i*8+wid, LayoutParams.MATCH_PARENT,0);
      		titles[6] = new TableCell("买卖数量", i*8+wid, LayoutParams.MATCH_PARENT,0);
      		titles[7] = new TableCell("委托金额", i*8+wid, LayoutParams.MATCH_PARENT,0);
      		titles[8] = new TableCell("股东代码", i*8+wid, LayoutParams.MATCH_PARENT,0);
      		titles[9] = new TableCell("市场类别", i*8+wid, LayoutParams.MATCH_PARENT,0);
		}
    	//以上是标题加字段	     
    	table.add(new TableRow(titles));
    	// The same day string is sent as start and end, so the query covers only the current day
    	// by the device clock.
    	SimpleDateFormat  formatter =new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
		   Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		   String st=formatter .format(curDate);
		   System.out.println(st);
    	
    	SharedPreferences sp=getSharedPreferences("ljq123",MODE_PRIVATE);//读取保存的登录信息
 		String StrUser =sp.getString("StrUser", "");
 		String user_pwd =sp.getString("user_pwd", "");
 		String sign =sp.getString("sign", "");
		String url="http://trade.example:9090/index.php?m=client&a=tradedetail";//网络地址   
    	 timeHttpPost post=new timeHttpPost();//post模式  即在域名地址中不直接显示用户信息
    	post.requestHttp(url, StrUser,st,st,user_pwd,sign);//传递用户信息方式
		   String webContext=post.getWebContext();//返回请求的值
		   rows=webContext.split("\\|");//按行截取数据
		   for(int i=0;i<rows.length;i++){
		   rowFields=rows[i].split(",");//rowFields存放该行的字段内容
		   System.out.println(rows[i]);
		   TableCell[] cells = new TableCell[10];
		   // Fields map straight onto columns with none skipped, so a row fits the ten cells only
		   // if it has at most ten fields.
		   for(int j=0,k=0;j<rowFields.length;j++,k++){
				cells[k] = new TableCell(rowFields[j], titles[k].width, LayoutParams.MATCH_PARENT,0);
			}
		// A whole reply of "-1" sends its single row to remove instead of add, so it is never
		// added and only the header stays.
		if(webContext.equals("-1"))//返回-1表示没有数据
			table.remove(new TableRow(cells));	
		else
		table.add(new TableRow(cells));
		
		}
		
         TableAdapter tableadpter=new TableAdapter(this,table);  //这个是按照tablerow的方式进行读取的
           	
        lv.setAdapter(tableadpter);
        lv.setOnItemClickListener(new ItemClickEvent());
      }
    /**
     * Registered on the list but has an empty body, so tapping a row has no effect.
     */
    class ItemClickEvent implements AdapterView.OnItemClickListener{  
        public  void onItemClick(AdapterView<?> parent,View v,int position,long id)  
        {   
        }	
    }
   public boolean onKeyDown(int keyCode,KeyEvent event ){

		  
		  if(keyCode==KeyEvent.KEYCODE_BACK){
	        	 Intent it = new Intent(dangrichengjiao.this,TabNewsActivity.class);
	        	 startActivity(it);
				finish();

			}	   
	// Returns false for every key, the back key included, after the screen has already been
	// switched.
	return false;
			  
	   }
}
