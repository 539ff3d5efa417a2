/*
 * Routes every instrument and overview request to the home activity. Both intent factories return
 * the same home intent and both open calls start it, ignoring the instrument passed in.
 */
package navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.home.ui.HomeActivity;

import app.navigation.InstrumentIntentProvider;

public class HomeNavigator implements InstrumentIntentProvider {

    /**
     * Lint's flag-constant check is suppressed for the combined flags below.
     */
    @SuppressLint("WrongConstant")
    private Intent createHomeIntent(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // NEW_TASK lets any Context start it, and with CLEAR_TASK the existing task is cleared so
        // home becomes its only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }

    private void startHome(Context context) {
        context.startActivity(createHomeIntent(context));
    }

    @Override
    public void openOverview(Context context) {
        startHome(context);
    }

    @Override
    @SuppressWarnings("unused")
    public Intent createInstrumentIntent(Context context, Instrument instrument) {
        return createHomeIntent(context);
    }

    @Override
    @SuppressWarnings("unused")
    public void openInstrument(Context context, Instrument instrument) {
        startHome(context);
    }

    @Override
    public Intent createOverviewIntent(Context context) {
        return createHomeIntent(context);
    }
}
