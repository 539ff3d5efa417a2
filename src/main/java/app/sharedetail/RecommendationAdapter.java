/*
 * Feeds a RecyclerView with recommendation rows (summary graph, trend graph, price target table)
 * followed by an objectives header and the objective rows. items holds the rows and viewTypes
 * holds layout ids used as view types. Both lists share indices up to the first objective row;
 * positions past the end of viewTypes take its last type. Every add or remove edits both lists and
 * schedules one coalesced notifyDataSetChanged. Binding passes each row to the delegates that
 * accept its holder, and binding the last objective row asks the load-more listener for another
 * page.
 */
package app.sharedetail;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import analyst.AnalystPlaceholderHolder;
import analyst.AnalystRowHolder;
import analyst.ChartRowHolder;
import analyst.GraphRowHolder;
import analyst.PriceTargetHolder;
import analyst.TableHolder;

import app.base.ViewHolderCallbacks;

import de.oblefen.net.common.data.model.TableInfo;
import de.oblefen.net.share.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import table.AnalystRatingDelegate;
import table.PlaceholderDelegate;
import table.PriceTargetDelegate;
import table.RecommendationMarkerDelegate;
import table.RecommendationSummaryDelegate;

public class RecommendationAdapter extends RecyclerView.Adapter<TableHolder> {

    /**
     * Rows in display order. While objectives are shown, it also holds one extra copy of the first
     * objective, which backs the header row.
     */
    private List<TableInfo> items = new ArrayList<>();
    /**
     * Only the objective rows added by addObjectives, without the header copy. Its size is the
     * count handed to the load-more listener.
     */
    private List<TableInfo> allItems = new ArrayList<>();
    /**
     * One layout id per recommendation row but only two for the whole objectives block, so this
     * list can be shorter than items.
     */
    private List<Integer> viewTypes = new ArrayList<>();
    /**
     * Size of allItems at the last load-more request. It blocks repeat requests until more
     * objectives arrive and goes back to 0 in removeObjectives.
     */
    private int lastLoadMoreCount = 0;

