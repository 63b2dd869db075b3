/*
 * Displays a web page in a WebView, loading a fixed URL and handing navigation to
 * WebViewClientDemo. Back starts MainActivity and finishes this activity instead of moving back
 * through the page history.
 */
package com.caldania.net;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.normelor.anxin.R;
import com.caldania.net.view.WebViewClientDemo;

/**
 * 个股图形
 * 
 */
public class TabPicActivity extends Activity
{
	private WebView webView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_picture);
		webView = (WebView) super.findViewById(R.id.webView1);
		// The query string is fixed in code, so this screen always opens the same page.
		webView.loadUrl("http://quotes.example:9090/index.php?m=client&a=flashhq&code=600000");
		webView.setWebViewClient(new WebViewClientDemo());
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == event.KEYCODE_BACK)
		{
			Intent it = new Intent(this, MainActivity.class);
			startActivity(it);
			finish();
		}
		// Every key is reported as unhandled, including Back after the switch to MainActivity.
		return false;

	}
}
