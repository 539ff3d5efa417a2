package alvotec;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;

import de.oblefen.net.common.R;

public class AlvoTecSettingsFragment extends PreferenceFragmentCompat {

    public static final String TAG = AlvoTecSettingsFragment.class.getSimpleName();

    private int appWidgetId;

    /**
     * Adds the news widget preferences for the current widget id.
     */
    private void addAlvoTecPreferences() {
        PreferenceCategory category;
        PreferenceGroup pGroup;

        Resources resources = getResources();

        category = (PreferenceCategory) Q(resources.getString(R.string.pref_key_news_widget_ressort));

        pGroup = (PreferenceCategory) Q(resources.getString(R.string.pref_key_news_widget_show_images));

        if (category != null) {
            category.v0(true);
            ListPreference listPreference = new ListPreference(getActivity());
            listPreference.q0("Widget.PREF_KEY_NEWS_RESSORT_" + appWidgetId);
            listPreference.z0(resources.getString(R.string.pref_title_news_ressort_selection_box));
            listPreference.v0(true);
            listPreference.R0(R.array.news_widget_ressort_titles);
            listPreference.T0(R.array.news_widget_ressort_values);
            listPreference.l0(getString(R.string.news_widget_ressort_id_default));
            category.G0(listPreference);
        }

        if (pGroup != null) {
            pGroup.v0(true);
            Preference prefShowImages = new CheckBoxPreference(getActivity());
            prefShowImages.q0("Widget.PREF_KEY_SHOW_IMAGES_" + appWidgetId);
            prefShowImages.y0(R.string.pref_news_widget_show_images);
            prefShowImages.v0(true);
            prefShowImages.l0(true);
            pGroup.G0(prefShowImages);
        }
    }

    /**
     * Reads the widget id from the arguments, {@link AppWidgetManager#INVALID_APPWIDGET_ID} if missing.
     */
    private void readAppWidgetId() {
        appWidgetId = 0;
        Bundle extras = getArguments();
        if (extras != null) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setResult(Activity.RESULT_CANCELED);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        o2().q("de.oblefen.us.default_preferences");
        k2(R.xml.news_widget_preference_screen);
        readAppWidgetId();
        addAlvoTecPreferences();
    }
}
