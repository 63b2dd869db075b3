package com.caldania.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.caldania.net.mainview.fiastActivity;
import com.caldania.net.mainview.login;
import com.caldania.net.mainview.yinzheng;
import com.caldania.net.mainview.zjzc;
import com.caldania.net.mainview.zjzr;
import com.caldania.net.mainview.zzls;
import com.caldania.net.view.WebViewClientDemo;
import com.normelor.anxin.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

/** Start, login, the tab bar and the bank transfer menu. */
public class HomeTest extends StubSession
{
	@Test
	public void launcherLeadsToLoginAndBankTransfer()
	{
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.normelor.anxin");
		assertEquals(fiastActivity.class.getName(), launch.getComponent().getClassName());
		fiastActivity home = open(fiastActivity.class);
		home.findViewById(R.id.but1).performClick();
		assertEquals(login.class.getName(), started(home));
		home = open(fiastActivity.class);
		home.findViewById(R.id.but2).performClick();
		assertEquals(yinzheng.class.getName(), started(home));
	}
	@Test
	public void loginStoresTheSessionAndOpensTheTabs()
	{
		login screen = login("10001", "123456");
		assertEquals(MainActivity.class.getName(), started(screen));
		assertEquals("10001", session(screen).getString("StrUser", ""));
		assertEquals("123456", session(screen).getString("user_pwd", ""));
		assertEquals(32, session(screen).getString("sign", "").length());
	}
	@Test
	public void loginRefusesWrongPasswordAndEmptyField()
	{
		login screen = login("10001", "000000");
		assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(screen).getNextStartedActivity());
		assertEquals("", session(screen).getString("sign", ""));
		login("10001", "");
		assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
	}
	@Test
	public void tabsOpenTheirScreens()
	{
		int[] radios = { R.id.radio_news, R.id.radio_topic, R.id.radio_pic, R.id.radio_follow, R.id.radio_vote };
		Class<?>[] tabs = { TabNewsActivity.class, TabTopicActivity.class, TabPicActivity.class,
				TabFollowActivity.class, TabVoteActivity.class };
		MainActivity main = open(MainActivity.class);
		for (int i = 0; i < radios.length; i++)
		{
			main.findViewById(radios[i]).performClick();
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(tabs[i].getName(), intent.getComponent().getClassName());
			Robolectric.buildActivity(tabs[i].asSubclass(Activity.class), intent).setup();
		}
	}
	@Test
	public void pictureTabLoadsTheQuotePage() throws Exception
	{
		WebView web = (WebView) open(TabPicActivity.class).findViewById(R.id.webView1);
		String url = shadowOf(web).getLastLoadedUrl();
		assertTrue(shadowOf(web).getWebViewClient() instanceof WebViewClientDemo);
		try (InputStream in = new URL(url).openStream())
		{
			assertTrue(new String(in.readAllBytes(), "UTF-8").contains("浦江银行 600000"));
		}
	}
	@Test
	public void bankMenuOpensTransfersAndTheyTellEmptyFields()
	{
		int[] buttons = { R.id.but3, R.id.but4, R.id.but5 };
		Class<?>[] screens = { zjzr.class, zjzc.class, zzls.class };
		for (int i = 0; i < buttons.length; i++)
		{
			yinzheng menu = open(yinzheng.class);
			menu.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), started(menu));
		}
		zjzr in = open(zjzr.class);
		in.findViewById(R.id.queren).performClick();
		assertEquals("[250000][请输入金额][错误：ASD546X546]", dialogMessage());
		type(in, R.id.TxPwd, "100");
		in.findViewById(R.id.queren).performClick();
		assertEquals("[250000][请输入密码][错误：ASD546X546]", dialogMessage());
		zjzc out = open(zjzc.class);
		out.findViewById(R.id.queren).performClick();
		assertEquals("[认证]请输入金额", dialogMessage());
	}
	@Test
	public void transferLogShowsTheOpeningDepositAndLeadsBack()
	{
		login("10001", "123456");
		zzls log = open(zzls.class);
		assertEquals(2, rows(log));
		assertTrue(row(log, 1).matches("\\d{4}-\\d\\d-\\d\\d,[\\d:]{8},工商银行,银行转证券,人民币,100000.00,\\d+,成功,开户转入"));
		log.findViewById(R.id.back12).performClick();
		assertEquals(yinzheng.class.getName(), started(log));
	}
}
