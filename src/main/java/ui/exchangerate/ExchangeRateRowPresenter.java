package ui.exchangerate;

import android.app.Activity;
import android.text.TextUtils;

import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;

import app.market2.RealtimeQuoteManager;

import app.instrumentlist.InstrumentListAdapter;

import java.util.Date;

import javax.inject.Inject;

import app.core.DateFormatter;
import app.core.NumberFormatter;

public class ExchangeRateRowPresenter extends InstrumentListAdapter {

    @Override
    protected void bindItem(ViewHolder holder, Instrument instrument, BaseData data,
                            boolean watchChanges, int position) {
        // The selection background applies even when instrument is null. Every other field then keeps its
        // current content.
        this.applySelectionBackground(holder.container, position);

        // Only instrument is null-checked, so data must be non-null whenever instrument is.
        if (instrument != null) {

            String name = data.name();
            // An empty name, date or ISIN leaves the view's current text in place.
            if (!TextUtils.isEmpty(name)) {
                holder.nameView.setText(name);
            }

            Double bid = data.bid();
            // bid is unboxed here, so it must be non-null. A zero bid leaves the current text.
            if (bid.doubleValue() != 0) {
                NumberFormatter.setTextTwoDecimals(holder.bidView, bid);
            }

            String timeStamp = data.quoteDate();
            if (!TextUtils.isEmpty(timeStamp)) {
                // The date text is set only if parsing and formatting both yield a value.
                Date date = DateFormatter.parseDate(timeStamp);
                if(date != null) {
                    String formatDate = DateFormatter.formatDate(date);
                    if (!TextUtils.isEmpty(formatDate)) {
                        holder.timeView.setText(formatDate);
                    }
                }
            }

            NumberFormatter.setTextTwoDecimals(holder.absoluteView, data.absolute());
            NumberFormatter.prefixPlusSign(holder.absoluteView);

            NumberFormatter.setPercentTextColored(holder.percentageView, 4, data.percent());
            NumberFormatter.prefixPlusSign(holder.percentageView);

            String isin = data.isin();
            if (!TextUtils.isEmpty(isin)) {
                holder.isinView.setText(isin);
            }

            // With a chart view, taps on the chart go to the item listener and taps on the row to
            // the action listener. Otherwise the whole row takes taps and no action tap is bound.
            if (holder.chartView != null) {
                bindClickable(watchChanges, holder.chartView, instrument, position);
                bindActionClick(watchChanges, holder.container, instrument);
            } else {
                bindClickable(watchChanges, holder.container, instrument, position);
            }
        }
    }

    @Inject
    public ExchangeRateRowPresenter(RealtimeQuoteManager realtimeManager, Activity activity) {
        super(realtimeManager, activity);
    }
}
