package com.caldania.net;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import broker.BrokerStub;
import com.caldania.net.data.connection.postRequest;
import com.caldania.net.mainview.login;
import com.normelor.anxin.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;

/**
 * Each test runs against a fresh stub broker server on port 9090 (stubs/hosts points the app's
 * host names here).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubSession
{
	private HttpServer server;

	@Before
	public void startStub() throws Exception
	{
		server = BrokerStub.start(Paths.get("stubs/broker.txt"));
	}
	@After
	public void stopStub()
	{
		server.stop(0);
	}
	static <T extends Activity> T open(Class<T> screen)
	{
		return Robolectric.buildActivity(screen).setup().get();
	}
	static void type(Activity screen, int id, String text)
	{
		((EditText) screen.findViewById(id)).setText(text);
	}
	static String text(Activity screen, int id)
	{
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
	static String started(Activity screen)
	{
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}
	/** Logs in through the login screen, as the user does. */
	static login login(String user, String pwd)
	{
		login screen = open(login.class);
		type(screen, R.id.username, user);
		type(screen, R.id.password, pwd);
		screen.findViewById(R.id.denglu).performClick();
		return screen;
	}
	static SharedPreferences session(Activity screen)
	{
		return screen.getSharedPreferences("ljq123", Activity.MODE_PRIVATE);
	}
	/** Sends an order the way the trading screens do, for tests that need one in place. */
	static String order(Activity screen, String code, String price, String num, String type)
	{
		SharedPreferences sp = session(screen);
		postRequest post = new postRequest();
		post.requestHttp("http://trade.example:9090/index.php?m=client&a=weituo", code, price, num, "",
				sp.getString("StrUser", ""), type, sp.getString("user_pwd", ""), sp.getString("sign", ""));
		return post.getWebContext();
	}
	static AlertDialog dialog()
	{
		return ShadowAlertDialog.getLatestAlertDialog();
	}
	static String dialogMessage()
	{
		return shadowOf(dialog()).getMessage().toString();
	}
	static void press(int button)
	{
		dialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}
	/** The cells of one row of a table screen, joined by commas. */
	static String row(Activity screen, int position)
	{
		ListView lv = (ListView) screen.findViewById(R.id.ListView01);
		ViewGroup row = (ViewGroup) lv.getAdapter().getView(position, null, lv);
		StringBuilder cells = new StringBuilder();
		for (int i = 0; i < row.getChildCount(); i++)
			cells.append(i == 0 ? "" : ",").append(((TextView) row.getChildAt(i)).getText());
		return cells.toString();
	}
	static int rows(Activity screen)
	{
		return ((ListView) screen.findViewById(R.id.ListView01)).getAdapter().getCount();
	}
}
