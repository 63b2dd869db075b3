/*
 * Shows a detail screen whose title comes from the "pre" string extra, keeping the layout's
 * default text when the extra is absent. Both the button and the Back key close it, returning to
 * whichever activity started it.
 */
package com.caldania.net;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.normelor.anxin.R;

public class Next extends Activity
{
	@Override
	public void onCreate(Bundle savedinstanceState)
	{
		super.onCreate(savedinstanceState);
		this.setContentView(R.layout.next);
		TextView take = (TextView) findViewById(R.id.title);
		Intent in = getIntent(); // 获取Intent
		String str = in.getStringExtra("pre");
		if (str != null)
			take.setText(str);
		Button fButton = (Button) findViewById(R.id.before);
		fButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				finish(); // 关闭当前视图，返回上一个视图
			}
		});
	}
	/**
	 * Back closes this screen; other keys leave it open.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
			finish(); // 关闭当前视图，返回上一个视图
		// Every key, Back included, is reported as unhandled, even after finish() has been called.
		return false;
	}
}
