package com.caldania.net.mainview;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.normelor.anxin.R;
import com.caldania.net.MainActivity;
import com.caldania.net.data.connection.HttpPostRequest;

/**
 * 登录：服务器校验账号和密码后返回 sign，三者存入 ljq123 供各页面读取
 */
public class login extends Activity {

	private EditText username;
	private EditText password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		username = (EditText) findViewById(R.id.username);
		password = (EditText) findViewById(R.id.password);

		findViewById(R.id.denglu).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String StrUser = username.getText().toString().trim();
				String user_pwd = password.getText().toString().trim();
				if (StrUser.equals("") || user_pwd.equals("")) {
					Toast.makeText(login.this, "请输入账号和密码", Toast.LENGTH_SHORT).show();
					return;
				}
				String url = "http://trade.example:9090/index.php?m=client&a=login";
				HttpPostRequest post = new HttpPostRequest();
				post.requestHttp(url, StrUser, null, user_pwd, null);
				String[] st = post.getWebContext().split(",");
				if (st[0].equals("0") && st.length > 1) {
					SharedPreferences.Editor editor = getSharedPreferences("ljq123", MODE_PRIVATE).edit();
					editor.putString("StrUser", StrUser);
					editor.putString("user_pwd", user_pwd);
					editor.putString("sign", st[1]);
					editor.commit();
					startActivity(new Intent(login.this, MainActivity.class));
					finish();
				} else {
					Toast.makeText(login.this, st.length > 1 ? st[1] : "登录失败", Toast.LENGTH_SHORT).show();
				}
			}
		});

		findViewById(R.id.tuichu).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(login.this, fiastActivity.class));
				finish();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(login.this, fiastActivity.class));
			finish();
		}
		return false;
	}
}
