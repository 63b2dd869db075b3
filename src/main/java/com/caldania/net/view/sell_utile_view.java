/*
 * Implements a sell-order screen on top of the shared buy layout, with its labels rewritten for
 * selling. Typing a six-digit code fetches a comma-separated quote through HttpPostRequest and
 * rejects bad replies. If the reply is good, loadStockQuote fills the two five-level ladders and
 * the derived figures, and getcodesellnum supplies the sellable quantity. The shared fields temp,
 * str1 and web1 carry the last quote, the name and the sellable count from loadStockQuote to
 * showConfirmEntrustDialog, so a quote must load before an order is confirmed. Credentials read
 * once in onCreate go with every request, and the account-error dialog restarts the activity.
 */
package com.caldania.net.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.normelor.anxin.R;
import com.caldania.net.TabNewsActivity;
import com.caldania.net.data.connection.HttpPostRequest;
import com.caldania.net.data.connection.getcodesellnum;
import com.caldania.net.data.connection.postRequest;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class sell_utile_view extends Activity {
	
	private Button weituo;
	private EditText stock;
	private EditText price;
	private TextView mai1;
	private TextView mai2;
	private TextView mai3;
	private TextView mai4;
	private TextView mai5;
	private TextView mai01;
	private TextView mai02;
	private TextView mai03;
	private TextView mai04;
	private TextView mai05;
	private TextView text1;
	private TextView text2;
	private TextView text3;
	private TextView text4;
	private TextView text5;
	private TextView text01;
	private TextView text02;
	private TextView text03;
	private TextView text04;
	private TextView text05;
	private TextView time;
	private TextView stockname;
	private TextView num;
	private ImageView back;
	private TextView textnum;
	private TextView textView4;
	private EditText NUM;
	private Button jia;
	private Button jian;
	private Button priceUpButton;
	private Button priceDownButton;
	private Button shuaxin;
	private Button qingkong;
	private Button kxiantu;
	private TextView zj;
	private TextView ym;
	private TextView zx;
	private TextView zl;
	private TextView zt;
	private TextView dt;
	private TextView textview;

	// 用于判断是否退出应用程序
	private static Boolean isExit = false;

	/**
	 * Account name from preferences; it is sent with every request and shown in the confirmation
	 * text.
	 */
	private String StrUser;

	private String user_pwd;

	private String sign;

	/**
	 * Fields of the last quote split on commas. loadStockQuote reads indices 2, 8 to 31, so a
	 * reply needs at least 32 fields.
	 */
	private String[] temp = null;

	/**
	 * The first quote field split on the quote-opening marker, where str1[1] is the name. It stays
	 * null until loadStockQuote passes that step, and showConfirmEntrustDialog reads it directly.
	 */
	private String[] str1 = null;

	/**
	 * Sellable-share text from the server. The confirm dialog compares it with the requested
	 * amount, and ym displays it.
	 */
	private String web1;

	private AlertDialog.Builder builder;

	private String stock1;
	private String price1;
	private int maxShares;
	private long huoqutime;
	private long nowtime;
	private double balance;
	private double affordableShares;
	private double latestPrice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the buy layout, so the title, quantity labels and button text are overwritten
		// below.
		setContentView(R.layout.buy_view);

		textview = (TextView) super.findViewById(R.id.title);

		textview.setText("卖      出");

		textnum = (TextView) super.findViewById(R.id.textnum);

		textnum.setText("可  卖  股");

		textView4 = (TextView) super.findViewById(R.id.textView4);

		textView4.setText("卖出数量");

		back = (ImageView) super.findViewById(R.id.back);

		jia = (Button) findViewById(R.id.jia1);

		jian = (Button) findViewById(R.id.jian1);

		priceUpButton = (Button) findViewById(R.id.bjia);

		priceDownButton = (Button) findViewById(R.id.bjian);

		weituo = (Button) findViewById(R.id.chaxun);

		weituo.setText("卖出");

		kxiantu = (Button) findViewById(R.id.kxiantu);

		shuaxin = (Button) findViewById(R.id.button1);

		qingkong = (Button) findViewById(R.id.button2);

		// 输入证券代码
		stock = (EditText) super.findViewById(R.id.editText1);

		// Restricts the code field to a numeric keyboard, matching the six-digit check in the
		// watcher.
		stock.setInputType(InputType.TYPE_CLASS_NUMBER);

		// 输入委托价格
		price = (EditText) super.findViewById(R.id.editText2);

		// 输入委托数量
		NUM = (EditText) super.findViewById(R.id.editText3);

		//******** 从服务器中获取，卖出信息**********

		mai1 = (TextView) findViewById(R.id.textView23);

		mai2 = (TextView) findViewById(R.id.textView20);

		mai3 = (TextView) findViewById(R.id.text17);

		mai4 = (TextView) findViewById(R.id.textView14);

		mai5 = (TextView) findViewById(R.id.textView11);

		mai01 = (TextView) findViewById(R.id.textView24);

		mai02 = (TextView) findViewById(R.id.textView21);

		mai03 = (TextView) findViewById(R.id.textView18);

		mai04 = (TextView) findViewById(R.id.textView15);

		mai05 = (TextView) findViewById(R.id.textView12);

		// ******** 从服务器中获取，买入信息**********

		text1 = (TextView) findViewById(R.id.textView26);

		text2 = (TextView) findViewById(R.id.textView29);

		text3 = (TextView) findViewById(R.id.textView32);

		text4 = (TextView) findViewById(R.id.textView35);

		text5 = (TextView) findViewById(R.id.textView38);

		text01 = (TextView) findViewById(R.id.textView27);

		text02 = (TextView) findViewById(R.id.textView30);

		text03 = (TextView) findViewById(R.id.textView33);

		text04 = (TextView) findViewById(R.id.textView36);

		text05 = (TextView) findViewById(R.id.textView39);

		// ********** 从服务器中获取，时间**********

		time = (TextView) findViewById(R.id.Text02);

		// *********** 从服务器中获取，证券名称**********

		stockname = (EditText) findViewById(R.id.stockname);

		// *********** 从服务器中获取，可用股数**********

		num = (EditText) findViewById(R.id.num);

		// Starting at "0" lets the plus and minus handlers parse the field immediately.
		NUM.setText("0");

		zj = (TextView) findViewById(R.id.textView5);

		ym = (TextView) findViewById(R.id.textView7);

		zx = (TextView) findViewById(R.id.textView9);

		zl = (TextView) findViewById(R.id.textView41);

		zt = (TextView) findViewById(R.id.textView43);

		dt = (TextView) findViewById(R.id.textView45);

		// 获取SharedPreferences对象
		SharedPreferences share = getSharedPreferences("ljq123",
				Context.MODE_PRIVATE);

		// Missing preferences default to empty strings, and these are still sent with each
		// request.
		StrUser = share.getString("StrUser", "");

		user_pwd = share.getString("user_pwd", "");

		sign = share.getString("sign", "");

		// These are captured while the fields are still empty. The watcher, click handlers and
		// dialogs re-read them later.
		stock1 = stock.getText().toString().trim();

		price1 = price.getText().toString().trim();

		/*****
		 * 
		 * 获取股价信息
		 * 
		 * ****
		 */

		stock.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// The watcher fires on every keystroke but acts only at exactly six characters.
				// The setText("") calls below retrigger it with length 0, which is then ignored.
				if (s.length() == 6) {

					stock1 = stock.getText().toString().trim();

					String StkUrl = "http://quotes.example:9090/index.php?m=client&a=stockinfo&code=" + stock1;

					HttpPostRequest connection = new HttpPostRequest();

					// The request runs inline in the watcher, and its result is read on the next
					// line.
					connection.requestHttp(StkUrl, StrUser, stock1, user_pwd,
							sign);

					String webContext = connection.getWebContext();
					System.out.println(webContext+"---------");
					// A reply counts as bad if its first field is only the prefix with nothing
					// after the opening quote, if it equals "0", or if it has fewer than 32
					// fields, the count loadStockQuote needs.
					temp = webContext.split(",");
					if (temp[0]
							.equals("hq_str_sh" + stock1 + "=\"")
							||webContext.equals("0") || temp.length < 32) {
						
						// The dialog's close button restarts the activity, while the lines below
						// clear every field right away.
						showAccountErrorDialog();
						
						
						// 清空输入框
						

						stock.setText("");

						stockname.setText("");

						price.setText("");

						num.setText("");

						mai1.setText("");

						mai2.setText("");

						mai3.setText("");

						mai4.setText("");

						mai5.setText("");

						mai01.setText("");

						mai02.setText("");

						mai03.setText("");

						mai04.setText("");

						mai05.setText("");

						text01.setText("");

						text02.setText("");

						text03.setText("");

						text04.setText("");

						text05.setText("");

						text1.setText("");

						text2.setText("");

						text3.setText("");

						text4.setText("");

						text5.setText("");

						zj.setText("");

						zl.setText("");

						zx.setText("");

						ym.setText("");

						zt.setText("");

						dt.setText("");

					} else {

						// This repeats the same quote request and also fetches the sellable count
						// into web1.
						loadStockQuote();
						
						// 弹出输入法
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.toggleSoftInputFromWindow(weituo.getWindowToken(), 0, InputMethodManager.HIDE_NOT_ALWAYS);

						// Prefills the order price from temp[11], the same field shown in zx and
						// text1.
						price.setText(temp[11].trim());
						
					}
					
					

				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// weituo委托
		weituo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View V) {
				stock1 = stock.getText().toString().trim();
				// Only a six-digit code opens the confirmation, but a quote must also have loaded
				// so that str1 is set.
				if (stock1.length() == 6) {
					
					showConfirmEntrustDialog();

				}
			}

		});

		shuaxin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The refresh re-reads the code from the input. An empty reply shows a toast
				// asking for a code.
				loadStockQuote();

			}
		});

		// Clears the same fields as the bad-quote path. NUM and time are left untouched.
		qingkong.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// 清空输入框
				

				stock.setText("");

				stockname.setText("");

				price.setText("");

				num.setText("");

				mai1.setText("");

				mai2.setText("");

				mai3.setText("");

				mai4.setText("");

				mai5.setText("");

				mai01.setText("");

				mai02.setText("");

				mai03.setText("");

				mai04.setText("");

				mai05.setText("");

				text01.setText("");

				text02.setText("");

				text03.setText("");

				text04.setText("");

				text05.setText("");

				text1.setText("");

				text2.setText("");

				text3.setText("");

				text4.setText("");

				text5.setText("");

				zj.setText("");

				zl.setText("");

				zx.setText("");

				ym.setText("");

				zt.setText("");

				dt.setText("");

			}
		});

		/** 委托数量加号 **/
		jia.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String text = NUM.getText().toString().trim();
				// An empty field counts as 0, and the text must parse as an integer. Each tap adds
				// 100, for example 0 to 100 to 200.
				int count = Integer.valueOf(text.equals("") ? "0" : text);
				count += 100;
				String countText = String.valueOf(count);
				NUM.setText(countText);
			}
		});

		/** 委托数量减号 **/
		jian.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String text = NUM.getText().toString().trim();
				int count = Integer.valueOf(text.equals("") ? "0" : text);
				// For example, 50 becomes -50, so the field is briefly set to -50 and then reset
				// to 0 below.
				count -= 100;
				String countText = String.valueOf(count);

				NUM.setText(countText);

				if (count < 0) {

					NUM.setText("0");

				}

			}
		});

		/** 委托价格加号 **/
		priceUpButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The price steps by 0.01 and is shown with two decimals. For example, 12.34
				// becomes 12.35, and an empty field becomes 0.01.
				DecimalFormat df = new DecimalFormat("0.00");
				String text = price.getText().toString().trim();
				Double priceNumber = Double.valueOf(text.equals("") ? "0" : text);
				priceNumber += 0.01;
				String priceText = df.format(priceNumber);
				price.setText(priceText);

			}
		});

		/** 委托价格减号 **/
		priceDownButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				DecimalFormat df = new DecimalFormat("0.00");
				String text = price.getText().toString().trim();
				Double priceNumber = Double.valueOf(text.equals("") ? "0" : text);
				priceNumber -= 0.01;
				String priceText = df.format(priceNumber);
				price.setText(priceText);
				// At 0.00 a tap gives -0.01, which is shown and then replaced by 0.00.
				if (priceNumber < 0) {

					price.setText("0.00");

				}
			}
		});

		// Opens buy_utile_view and finishes this screen, so the two screens replace rather than
		// stack.
		kxiantu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it = new Intent(sell_utile_view.this,
						buy_utile_view.class);
				startActivity(it);
				finish();

			}
		});

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent it = new Intent(sell_utile_view.this,
						TabNewsActivity.class);
				startActivity(it);
				finish();

			}
		});

	}

	/****
	 * 点返回按键时启动的事件
	 ****/

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key opens TabNewsActivity and finishes this screen. Returning false without
		// calling super skips the Activity's own key handling for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// 跳转页面
			Intent it = new Intent(sell_utile_view.this, TabNewsActivity.class);
			startActivity(it);
			finish();

		}
		return false;
	}

	/**********************************************************/

	/**
	 * 双击退出函数
	 */
	private void exitBy2Click() {
		// On the first press this sets the static flag and schedules a reset after 2000 ms. A
		// second press inside that window finishes the screen and ends the process.
		Timer tExit = null;
		if (isExit == false) {
			isExit = true; // 准备退出
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false; // 取消退出
				}
			}, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务

		} else {
			finish();
			System.exit(0);
		}
	}

	/******** 获取股票信息 ***************/

	private void loadStockQuote() {
		// Any exception in the parsing below, such as a short array or a non-numeric field, lands
		// in the catch, which shows the account-error dialog and clears the code.
		try {

			/*** 获取证券代码 */
			stock1 = stock.getText().toString().trim();

			String StkUrl = "http://quotes.example:9090/index.php?m=client&a=stockinfo&code=" + stock1;

			HttpPostRequest connection = new HttpPostRequest();

			connection.requestHttp(StkUrl, StrUser, stock1, user_pwd, sign);

			String webContext = connection.getWebContext();

			// An empty reply is treated as no code having been entered.
			if (webContext.equals("")) {
				Toast.makeText(sell_utile_view.this, "请输入证劵代码", Toast.LENGTH_SHORT).show();
			} else {

				temp = webContext.split(",");

				String str = temp[0];

				// For a first field of the form prefix plus =" plus the name, str1[1] holds the
				// name that the confirm dialog sends with the order.
				str1 = str.split("=\"");

				/*** 向edittext传值 ******/

				stockname.setText(str1[1].trim());
				
				// 可用股数
				String url1 = "http://quotes.example:9090/index.php?m=client&a=getcodesellnum&&55";

				// Fetches the sellable quantity for stock1 using the same credentials.
				getcodesellnum code = new getcodesellnum();

				code.requestHttp(url1, StrUser, stock1, user_pwd, sign);

				// Kept in web1 so the confirm dialog can check the requested amount against it.
				web1 = code.getWebContext();

				num.setText(web1);
				System.out.println(web1);
				// *******************从服务器获取买卖盘、时间****************

				mai1.setText(temp[21].trim());

				mai2.setText(temp[23].trim());

				mai3.setText(temp[25].trim());

				mai4.setText(temp[27].trim());

				mai5.setText(temp[29].trim());

				mai01.setText(temp[20].trim());
				mai02.setText(temp[22].trim());
				mai03.setText(temp[24].trim());
				mai04.setText(temp[26].trim());
				mai05.setText(temp[28].trim());

				text01.setText(temp[10].trim());
				text02.setText(temp[12].trim());
				text03.setText(temp[14].trim());
				text04.setText(temp[16].trim());
				text05.setText(temp[18].trim());

				text1.setText(temp[11].trim());
				text2.setText(temp[13].trim());
				text3.setText(temp[15].trim());
				text4.setText(temp[17].trim());
				text5.setText(temp[19].trim());

				/** 时间 **/
				time.setText(temp[30].trim() + "   " + temp[31].trim());

				// The "#.00" pattern drops a leading zero, so 0.5 shows as ".50". For example,
				// temp[9] of 123456789 divided by 10000 shows as "12345.68万".
				DecimalFormat df = new DecimalFormat("#.00");
				double dou = 10000.00;
				// 以万为单位显示
				double zj1 = Double.valueOf(temp[9].trim());
				double k = zj1 / dou;
				zj.setText(df.format(k) + "万");

				ym.setText(web1);

				zx.setText(temp[11].trim());

				double dou3 = 10000.00;
				double zl1 = Double.valueOf(temp[8].trim());
				double z = zl1 / dou3;
				zl.setText(df.format(z) + "万");

				// ************涨停**************

				double dou1 = 0.10;
				// The upper bound is temp[2] times 1.10, so 10.00 becomes 11.00. The lower bound
				// below is temp[2] times 0.90, which gives 9.00.
				double zt1 = Double.valueOf(temp[2].trim());
				double zt2 = zt1 * dou1 + zt1;
				zt.setText(df.format(zt2));

				// *************跌停**************

				double dou4 = 0.90;
				double dt1 = Double.valueOf(temp[2].trim());
				double dt2 = dt1 * dou4;
				dt.setText(df.format(dt2));

			}

		} catch (Exception e) {
			// The code field is cleared so that re-entering six digits triggers the watcher again.
			e.printStackTrace();
			showAccountErrorDialog();
			stock.setText("");
		}

	}

	/**
	 * 不能买入的错误提示对话框
	 */
	protected void dialog() {
		// A simple message dialog whose button only dismisses it.
		builder = new AlertDialog.Builder(this);
		builder.setMessage("错误,不能进行买入...");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

			}
		});

		builder.create().show();
	}

	/**
	 * 判断 输出卖出数量 大于可卖出数量 弹出对话框
	 */
	protected void showOverQuantityDialog() {
		// Shown when web1 is non-numeric or smaller than the requested quantity.
		builder = new AlertDialog.Builder(this);
		builder.setMessage("[错误][输出卖出数量大于可卖数量]");
		builder.setTitle("提示信息");
		builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * 二次确认委托界面
	 */
	protected void showConfirmEntrustDialog() {
		// The summary uses the current fields, and str1[1] requires a quote to have loaded
		// earlier.
		builder = new AlertDialog.Builder(this);
		price1 = price.getText().toString().trim();
		String stockname1 = str1[1];
		String num1 = NUM.getText().toString().trim();
		builder.setMessage("账号：" + StrUser + "\n证劵代码：" + stock1 + "\n证劵名称："
				+ stockname1 + "\n委托价格：" + price1 + "\n股票数量：" + num1
				+ "\n是否同意发出该笔委托？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			// These listener fields are evaluated when the dialog is built, not when Confirm is
			// tapped, so edits made while it is open are not submitted.
			String stockname1 = str1[1];
			String type = "2";
			String stock1 = stock.getText().toString().trim();
			String price1 = price.getText().toString().trim();
			String num1 = NUM.getText().toString().trim();

			// An empty quantity counts as 0, and non-integer text throws while the dialog is being
			// built.
			int q = Integer.valueOf(num1.equals("") ? "0" : num1);

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// The checks run in order. Zero quantity shows the submit-failed dialog. If web1
				// is not digits or is less than q, the over-quantity dialog shows, so web1 "500"
				// with q 600 is rejected. A zero or empty price goes to the account error;
				// otherwise the order is posted.
				if (q == 0) {

					// 委托失败
					showSubmitFailedDialog();

				} else if (!web1.matches("\\d+") || Integer.valueOf(web1) < q) {

					// 输出卖出数量大于可卖数量
					showOverQuantityDialog();

				} else if (!num1.equals("0") && !price1.equals("0.00")
						&& !price1.equals("") && !price1.equals("0")) {

					/**** 委托请求 ************/
					String url1 = "http://quotes.example:9090/index.php?m=client&a=weituo";
					// type is always "2" on this screen, and it is posted with the code, price,
					// quantity, name and credentials.
					postRequest post1 = new postRequest();
					post1.requestHttp(url1, stock1, price1, num1, stockname1,
							StrUser, type, user_pwd, sign);

					String webContext1 = post1.getWebContext();

					// Success requires at least two fields with "0" first and the success text
					// second. The quote is then reloaded, which also refreshes web1. A "-1" first
					// field shows the submit-failed dialog, and anything else shows the account
					// error.
					String[] st = webContext1.split(",");

					if (st.length > 1 && st[0].equals("0") && st[1].equals("委托成功")
							&& !num1.equals("0")) {
						loadStockQuote();

						Toast.makeText(sell_utile_view.this, "委托成功", Toast.LENGTH_LONG).show();
					} else if (st[0].equals("-1")) {

						// 提交失败:[120158][效验买入委托单位、卖出委托单位失败][p_entrust_amount=1000,store_unit=1,but]
						showSubmitFailedDialog();

					} else {

						// 委托失败
						showAccountErrorDialog();
					}

				} else {

					// 委托失败
					showAccountErrorDialog();
				}

			}
		});
		// Cancel only dismisses, so nothing is sent.
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		builder.create().show();
	}

	/**
	 * [2055101][校验上海指定交易失败,上海的未指定户或者在委托管理股票类别不是X,1]，关闭后重新打开本界面
	 */
	protected void showAccountErrorDialog() {
		// The message is fixed text, not taken from the server reply.
		builder = new AlertDialog.Builder(this);
		builder.setMessage("[2055101][校验上海指定交易失败,上海的未指定户或者在委托管理股票类别不是X,1]\n"
				+ "[stock_account=A100000000,regflag=0]");
		builder.setTitle("提示");
		builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Closing starts a fresh instance of this screen and finishes the current one,
				// resetting all fields and the cached quote.
				Intent it = new Intent(sell_utile_view.this,
						sell_utile_view.class);
				startActivity(it);
				finish();
			}
		});

		builder.create().show();
	}

	/**
	 * 提交失败 效验买入委托单位、卖出委托单位失败
	 */
	protected void showSubmitFailedDialog() {
		// The current NUM text is inserted into the fixed message.
		String num1 = NUM.getText().toString().trim();
		builder = new AlertDialog.Builder(this);
		builder.setMessage("提交失败:[120158][效验买入委托单位、卖出委托单位失败][p_entrust_amount="
				+ num1 + ",store_unit=1,but]");
		builder.setTitle("提示");
		builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		builder.create().show();
	}

	/**
	 * 提交失败 该停盘不能进行交易
	 */
	protected void showTradingHaltDialog() {
		// Shows the same kind of fixed message as the submit-failed dialog, built with the current
		// quantity.
		String num1 = NUM.getText().toString().trim();
		builder = new AlertDialog.Builder(this);
		builder.setMessage("提交失败:[120158][该停盘不能进行交易][p_entrust_amount=" + num1
				+ ",store_unit=1,but]");
		builder.setTitle("提示");
		builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		builder.create().show();
	}
}
