package widget;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.oblefen.net.common.data.model.InstrumentGroup;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;
import de.oblefen.net.common.data.model.ModelAdapterFactory;

import java.util.List;

import app.core.FileStorage;
import timber.log.Timber;

/**
 * Market overview cache of each market-overview widget, in a file named after its widget id; the
 * alarm receiver saves what it loaded and the widget's list reads it back.
 */
public class MarketOverviewLoader {

    private static final Gson gson = new GsonBuilder().registerTypeAdapterFactory(ModelAdapterFactory.create()).create();

    /**
     * A null group or one without instrument groups is not written and gives false.
     */
    public static boolean saveInstrumentGroup(JsonInstrumentGroup instrumentGroup, Integer appWidgetId) {
        List<InstrumentGroup> groups = instrumentGroup != null ? instrumentGroup.instrumentGroups() : null;
        return groups != null && groups.size() > 0
                && FileStorage.writeFile("MarketOverviewData" + appWidgetId, gson.toJson(instrumentGroup), null);
    }

    /**
     * Null when nothing was saved for the widget or the saved text does not parse.
     */
    public static JsonInstrumentGroup loadInstrumentGroup(int appWidgetId) {
        String raw = FileStorage.readFile("MarketOverviewData" + appWidgetId);
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        try {
            return gson.fromJson(raw, JsonInstrumentGroup.class);
        } catch (Throwable t) {
            Timber.e(t);
            return null;
        }
    }
}
