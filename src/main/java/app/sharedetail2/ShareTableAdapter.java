/*
 * A RecyclerView adapter that shows fact rows, with an optional header at position 0 read from app
 * configuration. The header only appears when there is data, and data positions shift by one under
 * it. Binding the last row reports the current data count to the load-more listener. When the
 * presenter passes in that page, setItems appends it.
 */
package app.sharedetail2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.signals.SignalHeaderViewHolder;
import app.signals.SignalRowViewHolder;
import app.signals.SignalViewHolder;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.TableInfo;
import de.oblefen.net.share.R;

import java.util.List;

import javax.inject.Inject;

import strategy.StrategyRowBinder;

public class ShareTableAdapter extends RecyclerView.Adapter<SignalViewHolder> {

    private List<TableInfo> items;
    private OnLoadMoreListener loadMoreListener;
    /**
     * Fills in each row holder once its TableInfo has been set.
     */
    private StrategyRowBinder itemBinder = new StrategyRowBinder();

    // When enabled, position 0 is a header row and data positions are shifted by one.
    private boolean showHeader = ApplicationBase.getInstance(ApplicationBase.getAppContext())
            .getAppComponent().isTableHeaderEnabled();

    @Inject
    public ShareTableAdapter() {}

    public void setItems(List<TableInfo> items) {

        // An empty adapter, whether null or a zero-length list, takes the given list as its
        // backing list. After that, later pages are added to that same list.
        if (getItemCount() > 0) {
            if (items != null && items.size() > 0) {
                int oldSize = getItemCount();
                this.items.addAll(items);
                // oldSize already counts the header, so for 10 rows with a header the new rows are
                // inserted from position 11.
                notifyItemRangeInserted(oldSize, items.size());
            }
        } else {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(SignalViewHolder holder, int position) {
        // Only holders the binder accepts get data, so the header holder is not given a TableInfo.
        if (itemBinder.acceptsViewHolder(holder)) {
            int dataIndex = position;

            if (showHeader) {
                dataIndex--;
            }

            holder.tableInfo = items.get(dataIndex);
            itemBinder.bindViewHolder(holder, position);
        }

        // Only a real row at the last position triggers paging. Position 0 is excluded, so a list
        // of one row without a header does not page.
        if (position > 0 && position == (getItemCount() - 1)
                && loadMoreListener != null && holder instanceof SignalRowViewHolder) {
            int size = getItemCount();

            if (showHeader) {
                size--;
            }

            // Reports the data count without the header. For example, 10 rows with a header give
            // 11 items, and binding position 10 calls onLoadMore(10).
            if (size > 0) {
                loadMoreListener.onLoadMore(size);
            }
        }
    }

    @Override
    public SignalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The layout ids double as view types, set by getItemViewType.
        if (viewType == R.layout.signals_list_item) {
            return new SignalRowViewHolder(inflater.inflate(R.layout.signals_list_item, parent, false));
        } else if (viewType == R.layout.signals_list_item_header) {
            return new SignalHeaderViewHolder(inflater.inflate(R.layout.signals_list_item_header, parent, false));
        } else {
            // Any view type other than the two layouts is rejected.
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public int getItemCount() {
        // With no data the count is 0, even when the header is enabled, so the header never shows
        // alone.
        if (items != null && items.size() > 0) {
            int realSize = items.size();

            if (showHeader) {
                realSize++;
            }

            return realSize;
        }

        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (showHeader && position == 0) {
            return R.layout.signals_list_item_header;
        } else {
            return R.layout.signals_list_item;
        }
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int position);
    }
}
