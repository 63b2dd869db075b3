/*
 * Sell-order screen: it reuses the buy layout with sell labels, loads a quote for a six-digit
 * security code, and lets the user submit a sell order. Quote loading fills the shared fields
 * temp, str1 and web1, and the confirm dialog later reads str1 and web1. A comma-separated quote
 * is fetched whenever the code field reaches six characters, both at creation and while typing. If
 * the quote fails validation, an error dialog is shown and the form is cleared. Submission goes
 * through showConfirmEntrustDialog, which checks the quantity against the sellable amount (web1)
 * before posting the order.
 */
package com.caldania.net.mainview;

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
import android.view.View.OnClickListener;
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
import com.caldania.net.view.buy_utile_view;
import com.caldania.net.view.sell_utile_view;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class sell extends Activity {

	private ImageView back; // 后退返回

	private TextView mai1, mai2, mai3, mai4, mai5, mai01, mai02, mai03, mai04,
			mai05, text1, text2, text3, text4, text5, text01, text02, text03,
			text04, text05, time,num,zj,ym,zx,zl,zt,dt,stockname; // 买1--买5,卖1,卖2,卖3,卖4,卖5
	private EditText NUM, stock, price;
	private Button jia, jian, priceUpButton, priceDownButton, weituo, kxiantu,shuaxin,qingkong;
	private AlertDialog.Builder builder;
	private TextView textview, textnum, textView4;
	/**
	 * web1 holds the raw sellable-quantity reply from the last loadStockQuote call; the confirm
	 * dialog parses it as the upper bound for an order.
	 */
	private String sign, user_pwd, StrUser, stock1, price1, web1;
	/**
	 * Comma-split quote fields from the most recent request, overwritten by every fetch; index
	 * positions are fixed, so any response with fewer than 32 fields cannot be displayed.
	 */
	private String[] temp = null;
	/**
	 * Split of temp[0] on the sequence =" so that str1[1] is the security name; the confirm dialog
	 * reads it, so it must have been filled by a successful loadStockQuote first.
	 */
	private String[] str1 = null;
	/**
	 * Static, so the pending "press again to exit" state is shared across instances of this
	 * activity and is reset by a timer.
	 */
	private static Boolean isExit = false;
	private long nowtime, huoqutime;
	private double lastPriceA;
	private double lastPriceB;
	private double lastPriceC;
	private int counter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_view);
		// 标题
		textview = (TextView) super.findViewById(R.id.title);
		textview.setText("卖      出");
		textnum = (TextView) super.findViewById(R.id.textnum);
		textnum.setText("可  卖  股");
		textView4 = (TextView) super.findViewById(R.id.textView4);
		textView4.setText("卖出数量");
		// 按钮的id
		back = (ImageView) super.findViewById(R.id.back);
		jia = (Button) findViewById(R.id.jia1);
		jian = (Button) findViewById(R.id.jian1);
		priceUpButton = (Button) findViewById(R.id.bjia);
		priceDownButton = (Button) findViewById(R.id.bjian);
		weituo = (Button) findViewById(R.id.chaxun);
		weituo.setText("卖出");
		kxiantu=(Button)findViewById(R.id.kxiantu);
		shuaxin=(Button)findViewById(R.id.button1);
		qingkong=(Button)findViewById(R.id.button2);
		
		//文本
		stock = (EditText) super.findViewById(R.id.editText1);
		stock.setInputType(InputType.TYPE_CLASS_NUMBER);
		price = (EditText) super.findViewById(R.id.editText2);
		NUM = (EditText) super.findViewById(R.id.editText3);
		// 买一到买五 的id
		mai1 = (TextView) findViewById(R.id.textView23);
		mai2 = (TextView) findViewById(R.id.textView20);
		mai3 = (TextView) findViewById(R.id.text17);
		mai4 = (TextView) findViewById(R.id.textView14);
		mai5 = (TextView) findViewById(R.id.textView11);
		//买的量 01-05
		mai01 = (TextView) findViewById(R.id.textView24);
		mai02 = (TextView) findViewById(R.id.textView21);
		mai03 = (TextView) findViewById(R.id.textView18);
		mai04 = (TextView) findViewById(R.id.textView15);
		mai05 = (TextView) findViewById(R.id.textView12);
		// textPrice
		text1 = (TextView) findViewById(R.id.textView26);
		text2 = (TextView) findViewById(R.id.textView29);
		text3 = (TextView) findViewById(R.id.textView32);
		text4 = (TextView) findViewById(R.id.textView35);
		text5 = (TextView) findViewById(R.id.textView38);
		// text 量
		text01 = (TextView) findViewById(R.id.textView27);
		text02 = (TextView) findViewById(R.id.textView30);
		text03 = (TextView) findViewById(R.id.textView33);
		text04 = (TextView) findViewById(R.id.textView36);
		text05 = (TextView) findViewById(R.id.textView39);
	
		time=(TextView) findViewById(R.id.Text02);
		stockname = (EditText) findViewById(R.id.stockname);
		num=(EditText)findViewById(R.id.num);
		NUM.setText("0");
		zj=(TextView)findViewById(R.id.textView5);
		ym=(TextView)findViewById(R.id.textView7);
		zx=(TextView)findViewById(R.id.textView9);
		zl=(TextView)findViewById(R.id.textView41);
		zt=(TextView)findViewById(R.id.textView43);
		dt=(TextView)findViewById(R.id.textView45);

		// 获取登录页面的信息
		SharedPreferences sharedPreferences = getSharedPreferences("ljq123",
				Context.MODE_PRIVATE);
		// Credentials saved under "ljq123" are sent with every request; missing keys become empty
		// strings rather than null.
		StrUser = sharedPreferences.getString("StrUser", "");
		user_pwd = sharedPreferences.getString("user_pwd", "");
		sign = sharedPreferences.getString("sign", "");
		stock1 = stock.getText().toString().trim();
		price1 = price.getText().toString().trim();
		
		SharedPreferences lcdetail = getSharedPreferences("lcdetail",
				Context.MODE_PRIVATE);
		// Pre-fills the code from the "lcdetail" preferences so a screen opened from a detail view
		// starts with its code already quoted.
		String st=lcdetail.getString("stock", "");
		stock.setText(st);
		// Only a full six-character code triggers a fetch; shorter or empty values leave the form
		// blank.
		if (stock.length()==6) {
			stock1 = stock.getText().toString().trim();
			// 2.拼接网址url
			String url = "http://broker.example:9090/index.php?m=client&a=stockinfo&code="+stock1;
			// 3.调用
			HttpPostRequest post = new HttpPostRequest();
			// This request runs synchronously on the calling thread; getWebContext is read right
			// after it returns.
			post.requestHttp(url, StrUser, stock1, user_pwd, sign);
			String webContext = post.getWebContext();
			temp = webContext.split(",");
			// A first field equal to hq_str_sh<code>=" means the name part is empty, so no data
			// came back; a reply of "0" or fewer than 32 fields is treated the same way.
			if (temp[0].equals("hq_str_sh" + stock1 + "=\"")
					|| webContext.equals("0") || temp.length < 32) {
				// 验证出现问题，则跳到错误页面，不能进行卖出
				showAccountErrorDialog();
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
				// loadStockQuote sends its own request and reassigns temp, so the temp[11] read on
				// the next line comes from that second reply.
				loadStockQuote();
				// Uses temp[11] as the default order price; loadStockQuote puts the same value in
				// text1 and zx.
				price.setText(temp[11].trim());
			}
		}
		
		stock.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// Fires on every edit, so the quote reloads each time the code length becomes
				// exactly six, for example after deleting a digit and typing it again.
				if (s.length()==6) {
					stock1 = stock.getText().toString().trim();
					// 2.拼接网址url
					String url = "http://broker.example:9090/index.php?m=client&a=stockinfo&code="+stock1;
					// 3.调用
					HttpPostRequest post = new HttpPostRequest();
					// Unlike the onCreate path, null is passed for the code argument; the code
					// still travels in the URL query.
					post.requestHttp(url, StrUser, null, user_pwd, sign);
					String webContext = post.getWebContext();
					temp = webContext.split(",");
					if (temp[0].equals("hq_str_sh" + stock1 + "=\"")
							|| webContext.equals("0") || temp.length < 32) {
						// 验证出现问题，则跳到错误页面，不能进行卖出
						showAccountErrorDialog();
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
						loadStockQuote();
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
		// 委托页面
		weituo.setOnClickListener(new OnClickListener() {
			public void onClick(View V) {
				// The confirm dialog opens only for a six-character code; otherwise a tap does
				// nothing.
				stock1 = stock.getText().toString().trim();
				if (stock1.length()==6) {
					showConfirmEntrustDialog();
				}
				
			}
		});//刷新
		shuaxin.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View arg0) {
				// Re-fetches using whatever code is currently in the field, and also refreshes the
				// sellable quantity shown in num and ym.
				loadStockQuote();
			}
		});//清空
		qingkong.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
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
		// 卖出数量 +
		jia.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				String NUM1 = NUM.getText().toString().trim();
				// An empty field counts as 0. Any other non-numeric text makes Integer.valueOf
				// throw, and nothing here catches it.
				int NUM2 = Integer.valueOf(NUM1.equals("") ? "0" : NUM1);
				int jia = NUM2 + 100;
				String jia1 = String.valueOf(jia);
				NUM.setText(jia1);
			}
		});

		// 卖出数量 -
		jian.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				String NUM3 = NUM.getText().toString().trim();
				int NUM4 = Integer.valueOf(NUM3.equals("") ? "0" : NUM3);
				// Steps down by one lot of 100. For example, 50 becomes -50, and the check below
				// then resets it to "0".
				int jian = NUM4 - 100;
				String jian1 = String.valueOf(jian);
				NUM.setText(jian1);
				if (jian < 0) {
					NUM.setText("0");
				}

			}
		});

		// 卖出价 +
		priceUpButton.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
			    DecimalFormat df = new DecimalFormat("0.00");
				String p = price.getText().toString().trim();
				// An empty price is read as 0, so a first tap on an empty field yields "0.01".
				Double price_number = Double.valueOf(p.equals("") ? "0" : p);
				price_number +=0.01;
				// Rounding to two decimals stops floating-point drift from accumulating: 10.00 +
				// 0.01 shows as "10.01".
				String sp1 = df.format(price_number);
				price.setText(sp1);
			}

		});

		// 卖出价 -
		priceDownButton.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				  DecimalFormat df = new DecimalFormat("0.00");
				String p = price.getText().toString().trim();
				Double price_number = Double.valueOf(p.equals("") ? "0" : p);
				price_number-=0.01;
				String sp1 = df.format(price_number);
				price.setText(sp1);
				// The negative value is written first and then overwritten: from "0.00" the field
				// briefly gets "-0.01" and ends as "0.00".
				if (price_number < 0) {
					price.setText("0.00");
				}

			}
		});
		kxiantu.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				// Opens the chart screen and closes this one, so returning will not come back to
				// this instance.
				Intent it=new Intent(sell.this,buy_utile_view.class);
				startActivity(it);
				finish();
			}
		});
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent it = new Intent(sell.this, TabNewsActivity.class);
				startActivity(it);
				finish();
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always goes to TabNewsActivity and finishes this activity, instead of popping the
		// back stack.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent it = new Intent(this, TabNewsActivity.class);
			startActivity(it);
			finish();
		}
		// Returns false for every key, the back key included, after handling it.
		return false;

	}

	/**
	 * Double-press exit: the first call sets isExit and shows a toast, and a second call within
	 * 2000 ms finishes and ends the whole process with System.exit(0).
	 */
	private void exitBy2Click() {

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
			}, 2000);
		} else {
			// Runs only when the second press arrives before the timer has reset isExit to false.
			finish();
			System.exit(0);
		}

	}

	// 股票当前的状况的显示
	private void loadStockQuote() {
		try {
			// Re-reads the code from the field, so a refresh always reflects the current input
			// rather than the code that was last validated.
			stock1 = stock.getText().toString().trim();
			// 2.拼接网址url
			String url = "http://broker.example:9090/index.php?m=client&a=stockinfo&code="+stock1;
			// 3.调用
			HttpPostRequest post = new HttpPostRequest();
			post.requestHttp(url, StrUser, stock1, user_pwd, sign);
			String webContext = post.getWebContext();
			// An empty reply is taken to mean no code was entered; it does not count as an error.
			if (webContext.equals("")) {
				Toast.makeText(this, "请输入证劵代码", Toast.LENGTH_SHORT).show();
			} else {
				temp = webContext.split(",");
				String str = temp[0];
				// Splits the first field, for example hq_str_sh600000="NAME, on =" and keeps the
				// part after it as the name. Without that sequence str1[1] throws, and the catch
				// below handles it.
				str1 = str.split("=\"");
				stockname.setText(str1[1].trim());
				// 拼接网址url
				String url1 = "http://broker.example:9090/index.php?m=client&a=getcodesellnum&&55";
				getcodesellnum po = new getcodesellnum();
				po.requestHttp(url1, StrUser, stock1, user_pwd, sign);
				web1 = po.getWebContext();
				num.setText(web1);
				System.out.println(web1);

				// Fields 20–29 alternate amount and price for five levels (even index to mai0x,
				// odd index to maix); fields 10–19 follow the same pattern for text0x and textx.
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
				// Fields 30 and 31 are joined with three spaces as the timestamp line.
				time.setText(temp[30].trim() + "   " + temp[31].trim());
				  DecimalFormat df = new DecimalFormat("#.00");
                  // Field 9 is divided by 10000 and shown with the 万 suffix: 1234567 gives
                  // 123.46万. Because the "#.00" pattern drops a zero integer part, 5000 shows as
                  // ".50万".
                  double zj1=Double.valueOf(temp[9].trim());
                  double zx1=zj1/10000; 
                  zj.setText(df.format(zx1)+"万");               
				  ym.setText(web1);
				  zx.setText(temp[11].trim());
				  double zl1=Double.valueOf(temp[8].trim());
				  double zx2=zl1/10000;
				  zl.setText(df.format(zx2)+"万"); 
				 
				  // The upper bound is field 2 × 1.1 and the lower bound is field 2 × 0.9; with
				  // field 2 at 10.00 they show as 11.00 and 9.00.
				  double zt1=Double.valueOf(temp[2].trim());
				  double zt3=0.1;
				  zt1=zt1*zt3+zt1;
				  
				  zt.setText(df.format(zt1));
				  double dt1=Double.valueOf(temp[2].trim());
				  dt1=dt1*0.9;
				  dt.setText(df.format(dt1));
				
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Any parse or index failure, such as a short reply or a non-numeric field, shows the
			// account error dialog and clears the code. Its close button then leaves this screen.
			showAccountErrorDialog();
			stock.setText("");
		}

	}

	/**
	 * Dismiss-only dialog with a buy-side message; nothing in this class calls it.
	 */
	protected void dialog() {
		builder = new AlertDialog.Builder(this);
		builder.setMessage("错误,不能进行买入...");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	/**
	 * Shown when the requested quantity exceeds the sellable quantity, or when that quantity is
	 * not a plain number.
	 */
	protected void showOverQuantityDialog() {
		builder = new AlertDialog.Builder(this);
		builder.setMessage("[错误][输出卖出数量大于可卖数量]");
		builder.setTitle("提示信息");
		builder.setPositiveButton("关闭",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	// 弹出的对话框
	protected void showConfirmEntrustDialog() {
		// The message is built from current field values, while stock1 holds the code that was
		// trimmed when the sell button was tapped.
		builder = new AlertDialog.Builder(this);
		
		price1 = price.getText().toString().trim();
		// Throws a NullPointerException if no quote has been loaded yet, because str1 is filled
		// only by loadStockQuote.
		String stockname1 =str1[1];
		String num1 = NUM.getText().toString().trim();
		builder.setMessage("账号：" + StrUser + "\n证劵代码：" + stock1
		        + "\n证劵名称：" + stockname1
				+ "\n委托价格：" + price1 + "\n股票数量：" + num1 + "\n是否同意发出该笔委托？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",
				new android.content.DialogInterface.OnClickListener() {
					// These field initialisers run once, when the listener is created while the
					// dialog is built. They capture the form as it was at that moment, and edits
					// made while the dialog is open are ignored. The value "2" is sent as the
					// order type.
					String stockname1 =str1[1];
					String type = "2";
					String stock1 = stock.getText().toString().trim();
					String price1 = price.getText().toString().trim();
					String num1 = NUM.getText().toString().trim();
					// An empty quantity counts as 0, which leads to the submit-failed dialog
					// rather than a request.
					int q = Integer.valueOf(num1.equals("") ? "0" : num1);

					public void onClick(
							DialogInterface dialog,
							int which) {
						if (q == 0) {
							showSubmitFailedDialog();
						} else {
							// web1 must consist only of digits and be at least q. For example,
							// with web1 "500" and q 600 the over-quantity dialog appears. A null
							// web1 would throw here.
							if (!web1.matches("\\d+") || Integer.valueOf(web1) < q) {
								showOverQuantityDialog();
							} else {

								// Rejects a zero price written as "0", "0.00" or empty. Other zero
								// spellings such as "0.0" are passed on to the server.
								if (num1.equals("0") || price1.equals("0.00")
										|| price1.equals("")
										|| price1.equals("0")) {
									showAccountErrorDialog();
								} else {
									// 显示结果，成功或失败及失败原因

									// 提交卖出委托
									// 2.拼接网址url
									String url1 = "http://broker.example:9090/index.php?m=client&a=weituo";

									// 3.调用
									postRequest post1 = new postRequest();
									post1.requestHttp(url1, stock1, price1, num1,
											stockname1, StrUser, type,user_pwd, sign);
									String webContext1 = post1.getWebContext();
									// 将获取的富文本进行字符串分割
									String[] st = webContext1.split(",");
									// Success requires a reply starting "0,委托成功"; the quote and
									// sellable quantity are then reloaded. A first field of "-1"
									// shows the submit-failed dialog, and anything else shows the
									// account error dialog.
									if (st.length>1&&st[0].equals("0")&&st[1].equals("委托成功")&&!num1.equals("0")) {
										loadStockQuote();
										Toast.makeText(sell.this, "委托成功", Toast.LENGTH_LONG).show();
									}else if (st[0].equals("-1")) {
										 showSubmitFailedDialog();
									} else {
										showAccountErrorDialog();
									}
								}

							}
						}
					}
				});
		builder.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	/**
	 * Shared failure dialog with a fixed server-style message. Its only button opens
	 * sell_utile_view and finishes this activity, so every path that calls it leaves this screen.
	 */
	protected void showAccountErrorDialog() {
		builder = new AlertDialog.Builder(this);
		builder
		.setMessage("[2055101][校验上海指定交易失败,上海的未指定户或者在委托管理股票类别不是X,1]\n[stock_account=A587914505,regflag=0]");
		builder.setTitle("提示");
		builder.setPositiveButton("关闭",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						Intent it = new Intent(sell.this,
								sell_utile_view.class);
						startActivity(it);
						finish();
					}
				});
		builder.create().show();
	}
	/**
	 * Quotes the current quantity inside a fixed message; closing it only dismisses the dialog and
	 * keeps the form as it is.
	 */
	protected void showSubmitFailedDialog() {
		String NUM1 = NUM.getText().toString().trim();
		builder = new AlertDialog.Builder(this);
		builder
				.setMessage("提交失败:[120158][效验买入委托单位、卖出委托单位失败][p_entrust_amount="+NUM1+",store_unit=1,but]");
		builder.setTitle("提示");
		builder.setPositiveButton("关闭",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}
}
