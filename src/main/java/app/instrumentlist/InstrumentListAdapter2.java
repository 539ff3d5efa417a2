/*
 * Base RecyclerView adapter that flattens a list of instrument groups into rows, with a header row
 * before each named group. Each instrument row is bound from its static data or a cached quote
 * and, with realtime on, again on every live quote from a per-row stream. setGroups stores the
 * groups, recomputeHeaders derives itemCount and the header positions, and notifyDataSetChanged is
 * posted afterwards. onBindViewHolder maps a row position back to a group and instrument through
 * findGroupForPosition. Subclasses supply the row holder and the item and quote binding. All row
 * streams share one CompositeDisposable, which releaseResources clears and detaching disposes.
 */
package app.instrumentlist;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.base.BindingAdapter;
import app.contract.InstrumentGroupView;
import app.contract.LifecycleView;
import app.core.AdRenderer;
import app.core.NumberFormatter;
import app.core.Pair2;
import app.instrument.TalraRenActivity;
import app.market2.RealtimeQuoteManager;
import config.remote.RemoteConfigManager;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.IAdInfo;
import de.oblefen.net.common.data.model.IQuoteInfo;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.InstrumentGroup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import ui.listeners.ViewHolderBinder;

import java.util.ArrayList;
import java.util.List;

public abstract class InstrumentListAdapter2<T extends InstrumentViewHolder> extends BindingAdapter<RecyclerView.ViewHolder> {
    /**
     * Created with no Looper argument, so it posts to the thread that built the adapter. setGroups
     * posts notifyDataSetChanged through it.
     */
    protected Handler handler = new Handler();
    private RemoteConfigManager configProvider;
    protected List<InstrumentGroup> groups;
    /**
     * Ascending row positions of header rows, rebuilt by recomputeHeaders. getItemViewType and
     * findGroupForPosition read it.
     */
    protected Integer[] headerPositions;
    /**
     * Total rows including headers. Only recomputeHeaders and clear change it.
     */
    protected int itemCount;

    /**
     * An TalraRenActivity host, or a subclass of it, turns off the selection background in
     * applySelectionBackground.
     */
    protected InstrumentListAdapter2(RealtimeQuoteManager quotePresenter, Activity activity) {
        this.quotePresenter = quotePresenter;
        subscriptions = new CompositeDisposable();
        groups = new ArrayList<>();
        configProvider = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getCache();
        // selectable mirrors the app-wide realtime flag. Selection highlighting, moving the
        // selection on click, and action clicks all exist only when it is true.
        selectable = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().isRealtimeEnabled();
        hostImplementsListener = TalraRenActivity.class.isAssignableFrom(activity.getClass());
        ensureAdViewController(activity);
    }

    /**
     * Only binders that are LifecycleView are bound here, into the row's ad holder, and each one
     * gets the compact flag.
     */
    private void bindDecorators(RecyclerView.ViewHolder viewHolder, ViewGroup parent, int position) {
        for (ViewHolderBinder binder : getItems()) {
            if (binder instanceof LifecycleView) {
                binder.bind(viewHolder, parent, position, this.compact);
            }
        }
    }

    private void bindTrailingDecorators(RecyclerView.ViewHolder viewHolder, ViewGroup parent, int position) {
        for (ViewHolderBinder binder : getItems()) {
        }
    }

    /**
     * Skipped when no renderer was obtained or the row layout has no ad container.
     */
    private void bindAd(T holder, IAdInfo info, int position) {
        AdRenderer adRenderer = adViewController;
        if (adRenderer != null && holder.adHolder != null) {
            adRenderer.display(info, holder.adHolder, position);
        }
    }

    /**
     * True only when the instrument's base data has extra exactly equal to ItemClickDisabled. A
     * null instrument, base data or extra leaves clicks enabled.
     */
    private boolean isClickDisabled(Instrument instrument) {
        BaseData data = instrument != null ? instrument.baseData() : null;
        String extra = data != null ? data.extra() : null;
        return !TextUtils.isEmpty(extra) && extra.equals("ItemClickDisabled");
    }

    /**
     * Decorator binders that are InstrumentGroupView get the list as passed to setGroups, before
     * any names are stripped.
     */
    private void dispatchGroups(List<InstrumentGroup> list, boolean showHeaders) {
        for (ViewHolderBinder o : getItems()) {
            if (o instanceof InstrumentGroupView) {
                ((InstrumentGroupView) o).showInstrumentGroups(list, showHeaders);
            }
        }
    }

