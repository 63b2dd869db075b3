package com.caldania.net;

import android.app.Activity;
import android.os.Bundle;

/**
 * 我要投票
 * 
 */
public class TabVoteActivity extends Activity
{
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// No content view is set, so this screen shows an empty window.
		super.onCreate(savedInstanceState);
	}
}
