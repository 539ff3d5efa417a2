/*
 * Feeds a RecyclerView two kinds of rows: view type 1 inflates a header row held by
 * NameViewHolder, and any other type inflates a depot position row. The holder's class decides
 * which delegate binds a row. NameDelegate binds headers. The depot3 instrument adapter binds
 * positions; it is built with this adapter and can reach the listener, limits stream, disposables
 * and portfolio type through the public getters. Subscriptions made for rows are collected in one
 * CompositeDisposable, which is cleared when the adapter leaves its RecyclerView.
 */
package de.oblefen.net.common.ui.depotdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.DepotInstrument;
import de.oblefen.net.common.data.model.Limit;

import app.limits.LimitsManager;

import depot2.DepotInstrumentAdapter;
import depot3.NameDelegate;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import java.util.List;

import ui.listeners.ViewHolderBinder;

import viewholder.DepotInstrumentViewHolder;
import viewholder.NameViewHolder;

/**
 * The positions of one depot, grouped under header rows. Rows are bound by the depot3 delegates;
 * each row shows the badge of the depot's limits for its entry.
 */
public class DepotDetailAdapter extends DepotInstrumentAdapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks for a position row: a delete request, and a menu request that also carries the
     * number of limits and the view to anchor the menu to.
     */
    public interface ItemActionListener {
        void onDeleteRequested(DepotInstrument instrument);

        void showMenu(DepotInstrument instrument, int limitCount, View anchor);
    }

    private final LimitsManager limitsManager;
    /**
     * clear() disposes the held subscriptions but leaves the container usable, so rows bound after
     * a re-attach can still add to it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final depot3.DepotInstrumentAdapter instrumentDelegate;
    private final NameDelegate nameDelegate = new NameDelegate();
    /**
     * Null until setListener is called, and getListener returns null until then.
     */
    private ItemActionListener listener;
    private int portfolioType;

    public DepotDetailAdapter(LimitsManager limitsManager) {
        this.limitsManager = limitsManager;
        // The delegate is given this adapter itself, so values set later through setListener or
        // setPortfolioType are read back from the same object.
        this.instrumentDelegate = new depot3.DepotInstrumentAdapter(this);
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public ItemActionListener getListener() {
        return listener;
    }

    public Iterable<ViewHolderBinder> getBinders() {
        return getItems();
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    /**
     * The limits of the depot whose groups are shown.
     */
    public Observable<List<Limit>> getLimitsSubject() {
        // The depot is chosen by getGroupId() at call time, so the stream belongs to whatever
        // group the adapter holds when asked.
        return limitsManager.limitsById(getGroupId());
    }

    public String getLabel() {
        return getHeader();
    }

    public void setPortfolioType(int portfolioType) {
        this.portfolioType = portfolioType;
    }

    public int getPortfolioType() {
        return portfolioType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new NameViewHolder(inflater.inflate(R.layout.instrument_list_header, parent, false));
        }
        return new DepotInstrumentViewHolder(inflater.inflate(R.layout.depot_instrument_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not by view type. For a header, the group at this
        // position is stored on the holder before NameDelegate binds it.
        if (holder instanceof NameViewHolder) {
            ((NameViewHolder) holder).type = getGroup(position);
            nameDelegate.bindViewHolder(holder, position);
        } else {
            instrumentDelegate.bindViewHolder(holder, position);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        disposables.clear();
    }
}
