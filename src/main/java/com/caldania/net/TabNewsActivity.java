/*
 * Shows a grid built by ImageAdapter and maps each cell's position to an activity, starting it and
 * finishing this menu so the menu does not stay on the back stack. Back likewise replaces this
 * screen with fiastActivity. Two exit helpers also live here: one needs two calls within two
 * seconds, tracked by a static flag that a Timer thread clears, and the other asks for
 * confirmation in a dialog. Both end the whole process with System.exit.
 */
package com.caldania.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.normelor.anxin.R;
import com.caldania.net.mainview.fiastActivity;
import com.caldania.net.time.jiaogedantime;
import com.caldania.net.time.moneydatiltime;
import com.caldania.net.time.time;
import com.caldania.net.view.UserMoneyStock;
import com.caldania.net.view.buy_utile_view;
import com.caldania.net.view.chedan_utile_view;
import com.caldania.net.view.dangrichengjiao;
import com.caldania.net.view.dangriweituo;
import com.caldania.net.view.gudongziliao;
import com.caldania.net.view.lcdetail;
import com.caldania.net.view.sell_utile_view;
import com.caldania.net.view.xiugaimima;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能菜单，点击格子打开对应的页面
 * 
 */
public class TabNewsActivity extends Activity
{
	/**
	 * Holds the Intent last built by the click or key handler; each path overwrites it before use.
	 */
	private Intent it;
	/**
	 * Static, so the pending-exit state outlives a single instance; it is written both from the UI
	 * thread and from the Timer thread.
	 */
	private static Boolean isExit = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_news);
		GridView girdview = (GridView) findViewById(R.id.gridView1);
		girdview.setAdapter(new ImageAdapter(this));
		girdview.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Positions follow ImageAdapter's array order, so reordering either side changes
				// which screen a cell opens. The checks are separate ifs, but only one can match a
				// position, and a position outside 0..11 does nothing.
				if (position == 0)
				{
					it = new Intent(TabNewsActivity.this, buy_utile_view.class);
					TabNewsActivity.this.startActivity(it);
					TabNewsActivity.this.finish();
				}
				if (position == 1)
				{
					it = new Intent(TabNewsActivity.this, sell_utile_view.class);
					TabNewsActivity.this.startActivity(it);
					TabNewsActivity.this.finish();
				}
				if (position == 2)
				{
					it = new Intent(TabNewsActivity.this, chedan_utile_view.class);
					TabNewsActivity.this.startActivity(it);
					TabNewsActivity.this.finish();
				}
				if (position == 3)
				{
					it = new Intent(TabNewsActivity.this, dangriweituo.class);
					TabNewsActivity.this.startActivity(it);
					TabNewsActivity.this.finish();
				}
				if (position == 4)
				{
					it = new Intent(TabNewsActivity.this, dangrichengjiao.class);
					TabNewsActivity.this.startActivity(it);
					TabNewsActivity.this.finish();
				}
				if (position == 5)
				{
					it = new Intent(TabNewsActivity.this, time.class);
					TabNewsActivity.this.startActivity(it);
					TabNewsActivity.this.finish();
				}
				if (position == 6)
				{
					it = new Intent(TabNewsActivity.this, UserMoneyStock.class);
					TabNewsActivity.this.startActivity(it);
					TabNewsActivity.this.finish();
				}

				if (position == 7)
				{
					it = new Intent(TabNewsActivity.this, jiaogedantime.class);
					TabNewsActivity.this.startActivity(it);
					TabNewsActivity.this.finish();
				}
				if (position == 8)
				{
					it = new Intent(TabNewsActivity.this, xiugaimima.class);
					TabNewsActivity.this.startActivity(it);
					TabNewsActivity.this.finish();
				}
				if (position == 9)
				{
					it = new Intent(TabNewsActivity.this, lcdetail.class);
					TabNewsActivity.this.startActivity(it);
					TabNewsActivity.this.finish();
				}
				if (position == 10)
				{
					it = new Intent(TabNewsActivity.this, gudongziliao.class);
					TabNewsActivity.this.startActivity(it);
					TabNewsActivity.this.finish();
				}
				if (position == 11)
				{
					it = new Intent(TabNewsActivity.this, moneydatiltime.class);
					TabNewsActivity.this.startActivity(it);
					TabNewsActivity.this.finish();
				}
			}
		});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// KEYCODE_BACK is a static constant, reached here through the event instance.
		if (keyCode == event.KEYCODE_BACK)
		{
			it = new Intent(TabNewsActivity.this, fiastActivity.class);
			startActivity(it);
			TabNewsActivity.this.finish();
		}
		// Every key is reported as unhandled, whether or not this activity has just finished.
		return false;

	}
	private void exitBy2Click()
	{
		Timer tExit = null;
		// The first call arms the flag, shows a hint and schedules a reset 2000 ms later. Pressing
		// at t=0 arms the flag; a second call at t=1.5 s takes the else branch and exits; a call
		// at t=2.5 s only arms it again.
		if (isExit == false)
		{
			isExit = true; // 准备退出
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			tExit = new Timer();
			// The reset runs on the Timer's background thread, not the UI thread.
			tExit.schedule(new TimerTask()
			{
				@Override
				public void run()
				{
					isExit = false; // 取消退出
				}
			}, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务

		}
		else
		{
			finish();
			// finish() alone would close only this activity; System.exit(0) then ends the whole
			// process.
			System.exit(0);
		}
	}
	/**
	 * Confirm dismisses the dialog and ends the process at once; Cancel only dismisses it and
	 * leaves the activity running.
	 */
	protected void dialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(TabNewsActivity.this);
		builder.setMessage("确定要退出吗?");
		builder.setTitle("提示");
		builder.setIcon(R.drawable.stock);
		builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				System.exit(0);
			}
		});
		builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener()
		{

			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
}
