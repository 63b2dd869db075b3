/*
 * Lists ten fixed labels; tapping one opens Next and passes that label as the "pre" extra, which
 * Next shows as its title. This activity is not finished when Next opens, so Next's finish returns
 * here. Back replaces this screen with MainActivity.
 */
package com.caldania.net;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.normelor.anxin.R;

/**
 * 最新话题
 * 
 */
public class TabTopicActivity extends Activity
{
	/**
	 * The adapter and the click handler both index this array, so a row's position maps straight
	 * to its label; tapping the third row (position 2) sends "第3条".
	 */
	private static final String[] array = {
			"第1条", "第2条", "第3条", "第4条", "第5条", "第6条", "第7条", "第8条", "第9条", "第10条"
	};
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_topic);
		ListView listView = (ListView) findViewById(R.id.listView1);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(TabTopicActivity.this,
				R.layout.list_item, array);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent in = new Intent(TabTopicActivity.this, Next.class);
				// The key "pre" must match the one Next reads, or Next keeps its default title.
				in.putExtra("pre", array[position]);
				TabTopicActivity.this.startActivity(in);
			}

		});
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
