package com.caldania.net.mainview;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.normelor.anxin.R;
import com.caldania.net.view.lcdetail;

/**
 * 持仓详情：显示 lcdetail 存入 preferences lcdetail 的十个值
 */
public class xiangqing extends Activity {

	private static final int[] views = { R.id.TextView02, R.id.TextView03, R.id.TextView04,
			R.id.TextView05, R.id.TextView06, R.id.TextView07, R.id.TextView08, R.id.TextView09,
			R.id.TextView10, R.id.TextView11 };
	private static final String[] keys = { "stock", "stockname", "zjye", "kyyue", "djje", "yk",
			"cbj", "ykbl", "sj", "sz" };
	private static final String[] labels = { "证券代码：", "证券名称：", "股票余额：", "可用余额：",
			"冻结数量：", "盈亏：", "成本价：", "盈亏比例(%)：", "市价：", "市值：" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xiangqing);
		SharedPreferences shared = getSharedPreferences("lcdetail", MODE_PRIVATE);
		for (int i = 0; i < views.length; i++) {
			((TextView) findViewById(views[i])).setText(labels[i] + shared.getString(keys[i], ""));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(xiangqing.this, lcdetail.class));
			finish();
		}
		return false;
	}
}
