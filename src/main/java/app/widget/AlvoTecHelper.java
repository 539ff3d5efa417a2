/*
 * Static helpers for a news home screen widget, with all state keyed by the widget id. Preferences
 * hold the chosen ressort and the image setting. A file named "AlvoTecData" plus the id caches the
 * last news list as JSON. getRessortId reads the ressort, and getRessortTitle and
 * getRessortErrorCode derive display values from it. saveNewsCache writes only non-empty lists,
 * and loadNewsCache returns null for a missing, empty or unparsable file.
 */
package app.widget;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.JsonNewsList;
import de.oblefen.net.common.data.model.ModelAdapterFactory;

import app.elneto.Preferences;

import java.util.Arrays;
import java.util.List;

import app.core.FileStorage;
import timber.log.Timber;

public class AlvoTecHelper {

    private static final Gson gson = new GsonBuilder().registerTypeAdapterFactory(ModelAdapterFactory.create()).create();

    /**
     * For widget 7 this removes "Widget.PREF_KEY_SHOW_IMAGES_7" and
     * "Widget.PREF_KEY_NEWS_RESSORT_7". The cached news file is left in place.
     */
    public static void clearWidgetPrefs(int appWidgetId) {
        Preferences preferences = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getPreferences();
        String showImagesKey = "Widget.PREF_KEY_SHOW_IMAGES_" + appWidgetId;
        String ressortKey = "Widget.PREF_KEY_NEWS_RESSORT_" + appWidgetId;

        if(preferences.contains(showImagesKey)) {
            preferences.remove2(showImagesKey);
        }
        if(preferences.contains(ressortKey)) {
            preferences.remove2(ressortKey);
        }
    }

    public static JsonNewsList loadNewsCache(int appWidgetId) {
        // For example, widget 7 reads "AlvoTecData7", the same name saveNewsCache writes.
        String raw = FileStorage.readFile("AlvoTecData" + appWidgetId);
        if(!TextUtils.isEmpty(raw)) {
            JsonNewsList result = null;
            try {
                // A parse failure is logged and leaves the result null, so callers see the same
                // null as for a missing file.
                result = gson.fromJson(raw, JsonNewsList.class);
            } catch (Throwable t) {
               Timber.e(t);
            }
            return result;
        } else {
            return null;
        }
    }

    /**
     * Returns 660 only when the stored ressort id is -1, and null otherwise. Any parse exception
     * from getRessortId propagates.
     */
    public static Integer getRessortErrorCode(Context context, int appWidgetId) {
        Integer result = null;
        int ressortId = getRessortId(context, appWidgetId);
        if(ressortId == -1){
            result = 660;
        }

        return result;
    }

    public static String getRessortTitle(Context context, int appWidgetId) {
        String result = "";

        // Titles and values are parallel arrays. The position of the stored id among the values
        // selects the title, and the suffix is appended. For example, values {"1","5"} with a
        // stored 5 give index 1, so the result is titles[1] plus the suffix. No match, or too few
        // titles, leaves the result "".
        String[] titleRessorts = context.getResources().getStringArray(R.array.news_widget_ressort_titles);
        String[] valueRessorts = context.getResources().getStringArray(R.array.news_widget_ressort_values);
        if(titleRessorts.length > 0 && valueRessorts.length > 0) {
            int index = Arrays.asList(valueRessorts).indexOf(String.valueOf(getRessortId(context, appWidgetId)));
            if(index > -1 && titleRessorts.length > index) {
                result = titleRessorts[index] + context.getString(R.string.widget_news_title_suffix);
            }
        }

        return result;
    }

    public static int getRessortId(Context context, int appWidgetId) {
        // Unlike clearWidgetPrefs, this takes preferences from the passed context. When nothing is
        // stored, the default comes from news_widget_ressort_id_default.
        Preferences sharedPreferences = ApplicationBase.getInstance(context).getAppComponent().getPreferences();
        // The id is stored as a string. A non-numeric value makes parseInt throw
        // NumberFormatException. A stored -1 is returned as -1.
        return Integer.parseInt(sharedPreferences.getString("Widget.PREF_KEY_NEWS_RESSORT_" + appWidgetId, context.getString(R.string.news_widget_ressort_id_default)));
    }

    public static boolean saveNewsCache(JsonNewsList newsList, int appWidgetId) {
        List<?> news = null;
        if(newsList != null && newsList.news() != null) {
            news = newsList.news();
        }

        // Returns false without writing when the list, its news, or the news entries are absent or
        // empty. Otherwise it returns writeFile's result.
        return newsList != null && news != null && news.size() > 0 &&
                FileStorage.writeFile("AlvoTecData" + appWidgetId, gson.toJson(newsList), null);
    }

    public static boolean isShowImagesEnabled(int appWidgetId) {
        // With no stored setting, images are shown.
        return ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getPreferences()
                .getBoolean("Widget.PREF_KEY_SHOW_IMAGES_" + appWidgetId, true);
    }
}
