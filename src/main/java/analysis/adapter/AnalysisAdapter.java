/*
 * Binds one entry of an analysis list into an AnalysisViewHolder's date, name, analyst and icon
 * views. The constructor reads three rating labels from the app resources once. bindViewHolder
 * then compares each analysis's internal rating with those labels to pick an arrow drawable.
 * Callers are expected to call acceptsViewHolder before binding, because bindViewHolder casts the
 * holder without checking its type.
 */
package analysis.adapter;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analysis3.AnalysisViewHolder;
import app.base.ViewHolderCallbacks;
import app.core.DateFormatter;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.JsonAnalysis;
import de.oblefen.net.common.data.model.JsonAnalysisList;

import java.util.Date;
import java.util.List;

public class AnalysisAdapter implements ViewHolderCallbacks {

    /**
     * Ratings are matched to these labels by exact, case-sensitive string equality, so a rating
     * spelled any other way gets no icon.
     */
    private String goodRatingText;
    private String neutralRatingText;
    private String badRatingText;

    public AnalysisAdapter() {
        Resources resources = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getResources();
        goodRatingText = resources.getString(R.string.analysis_rating_good);
        neutralRatingText = resources.getString(R.string.analysis_rating_neutral);
        badRatingText = resources.getString(R.string.analysis_rating_bad);
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast is unchecked and throws ClassCastException for any other holder type;
        // acceptsViewHolder guards against this.
        AnalysisViewHolder analysisViewHolder = (AnalysisViewHolder) viewHolder;
        JsonAnalysisList analysisList = analysisViewHolder.analysis;
        if (analysisList == null) {
            return;
        }

        List<JsonAnalysis> analyses = analysisList.analyses();
        // Position i indexes the holder's own analysis list. An index past the end, for example
        // i=3 with two analyses, leaves every view untouched.
        if (analyses == null || analyses.size() <= i) {
            return;
        }

        JsonAnalysis analysis = analyses.get(i);
        Date date = analysis.date();
        // A null or empty field skips its setText, so a recycled holder keeps the text it showed
        // before for that field.
        if (date != null) {
            analysisViewHolder.dateView.setText(DateFormatter.format(date));
        }

        String name = analysis.name();
        if (!TextUtils.isEmpty(name)) {
            analysisViewHolder.nameView.setText(name);
        }

        String analyst = analysis.analyst();
        if (!TextUtils.isEmpty(analyst)) {
            analysisViewHolder.analystView.setText(analyst);
        }

        String rating = analysis.ratingInternal();
        // An empty rating returns here. A rating that matches none of the three labels also leaves
        // the icon as it was.
        if (TextUtils.isEmpty(rating)) {
            return;
        }

        if (rating.equals(goodRatingText)) {
            analysisViewHolder.iconView.setImageResource(R.drawable.arrow_up);
        } else if (rating.equals(neutralRatingText)) {
            analysisViewHolder.iconView.setImageResource(R.drawable.arrow_neutral);
        } else if (rating.equals(badRatingText)) {
            analysisViewHolder.iconView.setImageResource(R.drawable.arrow_down);
        }
    }

    @Override
    public boolean acceptsViewHolder(@NonNull RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof AnalysisViewHolder;
    }
}
