/*
 * Builds the notification settings screen from a preferences XML and fills its general and share
 * categories with one switch per push channel as the presenter reports them. onCreate loads the
 * preferences, injects the presenter and looks up both categories. It then hands the presenter the
 * depot detail from the hosting activity before attaching it, since the add and visibility
 * callbacks use those categories. While resumed, the fragment listens to the shared preferences
 * and passes each changed key to the presenter. It also exposes the attached context as an
 * ActivityStateProxy when the context implements that interface.
 */
package de.oblefen.net.common.ui.notification.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import app.base.ActivityStateProxy;
import app.injection.ActivityComponentImpl;
import app.injection.UiInjector;
import instrument.activity.InstrumentModule;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.JsonDepotDetail;
import de.oblefen.net.common.data.model.PushChannel;

import javax.inject.Inject;

import settings.NotificationSettingsPresenter;
import settings.NotificationSettingsView;

public class NotificationSettingsFragment extends PreferenceFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener, NotificationSettingsView {
    @Inject
    NotificationSettingsPresenter presenter;
    private PreferenceCategory generalCategory;
    private PreferenceCategory shareCategory;
    private UiInjector component;
    /**
     * Holds the context from onAttach until onDetach; it is read only on API levels below 23.
     */
    private Context context;

    private JsonDepotDetail getDepotDetail() {
        Activity activity = getActivity();
        // Returns null when the host is any other activity or none.
        if (activity != null && activity instanceof NotificationSettingsHolderActivity) {
            return ((NotificationSettingsHolderActivity) activity).getDepotDetail();
        }
        return null;
    }

    private SwitchPreference createSwitchPreference(final PushChannel pushChannel) {
        final String channel = pushChannel.channel();
        final String teaserText = pushChannel.teaser();
        // A null or empty teaser becomes an empty summary.
        final String teaser = TextUtils.isEmpty(teaserText) ? "" : teaserText;
        SwitchPreference switchPreference = new SwitchPreference(getActivity());
        // The channel name is the preference key, so toggling this switch reports that channel
        // name to onSharedPreferenceChanged.
        switchPreference.setKey(channel);
        switchPreference.setSummary(teaser);
        switchPreference.setTitle(pushChannel.description());
        return switchPreference;
    }

    @Override
    public ActivityStateProxy getActivityStateProxy() {
        // getContext() is only available from API 23 on
        Context context = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? getContext()
                : this.context;
        // Returns null when no context is attached or when the context does not implement
        // ActivityStateProxy.
        if (context == null) {
            return null;
        }
        return context instanceof ActivityStateProxy
                ? (ActivityStateProxy) context
                : null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference file name is set before the XML is added, so the switches read and write
        // that file.
        getPreferenceManager().setSharedPreferencesName("de.oblefen.us.default_preferences");
        addPreferencesFromResource(R.xml.pref_notification_settings_fragment);
        // Injection must happen here, because the presenter is used two lines below.
        getComponent().injectNotificationSettings(this);
        generalCategory = (PreferenceCategory) findPreference("pref_key_general_notifications");
        shareCategory = (PreferenceCategory) findPreference("pref_key_share_notifications");
        // This is null when the fragment is not hosted by NotificationSettingsHolderActivity or
        // the intent lacks the extra.
        presenter.setDepotDetail(getDepotDetail());
        presenter.attach(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attach in onCreate.
        presenter.detach();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that getActivityStateProxy returns null after detaching on API levels below
        // 23.
        context = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistered on pause, so changes are forwarded only while the fragment is resumed.
        getPreferenceManager().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        View listView = getView();
        if (listView != null) {
            ListView list = (ListView) listView.findViewById(android.R.id.list);
            // Removes the list dividers on each resume once the view exists.
            list.setDivider(null);
        }
        getPreferenceManager().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void addGeneralChannel(final PushChannel pushChannel) {
        generalCategory.addPreference(createSwitchPreference(pushChannel));
    }

    @Override
    public void setGeneralSectionVisible(final boolean shouldShow) {
        // This only hides the category: passing true leaves it as it is, and a removed category is
        // not added back.
        if (!shouldShow) {
            getPreferenceScreen().removePreference(generalCategory);
        }
    }

    @Override
    public void setShareSectionVisible(final boolean shouldShow) {
        if (!shouldShow) {
            getPreferenceScreen().removePreference(shareCategory);
        }
    }

    @Override
    public void addShareChannel(final PushChannel pushChannel) {
       shareCategory.addPreference(createSwitchPreference(pushChannel));
    }

    /**
     * Having no channels causes no UI change.
     */
    @Override
    public void onNoChannels() {}

    public UiInjector getComponent() {
        // Built once from the activity's app component and cached, so the first call needs an
        // attached activity.
        if (component == null) {
            component = ActivityComponentImpl.builder()
                    .appComponent(ApplicationBase.getInstance(getActivity()).getAppComponent())
                    .instrumentModule(new InstrumentModule(getActivity()))
                    .build();
        }
        return component;
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences,
                                          final String key) {
        // For the switches created here, key is the channel name.
        presenter.onPreferenceChanged(key);
    }
}
