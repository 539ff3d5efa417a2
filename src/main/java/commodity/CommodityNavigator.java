/*
 * Builds intents for the commodity screens and starts them: the overview intent targets
 * CommodityOverviewActivity, the instrument intent targets CommodityDetailActivity, and each open
 * method starts the intent that its matching create method returns for the given context.
 */
package commodity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.oblefen.net.commodity.ui.detail.CommodityDetailActivity;
import de.oblefen.net.commodity.ui.overview.CommodityOverviewActivity;
import de.oblefen.net.common.data.model.Instrument;

import app.navigation.InstrumentIntentProvider;

public class CommodityNavigator implements InstrumentIntentProvider {

    @Override
    public Intent createInstrumentIntent(@NonNull Context context, @Nullable Instrument instrument) {
        Intent intent = new Intent(context, CommodityDetailActivity.class);

        // With a null instrument the detail intent is still returned and started, just without the
        // instrument extra.
        if (instrument != null) {
            intent.putExtra("DetailActivity.INSTRUMENT_EXTRA_KEY", instrument);
        }

        return intent;
    }

    @Override
    public void openOverview(@NonNull Context context) {
        context.startActivity(createOverviewIntent(context));
    }

    @Override
    public void openInstrument(@NonNull Context context, @Nullable Instrument instrument) {
        context.startActivity(createInstrumentIntent(context, instrument));
    }

    @Override
    public Intent createOverviewIntent(@NonNull Context context) {
        return new Intent(context, CommodityOverviewActivity.class);
    }
}
