/*
 * Stand-in for the account side of the app's backend (BangService: web and app user registration and login,
 * portfolio overview/detail/exchanges/orders, price limits). Everything clients send is kept in memory.
 * E-mail and password arrive encrypted by the app and are kept and compared as the opaque strings they are.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static standin.backend.MarketData.str;

/**
 * Keeps users, their two initial depots (depot and watchlist), the positions in them and price
 * limits in lists and a map owned by one instance, with a single counter handing out the ids of
 * users, depots and positions alike. Registration and login create or find users and issue random
 * UUID tokens. Later calls first resolve the caller through caller or byToken (web user by e-mail
 * and token, else app user by token or hash) and only then read or change that user's depots or
 * limits. Depot values, position figures and limit hits are computed on each call from MarketData
 * prices. Each answer is a Reply pairing an HTTP status with a JSON body, errors carrying just a
 * Message. All entry points but exchanges and limitArbitrages are synchronized on the store;
 * limitArbitrages locks only its caller check.
 */
class AccountStore {
	/** An answer with its HTTP status. */
	static final class Reply {
		final int status;
		final JsonElement body;

		Reply(int status, JsonElement body) {
			this.status = status;
			this.body = body;
		}
	}

	static final class User {
		int id;
		boolean anonymous;
		String email, password, token, hash;
		final List<Depot> depots = new ArrayList<>();
	}

	static final class Depot {
		int id, type;
		String name;
		User owner;
		final List<Position> positions = new ArrayList<>();
	}

	static final class Position {
		int id;
		JsonObject instrument;
		String exchange;
		double amount, buyingPrice;
		Date buyingDate;
	}

	private final MarketData market;
	private final int limitsMaxCount;
	private final List<User> users = new ArrayList<>();
	private final Map<String, JsonObject> limits = new LinkedHashMap<>();
	private int nextId = 1;

	AccountStore(MarketData market, int limitsMaxCount) {
		this.market = market;
		this.limitsMaxCount = limitsMaxCount;
	}

	static Reply error(int status, String message) {
		JsonObject o = new JsonObject();
		o.addProperty("Message", message);
		return new Reply(status, o);
	}

	private static String clean(String s) {
		return s == null ? "" : s.replaceAll("\\s", "");
	}

	// ---- users ----

	private User newUser(boolean anonymous) {
		User u = new User();
		u.id = nextId++;
		u.anonymous = anonymous;
		String prefix = anonymous ? "App-" : "";
		u.depots.add(depot(u, prefix + "Depot", anonymous ? 3 : 1));
		u.depots.add(depot(u, prefix + "Watchlist", anonymous ? 4 : 2));
		users.add(u);
		return u;
	}

	private Depot depot(User u, String name, int type) {
		Depot d = new Depot();
		d.id = nextId++;
		d.name = name;
		d.type = type;
		d.owner = u;
		return d;
	}

