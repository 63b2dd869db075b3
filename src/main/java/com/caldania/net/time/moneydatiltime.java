package com.caldania.net.time;

import com.caldania.net.view.moneydetail;

/**
 * 资金明细的起止日期
 */
public class moneydatiltime extends time {

	public moneydatiltime() {
		prefs = "moneytime";
		list = moneydetail.class;
	}
}
