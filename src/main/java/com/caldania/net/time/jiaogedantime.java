package com.caldania.net.time;

import com.caldania.net.view.jiaogedan;

/**
 * 交割单的起止日期
 */
public class jiaogedantime extends time {

	public jiaogedantime() {
		prefs = "jiaogedantime";
		list = jiaogedan.class;
	}
}