	private JsonObject userJson(User u, String message) {
		JsonObject o = new JsonObject();
		Date now = new Date();
		o.addProperty("UserID", u.id);
		o.addProperty("IsAnonymous", u.anonymous);
		o.addProperty("Type", u.anonymous ? 0 : 1);
		o.addProperty("Date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(now));
		o.addProperty("DateRaw", Json.date(now));
		if (u.anonymous) {
			o.addProperty("Hash", u.hash);
			o.addProperty("AnonymousToken", u.token);
		} else {
			o.addProperty("EMail", u.email);
			o.addProperty("Password", u.password);
			o.addProperty("Token", u.token);
		}
		if (message != null) {
			o.addProperty("Message", message);
		}
		return o;
	}

	synchronized Reply registerWebUser(JsonObject body) {
		String email = clean(str(body, "EMail")), password = clean(str(body, "Password"));
		if (email.isEmpty() || password.isEmpty()) {
			return error(400, "E-Mail und Passwort sind erforderlich");
		}
		for (User u : users) {
			if (!u.anonymous && email.equals(u.email)) {
				return error(409, "Diese E-Mail-Adresse ist bereits registriert");
			}
		}
		User u = newUser(false);
		u.email = email;
		u.password = password;
		u.token = UUID.randomUUID().toString();
		return new Reply(200, userJson(u, "Bitte bestätigen Sie Ihre E-Mail-Adresse"));
	}

	synchronized Reply loginWebUser(String email, String password) {
		for (User u : users) {
			if (!u.anonymous && clean(email).equals(u.email)) {
				if (!clean(password).equals(u.password)) {
					break;
				}
				u.token = UUID.randomUUID().toString();
				return new Reply(200, userJson(u, null));
			}
		}
		return error(401, "E-Mail oder Passwort falsch");
	}

	/** register/{hash}: registers the app user of that hash, or logs it in again. */
	synchronized Reply appUser(String hash) {
		if (clean(hash).length() < 8) {
			return error(400, "Ungültiger Hash");
		}
		for (User u : users) {
			if (u.anonymous && hash.equals(u.hash)) {
				return new Reply(200, userJson(u, null));
			}
		}
		User u = newUser(true);
		u.hash = hash;
		u.token = UUID.randomUUID().toString();
		return new Reply(200, userJson(u, null));
	}

	private User webUser(String email, String token) {
		for (User u : users) {
			if (!u.anonymous && clean(email).equals(u.email) && token != null && token.equals(u.token)) {
				return u;
			}
		}
		return null;
	}

	private User byToken(String token) {
		for (User u : users) {
			if (token != null && !token.isEmpty() && (token.equals(u.token) || token.equals(u.hash))) {
				return u;
			}
		}
		return null;
	}

	/** The user that headers or parameters name: web user by e-mail and token, else app user by token or hash. */
	private User caller(String email, String token, String hash) {
		User u = email != null && !email.isEmpty() ? webUser(email, token) : null;
		if (u == null) {
			u = byToken(token);
		}
		if (u == null) {
			u = byToken(hash);
		}
		return u;
	}

	// ---- portfolio ----

	synchronized Reply overview(String webMail, String webToken, String anonymousToken) {
		List<User> callers = new ArrayList<>();
		User web = webMail != null && !webMail.isEmpty() ? webUser(webMail, webToken) : null;
		User app = byToken(anonymousToken);
		if (web != null) {
			callers.add(web);
		}
		if (app != null && app != web) {
			callers.add(app);
		}
		if (callers.isEmpty()) {
			return error(401, "Nicht angemeldet");
		}
		JsonArray depots = new JsonArray();
		for (User u : callers) {
			for (Depot d : u.depots) {
				depots.add(depotJson(d));
			}
		}
		JsonObject o = new JsonObject();
		o.add("Depots", depots);
		o.addProperty("WithCalculation", true);
		return new Reply(200, o);
	}

	private Depot findDepot(User u, int depotId) {
		for (Depot d : u.depots) {
			if (d.id == depotId) {
				return d;
			}
		}
		return null;
	}

	private JsonObject depotJson(Depot d) {
		double value = 0, cost = 0, today = 0;
		int up = 0, down = 0, flat = 0;
		for (Position p : d.positions) {
			double q = market.exchangePrice(p.instrument, p.exchange);
			value += q * p.amount;
			cost += p.buyingPrice * p.amount;
			today += (q - market.prev(p.instrument)) * p.amount;
			double change = market.percent(p.instrument);
			if (change > 0) {
				up++;
			} else if (change < 0) {
				down++;
			} else {
				flat++;
			}
		}
		JsonObject o = new JsonObject();
		o.addProperty("ID", d.id);
		o.addProperty("Name", d.name);
		o.addProperty("Type", d.type);
		o.addProperty("ProductsPositive", up);
		o.addProperty("ProductsNegative", down);
		o.addProperty("ProductsNeutral", flat);
		o.addProperty("AllValue", MarketData.round(value, 2));
		o.addProperty("BuyingPrice", MarketData.round(cost, 2));
		o.addProperty("AllAbsolute", MarketData.round(value - cost, 2));
		o.addProperty("AllPercent", cost > 0 ? MarketData.round((value / cost - 1) * 100, 2) : 0);
		o.addProperty("TodayAbsolute", MarketData.round(today, 2));
		o.addProperty("TodayPercent", value - today > 0 ? MarketData.round(today / (value - today) * 100, 2) : 0);
		o.addProperty("DepotCurrency", "EUR");
		return o;
	}

	/** App instrument type to the depot's type code (1 share, 2 fund, 3 derivative, 6 ETF, 7 bond; 0 other). */
	static int depotType(int instrumentType) {
		switch (instrumentType) {
			case 1: return 1;
			case 5: return 2;
			case 7: return 3;
			case 6: case 10: return 6;
			case 8: return 7;
			default: return 0;
		}
	}

	private JsonObject positionJson(Depot d, Position p) {
		JsonObject i = p.instrument;
		double q = market.exchangePrice(i, p.exchange), prev = market.prev(i);
		JsonObject o = new JsonObject();
		o.addProperty("ID", MarketData.id(i));
		o.addProperty("DepotInstrumentID", p.id);
		o.addProperty("depotId", d.id);
		o.addProperty("Name", str(i, "name"));
		o.addProperty("ISIN", str(i, "isin"));
		o.addProperty("WKN", str(i, "wkn"));
		o.addProperty("Type", depotType(MarketData.type(i)));
		o.addProperty("Quote", q);
		o.addProperty("PreviousDayQuote", prev);
		o.addProperty("BuyingPrice", p.buyingPrice);
		o.addProperty("BuyingPriceOriginal", p.buyingPrice);
		o.addProperty("Amount", Json.number(p.amount, p.amount == Math.rint(p.amount) ? 0 : 3));
		o.addProperty("AmountRaw", p.amount);
		o.addProperty("Worth", MarketData.round(q * p.amount, 2));
		o.addProperty("WorthToday", MarketData.round((q - prev) * p.amount, 2));
		o.addProperty("WorthAll", MarketData.round((q - p.buyingPrice) * p.amount, 2));
		o.addProperty("TodayAbsolute", MarketData.round(q - prev, 4));
		o.addProperty("TodayPercent", MarketData.round((q / prev - 1) * 100, 2));
		o.addProperty("AllAbsolute", MarketData.round((q - p.buyingPrice) * p.amount, 2));
		o.addProperty("AllPercent", p.buyingPrice > 0 ? MarketData.round((q / p.buyingPrice - 1) * 100, 2) : 0);
		o.addProperty("BuyingDate", new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY).format(p.buyingDate));
		o.addProperty("BuyingDateRaw", Json.date(p.buyingDate));
		o.addProperty("ExchangeSymbol", p.exchange);
		o.addProperty("Currency", str(i, "currency"));
		o.addProperty("PushIdentifier", MarketData.pushId(i));
		o.addProperty("DerivativeTypeId", (int) MarketData.num(i, "derivativeType"));
		o.addProperty("FundTypeID", (int) MarketData.num(i, "fundType"));
		o.addProperty("LimitsEnabled", true);
		o.addProperty("NotificationsEnabled", MarketData.type(i) == 1);
		o.addProperty("Inactive", false);
		return o;
	}

