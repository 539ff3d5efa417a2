/*
 * Row holder with an ad container that keeps the quote last bound, used when unregistering
 * off-page items, and the live quote stream, which the adapter removes from its composite and
 * disposes on rebind.
 */
package app.instrumentlist;

import android.view.View;

import de.oblefen.net.common.data.model.IQuoteInfo;

import io.reactivex.disposables.Disposable;
import ui.widgets.AdHolder;

public abstract class InstrumentViewHolder extends AdHolder {
    public IQuoteInfo quoteInfo;
    private Disposable subscription;

    public InstrumentViewHolder(View view) {
        super(view);
    }

    public Disposable getSubscription() {
        return this.subscription;
    }

    public void setSubscription(Disposable disposable) {
        this.subscription = disposable;
    }
}
