package de.oblefen.net.common.ui.settings;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.base.BaseActivity;
import app.elneto.UserManager;
import app.market2.UserSessionManager;

import de.oblefen.net.common.R;

/**
 * The app settings from R.xml.pref_settings_activity, kept in the file the rest of the app reads
 * them from. Automatic depot login can only be switched while a web user is stored.
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    UserSessionManager stringProvider;
    UserManager adService;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        ((BaseActivity) requireActivity()).createNavigationConfig().injectSettingsFragment(this);
        getPreferenceManager().setSharedPreferencesName("de.oblefen.us.default_preferences");
        addPreferencesFromResource(R.xml.pref_settings_activity);
        Preference autoLogin = findPreference("pref_key_web_depot_auto_login");
        if (autoLogin != null) {
            autoLogin.setEnabled(stringProvider.hasWebUser());
        }
    }
}
