package com.caldania.net.time;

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
import com.caldania.net.view.mairuchaxun;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 起止日期：存入列表页面读取的 preferences 后打开该列表；这里是历史成交，子类换成别的列表
 */
public class time extends Activity {

	/** the preferences that the list screen reads datestart and datestop from */
	protected String prefs = "time";
	protected Class<?> list = mairuchaxun.class;
	private EditText start;
	private EditText stop;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.time);
		start = (EditText) findViewById(R.id.editText1);
		stop = (EditText) findViewById(R.id.editText2);
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		start.setText(today);
		stop.setText(today);

		findViewById(R.id.chaxun).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String datestart = start.getText().toString().trim();
				String datestop = stop.getText().toString().trim();
				if (datestart.equals("") || datestop.equals("")) {
					Toast.makeText(time.this, "请输入起止日期", Toast.LENGTH_SHORT).show();
					return;
				}
				SharedPreferences.Editor editor = getSharedPreferences(prefs, MODE_PRIVATE).edit();
				editor.putString("datestart", datestart);
				editor.putString("datestop", datestop);
				editor.commit();
				startActivity(new Intent(time.this, list));
				finish();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(time.this, TabNewsActivity.class));
			finish();
		}
		return false;
	}
}
