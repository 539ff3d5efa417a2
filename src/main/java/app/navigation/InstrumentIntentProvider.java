package app.navigation;

import android.content.Context;
import android.content.Intent;

import de.oblefen.net.common.data.model.Instrument;

/**
 * required navigation definitions
 */
public interface InstrumentIntentProvider {


    /**
     * create an overview intent from provider
     *
     * @param context the calling context
     * @return intent
     */
    Intent createOverviewIntent(Context context);

    /**
     * create a detail intent from provider for provided instrument
     *
     * @param context    the calling context
     * @param instrument the instrument
     * @return intent
     */
    Intent createInstrumentIntent(Context context, Instrument instrument);

    /**
     * open a detail from provider for provided instrument
     *
     * @param context    the calling context
     * @param instrument the instrument
     */
    void openInstrument(Context context, Instrument instrument);

    /**
     * open the provider overview
     *
     * @param context the calling context
     */
    void openOverview(Context context);
}