	synchronized Reply detail(String depotOrWatchlist, int depotId, int depotType, String webMail, String token, String hash) {
		User u = caller(webMail, token, hash);
		if (u == null) {
			return error(401, "Nicht angemeldet");
		}
		Depot d = findDepot(u, depotId);
		if (d == null || d.type != depotType || isWatchlist(d) != "watchlist".equalsIgnoreCase(depotOrWatchlist)) {
			return error(404, "Depot nicht gefunden");
		}
		Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
		for (Position p : d.positions) {
			String name = str(market.data.getAsJsonObject("typeNames"), String.valueOf(MarketData.type(p.instrument)));
			groups.computeIfAbsent(name, k -> new ArrayList<>()).add(positionJson(d, p));
		}
		JsonArray list = new JsonArray();
		groups.forEach((name, rows) -> {
			JsonObject g = new JsonObject();
			g.addProperty("Name", name);
			JsonArray a = new JsonArray();
			rows.forEach(a::add);
			g.add("Instruments", a);
			list.add(g);
		});
		JsonObject o = new JsonObject();
		o.addProperty("ID", d.id);
		o.addProperty("Type", d.type);
		o.add("Depot", depotJson(d));
		o.add("InstrumentGroups", list);
		return new Reply(200, o);
	}

	static boolean isWatchlist(Depot d) {
		return d.type == 2 || d.type == 4;
	}

