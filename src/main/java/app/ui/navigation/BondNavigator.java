/*
 * Builds the bond screen intents, an overview intent for ValmeMexActivity and a detail intent for
 * BondDetailActivity carrying the instrument; each open method starts the activity from the
 * matching intent.
 */
package app.ui.navigation;

import android.content.Context;
import android.content.Intent;

import de.oblefen.net.bond.ui.detail.BondDetailActivity;
import de.oblefen.net.bond.ui.overview.ValmeMexActivity;
import de.oblefen.net.common.data.model.Instrument;

import app.navigation.InstrumentIntentProvider;

public class BondNavigator implements InstrumentIntentProvider {

	@Override
	public Intent createInstrumentIntent(Context caller, Instrument instrument) {
		Intent intent = new Intent(caller, BondDetailActivity.class);
		// A null instrument still yields a detail intent, only without the instrument extra.
		if (null != instrument)
			intent.putExtra("DetailActivity.INSTRUMENT_EXTRA_KEY", instrument);

		return intent;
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
    public Intent createOverviewIntent(Context caller) {
        return new Intent(caller, ValmeMexActivity.class);
    }

}
