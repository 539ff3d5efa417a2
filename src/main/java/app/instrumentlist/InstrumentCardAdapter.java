/*
 * Card-style list rows: inflates instrument_list_item, fills in the name, selection background,
 * name colour and click handling from static instrument data, and writes time, price, percent and
 * absolute change whenever the base adapter binds a quote. The base adapter calls bindQuote with
 * animate false on the first bind and with animate true on each live update from a row's
 * subscription, so only live updates run the bid colour animation.
 */
package app.instrumentlist;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.core.DateFormatter;
import app.core.NumberFormatter;
import app.core.QuoteColorAnimator;
import app.market2.RealtimeQuoteManager;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.IQuoteInfo;
import de.oblefen.net.common.data.model.Instrument;

import javax.inject.Inject;

public class InstrumentCardAdapter extends InstrumentListAdapter2<InstrumentCardAdapter.CardViewHolder> {

    /**
     * findViewById leaves a field null when the inflated layout lacks that id. This is how
     * bindItem tells whether a chart is present.
     */
    public static class CardViewHolder extends InstrumentViewHolder {
        public CardView container;
        public TextView timeView;
        public TextView nameView;
        public TextView bidView;
        public TextView absoluteView;
        public TextView percentageView;
        public ImageView chartView;

        public CardViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cv_container);
            nameView = itemView.findViewById(R.id.tv_name);
            bidView = itemView.findViewById(R.id.tv_bid);
            percentageView = itemView.findViewById(R.id.tv_percentage);
            timeView = itemView.findViewById(R.id.tv_time);
            absoluteView = itemView.findViewById(R.id.tv_absolute);
            chartView = itemView.findViewById(R.id.iv_chart);
        }
    }

    @NonNull
    @Override
    protected CardViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.instrument_list_item, parent, false));
    }

    @Override
    protected void bindItem(@NonNull CardViewHolder viewHolder, Instrument instrument, BaseData baseData, boolean clickable, int position) {
        viewHolder.nameView.setText(baseData.name());
        applySelectionBackground(viewHolder.container, position);
        applyNameColor(viewHolder.nameView, clickable);
        // With a chart, the chart is the tap target and the container gets the handler from
        // bindActionClick. Without one, the container is the tap target.
        if (viewHolder.chartView != null) {
            bindClickable(clickable, viewHolder.chartView, instrument, position);
            bindActionClick(clickable, viewHolder.container, instrument);
        } else {
            bindClickable(clickable, viewHolder.container, instrument, position);
        }
    }

    @Override
    protected void bindQuote(CardViewHolder viewHolder, IQuoteInfo quoteInfo, boolean animate) {
        DateFormatter.setTimeText(viewHolder.timeView, quoteInfo, 4);
        bindPrice(viewHolder.bidView, quoteInfo);
        NumberFormatter.setPercentTextColored(viewHolder.percentageView, quoteInfo.instrumentType(), quoteInfo.percent());
        NumberFormatter.setTextValue(viewHolder.absoluteView, quoteInfo.instrumentType(), quoteInfo.absolute());
        if (animate) {
            // The animator can come back null, so start is guarded. Rows bound for the first time
            // never reach this because animate is false then.
            AnimatorSet animatorSet = QuoteColorAnimator.createChangeAnimation(quoteInfo, viewHolder.bidView);
            if (animatorSet != null) {
                animatorSet.start();
            }
        }
    }


    @Inject
    public InstrumentCardAdapter(RealtimeQuoteManager quotePresenter, Activity activity) {
        super(quotePresenter, activity);
    }

}