	/** portfolio/exchanges: the listings of the ISIN the body names. */
	Reply exchanges(JsonObject body) {
		JsonObject i = market.find(str(body, "InstrumentISIN"));
		if (i == null) {
			return error(404, "Unbekannte ISIN");
		}
		JsonObject o = body.deepCopy();
		o.addProperty("InstrumentType", MarketData.type(i));
		o.add("Listings", market.listings(i));
		return new Reply(200, o);
	}

	/** portfolio/{depot|watchlist}/{depotId}/{depotType}/{entryId}: Buy, Edit, Sell or Delete a position. */
	synchronized Reply order(String depotOrWatchlist, int depotId, int depotType, int entryId, JsonObject body) {
		User u = caller(str(body, "EMail"), str(body, "Token"), str(body, "Hash"));
		if (u == null) {
			u = byToken(str(body, "AnonymousToken"));
		}
		if (u == null) {
			return error(401, "Nicht angemeldet");
		}
		Depot d = findDepot(u, depotId);
		if (d == null || d.type != depotType || isWatchlist(d) != "watchlist".equalsIgnoreCase(depotOrWatchlist)) {
			return error(404, "Depot nicht gefunden");
		}
		JsonObject result = body.deepCopy();
		result.addProperty("DepotID", d.id);
		String type = str(body, "OrderType");
		int positionId = body.has("DepotInstrumentID") && body.get("DepotInstrumentID").getAsInt() > 0
				? body.get("DepotInstrumentID").getAsInt() : entryId;
		Position p = null;
		for (Position x : d.positions) {
			if (x.id == positionId) {
				p = x;
			}
		}
		double quantity = MarketData.num(body, "Quantity");
		String failure = null;
		switch (type) {
			case "Buy": {
				JsonObject i = market.find(str(body, "InstrumentISIN"));
				if (i == null) {
					return error(404, "Unbekannte ISIN");
				}
				if (!isWatchlist(d) && (depotType(MarketData.type(i)) == 0 || quantity <= 0)) {
					failure = quantity <= 0 ? "Stückzahl fehlt" : "Dieses Instrument ist im Depot nicht handelbar";
					break;
				}
				p = new Position();
				p.id = nextId++;
				p.instrument = i;
				String ex = str(body, "ExchangeSymbol");
				p.exchange = ex.isEmpty() || !MarketData.inArray(i, "exchanges", ex) ? MarketData.firstExchange(i) : ex;
				p.amount = isWatchlist(d) && quantity <= 0 ? 1 : quantity;
				double quote = MarketData.num(body, "OrderQuote");
				p.buyingPrice = quote > 0 ? quote : market.exchangePrice(i, p.exchange);
				p.buyingDate = orderDate(body);
				d.positions.add(p);
				break;
			}
			case "Edit":
				if (p == null) {
					return error(404, "Position nicht gefunden");
				}
				if (quantity > 0) {
					p.amount = quantity;
				}
				if (MarketData.num(body, "OrderQuote") > 0) {
					p.buyingPrice = MarketData.num(body, "OrderQuote");
				}
				p.buyingDate = orderDate(body);
				break;
			case "Sell":
				if (p == null) {
					return error(404, "Position nicht gefunden");
				}
				if (quantity <= 0 || quantity > p.amount + 1e-9) {
					failure = "Die Stückzahl übersteigt den Bestand";
					break;
				}
				p.amount -= quantity;
				if (p.amount < 1e-9) {
					d.positions.remove(p);
				}
				break;
			case "Delete":
				if (p == null) {
					return error(404, "Position nicht gefunden");
				}
				d.positions.remove(p);
				break;
			default:
				return error(400, "Unbekannte Order-Art: " + type);
		}
		result.addProperty("IsSuccess", failure == null);
		result.addProperty("Message", failure == null ? "OK" : failure);
		if (p != null) {
			result.addProperty("DepotInstrumentID", p.id);
			result.addProperty("InstrumentType", MarketData.type(p.instrument));
		}
		return new Reply(200, result);
	}

