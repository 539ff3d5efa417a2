/*
 * Stand-in for the editorial side of the app's backend (BangService: definitions, home, news lists and single news,
 * analyses, videos, top rankings). Answers are computed from the shipped data set (data.json) and the quotes of
 * MarketData: dates count back from now, rankings and recommendations follow the current prices.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import static standin.backend.MarketData.str;

/**
 * Builds the JSON answers for news, analyses, videos, top rankings, the home screen and the
 * definitions from the arrays in MarketData's data set and its instrument quotes. Ages stored in
 * the data ("ageMinutes", "ageHours") are subtracted from loadedAt, the construction time, so
 * every date stays fixed for the life of the object. The paged lists keep only entries dated
 * before the offset date. When more entries matched than the limit allows, they return the date of
 * the last entry sent as the next Offset. Rankings, signals, estimates and average targets are
 * recomputed from current prices and price history on each call. The object itself keeps no state
 * that changes after construction.
 */
class ContentData {
	static final String VIDEO_VENDOR = "standin-video-vendor";

	private final MarketData market;
	private final String baseUrl;
	private final long loadedAt = System.currentTimeMillis();

	ContentData(MarketData market, String baseUrl) {
		this.market = market;
		this.baseUrl = baseUrl;
	}

	private JsonArray array(String key) {
		return market.data.getAsJsonArray(key);
	}

	private Date ago(JsonObject o, String key, long unitMillis) {
		return new Date(loadedAt - o.get(key).getAsLong() * unitMillis);
	}

	private Date newsDate(JsonObject n) {
		return ago(n, "ageMinutes", 60000L);
	}

	private List<JsonObject> instrumentsOf(JsonObject o) {
		List<JsonObject> out = new ArrayList<>();
		if (o.has("instruments")) {
			for (JsonElement e : o.getAsJsonArray("instruments")) {
				out.add(market.instruments.get(e.getAsInt()));
			}
		} else if (o.has("instrument")) {
			out.add(market.instruments.get(o.get("instrument").getAsInt()));
		}
		return out;
	}

	// ---- news ----

