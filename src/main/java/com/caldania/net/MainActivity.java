package com.caldania.net;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.normelor.anxin.R;

/**
 * 主界面：底部单选栏，每个按钮打开对应的页面
 * 
 */
public class MainActivity extends Activity
{
	private static final int[] radios = {
			R.id.radio_news, R.id.radio_topic, R.id.radio_pic, R.id.radio_follow, R.id.radio_vote
	};
	private static final Class<?>[] tabs = {
			TabNewsActivity.class, TabTopicActivity.class, TabPicActivity.class,
			TabFollowActivity.class, TabVoteActivity.class
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		for (int i = 0; i < radios.length; i++)
		{
			final Class<?> tab = tabs[i];
			findViewById(radios[i]).setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					startActivity(new Intent(MainActivity.this, tab));
				}
			});
		}
	}
}
