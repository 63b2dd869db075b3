package com.caldania.net.mainview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.normelor.anxin.R;

/**
 * 首页：进入交易（登录）或银证转账
 */
public class fiastActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fiastactivity);
		open(R.id.but1, login.class);
		open(R.id.but2, yinzheng.class);
	}

	private void open(int id, final Class<?> screen) {
		findViewById(id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(fiastActivity.this, screen));
				finish();
			}
		});
	}
}
