/*
 * Shows a fund-detail table for the signed-in user. On creation it reads a date range and login
 * values from shared preferences and posts them to the server through timeHttpPost. It splits the
 * text reply into rows and fields and builds a header row plus one row per record for a
 * TableAdapter on the list view. The on-screen back icon and the hardware back key both open
 * TabNewsActivity and close this screen.
 */
package com.caldania.net.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.normelor.anxin.R;
import com.caldania.net.TabNewsActivity;
import com.caldania.net.data.connection.timeHttpPost;

import java.util.ArrayList;

public class moneydetail extends Activity {
	
	private ListView lv; // 显示列表
	private TextView textView;
	private ImageView back;
	private String[] fields = null;
	private String[] rows = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.chedan_utile_view);
		textView = (TextView) findViewById(R.id.textView5);
		textView.setText("资金明细");
		lv = (ListView) findViewById(R.id.ListView01);
		back = (ImageView) super.findViewById(R.id.back12);
		ArrayList<TableAdapter.TableRow> table = new ArrayList<TableAdapter.TableRow>();
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent it = new Intent(moneydetail.this,
						TabNewsActivity.class);
				moneydetail.this.startActivity(it);
				moneydetail.this.finish();
				
			}
		});

		// Keys that were never stored come back as empty strings and are sent as they are.
		SharedPreferences sp1 = getSharedPreferences("moneytime",
				MODE_PRIVATE);
		String datestart = sp1.getString("datestart", "");
		String datestop = sp1.getString("datestop", "");

		SharedPreferences sp = getSharedPreferences("ljq123",
				MODE_PRIVATE);
		String StrUser = sp.getString("StrUser", "");

		String user_pwd = sp.getString("user_pwd", "");
		String sign = sp.getString("sign", "");
		String url = "http://stock.example:9090/index.php?m=client&a=moneydetail";

		timeHttpPost post = new timeHttpPost();
		// The reply is read as soon as requestHttp returns, so it must already hold the full
		// response text by then.
		post.requestHttp(url, StrUser, datestart, datestop, user_pwd, sign);
		String webContext = post.getWebContext();
		System.out.println(webContext);
		// Records are separated by "|" and the fields inside a record by ","; an empty reply still
		// gives one row with one empty field.
		rows = webContext.split("\\|");
		for (int i = 0; i < rows.length; i++) {
			fields = rows[i].split(",");
		}

		TableAdapter.TableCell[] titles = new TableAdapter.TableCell[11];
		// For example, a 1080-pixel-wide display gives 1080 / 11 = 98 pixels per column before the
		// widening below.
		int width = getWindowManager().getDefaultDisplay().getWidth()
				/ titles.length;

		// Every pass rewrites all eleven header cells, so the widths from the last pass, i = 10,
		// remain: 98 + 100 = 198 for the date column and 98 + 80 = 178 for the others.
		for (int i = 0; i < titles.length; i++) {
			titles[0] = new TableAdapter.TableCell("日期", width + i * 10, LayoutParams.MATCH_PARENT,
					0);
			titles[1] = new TableAdapter.TableCell("摘要", width + i * 8, LayoutParams.MATCH_PARENT,
					0);
			titles[2] = new TableAdapter.TableCell("证券代码", width + i * 8, LayoutParams.MATCH_PARENT,
					0);
			titles[3] = new TableAdapter.TableCell("证券名称", width + i * 8, LayoutParams.MATCH_PARENT,
					0);
			titles[4] = new TableAdapter.TableCell("操作", width + i * 8, LayoutParams.MATCH_PARENT, 0);
			titles[5] = new TableAdapter.TableCell("成交数量", width + i * 8, LayoutParams.MATCH_PARENT,
					0);
			titles[6] = new TableAdapter.TableCell("成交均价", width + i * 8, LayoutParams.MATCH_PARENT,
					0);
			titles[7] = new TableAdapter.TableCell("本次金额", width + i * 8, LayoutParams.MATCH_PARENT,
					0);
			titles[8] = new TableAdapter.TableCell("发生金额", width + i * 8, LayoutParams.MATCH_PARENT,
					0);
			titles[9] = new TableAdapter.TableCell("股东代码", width + i * 8, LayoutParams.MATCH_PARENT,
					0);
			titles[10] = new TableAdapter.TableCell("市场类别", width + i * 8, LayoutParams.MATCH_PARENT,
					0);

		}
		// The header row is added first, so the data rows follow it in the list.
		table.add(new TableAdapter.TableRow(titles));
		for (int i = 0; i < rows.length; i++) {
			fields = rows[i].split(",");

			// Each field takes the width of the header in the same position, so a record may have
			// at most eleven fields. Slots for missing fields stay null.
			TableAdapter.TableCell[] cells = new TableAdapter.TableCell[11];
			int n = 0;
			for (int j = 0; j < fields.length; j++) {
				cells[n] = new TableAdapter.TableCell(fields[j], titles[n].width,
						LayoutParams.MATCH_PARENT, 0);
				n++;
			}

			// "-1" from the server means there is no data
			if (webContext.equals("-1")) {
				table.remove(new TableAdapter.TableRow(cells));
			} else {
				table.add(new TableAdapter.TableRow(cells));
			}
		}

		TableAdapter tableAdapter = new TableAdapter(moneydetail.this, table);
		lv.setAdapter(tableAdapter);

	}
	
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent it = new Intent(moneydetail.this,
					TabNewsActivity.class);
			moneydetail.this.startActivity(it);
			moneydetail.this.finish();
			

		}
		// Returns false for every key, including back, so this method never reports the event as
		// handled.
		return false;
		
	}
}
