package com.caldania.net.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of a loaded page inside the same WebView instead of a browser.
 */
public class WebViewClientDemo extends WebViewClient
{
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		view.loadUrl(url);
		return true;
	}
}
