package com.caldania.net.mainview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.normelor.anxin.R;

public class zjzr extends Activity{
	private Button	queren;
	private Button	fanhui;
	private Spinner	spinner, spinner2;
	private ArrayAdapter<String> adapter, adapter2;
	private static final String[] currencies	= { "人民币", "欧元", "美元" };
	private static final String[] banks			= { "农业银行", "工商银行", "邮政储蓄", "中国银行", "招商银行", "建设银行" };
	private EditText amountEdit;
	private EditText passwordEdit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.zjzr);
		queren = (Button) findViewById(R.id.queren);
		fanhui = (Button) findViewById(R.id.fanhui);
		spinner = (Spinner) findViewById(R.id.spinner1);
		spinner2 = (Spinner) findViewById(R.id.spinner2);
		amountEdit = (EditText) findViewById(R.id.TxPwd);
		passwordEdit = (EditText) findViewById(R.id.EditText01);

		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, currencies);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);

		adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, banks);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner2.setAdapter(adapter2);

		queren.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String amount = amountEdit.getText().toString().trim();
				String password = passwordEdit.getText().toString().trim();

				if (amount.equals("")) {
					showNoAmountDialog();
				} else if (password.equals("")) {
					showNoPasswordDialog();
				} else {
					showTransferFailedDialog();
				}
			}
		});

		fanhui.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent it = new Intent(zjzr.this, yinzheng.class);
				startActivity(it);
				finish();
			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK) {  
			Intent it = new Intent(zjzr.this, yinzheng.class);
			startActivity(it);
			finish();
		}
		return false;
	}
	
	protected void showTransferFailedDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(zjzr.this);
		builder.setMessage("[250170][校验上海指定交易失败][错误：ASD546X546]");
		builder.setTitle("提示信息");
		builder.setPositiveButton("关闭", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
	
	protected void showNoAmountDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(zjzr.this);
		builder.setMessage("[250000][请输入金额][错误：ASD546X546]");
		builder.setTitle("提示信息");
		builder.setPositiveButton("关闭", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
	
	protected void showNoPasswordDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(zjzr.this);
		builder.setMessage("[250000][请输入密码][错误：ASD546X546]");
		builder.setTitle("提示信息");
		builder.setPositiveButton("关闭", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
	
}
