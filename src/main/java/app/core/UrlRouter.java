package app.core;

import android.content.Context;
import android.text.TextUtils;

import logging.Logger;
import app.navigation.InstrumentNavigator;
import app.navigation.Navigator;

import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonDefinition;
import de.oblefen.net.common.data.model.NativeHandledUrlPattern;
import de.oblefen.net.common.data.model.NewsInfo;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;
import java.util.Locale;

public class UrlRouter {

    /**
     * Result of matchUrl. valid stays false unless a pattern matched and produced a usable path or
     * news id, and news selects whether newsId or path and instrumentType are meaningful.
     */
    private static class UrlMatch {
        public String path;
        public boolean news;
        public boolean valid;
        public int newsId;
        public int instrumentType;
    }

    private static UrlMatch matchUrl(JsonDefinition jsonDefinition,
                                     String appName,
                                     String url) {
        NativeHandledUrlPattern matchingRawPattern = null;
        final List<NativeHandledUrlPattern> patterns = jsonDefinition.nativeHandledUrlPatterns();
        final UrlMatch match = new UrlMatch();
        if (patterns != null) {
            // The URL is lower-cased before the replacements, so the resulting path is lower case
            // and only lower-case patterns can match it.
            String filteredUrl = url.toLowerCase(Locale.GERMANY);
            filteredUrl = filteredUrl.replace("https://www.", "");
            filteredUrl = filteredUrl.replace("https://", "");
            filteredUrl = filteredUrl.replace("http://www.", "");
            filteredUrl = filteredUrl.replace("http://", "");
            // "zertifikat." + appName muss VOR appName ersetzt werden
            filteredUrl = filteredUrl.replace("zertifikat." + appName, "");
            filteredUrl = filteredUrl.replace(appName, "");
            filteredUrl = filteredUrl.replace("file://", "");

            match.path = filteredUrl;

            // external or empty url should not be parsed
            if (filteredUrl.startsWith("openexternal://")) {
                return match;
            } else if (TextUtils.isEmpty(filteredUrl) || filteredUrl.equals("/")) {
                return match;
            }

            // The first pattern in list order whose prefix matches wins, so a more specific
            // pattern has to come before a shorter one that shares its prefix.
            for (final NativeHandledUrlPattern rawPattern : patterns) {
                final String pattern = rawPattern.urlPattern();
                if (TextUtils.isEmpty(pattern)) {
                    continue;
                }

                if (!filteredUrl.startsWith(pattern)) {
                    continue;
                }

                matchingRawPattern = rawPattern;
                break;
            }

            if (matchingRawPattern != null) {
                final String pattern = matchingRawPattern.urlPattern();
                if (TextUtils.isEmpty(pattern)) {
                    return match;
                }

                match.path = filteredUrl.replace(pattern, "");
                if(!matchingRawPattern.isNewsPattern()) {
                    int instrumentType = matchingRawPattern.instrumentType();
                    // Instrumenttyp 1: "-aktie" aus dem Pfad entfernen
                    if (instrumentType == 1) {
                        match.path = match.path.replace("-aktie", "");
                    } else
                    // Instrumenttyp 7: nur den letzten Pfadteil weiterverwenden
                    if (instrumentType == 7) {
                        // Example: "abc/def/xyz" keeps only "xyz"; a path without a slash is left
                        // as is.
                        int spaltPos = match.path.lastIndexOf('/');
                        if (spaltPos > -1) {
                            match.path = match.path.substring(spaltPos + 1, match.path.length());
                        }
                    }

                    match.path = match.path.replace("/realtime/", "/");
                    match.path = match.path.replace("-realtime", "");
                    // Dots, colons and parentheses are removed, and the remaining slashes become
                    // hyphens, e.g. "dax/realtime/index" becomes "dax/index" and then "dax-index".
                    match.path = match.path.replace(".", "");
                    match.path = match.path.replace(":", "");
                    match.path = match.path.replace("(", "");
                    match.path = match.path.replace(")", "");
                    match.path = match.path.replace("/", "-");
                    match.instrumentType = instrumentType;
                    // A normalised path starting with "realtimekurse" leaves valid false, so that
                    // URL falls back to the web page.
                    match.valid = !match.path.startsWith("realtimekurse");
                } else {
                    // Example: "some-headline-12345" gives "12345" and news id 12345. Without a
                    // hyphen, or with a non-numeric tail, valid stays false and the URL opens as a
                    // web page.
                    int spaltPos = match.path.lastIndexOf('-');
                    if (spaltPos > -1) {
                        // Wir wollen nur die Nachrichten-Nummer
                        match.path = match.path.substring(spaltPos + 1, match.path.length());
                        try {
                            match.newsId = Integer.parseInt(match.path);
                            match.news = true;
                            match.valid = true;
                        } catch (NumberFormatException x) {
                            Logger.log(x);
                        }
                    }
                }
            }
        }

        return match;
    }

