/*
 * Full-screen maintenance notice showing the stored title and message. It returns to the overview
 * once complete maintenance no longer applies, and closing it ends the process.
 */
package de.oblefen.net.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MaintenanceActivity extends AppCompatActivity {

    public void onClose(View view) {
        // Finishes this activity and those below it in the task before System.exit stops the
        // process.
        finishAffinity();
        System.exit(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_maintenance);
        ((TextView) findViewById(R.id.tvTitle)).setText(ApplicationBase.getMaintenanceTitle());
        ((TextView) findViewById(R.id.tvMessage)).setText(ApplicationBase.getMaintenanceMessage());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so a config fetched meanwhile can release the user.
        if (!ApplicationBase.isMaintenanceComplete()) {
            ApplicationBase.getInstance(this).getAnalyticsComponent().getIntentProvider().openOverview(this);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onClose(null);
    }
}
