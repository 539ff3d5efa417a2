/*
 * Inflates the summary graph layout into itself and places a text marker over a timeline image.
 * setMarkerPosition defers its work with post, then sets the marker's left margin from the
 * position and prints the position with one decimal.
 */
package app.sharedetail;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.oblefen.net.share.R;

import java.util.Locale;

public class RecommendationTimelineView extends LinearLayout {

    ImageView timelineImage;
    private TextView markerText;

    public RecommendationTimelineView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the inflated views to this layout, so the findViewById
        // calls below find them.
        inflate(getContext(), R.layout.recommendation_summary_graph, this);
        markerText = (TextView) findViewById(R.id.tv_marker);
        timelineImage = (ImageView) findViewById(R.id.timeline);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
    }

    public void setMarkerPosition(final double position) {
        // Runs later on the UI thread, so the timeline width is read when the runnable executes
        // rather than at call time.
        post(new Runnable() {
            @Override
            public void run() {
                // shift the marker by (position - 1) quarters of the timeline width
                double rowWidth = timelineImage.getWidth() / 4f;
                // Example: a width of 400 gives quarters of 100, so position 2.5 gives a margin of
                // 150 and position 1 gives 0.
                int markerPos = (int) (position * rowWidth - rowWidth);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) markerText.getLayoutParams();
                params.leftMargin = markerPos;
                markerText.setLayoutParams(params);
                markerText.setText(String.format(Locale.getDefault(), "%.1f", position));
            }
        });
    }
}