    private OnItemClickListener itemClickListener;
    private OnLoadMoreListener loadMoreListener;
    private List<ViewHolderCallbacks> itemDelegates = new ArrayList<>();
    /**
     * Built with no looper argument, so it posts to the looper of the thread that creates the
     * adapter.
     */
    private Handler handler = new Handler();
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            RecommendationAdapter.this.notifyDataSetChanged();
        }
    };

    @Inject
    public RecommendationAdapter() {
        itemDelegates.add(new RecommendationMarkerDelegate());
        itemDelegates.add(new RecommendationSummaryDelegate());
        itemDelegates.add(new PriceTargetDelegate());
        itemDelegates.add(new PlaceholderDelegate());
        itemDelegates.add(new AnalystRatingDelegate(Color.BLACK));
    }

    private void scheduleRefresh() {
        // Dropping a pending post first merges several edits made in one pass into a single
        // notifyDataSetChanged.
        handler.removeCallbacks(refreshRunnable);
        handler.post(refreshRunnable);
    }

    public void addObjectives(List<TableInfo> listInfo) {
        // add the header row if the objectives aren't shown yet
        if (!listInfo.isEmpty() &&
                !viewTypes.contains(R.layout.objectives_list_item_header) &&
                !viewTypes.contains(R.layout.objectives_list_item)) {

            viewTypes.add(R.layout.objectives_list_item_header);
            viewTypes.add(R.layout.objectives_list_item);
            // Example: a first call with rows a, b, c adds the header and item types, and items
            // gains a, a, b, c.
            items.add(listInfo.get(0));
        }

        items.addAll(listInfo);
        allItems.addAll(listInfo);
        scheduleRefresh();
    }

    public void removeRecommendations() {
        if (viewTypes.indexOf(R.layout.recommendation_summary_graph) != -1 &&
                items.size() > 0) {

            // Each type found drops row 0 of items. This matches only while the recommendation
            // rows lead the list, as the add methods place them ahead of the objectives block.
            viewTypes.remove(viewTypes.indexOf(R.layout.recommendation_summary_graph));
            items.remove(0);
        }

        if (viewTypes.indexOf(R.layout.recommendation_trends_graph) != -1 &&
                items.size() > 0) {

            viewTypes.remove(viewTypes.indexOf(R.layout.recommendation_trends_graph));
            items.remove(0);
        }

        if (viewTypes.indexOf(R.layout.price_target_summary_table) != -1 &&
                items.size() > 0) {

            viewTypes.remove(viewTypes.indexOf(R.layout.price_target_summary_table));
            items.remove(0);
        }

        scheduleRefresh();
    }

    public void removeObjectives() {
        if (viewTypes.indexOf(R.layout.objectives_list_item_header) != -1 &&
                viewTypes.indexOf(R.layout.objectives_list_item) != -1) {

            viewTypes.remove(viewTypes.indexOf(R.layout.objectives_list_item_header));
            viewTypes.remove(viewTypes.indexOf(R.layout.objectives_list_item));
            // removeAll drops every row equal to one in allItems, so the header's copy of the
            // first objective goes too.
            items.removeAll(allItems);
            allItems.clear();
            // Reset so that binding the last row of fresh objectives can request a page again.
            lastLoadMoreCount = 0;
        }
        scheduleRefresh();
    }

    @Override
    public int getItemCount() {
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with types [summary, header, item], positions 3, 4 and 5 all use the objective
        // item layout.
        return viewTypes.size() > position ? viewTypes.get(position) : viewTypes.get(viewTypes.size() - 1);
    }

    @Override
    public void onBindViewHolder(TableHolder holder, final int position) {

        // Every delegate that accepts the holder binds it, so more than one may run for the same
        // row.
        for (ViewHolderCallbacks delegate : itemDelegates) {

            if (delegate.acceptsViewHolder(holder)) {
                holder.tableInfo = getItem(position);
                delegate.bindViewHolder(holder, position);
            }
        }

        // Binding the last objective row requests the next page once per count of objective
        // rows, passing that count, e.g. 50.
        if (position > 0 && position == getItemCount() - 1) {
            if (loadMoreListener != null && holder instanceof AnalystRowHolder) {
                int category = allItems != null ? allItems.size() : 0;
                // A rebind of the same last row, such as after the next scheduled refresh, finds
                // the count unchanged and does not ask for the same page twice.
                if (category > 0 && category != lastLoadMoreCount) {
                    lastLoadMoreCount = category;
                    loadMoreListener.onLoadMore(category);
                }
            }
        }
    }

    @Override
    public TableHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        if (viewType == R.layout.recommendation_summary_graph) {
            // recommendation summary graph
            return new ChartRowHolder(new RecommendationTimelineView(context));

        } else if (viewType == R.layout.recommendation_trends_graph) {
            // recommendation trend graph
            return new GraphRowHolder(new RecommendationTrendView(context));

        } else if (viewType == R.layout.price_target_summary_table) {
            // price target summary table
            return new PriceTargetHolder(inflater.inflate(R.layout.price_target_summary_table, parent, false));

        } else if (viewType == R.layout.objectives_list_item_header) {
            // inflate objectives header holder
            return new AnalystPlaceholderHolder(inflater.inflate(R.layout.objectives_list_item_header, parent, false));

        } else if (viewType != R.layout.objectives_list_item) {
            // Any layout id not handled above fails here instead of producing a holder.
            throw new UnsupportedOperationException();

        } else {
            // inflate objective item holder
            final AnalystRowHolder holder = new AnalystRowHolder(inflater.inflate(R.layout.objectives_list_item, parent, false));
            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time because inserts shift rows. The check below excludes
                    // RecyclerView.NO_POSITION (-1) and position 0.
                    final int position = holder.getAdapterPosition();
                    if (position > 0 && itemClickListener != null) {
                        itemClickListener.onItemClick(RecommendationAdapter.this.getItem(position).mod());
                    }
                }
            });
            return holder;
        }
    }

    public void addPriceTarget(TableInfo tableInfo) {
        // With more than two rows, the table goes before the objectives header, or at index 2
        // without one. Otherwise it goes first when objectives exist, else last.
        if (items.size() > 2) {
            int index = viewTypes.contains(R.layout.objectives_list_item_header)
                    ? viewTypes.indexOf(R.layout.objectives_list_item_header) : 2;
            // Example: items [summary, trends, a, a, b] with types [summary, trends, header, item]
            // gives index 2, so the table sits between trends and the header.
            items.add(index, tableInfo);
            viewTypes.add(index, R.layout.price_target_summary_table);
        } else {
            if (viewTypes.contains(R.layout.objectives_list_item)) {
                items.add(0, tableInfo);
                viewTypes.add(0, R.layout.price_target_summary_table);
            } else {
                items.add(tableInfo);
                viewTypes.add(R.layout.price_target_summary_table);
            }
        }
        scheduleRefresh();
    }

    public void addRecommendationSummary(TableInfo tableInfo) {
        if (items.size() > 0) {
            // Inserting at 0, or appending to an empty list, both leave the summary at index 0,
            // where removeRecommendations and addRecommendationTrends look for it.
            items.add(0, tableInfo);
            viewTypes.add(0, R.layout.recommendation_summary_graph);
        } else {
            items.add(tableInfo);
            viewTypes.add(R.layout.recommendation_summary_graph);
        }
        scheduleRefresh();
    }

    public void addRecommendationTrends(TableInfo tableInfo) {
        // Trends go right after the summary only when it sits at index 0 and another row exists;
        // otherwise they go first when objectives are shown, else they are appended.
        if (items.size() > 1 && viewTypes.indexOf(R.layout.recommendation_summary_graph) == 0) {
            // Example: with a summary above the objectives, index 1 puts the trends between the
            // summary and the objectives header.
            items.add(1, tableInfo);
            viewTypes.add(1, R.layout.recommendation_trends_graph);
        } else if (viewTypes.contains(R.layout.objectives_list_item)) {
            items.add(0, tableInfo);
            viewTypes.add(0, R.layout.recommendation_trends_graph);
        } else {
            items.add(tableInfo);
            viewTypes.add(R.layout.recommendation_trends_graph);
        }
        scheduleRefresh();
    }

    private TableInfo getItem(int position) {
        // Returns null past the end, so a bind for a stale position gives the holder no table.
        return getItemCount() > position ? items.get(position) : null;
    }

    public interface OnItemClickListener {
        void onItemClick(int instrumentId);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int category);
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
}
