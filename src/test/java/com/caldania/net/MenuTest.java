package com.caldania.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.normelor.anxin.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The function grid, the topic list and its detail. */
public class MenuTest extends StubSession
{
	@Test
	public void gridCellsOpenTheirScreens()
	{
		String[][] cells = { { "买入", "view.buy_utile_view" }, { "卖出", "view.sell_utile_view" },
				{ "撤单", "view.chedan_utile_view" }, { "当日委托", "view.dangriweituo" },
				{ "当日成交", "view.dangrichengjiao" }, { "历史成交", "time.time" },
				{ "资金股份", "view.UserMoneyStock" }, { "交割单", "time.jiaogedantime" },
				{ "修改密码", "view.xiugaimima" }, { "我的持仓", "view.lcdetail" },
				{ "股东资料", "view.gudongziliao" }, { "资金明细", "time.moneydatiltime" } };
		for (int i = 0; i < cells.length; i++)
		{
			TabNewsActivity menu = open(TabNewsActivity.class);
			GridView grid = (GridView) menu.findViewById(R.id.gridView1);
			assertEquals(12, grid.getAdapter().getCount());
			TextView label = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.function_name);
			assertEquals(cells[i][0], label.getText().toString());
			grid.performItemClick(null, i, i);
			assertEquals("com.caldania.net." + cells[i][1], started(menu));
			assertTrue(menu.isFinishing());
		}
	}
	@Test
	public void topicRowOpensItsDetail()
	{
		TabTopicActivity topics = open(TabTopicActivity.class);
		ListView list = (ListView) topics.findViewById(R.id.listView1);
		list.performItemClick(null, 2, 2);
		Next next = Robolectric.buildActivity(Next.class, shadowOf(topics).getNextStartedActivity()).setup().get();
		assertEquals("第3条", text(next, R.id.title));
	}
	@Test
	public void onlyBackClosesTheDetail()
	{
		Next next = open(Next.class);
		next.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertFalse(next.isFinishing());
		next.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(next.isFinishing());
	}
}