    /**
     * Selection moves only when rows are selectable and a selection exists. recomputeHeaders sets
     * it to 0 or 1, so after any setGroups it exists. The old and new rows are notified so
     * applySelectionBackground repaints both. The listener is called even when the selection does
     * not move.
     */
    private void onItemClicked(int position, Instrument instrument, View view) {
        if (itemClickListener != null) {
            if (selectable && selectedPosition != -1) {
                notifyItemChanged(selectedPosition);
                selectedPosition = position;
                notifyItemChanged(position);
            }
            itemClickListener.onInstrumentSelected(instrument);
        }
    }

    private void onItemActionClicked(Instrument instrument, View view) {
        OnInstrumentActionListener onInstrumentActionListener = this.itemActionListener;
        if (onInstrumentActionListener != null) {
            onInstrumentActionListener.onInstrumentAction(instrument);
        }
    }

    /**
     * Builds a new group from the old one with the name set to null, which removes its header in
     * recomputeHeaders.
     */
    private static InstrumentGroup stripName(InstrumentGroup instrumentGroup) throws Exception {
        return instrumentGroup.toBuilder().name(null).build();
    }

    /**
     * Runs on a computation thread through scheduleRealtime. Enabling subscribes every
     * instrument's base data, and disabling passes each one to refreshQuote instead. With no
     * quotePresenter the base data is treated as null, so nothing happens.
     */
    private void applyRealtime(boolean enable) {
        if (this.groups != null) {
            for (InstrumentGroup group : groups) {
                List<Instrument> items = group != null ? group.instruments() : null;
                if (items != null) {
                    for (Instrument item : items) {
                        BaseData data = this.quotePresenter != null ? item.baseData() : null;
                        if (data != null) {
                            if (enable) {
                                quotePresenter.subscribeQuote(data);
                            } else {
                                quotePresenter.refreshQuote(data);
                            }
                        }
                    }
                }
            }
        }
    }

    private void refreshItems() {
        notifyDataSetChanged();
    }

    /**
     * Updates from the observable rebind the holder with animate=true. Errors and completion are
     * ignored, and a throw while subscribing goes to Timber.e instead of escaping.
     */
    private void subscribeQuote(InstrumentViewHolder holder, IQuoteInfo quoteInfo) {
        // Rows are rebound when recycled, so the row's previous stream is removed from the shared
        // composite first. CompositeDisposable.remove also disposes it, which stops updates for
        // the instrument the row showed before.
        Disposable subscription = holder.getSubscription();
        if (subscription != null && !subscription.isDisposed()) {
            subscriptions.remove(subscription);
        }
        if (quoteInfo != null) {
            try {
                final Observable<IQuoteInfo> quoteInfoObservable = quotePresenter.subscribeQuote(quoteInfo);
                if (quoteInfoObservable != null) {
                    // The subscription work runs on the io scheduler and updates arrive on the
                    // main thread, so bindQuote touches views only there.
                    Disposable subscribeWith = (Disposable) quoteInfoObservable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                            .subscribeWith(new DisposableObserver<IQuoteInfo>() {
                                @Override
                                public void onComplete() {
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                }

                                @Override
                                public void onNext(final IQuoteInfo quoteInfo) {
                                    bindQuote((T) holder, quoteInfo, true);
                                }
                            });
                    // Kept on the holder so the next rebind of this row can drop it.
                    holder.setSubscription(subscribeWith);
                    subscriptions.add(subscribeWith);
                }
            } catch (Throwable throwable) {
                Timber.e(throwable);
            }
        }
    }

