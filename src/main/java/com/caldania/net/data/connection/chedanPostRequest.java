package com.caldania.net.data.connection;

/**
 * Cancels the order of that code, order time and quantity.
 */
public class chedanPostRequest extends HttpPostRequest
{
	public void requestHttp(String url, String code, String time, String user, String num,
			String pwd, String sign)
	{
		post(url, "code", code, "time", time, "user", user, "num", num, "pwd", pwd, "sign", sign);
	}
}
