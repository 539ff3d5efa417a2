/*
 * Reads a JSON map of targeting keywords from preferences and turns it into ad keywords, either as
 * one "key=1;" string or as custom keywords added to an AdView. buildKeywordString and
 * addTargetingKeywords each reload the map through loadKeywords on every call, so both see the
 * latest stored value. addInstrumentKeywords works separately and adds ISIN, WKN and Em keywords
 * from an instrument's base data.
 */
package app.ads;

import android.text.TextUtils;

import com.appnexus.opensdk.AdView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.elneto.Preferences;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import logging.Logger;

@Singleton
public class AdKeywordProvider {

    private Preferences preferences;

    @Inject
    public AdKeywordProvider() {
        // The preferences are fetched from the application component at construction, so the
        // application instance must exist before this provider is built.
        preferences = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getPreferences();
    }

    /**
     * Returns an empty map when nothing is stored or the JSON fails to parse, and logs the
     * failure; a stored JSON null makes Gson return null, which both callers check for.
     */
    private HashMap<String, Long> loadKeywords() {
        String json = preferences.getString("AppNexusKeywordTargetingBehavior.PREFERENCES_KEY_TARGETING_KEY", "");
        Gson gson = (new GsonBuilder()).enableComplexMapKeySerialization().setPrettyPrinting().create();
        HashMap map = new HashMap();
        Type type = (new TypeToken<HashMap<String, Long>>() {

        }).getType();
        if (json != null && !TextUtils.isEmpty(json)) {
            try {
                map = (HashMap)gson.fromJson(json, type);
            } catch (Exception e) {
                Logger.logWarning(e);
            }
        }

        return map;
    }

    String buildKeywordString() {
        HashMap map = this.loadKeywords();
        StringBuilder builder = new StringBuilder();
        if (map != null && !map.isEmpty()) {
            Iterator iterator = map.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                // Only a non-null value is needed, and the number itself is never written: every
                // kept key gets 1. A stored {"a":5,"b":7} gives "a=1;b=1;" in HashMap iteration
                // order, and an empty map gives "".
                if (entry != null && entry.getValue() != null) {
                    builder.append((String)entry.getKey());
                    builder.append("=");
                    builder.append("1");
                    builder.append(";");
                }
            }
        }

        return builder.toString();
    }

    public void addInstrumentKeywords(Instrument instrument, AdView view) {
        if (instrument != null) {
            BaseData data = instrument.baseData();
            if (data != null) {
                // The instrument's own ISIN wins. The underlying ISIN is used only when the own
                // one is empty, and no ISIN keyword is added when both are empty.
                String isin = "";
                if (!TextUtils.isEmpty(data.isin())) {
                    isin = data.isin();
                } else if (!TextUtils.isEmpty(data.underlyingIsin())) {
                    isin = data.underlyingIsin();
                }

                if (!TextUtils.isEmpty(isin)) {
                    view.addCustomKeywords("ISIN", isin);
                }

                String value = data.wkn();
                if (!TextUtils.isEmpty(value)) {
                    view.addCustomKeywords("WKN", value);
                }

                value = data.extra();
                if (value != null && !TextUtils.isEmpty(value)) {
                    // Spaces are replaced after the prefix is added, so an extra value of "a b"
                    // gives the keyword value "Em_a_b".
                    view.addCustomKeywords("Em", ("Em_" + value).replace(" ", "_"));
                }
            }

        }
    }

    public void addTargetingKeywords(AdView view) {
        HashMap map = this.loadKeywords();
        if (map != null && !map.isEmpty()) {
            Iterator iterator = map.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                if (entry != null && entry.getValue() != null) {
                    // Each entry with a non-null value becomes its own custom keyword with value
                    // "1", matching the pairs that buildKeywordString writes.
                    view.addCustomKeywords((String)entry.getKey(), "1");
                }
            }

        }
    }
}
