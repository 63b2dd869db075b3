/*
 * Shows the user's shareholder accounts as a four-column table in the shared layout. onCreate
 * posts the saved login values, with no date, to getGdUserInfo through dangriRequeset. It splits
 * the reply on "|" into rows and "," into fields, and passes a header row plus one row per account
 * to TableAdapter. There is no item listener; the back icon and the back key return to
 * TabNewsActivity.
 */
package com.caldania.net.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.normelor.anxin.R;
import com.caldania.net.TabNewsActivity;
import com.caldania.net.data.connection.dangriRequeset;
import com.caldania.net.view.TableAdapter.TableCell;
import com.caldania.net.view.TableAdapter.TableRow;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class gudongziliao extends Activity {

	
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
		textView.setText("股东资料");
		lv = (ListView) findViewById(R.id.ListView01);//在佈局中找listview
			
		back = (ImageView) super.findViewById(R.id.back12);//在佈局中找到後退的imageview
		ArrayList<TableRow> table = new ArrayList<TableRow>();
		back.setOnClickListener(new View.OnClickListener(){//此處實現後退功能

			@Override
			public void onClick(View v) {
	        	 Intent it = new Intent(gudongziliao.this,TabNewsActivity.class);
	        	 startActivity(it);
	 			finish();
				
			}
			
		});	
		   SimpleDateFormat  formatter =new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
		   Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		   formatter .format(curDate);
    	SharedPreferences sp=getSharedPreferences("ljq123",MODE_PRIVATE);
		String StrUser =sp.getString("StrUser", "");
		String user_pwd =sp.getString("user_pwd", "");
		String sign =sp.getString("sign", "");
		String url="http://trade.example:9090/index.php?m=client&a=getGdUserInfo";//网络地址   
    	dangriRequeset post=new dangriRequeset();//post模式  即在域名地址中不直接显示用户信息
    	// null takes the place of the day string that dangriweituo passes in this position.
    	post.requestHttp(url, StrUser,null,user_pwd,sign);//传递用户信息方式
		   String webContext=post.getWebContext();//返回请求的值
		    
		   System.out.println(webContext);
		   rows=webContext.split("\\|");//按行截取数据

		   for(int i=0;i<rows.length;i++){
		   rowFields=rows[i].split(",");//rowFields存放该行的字段内容
		   }
		   TableCell[] titles = new TableCell[4];   //写表头的地方.
       	// With four columns, wid is a quarter of the screen width.
       	int wid = this.getWindowManager().getDefaultDisplay().getWidth()/titles.length;//标题的宽度
       	// Every pass rebuilds all four headers, so the widths kept are those of the last pass, i =
       	// 3: wid + 24; on a 720-pixel screen wid is 180, giving 204.
       	for (int i = 0; i < titles.length; i++) {
       		titles[0] = new TableCell("股东账号", i*8+wid, LayoutParams.MATCH_PARENT,0);
          		titles[1] = new TableCell("股东代码", i*8+wid, LayoutParams.MATCH_PARENT,0);
         		titles[2] = new TableCell("主副标志", i*8+wid, LayoutParams.MATCH_PARENT,0);
               titles[3] = new TableCell("账户状态", i*8+wid, LayoutParams.MATCH_PARENT,0);
         		
	}
       	//以上是标题加字段	     
       	table.add(new TableRow(titles));
       	 
		   for(int i=0;i<rows.length;i++){
		   rowFields=rows[i].split(",");//rowFields存放该行的字段内容
		   TableCell[] cells = new TableCell[4];
		   // Fields map straight onto columns with none skipped, so a row fits the four cells only
		   // if it has at most four fields.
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
      }
   public boolean onKeyDown(int keyCode,KeyEvent event ){   
		  if(keyCode==KeyEvent.KEYCODE_BACK){
	        	 Intent it = new Intent(gudongziliao.this,TabNewsActivity.class);
	        	 startActivity(it);
				finish();

			}	   
	// Returns false for every key, the back key included, after the screen has already been
	// switched.
	return false;
			  
	   }
}