    /**
     * Type 3 with a currency appends the currency after a space, so bid 12.34 with currency USD
     * gives 12.34 USD. Type 9 with a currency hands all of the text to setTextWithUnit and
     * returns. Every other case shows the formatted bid alone. A null textView is ignored.
     */
    protected void bindPrice(TextView textView, IQuoteInfo quoteInfo) {
        if (textView != null) {
            String formatWithDigits = NumberFormatter.formatWithDigits(quoteInfo.instrumentType(), quoteInfo.bid());
            if (quoteInfo.instrumentType() == 3 && !TextUtils.isEmpty(quoteInfo.currency())) {
                formatWithDigits = String.format("%s%s", new Object[]{formatWithDigits, String.format(" %s", new Object[]{quoteInfo.currency()})});
            } else if (quoteInfo.instrumentType() == 9 && !TextUtils.isEmpty(quoteInfo.currency())) {
                NumberFormatter.setTextWithUnit(textView, quoteInfo.instrumentType(), quoteInfo.bid(), quoteInfo.currency(), true);
                return;
            }
            textView.setText(formatWithDigits);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Ends every row's live quote stream at once. Unlike clear in releaseResources, dispose
        // leaves the composite disposed.
        subscriptions.dispose();
    }

    public void setItemClickListener(OnInstrumentSelectedListener onInstrumentSelectedListener) {
        this.itemClickListener = onInstrumentSelectedListener;
    }

    public void setItemActionListener(OnInstrumentActionListener onInstrumentActionListener) {
        this.itemActionListener = onInstrumentActionListener;
    }

    /**
     * Stored here and handed to LifecycleView decorators in bindDecorators.
     */
    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    /**
     * Names are stripped only inside setGroups, so this flag must be set before setGroups to
     * affect headers there. The create and bind methods read it whenever they run.
     */
    public void setHeadersHidden(boolean headersHidden) {
        this.headersHidden = headersHidden;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * When false, titleView stays null and bindHeader skips setting the title.
         */
        private final boolean showTitle;
        public TextView titleView;

        public HeaderViewHolder(View itemView) {
            this(itemView, true);
        }

        public HeaderViewHolder(View itemView, boolean showTitle) {
            super(itemView);
            this.showTitle = showTitle;
            if (showTitle) {
                this.titleView = (TextView) itemView.findViewById(R.id.tv_header);
            }
        }

        public boolean getShowTitle() {
            return this.showTitle;
        }
    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Fetches the ad renderer only if none is held yet.
        ensureAdViewController(parent.getContext());
        // Type 1 rows get the header layout only while headersHidden is false. Otherwise every
        // row gets an item holder, which matches the check in onBindViewHolder.
        if (viewType == 1 && !headersHidden) {
            return createHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.instrument_list_header, parent, false));
        } else {
            return createItemViewHolder(parent, viewType);
        }
    }

    /**
     * bindHeader casts whatever this returns to HeaderViewHolder, so an override must return one
     * or also override bindHeader.
     */
    protected RecyclerView.ViewHolder createHeaderViewHolder(@NonNull View view) {
        return new HeaderViewHolder(view);
    }

    protected abstract T createItemViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public int getItemViewType(int position) {
        // This is a linear scan. Until setGroups runs, itemCount is 0, so RecyclerView asks for no
        // view types while headerPositions is still unset.
        for (Integer headerPosition : headerPositions) {
            if (headerPosition == position) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Follows the same rule as onCreateViewHolder: with headersHidden set, every row, even one
        // at a header position, is bound as an item.
        if (getItemViewType(position) != 1 || headersHidden) {
            T itemViewHolder = (T) viewHolder;
            ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
            // Items take one column in a staggered grid. Headers are made full span in bindHeader.
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(false);
            }
            Pair2<Integer, Integer> findGroupForPosition = findGroupForPosition(position);
            InstrumentGroup group = groups.get(findGroupForPosition.getFirst());
            List<Instrument> instruments = group.instruments();
            int adapterPosition = viewHolder.getLayoutPosition();
            // A named group has a header row between its start and its first instrument, so 1 is
            // subtracted for it. An unnamed group subtracts 0 at layout position 0 or when group
            // headers are off.
            int headerOffset = (TextUtils.isEmpty(group.name()) && (adapterPosition == 0 || !showGroupHeaders)) ? 0 : 1;
            FirebaseRemoteConfig firebaseRemoteConfig = configProvider != null ? configProvider.getInstance() : null;
            // This remote config flag counts as off when no remote config is available. When it is
            // on, each holder remembers what it last showed, so that base data is passed to
            // refreshQuote after the row is rebound.
            final boolean unregisterOffpage = firebaseRemoteConfig != null && firebaseRemoteConfig.getBoolean("realtime_mdsng_unregister_offpage_items");
            // Worked example for named groups A(3) and B(2) with headers [0, 4]: position 5 maps
            // to group 1, which starts at 4, and subtracting 1 for B's header gives B's first
            // instrument.
            int secondValue = position - findGroupForPosition.getSecond() - headerOffset;
            IQuoteInfo oldQuote = unregisterOffpage ? itemViewHolder.quoteInfo : null;
            Instrument instrument = instruments != null ? instruments.get(secondValue) : null;
            itemViewHolder.quoteInfo = (!unregisterOffpage || instrument == null) ? null : instrument.baseData();
            BaseData baseData = instrument != null ? instrument.baseData() : null;
            IQuoteInfo baseData2;
            if (baseData != null) {
                // Prefers the latest quote cached under the push identifier. Otherwise it falls
                // back to the static base data, which then serves as the quote.
                baseData2 = quotePresenter.findQuote(baseData.pushIdentifier());
            } else {
                baseData2 = null;
            }
            if (baseData2 == null) {
                baseData2 = baseData;
            }
            if (baseData != null) {
                // A row is clickable only with a click listener set and clicks not disabled by the
                // data's extra.
                bindItem(itemViewHolder, instrument, baseData, itemClickListener != null && !isClickDisabled(instrument), position);
                if (oldQuote != null) {
                    quotePresenter.refreshQuote(oldQuote);
                }
                // The live subscription is set up off the main thread, and only while realtime is
                // on.
                if (realtimeEnabled) {
                    scheduleSubscribeQuote(itemViewHolder, baseData);
                }
                bindAd(itemViewHolder, baseData, position);
            }
            if (baseData2 != null) {
                // animate is false because this is the first value shown, not a change.
                bindQuote(itemViewHolder, baseData2, false);
            }
            bindTrailingDecorators(itemViewHolder, itemViewHolder.integrationHolder, position);
            bindDecorators(itemViewHolder, itemViewHolder.adHolder, position);
            return;
        }
        bindHeader(viewHolder, position);
    }

    /**
     * Returns (group index, first adapter position of that group). Without headers it walks
     * cumulative sizes: sizes 3 and 2 with position 4 give (1, 3). With headers, the last header
     * at or before the position is taken, and the index of the named group it heads is returned.
     */
    /**
     * Returns the groups index of the named group whose header has the given headerPositions index.
     */
    private int groupIndexOfHeader(int header) {
        // Counts only named groups, matching how recomputeHeaders assigns headers: with groups
        // [unnamed, A, B], header index 1 yields group index 2. The extra header that
        // recomputeHeaders adds when no group is named matches nothing, so 0 is returned.
        for (int i = 0; i < groups.size(); i++) {
            if (!TextUtils.isEmpty(groups.get(i).name()) && header-- == 0) {
                return i;
            }
        }
        return 0;
    }

    protected Pair2<Integer, Integer> findGroupForPosition(int position) {
        if (headerPositions.length <= 0) {
            if (groups.size() > 0) {
                int offset = 0;
                int groupIndex = 0;
                // A null instrument list counts as size 0, so that group covers no positions.
                List<Instrument> instruments = groups.get(0).instruments();
                int size = instruments != null ? instruments.size() : 0;
                // walks the groups until the one whose range contains the position
                for (int end = size; position >= end && groups.size() > groupIndex; end = offset + size) {
                    groupIndex++;
                    offset += size;
                    List<Instrument> instruments2 = groups.get(groupIndex).instruments();
                    size = instruments2 != null ? instruments2.size() : 0;
                }
                return new Pair2<>(groupIndex, offset);
            }
            return new Pair2<>(0, 0);
        } else {
            // Scans back from the last header to the nearest one at or before the position. A
            // position before every header, which happens when the first group is unnamed, falls
            // through to (0, 0).
            for (int index = headerPositions.length - 1; index >= 0; index--) {
                int intValue = headerPositions[index];
                if (intValue <= position) {
                    return new Pair2<>(groupIndexOfHeader(index), intValue);
                }
            }
        }
        return new Pair2<>(0, 0);
    }

    /**
     * The header spans every column in a staggered grid. Its title is the name of the group found
     * for this position.
     */
    protected void bindHeader(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
        setFullSpan(headerViewHolder);
        if (headerViewHolder.getShowTitle()) {
            headerViewHolder.titleView.setText(groups.get(findGroupForPosition(position).getFirst()).name());
        }
    }

    /**
     * Turning realtime off makes the quote manager resubscribe everything before the new groups
     * arrive. The flag also controls per-row subscriptions and scheduleRealtime.
     */
    public void setGroupsWithRealtime(List<InstrumentGroup> list, boolean realTimeEnabled) {
        this.realtimeEnabled = realTimeEnabled;
        if (!realTimeEnabled) {
            quotePresenter.resubscribeAll();
        }
        setGroups(list);
    }

    /**
     * The steps must run in this order. Decorators see the list as given, names are then stripped
     * if needed, headers and itemCount are rebuilt from the final list, and the data-set change is
     * posted so RecyclerView rebinds on the handler's thread.
     */
    public void setGroups(List<InstrumentGroup> list) {
        this.groups = list;
        dispatchGroups(list, this.showGroupHeaders);
        if (headersHidden) {
            // With headersHidden set, names are cleared, so recomputeHeaders adds no named header
            // rows.
            this.groups = Observable.fromIterable(this.groups).map(group -> stripName(group)).toList().blockingGet();
        }
        recomputeHeaders();
        handler.post(() -> refreshItems());
    }

    protected void ensureAdViewController(Context context) {
        if (this.adViewController == null) {
            this.adViewController = ApplicationBase.getInstance(context).getAppComponent().getWatchlistService();
        }
    }

    /**
     * A clickable view gets the click handler. If it is a FrameLayout with no foreground, it also
     * gets the theme's selectableItemBackground as touch feedback, and the TypedArray is recycled
     * once the drawable is read. A non-clickable view loses its listener and, if it is a
     * FrameLayout, any foreground, whoever set it.
     */
    protected void bindClickable(boolean showClickable, View view, Instrument instrument, int position) {
        if (view != null) {
            view.setClickable(showClickable);
            if (showClickable) {
                view.setOnClickListener(v -> onItemClicked(position, instrument, v));
                if (view instanceof FrameLayout) {
                    FrameLayout frameLayout = (FrameLayout) view;
                    if (frameLayout.getForeground() == null) {
                        TypedArray obtainStyledAttributes = view.getContext().obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
                        Drawable drawable = obtainStyledAttributes.getDrawable(0);
                        obtainStyledAttributes.recycle();
                        frameLayout.setForeground(drawable);
                        return;
                    }
                    return;
                }
                return;
            }
            if (view instanceof FrameLayout) {
                ((FrameLayout) view).setForeground((Drawable) null);
            }
            view.setOnClickListener((View.OnClickListener) null);
        }
    }

    /**
     * Only when rows are selectable and the host is not an TalraRenActivity. -1 is opaque
     * white as an ARGB int.
     */
    protected void applySelectionBackground(View view, int position) {
        if (selectable && !hostImplementsListener) {
            if (position == selectedPosition) {
                view.setBackgroundResource(R.color.background_light_gray);
            } else {
                view.setBackgroundColor(-1);
            }
        }
    }

    protected void applyNameColor(TextView textView, boolean clickable) {
        textView.setTextColor(ResourcesCompat.getColor(textView.getResources(), clickable ? R.color.clickable_item_name_color : R.color.non_clickable_item_name_color, null));
    }

    /**
     * The action handler is set only when rows are selectable and this row is clickable. Otherwise
     * any handler left from an earlier binding of the recycled view is removed.
     */
    protected void bindActionClick(boolean clickable, View view, Instrument instrument) {
        if (view == null) {
            return;
        } else if (!selectable || !clickable) {
            view.setOnClickListener((View.OnClickListener) null);
        } else {
            view.setOnClickListener(v -> onItemActionClicked(instrument, v));
        }
    }

    /**
     * A no-op while realtime is disabled. The work runs through Schedulers, not inline.
     */
    public void scheduleRealtime(boolean enabled) {
        if (realtimeEnabled) {
            Schedulers.computation().scheduleDirect(() -> applyRealtime(enabled));
        }
    }

    /**
     * Moves to a computation thread. subscribeQuote then runs the stream on io and delivers its
     * results on the main thread.
     */
    protected void scheduleSubscribeQuote(T holder, IQuoteInfo info) {
        Schedulers.computation().scheduleDirect(() -> subscribeQuote(holder, info));
    }

    /**
     * Zeroes itemCount to match. When headersHidden was false, this clears the very list passed
     * to setGroups.
     */
    public void clear() {
        this.groups.clear();
        this.itemCount = 0;
    }

    /**
     * Calls start on every LifecycleView decorator. The fragment does this from refresh2.
     */
    public void startDecorators() {
        for (ViewHolderBinder binder : getItems()) {
            if (binder instanceof LifecycleView) {
                ((LifecycleView) binder).start();
            }
        }
    }

    /**
     * Tears down the ad renderer, the quote manager and every LifecycleView decorator.
     * subscriptions is cleared rather than disposed, so it still accepts new row subscriptions
     * afterwards.
     */
    public void releaseResources() {
        AdRenderer adRenderer = this.adViewController;
        if (adRenderer != null) {
            adRenderer.destroy();
        }
        RealtimeQuoteManager realtimeQuoteManager = this.quotePresenter;
        if (realtimeQuoteManager != null) {
            realtimeQuoteManager.dispose();
        }
        this.subscriptions.clear();
        for (ViewHolderBinder next : getItems()) {
            if (next instanceof LifecycleView) {
                ((LifecycleView) next).destroy();
            }
        }
    }

    protected void setFullSpan(@NonNull RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
    }

    /**
     * itemCount is every instrument plus one per named group. For named groups A(3) and B(2) this
     * gives 7 rows with headers at [0, 4]. Unnamed groups add no header but still shift later
     * headers by their size.
     */
    protected void recomputeHeaders() {
        // Works in two passes: first the instrument total, then the header positions, where each
        // header counts itself in the running row offset.
        this.itemCount = 0;
        for (InstrumentGroup group : groups) {
            List<Instrument> instruments = group != null ? group.instruments() : null;
            this.itemCount += instruments != null ? instruments.size() : 0;
        }
        // every named group gets a header row placed before its instruments
        List<Integer> arrayList = new ArrayList<>();
        int rowsBefore = 0;
        for (int i = 0; i < groups.size(); i++) {
            if (!TextUtils.isEmpty(groups.get(i).name())) {
                this.itemCount++;
                arrayList.add(Integer.valueOf(rowsBefore));
                rowsBefore++;
            }
            List<Instrument> instruments2 = groups.get(i).instruments();
            rowsBefore += instruments2 != null ? instruments2.size() : 0;
        }
        // With no named group but showGroupHeaders on, a single header goes at row 0. It heads
        // group 0 and shifts every item down by one.
        if (arrayList.isEmpty() && this.showGroupHeaders) {
            arrayList.add(0, 0);
            this.itemCount++;
        }
        this.headerPositions = arrayList.toArray(new Integer[arrayList.size()]);
        // Resets the selection to row 1 when any header exists, otherwise to row 0.
        selectedPosition = headerPositions.length > 0 ? 1 : 0;
    }

    /**
     * position is the adapter row. isClickable already combines the listener check and the
     * disabled-click extra.
     */
    protected abstract void bindItem(@NonNull T itemViewHolder, Instrument instrument, BaseData baseData, boolean isClickable, int position);

    /**
     * Always called on the main thread, with animate false at bind time and true for each live
     * update.
     */
    protected abstract void bindQuote(T holder, IQuoteInfo quoteInfo, boolean animate);

    /**
     * The quote source used for cached lookups, per-row streams, refreshes and resubscribing.
     */
    protected RealtimeQuoteManager quotePresenter;
    /**
     * Starts true, and setGroupsWithRealtime changes it. It controls per-row subscriptions and
     * scheduleRealtime.
     */
    protected boolean realtimeEnabled = true;
    protected AdRenderer adViewController;
    protected CompositeDisposable subscriptions;
    protected boolean selectable;
    protected boolean headersHidden;
    protected boolean hostImplementsListener;
    protected OnInstrumentSelectedListener itemClickListener;
    protected OnInstrumentActionListener itemActionListener;
    /**
     * -1 means no selection, and onItemClicked then leaves the selection alone. recomputeHeaders
     * replaces it.
     */
    protected int selectedPosition = -1;
    /**
     * This class only reads it. When true, it adds a fallback header at row 0 and keeps a header
     * offset for unnamed groups.
     */
    protected boolean showGroupHeaders;
    protected boolean compact;

    public interface OnInstrumentActionListener {
        void onInstrumentAction(Instrument instrument);
    }

    public interface OnInstrumentSelectedListener {
        void onInstrumentSelected(Instrument instrument);
    }
}
