/*
 * Opens the exchange-rate overview and detail activities through explicit intents. Each open
 * method starts whatever its matching create method returns, so a caller that needs the intent
 * itself, for example to add flags, can call the create method directly.
 */
package app.exchangerate.nav;

import android.content.Context;
import android.content.Intent;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.exchangerate.ui.detail.ExchangeRateDetailActivity;
import de.oblefen.net.exchangerate.ui.overview.ExchangeRateOverviewActivity;
import app.navigation.InstrumentIntentProvider;

public class ExchangeRateNavigator implements InstrumentIntentProvider {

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
    return new Intent(context, ExchangeRateOverviewActivity.class);
  }

  @Override
  public Intent createInstrumentIntent(Context context, Instrument instrument) {
    Intent intent = new Intent(context, ExchangeRateDetailActivity.class);
    // A null instrument still yields a detail intent, only without the extra, so the detail
    // activity then finds nothing under that key.
    if (instrument != null) {
      intent.putExtra("DetailActivity.INSTRUMENT_EXTRA_KEY", instrument);
    }
    return intent;
  }

}