	private static Date orderDate(JsonObject body) {
		String d = str(body, "OrderDate");
		return d.isEmpty() ? new Date() : Json.offset(d);
	}

	// ---- limits ----

	private String ownerKey(User u) {
		return String.valueOf(u.id);
	}

	/** Marks hit and expired from the current quote of the limit's instrument. */
	private JsonObject evaluate(JsonObject limit) {
		JsonObject i = market.find(str(limit.getAsJsonObject("identifier"), "id"));
		if (i != null && !limit.get("hit").getAsBoolean()) {
			double threshold = limit.get("threshold").getAsDouble(), q = market.price(i);
			boolean more = "moreThan".equalsIgnoreCase(str(limit, "comparator"));
			if (more ? q >= threshold : q <= threshold) {
				limit.addProperty("hit", true);
				limit.addProperty("hitDateTime", Json.date(new Date()));
			}
		}
		String expire = str(limit, "expire");
		limit.addProperty("expired", !expire.isEmpty() && Json.offset(expire).before(new Date()));
		return limit;
	}

	synchronized Reply saveLimit(String token, String mail, JsonObject body, boolean update) {
		User u = caller(mail, token, null);
		if (u == null) {
			return error(401, "Nicht angemeldet");
		}
		JsonObject identifier = body.has("identifier") ? body.getAsJsonObject("identifier") : null;
		if (identifier == null || market.find(str(identifier, "id")) == null) {
			return error(400, "Unbekanntes Instrument");
		}
		if (!body.has("threshold") || body.get("threshold").isJsonNull() || Double.isNaN(body.get("threshold").getAsDouble())
				|| body.get("threshold").getAsDouble() <= 0) {
			return error(400, "Limit fehlt");
		}
		String comparator = str(body, "comparator");
		if (!comparator.equalsIgnoreCase("moreThan") && !comparator.equalsIgnoreCase("lessThan")) {
			return error(400, "Vergleich muss moreThan oder lessThan sein");
		}
		JsonObject limit = body.deepCopy();
		String now = Json.date(new Date());
		if (update) {
			JsonObject old = limits.get(str(body, "id"));
			if (old == null) {
				return error(404, "Limit nicht gefunden");
			}
			if (!ownerKey(u).equals(str(old.getAsJsonObject("owner"), "id"))) {
				return error(403, "Fremdes Limit");
			}
			limit.addProperty("created", str(old, "created"));
		} else {
			long count = limits.values().stream().filter(l -> ownerKey(u).equals(str(l.getAsJsonObject("owner"), "id"))).count();
			if (count >= limitsMaxCount) {
				return error(409, "Höchstzahl von " + limitsMaxCount + " Limits erreicht");
			}
			limit.addProperty("id", UUID.randomUUID().toString());
			limit.addProperty("created", now);
		}
		JsonObject owner = limit.has("owner") ? limit.getAsJsonObject("owner") : new JsonObject();
		owner.addProperty("id", ownerKey(u));
		limit.add("owner", owner);
		limit.addProperty("updated", now);
		limit.addProperty("hit", false);
		limit.remove("hitDateTime");
		limits.put(str(limit, "id"), limit);
		return new Reply(200, evaluate(limit));
	}

