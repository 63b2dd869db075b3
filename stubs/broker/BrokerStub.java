/*
 * Stand-in for the broker's server, which can't be had here: a small working replacement that
 * answers the app's requests (http://<host>:9090/index.php?m=client&a=<action>, form fields in
 * the body) from its own state. Stocks, accounts, opening deposits and holdings come from a
 * data file; orders, fills, money and holdings then move by the rules below.
 *
 * Start it with: java stubs/broker/BrokerStub.java stubs/broker.txt
 */
package broker;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BrokerStub implements HttpHandler {

	/** Prices and money are in cents. */
	static class Stock {
		String code, name;
		long prevClose, last, high, low, depth, volume, amount;
		boolean halted;
	}

	static class Holding {
		long shares, frozen;
		double cost;
	}

	static class Account {
		String user, pwd, sign, bank;
		String[] gd;
		long money, frozen;
		Map<String, Holding> holdings = new TreeMap<>();
	}

	/** An order fills whole at once, so a filled order is also the trade record. */
	static class Order {
		int no;
		String user, code, time, status;
		boolean buy;
		long price, qty, filled, avg;
	}

	static class Transfer {
		int no;
		String user, time, bank;
		long amount;
	}

	private final Map<String, Stock> stocks = new LinkedHashMap<>();
	private final Map<String, Account> accounts = new HashMap<>();
	private final List<Order> orders = new ArrayList<>();
	private final List<Transfer> transfers = new ArrayList<>();
	private int nextNo = 1;

	public BrokerStub(Path data) throws IOException {
		for (String line : Files.readAllLines(data, UTF_8)) {
			String[] f = line.trim().split(",");
			if (f[0].equals("stock")) {
				Stock s = new Stock();
				s.code = f[1];
				s.name = f[2];
				s.prevClose = s.last = s.high = s.low = cents(f[3]);
				s.depth = Long.parseLong(f[4]);
				s.halted = f[5].equals("1");
				stocks.put(s.code, s);
			} else if (f[0].equals("account")) {
				Account a = new Account();
				a.user = f[1];
				a.pwd = f[2];
				a.gd = new String[] { f[3], f[4] };
				a.bank = f[5];
				a.money = cents(f[6]);
				accounts.put(a.user, a);
				Transfer t = new Transfer();
				t.no = nextNo++;
				t.user = a.user;
				t.time = now("yyyy-MM-dd HH:mm:ss");
				t.bank = a.bank;
				t.amount = a.money;
				transfers.add(t);
			} else if (f[0].equals("holding")) {
				Holding h = new Holding();
				h.shares = Long.parseLong(f[3]);
				h.cost = cents(f[4]);
				accounts.get(f[1]).holdings.put(f[2], h);
			}
		}
	}

	/** Serves the stub on this machine's port 9090. */
	public static HttpServer start(Path data) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 9090), 0);
		server.createContext("/", new BrokerStub(data));
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Paths.get(args.length > 0 ? args[0] : "stubs/broker.txt"));
		System.out.println("broker stub listening on port 9090");
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		Map<String, String> f = new HashMap<>();
		form(ex.getRequestURI().getRawQuery(), f);
		form(new String(ex.getRequestBody().readAllBytes(), UTF_8), f);
		String action = f.getOrDefault("a", "");
		byte[] body = answer(action, f).getBytes(UTF_8);
		ex.getResponseHeaders().set("Content-Type",
				(action.equals("flashhq") ? "text/html" : "text/plain") + "; charset=utf-8");
		ex.sendResponseHeaders(200, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	private static void form(String text, Map<String, String> f) {
		if (text == null)
			return;
		for (String pair : text.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0)
				f.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), UTF_8));
		}
	}

	synchronized String answer(String action, Map<String, String> f) {
		if (action.equals("stockinfo"))
			return quote(f.get("code"));
		if (action.equals("flashhq"))
			return page(f.get("code"));
		Account a = accounts.get(f.get("user"));
		if (action.equals("login")) {
			if (a == null || !a.pwd.equals(f.get("pwd")))
				return "-1,账号或密码错误";
			a.sign = UUID.randomUUID().toString().replace("-", "");
			return "0," + a.sign;
		}
		if (a == null || a.sign == null || !a.sign.equals(f.get("sign")))
			return action.equals("weituo") || action.equals("cancelweituo") || action.equals("xiugaimima")
					? "-9,请重新登录" : "-1";
		switch (action) {
		case "getmymoney":
			return money(a.money - a.frozen);
		case "getcodesellnum":
			Holding h = a.holdings.get(f.get("data"));
			return String.valueOf(h == null ? 0 : h.shares - h.frozen);
		case "weituo":
			return order(a, f);
		case "cancelweituo":
			return cancel(a, f);
		case "xiugaimima":
			if (!a.pwd.equals(f.get("pwd")))
				return "-1,原密码错误";
			a.pwd = f.get("data");
			return "0,密码修改成功";
		case "getUserMoneyStock":
			long value = 0;
			double profit = 0;
			for (Map.Entry<String, Holding> e : a.holdings.entrySet()) {
				long last = stocks.get(e.getKey()).last;
				value += last * e.getValue().shares;
				profit += (last - e.getValue().cost) * e.getValue().shares;
			}
			return money(a.money) + "," + money(a.money - a.frozen) + "," + money(a.frozen) + ","
					+ money(value) + "," + money(a.money + value) + "," + money(Math.round(profit));
		case "getGdUserInfo":
			return a.user + "," + a.gd[0] + ",主,正常|" + a.user + "," + a.gd[1] + ",主,正常";
		default:
			return list(action, a, f.get("datestart"), f.get("datestop"));
		}
	}

	private String order(Account a, Map<String, String> f) {
		Stock s = stocks.get(f.get("code"));
		if (s == null)
			return "-2,证券代码不存在";
		if (s.halted)
			return "-1,该股票停牌";
		long price, qty;
		try {
			price = cents(f.get("price"));
			qty = Long.parseLong(f.get("num"));
		} catch (RuntimeException e) {
			return "-3,委托价格或数量错误";
		}
		if (price < Math.round(s.prevClose * 0.9) || price > Math.round(s.prevClose * 1.1))
			return "-3,委托价格超出涨跌停范围";
		if (qty <= 0)
			return "-4,委托数量错误";
		boolean buy = "1".equals(f.get("type"));
		if (!buy && !"2".equals(f.get("type")))
			return "-5,委托类别错误";
		Holding h = a.holdings.get(s.code);
		if (buy && price * qty > a.money - a.frozen)
			return "-6,可用资金不足";
		if (!buy && (h == null || qty > h.shares - h.frozen))
			return "-7,可卖股份不足";
		Order o = new Order();
		o.no = nextNo++;
		o.user = a.user;
		o.code = s.code;
		o.time = now("yyyy-MM-dd HH:mm:ss");
		o.buy = buy;
		o.price = price;
		o.qty = qty;
		orders.add(o);
		// the best ask is one cent over the last price, the best bid is the last price
		long best = buy ? s.last + 1 : s.last;
		if (buy ? price >= best : price <= best) {
			fill(a, s, o, best);
		} else {
			o.status = "已报";
			if (buy)
				a.frozen += price * qty;
			else
				h.frozen += qty;
		}
		return "0,委托成功";
	}

	private void fill(Account a, Stock s, Order o, long price) {
		Holding h = a.holdings.computeIfAbsent(s.code, c -> new Holding());
		long amount = price * o.qty;
		if (o.buy) {
			h.cost = (h.cost * h.shares + amount) / (h.shares + o.qty);
			h.shares += o.qty;
			a.money -= amount;
		} else {
			h.shares -= o.qty;
			a.money += amount;
			if (h.shares == 0 && h.frozen == 0)
				a.holdings.remove(s.code);
		}
		o.status = "已成";
		o.filled = o.qty;
		o.avg = price;
		s.last = price;
		s.high = Math.max(s.high, price);
		s.low = Math.min(s.low, price);
		s.volume += o.qty;
		s.amount += amount;
	}

	private String cancel(Account a, Map<String, String> f) {
		for (Order o : orders) {
			if (o.user.equals(a.user) && o.status.equals("已报") && o.code.equals(f.get("code"))
					&& o.time.equals(f.get("time")) && String.valueOf(o.qty).equals(f.get("num"))) {
				o.status = "已撤";
				if (o.buy)
					a.frozen -= o.price * o.qty;
				else
					a.holdings.get(o.code).frozen -= o.qty;
				return "0,撤单成功";
			}
		}
		return "-1,该委托不能撤单";
	}

	private String list(String action, Account a, String start, String stop) {
		List<String> rows = new ArrayList<>();
		String today = now("yyyy-MM-dd");
		if (action.equals("lcdetail")) {
			for (Map.Entry<String, Holding> e : a.holdings.entrySet()) {
				Stock s = stocks.get(e.getKey());
				Holding h = e.getValue();
				double profit = (s.last - h.cost) * h.shares;
				rows.add(s.code + "," + s.name + "," + h.shares + "," + (h.shares - h.frozen) + ","
						+ h.frozen + "," + money(Math.round(profit)) + "," + money(Math.round(h.cost)) + ","
						+ String.format(Locale.ROOT, "%.2f", h.cost == 0 ? 0 : (s.last - h.cost) * 100 / h.cost)
						+ "," + money(s.last) + "," + money(s.last * h.shares) + "," + market(s.code) + "," + gd(a, s.code));
			}
		} else if (action.equals("inoutdetail")) {
			for (Transfer t : transfers)
				if (t.user.equals(a.user))
					rows.add(t.time.replace(' ', ',') + "," + t.bank + ",银行转证券,人民币," + money(t.amount)
							+ "," + t.no + ",成功,开户转入");
		} else if (action.equals("moneydetail")) {
			for (Transfer t : transfers)
				if (t.user.equals(a.user) && inRange(t.time.substring(0, 10), start, stop))
					rows.add(t.time.substring(0, 10) + ",银行转存,-,-,转入,0,0.00," + money(t.amount) + ","
							+ money(t.amount) + ",-,-");
		}
		for (Order o : orders) {
			if (!o.user.equals(a.user))
				continue;
			String name = stocks.get(o.code).name;
			String date = o.time.substring(0, 10);
			long amount = o.avg * o.filled;
			String side = o.buy ? "买入" : "卖出";
			if (action.equals("weituodetail") && date.equals(today)) {
				rows.add(o.code + "," + name + "," + o.qty + "," + o.filled + "," + money(o.price) + ","
						+ money(o.avg) + "," + o.no + "," + o.time + "," + o.status + "," + market(o.code) + ","
						+ gd(a, o.code));
			} else if (!o.status.equals("已成") || !inRange(date, start, stop)) {
				continue;
			} else if (action.equals("tradedetail")) {
				rows.add(date + "," + o.time.substring(11) + "," + o.code + "," + name + "," + side + ","
						+ money(o.avg) + "," + o.filled + "," + money(amount) + "," + gd(a, o.code) + ","
						+ market(o.code));
			} else if (action.equals("jiaogedan")) {
				rows.add(date + "," + o.code + "," + name + ",证券" + side + "," + o.filled + "," + money(o.avg)
						+ "," + money(amount) + "," + money(o.buy ? -amount : amount)
						+ ",0.00,0.00,0.00,成交," + o.no + ",0.00," + gd(a, o.code));
			} else if (action.equals("moneydetail")) {
				rows.add(date + ",证券" + side + "," + o.code + "," + name + "," + side + "," + o.filled + ","
						+ money(o.avg) + "," + money(amount) + "," + money(o.buy ? -amount : amount) + ","
						+ gd(a, o.code) + "," + market(o.code));
			}
		}
		return rows.isEmpty() ? "-1" : String.join("|", rows);
	}

	private String quote(String code) {
		Stock s = stocks.get(code);
		if (s == null)
			return "hq_str_sh" + code + "=\"";
		StringBuilder q = new StringBuilder("hq_str_sh" + code + "=\"" + s.name);
		long bid = s.last, ask = s.last + 1;
		for (long v : new long[] { s.prevClose, s.prevClose, s.last, s.high, s.low, bid, ask })
			q.append(',').append(money(v));
		q.append(',').append(s.volume).append(',').append(money(s.amount));
		for (int k = 0; k < 5; k++)
			q.append(',').append(s.depth + waiting(code, true, bid - k)).append(',').append(money(bid - k));
		for (int k = 0; k < 5; k++)
			q.append(',').append(s.depth + waiting(code, false, ask + k)).append(',').append(money(ask + k));
		return q.append(',').append(now("yyyy-MM-dd")).append(',').append(now("HH:mm:ss")).toString();
	}

	/** Shares of the waiting orders on one side at one price: they stand in the book. */
	private long waiting(String code, boolean buy, long price) {
		long qty = 0;
		for (Order o : orders)
			if (o.status.equals("已报") && o.code.equals(code) && o.buy == buy && o.price == price)
				qty += o.qty;
		return qty;
	}

	private String page(String code) {
		Stock s = stocks.get(code);
		if (s == null)
			return "<html><body><p>无此证券</p></body></html>";
		return "<html><head><meta charset=\"utf-8\"><title>" + s.name + "</title></head><body><h3>" + s.name
				+ " " + s.code + "</h3><p>最新 " + money(s.last) + " 昨收 " + money(s.prevClose) + " 最高 "
				+ money(s.high) + " 最低 " + money(s.low) + "</p><p>成交量 " + s.volume + " 成交额 "
				+ money(s.amount) + "</p></body></html>";
	}

	private static String gd(Account a, String code) {
		return code.startsWith("6") ? a.gd[0] : a.gd[1];
	}

	private static String market(String code) {
		return code.startsWith("6") ? "上海" : "深圳";
	}

	private static boolean inRange(String date, String start, String stop) {
		return start != null && stop != null && date.compareTo(start) >= 0 && date.compareTo(stop) <= 0;
	}

	private static long cents(String value) {
		return Math.round(Double.parseDouble(value) * 100);
	}

	private static String money(long cents) {
		return String.format(Locale.ROOT, "%.2f", cents / 100.0);
	}

	private static String now(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}
}