    public static void openUrl(Context context,
                               JsonDefinition jsonDefinition,
                               String url,
                               List<Integer> pushRanks) {
        // Returns without doing anything for an empty URL or a missing context or definition.
        if (TextUtils.isEmpty(url) || context == null || jsonDefinition == null) {
            return;
        }

        final String websiteLink = jsonDefinition.websiteLink();
        // The rewritten form is used only for the web fallback; native matching receives the
        // original url.
        final String filteredUrl = url.replace("tryopeninternal://", "/");
        boolean didHandleNativeUrl = false;
        // Without a site link no native matching is attempted.
        if (!TextUtils.isEmpty(websiteLink)) {
            didHandleNativeUrl = handleNativeUrl(context, jsonDefinition, websiteLink, url, pushRanks);
        }

        if (!didHandleNativeUrl) {
            String finaleUrl = filteredUrl;
            if (filteredUrl.startsWith("openexternal://")) {
                finaleUrl = filteredUrl.replace("openexternal://", "");
            }

            if (finaleUrl.startsWith("/")) {
                finaleUrl = websiteLink + finaleUrl.substring(1, finaleUrl.length());
            }

            try {
                // Going through URI and then URL rejects malformed or non-absolute input; such
                // URLs are logged and not opened.
                URL productUrl = new URI(finaleUrl).toURL();
                Navigator.openUrl(context, productUrl.toString());
            } catch (MalformedURLException | URISyntaxException | IllegalArgumentException x) {
                Logger.log(x);
            }
        }
    }

    private static boolean handleNativeUrl(Context context,
                                           JsonDefinition jsonDefinition,
                                           String websiteLink,
                                           String url,
                                           List<Integer> pushRanks) {
        boolean didHandleNativeUrl = false;

        final List<NativeHandledUrlPattern> patterns = jsonDefinition.nativeHandledUrlPatterns();
        if (patterns != null) {
            websiteLink = websiteLink.replace("https://www.", "");
            websiteLink = websiteLink.replace("http://www.", "");
            websiteLink = websiteLink.replace("/", "");

            final UrlMatch urlMatch = matchUrl(jsonDefinition, websiteLink, url);
            if (urlMatch == null) {
            } else if (!urlMatch.valid) {
            } else if (urlMatch.news) {
                // A news URL opens the news detail with rank 0.
                NewsInfo newsInfo = NewsInfo.builder()
                        .id(urlMatch.newsId)
                        .rank(0)
                        .build();
                Navigator.startNewsDetail(context, newsInfo);
                didHandleNativeUrl = true;
            } else {
                // The instrument is identified only by its deep-link path and instrument type; its
                // id is 0, the currency is empty and the quote fields are zero.
                Instrument instrument = Instrument.builder()
                        .baseData(BaseData.builder()
                                .id(0)
                                .deepLink(urlMatch.path)
                                .instrumentType(urlMatch.instrumentType)
                                .currency("")
                                .pushMode(0)
                                .ask(0.0)
                                .previousDayQuote(0.0)
                                .percent(0.0)
                                .absolute(0.0)
                                .bid(0.0)
                                .pushNewsEnabled(0)
                                .tag(0)
                                .preferredBrokerId(0)
                                .limitsEnabled(false)
                                .build())
                        .isLoadFurtherItems(false)
                        .build();
                // pushRanks from the caller is passed on unchanged to the instrument navigator.
                InstrumentNavigator.openInstrument(context, instrument, pushRanks);
                didHandleNativeUrl = true;
            }
        }
        return didHandleNativeUrl;
    }
}
