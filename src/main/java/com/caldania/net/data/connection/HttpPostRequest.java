package com.caldania.net.data.connection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * POSTs its arguments as form fields to the broker server's URL and keeps the answer's text
 * for getWebContext. A failed request leaves the text empty.
 */
public class HttpPostRequest
{
	private String webContext = "";

	public void requestHttp(String url, String user, String data, String pwd, String sign)
	{
		post(url, "user", user, "data", data, "pwd", pwd, "sign", sign);
	}
	/**
	 * fields holds name, value, name, value...; a null value goes as an empty field.
	 */
	protected void post(String url, String... fields)
	{
		webContext = "";
		try
		{
			StringBuilder body = new StringBuilder();
			for (int i = 0; i < fields.length; i += 2)
			{
				String value = fields[i + 1] == null ? "" : fields[i + 1];
				body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
						.append(URLEncoder.encode(value, "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;)
				text.write(buf, 0, n);
			in.close();
			webContext = text.toString("UTF-8").trim();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	public String getWebContext()
	{
		return webContext;
	}
}
