/*
 * A RecyclerView adapter that shows a growing list of news items. Each item is a card with an
 * optional thumbnail, a headline, an optional teaser, a date and an ad frame. appendNews adds
 * items, pushes the whole list to every NewsListView binder from getItems and notifies the
 * inserted range. Binding the last row asks the paging listener for more, either by batch index or
 * by the last item's publishFrom date. A selected row is highlighted unless highlighting is off or
 * the host is a TalraRenActivity. The LifecycleView binders from getItems are started, paused,
 * resumed and destroyed together.
 */
package app.news2;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.IAdInfo;
import de.oblefen.net.common.data.model.NewsInfo;

import app.base.BindingAdapter;
import app.contract.LifecycleView;
import app.contract.NewsListView;
import app.core.AdRenderer;
import app.core.DateFormatter;
import app.instrument.TalraRenActivity;
import ui.widgets.AdHolder;
import ui.listeners.ViewHolderBinder;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewsListAdapter extends BindingAdapter<NewsListAdapter.NewsViewHolder> {
    /**
     * While null, card clicks do nothing at all, not even a selection change.
     */
    protected NewsClickListener clickListener;
    /**
     * Backs getItemCount. appendNews adds to it, and clear empties it without notifying the view.
     */
    protected List<NewsInfo> news = new ArrayList<>();
    /**
     * Asked for more data when the last row binds. Null turns paging off.
     */
    protected PagingListener loadMoreListener;
    /**
     * Set through setLoadingMore and reset to false after each paging request.
     */
    private boolean hasMorePages;
    /**
     * Set by field injection or by NewsAdapterInjector. While null, ads are skipped and destroyAll
     * does not call destroy on it.
     */
    @Inject
    AdRenderer adLoader;
    /**
     * When true, paging is requested at the last row even if hasMorePages is false. The flag is
     * also passed to each LifecycleView binder's bind call.
     */
    private boolean adsEnabled = false;
    /**
     * True selects onBatchRequested, false selects onPageRequested.
     */
    private boolean batchPaging = false;
    /**
     * Starts at 0, so the first row is highlighted until another is chosen.
     */
    protected int selectedPosition = 0;
    /**
     * Read once, when the adapter is constructed.
     */
    protected boolean highlightSelection = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().isSelectionHighlightEnabled();
    protected boolean inDetailPane;


    /**
     * Only the activity's class is read here. The activity itself is not kept.
     */
    @Inject
    public NewsListAdapter(Activity activity) {
        // This is true for TalraRenActivity and any subclass of it. There the selection
        // background is never applied.
        inDetailPane = TalraRenActivity.class.isAssignableFrom(activity.getClass());
    }

    /**
     * Each NewsListView binder receives the whole accumulated list, not only the newly appended
     * items.
     */
    private void setNewsOnListeners(List<NewsInfo> news) {
        for (ViewHolderBinder displayable : getItems()) {
            if (displayable instanceof NewsListView)
                ((NewsListView) displayable).showNews(news);
        }
    }

    /**
     * Only binders that are LifecycleView get bound. The caller passes the row's ad frame as root.
     */
    private void bindExtensions(RecyclerView.ViewHolder viewHolder, ViewGroup root, int position) {
        for (ViewHolderBinder displayable : getItems()) {
            if (displayable instanceof LifecycleView) {
                displayable.bind(viewHolder, root, position, adsEnabled);
            }
        }
    }

    /**
     * Sends no change notification, so a list already on screen is not redrawn by this call alone.
     */
    public void clear() {
        if (news != null)
            news.clear();
    }

    /**
     * initialPosition is read before adding, so the insert covers exactly the new rows. For
     * example, with 20 rows and 10 appended, positions 20 to 29 are reported. Inside this method,
     * news.size() is the parameter's size, because the parameter shadows the field.
     */
    public void appendNews(List<NewsInfo> news) {
        int initialPosition = getItemCount();
        this.news.addAll(news);
        setNewsOnListeners(this.news);
        notifyItemRangeInserted(initialPosition, news.size());
    }

    public void startAll() {
        for (ViewHolderBinder binder :
                getItems()) {
            if (binder instanceof LifecycleView) {
                ((LifecycleView) binder).start();
            }
        }
    }

    /**
     * The ad renderer is destroyed first, when set, then each LifecycleView binder.
     */
    public void destroyAll() {
        if (adLoader != null)
            adLoader.destroy();
        for (ViewHolderBinder binder :
                getItems()) {
            if (binder instanceof LifecycleView) {
                ((LifecycleView) binder).destroy();
            }
        }

    }

    /**
     * Returns without touching the background when highlighting is off or in the detail pane, so a
     * recycled view keeps its old background. Otherwise the selected row gets the light gray
     * resource. Every other row gets -1, which as an ARGB int is opaque white.
     */
    protected void applySelectionBackground(View container, int position) {
        if (!highlightSelection || inDetailPane) return;
        if (position == selectedPosition) {
            container.setBackgroundResource(R.color.background_light_gray);
        } else {
            container.setBackgroundColor(-1);
        }
    }

    /**
     * Both the old and the new row are notified, so the old one loses its highlight and the new
     * one gains it. If the two positions are equal, the same row is notified twice.
     */
    public void setSelectedPosition(int position) {
        int oldPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
    }

    /**
     * Fills one row. If it is the last row, it may also request paging. It then passes the row to
     * the ad renderer and to the extension binders.
     */
    @Override
    public void onBindViewHolder(final NewsViewHolder holder, final int position) {
        if (news == null || news.size() <= 0)
            return;
        final NewsInfo newsInfo = news.get(position);
        // A null item returns early, leaving the recycled row's views as they were.
        if (newsInfo == null) {
            return;
        }

        applySelectionBackground(holder.cardContainer, holder.getAdapterPosition());

        String imageUrl = newsInfo.imageUrl();
        // Visibility follows the load outcome: the thumbnail is hidden on failure and shown when
        // the image arrives. Both callbacks return false, so Glide still performs its normal
        // handling of the target.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(holder.headline.getContext())
                    .load(imageUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.thumbnail.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.thumbnail.setVisibility(View.VISIBLE);
                            return false;
                        }
                    })
                    .apply(new RequestOptions().centerCrop())
                    .into(holder.thumbnail);
        } else {
            // With no URL, no Glide request is made and the thumbnail is hidden.
            holder.thumbnail.setVisibility(View.GONE);
        }

        String headline = newsInfo.headline();
        // A null headline is shown as a single space.
        holder.headline.setText(headline != null ? headline.trim() : " ");

        String teaser = newsInfo.teaser();
        // For headlines of 80 characters or more, the first 80 characters are used to detect
        // teasers that repeat the headline.
        String substring = (headline != null && headline.length() >= 80) ? headline.substring(0, 80) : null;
        // The teaser is shown only if it is non-empty, is not exactly "...", and differs from the
        // headline. For a short headline it must not equal the headline. For a long one it must
        // not start with the headline's first 80 characters. For example, a 100-character headline
        // with a teaser opening on the same 80 characters hides the teaser. A null headline never
        // hides a teaser.
        boolean showTeaser = !TextUtils.isEmpty(teaser) && !teaser.equals("...")
                && ((substring == null && !teaser.equals(headline))
                || (substring != null && !teaser.startsWith(substring)));
        if (showTeaser) {

            // Carriage returns, newlines and tabs become spaces, and runs of spaces then collapse
            // to one, before the text is parsed as HTML.
            teaser = teaser.replaceAll("(\\r|\\n|\\t)", " ")
                    .replaceAll("[ ]+", " ");
            holder.teaser.setVisibility(View.VISIBLE);
            // From API 24 the flag-taking fromHtml overload is used. Older versions use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.teaser.setText(Html.fromHtml(teaser.trim(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.teaser.setText(Html.fromHtml(teaser.trim()));
            }
        } else {
            holder.teaser.setVisibility(View.GONE);
        }

        // When the layout has a date container, that container is shown or hidden. Otherwise the
        // date text itself is. Both cases hide when dateRaw is null.
        if (newsInfo.dateRaw() != null) {
            holder.dateText.setText(DateFormatter.formatDate(newsInfo.dateRaw()));
            if (holder.dateContainer != null)
                holder.dateContainer.setVisibility(View.VISIBLE);
            else {
                if (holder.dateText != null)
                    holder.dateText.setVisibility(View.VISIBLE);
            }
        } else {
            if (holder.dateContainer != null)
                holder.dateContainer.setVisibility(View.GONE);
            else {
                if (holder.dateText != null)
                    holder.dateText.setVisibility(View.GONE);
            }
        }

        // A new listener is set on each bind so that it captures this row's newsInfo.
        holder.cardContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // NO_POSITION, which is returned while the row is not placed in the adapter,
                    // skips the selection change. The click is still reported. Otherwise both rows
                    // are redrawn before the listener runs.
                    if (highlightSelection && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        NewsListAdapter.this.notifyItemChanged(NewsListAdapter.this.selectedPosition);
                        NewsListAdapter.this.selectedPosition = holder.getAdapterPosition();
                        NewsListAdapter.this.notifyItemChanged(NewsListAdapter.this.selectedPosition);
                    }
                    clickListener.onNewsClicked(newsInfo);
                }
            }
        });

        // Request more news once the last item is bound
        if (position == getItemCount() - 1) {
            // Requires a listener, plus either the more-pages flag or ads enabled. adsEnabled is
            // never reset here, so with ads on, every bind of the last row requests again.
            if (loadMoreListener != null && (hasMorePages || adsEnabled)) {
                if (batchPaging) {
                    // Uses integer division by 20. For example, 40 rows give batch 2, and 45 rows
                    // also give 2.
                    loadMoreListener.onBatchRequested(getItemCount() / 20);
                } else {
                    // The last item's publishFrom date serves as the cursor for the next page.
                    loadMoreListener.onPageRequested(news.get(position).publishFrom());
                }
                // Clears hasMorePages, so later binds of this row do not request again until
                // setLoadingMore(true), unless ads are enabled.
                setLoadingMore(false);
            }
        }

        // Both calls receive the row's ad frame. loadAd does nothing when either the renderer or
        // the frame is missing.
        loadAd(holder, newsInfo, position);
        bindExtensions(holder, holder.adHolder2, position);
    }

    /**
     * Every row uses the same layout, and viewType is not read.
     */
    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_list_item, parent, false);
        return new NewsViewHolder(view);
    }

    public void pauseAll() {
        for (ViewHolderBinder binder :
                getItems()) {
            if (binder instanceof LifecycleView) {
                ((LifecycleView) binder).pause();
            }
        }
    }

    public void resumeAll() {
        for (ViewHolderBinder binder :
                getItems()) {
            if (binder instanceof LifecycleView) {
                ((LifecycleView) binder).resume();
            }
        }
    }

    /**
     * The news item is passed as its IAdInfo type together with the row position.
     */
    protected void loadAd(NewsViewHolder holder, IAdInfo newsInfo, int position) {
        if (adLoader != null && holder.adHolder2 != null)
            adLoader.display(newsInfo, holder.adHolder2, position);
    }

    /**
     * Counts news items only. Ads are drawn inside rows, not as separate rows.
     */
    @Override
    public int getItemCount() {
        return news.size();
    }

    public void setBatchPaging(boolean batchPaging) {
        this.batchPaging = batchPaging;
    }

    /**
     * Sets hasMorePages, the flag that allows the next paging request.
     */
    public void setLoadingMore(boolean loadingMore) {
        hasMorePages = loadingMore;
    }

    /**
     * The Boolean is unboxed, so passing null throws NullPointerException.
     */
    public void setAdsEnabled(Boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    public void setLoadMoreListener(PagingListener listener) {
        loadMoreListener = listener;
    }

    public void setClickListener(NewsClickListener listener) {
        clickListener = listener;
    }

    /**
     * Row views are looked up once, at creation. dateContainer and adHolder2 are null when the
     * layout lacks those ids, and binding checks for that.
     */
    public static class NewsViewHolder extends AdHolder {
        public CardView cardContainer;
        public LinearLayout dateContainer;
        public ImageView thumbnail;
        public TextView headline;
        public TextView teaser;
        public TextView dateText;
        public FrameLayout adHolder2;

        public NewsViewHolder(View itemView) {
            super(itemView);
            cardContainer = itemView.findViewById(R.id.cv_container);
            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            headline = itemView.findViewById(R.id.tv_header);
            teaser = itemView.findViewById(R.id.tv_teaser);
            dateText = itemView.findViewById(R.id.tv_date);
            dateContainer = itemView.findViewById(R.id.ll_date_container);
            adHolder2 = itemView.findViewById(R.id.ad_holder);
        }
    }

    /**
     * onPageRequested receives the last item's publishFrom date. onBatchRequested receives the
     * item count divided by 20.
     */
    public interface PagingListener {
        void onPageRequested(Date lastNewsDate);

        void onBatchRequested(int currentBatch);
    }

    /**
     * Called after the selection update, with the item of the clicked row.
     */
    public interface NewsClickListener {
        void onNewsClicked(NewsInfo news);
    }
}
