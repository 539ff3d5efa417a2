/*
 * Binds one depot instrument row for the owning detail adapter, which supplies the instrument at
 * each position, the label, the portfolio type, the item listener, a shared set of disposables and
 * a stream of limit lists. bindViewHolder fills or hides the value views depending on whether the
 * instrument is inactive, wires the row and menu clicks, shades the selected row when selection is
 * enabled, and finally subscribes the holder to the limits stream. Each emitted limit list is
 * filtered on a computation thread to the limits owned by this instrument, then bound on the main
 * thread to limit rows, a badge icon and the holder's limit count. The selected row is held in
 * selectedPosition and changes through item clicks or setSelectedPosition.
 */
package depot3;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewHolderCallbacks;
import compat.ColorCompat;
import app.core.DepotInstrumentMapper;
import app.core.NumberFormatter;
import app.limits.LimitsManager;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import ui.listeners.ViewHolderBinder;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.Limit;
import de.oblefen.net.common.data.model.Owner;
import de.oblefen.net.common.ui.depotdetail.DepotDetailAdapter;


import java.util.ArrayList;
import java.util.List;

import viewholder.DepotInstrumentViewHolder;

public class DepotInstrumentAdapter implements ViewHolderCallbacks {

    /**
     * Static, so every constructor call reloads it from the string resource and all instances
     * share it; it replaces the WKN text for inactive instruments.
     */
    private static String inactiveText = "";
    private DepotDetailAdapter callback;

    protected boolean selectable;
    /**
     * Starts at 1 and is read only when selectable is true, both for shading in applyBackground
     * and for moving the selection in onItemClick.
     */
    private int selectedPosition = 1;

    public DepotInstrumentAdapter(DepotDetailAdapter callback) {
        this.callback = callback;
        // Read once at construction, so a later change in the app component is not seen by this
        // instance.
        selectable = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().isSelectable();

        inactiveText = ApplicationBase.getAppContext().getResources().getString(R.string.activity_depot_instrument_inactive);
    }

    private void clearLimitRows(LinearLayout limitsLayout) {

        for (ViewHolderBinder binder : callback.getBinders()) {
        }
    }

    /**
     * Does nothing when selection is off. With selectedPosition 1, the row at position 1 gets the
     * light gray resource and every other row is set to white.
     */
    private void applyBackground(View view, int position) {
        if (selectable) {
            if (position == selectedPosition) {
                view.setBackgroundResource(R.color.background_light_gray);
            } else {
                view.setBackgroundColor(Color.WHITE);
            }
        }
    }

    /**
     * Nothing happens without a listener. The old position is notified before the field changes
     * and the new one after it, so both rows rebind. Example: selected 1, click at 4 notifies 1,
     * stores 4, then notifies 4, moving the gray background from row 1 to row 4.
     */
    private void onItemClick(DepotInstrumentViewHolder holder, int position, View view) {
        DepotDetailAdapter.ItemActionListener listener = callback.getListener();
        if (null != listener) {
            listener.onDeleteRequested(holder.instrument);

            if (selectable) {
                callback.notifyItemChanged(selectedPosition);
                selectedPosition = position;
                callback.notifyItemChanged(position);
            }
        }
    }

    private void onMenuClick(DepotInstrumentViewHolder holder, View view) {
        DepotDetailAdapter.ItemActionListener listener = callback.getListener();
        if (listener != null) {
            // limitCount is the size recorded by the most recent bindLimits for this holder.
            listener.showMenu(holder.instrument, holder.limitCount, view);
        }
    }

    /**
     * Keeps only limits that have an owner whose portfolio entry id matches the instrument's depot
     * instrument id; limits without an owner are dropped and an empty input yields an empty list.
     * The list is wrapped in Observable.just so it can serve as the switchMap result.
     */
    private static ObservableSource<List<Limit>> filterLimitsForInstrument(DepotInstrumentViewHolder holder, List<Limit> limits) throws Exception {
        List<Limit> filtered = new ArrayList<>();
        for (Limit limit : limits) {
            Owner owner = limit.owner();
            if (owner != null && owner.ownerPortfolioEntryId() == holder.instrument.depotInstrumentId()) {
                filtered.add(limit);
            }
        }

        return Observable.just(filtered);
    }

