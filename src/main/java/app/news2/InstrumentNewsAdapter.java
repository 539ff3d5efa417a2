/*
 * Binds instruments and their live quotes into news-style card rows by overriding hooks of
 * InstrumentListAdapter2. createItemViewHolder inflates the row, and bindItem sets the name and
 * the click handling. bindQuote fills in the time, bid, percent and absolute change, and can flash
 * the bid when it changes. Only a selected row's card is clickable; tapping it passes the
 * instrument to the item click listener. recomputeHeaders also clears the stored selection.
 */
package app.news2;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.core.DateFormatter;
import app.core.NumberFormatter;
import app.core.QuoteColorAnimator;
import app.instrumentlist.InstrumentListAdapter2;
import app.instrumentlist.InstrumentViewHolder;
import app.market2.RealtimeQuoteManager;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.IQuoteInfo;
import de.oblefen.net.common.data.model.Instrument;

import javax.inject.Inject;

public class InstrumentNewsAdapter extends InstrumentListAdapter2<InstrumentNewsAdapter.NewsInstrumentViewHolder> {

    @Override
    protected void bindClickable(final boolean selected, View v, final Instrument instrument, int position) {
        // A null view skips binding entirely, so its listener and foreground stay as they were.
        if (v == null) return;
        // Clickability follows selection, so an unselected row neither reacts to taps nor shows a
        // ripple.
        v.setClickable(selected);
        if (selected) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read when the tap happens, not when the row is bound,
                    // so a listener set after binding still receives taps. With no listener set,
                    // the tap is ignored.
                    if (itemClickListener != null) {
                        itemClickListener.onInstrumentSelected(instrument);
                    }
                }
            });
            if (v instanceof FrameLayout) {
                FrameLayout container = (FrameLayout) v;
                // The ripple is added only when the card has no foreground yet, so rebinding a
                // selected card reuses its drawable instead of creating a new one.
                if (container.getForeground() == null) {
                    // Resolves the theme's selectableItemBackground drawable from index 0. The
                    // TypedArray is recycled right after it is read.
                    int[] attrs = {android.R.attr.selectableItemBackground};
                    TypedArray typedArray = v.getContext().obtainStyledAttributes(attrs);
                    Drawable rippleDrawable = typedArray.getDrawable(0);
                    typedArray.recycle();
                    container.setForeground(rippleDrawable);
                }
            }
        } else {
            if (v instanceof FrameLayout) {
                FrameLayout container = (FrameLayout) v;
                // Recycled holders can still carry the ripple and click handler of a row that was
                // selected earlier, so both are cleared here.
                container.setForeground(null);
            }
            v.setOnClickListener(null);
        }
    }

    @Override
    protected void recomputeHeaders() {
        super.recomputeHeaders();
        // The selection is reset to -1 after headers are recomputed, so a stored index cannot
        // point at a different row.
        selectedPosition = -1;
    }

    @Override
    protected NewsInstrumentViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.news_instrument_list_item, parent, false);
        return new NewsInstrumentViewHolder(v);
    }

    @Override
    protected void bindItem(NewsInstrumentViewHolder v, Instrument instrument, BaseData baseData, boolean selected, int position) {
        v.nameView.setText(baseData.name());
        applyNameColor(v.nameView, selected);
        // CardView is a FrameLayout, so the ripple-foreground branch of bindClickable applies to
        // the whole card.
        bindClickable(selected, v.cardView, instrument, position);
    }

    @Override
    protected void bindQuote(NewsInstrumentViewHolder v, IQuoteInfo quoteInfo, boolean animate) {
        DateFormatter.setTime(v.timeView, quoteInfo, 4);
        bindPrice(v.bidView, quoteInfo);
        NumberFormatter.setPercentTextColored(v.percentageView, quoteInfo.instrumentType(), quoteInfo.percent());
        NumberFormatter.setTextValue(v.absoluteView, quoteInfo.instrumentType(), quoteInfo.absolute());
        // The flash runs only when animate is true, so a first bind shows the values without
        // flashing. createChangeAnimation may return null, and then nothing animates.
        if (animate) {
            AnimatorSet changeAnimation = QuoteColorAnimator.createChangeAnimation(quoteInfo, v.bidView);
            if (changeAnimation != null) changeAnimation.start();
        }
    }

    /**
     * Caches the card and text views of news_instrument_list_item, so each bind reuses them.
     */
    public static class NewsInstrumentViewHolder extends InstrumentViewHolder {

        public CardView cardView;
        public TextView nameView;
        public TextView bidView;
        public TextView percentageView;
        public TextView timeView;
        public TextView absoluteView;

        public NewsInstrumentViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.cv_container);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            bidView = (TextView) itemView.findViewById(R.id.tv_bid);
            percentageView = (TextView) itemView.findViewById(R.id.tv_percentage);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            absoluteView = (TextView) itemView.findViewById(R.id.tv_absolute);
        }
    }

    /**
     * The quote manager and activity are passed straight to InstrumentListAdapter2.
     */
    @Inject
    public InstrumentNewsAdapter(RealtimeQuoteManager quoteManager, Activity activity) {
        super(quoteManager, activity);
    }
}
