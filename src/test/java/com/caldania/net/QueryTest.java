package com.caldania.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.ListView;

import com.caldania.net.kxiantu.K;
import com.caldania.net.mainview.xiangqing;
import com.caldania.net.time.jiaogedantime;
import com.caldania.net.time.moneydatiltime;
import com.caldania.net.time.time;
import com.caldania.net.view.gudongziliao;
import com.caldania.net.view.jiaogedan;
import com.caldania.net.view.lcdetail;
import com.caldania.net.view.mairuchaxun;
import com.caldania.net.view.moneydetail;
import com.caldania.net.view.xiugaimima;
import com.normelor.anxin.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

/** The query screens, the date ranges, the password change and a holding's details and chart. */
public class QueryTest extends StubSession
{
	private String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

	@Before
	public void signInAndTrade()
	{
		Activity screen = login("10001", "123456");
		order(screen, "600000", "10.01", "300", "1");
		order(screen, "600028", "5.90", "100", "2");
	}
	/** Queries the range on the date screen and opens the list it leads to. */
	private <T extends Activity> T query(Class<? extends time> dates, String start, Class<T> list)
	{
		time screen = open(dates);
		assertEquals(today, text(screen, R.id.editText2));
		type(screen, R.id.editText1, start);
		screen.findViewById(R.id.chaxun).performClick();
		assertEquals(list.getName(), started(screen));
		return open(list);
	}
	@Test
	public void tradeHistoryForARange()
	{
		mairuchaxun history = query(time.class, today, mairuchaxun.class);
		assertEquals(3, rows(history));
		assertTrue(row(history, 2).matches(today + ",[\\d:]{8},600028,华石化工,卖出,6.00,100,600.00,A100000001,上海"));
		assertEquals(1, rows(query(time.class, "2099-01-01", mairuchaxun.class)));
	}
	@Test
	public void emptyDateIsToldAndOpensNothing()
	{
		time screen = open(time.class);
		type(screen, R.id.editText1, "");
		shadowOf(screen).clearNextStartedActivities();
		screen.findViewById(R.id.chaxun).performClick();
		assertEquals("请输入起止日期", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
	@Test
	public void deliverySlipsForARange()
	{
		jiaogedan slips = query(jiaogedantime.class, today, jiaogedan.class);
		assertTrue(row(slips, 1).matches(today + ",600000,浦江银行,证券买入,300,10.01,3003.00,-3003.00,0.00,0.00,0.00,成交,\\d+,0.00,A100000001"));
	}
	@Test
	public void moneyMovementsForARange()
	{
		moneydetail money = query(moneydatiltime.class, today, moneydetail.class);
		assertEquals(4, rows(money));
		assertEquals(today + ",银行转存,-,-,转入,0,0.00,100000.00,100000.00,-,-", row(money, 1));
		assertEquals(today + ",证券卖出,600028,华石化工,卖出,100,6.00,600.00,600.00,A100000001,上海", row(money, 3));
	}
	@Test
	public void shareholderAccounts()
	{
		gudongziliao accounts = open(gudongziliao.class);
		assertEquals("10001,A100000001,主,正常", row(accounts, 1));
		assertEquals("10001,0100000001,主,正常", row(accounts, 2));
	}
	@Test
	public void listsStayEmptyForAStaleSign()
	{
		session(open(lcdetail.class)).edit().putString("sign", "stale").commit();
		assertEquals(1, rows(open(gudongziliao.class)));
		assertEquals(1, rows(open(lcdetail.class)));
	}
	@Test
	public void changePassword()
	{
		xiugaimima screen = open(xiugaimima.class);
		change(screen, "123456", "888888", "888889");
		assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
		change(screen, "111111", "888888", "888888");
		assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
		change(screen, "123456", "888888", "888888");
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("888888", session(screen).getString("user_pwd", ""));
		assertEquals(MainActivity.class.getName(), started(login("10001", "888888")));
	}
	private static void change(xiugaimima screen, String old, String pwd, String again)
	{
		type(screen, R.id.edit52, old);
		type(screen, R.id.edit62, pwd);
		type(screen, R.id.edit72, again);
		screen.findViewById(R.id.queren).performClick();
	}
	/** Taps the row of 600000 in the holdings and picks one of the dialog's buttons. */
	private static lcdetail pick(int button)
	{
		lcdetail holdings = open(lcdetail.class);
		assertEquals("600000,浦江银行,300,300,0,0.00,10.01,0.00,10.01,3003.00,上海,A100000001", row(holdings, 1));
		holdings.<ListView>findViewById(R.id.ListView01).performItemClick(null, 1, 1);
		press(button);
		return holdings;
	}
	@Test
	public void holdingDetails()
	{
		assertEquals(xiangqing.class.getName(), started(pick(DialogInterface.BUTTON_POSITIVE)));
		xiangqing details = open(xiangqing.class);
		assertEquals("证券代码：600000", text(details, R.id.TextView02));
		assertEquals("证券名称：浦江银行", text(details, R.id.TextView03));
		assertEquals("市值：3003.00", text(details, R.id.TextView11));
	}
	@Test
	public void chartOfTheHeldStock() throws Exception
	{
		assertEquals(K.class.getName(), started(pick(DialogInterface.BUTTON_NEUTRAL)));
		WebView web = (WebView) Robolectric.buildActivity(K.class).setup().get().findViewById(R.id.wv);
		try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream())
		{
			String page = new String(in.readAllBytes(), "UTF-8");
			assertTrue(page, page.contains("浦江银行 600000") && page.contains("最新 10.01"));
		}
	}
}
