package com.caldania.net.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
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
import com.caldania.net.data.connection.postRequest;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class BuyView extends Activity {
	private double money;
	private double price;
	private String[] temp = null;
	private Button priceUpButton;    // 价格加号

	private Button priceDownButton;  // 价格减号
	private Button jia;              // 数量加号
	private Button jian;             // 数量减号
	private Button weituo;           // 委托按钮
	private Button kxiantu;
	
	private EditText stock;       // 证券代码
	private EditText priceEdit;         // 委托价格
	private EditText NUM;          // 买入数量
	private String sign;
	private TextView mai1, mai2, mai3, mai4, mai5;
	private TextView mai01, mai02, mai03, mai04, mai05;
	private TextView text1, text2, text3, text4, text5;
	private TextView text01, text02, text03, text04, text05;
	private TextView time,stockname,num;
	private AlertDialog.Builder builder;
	private Handler mhandler;
	private Runnable runnable;
	private double maxQuantity;    
	private int maxShares;
	private String[] str1 = null;
	private String user_pwd ;
	// 返回
	private ImageView back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_view);

		back = (ImageView) super.findViewById(R.id.back);
		
		jia = (Button) findViewById(R.id.jia1);
		jian = (Button) findViewById(R.id.jian1);
		priceUpButton = (Button) findViewById(R.id.bjia);
		priceDownButton = (Button) findViewById(R.id.bjian);
		weituo = (Button) findViewById(R.id.chaxun);

		kxiantu=(Button) findViewById(R.id.kxiantu);
		stock = (EditText) super.findViewById(R.id.editText1);
		priceEdit = (EditText) super.findViewById(R.id.editText2);
		NUM = (EditText) super.findViewById(R.id.editText3);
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
		num =(EditText) findViewById(R.id.num);
		// 默认购买数量
		NUM.setText("0");

		mhandler = new Handler();
		runnable = new Runnable() {
			@Override
			public void run() {
				refreshQuote();
				mhandler.postDelayed(this, 500);
			}
		};
		/**
		   * 证券代码 输入变动
		   * 
		   */
		stock.addTextChangedListener(new TextWatcher() {
			 @Override
			 public void onTextChanged(CharSequence s, int start, int before,
						int count) {
				 if(s.length()==6)
				 {
					 SharedPreferences sharedPreferences = getSharedPreferences("ljq123", Context.MODE_PRIVATE);
						String StrUser = sharedPreferences.getString("StrUser", "");
						user_pwd = sharedPreferences.getString("user_pwd", "");
						sign = sharedPreferences.getString("sign", "");
					 String stock1 = stock.getText().toString().trim(); 
					 String url = "http://api.broker.example:9090/index.php?m=client&a=stockinfo&code="+stock1;
					 HttpPostRequest post = new HttpPostRequest();
				
						post.requestHttp(url, stock1 ,StrUser, user_pwd, sign);
						String webContext = post.getWebContext();
			
						
						temp = webContext.split(",");
						if (temp[0].equals("hq_str_sh"+stock1+"=\"")||webContext.equals("-1")||temp.length<32) {
							showInvalidCodeDialog();
							mhandler.removeCallbacks(runnable);
							stockname.setText("NULL");
							priceEdit.setText("");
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
							time.setText("");

						} else {
							refreshQuote();
							mhandler.post(runnable);
							InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
							imm.toggleSoftInputFromWindow(weituo.getWindowToken(), 0,
									InputMethodManager.HIDE_NOT_ALWAYS);
							priceEdit.setText(temp[21]);					
						}
					 
				 }else if(s.length()!=6)
				 {
					 mhandler.removeCallbacks(runnable);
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
		
		/*
		 * 委托按钮监听事件
		 * 
		 */
		weituo.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View V) {			
				showBuyConfirmDialog();

			}

		});
		/*
		 * 买入数量加号监听
		 * 
		 */
		jia.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				String n = NUM.getText().toString().trim();
				int i = Integer.valueOf(n.equals("") ? "0" : n); 
				int a = i+100;
				String c =String.valueOf(a);
				NUM.setText(c);
			}
		});
		/*
		 * 买入数量减号监听
		 */
		jian.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String n = NUM.getText().toString().trim();
				int i = Integer.valueOf(n.equals("") ? "0" : n); 
				int b=i-100;
				String d =String.valueOf(b);
				NUM.setText(d);
				if(b<0)
				{
					NUM.setText("0");
				}
				
			}
		});
		/*
		 * 购买价格加号监听
		 */		
		priceUpButton.setOnClickListener(new Button.OnClickListener() {
			@Override
		
			public void onClick(View arg0) {
				
				DecimalFormat df=new DecimalFormat("0.00");
				
			String p = priceEdit.getText().toString().trim();
			Double m =	Double.valueOf(p.equals("") ? "0" : p);
				
			Double n=m+0.01;
			
				String l =df.format(n );
				priceEdit.setText(l);
			}
		});
		/*
		 * 购买价格减号监听
		 */
		priceDownButton.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				DecimalFormat df=new DecimalFormat("0.00");				
				String p = priceEdit.getText().toString().trim();
				Double m =	Double.valueOf(p.equals("") ? "0" : p);						
				Double n=m-0.01;
					String l =df.format(n );
					priceEdit.setText(l);
					if(n<0.00)
					{
					priceEdit.setText("0.00");
					}
			}
		});
		
		/*
		 * K线图点击事件
		 */
		kxiantu.setOnClickListener(new Button.OnClickListener() {
			
			public void onClick(View v) {
				Intent it = new Intent(BuyView.this, sell_utile_view.class);
				BuyView.this.startActivity(it);
				BuyView.this.finish();
				mhandler.removeCallbacks(runnable);
				
			}
		});
		/*
		 * 返回按钮点击事件
		 */
		back.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent it = new Intent(BuyView.this, TabNewsActivity.class);
				BuyView.this.startActivity(it);
				BuyView.this.finish();
				mhandler.removeCallbacks(runnable);
			}

		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent it = new Intent(BuyView.this, TabNewsActivity.class);
			BuyView.this.startActivity(it);
			BuyView.this.finish();
			mhandler.removeCallbacks(runnable);
		}
		return false;
	}

	private static Boolean isExit = false;
	/*
	 * 双击退出函数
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
					isExit = false; //取消退出
				}	
			}, 2000);
		} else {

			finish();
			System.exit(0);
			mhandler.removeCallbacks(runnable);
		}
	}

	private void refreshQuote() {
		try {
			
			//取得用户存储的id
			SharedPreferences sharedPreferences = getSharedPreferences("ljq123", Context.MODE_PRIVATE);
		
			String StrUser = sharedPreferences.getString("StrUser", "");
			String stock1 = stock.getText().toString().trim(); 
			String url = "http://api.broker.example:9090/index.php?m=client&a=stockinfo&code="+stock1;
			HttpPostRequest post = new HttpPostRequest();		
				post.requestHttp(url, stock1, StrUser, user_pwd, sign);
				String webContext = post.getWebContext();	
				System.out.println(webContext);
				temp = webContext.split(",");
				str1 = temp[0].split("=\"");
				stockname.setText(str1[1].trim());
			
				String url2 = "http://api.broker.example:9090/index.php?m=client&a=getmymoney";
				HttpPostRequest post2 = new HttpPostRequest();
				post2.requestHttp( url2,  StrUser ,null, user_pwd,sign);
				String webContext2 = post2.getWebContext();
				money = Double.valueOf(webContext2);
				price = Double.valueOf(temp[21]);				
				 maxQuantity =  money/price ;
				maxShares = (int)maxQuantity;
				num.setText(String.valueOf(maxShares));
			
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
			time.setText(temp[30].trim()+"   "+temp[31].trim());
			System.out.println(temp[30].trim()+"   "+temp[31].trim());
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	protected void dialog() {
		builder = new AlertDialog.Builder(BuyView.this);
		builder.setMessage("错误,不能进行买入...");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
					}
		});
		builder.create().show();
	}

	protected void showInvalidCodeDialog() {
		builder = new AlertDialog.Builder(BuyView.this);
		builder.setMessage("输入的证劵代码不正确请查询后在输入。或是联系技术人员");
		builder.setTitle("提示");
		builder.setIcon(R.drawable.stock);
		builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent it = new Intent(BuyView.this, TabNewsActivity.class);
						BuyView.this.startActivity(it);
						BuyView.this.finish();
					}
		});
		builder.create().show();
	}

	protected void showBuyConfirmDialog() {
		builder = new AlertDialog.Builder(BuyView.this);
		builder.setMessage("是否确认购买该证劵");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
					SharedPreferences sharedPreferences = getSharedPreferences("ljq123", Context.MODE_PRIVATE);
					String StrUser = sharedPreferences.getString("StrUser", "");
					String stockname = str1[1];
					String type = "1";
					String stock1 = BuyView.this.stock.getText().toString().trim();
					String price1 = priceEdit.getText().toString().trim();
					String num1 = NUM.getText().toString().trim();
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (num1.equals("0")) {
							dialog();
						} else {

							String url1 = "http://api.broker.example:9090/index.php?m=client&a=weituo";
							postRequest post1 = new postRequest();
							post1.requestHttp(url1, stock1, price1, num1,
									stockname, StrUser, type, user_pwd, sign);
							
							String str1 = post1.getWebContext();
							String[] st = str1.split(",");

							if (!num1.equals("0")) {
								if (st.length > 1 && st[0].equals("0")
										&& st[1].equals("委托成功")&& !num1.equals("0")) {
									
									Toast.makeText(BuyView.this, "买入成功", Toast.LENGTH_LONG).show();
								} else {
									Toast.makeText(BuyView.this, "买入失败", Toast.LENGTH_LONG).show();
								}
							}else 
							{
								
								Toast.makeText(BuyView.this, "买入失败", Toast.LENGTH_LONG).show();
							}
						}

					}
				});
		builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();
					}
				});
		builder.create().show();
	}
}
