package com.caldania.net.mainview;

import android.app.Activity;
import android.content.Context;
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
import com.caldania.net.data.connection.dangriRequeset;
import com.caldania.net.view.TableAdapter;
import com.caldania.net.view.TableAdapter.TableCell;
import com.caldania.net.view.TableAdapter.TableRow;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class zzls extends Activity{
	
	private TextView	textView;
	private ListView	lv;
	private String[]	fields	= null;
	private String[]	temp	= null;
	private ImageView	back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chedan_utile_view);

		textView = (TextView) this.findViewById(R.id.textView5);
		textView.setText("转账流水");
		lv = (ListView) findViewById(R.id.ListView01);

		back = (ImageView) super.findViewById(R.id.back12);

		ArrayList<TableRow> table = new ArrayList<TableAdapter.TableRow>();

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent it = new Intent(zzls.this, yinzheng.class);
				startActivity(it);
				finish();
			}
		});

		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		Date currentTime = new Date(System.currentTimeMillis());
		f.format(currentTime);

		SharedPreferences sharedPreferences = getSharedPreferences("ljq123", Context.MODE_PRIVATE);
		String StrUser = sharedPreferences.getString("StrUser", "");
		String user_pwd = sharedPreferences.getString("user_pwd", "");
		String sign = sharedPreferences.getString("sign", "");

		String url = "http://trade.example:9090/index.php?m=client&a=inoutdetail";

		dangriRequeset post = new dangriRequeset();
		post.requestHttp(url, StrUser, null, user_pwd, sign);
		String webContext = post.getWebContext();
		temp = webContext.split("\\|");

		TableCell[] header = new TableCell[9];
		// 得出每列的宽度——屏幕宽度/标题个数
		int width = this.getWindowManager().getDefaultDisplay().getWidth() / header.length;

		for (int i = 0; i < header.length; i++) {
			header[0] = new TableCell("委托日期", i * 8 + width, LayoutParams.MATCH_PARENT, 0);
			header[1] = new TableCell("委托时间", i * 8 + width, LayoutParams.MATCH_PARENT, 0);
			header[2] = new TableCell("银行名称", i * 8 + width, LayoutParams.MATCH_PARENT, 0);
			header[3] = new TableCell("转账方向", i * 8 + width, LayoutParams.MATCH_PARENT, 0);
			header[4] = new TableCell("转账币种", i * 8 + width, LayoutParams.MATCH_PARENT, 0);
			header[5] = new TableCell("转账金额", i * 8 + width, LayoutParams.MATCH_PARENT, 0);
			header[6] = new TableCell("合同编号", i * 8 + width, LayoutParams.MATCH_PARENT, 0);
			header[7] = new TableCell("备注", i * 8 + width, LayoutParams.MATCH_PARENT, 0);
			header[8] = new TableCell("详细内容", i * 8 + width, LayoutParams.MATCH_PARENT, 0);
		}
		table.add(new TableRow(header));

		for (int j = 0; j < temp.length; j++) {
			fields = temp[j].split(",");
			TableCell[] row1 = new TableCell[9];

			int k = 0;
			for (int i = 0; i < fields.length; i++) {
				// 重要说明：当有数据需要显示的时候，h列的宽度需要跟header里面的宽度一致，否则标题与内容无法正确对齐。
				row1[k] = new TableCell(fields[i], header[k].width, LayoutParams.MATCH_PARENT, 0);
				k++;
			}
			if (webContext.equals("-1")) {
				table.remove(new TableRow(row1));
			} else {
				table.add(new TableRow(row1));
			}
		}

		TableAdapter tableAdapter = new TableAdapter(this, table);
		lv.setAdapter(tableAdapter);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent it = new Intent(zzls.this, yinzheng.class);
			startActivity(it);
			finish();
		}
		return false;
	}

}
