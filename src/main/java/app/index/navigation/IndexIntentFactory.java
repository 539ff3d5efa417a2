/*
 * Builds intents for the index detail and overview activities and starts them from the given
 * context.
 */
package app.index.navigation;

import android.content.Context;
import android.content.Intent;

import app.navigation.InstrumentIntentProvider;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.index.ui.detail.IndexDetailActivity;
import de.oblefen.net.index.ui.overview.IndexOverviewActivity;

public class IndexIntentFactory implements InstrumentIntentProvider {
    @Override
    public Intent createInstrumentIntent(Context context, Instrument instrument) {
        Intent instrumentIntentProvider = new Intent(context, IndexDetailActivity.class);
        // With a null instrument the detail intent is still returned, only without the instrument
        // extra.
        if (instrument != null) {
            instrumentIntentProvider.putExtra("DetailActivity.INSTRUMENT_EXTRA_KEY", instrument);
        }
        return instrumentIntentProvider;
    }

    @Override
    public void openOverview(Context context) {
        context.startActivity(createOverviewIntent(context));
    }

    @Override
    public void openInstrument(Context context, Instrument instrument) {
        context.startActivity(createInstrumentIntent(context, instrument));
    }

    @Override
    public Intent createOverviewIntent(Context context) {
        return new Intent(context, IndexOverviewActivity.class);
    }
}
