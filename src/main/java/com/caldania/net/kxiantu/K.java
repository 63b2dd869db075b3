package com.caldania.net.kxiantu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.normelor.anxin.R;
import com.caldania.net.view.WebViewClientDemo;
import com.caldania.net.view.lcdetail;

/**
 * 行情图：持仓里选中的股票（preferences lcdetail 的 stock）
 */
public class K extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.k);
		WebView wv = (WebView) findViewById(R.id.wv);
		String stock = getSharedPreferences("lcdetail", MODE_PRIVATE).getString("stock", "");
		wv.setWebViewClient(new WebViewClientDemo());
		wv.loadUrl("http://quotes.example:9090/index.php?m=client&a=flashhq&code=" + stock);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(K.this, lcdetail.class));
			finish();
		}
		return false;
	}
}
