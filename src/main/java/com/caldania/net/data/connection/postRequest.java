package com.caldania.net.data.connection;

/**
 * Sends an order: type 1 buys, type 2 sells.
 */
public class postRequest extends HttpPostRequest
{
	public void requestHttp(String url, String code, String price, String num, String name,
			String user, String type, String pwd, String sign)
	{
		post(url, "code", code, "price", price, "num", num, "name", name, "user", user,
				"type", type, "pwd", pwd, "sign", sign);
	}
}
