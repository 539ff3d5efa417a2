/*
 * Builds the settings screen for one home-screen widget instance. onCreatePreferences points the
 * preference manager at a named shared-preferences file, inflates a static XML screen and reads
 * the widget id from the fragment arguments. It then appends a list preference and a checkbox
 * whose keys end in that id, so several widgets keep separate values in the same file. onCreate
 * sets the host activity's result to cancelled up front, so closing the screen reports
 * cancellation unless a result is set later.
 */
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

    /**
     * Key suffix for the added preferences, e.g. id 42 gives "Widget.PREF_KEY_NEWS_RESSORT_42"; it
     * stays 0 until readAppWidgetId runs.
     */
    private int appWidgetId;

    /**
     * Adds the news widget preferences for the current widget id.
     */
    private void addAlvoTecPreferences() {
        PreferenceCategory category;
        PreferenceGroup pGroup;

        Resources resources = getResources();

        // Both containers come from the inflated XML; if a key is absent the lookup yields null
        // and the matching block below is skipped.
        category = (PreferenceCategory) findPreference(resources.getString(R.string.pref_key_news_widget_ressort));

        pGroup = (PreferenceCategory) findPreference(resources.getString(R.string.pref_key_news_widget_show_images));

        if (category != null) {
            category.setPersistent(true);
            ListPreference listPreference = new ListPreference(getActivity());
            listPreference.setKey("Widget.PREF_KEY_NEWS_RESSORT_" + appWidgetId);
            listPreference.setTitle(resources.getString(R.string.pref_title_news_ressort_selection_box));
            listPreference.setPersistent(true);
            listPreference.setEntries(R.array.news_widget_ressort_titles);
            listPreference.setEntryValues(R.array.news_widget_ressort_values);
            listPreference.setDefaultValue(getString(R.string.news_widget_ressort_id_default));
            category.addPreference(listPreference);
        }

        if (pGroup != null) {
            pGroup.setPersistent(true);
            Preference prefShowImages = new CheckBoxPreference(getActivity());
            prefShowImages.setKey("Widget.PREF_KEY_SHOW_IMAGES_" + appWidgetId);
            prefShowImages.setTitle(R.string.pref_news_widget_show_images);
            prefShowImages.setPersistent(true);
            prefShowImages.setDefaultValue(true);
            pGroup.addPreference(prefShowImages);
        }
    }

    /**
     * Reads the widget id from the arguments, {@link AppWidgetManager#INVALID_APPWIDGET_ID} if missing.
     */
    private void readAppWidgetId() {
        // With no arguments bundle the id stays 0; with a bundle lacking the extra it becomes
        // INVALID_APPWIDGET_ID.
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
        // Must precede inflation so the persistent preferences read and write this file rather
        // than the default one.
        getPreferenceManager().setSharedPreferencesName("de.oblefen.us.default_preferences");
        addPreferencesFromResource(R.xml.news_widget_preference_screen);
        // Order matters: the XML must be inflated before findPreference can locate the categories,
        // and the id must be read before it is appended to the keys.
        readAppWidgetId();
        addAlvoTecPreferences();
    }
}
