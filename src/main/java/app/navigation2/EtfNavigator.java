/*
 * Builds and starts intents for ETF screens: a detail screen that carries the instrument as an
 * extra, and the ETF overview.
 */
package app.navigation2;

import android.content.Context;
import android.content.Intent;

import app.navigation.InstrumentIntentProvider;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.etf.ui.detail.EtfDetailActivity;
import de.oblefen.net.etf.ui.overview.EtfOverviewActivity;

public class EtfNavigator implements InstrumentIntentProvider {

    @Override
    public Intent createInstrumentIntent(Context currentContext, Instrument instrument) {
        Intent intent = new Intent(currentContext, EtfDetailActivity.class);
        // A null instrument still yields a detail intent, just without the extra.
        if (instrument != null) {
            intent.putExtra("DetailActivity.INSTRUMENT_EXTRA_KEY", instrument);
        }
        return intent;
    }

    @Override
    public void openOverview(Context context) {
        context.startActivity(createOverviewIntent(context));
    }

    @Override
    public void openInstrument(Context currentContext, Instrument instrument) {
        currentContext.startActivity(createInstrumentIntent(currentContext, instrument));
    }

    @Override
    public Intent createOverviewIntent(Context currentContext) {
        return new Intent(currentContext, EtfOverviewActivity.class);
    }
}
