/*
 * Keeps the loaded videos in one list and binds each to a news card: thumbnail through Glide,
 * trimmed title, topic as teaser, formatted date, and an ad slot when an AdRenderer is injected. A
 * click records the card's position and goes to the click listener, and binding the last card
 * tells the date listener to fetch the next page. clear resets the list and paging state before a
 * fresh first page, and release destroys the ad renderer.
 */
package videolist;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.JsonVideo;

import app.core.AdRenderer;
import app.core.DateFormatter;
import app.news2.NewsListAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Adapter for video cards. Pages are appended; binding the last card reports its date once so the
 * next page can be loaded.
 */
public class PriceHistoryStore extends RecyclerView.Adapter<NewsListAdapter.NewsViewHolder> {

    @Inject
    public AdRenderer adLoader;

    private final List<JsonVideo> videos = new ArrayList<>();
    private OnVideoClickListener videoClickListener;
    private OnDateChangeListener dateChangeListener;
    /**
     * Position of the last clicked video. 0 until a video is clicked.
     */
    private int currentIndex;
    /**
     * Date last reported to the date listener; bind compares against it so one page end is
     * reported only once.
     */
    private Date lastDate;

    /**
     * Appends a page. The first page is shown after clear().
     */
    public void setVideos(List<JsonVideo> videos) {
        this.videos.addAll(videos);
        notifyDataSetChanged();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void clear() {
        videos.clear();
        currentIndex = 0;
        // With lastDate null again, the new first page's last card reports its date even when it
        // matches the one reported before clear.
        lastDate = null;
    }

    public void release() {
        if (adLoader != null) {
            adLoader.destroy();
        }
    }

    public void setVideoClickListener(OnVideoClickListener listener) {
        videoClickListener = listener;
    }

    public void setDateChangeListener(OnDateChangeListener listener) {
        dateChangeListener = listener;
    }

    @Override
    public NewsListAdapter.NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_item, parent, false);
        return new NewsListAdapter.NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NewsListAdapter.NewsViewHolder holder, int position) {
        final JsonVideo video = videos.get(position);

        String imageUrl = video.imageUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            holder.thumbnail.setVisibility(View.VISIBLE);
            Glide.with(holder.thumbnail.getContext()).load(imageUrl).into(holder.thumbnail);
        } else {
            holder.thumbnail.setVisibility(View.GONE);
        }
        // A null title binds a single space; any other title loses its surrounding whitespace.
        holder.headline.setText(video.title() != null ? video.title().trim() : " ");
        // An empty or null topic hides the teaser instead of leaving a blank line.
        holder.teaser.setVisibility(TextUtils.isEmpty(video.topic()) ? View.GONE : View.VISIBLE);
        holder.teaser.setText(video.topic());
        holder.dateContainer.setVisibility(video.date() != null ? View.VISIBLE : View.GONE);
        if (video.date() != null) {
            holder.dateText.setText(DateFormatter.format(video.date()));
        }

        holder.cardContainer.setOnClickListener(v -> {
            // The position is read at click time, so it stays right after items shift; at
            // NO_POSITION the previous index is kept but the listener still runs.
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                currentIndex = holder.getAdapterPosition();
            }
            if (videoClickListener != null) {
                videoClickListener.onVideoClick(video);
            }
        });

        // The date of the last card starts the next page. The same date is not reported twice.
        if (position == getItemCount() - 1 && dateChangeListener != null && video.date() != null
                && !video.date().equals(lastDate)) {
            // Example: with 20 videos, binding position 19 dated D reports D; binding it again
            // reports nothing, and once the next 20 are appended, position 39 reports its date
            // unless that date is also D.
            lastDate = video.date();
            dateChangeListener.onDateChange(lastDate);
        }

        // The ad is shown only when both the renderer and the card's ad container exist, and it
        // receives the bind position.
        if (adLoader != null && holder.adHolder2 != null) {
            adLoader.display(video, holder.adHolder2, position);
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public interface OnVideoClickListener {
        void onVideoClick(JsonVideo video);
    }

    public interface OnDateChangeListener {
        void onDateChange(Date date);
    }
}
