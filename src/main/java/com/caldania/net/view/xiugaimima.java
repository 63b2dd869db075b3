package com.caldania.net.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.normelor.anxin.R;
import com.caldania.net.TabNewsActivity;
import com.caldania.net.data.connection.HttpPostRequest;

/**
 * 修改密码：原密码由服务器校验，成功后新密码存为 user_pwd
 */
public class xiugaimima extends Activity {

	private EditText oldPwd;
	private EditText newPwd;
	private EditText newPwd2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xiugaimima);
		oldPwd = (EditText) findViewById(R.id.edit52);
		newPwd = (EditText) findViewById(R.id.edit62);
		newPwd2 = (EditText) findViewById(R.id.edit72);

		findViewById(R.id.queren).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String old = oldPwd.getText().toString().trim();
				String pwd = newPwd.getText().toString().trim();
				String again = newPwd2.getText().toString().trim();
				if (old.equals("") || pwd.equals("") || again.equals("")) {
					Toast.makeText(xiugaimima.this, "密码不能为空", Toast.LENGTH_SHORT).show();
				} else if (!pwd.equals(again)) {
					Toast.makeText(xiugaimima.this, "两次输入的新密码不一致", Toast.LENGTH_SHORT).show();
				} else {
					SharedPreferences sp = getSharedPreferences("ljq123", MODE_PRIVATE);
					String url = "http://trade.example:9090/index.php?m=client&a=xiugaimima";
					HttpPostRequest post = new HttpPostRequest();
					post.requestHttp(url, sp.getString("StrUser", ""), pwd, old, sp.getString("sign", ""));
					String[] st = post.getWebContext().split(",");
					if (st[0].equals("0")) {
						sp.edit().putString("user_pwd", pwd).commit();
						Toast.makeText(xiugaimima.this, "密码修改成功", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(xiugaimima.this, st.length > 1 ? st[1] : "密码修改失败", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(xiugaimima.this, TabNewsActivity.class));
			finish();
		}
		return false;
	}
}
