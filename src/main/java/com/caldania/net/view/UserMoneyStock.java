package com.caldania.net.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.normelor.anxin.R;
import com.caldania.net.TabNewsActivity;
import com.caldania.net.data.connection.HttpPostRequest;

public class UserMoneyStock extends Activity {

	// 返回
	private ImageView back;

	private EditText text,text1,text2,text3,text4,text5;
	//字符截取数组
	private String[] temp = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usermoneymtock);
        
		back = (ImageView) super.findViewById(R.id.back);
		text = (EditText) super.findViewById(R.id.editText1);
		text1 = (EditText) super.findViewById(R.id.editText2);
		text2=(EditText) super.findViewById(R.id.editText3);
	    text3=(EditText) super.findViewById(R.id.editText4);
		text4=(EditText) super.findViewById(R.id.editText5);
	    text5=(EditText) super.findViewById(R.id.editText6);
		//本地存储用户id
		SharedPreferences sharedPreferences = getSharedPreferences("ljq123", Context.MODE_PRIVATE);
		String StrUser = sharedPreferences.getString("StrUser", "");
		String user_pwd = sharedPreferences.getString("user_pwd", "");
		String sign = sharedPreferences.getString("sign", "");
		String url = "http://api.broker.example:9090/index.php?m=client&a=getUserMoneyStock";
		HttpPostRequest post = new HttpPostRequest();
		post.requestHttp(url, StrUser, null, user_pwd, sign);
		String webContext = post.getWebContext();
		temp = webContext.split(",");
		text.setText(temp[0]);
		text1.setText(temp[1]);
		text2.setText(temp[2]);
		text3.setText(temp[3]);
		text4.setText(temp[4]);
		text5.setText(temp[5]);
		
		
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) 
			{
				Intent it = new Intent(UserMoneyStock.this ,TabNewsActivity.class);
				UserMoneyStock.this.startActivity(it);
				UserMoneyStock.this.finish();
			}

		});
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent it = new Intent(UserMoneyStock.this, TabNewsActivity.class);
			UserMoneyStock.this.startActivity(it);
			UserMoneyStock.this.finish();
			
		}
		return false;
	}

}
