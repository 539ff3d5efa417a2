/*
 * Renders each instrument as a card row inside the list machinery of InstrumentListAdapter2.
 * createItemViewHolder inflates the row, bindItem fills name and identifier and wires taps, and
 * bindQuote writes bid, change, percentage and time and may flash the bid. The flags set through
 * setCompact2 and setShowChange change only bindQuote's output and are read at bind time, so set
 * them before rows are bound. The selectable and hostImplementsListener fields that bindItem reads
 * are not declared here and come from the superclass.
 */
package app.instrumentlist;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.IQuoteInfo;
import de.oblefen.net.common.data.model.Instrument;

import app.core.DateFormatter;
import app.core.NumberFormatter;
import app.core.QuoteColorAnimator;
import app.market2.RealtimeQuoteManager;

import javax.inject.Inject;

/**
 * The adapter is used to provide the item view using a {@link InstrumentViewHolder}
 *
 */

public class InstrumentListAdapter extends InstrumentListAdapter2<InstrumentListAdapter.ViewHolder> {

    /**
     * Read only in bindQuote, so a change shows on rows bound after it.
     */
    private boolean compact;
    private boolean showChange;

    @Inject
    public InstrumentListAdapter(RealtimeQuoteManager snapshotProvider, Activity context) {
        super(snapshotProvider, context);
    }

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.instrument_list_item_hotstuff, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindItem(ViewHolder holder, final Instrument instrument, BaseData base, boolean selected, int position) {
        holder.nameView.setText(base.name());
        holder.isinView.setText(base.identifier());
        applySelectionBackground(holder.container, position);
        // With a chart icon, the icon takes taps and the card takes action taps. Without one, the
        // card takes taps.
        if(holder.chartView != null) {
            bindClickable(selected, holder.chartView, instrument, position);
            bindActionClick(selected, holder.container, instrument);
        }else {
            bindClickable(selected, holder.container, instrument, position);
        }
        applyNameColor(holder.nameView, selected);
        // When the list is selectable and its host listens, the chart icon is shrunk to zero width
        // after its tap handler has been bound.
        if(selectable && hostImplementsListener) {
            if(holder.chartView != null) {
                final ViewGroup.LayoutParams layoutParams = holder.chartView.getLayoutParams();
                layoutParams.width = 0;
                holder.chartView.setLayoutParams(layoutParams);
            }
        }


    }

    @Override
    protected void bindQuote(ViewHolder holder, IQuoteInfo quote, boolean animated) {
        // With showChange off, the quote time is written. With it on, the time view is hidden with
        // INVISIBLE, so it still holds its space in the row.
        if (!showChange) {
            DateFormatter.setTimeText(holder.timeView, quote, 8);
        }else{
            if (holder.timeView != null) {
                holder.timeView.setVisibility(View.INVISIBLE);
            }
        }
        if(showChange && compact) {
            // prices with a single integer digit get an extra decimal place
            String string = Double.toString(quote.bid());
            // Integer digits are counted from Double.toString. A bid of 12.5 gives "12.5", two
            // digits, so two decimals; a bid of 7.25 gives one digit, so three decimals.
            int length =string.substring(0, string.indexOf('.')).length();
            if(length > 1) {
                NumberFormatter.setTextTwoDecimals(holder.bidView, quote.bid());
            }else{
                NumberFormatter.setTextThreeDecimals(holder.bidView, quote.bid());
            }
        }else{
            bindPrice(holder.bidView, quote);
        }
        // Compact rows hide the absolute change; otherwise it is formatted according to the
        // instrument type.
        if (compact && holder.absoluteView != null) {
            holder.absoluteView.setVisibility(View.INVISIBLE);
        }else{
            NumberFormatter.setTextValue(holder.absoluteView, quote.instrumentType(), quote.absolute());
        }
        // The percentage is written in every mode, colored by NumberFormatter.
        NumberFormatter.setPercentTextColored(holder.percentageView, quote.instrumentType(), quote.percent());
        // Only bidView is animated, and createChangeAnimation may return null, in which case
        // nothing plays.
        if (animated) {
            AnimatorSet animation = QuoteColorAnimator.createChangeAnimation(quote, holder.bidView);
            if (animation != null) {
                animation.start();
            }
        }

    }


    public void setCompact2(boolean compact) {
        this.compact = compact;
    }

    public void setShowChange(boolean showChange) {
        this.showChange = showChange;
    }

    /**
     * Looks up each view once when the row is created, so later binds reuse the stored references.
     */
    static public class ViewHolder extends InstrumentViewHolder {
        public CardView container;
        public TextView nameView;
        public TextView bidView;
        public TextView percentageView;
        public TextView timeView;
        public TextView absoluteView;
        public TextView isinView;
        public ImageView chartView;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cv_container);
            nameView = itemView.findViewById(R.id.tv_name);
            bidView = itemView.findViewById(R.id.tv_bid);
            percentageView = itemView.findViewById(R.id.tv_percentage);
            timeView = itemView.findViewById(R.id.tv_time);
            absoluteView = itemView.findViewById(R.id.tv_absolute);
            isinView = itemView.findViewById(R.id.tv_isin);
            // findViewById returns null when the layout has no such id, and bindItem then routes
            // taps to the card instead.
            chartView = itemView.findViewById(R.id.iv_chart);
        }
    }

}
