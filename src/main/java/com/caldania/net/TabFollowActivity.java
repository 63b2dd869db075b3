/*
 * Shows a static layout; Back starts MainActivity and finishes this activity, so Back leads to the
 * main screen rather than to whatever lay beneath.
 */
package com.caldania.net;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.normelor.anxin.R;

/**
 * 关注我们
 * 
 */
public class TabFollowActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_follow);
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
		return false;

	}
}
