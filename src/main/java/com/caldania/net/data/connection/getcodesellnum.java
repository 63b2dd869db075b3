package com.caldania.net.data.connection;

/**
 * Asks for the sellable shares of one stock code.
 */
public class getcodesellnum extends HttpPostRequest
{
	public void re(String url, String user, String code, String pwd, String sign)
	{
		requestHttp(url, user, code, pwd, sign);
	}
}
