/*
 * Buy-order screen for a trading client. Typing a six-digit code fetches a quote over HTTP and
 * splits the comma-separated reply into the name, five ask and five bid levels, the time,
 * turnover, volume and limit prices. A second request for the account balance gives the largest
 * whole number of shares that can be bought. Step buttons change quantity by 100 and price by
 * 0.01. The entrust button opens a confirmation dialog that posts the order and branches on the
 * reply code. refreshStockInfo fills the shared state (temp, str1, maxShares) that the
 * confirmation dialog later reads, so a successful refresh must come first.
 */
package com.caldania.net.view;

import android.app.Activity;
import android.app.AlertDialog.Builder;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.normelor.anxin.R;
import com.caldania.net.TabNewsActivity;
import com.caldania.net.data.connection.HttpPostRequest;
import com.caldania.net.data.connection.postRequest;

import java.sql.Date;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

public class buy_utile_view extends Activity {
	private Button refreshButton;
	private Button clearButton;
	private ImageView back;
	private Button entrustButton;
	private Button klineButton;
	private Button quantityUpButton;
	private Button quantityDownButton;
	private Button priceUpButton;
	private Button priceDownButton;
	private EditText price;
	private EditText NUM;
	private TextView num;
	private EditText stock;
	private TextView askPrice1Text, askPrice2Text, askPrice3Text,
			askPrice4Text, askPrice5Text;
	private TextView askVolume1Text, askVolume2Text, askVolume3Text,
			askVolume4Text, askVolume5Text;
	private String StrUser;
	private String user_pwd;
	private String sign;
	private TextView stockname;
	private TextView time;
	private String stock1;
	private String num1;
	private String price1;
	/**
	 * Last quote reply split at commas; refreshStockInfo reads indices 2 and 8 through 31, so a
	 * usable reply needs at least 32 fields.
	 */
	private String[] temp = null;
	/**
	 * First quote field split at `="`; element 1 is the name. It stays null until a refresh
	 * succeeds, and showEntrustConfirmDialog dereferences it.
	 */
	private String[] str1 = null;
	private TextView text1, text2, text3, text4, text5;
	private TextView text01, text02, text03, text04, text05;
	private TextView amountText, volumeText,latestPriceText, maxSharesText, upLimitText, downLimitText;
	/**
	 * Whole shares affordable at the latest price, set by refreshStockInfo; the confirm handler
	 * rejects any larger quantity.
	 */
	private int maxShares;
	private Builder builder;
	private long huoqutime,nowtime;
	private double balance,latestPrice,affordableShares;
	/**
	 * Static, so it is shared by every instance of this screen; exitBy2Click sets it and a timer
	 * clears it.
	 */
	private static Boolean isExit = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_view);
		back=(ImageView)super.findViewById(R.id.back);
		
		quantityUpButton=(Button)findViewById(R.id.jia1);
		quantityDownButton=(Button)findViewById(R.id.jian1);
		priceUpButton=(Button)findViewById(R.id.bjia);
		priceDownButton=(Button)findViewById(R.id.bjian);
		entrustButton = (Button) findViewById(R.id.chaxun);
		klineButton=(Button)findViewById(R.id.kxiantu);
		refreshButton = (Button) findViewById(R.id.button1);
		clearButton = (Button) findViewById(R.id.button2);
		stock = (EditText) super.findViewById(R.id.editText1);
		
		
		// The code field accepts digits only, so the six-character check in the watcher counts
		// digits.
		stock.setInputType(InputType.TYPE_CLASS_NUMBER);//设置编辑框输入类型为：数字
		
		price = (EditText) super.findViewById(R.id.editText2);
		NUM = (EditText) super.findViewById(R.id.editText3);
	
		askPrice1Text = (TextView) findViewById(R.id.textView23);
		askPrice2Text = (TextView) findViewById(R.id.textView20);
		askPrice3Text = (TextView) findViewById(R.id.text17);
		askPrice4Text = (TextView) findViewById(R.id.textView14);
		askPrice5Text = (TextView) findViewById(R.id.textView11);
		
		askVolume1Text = (TextView) findViewById(R.id.textView24);
		askVolume2Text = (TextView) findViewById(R.id.textView21);
		askVolume3Text = (TextView) findViewById(R.id.textView18);
		askVolume4Text = (TextView) findViewById(R.id.textView15);
		askVolume5Text = (TextView) findViewById(R.id.textView12);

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
	
		time = (TextView) findViewById(R.id.Text02);

		stockname = (EditText) findViewById(R.id.stockname);
		num = (EditText) findViewById(R.id.num);
		// Starting the quantity at "0" lets the step buttons parse it without hitting an empty
		// string first.
		NUM.setText("0");
		amountText = (TextView) findViewById(R.id.textView5);
		maxSharesText = (TextView) findViewById(R.id.textView7);
		latestPriceText = (TextView) findViewById(R.id.textView9);
		volumeText = (TextView) findViewById(R.id.textView41);
		upLimitText = (TextView) findViewById(R.id.textView43);
		downLimitText = (TextView) findViewById(R.id.textView45);

		// Account name, password and sign are read once here and sent with every request this
		// screen makes.
		SharedPreferences sp = getSharedPreferences("ljq123",
				Context.MODE_PRIVATE);
		StrUser = sp.getString("StrUser", "");
		user_pwd = sp.getString("user_pwd", "");
		sign = sp.getString("sign", "");
		stock1 = stock.getText().toString().trim();
		price1 = price.getText().toString().trim();
		num1 = NUM.getText().toString().trim();


		stock.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The lookup fires only when the text reaches exactly six characters, on every
				// change that leaves it at that length.
				if(s.length()==6){
					
					stock1 = stock.getText().toString().trim();
					String url = "http://trade.example:9090/index.php?m=client&a=stockinfo&code="+stock1;
					HttpPostRequest post = new HttpPostRequest();
					post.requestHttp(url, StrUser, stock1,user_pwd,sign);
					String webContext = post.getWebContext();
					System.out.println(webContext+"---------");
										
					// split always returns at least one element, so temp[0] is safe to read in the
					// check below even when the reply is "0".
					temp = webContext.split(",");

					// The quote is rejected when its first field is only the empty-quote prefix
					// for this code, when the server answered "0", or when fewer than 32 fields
					// came back. Each case clears every field and shows the failure dialog.
					if (temp[0].equals("hq_str_sh" + stock1 + "=\"")||webContext.equals("0")||temp.length<32) {
						showSubmitFailedDialog();
						stockname.setText("");
						price.setText("");
						num.setText("");

						askPrice1Text.setText("");
						askPrice2Text.setText("");
						askPrice3Text.setText("");
						askPrice4Text.setText("");
						askPrice5Text.setText("");

						askVolume1Text.setText("");
						askVolume2Text.setText("");
						askVolume3Text.setText("");
						askVolume4Text.setText("");
						askVolume5Text.setText("");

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
						
						time.setText("");
						amountText.setText("");
						volumeText.setText("");
						latestPriceText.setText("");
						maxSharesText.setText("");
						upLimitText.setText("");
						downLimitText.setText("");
					}else{
						// refreshStockInfo sends its own quote request, so a valid code costs two
						// quote requests here.
						refreshStockInfo();
						//隐藏软键盘
						InputMethodManager imm= (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
						imm.toggleSoftInputFromWindow(entrustButton.getWindowToken(),0, InputMethodManager.HIDE_NOT_ALWAYS);
						// The order price is prefilled from field 21, the same value shown as the
						// first ask price.
						price.setText(temp[21]);
					}
				}
				
			}
	
			
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
	
			public void afterTextChanged(Editable s) {
				
			}
		});

		entrustButton.setOnClickListener(new OnClickListener() {
			public void onClick(View V) {
					stock1 = stock.getText().toString().trim();
					// A confirmation is offered only for a six-character code; otherwise the tap
					// does nothing.
					if (stock1.length() == 6) {
						showEntrustConfirmDialog();
					}
			}
		});
		
		refreshButton.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				refreshStockInfo();

			}
		});

		clearButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				stock.setText("");
				stockname.setText("");
				price.setText("");
				num.setText("");

				askPrice1Text.setText("");
				askPrice2Text.setText("");
				askPrice3Text.setText("");
				askPrice4Text.setText("");
				askPrice5Text.setText("");

				askVolume1Text.setText("");
				askVolume2Text.setText("");
				askVolume3Text.setText("");
				askVolume4Text.setText("");
				askVolume5Text.setText("");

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

				time.setText("");
				amountText.setText("");
				volumeText.setText("");
				latestPriceText.setText("");
				maxSharesText.setText("");
				upLimitText.setText("");
				downLimitText.setText("");
			}
		});

		quantityUpButton.setOnClickListener(new OnClickListener() {
			

			public void onClick(View v) {
				String n =NUM.getText().toString().trim();
				// An empty box counts as 0; any other non-numeric text throws
				// NumberFormatException out of the click handler.
				int i =Integer.valueOf(n.equals("")?"0":n);
				// Quantity moves in lots of 100, e.g. 300 becomes 400.
				int a =i+100;
				String c=String.valueOf(a);
				NUM.setText(c);
			}
		});
		
		quantityDownButton.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				String n =NUM.getText().toString().trim();
				int i =Integer.valueOf(n.equals("")?"0":n);
				int b = i - 100;
				String d= String.valueOf(b);
				NUM.setText(d);
				// The negative value is written first and then replaced, so the box never stays
				// below 0: 50 goes to -50 and is shown as 0.
				if(b<0)
					NUM.setText("0");
				}
		});
		
		priceUpButton.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				
				DecimalFormat df=new DecimalFormat("0.00");
				String p =price.getText().toString().trim();
				Double m =Double.valueOf(p.equals("")?"0":p);
				Double n =m+0.01;
				// Two-decimal formatting hides floating-point drift, e.g. 9.99 + 0.01 is shown as
				// 10.00.
				String l =df.format(n);
				price.setText(l);			
				}
		});
			
		priceDownButton.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				DecimalFormat df=new DecimalFormat("0.00");
				String p =price.getText().toString().trim();
				Double m =Double.valueOf(p.equals("")?"0":p);
				Double n =m-0.01;
				String l =df.format(n);
				price.setText(l);
				// The same clamp as for quantity: 0.00 - 0.01 is replaced with 0.00.
				if(n<0)
					price.setText("0.00");
				}
		});
				
		// Opens sell_utile_view and closes this screen.
		klineButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent it=new Intent(buy_utile_view.this,sell_utile_view.class);
				startActivity(it);
				finish();
				
			}
		});
		
		back.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				Intent it=new Intent(buy_utile_view.this,TabNewsActivity.class);
				startActivity(it);
				finish();
			}
		});
	}

	/**
	 * Back goes to TabNewsActivity and closes this screen. The method returns false for every key,
	 * the back key included, so the event is never reported as consumed.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent it=new Intent(this,TabNewsActivity.class);
			startActivity(it);
			finish();
		}

		return false;
	}
	
	/**
	 * Two-press exit. The first call sets isExit, shows a toast and schedules a reset after 2000
	 * ms; a second call inside that window finishes the screen and ends the process.
	 */
	private void exitBy2Click() {

		if (isExit == false) {

			isExit = true; // 准备退出

			Toast.makeText(buy_utile_view.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();

			Timer tExit = new Timer();

			tExit.schedule(new TimerTask() {

				@Override

				public void run() {

					isExit = false; // 取消退出

				}

			}, 2000); // 2秒后重置退出标记

		} else {

			finish();

			System.exit(0);
		}
	}

	/**
	 * Fetches the quote and the balance and fills every display field. Any parse or index error,
	 * such as a reply with fewer fields or a non-numeric balance, is caught below. The catch shows
	 * the failure dialog and clears the code box.
	 */
	private void refreshStockInfo() {
		try {
			
			stock1 = stock.getText().toString().trim();

			String url = "http://trade.example:9090/index.php?m=client&a=stockinfo&code="+stock1;
			HttpPostRequest post = new HttpPostRequest();
			post.requestHttp(url, StrUser, stock1,user_pwd,sign);
			String webContext = post.getWebContext();
			System.out.println(webContext+"****");
	              // An empty reply only shows a toast; the other fields keep their previous
	              // values.
	              if (webContext.equals("")){
	            	  Toast.makeText(buy_utile_view.this, "请输入证劵代码", Toast.LENGTH_SHORT).show();
	              }
	              else{
	            	  
	                  temp = webContext.split(",");
	            	  
	                String str = temp[0];			
					// The name follows `="` in the first field; if that marker is missing, str1[1]
					// throws and the catch handles it.
					str1 = str.split("=\"");
					stockname.setText(str1[1].trim());
					
					//预计可买
					String url2 = "http://trade.example:9090/index.php?m=client&a=getmymoney";
					HttpPostRequest post2 = new HttpPostRequest();
					post2.requestHttp(url2, StrUser, stock1,user_pwd,sign);
					String webContext2 = post2.getWebContext();
	                System.out.println(webContext2+"-------6546");
	                // The balance reply must be a plain number; anything else throws
	                // NumberFormatException into the catch.
	                balance=Double.valueOf(webContext2);
	                latestPrice=Double.valueOf(temp[21]);
	                affordableShares=balance/latestPrice;
	                // The cast truncates toward zero, e.g. a balance of 10000 at 12.50 gives 800.0
	                // and then 800. A price of 0 gives Infinity, which the cast turns into
	                // Integer.MAX_VALUE.
	                maxShares=(int) affordableShares;
					num.setText(String.valueOf(maxShares));
	        	  
	                //获取买入价格
					askPrice1Text.setText(temp[21].trim());
					askPrice2Text.setText(temp[23].trim());
					askPrice3Text.setText(temp[25].trim());
					askPrice4Text.setText(temp[27].trim());
					askPrice5Text.setText(temp[29].trim());

					// Even indices 20 to 28 are the ask volumes, paired with the prices at the odd
					// index after each.
					askVolume1Text.setText(temp[20].trim());
					askVolume2Text.setText(temp[22].trim());
					askVolume3Text.setText(temp[24].trim());
					askVolume4Text.setText(temp[26].trim());
					askVolume5Text.setText(temp[28].trim());
					
					//获取卖出价格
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

					// Fields 30 and 31 are shown together as the quote's date and time.
					time.setText(temp[30].trim()+"   "+temp[31].trim());
					
					SimpleDateFormat formatter = new SimpleDateFormat("HHmmss");
					Date curDate = new Date(System.currentTimeMillis());//获取当前时间
					String st = formatter.format(curDate);
					System.out.println(st);
					int s = Integer.valueOf(st);
					
					// "#.00" drops the leading zero for values under 1, e.g. 0.5 is shown as
					// ".50".
					DecimalFormat df=new DecimalFormat("#.00");
					//成交金额
					double x=Double.valueOf(temp[9].trim());
					double y=10000;
					// Turnover is shown in units of 10,000, e.g. 12345678 becomes 1234.57 followed
					// by 万.
					double m=x/y;
					amountText.setText(df.format(m)+"万");

					//最大可买股数
					maxSharesText.setText(String.valueOf(maxShares));

					//最新价格
					latestPriceText.setText(temp[11].trim());

					//成交量
					double x1=Double.valueOf(temp[8].trim());
					double y1=10000;
					double m1=x1/y1;
					volumeText.setText(df.format(m1)+"万");

					//涨停价
					double x2= Double.valueOf(temp[2].trim());
					double y2= 0.1;
					// The upper limit is field 2 plus 10% and the lower limit is 90% of it, e.g.
					// 10.00 gives 11.00 and 9.00.
					double m2=x2*y2+x2;
					upLimitText.setText(df.format(m2));

					//跌停价
					double m3 = Double.valueOf(temp[2].trim())*0.9;
					downLimitText.setText(df.format(m3));}}
		 catch (Exception e) {
			e.printStackTrace();
			showSubmitFailedDialog();
			stock.setText("");
		}
	}

	/**
	 * Generic error dialog that only dismisses itself.
	 */
	protected void dialog() {
		builder = new Builder(this);
		builder.setMessage("错误,不能进行买入...");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}
	
	/**
	 * Shown by the confirm handler when the requested quantity exceeds maxShares.
	 */
	protected void showQuantityExceededDialog() {
		builder = new Builder(this);
		builder.setMessage("[错误][输出买入数量大于可买数量]");
		builder.setTitle("提示信息");
		builder.setPositiveButton("关闭",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	/**
	 * Builds the summary from the current code, price and quantity plus the name in str1[1]. It
	 * throws NullPointerException if no refresh has succeeded yet, because str1 is then still
	 * null.
	 */
	protected void showEntrustConfirmDialog() {
		builder = new Builder(this);
		price1 = price.getText().toString().trim();
		String stockname1 = str1[1];
		String num1 = NUM.getText().toString().trim();
		builder.setMessage("账号：" + StrUser + "\n证劵代码：" + stock1 + "\n证劵名称："+ stockname1 + "\n委托价格："
				+ price1 + "\n委托数量：" + num1 + "\n是否同意发出该笔委托？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",
				new android.content.DialogInterface.OnClickListener() {
					// These initializers run when the listener object is created, which is while
					// the dialog is being built. The values are therefore fixed before the user
					// taps confirm.
					String stockname1 = str1[1];
					String type = "1";
					String stock1 = stock.getText().toString().trim();
					String price1 = price.getText().toString().trim();
					String num1 = NUM.getText().toString().trim();
					// An empty quantity counts as 0 and is rejected just below.
					int q=Integer.valueOf(num1.equals("")?"0":num1);
					public void onClick(DialogInterface dialog, int which) {
												
							// Checks run in order: a zero quantity, then a quantity above
							// maxShares, then a zero or empty price. Only an order that passes all
							// three is posted.
							if (q==0)
								showSubmitFailedDialog();
							else if (maxShares<q)showQuantityExceededDialog();
							else
							 if (num1.equals("0")|| price1.equals("0.00") || price1.equals("")||price1.equals("0")) {
								
								showSubmitFailedDialog();
							} else {
							String url1 = "http://trade.example:9090/index.php?m=client&a=weituo";
							postRequest post1 = new postRequest();
							// The order posts code, price, quantity, name and the credentials,
							// with type "1" for this screen.
							post1.requestHttp(url1, stock1, price1, num1, stockname1, StrUser,type,user_pwd,sign);
							String webContext1 = post1.getWebContext();
							String[] st= webContext1.split(",");			
									
								// Success requires at least two reply fields, "0" first and the
								// success text second. It then refreshes the quote and balance, so
								// maxShares reflects the new balance.
								if (st.length>1&&st[0].equals("0")&&st[1].equals("委托成功")&&!num1.equals("0")) {									
									refreshStockInfo();
									Toast.makeText(buy_utile_view.this,"委托成功", Toast.LENGTH_LONG).show();	
								} else if (st[0].equals("-1")){
									showTradingHaltDialog();
								}else
									showSubmitFailedDialog();
							}
						}
					});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
		
	}

	/**
	 * The failure dialog embeds the current quantity. Closing it starts a new instance of this
	 * screen and finishes this one, so every input and the cached quote state are lost.
	 */
	protected void showSubmitFailedDialog() {
		String num1 = NUM.getText().toString().trim();
		builder = new Builder(this);
		builder.setMessage("提交失败:[120158][效验买入委托单位、卖出委托单位失败][p_entrust_amount="+num1+",store_unit=1,but]");
		builder.setTitle("提示");
		builder.setPositiveButton("关闭",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent it=new Intent(buy_utile_view.this,buy_utile_view.class);
						startActivity(it);
						finish();
					}
				});
		builder.create().show();
	}
	/**
	 * The halt message is fixed text and does not depend on the reply.
	 */
	protected void showTradingHaltDialog() {
		builder = new Builder(this);
		builder.setMessage("[2055101][当前时间不允许停牌委托]\n[curr_time=162543]");
		builder.setTitle("提示");
		builder.setPositiveButton("关闭",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}
}