    private void bindLimits(DepotInstrumentViewHolder holder, List<Limit> limits) throws Exception {
        // Limit rows are only added for a non-empty list.
        if (limits.size() > 0) {
            bindLimitRows(holder, holder.limitsLayout, limits);
        }

        int res = LimitsManager.badgeFor(limits);
        // A badge of -1 hides the whole limits area; any other value is used as the drawable to
        // tint and show.
        if (res == -1) {
            holder.limitsLayout.setVisibility(View.GONE);
        } else {
            Context context = holder.limitIcon.getContext();

            holder.limitIcon.setImageDrawable(ColorCompat.getTintedDrawable(context, res));
            holder.limitsLayout.setVisibility(View.VISIBLE);
        }
        // Updated for every emission, so an empty list resets the count to 0 for the menu.
        holder.limitCount = limits.size();
    }

    private void bindLimitRows(RecyclerView.ViewHolder viewHolder, LinearLayout container, List<Limit> limits) {
        for (ViewHolderBinder binder : callback.getBinders()) {
            binder.bind(viewHolder, container, limits, true);
        }
    }

    /**
     * Removing the holder's previous subscription from the composite also disposes it, so a
     * recycled holder stops receiving limits for the instrument it showed before. The new
     * subscription is stored on the holder for the next rebind and added to the shared composite
     * so disposing that composite ends it.
     */
    private void loadLimits(final DepotInstrumentViewHolder holder) {
        if (callback != null) {
            CompositeDisposable disposables = callback.getDisposables();
            if (holder.limitsDisposable != null) {
                disposables.remove(holder.limitsDisposable);
            }
            clearLimitRows(holder.limitsLayout);

            if (holder.instrument != null) {
                DepotInstrumentAdapter self = this;
                // Filtering runs on the computation scheduler and binding on the main thread
                // because it touches views. Since each inner source emits once and completes,
                // switchMap here maps every limits emission to its filtered list.
                disposables.add(holder.limitsDisposable = callback.getLimitsSubject()
                        .subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
                        .switchMap(limits -> filterLimitsForInstrument(holder, limits))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(limits -> self.bindLimits(holder, limits)));
            }
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on acceptsViewHolder having matched this holder type.
        final DepotInstrumentViewHolder holder = ((DepotInstrumentViewHolder) viewHolder);

        holder.instrument = callback.getInstrument(position);

        String label = callback.getLabel();
        int depotType = callback.getPortfolioType();

        // When this returns, the text, click listeners, background and limit subscription stay as
        // the holder had them from an earlier bind.
        if (holder.instrument == null || depotType == 0) {
            return;
        }
        String currency = holder.instrument.currency();

        // map the type
        int instrumentType = DepotInstrumentMapper.mapInstrumentType(holder.instrument.type());

        holder.nameView.setText(holder.instrument.name());

        String wkn;
        // Inactive instruments show the shared inactive text instead of their WKN.
        if (!holder.instrument.inactive()) {
            wkn = holder.instrument.wkn();
        } else {
            wkn = inactiveText;
        }
        holder.wknView.setText(wkn);

        if (!holder.instrument.inactive()) {

            // Only portfolio types 3 and 1 fill amount, total worth, label and worth; other types
            // do not touch these views here.
            if (depotType == 3 || depotType == 1) {
                holder.amountView.setVisibility(View.VISIBLE);
                holder.amountView.setText(NumberFormatter.formatWithDigits(instrumentType, holder.instrument.amountRaw()));
                holder.worthAllView.setVisibility(View.VISIBLE);
                NumberFormatter.setValueTextAndColor(holder.worthAllView, instrumentType, true, holder.instrument.worthAll(), true);
                NumberFormatter.prefixPlusSign(holder.worthAllView);
                holder.labelView.setVisibility(View.VISIBLE);
                holder.labelView.setText(TextUtils.isEmpty(label) ? "" : label);
                // The label copies the color that setValueTextAndColor has just chosen for the
                // total worth, so it must follow that call.
                holder.labelView.setTextColor(holder.worthAllView.getCurrentTextColor());
                holder.worthView.setVisibility(View.VISIBLE);

                NumberFormatter.setValueTextAndColor(holder.worthView, instrumentType, true,
                        holder.instrument.worth(), false);
                holder.worthLabelView.setVisibility(View.VISIBLE);
                holder.worthLabelView.setText(TextUtils.isEmpty(label) ? "" : label);
            }

            holder.allAbsoluteView.setVisibility(View.VISIBLE);
            NumberFormatter.setValueTextAndColor(holder.allAbsoluteView, instrumentType, true, holder.instrument.allAbsolute(), true);
            NumberFormatter.prefixPlusSign(holder.allAbsoluteView);
            holder.unitView.setVisibility(View.VISIBLE);

            String labelText;
            // Type 3 shows the adapter label as the unit, every other type shows the instrument
            // currency; empty values become an empty string.
            if (depotType == 3) {
                labelText = TextUtils.isEmpty(label) ? "" : label;
            } else {
                labelText = TextUtils.isEmpty(currency) ? "" : currency;
            }
            holder.unitView.setText(labelText);
            holder.unitView.setTextColor(holder.allAbsoluteView.getCurrentTextColor());

            holder.currencyView.setVisibility(View.VISIBLE);
            String localCurrencyLabelText = TextUtils.isEmpty(currency) ? "" : currency;
            holder.currencyView.setText(localCurrencyLabelText);
            holder.allPercentView.setVisibility(View.VISIBLE);

            NumberFormatter.setValueFull(holder.allPercentView, instrumentType, true,
                    holder.instrument.allPercent(), true, null, false);
            NumberFormatter.prefixPlusSign(holder.allPercentView);
            holder.quoteView.setVisibility(View.VISIBLE);
            holder.quoteView.setText(NumberFormatter.formatWithDigits(instrumentType, holder.instrument.quote()));
            holder.todayPercentView.setVisibility(View.VISIBLE);

            NumberFormatter.setValueFull(holder.todayPercentView, instrumentType, true,
                    holder.instrument.todayPercent(), true, null, false);
            NumberFormatter.prefixPlusSign(holder.todayPercentView);
            holder.allPercentLabelView.setVisibility(View.VISIBLE);
            // Both percent labels take their color state lists from the value views after those
            // were formatted.
            holder.allPercentLabelView.setTextColor(holder.allPercentView.getTextColors());
            holder.todayPercentLabelView.setVisibility(View.VISIBLE);
            holder.todayPercentLabelView.setTextColor(holder.todayPercentView.getTextColors());

            final DepotInstrumentAdapter self = this;
            // The listener captures the position passed to this bind, which is the position
            // onItemClick selects.
            holder.itemView.setOnClickListener(view -> self.onItemClick(holder, position, view));
        } else {
            // Inactive rows hide every value view and lose their row click, so they cannot change
            // the selection.
            holder.allAbsoluteView.setVisibility(View.GONE);
            holder.allPercentView.setVisibility(View.GONE);
            holder.allPercentLabelView.setVisibility(View.GONE);
            holder.unitView.setVisibility(View.GONE);
            holder.worthLabelView.setVisibility(View.GONE);
            holder.labelView.setVisibility(View.GONE);
            holder.currencyView.setVisibility(View.GONE);
            holder.worthView.setVisibility(View.GONE);
            holder.amountView.setVisibility(View.GONE);
            holder.quoteView.setVisibility(View.GONE);
            holder.worthAllView.setVisibility(View.GONE);
            holder.todayPercentView.setVisibility(View.GONE);
            holder.todayPercentLabelView.setVisibility(View.GONE);
            if (holder.itemView.hasOnClickListeners()) {
                holder.itemView.setOnClickListener(null);
            }
        }

        final DepotInstrumentAdapter self = this;

        // Set for active and inactive rows alike, so the menu stays reachable.
        holder.menuView.setOnClickListener(view -> self.onMenuClick(holder, view));
        applyBackground(holder.itemView, position);

        // Runs last, after the holder's instrument has been set, because the limit filter reads
        // it.
        loadLimits(holder);
    }

    @Override
    public boolean acceptsViewHolder(RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof DepotInstrumentViewHolder;
    }

    /**
     * Only stores the value; rows are not notified, so the caller has to trigger the rebind.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
