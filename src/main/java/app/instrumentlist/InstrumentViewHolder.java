package app.instrumentlist;

import android.view.View;

import de.oblefen.net.common.data.model.IQuoteInfo;

import j8.b_2;

import ui.widgets.AdHolder;

/**
 * Holds the last quote shown, set only under the off-page flag, and the holder's current quote
 * subscription.
 */
public abstract class InstrumentViewHolder extends AdHolder {
    public IQuoteInfo quoteInfo;
    private b_2 subscription;

    public InstrumentViewHolder(View view) {
        super(view);
    }

    public b_2 getSubscription() {
        return this.subscription;
    }

    public void setSubscription(b_2 disposable) {
        this.subscription = disposable;
    }
}
