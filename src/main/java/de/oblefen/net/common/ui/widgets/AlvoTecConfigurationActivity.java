/*
 * Hosts a settings fragment for one home-screen widget and, when the user presses back, reports
 * the outcome to the widget host. onCreate reads the widget id from the launching intent and
 * passes it to the fragment as an argument. On back, the section preference stored under that id
 * decides the outcome: the widget is either cancelled, or it is marked configured, its provider is
 * asked to update it, and the id is returned with RESULT_OK. Every step uses the same widget id
 * field to build its preference keys.
 */
package de.oblefen.net.common.ui.widgets;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.elneto.Preferences;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.widgets.news.AlvoTecProvider;

import alvotec.AlvoTecSettingsFragment;

@SuppressLint("Registered")
public class AlvoTecConfigurationActivity extends AppCompatActivity
{

    private int widgetId;
    private Preferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_widget_configuration);

        preferences = ApplicationBase.getInstance(this).getAppComponent().getPreferences();
        // If the extra is absent, the id is INVALID_APPWIDGET_ID, and every key and result below
        // is built with that value.
        widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

        Bundle args = new Bundle();
        args.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        Fragment fragment = new AlvoTecSettingsFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, AlvoTecSettingsFragment.TAG)
                .commit();
    }

    private void saveConfiguredFlag()
    {
        // The key ends with the widget id, so each widget instance keeps its own flag; for id 17
        // the key ends in "_17".
        preferences.putBoolean2("AlvoTec_configured_" + widgetId, true);
    }


    private void finishWithWidgetResult()
    {
        // The widget host matches the result to the widget by this extra.
        Intent resultValue = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        setResult(RESULT_OK, resultValue);
        finish();
    }

    private void sendUpdateBroadcast()
    {
        // Explicit intent, so only AlvoTecProvider receives this update for the single widget
        // id.
        Intent updateIntent = new Intent(this, AlvoTecProvider.class)
                .setAction("AlvoTec.INTENT_ACTION_UPDATE")
                .putExtra("AlvoTecUtil.INTENT_EXTRA_UPDATE_STATE", 4)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        sendBroadcast(updateIntent);
    }

    private void confirmConfiguration()
    {
        // A missing key yields the default "0", which is not empty, so only an explicitly stored
        // empty value takes the cancel path.
        if (TextUtils.isEmpty(preferences.getString("Widget.PREF_KEY_NEWS_RESSORT_" + widgetId, "0"))) {
            // implicit widget cancellation
            setResult(RESULT_CANCELED);
            finish();
        }

        else {
            // The flag is written and the update broadcast sent before the result is returned and
            // the activity finishes.
            saveConfiguredFlag();
            sendUpdateBroadcast();
            finishWithWidgetResult();
        }
    }

    @Override
    public void onBackPressed()
    {
        // The result is set before the activity finishes; a result set after finish is not sent.
        confirmConfiguration();

        super.onBackPressed();
    }
}
