/*
 * Adapter base whose items come from an instrument list provider bound at runtime; the item list
 * is empty until a non-null provider is bound.
 */
package app.base;

import androidx.recyclerview.widget.RecyclerView;

import app.injection.InstrumentListProvider;

import java.util.Collections;
import java.util.List;

import ui.listeners.ViewHolderBinder;

public abstract class BindingAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private InstrumentListProvider instrumentState;
    private List<ViewHolderBinder> items;

    public void release() {
        if (instrumentState != null) {
            // Clears the subject of the last bound provider but keeps the items list.
            instrumentState.getInstrumentSubject().clear();
        }
    }

    public void bindTo(InstrumentListProvider instrumentState) {
        // A null provider is ignored and the previous binding is kept.
        if (instrumentState != null) {
            this.instrumentState = instrumentState;
            items = this.instrumentState.getInstrumentItems();
        }
    }

    public List<ViewHolderBinder> getItems() {
        return items == null ? Collections.emptyList() : items;
    }
}
