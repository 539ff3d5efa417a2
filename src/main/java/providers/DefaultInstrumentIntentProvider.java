/*
 * Maps the navigation provider's overview and instrument requests onto the fund overview and fund
 * detail activities; the open methods start exactly the intents the create methods build.
 */
package providers;

import android.content.Context;
import android.content.Intent;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.fond.ui.detail.FondDetailActivity;
import de.oblefen.net.fond.ui.overview.FondOverviewActivity;

import app.navigation.InstrumentIntentProvider;

/**
 * Builds and starts the fund screens; the detail intent carries the instrument when given.
 */
public class DefaultInstrumentIntentProvider implements InstrumentIntentProvider {

    @Override
    public Intent createOverviewIntent(Context context) {
        return new Intent(context, FondOverviewActivity.class);
    }

    @Override
    public Intent createInstrumentIntent(Context context, Instrument instrument) {
        Intent intent = new Intent(context, FondDetailActivity.class);
        // With a null instrument the intent carries no extra at all.
        if (instrument != null) {
            // The key is a plain string literal, so whatever reads the extra back must use the
            // same text.
            intent.putExtra("DetailActivity.INSTRUMENT_EXTRA_KEY", instrument);
        }
        return intent;
    }

    @Override
    public void openInstrument(Context context, Instrument instrument) {
        context.startActivity(createInstrumentIntent(context, instrument));
    }

    @Override
    public void openOverview(Context context) {
        context.startActivity(createOverviewIntent(context));
    }
}
