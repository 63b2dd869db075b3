package com.caldania.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.caldania.net.mainview.sell;
import com.caldania.net.view.BuyView;
import com.caldania.net.view.UserMoneyStock;
import com.caldania.net.view.buy_utile_view;
import com.caldania.net.view.chedan_utile_view;
import com.caldania.net.view.dangrichengjiao;
import com.caldania.net.view.dangriweituo;
import com.caldania.net.view.lcdetail;
import com.caldania.net.view.sell_utile_view;
import com.normelor.anxin.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Buying, selling and cancelling through the trading screens. */
public class TradeTest extends StubSession
{
	@Before
	public void signIn()
	{
		login("10001", "123456");
	}
	/** Types the code, then the price and quantity, and confirms the order. */
	private static void entrust(Activity screen, String code, String price, String num)
	{
		type(screen, R.id.editText1, code);
		if (price != null)
			type(screen, R.id.editText2, price);
		type(screen, R.id.editText3, num);
		screen.findViewById(R.id.chaxun).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
	}
	@Test
	public void buyFillsAtTheAskAndMovesMoneyAndQuote()
	{
		buy_utile_view buy = open(buy_utile_view.class);
		type(buy, R.id.editText1, "600000");
		assertEquals("浦江银行", text(buy, R.id.stockname));
		assertEquals("10.01", text(buy, R.id.editText2));
		assertEquals("9990", text(buy, R.id.num));
		assertEquals("11.00", text(buy, R.id.textView43));
		entrust(buy, "600000", null, "1000");
		assertEquals("委托成功", ShadowToast.getTextOfLatestToast());
		assertEquals("10.02", text(buy, R.id.textView23));
		assertEquals("8981", text(buy, R.id.num));
		assertEquals("600000,浦江银行,1000,1000,0,0.00,10.01,0.00,10.01,10010.00,上海,A100000001",
				row(open(lcdetail.class), 1));
	}
	@Test
	public void buyIsRefusedPastMaximumLimitOrHalt()
	{
		buy_utile_view buy = open(buy_utile_view.class);
		entrust(buy, "600000", null, "10000");
		assertEquals("[错误][输出买入数量大于可买数量]", dialogMessage());
		entrust(buy, "600000", "11.01", "100");
		assertTrue(dialogMessage().startsWith("提交失败:[120158]"));
		entrust(open(buy_utile_view.class), "600599", null, "100");
		assertEquals("[2055101][当前时间不允许停牌委托]\n[curr_time=162543]", dialogMessage());
	}
	@Test
	public void sellFillsAtTheBidAndIsRefusedPastTheHolding()
	{
		sell_utile_view sell = open(sell_utile_view.class);
		type(sell, R.id.editText1, "600028");
		assertEquals("1000", text(sell, R.id.num));
		assertEquals("6.00", text(sell, R.id.editText2));
		entrust(sell, "600028", null, "2000");
		assertEquals("[错误][输出卖出数量大于可卖数量]", dialogMessage());
		entrust(sell, "600028", null, "400");
		assertEquals("委托成功", ShadowToast.getTextOfLatestToast());
		assertEquals("600", text(sell, R.id.num));
		assertEquals("102400.00,102400.00,0.00,3600.00,106000.00,120.00", summary());
	}
	/**
	 * +/- on an empty quantity or price, an order with no quantity, a code cut short after its quote,
	 * and a code typed while the server doesn't answer, which fails with the screen's error dialog.
	 */
	private void bearsEmptyFieldsACutCodeAndNoServer(Activity screen, String code, String failure)
	{
		type(screen, R.id.editText3, "");
		screen.findViewById(R.id.jia1).performClick();
		type(screen, R.id.editText2, "");
		screen.findViewById(R.id.bjia).performClick();
		assertEquals("100 0.01", text(screen, R.id.editText3) + " " + text(screen, R.id.editText2));
		type(screen, R.id.editText3, "");
		screen.findViewById(R.id.jian1).performClick();
		type(screen, R.id.editText2, "");
		screen.findViewById(R.id.bjian).performClick();
		assertEquals("0 0.00", text(screen, R.id.editText3) + " " + text(screen, R.id.editText2));

		entrust(screen, code, null, "");
		assertTrue(dialogMessage().startsWith("提交失败:[120158]"));
		type(screen, R.id.editText1, code.substring(1));
		AlertDialog shown = dialog();
		screen.findViewById(R.id.chaxun).performClick();
		assertSame(shown, dialog());

		stopStub();
		type(screen, R.id.editText1, code);
		assertTrue(dialogMessage().startsWith(failure));
	}
	@Test
	public void buyScreenBearsEmptyFieldsACutCodeAndNoServer()
	{
		bearsEmptyFieldsACutCodeAndNoServer(open(buy_utile_view.class), "600000", "提交失败:[120158]");
	}
	@Test
	public void sellScreenBearsEmptyFieldsACutCodeAndNoServer()
	{
		bearsEmptyFieldsACutCodeAndNoServer(open(sell_utile_view.class), "600028", "[2055101]");
	}
	@Test
	public void holdingSellScreenBearsEmptyFieldsACutCodeAndNoServer()
	{
		bearsEmptyFieldsACutCodeAndNoServer(open(sell.class), "600028", "[2055101]");
	}
	private static String summary()
	{
		UserMoneyStock money = open(UserMoneyStock.class);
		int[] ids = { R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4, R.id.editText5, R.id.editText6 };
		StringBuilder s = new StringBuilder();
		for (int id : ids)
			s.append(s.length() == 0 ? "" : ",").append(text(money, id));
		return s.toString();
	}
	@Test
	public void waitingOrderHoldsMoneyUntilCancelled()
	{
		entrust(open(buy_utile_view.class), "600000", "9.50", "100");
		assertEquals("100000.00,99050.00,950.00,6000.00,106000.00,200.00", summary());
		assertTrue(row(open(dangriweituo.class), 1).matches("600000,浦江银行,100,0,9.50,0.00,[-\\d: ]+,已报,上海,A100000001"));

		chedan_utile_view cancel = open(chedan_utile_view.class);
		cancel.<ListView>findViewById(R.id.ListView01).performItemClick(null, 0, 0);
		assertFalse(cancel.isFinishing());
		cancel.<ListView>findViewById(R.id.ListView01).performItemClick(null, 1, 1);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("撤单成功。", ShadowToast.getTextOfLatestToast());
		assertTrue(row(open(dangriweituo.class), 1).contains(",已撤,"));
		assertEquals("100000.00,100000.00,0.00,6000.00,106000.00,200.00", summary());
	}
	@Test
	public void todaysTradesListTheFills()
	{
		assertEquals(1, rows(open(dangrichengjiao.class)));
		order(open(lcdetail.class), "600000", "10.50", "200", "1");
		assertTrue(row(open(dangrichengjiao.class), 1)
				.matches("[-\\d]{10},[\\d:]{8},600000,浦江银行,买入,10.01,200,2002.00,A100000001,上海"));
	}
	@Test
	public void holdingRowOpensTheSellScreenWithItsCode()
	{
		lcdetail holdings = open(lcdetail.class);
		holdings.<ListView>findViewById(R.id.ListView01).performItemClick(null, 1, 1);
		assertEquals("选择华石化工", dialogMessage());
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(sell.class.getName(), started(holdings));
		sell screen = open(sell.class);
		assertEquals("600028", text(screen, R.id.editText1));
		assertEquals("1000", text(screen, R.id.num));
		type(screen, R.id.editText3, "100");
		screen.findViewById(R.id.chaxun).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("委托成功", ShadowToast.getTextOfLatestToast());
		assertEquals("900", text(screen, R.id.num));
	}
	@Test
	public void refreshingBuyScreenBuysAndTellsAnUnknownCode()
	{
		BuyView buy = open(BuyView.class);
		type(buy, R.id.editText1, "600000");
		assertEquals("10.03", text(buy, R.id.text17));
		type(buy, R.id.editText3, "500");
		buy.findViewById(R.id.chaxun).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("买入成功", ShadowToast.getTextOfLatestToast());
		type(buy, R.id.editText3, "20000");
		buy.findViewById(R.id.chaxun).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("买入失败", ShadowToast.getTextOfLatestToast());

		type(buy, R.id.editText3, "");
		buy.findViewById(R.id.jia1).performClick();
		type(buy, R.id.editText2, "");
		buy.findViewById(R.id.bjian).performClick();
		assertEquals("100 0.00", text(buy, R.id.editText3) + " " + text(buy, R.id.editText2));

		buy = open(BuyView.class);
		type(buy, R.id.editText1, "123456");
		assertEquals("输入的证劵代码不正确请查询后在输入。或是联系技术人员", dialogMessage());
		stopStub();
		type(open(BuyView.class), R.id.editText1, "600000");
		assertEquals("输入的证劵代码不正确请查询后在输入。或是联系技术人员", dialogMessage());
	}
}
