/*
 * Stand-in for the market-data side of the app's backend (the REST API behind BangService, the chart-data host that
 * BaseData.ChartUrls point at, and the quote source of the realtime server). It holds the shipped data set
 * (data.json beside this file) and computes quotes, histories, lists, tables and searches from it.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

class MarketData {
	/** Chart periods by the numbers ChartMenuView gives them (ChartUrl.Period). */
	static final String[] PERIODS = {"Intraday", "OneWeek", "OneMonth", "ThreeMonths", "SixMonths", "OneYear", "TenYears", "FiveYears"};
	static final int[] PERIOD_DAYS = {1, 7, 30, 91, 182, 365, 3652, 1826};

	final JsonObject data;
	final Map<Integer, JsonObject> instruments = new LinkedHashMap<>();
	final Map<String, Integer> routes = new LinkedHashMap<>();
	private final Map<Integer, Double> prices = new LinkedHashMap<>();
	private final Random ticks = new Random();
	private final String baseUrl;
	/** The stand-in's website (WebsiteLink): instrument pages, news pages; the app routes its links natively. */
	final String siteUrl;

	MarketData(JsonObject data, String baseUrl, String siteUrl) {
		this.data = data;
		this.baseUrl = baseUrl;
		this.siteUrl = siteUrl;
		for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("routes").entrySet()) {
			routes.put(e.getKey(), e.getValue().getAsInt());
		}
		for (JsonElement e : data.getAsJsonArray("instruments")) {
			JsonObject i = e.getAsJsonObject();
			instruments.put(id(i), i);
			prices.put(id(i), i.get("close").getAsDouble());
		}
	}

	// ---- quotes ----

	static int id(JsonObject i) {
		return i.get("id").getAsInt();
	}

	static int type(JsonObject i) {
		return i.get("type").getAsInt();
	}

	static String str(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	static double num(JsonObject o, String key) {
		return o.has(key) ? o.get(key).getAsDouble() : 0;
	}

	synchronized double price(JsonObject i) {
		return prices.get(id(i));
	}

	double prev(JsonObject i) {
		return i.get("prev").getAsDouble();
	}

	double percent(JsonObject i) {
		return (price(i) / prev(i) - 1) * 100;
	}

	double spread(JsonObject i) {
		return type(i) == 7 ? 0.01 : type(i) == 4 ? price(i) * 0.0002 : 0;
	}

	/** Moves the price of an instrument by a small random step, as the realtime feed does. */
	synchronized double tick(JsonObject i) {
		double p = prices.get(id(i)) * (1 + ticks.nextGaussian() * 0.0008);
		p = round(p, decimals(i));
		prices.put(id(i), p);
		return p;
	}

	static int decimals(JsonObject i) {
		return type(i) == 4 ? 4 : 2;
	}

	static double round(double v, int decimals) {
		double f = Math.pow(10, decimals);
		return Math.round(v * f) / f;
	}

	JsonObject byPushId(String pushId) {
		for (JsonObject i : instruments.values()) {
			if (pushId(i).equals(pushId) || String.valueOf(id(i)).equals(pushId)) {
				return i;
			}
		}
		return null;
	}

	static String pushId(JsonObject i) {
		return i.has("push") ? str(i, "push") : String.valueOf(id(i));
	}

	String route(int type) {
		for (Map.Entry<String, Integer> e : routes.entrySet()) {
			if (e.getValue() == type) {
				return e.getKey();
			}
		}
		return "instruments";
	}

	JsonObject find(String isin) {
		for (JsonObject i : instruments.values()) {
			if (str(i, "isin").equalsIgnoreCase(isin)) {
				return i;
			}
		}
		return null;
	}

	/** The instrument of a route by numeric id, ISIN (isIsin) or deep-link slug. */
	JsonObject find(int type, String identifier, boolean isIsin) {
		for (JsonObject i : instruments.values()) {
			if (type(i) != type && type != 0) {
				continue;
			}
			if (isIsin ? str(i, "isin").equalsIgnoreCase(identifier)
					: String.valueOf(id(i)).equals(identifier) || slug(i).equalsIgnoreCase(identifier)) {
				return i;
			}
		}
		return null;
	}

	static String slug(JsonObject i) {
		String n = str(i, "name").toLowerCase(Locale.ROOT).replace("ä", "ae").replace("ö", "oe").replace("ü", "ue");
		return n.replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
	}

	/** The website folder of an instrument type (data.json "webPaths"), as UrlRouter's NativeHandledUrlPatterns name it. */
	String webPath(int type) {
		return str(data.getAsJsonObject("webPaths"), String.valueOf(type));
	}

	/** The instrument's page on the website: shares end in "-aktie", which UrlRouter strips from the deep link. */
	String webUrl(JsonObject i) {
		return siteUrl + webPath(type(i)) + "/" + slug(i) + (type(i) == 1 ? "-aktie" : "");
	}

	// ---- history and charts ----

	/** Daily closes, oldest first, ending at the current price: a random walk seeded by the instrument id. */
	double[] history(JsonObject i, int days) {
		Random r = new Random(id(i) * 7919L);
		double vol = type(i) == 7 ? 0.04 : type(i) == 8 || type(i) == 9 ? 0.002 : type(i) == 4 ? 0.005 : 0.015;
		double[] out = new double[days + 1];
		out[days] = price(i);
		out[days - 1 < 0 ? 0 : days - 1] = days > 0 ? prev(i) : price(i);
		for (int d = days - 2; d >= 0; d--) {
			out[d] = round(out[d + 1] / (1 + r.nextGaussian() * vol + 0.0002), decimals(i));
		}
		return out;
	}

	/** Chart data as ChartService reads it: {"instruments":[{"identifier","hasPreviousDayClose","previousDayClose","hasOHLC","data":[[ms, value]...]}]}. */
	JsonObject chart(JsonObject i, int period, int width) {
		JsonArray rows = new JsonArray();
		long now = System.currentTimeMillis();
		if (period == 0) {
			int points = Math.max(10, Math.min(width > 0 ? width / 3 : 100, 480));
			Random r = new Random(id(i) * 31L + now / 86400000L);
			double[] v = new double[points];
			v[points - 1] = price(i);
			for (int k = points - 2; k >= 0; k--) {
				v[k] = v[k + 1] * (1 + r.nextGaussian() * 0.0008);
			}
			double shift = prev(i) - v[0];
			for (int k = 0; k < points; k++) {
				JsonArray row = new JsonArray();
				row.add(now - (points - 1 - k) * 60000L);
				row.add(round(v[k] + shift * (points - 1 - k) / (points - 1.0), decimals(i) + 1));
				rows.add(row);
			}
		} else {
			int days = PERIOD_DAYS[Math.min(period, PERIOD_DAYS.length - 1)];
			double[] h = history(i, days);
			int step = Math.max(1, width > 0 ? days / Math.max(width / 2, 1) : 1);
			for (int d = days % step; d <= days; d += step) {
				JsonArray row = new JsonArray();
				row.add(now - (days - d) * 86400000L);
				row.add(h[d]);
				rows.add(row);
			}
		}
		JsonObject ci = new JsonObject();
		ci.addProperty("identifier", pushId(i));
		ci.addProperty("hasPreviousDayClose", period == 0);
		ci.addProperty("previousDayClose", prev(i));
		ci.addProperty("hasOHLC", false);
		ci.add("data", rows);
		JsonArray list = new JsonArray();
		list.add(ci);
		JsonObject out = new JsonObject();
		out.add("instruments", list);
		return out;
	}

	double performance(JsonObject i, int months) {
		int days = Math.max(1, months * 30);
		double[] h = history(i, days);
		return (h[days] / h[0] - 1) * 100;
	}

	// ---- JSON shapes of the app's model classes ----

	JsonObject baseData(JsonObject i) {
		JsonObject b = new JsonObject();
		double p = price(i);
		b.addProperty("ID", id(i));
		b.addProperty("InstrumentType", type(i));
		b.addProperty("Name", str(i, "name"));
		b.addProperty("ISIN", str(i, "isin"));
		b.addProperty("Wkn", str(i, "wkn"));
		b.addProperty("Valor", str(i, "isin").substring(4, 12));
		b.addProperty("Identifier", str(i, "isin"));
		b.addProperty("Bid", p);
		b.addProperty("Ask", round(p + spread(i), decimals(i)));
		b.addProperty("PreviousDayQuote", prev(i));
		b.addProperty("Absolute", round(p - prev(i), decimals(i)));
		b.addProperty("Percent", round(percent(i), 2));
		b.addProperty("Currency", str(i, "currency"));
		JsonObject ex = exchange(firstExchange(i));
		b.addProperty("Exchange", str(ex, "symbol"));
		b.addProperty("ExchangeFullName", str(ex, "name"));
		b.addProperty("QuoteDate", new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.GERMANY).format(new Date()));
		b.addProperty("QuoteDateRaw", Json.date(new Date()));
		b.addProperty("PushIdentifier", pushId(i));
		b.addProperty("PushMode", 1);
		b.addProperty("PushNewsEnabled", type(i) == 1 ? 1 : 0);
		b.addProperty("LimitsEnabled", type(i) != 9);
		b.addProperty("TradeState", 1);
		b.addProperty("DeepLink", slug(i));
		b.addProperty("ContentAdUrl", webUrl(i));
		b.addProperty("FundTypeID", (int) num(i, "fundType"));
		b.addProperty("DerivativeTypeId", (int) num(i, "derivativeType"));
		if (i.has("underlying")) {
			b.addProperty("UnderlyingISIN", str(instruments.get(i.get("underlying").getAsInt()), "isin"));
		}
		if (i.has("maturity")) {
			b.addProperty("MaturityDate", str(i, "maturity"));
			b.addProperty("MaturityDateRaw", str(i, "maturity") + "T00:00:00.000Z");
		}
		JsonArray urls = new JsonArray();
		for (int k = 0; k < PERIODS.length; k++) {
			JsonObject u = new JsonObject();
			u.addProperty("Period", k);
			u.addProperty("Url", chartUrl(i, k));
			urls.add(u);
		}
		b.add("ChartUrls", urls);
		return b;
	}

	String chartUrl(JsonObject i, int period) {
		return baseUrl + "chartdata/" + id(i) + "/" + System.getProperty("standin.chartWidthPlaceholder", "{width}")
				+ "/" + PERIODS[period];
	}

	static String firstExchange(JsonObject i) {
		return i.getAsJsonArray("exchanges").get(0).getAsString();
	}

	JsonObject exchange(String symbol) {
		for (JsonElement e : data.getAsJsonArray("exchanges")) {
			if (str(e.getAsJsonObject(), "symbol").equals(symbol)) {
				return e.getAsJsonObject();
			}
		}
		return new JsonObject();
	}

	/** An Instrument with its BaseData and, optionally, tables (Facts) and groups (List). */
	JsonObject instrument(JsonObject i, JsonArray facts, JsonArray groups) {
		JsonObject o = new JsonObject();
		o.add("BaseData", baseData(i));
		if (facts != null) {
			o.add("Facts", facts);
		}
		if (groups != null) {
			o.add("List", groups);
		}
		if (type(i) == 1) {
			// shares carry the partner broker's dealer link (type 14)
			JsonObject link = new JsonObject();
			link.addProperty("Id", 14);
			link.addProperty("DealerLinkType", 14);
			link.addProperty("OpenExternal", true);
			link.addProperty("TargetUrl", siteUrl + "partner?isin=" + str(i, "isin"));
			JsonArray tags = new JsonArray();
			tags.add(link);
			o.add("IntegrationTags", tags);
		}
		return o;
	}

	/** A list row: the instrument and one table whose "percent" entry the list adapters show. */
	JsonObject listEntry(JsonObject i, Double periodPercent) {
		JsonArray facts = new JsonArray();
		String change = Json.percent(periodPercent != null ? periodPercent : percent(i));
		JsonObject row = table("row", "Performance",
				kv(periodPercent != null ? "Performance" : "Heute", change, "percent"),
				kv("Kurs", Json.number(price(i), decimals(i)) + " " + str(i, "currency"), "quote"));
		JsonArray values = row.getAsJsonArray("Values");
		if (type(i) == 8) {
			// the bond list (ValmeMexAdapter) reads these keys, numbers as the app's de-CH format parses them
			double years = Math.max(0.1, (Json.parseDay(str(i, "maturity")).getTime() - System.currentTimeMillis()) / 3.156e10);
			double yield = num(i, "coupon") / price(i) * 100 + (100 - price(i)) / years / price(i) * 100;
			values.add(kv("yieldpercent", String.format(Locale.ROOT, "%.2f", yield), null));
			values.add(kv("couponpercent", str(i, "coupon"), null));
			values.add(kv("maturitydate", new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(Json.parseDay(str(i, "maturity"))), null));
		}
		if (type(i) == 7) {
			// the derivative list (DerivativeListAdapter) shows the entries of these idents beside the name
			values.add(kv("Emittent", str(i, "issuer"), "issuer"));
			values.add(kv("Performance", change, "performance"));
		}
		facts.add(row);
		JsonObject entry = instrument(i, facts, null);
		if (type(i) == 8) {
			// the bond list binds a pushed quote into its coupon and yield columns: its rows get no pushes
			entry.getAsJsonObject("BaseData").remove("PushIdentifier");
		}
		return entry;
	}

	static JsonObject group(String name, List<JsonObject> instruments) {
		JsonObject g = new JsonObject();
		g.addProperty("Name", name);
		JsonArray a = new JsonArray();
		instruments.forEach(a::add);
		g.add("Instruments", a);
		return g;
	}

	static JsonObject table(String ident, String headline, JsonObject... values) {
		JsonObject t = new JsonObject();
		t.addProperty("Ident", ident);
		t.addProperty("Headline", headline);
		t.addProperty("StyleMode", 0);
		JsonArray a = new JsonArray();
		for (JsonObject v : values) {
			a.add(v);
		}
		t.add("Values", a);
		return t;
	}

	static JsonObject kv(String key, String value, String ident) {
		JsonObject o = new JsonObject();
		o.addProperty("Key", key);
		o.addProperty("Value", value);
		if (ident != null) {
			o.addProperty("Ident", ident);
		}
		return o;
	}

	/** One JsonInstrumentGroup. */
	static JsonObject instrumentGroup(String key, int offset, JsonObject... groups) {
		JsonObject o = new JsonObject();
		o.addProperty("Key", key == null ? "" : key);
		o.addProperty("Offset", offset);
		JsonArray a = new JsonArray();
		for (JsonObject g : groups) {
			a.add(g);
		}
		o.add("InstrumentGroups", a);
		return o;
	}

	// ---- lists ----

	List<JsonObject> ofType(int type) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject i : instruments.values()) {
			if (type(i) == type || (type == 6 && type(i) == 10)) {
				out.add(i);
			}
		}
		return out;
	}

	static boolean inArray(JsonObject i, String key, String value) {
		if (!i.has(key)) {
			return false;
		}
		for (JsonElement e : i.getAsJsonArray(key)) {
			if (e.getAsString().equals(value)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * An instrument list of a route: qualified is either a ranking (hotstuff, most_wanted, winner, loser, topflop)
	 * or a category key; id picks an index's members or a region (indices); period (months) ranks by performance.
	 */
	JsonObject list(int type, String qualified, Integer regionId, Integer period) {
		List<JsonObject> all = ofType(type);
		String q = qualified == null ? "" : qualified.toLowerCase(Locale.ROOT);
		String name = data.getAsJsonObject("typeNames").has(String.valueOf(type))
				? str(data.getAsJsonObject("typeNames"), String.valueOf(type)) : "";
		JsonObject index = regionId != null ? instruments.get(regionId) : null;
		if (index != null && index.has("members")) {
			all.removeIf(i -> !inArray(index, "members", String.valueOf(id(i))));
		} else if (regionId != null) {
			all.removeIf(i -> !inArray(i, "region", String.valueOf(regionId)));
		}
		if (q.contains("topflop")) {
			List<JsonObject> sorted = new ArrayList<>(all);
			sorted.sort(Comparator.comparingDouble(this::percent).reversed());
			int half = Math.max(1, Math.min(5, sorted.size() / 2));
			List<JsonObject> flop = new ArrayList<>(sorted.subList(sorted.size() - half, sorted.size()));
			java.util.Collections.reverse(flop);
			return instrumentGroup(qualified, 0, group("Top", entries(sorted.subList(0, half), null)),
					group("Flop", entries(flop, null)));
		}
		if (q.contains("winner") || q.contains("top")) {
			all.sort(Comparator.comparingDouble(this::percent).reversed());
			all.removeIf(i -> percent(i) <= 0);
		} else if (q.contains("loser") || q.contains("flop")) {
			all.sort(Comparator.comparingDouble(this::percent));
			all.removeIf(i -> percent(i) >= 0);
		} else if (q.contains("hotstuff") || q.contains("most_wanted") || q.contains("mostwanted")) {
			all.sort(Comparator.comparingDouble((JsonObject i) -> num(i, "volume") * price(i)).reversed());
		} else if (!q.isEmpty() && !q.equals("0")) {
			all.removeIf(i -> !inArray(i, "categories", qualified));
		}
		if (period != null && period > 0) {
			all.sort(Comparator.comparingDouble((JsonObject i) -> performance(i, period)).reversed());
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject i : all) {
				rows.add(listEntry(i, performance(i, period)));
			}
			JsonObject o = instrumentGroup(qualified, 0, group(name, rows));
			o.addProperty("Period", period);
			return o;
		}
		return instrumentGroup(qualified, 0, group(name, entries(all, null)));
	}

	List<JsonObject> entries(List<JsonObject> list, Double periodPercent) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject i : list) {
			out.add(listEntry(i, periodPercent));
		}
		return out;
	}

	/** Constituents of an index, page number `page` of `size` each; Offset is the next page, -1 after the last. */
	JsonObject members(JsonObject index, int page, int size) {
		List<JsonObject> members = new ArrayList<>();
		if (index.has("members")) {
			for (JsonElement e : index.getAsJsonArray("members")) {
				members.add(instruments.get(e.getAsInt()));
			}
		}
		members.sort(Comparator.comparing((JsonObject i) -> str(i, "name")));
		int from = Math.min(Math.max(page, 0) * size, members.size());
		int to = Math.min(from + size, members.size());
		JsonObject o = instrumentGroup(String.valueOf(id(index)), to < members.size() ? page + 1 : -1,
				group(str(index, "name"), entries(members.subList(from, to), null)));
		o.addProperty("Ident", id(index));
		return o;
	}

	/** The market overview: one group per instrument type with its leading instruments. */
	JsonArray overviewGroups(String qualified) {
		JsonArray groups = new JsonArray();
		int[] types = {2, 1, 3, 4};
		for (int t : types) {
			if (qualified != null && !qualified.isEmpty() && !qualified.equals(String.valueOf(t))
					&& !qualified.equalsIgnoreCase(route(t))) {
				continue;
			}
			List<JsonObject> l = ofType(t);
			if (t == 1) {
				l.sort(Comparator.comparingDouble((JsonObject i) -> Math.abs(percent(i))).reversed());
				l = l.subList(0, Math.min(5, l.size()));
			}
			groups.add(group(str(data.getAsJsonObject("typeNames"), String.valueOf(t)), entries(l, null)));
		}
		return groups;
	}

	/** Search by name, ISIN, WKN or slug; one group per instrument type. */
	JsonArray search(String term) {
		String t = term.toLowerCase(Locale.ROOT).trim();
		Map<Integer, List<JsonObject>> byType = new LinkedHashMap<>();
		for (JsonObject i : instruments.values()) {
			if (str(i, "name").toLowerCase(Locale.ROOT).contains(t) || str(i, "isin").toLowerCase(Locale.ROOT).startsWith(t)
					|| str(i, "wkn").toLowerCase(Locale.ROOT).startsWith(t) || slug(i).contains(t)) {
				byType.computeIfAbsent(type(i), k -> new ArrayList<>()).add(listEntry(i, null));
			}
		}
		JsonArray out = new JsonArray();
		byType.forEach((type, l) -> out.add(group(str(data.getAsJsonObject("typeNames"), String.valueOf(type)), l)));
		return out;
	}

	// ---- detail pages ----

	/** The tables of the instrument detail: quote and master data, plus the groups (constituents, underlying). */
	JsonObject detail(JsonObject i) {
		JsonArray facts = new JsonArray();
		facts.add(quoteTable(i));
		facts.add(coreTable(i));
		// the tables that the detail tabs of each type pick by ident
		int t = type(i);
		if (t == 1 || t == 8) {
			facts.add(as(quoteTable(i), "current"));
		}
		if (t == 5 || t == 6) {
			facts.add(as(quoteTable(i), "NAV"));
			facts.add(as(coreTable(i), "conditions"));
			facts.add(as(coreTable(i), "profile"));
		}
		if (t == 1 || t == 5 || t == 6) {
			facts.add(performanceTable(i));
		}
		if (t == 3 || t == 7 || t == 8) {
			facts.add(keyFigures(i));
		}
		if (t == 7) {
			facts.add(rating(i));
		}
		JsonArray groups = new JsonArray();
		if (i.has("members")) {
			groups.add(members(i, 0, 100).getAsJsonArray("InstrumentGroups").get(0));
		}
		if (i.has("underlying")) {
			List<JsonObject> u = new ArrayList<>();
			u.add(listEntry(instruments.get(i.get("underlying").getAsInt()), null));
			groups.add(group("Basiswert", u));
		}
		return instrument(i, facts, groups);
	}

	/** A derivative's risk rating from its underlying's price: moneyness, distance to the strike, leverage class. */
	JsonObject rating(JsonObject i) {
		JsonObject u = instruments.get(i.get("underlying").getAsInt());
		double distance = (num(i, "strike") / price(u) - 1) * 100;
		double leverage = price(u) * num(i, "ratio") / price(i);
		boolean inTheMoney = num(i, "derivativeType") == 2 ? distance > 0 : distance < 0;
		return table("rating", "Rating",
				kv("Moneyness", inTheMoney ? "im Geld" : "aus dem Geld", null),
				kv("Abstand zum Basispreis", Json.percent(distance), "percent"),
				kv("Risikoklasse", leverage > 10 ? "sehr hoch" : leverage > 4 ? "hoch" : "mittel", null));
	}

	/** The table under another ident. */
	static JsonObject as(JsonObject table, String ident) {
		table.addProperty("Ident", ident);
		return table;
	}

	JsonObject performanceTable(JsonObject i) {
		List<JsonObject> v = new ArrayList<>();
		for (int m : new int[]{1, 6, 12, 36}) {
			v.add(kv("Performance " + m + " M", Json.percent(performance(i, m)), "percent"));
		}
		return table("performance", "Performance", v.toArray(new JsonObject[0]));
	}

	JsonObject quoteTable(JsonObject i) {
		double[] y = history(i, 365);
		double lo = Double.MAX_VALUE, hi = -Double.MAX_VALUE;
		for (double v : y) {
			lo = Math.min(lo, v);
			hi = Math.max(hi, v);
		}
		int d = decimals(i);
		return table("prices", "Kurse",
				kv("Aktuell", Json.number(price(i), d), "quote"),
				kv("Vortag", Json.number(prev(i), d), null),
				kv("Veränderung", Json.percent(percent(i)), "percent"),
				kv("52W Hoch", Json.number(hi, d), null),
				kv("52W Tief", Json.number(lo, d), null),
				kv("Performance 1 Jahr", Json.percent((y[y.length - 1] / y[0] - 1) * 100), "percent"));
	}

	JsonObject coreTable(JsonObject i) {
		List<JsonObject> v = new ArrayList<>();
		v.add(kv("ISIN", str(i, "isin"), null));
		v.add(kv("WKN", str(i, "wkn"), null));
		v.add(kv("Währung", str(i, "currency"), null));
		String[][] optional = {{"sector", "Branche"}, {"issuer", "Emittent"}, {"maturity", "Fälligkeit"}, {"unit", "Einheit"}};
		for (String[] o : optional) {
			if (i.has(o[0])) {
				v.add(kv(o[1], str(i, o[0]), null));
			}
		}
		String[][] numbers = {{"coupon", "Kupon %"}, {"strike", "Basispreis"}, {"ratio", "Bezugsverhältnis"}, {"ter", "TER %"}};
		for (String[] o : numbers) {
			if (i.has(o[0])) {
				v.add(kv(o[1], o[0].equals("coupon") ? str(i, o[0]).replace('.', ',') : Json.number(num(i, o[0]), o[0].equals("ratio") ? 3 : 2), null));
			}
		}
		if (i.has("underlying")) {
			JsonObject u = instruments.get(i.get("underlying").getAsInt());
			v.add(kv("Basiswert", str(u, "name"), "underlying"));
		}
		return table("coredata", "Stammdaten", v.toArray(new JsonObject[0]));
	}

	JsonObject keyFigures(JsonObject i) {
		double p = price(i);
		List<JsonObject> v = new ArrayList<>();
		if (type(i) == 1) {
			v.add(kv("Marktkapitalisierung", Json.number(p * num(i, "shares") / 1e6, 0) + " Mio.", null));
			v.add(kv("KGV", Json.number(p / num(i, "eps"), 2), null));
			v.add(kv("Dividendenrendite", Json.percent(num(i, "dividend") / p * 100), null));
			v.add(kv("Gewinn je Aktie", Json.number(num(i, "eps"), 2), null));
		} else if (type(i) == 8) {
			double years = Math.max(0.1, (Json.parseDay(str(i, "maturity")).getTime() - System.currentTimeMillis()) / 3.156e10);
			v.add(kv("Rendite", Json.percent(num(i, "coupon") / p * 100 + (100 - p) / years / p * 100), null));
			v.add(kv("Restlaufzeit (Jahre)", Json.number(years, 1), null));
		} else if (type(i) == 7) {
			JsonObject u = instruments.get(i.get("underlying").getAsInt());
			double intrinsic = Math.max(0, (num(i, "derivativeType") == 2 ? num(i, "strike") - price(u) : price(u) - num(i, "strike")))
					* num(i, "ratio");
			v.add(kv("Innerer Wert", Json.number(intrinsic, 2), null));
			v.add(kv("Hebel", Json.number(price(u) * num(i, "ratio") / p, 2), null));
			v.add(kv("Aufgeld", Json.percent((p - intrinsic) / (price(u) * num(i, "ratio")) * 100), null));
		}
		for (int m : new int[]{1, 6, 12, 36}) {
			v.add(kv("Performance " + m + " M", Json.percent(performance(i, m)), "percent"));
		}
		return table("keyfigures", "Kennzahlen", v.toArray(new JsonObject[0]));
	}

	/** Quotes of the instrument on each of its exchanges, as Instrument.List groups (arbitrages). */
	JsonArray arbitrageRows(JsonObject i) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonElement e : i.getAsJsonArray("exchanges")) {
			JsonObject ex = exchange(e.getAsString());
			JsonObject b = baseData(i);
			double p = exchangePrice(i, e.getAsString());
			b.addProperty("Bid", p);
			b.addProperty("Ask", round(p + spread(i), decimals(i)));
			b.addProperty("Absolute", round(p - prev(i), decimals(i)));
			b.addProperty("Percent", round((p / prev(i) - 1) * 100, 2));
			b.addProperty("Exchange", str(ex, "symbol"));
			b.addProperty("ExchangeFullName", str(ex, "name"));
			JsonObject row = new JsonObject();
			row.add("BaseData", b);
			rows.add(row);
		}
		JsonArray groups = new JsonArray();
		groups.add(group("Börsenplätze", rows));
		return groups;
	}

	/** The same quotes as a horizontal table: a column header row, then exchange, bid, change and time per exchange. */
	JsonArray arbitrageFacts(JsonObject i) {
		List<JsonObject> rows = new ArrayList<>();
		rows.add(row("Börse", "Kurs", "Veränderung", "Zeit"));
		String time = new SimpleDateFormat("HH:mm", Locale.GERMANY).format(new Date());
		for (JsonElement e : i.getAsJsonArray("exchanges")) {
			double p = exchangePrice(i, e.getAsString());
			rows.add(row(str(exchange(e.getAsString()), "name") + " (" + e.getAsString() + ")", Json.number(p, decimals(i)),
					Json.percent((p / prev(i) - 1) * 100), time));
		}
		JsonArray facts = new JsonArray();
		facts.add(table("arbitrages", "Börsenplätze", rows.toArray(new JsonObject[0])));
		return facts;
	}

	static JsonObject row(String key, String value, String extra, String extraValue) {
		JsonObject o = kv(key, value, null);
		o.addProperty("Extra", extra);
		o.addProperty("ExtraValue", extraValue);
		return o;
	}

	double exchangePrice(JsonObject i, String exchange) {
		int k = 0;
		for (JsonElement e : i.getAsJsonArray("exchanges")) {
			if (e.getAsString().equals(exchange)) {
				break;
			}
			k++;
		}
		return round(price(i) * (1 + 0.0007 * k * (k % 2 == 0 ? 1 : -1)), decimals(i));
	}

	/** Listing rows (portfolio/exchanges). */
	JsonArray listings(JsonObject i) {
		JsonArray out = new JsonArray();
		for (JsonElement e : i.getAsJsonArray("exchanges")) {
			JsonObject ex = exchange(e.getAsString());
			JsonObject l = new JsonObject();
			l.addProperty("ExchangeSymbol", str(ex, "symbol"));
			l.addProperty("Exchange", str(ex, "name"));
			l.addProperty("Currency", str(i, "currency"));
			l.addProperty("Quote", exchangePrice(i, e.getAsString()));
			l.addProperty("ExchangeRate", 1.0);
			l.addProperty("QuoteDate", new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.GERMANY).format(new Date()));
			l.addProperty("QuoteDateRaw", Json.date(new Date()));
			out.add(l);
		}
		return out;
	}

	/** Yearly balance figures derived from earnings per share and share count. */
	JsonObject balances(JsonObject i) {
		List<JsonObject> rows = new ArrayList<>();
		int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())) - 1;
		for (int y = year - 3; y <= year; y++) {
			double f = Math.pow(1.06, y - year);
			double profit = num(i, "eps") * num(i, "shares") * f / 1e6;
			JsonArray facts = new JsonArray();
			// the dynamic table takes an entry without a key as the row's label
			facts.add(table("balance" + y, String.valueOf(y),
					kv("", String.valueOf(y), null),
					kv("Umsatz (Mio.)", Json.number(profit * 8.5, 0), null),
					kv("Gewinn (Mio.)", Json.number(profit, 0), null),
					kv("Gewinn je Aktie", Json.number(num(i, "eps") * f, 2), null),
					kv("Dividende", Json.number(num(i, "dividend") * f, 2), null)));
			rows.add(instrument(i, facts, null));
		}
		return instrumentGroup("balances", 0, group("Bilanz", rows));
	}

	/** Estimates for this and the next two years: one instrument whose tables are the rows of the dynamic table. */
	JsonObject estimates(JsonObject i) {
		JsonArray facts = new JsonArray();
		int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
		for (int y = year; y <= year + 2; y++) {
			double f = Math.pow(1.06, y - year + 1);
			facts.add(table("estimate" + y, y + "e",
					kv("", y + "e", null),
					kv("Gewinn je Aktie", Json.number(num(i, "eps") * f, 2), null),
					kv("KGV", Json.number(price(i) / (num(i, "eps") * f), 2), null),
					kv("Dividende", Json.number(num(i, "dividend") * f, 2), null)));
		}
		return instrument(i, facts, null);
	}

	static JsonObject page(JsonObject instrument, JsonObject... tables) {
		JsonArray a = new JsonArray();
		for (JsonObject t : tables) {
			a.add(t);
		}
		instrument.add("Facts", a);
		return instrument;
	}

	/** The named detail page of an instrument ("coredata", "keyfigures", "prices", ...); null if unknown. */
	JsonObject dataPage(JsonObject i, String path) {
		switch (path.toLowerCase(Locale.ROOT)) {
			case "data":
				return page(instrument(i, null, null), quoteTable(i), coreTable(i), keyFigures(i),
						i.has("dividend") ? dividends(i) : events(i), as(coreTable(i), "profile"));
			case "coredata":
			case "profile":
			case "conditions":
				return page(instrument(i, null, null), coreTable(i));
			case "keyfigures":
			case "performance":
			case "rating":
				return page(instrument(i, null, null), keyFigures(i));
			case "prices":
			case "current":
				return page(instrument(i, null, null), quoteTable(i));
			case "underlying":
				return detail(i);
			case "events":
				return page(instrument(i, null, null), events(i));
			default:
				return null;
		}
	}

	JsonObject events(JsonObject i) {
		List<JsonObject> v = new ArrayList<>();
		SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY);
		long now = System.currentTimeMillis();
		if (type(i) == 1) {
			v.add(kv("Quartalszahlen", f.format(new Date(now + (id(i) % 40 + 5) * 86400000L)), null));
			v.add(kv("Hauptversammlung", f.format(new Date(now + (id(i) % 90 + 60) * 86400000L)), null));
			v.add(kv("Dividende " + Json.number(num(i, "dividend"), 2), f.format(new Date(now + (id(i) % 90 + 61) * 86400000L)), null));
		}
		if (i.has("maturity")) {
			v.add(kv("Fälligkeit", f.format(Json.parseDay(str(i, "maturity"))), null));
		}
		return table("events", "Termine", v.toArray(new JsonObject[0]));
	}

	/** Dividends of the last four years; the first row's Extra2 carries the ';'-separated column header. */
	JsonObject dividends(JsonObject i) {
		List<JsonObject> v = new ArrayList<>();
		int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())) - 1;
		for (int y = year; y > year - 4; y--) {
			double d = num(i, "dividend") * Math.pow(1.06, y - year);
			v.add(row(String.valueOf(y), Json.number(d, 2), str(i, "currency"), Json.percent(d / price(i) * 100)));
		}
		v.get(0).addProperty("Extra2", "Jahr;Dividende;Rendite;Währung");
		return table("dividendcalendar", "Dividendenkalender", v.toArray(new JsonObject[0]));
	}
}
