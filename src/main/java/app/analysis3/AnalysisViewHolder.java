/*
 * Holds the child views of one analysis list row for a RecyclerView adapter. The constructor looks
 * each view up once by id, so binding code can read the public fields instead of searching the
 * layout again. The analysis field is not set here; the code that binds the row stores the shown
 * item in it.
 */
package app.analysis3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.JsonAnalysisList;

public class AnalysisViewHolder extends RecyclerView.ViewHolder {

    public FrameLayout adHolder;
    public TextView analystView;
    public TextView nameView;
    public TextView dateView;
    public ImageView iconView;
    public CardView cardView;
    public JsonAnalysisList analysis;

    public AnalysisViewHolder(View itemView) {
        super(itemView);

        this.cardView = (CardView) itemView.findViewById(R.id.cv_container);
        this.dateView = (TextView) itemView.findViewById(R.id.tv_date);
        this.nameView = (TextView) itemView.findViewById(R.id.tv_name);
        this.analystView = (TextView) itemView.findViewById(R.id.tv_analyst);
        this.iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
        // findViewById returns null when the inflated layout has no view with that id, so a row
        // layout without an ad slot leaves adHolder null.
        this.adHolder = (FrameLayout) itemView.findViewById(R.id.ad_holder);
    }
}
