/*
 * Maps request URLs to cache lifetimes in seconds. The constructor builds an ordered table of URL
 * regexes under the configured base URL. getCacheTimeForUrl tries an exact key first, then the
 * first regex matching the whole URL, and otherwise falls back to a 30-second default. Any URL
 * containing limits or portfolio gets 0 before the table is consulted.
 */
package cache;

import android.content.res.Resources;
import android.text.TextUtils;

import cache.policy.CacheTimePolicy;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CacheTimeConfig implements CacheTimePolicy {

    /**
     * The LinkedHashMap keeps insertion order, which decides which pattern wins when several
     * match; for example, shares/1/videos.* is tried before shares.*.
     */
    private Map<String, Integer> cacheTimes;
    private String baseUrl;

    public CacheTimeConfig() {
        this.cacheTimes = new LinkedHashMap<>();
        Resources resources = ApplicationBase.getAppContext().getResources();
        // The base URL is joined unescaped into every key, so its characters are read as regex
        // syntax when keys are compiled; a dot, for instance, matches any character.
        this.baseUrl = resources.getString(R.string.base_url) + resources.getString(R.string.base_interface);
        StringBuilder stringBuilder = new StringBuilder();
        cacheTimes.put(stringBuilder.append(baseUrl).append("definitions").toString(), (int) TimeUnit.MINUTES.toSeconds(30));
        // Reset after each entry, so every key is exactly baseUrl plus one suffix.
        stringBuilder.setLength(0);
        cacheTimes.put(stringBuilder.append(baseUrl).append("home").toString(), (int) TimeUnit.MINUTES.toSeconds(5));
        stringBuilder.setLength(0);
        cacheTimes.put(stringBuilder.append(baseUrl).append("marketoverview/").toString(), (int) TimeUnit.MINUTES.toSeconds(5));
        stringBuilder.setLength(0);
        // Twelve hours is 43200 seconds. Both video patterns sit before shares.*, so baseUrl +
        // "shares/42/videos" gets 43200 rather than 60.
        cacheTimes.put(stringBuilder.append(baseUrl).append("shares/1/videos.*").toString(), (int) TimeUnit.HOURS.toSeconds(12));
        stringBuilder.setLength(0);
        cacheTimes.put(stringBuilder.append(baseUrl).append("shares/[0-9]+/videos.*").toString(), (int)
                TimeUnit.HOURS.toSeconds(12));
        stringBuilder.setLength(0);
        cacheTimes.put(stringBuilder.append(baseUrl).append("shares.*").toString(), (int)
                TimeUnit.MINUTES.toSeconds(1));
        stringBuilder.setLength(0);
        cacheTimes.put(stringBuilder.append(baseUrl).append("news.*").toString(), (int)
                TimeUnit.MINUTES.toSeconds(10));
        stringBuilder.setLength(0);
        cacheTimes.put(stringBuilder.append(baseUrl).append("indices").toString(), (int)
                TimeUnit.MINUTES.toSeconds(1));
        stringBuilder.setLength(0);
        cacheTimes.put(stringBuilder.append(baseUrl).append("indices/[0-9]+").toString(), (int)
                TimeUnit.MINUTES.toSeconds(5));
        stringBuilder.setLength(0);
        cacheTimes.put(stringBuilder.append(baseUrl).append("indices/[0-9]+/list.*").toString(), (int)
                TimeUnit.MINUTES.toSeconds(5));
        stringBuilder.setLength(0);
        cacheTimes.put(stringBuilder.append(baseUrl).append("indices/[0-9]+/news.*").toString(), (int)
                TimeUnit.MINUTES.toSeconds(10));
        stringBuilder.setLength(0);
        cacheTimes.put(stringBuilder.append(baseUrl).append("marketoverview").toString(), (int)
                TimeUnit.MINUTES.toSeconds(10));
        stringBuilder.setLength(0);
        cacheTimes.put(stringBuilder.append(baseUrl).append("search.*").toString(), (int)
                TimeUnit.HOURS.toSeconds(12));
        stringBuilder.setLength(0);
    }

    @Override
    public int getCacheTimeForUrl(String url) {
        // never cache limits and portfolio data
        if (url.contains("limits") || url.contains("portfolio")) {
            // contains checks the whole string, query included, so a URL with either word anywhere
            // returns 0 before any lookup.
            return 0;
        }

        // The exact lookup hits only plain keys such as baseUrl + "home", which gives 300.
        Integer cacheTime = cacheTimes.get(url);
        if (cacheTime == null) {
            Set<String> keys = cacheTimes.keySet();
            String matchingKey = null;
            for (String key : keys) {
                // Keys are compiled on every miss, and matches() needs the whole URL to fit. So
                // baseUrl + "home?x=1" matches no key and falls to the default, while baseUrl +
                // "indices/7" first matches indices/[0-9]+ and gets 300.
                Pattern pattern = Pattern.compile(key);
                Matcher matcher = pattern.matcher(url);
                if (matcher.matches()) {
                    matchingKey = key;
                    break;
                }
            }
            if (!TextUtils.isEmpty(matchingKey)) {
                return cacheTimes.get(matchingKey);
            } else {
                // default cache time in seconds
                return 30;
            }
        }
        return cacheTime;
    }
}