	JsonObject newsInfo(JsonObject n, boolean full, boolean withVideoEmbed) {
		JsonObject o = new JsonObject();
		Date d = newsDate(n);
		o.addProperty("ID", n.get("id").getAsInt());
		o.addProperty("Date", new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.GERMANY).format(d));
		o.addProperty("DateRaw", Json.date(d));
		o.addProperty("PublishFrom", Json.date(d));
		o.addProperty("Category", str(market.data.getAsJsonObject("typeNames"), n.get("category").getAsString()));
		o.addProperty("Ressort", n.get("category").getAsInt());
		o.addProperty("Rank", n.get("rank").getAsInt());
		o.addProperty("Headline", str(n, "headline"));
		o.addProperty("SubHeadline", str(n, "subHeadline"));
		o.addProperty("Teaser", str(n, "teaser"));
		o.addProperty("Author", str(n, "author"));
		o.addProperty("ImageUrl", baseUrl + "images/news/" + n.get("id").getAsInt() + ".png");
		o.addProperty("DeepLink", deepLink(n));
		// the article of a top ranking names its ranking: the news list opens the ranking's slides for it
		for (JsonElement r : array("topRankings")) {
			if (r.getAsJsonObject().get("newsId").getAsInt() == n.get("id").getAsInt()) {
				o.addProperty("TopRankingGruppeNr", r.getAsJsonObject().get("id").getAsInt());
			}
		}
		if (full) {
			StringBuilder html = new StringBuilder("<p><b>").append(str(n, "teaser")).append("</b></p><p>")
					.append(str(n, "text")).append("</p>");
			// links into the website: instruments and a related news open natively in the app, the news index in the browser
			for (JsonObject i : instrumentsOf(n)) {
				html.append("<p><a href=\"").append(market.webUrl(i)).append("\">").append(str(i, "name")).append("</a> ")
						.append(Json.percent(market.percent(i))).append("</p>");
			}
			JsonObject related = related(n);
			if (related != null) {
				html.append("<p>Mehr zum Thema: <a href=\"").append(newsUrl(related)).append("\">")
						.append(str(related, "headline")).append("</a></p>");
			}
			html.append("<p><a href=\"").append(market.siteUrl).append("news/\">Alle Nachrichten</a></p>");
			if (withVideoEmbed && video(n) != null) {
				html.append("<div data-vendor=\"").append(VIDEO_VENDOR).append("\"><video src=\"")
						.append(videoUrl(video(n))).append("\" controls></video></div>");
			}
			o.addProperty("Text", html.toString());
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject i : instrumentsOf(n)) {
				rows.add(market.listEntry(i, null));
			}
			JsonArray groups = new JsonArray();
			groups.add(MarketData.group("Erwähnte Werte", rows));
			o.add("List", groups);
		}
		return o;
	}

	private static JsonObject headlineOnly(JsonObject n) {
		JsonObject o = new JsonObject();
		o.addProperty("name", str(n, "headline"));
		return o;
	}

	/** The news' deep link: headline slug and id, "<slug>-<id>"; UrlRouter reads the id after the last dash. */
	static String deepLink(JsonObject n) {
		return MarketData.slug(headlineOnly(n)) + "-" + n.get("id").getAsInt();
	}

	/** The news' page on the website (WebsiteNewsLink + DeepLink). */
	String newsUrl(JsonObject n) {
		return market.siteUrl + "news/" + deepLink(n);
	}

	/** The newest other news of the same category, if any. */
	private JsonObject related(JsonObject n) {
		JsonObject best = null;
		for (JsonElement e : array("news")) {
			JsonObject o = e.getAsJsonObject();
			if (o != n && o.get("category").getAsInt() == n.get("category").getAsInt()
					&& (best == null || newsDate(o).after(newsDate(best)))) {
				best = o;
			}
		}
		return best;
	}

	private JsonObject video(JsonObject n) {
		for (JsonElement e : array("videos")) {
			for (JsonObject i : instrumentsOf(n)) {
				if (e.getAsJsonObject().get("instrument").getAsInt() == MarketData.id(i)) {
					return e.getAsJsonObject();
				}
			}
		}
		return null;
	}

	/** A page of news older than offset, newest first, that pass the filter. */
	JsonObject newsList(Predicate<JsonObject> filter, String offset, Integer limit, Integer category, boolean hasTeaser,
						boolean multipleRanks) {
		Date before = Json.offset(offset);
		int max = limit == null || limit <= 0 ? 20 : Math.min(limit, 100);
		List<JsonObject> all = new ArrayList<>();
		for (JsonElement e : array("news")) {
			JsonObject n = e.getAsJsonObject();
			if (newsDate(n).before(before) && filter.test(n) && (category == null || category == 0
					|| n.get("category").getAsInt() == category) && (!hasTeaser || !str(n, "teaser").isEmpty())) {
				all.add(n);
			}
		}
		all.sort(Comparator.comparing(this::newsDate).reversed());
		JsonArray news = new JsonArray();
		Date last = null;
		for (JsonObject n : all.subList(0, Math.min(max, all.size()))) {
			news.add(newsInfo(n, false, false));
			last = newsDate(n);
		}
		JsonObject o = new JsonObject();
		o.add("News", news);
		o.addProperty("Limit", max);
		o.addProperty("HasTeaser", hasTeaser);
		o.addProperty("MultipleRanks", multipleRanks);
		if (category != null) {
			o.addProperty("Category", category);
		}
		if (last != null && all.size() > max) {
			o.addProperty("Offset", Json.date(last));
		}
		return o;
	}

	/** news?id=: a comma list of category numbers or resort names; empty, 0, "top" or "home" mean all. */
	Predicate<JsonObject> categories(String ids) {
		Predicate<JsonObject> any = n -> false;
		for (String s : (ids == null ? "" : ids).split("[,;|]")) {
			String id = s.trim();
			if (id.matches("\\d+") && !id.equals("0")) {
				int category = Integer.parseInt(id);
				any = any.or(n -> n.get("category").getAsInt() == category);
			} else {
				any = any.or(resort(id));
			}
		}
		return any;
	}

	/** The news of a resort (news "resort" or the instrument type of that route name); the general resorts give all. */
	Predicate<JsonObject> resort(String resort) {
		String r = resort.toLowerCase(Locale.ROOT);
		if (r.isEmpty() || r.equals("0") || r.equals("top") || r.equals("home") || r.equals("news") || r.equals("all")) {
			return n -> true;
		}
		return n -> str(n, "resort").equalsIgnoreCase(r) || market.routes.getOrDefault(r, -1) == n.get("category").getAsInt();
	}

	Predicate<JsonObject> aboutInstrument(JsonObject i) {
		return n -> instrumentsOf(n).contains(i);
	}

	/** A single news by id or deep link; with denied vendors no embedded content of theirs. */
	JsonObject singleNews(String idOrDeepLink, String deniedVendorsBase64) {
		boolean videoAllowed = true;
		if (deniedVendorsBase64 != null && !deniedVendorsBase64.isEmpty()) {
			String denied = new String(Base64.getMimeDecoder().decode(deniedVendorsBase64), StandardCharsets.UTF_8);
			videoAllowed = !denied.contains(VIDEO_VENDOR);
		}
		for (JsonElement e : array("news")) {
			JsonObject n = e.getAsJsonObject();
			if (n.get("id").getAsString().equals(idOrDeepLink)
					|| deepLink(n).equalsIgnoreCase(idOrDeepLink)) {
				JsonObject o = new JsonObject();
				o.addProperty("ID", n.get("id").getAsInt());
				o.add("News", newsInfo(n, true, videoAllowed));
				return o;
			}
		}
		return null;
	}

	// ---- analyses ----

	private static final String[] RATINGS = {"Kaufen", "Halten", "Verkaufen"};

	JsonObject analysis(JsonObject a, boolean full) {
		JsonObject i = market.instruments.get(a.get("instrument").getAsInt());
		Date d = ago(a, "ageHours", 3600000L);
		int hoursBack = a.get("ageHours").getAsInt();
		double[] h = market.history(i, hoursBack / 24 + 1);
		JsonObject o = new JsonObject();
		o.addProperty("Id", a.get("id").getAsInt());
		o.addProperty("Date", Json.date(d));
		o.addProperty("Name", str(i, "name"));
		o.addProperty("InstrumentId", MarketData.id(i));
		o.addProperty("Rating", str(a, "rating"));
		o.addProperty("PreviousRating", str(a, "previousRating"));
		o.addProperty("RatingInternal", str(a, "rating"));
		o.addProperty("Analyst", str(a, "analyst"));
		o.addProperty("BaseCourse", h[0]);
		o.addProperty("CourseTarget", a.get("target").getAsDouble());
		o.addProperty("AverageCourseTarget", MarketData.round(averageTarget(i), 2));
		o.addProperty("Currency", str(i, "currency"));
		if (full) {
			o.addProperty("Content", str(a, "content"));
		}
		return o;
	}

	static int ratingClass(JsonObject a) {
		for (int k = 0; k < RATINGS.length; k++) {
			if (RATINGS[k].equals(str(a, "rating"))) {
				return k + 1;
			}
		}
		return 0;
	}

	List<JsonObject> analysesOf(JsonObject i) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : array("analyses")) {
			if (i == null || e.getAsJsonObject().get("instrument").getAsInt() == MarketData.id(i)) {
				out.add(e.getAsJsonObject());
			}
		}
		out.sort(Comparator.comparingInt((JsonObject a) -> a.get("ageHours").getAsInt()));
		return out;
	}

	double averageTarget(JsonObject i) {
		return analysesOf(i).stream().mapToDouble(a -> a.get("target").getAsDouble()).average().orElse(0);
	}

	/**
	 * analyses?qualified: the key of an index tab of the analyses screen (the index's "analysisTab" in the
	 * data set; its members' analyses) or an instrument id; pages older than offset.
	 */
	JsonObject analysisList(Integer qualified, String offset, int limit) {
		Date before = Json.offset(offset);
		JsonObject instrument = qualified != null ? market.instruments.get(qualified) : null;
		JsonArray members = new JsonArray();
		for (JsonObject i : market.instruments.values()) {
			if (qualified != null && i.has("analysisTab") && i.get("analysisTab").getAsInt() == qualified) {
				members = i.getAsJsonArray("members");
			}
		}
		JsonArray list = new JsonArray();
		Date last = null;
		int count = 0;
		for (JsonObject a : analysesOf(instrument)) {
			Date d = ago(a, "ageHours", 3600000L);
			if (!d.before(before) || (qualified != null && instrument == null && !members.contains(a.get("instrument")))) {
				continue;
			}
			if (count++ < limit) {
				list.add(analysis(a, false));
				last = d;
			}
		}
		JsonObject o = new JsonObject();
		o.add("Analyses", list);
		o.addProperty("Limit", limit);
		if (last != null && count > limit) {
			o.addProperty("Offset", Json.date(last));
		}
		return o;
	}

	JsonObject analysisById(int id) {
		for (JsonElement e : array("analyses")) {
			if (e.getAsJsonObject().get("id").getAsInt() == id) {
				return analysis(e.getAsJsonObject(), true);
			}
		}
		return null;
	}

	/** Objectives of an instrument: one row per analysis, each with its table (JsonInstrumentGroup). */
	JsonObject objectives(JsonObject i, int offset, int size) {
		List<JsonObject> all = analysesOf(i);
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject a : all.subList(Math.min(offset, all.size()), Math.min(offset + size, all.size()))) {
			JsonArray facts = new JsonArray();
			facts.add(MarketData.table("objective", str(a, "analyst"),
					// the row holders look the cells up by these keys (date, analyst, rating, price, absolute)
					MarketData.kv("date", new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY).format(ago(a, "ageHours", 3600000L)), "date"),
					MarketData.kv("analyst", str(a, "analyst"), "analyst"),
					MarketData.kv("rating", str(a, "rating"), "rating"),
					MarketData.kv("price", Json.number(a.get("target").getAsDouble(), 2), "target"),
					MarketData.kv("absolute", Json.percent((a.get("target").getAsDouble() / market.price(i) - 1) * 100), "percent")));
			JsonObject row = market.instrument(i, facts, null);
			row.addProperty("IsLoadFurtherItems", offset + size < all.size());
			rows.add(row);
		}
		return MarketData.instrumentGroup("objectives", offset + rows.size(), MarketData.group(str(i, "name"), rows));
	}

	/** Signals: crossings of the 38/200-day averages and new highs/lows, computed from the history. */
	JsonObject signals(JsonObject i, int offset, int size) {
		double[] h = market.history(i, 400);
		List<JsonObject> rows = new ArrayList<>();
		SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY);
		for (int d = h.length - 1; d >= 200; d--) {
			double s38 = avg(h, d, 38), s200 = avg(h, d, 200), p38 = avg(h, d - 1, 38), p200 = avg(h, d - 1, 200);
			String signal = null;
			if (p38 <= p200 && s38 > s200) {
				signal = "GD 38/200 Kaufsignal";
			} else if (p38 >= p200 && s38 < s200) {
				signal = "GD 38/200 Verkaufssignal";
			} else if (h[d - 1] <= avg(h, d - 1, 200) && h[d] > s200) {
				signal = "Kurs über GD 200";
			} else if (h[d - 1] >= avg(h, d - 1, 200) && h[d] < s200) {
				signal = "Kurs unter GD 200";
			}
			if (signal != null) {
				JsonArray facts = new JsonArray();
				// the row holder looks the cells up by these keys (date, strategy, signal)
				facts.add(MarketData.table("signal", signal,
						MarketData.kv("date", f.format(new Date(System.currentTimeMillis() - (h.length - 1 - d) * 86400000L)), "date"),
						MarketData.kv("strategy", signal.startsWith("GD 38/200") ? "GD 38/200" : "GD 200", "strategy"),
						MarketData.kv("signal", signal, "signal"),
						MarketData.kv("quote", Json.number(h[d], MarketData.decimals(i)), "quote")));
				rows.add(market.instrument(i, facts, null));
			}
		}
		List<JsonObject> page = rows.subList(Math.min(offset, rows.size()), Math.min(offset + size, rows.size()));
		return MarketData.instrumentGroup("signals", offset + page.size(), MarketData.group(str(i, "name"), page));
	}

	private static double avg(double[] h, int end, int n) {
		double s = 0;
		for (int k = end - n + 1; k <= end; k++) {
			s += h[k];
		}
		return s / n;
	}

	/** Estimates: the recommendation summary and the price-target summary RecommendationPresenter looks for. */
	JsonObject estimates(JsonObject i) {
		int[] counts = new int[3];
		double min = Double.MAX_VALUE, max = 0;
		for (JsonObject a : analysesOf(i)) {
			if (ratingClass(a) > 0) {
				counts[ratingClass(a) - 1]++;
			}
			min = Math.min(min, a.get("target").getAsDouble());
			max = Math.max(max, a.get("target").getAsDouble());
		}
		JsonArray facts = new JsonArray();
		facts.add(MarketData.table("estimatesrecommendation", "Analysten-Empfehlungen",
				MarketData.kv(RATINGS[0], String.valueOf(counts[0]), "buy"),
				MarketData.kv(RATINGS[1], String.valueOf(counts[1]), "hold"),
				MarketData.kv(RATINGS[2], String.valueOf(counts[2]), "sell")));
		int n = counts[0] + counts[1] + counts[2];
		if (n > 0) {
			facts.add(MarketData.table("pricetargetsummary", "Kursziele",
					MarketData.kv("Durchschnitt", Json.number(averageTarget(i), 2), "average"),
					MarketData.kv("Höchstes", Json.number(max, 2), "max"),
					MarketData.kv("Niedrigstes", Json.number(min, 2), "min"),
					MarketData.kv("Aktuell", Json.number(market.price(i), 2), "quote")));
		}
		return market.instrument(i, facts, null);
	}

	// ---- videos ----

	String videoUrl(JsonObject v) {
		return baseUrl + "media/video/" + v.get("nr").getAsInt() + ".mp4";
	}

	/** Videos of an instrument (or all, when the instrument is unknown), pages older than offset. */
	JsonObject videos(JsonObject instrument, String isin, int limit, String offset) {
		Date before = Json.offset(offset);
		JsonArray list = new JsonArray();
		int count = 0;
		Date last = null;
		for (JsonElement e : array("videos")) {
			JsonObject v = e.getAsJsonObject();
			JsonObject i = market.instruments.get(v.get("instrument").getAsInt());
			Date d = ago(v, "ageHours", 3600000L);
			boolean match = (instrument == null || i == instrument) && (isin == null || isin.isEmpty()
					|| instrument != null || str(i, "isin").equalsIgnoreCase(isin));
			if (!match || !d.before(before)) {
				continue;
			}
			if (count++ < limit) {
				JsonObject o = new JsonObject();
				o.addProperty("VideoNr", v.get("nr").getAsInt());
				o.addProperty("Title", str(v, "title"));
				o.addProperty("Topic", str(v, "topic"));
				o.addProperty("ImageURL", baseUrl + "images/video/" + v.get("nr").getAsInt() + ".png");
				o.addProperty("VideoURL", videoUrl(v));
				o.addProperty("FileName", v.get("nr").getAsInt() + ".mp4");
				o.addProperty("Date", Json.date(d));
				o.addProperty("ISIN", str(i, "isin"));
				list.add(o);
				last = d;
			}
		}
		JsonObject o = new JsonObject();
		o.add("Videos", list);
		o.addProperty("Limit", limit);
		if (isin != null) {
			o.addProperty("ISIN", isin);
		}
		if (last != null && count > limit) {
			o.addProperty("Offset", Json.date(last));
		}
		return o;
	}

	// ---- top rankings ----

	JsonObject topRankings(int offset, int size) {
		JsonArray items = new JsonArray();
		JsonArray all = array("topRankings");
		for (int k = Math.max(offset, 0); k < Math.min(offset + size, all.size()); k++) {
			JsonObject r = all.get(k).getAsJsonObject();
			JsonObject o = new JsonObject();
			o.addProperty("Id", r.get("id").getAsInt());
			o.addProperty("Title", str(r, "title"));
			o.addProperty("Teaser", str(r, "teaser"));
			o.addProperty("NewsId", r.get("newsId").getAsInt());
			o.addProperty("ImageUri", baseUrl + "images/ranking/" + r.get("id").getAsInt() + ".png");
			items.add(o);
		}
		JsonObject o = new JsonObject();
		o.addProperty("Ident", 0);
		o.addProperty("Offset", offset + items.size());
		o.addProperty("Key", "toprankings");
		o.add("TopRankings", items);
		return o;
	}

	/** The slides of one ranking, ranked from the current quotes. */
	JsonObject topRanking(int id) {
		for (JsonElement e : array("topRankings")) {
			JsonObject r = e.getAsJsonObject();
			if (r.get("id").getAsInt() != id) {
				continue;
			}
			List<JsonObject> shares = market.ofType(1);
			boolean dividend = "dividendYield".equals(str(r, "ranking"));
			Comparator<JsonObject> c = dividend
					? Comparator.comparingDouble((JsonObject i) -> MarketData.num(i, "dividend") / market.price(i))
					: Comparator.comparingDouble((JsonObject i) -> market.history(i, 7)[7] / market.history(i, 7)[0]);
			shares.sort(c.reversed());
			JsonArray slides = new JsonArray();
			for (int k = 0; k < Math.min(r.get("count").getAsInt(), shares.size()); k++) {
				JsonObject i = shares.get(k);
				JsonObject s = new JsonObject();
				s.addProperty("Rank", k + 1);
				s.addProperty("Name", str(i, "name"));
				s.addProperty("Text", dividend
						? "Dividendenrendite " + Json.percent(MarketData.num(i, "dividend") / market.price(i) * 100)
						: "Performance 1 Woche " + Json.percent((market.history(i, 7)[7] / market.history(i, 7)[0] - 1) * 100));
				s.addProperty("ImageUri", baseUrl + "images/instrument/" + MarketData.id(i) + ".png");
				s.addProperty("ImageSource", "Stand-in");
				slides.add(s);
			}
			JsonObject o = new JsonObject();
			o.addProperty("Id", id);
			o.addProperty("Name", str(r, "title"));
			o.add("Slides", slides);
			return o;
		}
		return null;
	}

	// ---- home and definitions ----

	JsonObject home() {
		JsonObject o = new JsonObject();
		JsonArray top = new JsonArray();
		for (JsonObject i : market.ofType(2)) {
			top.add(market.listEntry(i, null));
		}
		o.add("TopItems", top);
		JsonObject list = newsList(n -> true, null, 11, null, false, false);
		JsonArray news = list.getAsJsonArray("News");
		if (news.size() > 0) {
			o.add("TopNewsItem", news.remove(0));
		}
		o.add("RecentNewsItems", news);
		o.add("List", market.overviewGroups(null));
		JsonArray charts = new JsonArray();
		JsonObject box = new JsonObject();
		box.addProperty("Title", "Indizes");
		JsonArray ci = new JsonArray();
		for (JsonObject i : market.ofType(2)) {
			JsonObject c = new JsonObject();
			c.add("BaseData", market.baseData(i));
			ci.add(c);
		}
		box.add("ChartInstruments", ci);
		charts.add(box);
		o.add("Charts", charts);
		return o;
	}

	JsonObject definitions(String socketHost, int socketPort, int limitsMaxCount) {
		JsonObject d = new JsonObject();
		d.addProperty("AppCoreBaseUrl", baseUrl);
		d.addProperty("ChartServiceBaseUrl", baseUrl + "chartdata/");
		d.addProperty("WebsiteLink", market.siteUrl);
		d.addProperty("WebsiteNewsLink", market.siteUrl + "news/");
		d.addProperty("WebsiteSnapshotLink", baseUrl + "pages/snapshot?isin=");
		d.addProperty("SearchIntegrationActive", true);
		d.addProperty("SearchIntegrationUrl", baseUrl + "pages/issuer?name=");
		// partner links offered among the search suggestions (KeyValue: text in Value/Extra2, URL in Extra)
		JsonArray links = new JsonArray();
		JsonObject link = new JsonObject();
		link.addProperty("Key", "partner");
		link.addProperty("Value", "Tracker Invest Produkte");
		link.addProperty("Extra", baseUrl + "pages/issuer?name=Tracker%20Invest");
		link.addProperty("Extra2", "Tracker Invest Produkte");
		links.add(link);
		d.add("SuggestSearchIntegrationLinks", links);
		d.addProperty("MDSnGBaseUrl", socketHost);
		d.addProperty("MDSnGPort", String.valueOf(socketPort));
		d.addProperty("MDSnGPortSsl", String.valueOf(socketPort));
		d.addProperty("LimitsActive", true);
		d.addProperty("LimitsMaxCount", limitsMaxCount);
		d.addProperty("LimitsDefaultValidityDays", 90);
		d.addProperty("InstrumentTimeout", 60);
		d.addProperty("SearchTimeOutSecs", 10);
		d.addProperty("CurrentDateTimeTicks", System.currentTimeMillis() * 10000L + 621355968000000000L);
		d.addProperty("IsMaintenanceModeEnabled", false);
		JsonArray indices = new JsonArray();
		market.ofType(2).forEach(i -> indices.add(MarketData.id(i)));
		d.add("ChartListIndices", indices);
		JsonArray vendors = new JsonArray();
		vendors.add(VIDEO_VENDOR);
		d.add("RelevantCMPVendorIDs", vendors);
		// ad and tracking tags per screen section; the home tag carries the issuer banner
		JsonArray tags = new JsonArray();
		for (String section : new String[] {"Home", "ShareDetail", "IndexDetail", "EtfDetail", "NewsOverview", "NewsDetail", "SearchOverview"}) {
			JsonObject t = new JsonObject();
			t.addProperty("Section", section);
			t.addProperty("IvwTag", section.toLowerCase(Locale.ROOT));
			tags.add(t);
		}
		JsonObject banner = new JsonObject();
		banner.addProperty("Id", 1);
		banner.addProperty("Title", "Produkte von Tracker Invest");
		banner.addProperty("TargetUrl", baseUrl + "pages/issuer?name=Tracker%20Invest");
		banner.addProperty("ImageUrl", baseUrl + "images/issuer/1.png");
		banner.addProperty("IvwTag", "issuer");
		banner.addProperty("OpenExternal", false);
		JsonArray banners = new JsonArray();
		banners.add(banner);
		tags.get(0).getAsJsonObject().add("BannerTags", banners);
		// a campaign bar (dealer link type 10) on the share detail screens, valid for 30 days from the start
		JsonObject campaign = new JsonObject();
		campaign.addProperty("Id", 2);
		campaign.addProperty("DealerLinkType", 10);
		campaign.addProperty("Title", "Aktion: Aktien ohne Ordergebühr handeln");
		campaign.addProperty("TargetUrl", market.siteUrl + "aktion");
		campaign.addProperty("HexColor", "#1B5E20");
		campaign.addProperty("ValidDate", Json.date(new Date(loadedAt + 30L * 24 * 3600 * 1000)));
		JsonArray campaigns = new JsonArray();
		campaigns.add(campaign);
		tags.get(1).getAsJsonObject().add("BannerTags", campaigns);
		d.add("Tags", tags);
		JsonArray channels = new JsonArray();
		for (JsonElement e : array("pushChannels")) {
			JsonObject c = e.getAsJsonObject(), o = new JsonObject();
			o.addProperty("Channel", str(c, "channel"));
			o.addProperty("Description", str(c, "description"));
			o.addProperty("Teaser", str(c, "teaser"));
			o.addProperty("IsShareChannel", c.get("share").getAsBoolean());
			channels.add(o);
		}
		d.add("PushChannels", channels);
		JsonArray types = new JsonArray();
		market.data.getAsJsonObject("typeNames").entrySet().forEach(e -> types.add(MarketData.kv(e.getValue().getAsString(), e.getKey(), null)));
		d.add("InstrumentTypes", types);
		// UrlRouter strips scheme and site name from a link and looks for a pattern that prefixes the path
		JsonArray patterns = new JsonArray();
		for (String type : market.data.getAsJsonObject("webPaths").keySet()) {
			JsonObject p = new JsonObject();
			p.addProperty("UrlPattern", "/" + market.webPath(Integer.parseInt(type)) + "/");
			p.addProperty("IsNewsPattern", false);
			p.addProperty("InstrumentType", Integer.parseInt(type));
			patterns.add(p);
		}
		JsonObject newsPattern = new JsonObject();
		newsPattern.addProperty("UrlPattern", "/news/");
		newsPattern.addProperty("IsNewsPattern", true);
		patterns.add(newsPattern);
		d.add("NativeHandledUrlPatterns", patterns);
		JsonArray menu = new JsonArray();
		int sort = 0;
		for (JsonElement e : array("menu")) {
			JsonObject s = e.getAsJsonObject(), section = new JsonObject();
			section.addProperty("Name", str(s, "name"));
			section.addProperty("Sort", sort++);
			JsonArray items = new JsonArray();
			int itemSort = 0;
			for (JsonElement it : s.getAsJsonArray("items")) {
				JsonObject m = new JsonObject();
				m.addProperty("Name", it.getAsJsonArray().get(0).getAsString());
				m.addProperty("Method", it.getAsJsonArray().get(1).getAsString());
				m.addProperty("Sort", itemSort++);
				items.add(m);
			}
			section.add("Items", items);
			menu.add(section);
		}
		d.add("MainMenu", menu);
		return d;
	}
}
