/*
 * Stand-in for the app's backend servers, run on this machine (localhost only):
 * - the REST API of de.oblefen.net.common.data.remote.BangService (base URL endpoint_host + endpoint_suffix),
 * - the chart data and pages fetched from absolute URLs the JSON carries (ChartService, StringService),
 * - the website that the definitions' WebsiteLink names (news and instrument pages outside the API prefix),
 * - the socket.io realtime quote server of SocketManager (QuotePushServer, on the port the definitions give).
 * Answers are computed from the shipped data set (data.json beside this file) and from what clients sent.
 *
 * Start: java standin.backend.StandInBackend [port]  (default port: system property standin.port or 8089; the
 * socket.io port is standin.socketPort or port + 1; the path prefix of the API is standin.prefix, default "api" as in endpoint_suffix).
 * Tests: StandInBackend b = StandInBackend.start(port); ... b.stop();
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import static standin.backend.MarketData.str;

public class StandInBackend {
	private static final int PAGE_SIZE = 20;
	private static final int LIMITS_MAX_COUNT = 20;

	private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
	private final int port;
	private final int socketPort;
	private final String prefix;
	private final MarketData market;
	private final ContentData content;
	private final AccountStore accounts;
	private HttpServer http;
	private QuotePushServer push;
	/** What endpoint_maintenance_config answers: no maintenance until a test sets one. */
	private volatile JsonObject maintenance = JsonParser.parseString("{\"complete\":false,\"login\":false,\"readOnly\":false}").getAsJsonObject();
	/** How long each answer is held back, as on a slow network: not at all until a test sets it. */
	private volatile long delayMillis;

	StandInBackend(int port, int socketPort) throws IOException {
		this.port = port;
		this.socketPort = socketPort;
		String p = System.getProperty("standin.prefix", "api");
		this.prefix = p.replaceAll("^/+|/+$", "");
		String baseUrl = "http://localhost:" + port + "/" + (prefix.isEmpty() ? "" : prefix + "/");
		// the website (WebsiteLink), served by this server outside the API prefix under a name of its own
		String siteUrl = "http://" + System.getProperty("standin.siteHost", "www.standin.localhost") + ":" + port + "/";
		JsonObject data;
		try (Reader r = new InputStreamReader(openData(), StandardCharsets.UTF_8)) {
			data = JsonParser.parseReader(r).getAsJsonObject();
		}
		market = new MarketData(data, baseUrl, siteUrl);
		content = new ContentData(market, baseUrl);
		accounts = new AccountStore(market, LIMITS_MAX_COUNT);
	}

	/** The data set: a class-path resource beside this class, else the file in the source tree (or -Dstandin.data). */
	private static InputStream openData() throws IOException {
		InputStream in = StandInBackend.class.getResourceAsStream("data.json");
		if (in != null) {
			return in;
		}
		File f = new File(System.getProperty("standin.data", "stubs/backend/standin/backend/data.json"));
		return Files.newInputStream(f.toPath());
	}

	public static StandInBackend start(int port) throws IOException {
		StandInBackend b = new StandInBackend(port, Integer.getInteger("standin.socketPort", port + 1));
		b.http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		b.http.createContext("/", b::handle);
		b.http.setExecutor(Executors.newFixedThreadPool(8, r -> {
			Thread t = new Thread(r, "standin-http");
			t.setDaemon(true);
			return t;
		}));
		b.http.start();
		try {
			b.push = new QuotePushServer(b.market, b.socketPort);
			b.push.start();
		} catch (Exception e) {
			// netty reports a taken port as an undeclared BindException
			b.stop();
			throw new IOException("socket.io port " + b.socketPort + ": " + e, e);
		}
		return b;
	}

	public void stop() {
		if (push != null) {
			push.stop();
		}
		if (http != null) {
			http.stop(0);
		}
	}

	public int getPort() {
		return port;
	}

	/** The maintenance config (keys complete, login, readOnly, title, message) served from now on. */
	public void setMaintenance(JsonObject config) {
		maintenance = config;
	}

	/** Holds each answer back by this many milliseconds from now on. */
	public void setDelay(long millis) {
		delayMillis = millis;
	}

	/** Takes the connected apps, such as those of tests that have ended, out of their quote rooms. */
	public void leaveAllQuoteRooms() {
		if (push != null) {
			push.leaveAllRooms();
		}
	}

	/** While held, the quote server pushes the prices without moving them. */
	public void holdPrices(boolean held) {
		if (push != null) {
			push.holdPrices(held);
		}
	}

	public int getSocketPort() {
		return socketPort;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 8089);
		StandInBackend b = start(port);
		System.out.println("Stand-in backend on http://localhost:" + port + "/ (socket.io on port " + b.socketPort + ")");
	}

	// ---- HTTP ----

	private static final class HttpError extends RuntimeException {
		final int status;

		HttpError(int status, String message) {
			super(message);
			this.status = status;
		}
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				String k = eq < 0 ? pair : pair.substring(0, eq);
				String v = eq < 0 ? "" : pair.substring(eq + 1);
				q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
			}
		}
		return q;
	}

	private static Integer intParam(Map<String, String> q, String key) {
		String v = q.get(key);
		if (v == null || v.isEmpty() || v.equals("null")) {
			return null;
		}
		try {
			return Integer.parseInt(v);
		} catch (NumberFormatException e) {
			throw new HttpError(400, key + " is no number: " + v);
		}
	}

	private static int intSegment(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			throw new HttpError(400, "no number: " + s);
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		java.util.concurrent.locks.LockSupport.parkNanos(delayMillis * 1_000_000);
		int status = 200;
		Object body;
		try {
			List<String> path = new ArrayList<>();
			for (String s : ex.getRequestURI().getRawPath().split("/")) {
				if (!s.isEmpty()) {
					path.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
				}
			}
			boolean api = true;
			if (!prefix.isEmpty()) {
				List<String> prefixPath = List.of(prefix.split("/"));
				api = path.size() >= prefixPath.size() && path.subList(0, prefixPath.size()).equals(prefixPath);
				if (api) {
					path.subList(0, prefixPath.size()).clear();
				}
			}
			String requestBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			body = api ? route(ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()), requestBody, ex) : site(path);
			if (body instanceof AccountStore.Reply) {
				status = ((AccountStore.Reply) body).status;
				body = ((AccountStore.Reply) body).body;
			}
			if (body == null) {
				throw new HttpError(404, "not found: " + ex.getRequestURI().getPath());
			}
		} catch (HttpError e) {
			status = e.status;
			body = AccountStore.error(e.status, e.getMessage()).body;
		} catch (IllegalArgumentException | IllegalStateException | ClassCastException | NullPointerException e) {
			status = 400;
			body = AccountStore.error(400, "bad request: " + e.getMessage()).body;
		}
		byte[] bytes;
		String type;
		if (body instanceof byte[]) {
			bytes = (byte[]) body;
			type = "image/png";
		} else if (body instanceof String) {
			bytes = ((String) body).getBytes(StandardCharsets.UTF_8);
			type = "text/html; charset=utf-8";
		} else {
			bytes = gson.toJson((JsonElement) body).getBytes(StandardCharsets.UTF_8);
			type = "application/json; charset=utf-8";
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	private JsonObject instrumentOf(String route, String identifier, boolean isIsin) {
		Integer type = market.routes.get(route.toLowerCase(Locale.ROOT));
		if (type == null) {
			throw new HttpError(404, "unknown route " + route);
		}
		JsonObject i = market.find(type, identifier, isIsin);
		if (i == null) {
			throw new HttpError(404, "no instrument " + identifier + " under " + route);
		}
		return i;
	}

	private Object route(String method, List<String> p, Map<String, String> q, String body, HttpExchange ex) {
		String first = p.isEmpty() ? "" : p.get(0).toLowerCase(Locale.ROOT);
		int n = p.size();
		String token = ex.getRequestHeaders().getFirst("x-depot-token-auth-token");
		String mail = ex.getRequestHeaders().getFirst("x-depot-token-auth-mail");
		switch (method) {
			case "POST":
				if (first.equals("portfolio") && n == 2 && p.get(1).equals("exchanges")) {
					return accounts.exchanges(json(body));
				}
				if (first.equals("portfolio") && n == 5) {
					return accounts.order(p.get(1), intSegment(p.get(2)), intSegment(p.get(3)), intSegment(p.get(4)), json(body));
				}
				if ((first.equals("charts") || first.equals("pinboard")) && n == 1) {
					return instrumentsOfBody(json(body), first.equals("charts"));
				}
				if (first.equals("register") && n == 1) {
					return accounts.registerWebUser(json(body));
				}
				if (first.equals("login") && n == 2 && p.get(1).equals("login")) {
					Map<String, String> form = query(body);
					return accounts.loginWebUser(form.get("eMail"), form.get("password"));
				}
				if (first.equals("limits") && n == 1) {
					return accounts.saveLimit(token, mail, json(body), false);
				}
				return null;
			case "PUT":
				return first.equals("limits") && n == 1 ? accounts.saveLimit(token, mail, json(body), true) : null;
			case "DELETE":
				if (first.equals("limits") && n == 4 && p.get(1).equals("byId")) {
					return accounts.deleteLimits(token, mail, p.get(2), List.of(p.get(3)), null);
				}
				if (first.equals("limits") && n == 3 && p.get(1).equals("byId")) {
					List<String> ids = new ArrayList<>();
					for (JsonElement e : JsonParser.parseString(body).getAsJsonArray()) {
						ids.add(e.getAsString());
					}
					return accounts.deleteLimits(token, mail, p.get(2), ids, null);
				}
				if (first.equals("limits") && n == 4 && p.get(1).equals("byOwner")) {
					return accounts.deleteLimits(token, mail, p.get(2), null, intSegment(p.get(3)));
				}
				return null;
			case "GET":
				return get(first, p, q, token, mail, ex);
			default:
				throw new HttpError(405, "method " + method);
		}
	}

	private static JsonObject json(String body) {
		if (body == null || body.isEmpty()) {
			throw new HttpError(400, "body missing");
		}
		return JsonParser.parseString(body).getAsJsonObject();
	}

	private Object get(String first, List<String> p, Map<String, String> q, String token, String mail, HttpExchange ex) {
		int n = p.size();
		switch (first) {
			case "maintenance":
				return maintenance;
			case "definitions":
				return content.definitions("localhost", socketPort, LIMITS_MAX_COUNT);
			case "home":
				if (n == 1) {
					return content.home();
				}
				return instrumentRoute(p, q);
			case "marketoverview": {
				JsonObject o = MarketData.instrumentGroup("marketoverview", 0);
				o.add("InstrumentGroups", market.overviewGroups(q.get("qualified")));
				return o;
			}
			case "search": {
				String term = q.get("term");
				if (term == null || term.trim().length() < 2) {
					throw new HttpError(400, "term needs at least 2 characters");
				}
				JsonObject o = new JsonObject();
				o.addProperty("Term", term);
				o.add("Results", market.search(term));
				return o;
			}
			case "news":
				if (n == 1) {
					return content.newsList(content.categories(q.get("id")), q.get("offset"), intParam(q, "limit"),
							intParam(q, "category"), Boolean.parseBoolean(q.get("hasTeaser")), Boolean.parseBoolean(q.get("multipleRanks")));
				}
				if (p.get(1).equals("hotstuff")) {
					return content.newsList(nw -> nw.get("rank").getAsInt() <= 5, null, intParam(q, "limit"), null, true, true);
				}
				if (p.get(1).equals("recommendations")) {
					return content.newsList(nw -> !str(nw, "teaser").isEmpty(), null, 5, null, true, false);
				}
				return content.singleNews(p.get(1), ex.getRequestHeaders().getFirst("x-deniedCmpVendorIds"));
			case "toprankings":
				if (q.containsKey("id")) {
					return content.topRanking(intParam(q, "id"));
				}
				Integer offset = intParam(q, "offset");
				return content.topRankings(offset == null ? 0 : offset, PAGE_SIZE);
			case "analyses":
				if (n == 2) {
					return content.analysisById(intSegment(p.get(1)));
				}
				Integer limit = intParam(q, "limit");
				return content.analysisList(intParam(q, "qualified"), q.get("offset"), limit == null ? PAGE_SIZE : limit);
			case "register":
				return n == 2 ? accounts.appUser(p.get(1)) : null;
			case "portfolio":
				if (n == 2 && p.get(1).equals("overview")) {
					return accounts.overview(q.get("webMail"), q.get("webToken"), q.get("anonymousToken"));
				}
				return n == 4 ? accounts.detail(p.get(1), intSegment(p.get(2)), intSegment(p.get(3)), q.get("webMail"),
						q.get("token"), q.get("hash")) : null;
			case "limits":
				if (n == 2 && p.get(1).equals("arbitrages")) {
					return accounts.limitArbitrages(token, mail, q.get("isin"));
				}
				return n == 2 && p.get(1).equals("byOwner") ? accounts.limitsByOwner(token, mail, q.get("provider"), q.get("id")) : null;
			case "chartdata": {
				if (n != 4) {
					return null;
				}
				JsonObject i = market.instruments.get(intSegment(p.get(1)));
				int period = List.of(MarketData.PERIODS).indexOf(p.get(3));
				if (i == null || period < 0) {
					throw new HttpError(404, "no chart " + String.join("/", p));
				}
				return market.chart(i, period, p.get(2).matches("\\d+") ? Integer.parseInt(p.get(2)) : 0);
			}
			case "images":
				return image(String.join("/", p));
			case "pages":
				return n == 2 ? page(p.get(1), q) : null;
			default:
				return instrumentRoute(p, q);
		}
	}

	private Object instrumentRoute(List<String> p, Map<String, String> q) {
		int n = p.size();
		String route = p.get(0).toLowerCase(Locale.ROOT);
		if (n == 2 && p.get(1).equals("news")) {
			return content.newsList(content.resort(route), q.get("offset"), intParam(q, "limit"), intParam(q, "category"),
					Boolean.parseBoolean(q.get("hasTeaser")), Boolean.parseBoolean(q.get("multipleRanks")));
		}
		if (route.equals("exchangerates") && n == 2 && p.get(1).equals("cryptos")) {
			return market.list(4, "crypto", null, null);
		}
		if (route.equals("indices") && n == 3 && p.get(2).equals("list")) {
			Integer page = intParam(q, "offset");
			return market.members(instrumentOf(route, p.get(1), false), page == null ? 0 : page, PAGE_SIZE);
		}
		Integer type = market.routes.get(route);
		if (type == null) {
			return null;
		}
		if (n == 1) {
			return market.list(type, q.get("qualified"), intParam(q, "id"), intParam(q, "period"));
		}
		if (n == 3 && p.get(2).equals("videos")) {
			// an unknown instrument id (the app asks shares/1/videos) lists all videos
			JsonObject i = market.find(type, p.get(1), false);
			Integer limit = intParam(q, "limit");
			return content.videos(i, q.get("isin"), limit == null ? PAGE_SIZE : limit, q.get("offset"));
		}
		JsonObject i = instrumentOf(route, p.get(1), Boolean.parseBoolean(q.get("isIsin")));
		if (n == 2) {
			JsonObject d = market.detail(i);
			if (MarketData.type(i) == 1) {
				// the analysts' tab reads the recommendation and price target summaries from the detail
				d.getAsJsonArray("Facts").addAll(content.estimates(i).getAsJsonArray("Facts"));
			}
			return d;
		}
		if (n != 3) {
			return null;
		}
		Integer offset = intParam(q, "offset");
		int from = offset == null ? 0 : offset;
		switch (p.get(2)) {
			case "balances":
				return market.balances(i);
			case "signals":
				return content.signals(i, from, PAGE_SIZE);
			case "arbitrages":
				return market.instrument(i, market.arbitrageFacts(i), market.arbitrageRows(i));
			case "estimates":
				return market.estimates(i);
			case "objectives":
				return content.objectives(i, from, PAGE_SIZE);
			case "news":
				return content.newsList(content.aboutInstrument(i), q.get("offset"), intParam(q, "limit"), null, false, true);
			default:
				JsonObject page = market.dataPage(i, p.get(2));
				if (page == null && MarketData.inArray(i, "exchanges", p.get(2))) {
					JsonObject d = market.detail(i);
					JsonObject b = d.getAsJsonObject("BaseData");
					b.addProperty("Exchange", p.get(2));
					b.addProperty("Bid", market.exchangePrice(i, p.get(2)));
					return d;
				}
				return page;
		}
	}

	/** charts / pinboard: the instruments the body names, as list rows; charts with a period (Period 0 is none) keeps only its chart URL. */
	private JsonObject instrumentsOfBody(JsonObject body, boolean charts) {
		JsonObject out = body.deepCopy();
		JsonArray groups = new JsonArray();
		int period = body.has("Period") ? body.get("Period").getAsInt() : -1;
		for (JsonElement g : body.has("InstrumentGroups") ? body.getAsJsonArray("InstrumentGroups") : new JsonArray()) {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonElement e : g.getAsJsonObject().getAsJsonArray("Instruments")) {
				JsonObject b = e.getAsJsonObject().getAsJsonObject("BaseData");
				JsonObject i = market.instruments.get(b.get("ID").getAsInt());
				if (i == null) {
					continue;
				}
				JsonObject row = market.listEntry(i, null);
				if (charts && period > 0 && period < MarketData.PERIODS.length) {
					JsonArray urls = new JsonArray();
					JsonObject u = new JsonObject();
					u.addProperty("Period", period);
					u.addProperty("Url", market.chartUrl(i, period));
					urls.add(u);
					row.getAsJsonObject("BaseData").add("ChartUrls", urls);
				}
				rows.add(row);
			}
			groups.add(MarketData.group(str(g.getAsJsonObject(), "Name"), rows));
		}
		if (groups.size() == 0 && charts) {
			groups.add(MarketData.group("Indizes", market.entries(market.ofType(2), null)));
		}
		out.add("InstrumentGroups", groups);
		return out;
	}

	/** Pages fetched by URL (StringService, snapshot link): an issuer's products, an instrument snapshot. */
	private String page(String name, Map<String, String> q) {
		StringBuilder html = new StringBuilder("<html><body>");
		if (name.equals("issuer")) {
			String issuer = q.getOrDefault("name", "");
			html.append("<h1>").append(issuer).append("</h1><ul>");
			for (JsonObject i : market.instruments.values()) {
				if (str(i, "issuer").equalsIgnoreCase(issuer) || issuer.isEmpty() && MarketData.type(i) == 7) {
					html.append("<li><a href=\"navigatedetail://").append(detailPage(MarketData.type(i))).append("?id=")
							.append(MarketData.id(i)).append("\">").append(str(i, "name")).append("</a> ")
							.append(Json.number(market.price(i), MarketData.decimals(i))).append("</li>");
				}
			}
			html.append("</ul>");
		} else if (name.equals("snapshot")) {
			JsonObject i = market.find(q.getOrDefault("isin", ""));
			if (i == null) {
				throw new HttpError(404, "unknown ISIN");
			}
			html.append("<h1>").append(str(i, "name")).append("</h1><p>").append(Json.number(market.price(i), MarketData.decimals(i)))
					.append(' ').append(str(i, "currency")).append(" (").append(Json.percent(market.percent(i))).append(")</p>");
		} else {
			return null;
		}
		return html.append("</body></html>").toString();
	}

	/** The website outside the API prefix: start page, news index and articles, instrument lists and pages. */
	private String site(List<String> p) {
		StringBuilder html = new StringBuilder("<html><body>");
		String first = p.isEmpty() ? "" : p.get(0).toLowerCase(Locale.ROOT);
		String last = p.isEmpty() ? "" : p.get(p.size() - 1).toLowerCase(Locale.ROOT);
		int type = 0;
		for (String t : market.data.getAsJsonObject("webPaths").keySet()) {
			if (market.webPath(Integer.parseInt(t)).equals(first)) {
				type = Integer.parseInt(t);
			}
		}
		if (p.isEmpty()) {
			html.append("<h1>Stand-in</h1><ul><li><a href=\"/news/\">News</a></li>");
			market.data.getAsJsonObject("webPaths").entrySet().forEach(e -> html.append("<li><a href=\"/")
					.append(e.getValue().getAsString()).append("/\">")
					.append(str(market.data.getAsJsonObject("typeNames"), e.getKey())).append("</a></li>"));
			html.append("</ul>");
		} else if (first.equals("news") && p.size() == 1) {
			html.append("<h1>News</h1><ul>");
			for (JsonElement e : market.data.getAsJsonArray("news")) {
				html.append("<li><a href=\"").append(content.newsUrl(e.getAsJsonObject())).append("\">")
						.append(str(e.getAsJsonObject(), "headline")).append("</a></li>");
			}
			html.append("</ul>");
		} else if (first.equals("news")) {
			JsonObject news = content.singleNews(last.substring(last.lastIndexOf('-') + 1), null);
			if (news == null) {
				throw new HttpError(404, "no news " + last);
			}
			JsonObject n = news.getAsJsonObject("News");
			html.append("<h1>").append(str(n, "Headline")).append("</h1>").append(str(n, "Text"));
		} else if (type != 0 && p.size() == 1) {
			html.append("<h1>").append(str(market.data.getAsJsonObject("typeNames"), String.valueOf(type))).append("</h1><ul>");
			for (JsonObject i : market.ofType(type)) {
				html.append("<li><a href=\"").append(market.webUrl(i)).append("\">").append(str(i, "name")).append("</a></li>");
			}
			html.append("</ul>");
		} else if (type != 0) {
			JsonObject i = market.find(type, type == 1 ? last.replaceAll("-aktie$", "") : last, false);
			if (i == null) {
				throw new HttpError(404, "no instrument " + last);
			}
			html.append("<h1>").append(str(i, "name")).append("</h1><p>ISIN ").append(str(i, "isin")).append("</p><p>")
					.append(Json.number(market.price(i), MarketData.decimals(i))).append(' ').append(str(i, "currency"))
					.append(" (").append(Json.percent(market.percent(i))).append(")</p>");
		} else {
			return null;
		}
		return html.append("</body></html>").toString();
	}

	private String detailPage(int type) {
		String route = market.route(type);
		for (String name : new String[]{"Shares", "Indices", "Commodities", "ExchangeRates", "Funds", "ETFs", "Derivatives", "Bonds", "InterestRates"}) {
			if (name.equalsIgnoreCase(route)) {
				return name + "Detail";
			}
		}
		return route + "Detail";
	}

	/** A small generated PNG (news, video and ranking images), its colour from the path. */
	private static byte[] image(String path) {
		BufferedImage img = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
		Color c = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 36; y++) {
				img.setRGB(x, y, (x + y) % 16 < 8 ? c.getRGB() : c.darker().getRGB());
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "png", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}
}
