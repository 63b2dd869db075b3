package com.caldania.net.mainview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.normelor.anxin.R;

/**
 * 银证转账：转入、转出、转账流水
 */
public class yinzheng extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kk);
		open(R.id.but3, zjzr.class);
		open(R.id.but4, zjzc.class);
		open(R.id.but5, zzls.class);
	}

	private void open(int id, final Class<?> screen) {
		findViewById(id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(yinzheng.this, screen));
				finish();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(yinzheng.this, fiastActivity.class));
			finish();
		}
		return false;
	}
}
