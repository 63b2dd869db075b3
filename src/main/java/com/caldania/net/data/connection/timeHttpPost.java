package com.caldania.net.data.connection;

/**
 * A query over a date range, dates as yyyy-MM-dd.
 */
public class timeHttpPost extends HttpPostRequest
{
	public void requestHttp(String url, String user, String datestart, String datestop,
			String pwd, String sign)
	{
		post(url, "user", user, "datestart", datestart, "datestop", datestop, "pwd", pwd,
				"sign", sign);
	}
}
