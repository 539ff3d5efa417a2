/*
 * Builds and launches intents for share screens: detail intents target ShareDetailActivity and
 * carry the instrument as an extra when one is given, while overview intents target
 * ShareOverviewActivity with no extras. openInstrument reuses createInstrumentIntent, and
 * openOverview builds an intent like the one createOverviewIntent returns.
 */
package share.nav;

import android.content.Context;
import android.content.Intent;

import app.navigation.InstrumentIntentProvider;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.share.ui.detail.ShareDetailActivity;
import de.oblefen.net.share.ui.overview.ShareOverviewActivity;

public class ShareNavigator implements InstrumentIntentProvider {


    @Override
    public Intent createInstrumentIntent(final Context context, final Instrument instrument) {
        Intent intent = new Intent(context, ShareDetailActivity.class);
        // A null instrument gives a detail intent with no instrument extra rather than an error.
        if (instrument != null) {
            intent.putExtra("DetailActivity.INSTRUMENT_EXTRA_KEY", instrument);
        }
        return intent;
    }

    @Override
    public void openOverview(final Context context) {
        context.startActivity(new Intent(context, ShareOverviewActivity.class));
    }

    /**
     * Opens the detail view for a single instrument.
     *
     * @param context    context
     * @param instrument the instrument which should be opened, may be null.
     */
    @Override
    public void openInstrument(final Context context, final Instrument instrument) {
        context.startActivity(createInstrumentIntent(context, instrument));
    }

    @Override
    public Intent createOverviewIntent(final Context context) {
        return new Intent(context, ShareOverviewActivity.class);
    }
}