	synchronized Reply limitsByOwner(String token, String mail, String provider, String portfolioId) {
		User u = caller(mail, token, null);
		if (u == null) {
			return error(401, "Nicht angemeldet");
		}
		JsonArray out = new JsonArray();
		for (JsonObject l : limits.values()) {
			JsonObject owner = l.getAsJsonObject("owner");
			if (ownerKey(u).equals(str(owner, "id")) && (provider == null || provider.isEmpty() || provider.equals(str(owner, "provider")))
					&& (portfolioId == null || portfolioId.isEmpty() || !portfolioId.matches("\\d+")
					|| portfolioId.equals(str(owner, "ownerPortofolioId")) || portfolioId.equals(ownerKey(u)))) {
				out.add(evaluate(l));
			}
		}
		return new Reply(200, out);
	}

	synchronized Reply deleteLimits(String token, String mail, String provider, List<String> ids, Integer portfolioId) {
		User u = caller(mail, token, null);
		if (u == null) {
			return error(401, "Nicht angemeldet");
		}
		JsonArray deleted = new JsonArray();
		for (JsonObject l : new ArrayList<>(limits.values())) {
			JsonObject owner = l.getAsJsonObject("owner");
			boolean match = ids != null ? ids.contains(str(l, "id"))
					: String.valueOf(portfolioId).equals(str(owner, "ownerPortofolioId"));
			if (match && ownerKey(u).equals(str(owner, "id")) && provider.equals(str(owner, "provider"))) {
				limits.remove(str(l, "id"));
				deleted.add(l);
			}
		}
		if (ids != null && ids.size() == 1 && deleted.size() == 0) {
			return error(404, "Limit nicht gefunden");
		}
		return new Reply(200, ids != null && ids.size() == 1 ? deleted.get(0) : deleted);
	}

	/** limits/arbitrages: the instrument's quote on each exchange. */
	Reply limitArbitrages(String token, String mail, String isin) {
		synchronized (this) {
			if (caller(mail, token, null) == null) {
				return error(401, "Nicht angemeldet");
			}
		}
		JsonObject i = market.find(isin == null ? "" : isin);
		if (i == null) {
			return error(404, "Unbekannte ISIN");
		}
		JsonArray list = new JsonArray();
		for (JsonElement e : i.getAsJsonArray("exchanges")) {
			JsonObject ex = market.exchange(e.getAsString());
			double p = market.exchangePrice(i, e.getAsString());
			JsonObject a = new JsonObject();
			a.addProperty("Exchange", str(ex, "symbol"));
			a.addProperty("ExchangeName", str(ex, "name"));
			a.addProperty("Currency", str(i, "currency"));
			a.addProperty("Bid", p);
			a.addProperty("Ask", MarketData.round(p + market.spread(i), MarketData.decimals(i)));
			a.addProperty("Absolute", MarketData.round(p - market.prev(i), MarketData.decimals(i)));
			a.addProperty("Percent", MarketData.round((p / market.prev(i) - 1) * 100, 2));
			a.addProperty("QuoteTimeRaw", Json.date(new Date()));
			a.addProperty("PushIdentifier", MarketData.pushId(i));
			a.add("ChartUrls", market.baseData(i).get("ChartUrls"));
			list.add(a);
		}
		JsonObject o = new JsonObject();
		o.addProperty("Isin", str(i, "isin"));
		o.add("List", list);
		return new Reply(200, o);
	}
}
