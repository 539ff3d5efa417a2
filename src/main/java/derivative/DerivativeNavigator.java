/*
 * Builds intents for the derivative overview and detail screens. The open methods start exactly
 * the intents that the create methods return.
 */
package derivative;

import android.content.Context;
import android.content.Intent;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.derivative.ui.detail.FenriViaActivity;
import de.oblefen.net.derivative.ui.overview.DerivativeOverviewActivity;

import app.navigation.InstrumentIntentProvider;

/**
 * Builds and starts the derivative screens; the detail intent carries the instrument when given.
 */
public class DerivativeNavigator implements InstrumentIntentProvider {

    @Override
    public Intent createOverviewIntent(Context context) {
        return new Intent(context, DerivativeOverviewActivity.class);
    }

    @Override
    public Intent createInstrumentIntent(Context context, Instrument instrument) {
        Intent intent = new Intent(context, FenriViaActivity.class);
        // A null instrument gives a detail intent with no instrument extra.
        if (instrument != null) {
            intent.putExtra("DetailActivity.INSTRUMENT_EXTRA_KEY", instrument);
        }
        return intent;
    }

    @Override
    public void openInstrument(Context context, Instrument instrument) {
        // No new-task flag is added, so the context is expected to be one that can start
        // activities directly, such as an activity.
        context.startActivity(createInstrumentIntent(context, instrument));
    }

    @Override
    public void openOverview(Context context) {
        context.startActivity(createOverviewIntent(context));
    }
}
