/*
 * Holds one depot position row. The constructor looks up each child view once from the row layout,
 * so binding code reads the fields instead of searching the view tree on every bind. A
 * findViewById id missing from the layout leaves its field null.
 */
package viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.DepotInstrument;
import io.reactivex.disposables.Disposable;

/**
 * One depot position row with its values and its limits badge.
 */
public class DepotInstrumentViewHolder extends RecyclerView.ViewHolder {

    /**
     * These three fields start at null and zero and are assigned from outside. RecyclerView reuses
     * holders, so they keep the values of the previous binding until they are overwritten.
     */
    public DepotInstrument instrument;
    public int limitCount;
    public Disposable limitsDisposable;

    public final TextView nameView;
    public final TextView wknView;
    public final TextView amountView;
    public final TextView worthAllView;
    public final TextView labelView;
    public final TextView worthView;
    public final TextView worthLabelView;
    public final TextView allAbsoluteView;
    public final TextView unitView;
    public final TextView currencyView;
    public final TextView allPercentView;
    public final TextView allPercentLabelView;
    public final TextView quoteView;
    public final TextView todayPercentView;
    public final TextView todayPercentLabelView;
    public final View menuView;
    public final LinearLayout limitsLayout;
    public final ImageView limitIcon;

    /**
     * Most lookups are typed as TextView, but the menu is kept as a plain View and the limits
     * badge as a LinearLayout plus an ImageView.
     */
    public DepotInstrumentViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.tv_name);
        wknView = itemView.findViewById(R.id.tv_wkn);
        amountView = itemView.findViewById(R.id.tv_amount);
        worthAllView = itemView.findViewById(R.id.tv_worth_all);
        labelView = itemView.findViewById(R.id.tv_label);
        worthView = itemView.findViewById(R.id.tv_worth);
        worthLabelView = itemView.findViewById(R.id.tv_worth_label);
        allAbsoluteView = itemView.findViewById(R.id.tv_all_absolute);
        unitView = itemView.findViewById(R.id.tv_unit);
        currencyView = itemView.findViewById(R.id.tv_currency);
        allPercentView = itemView.findViewById(R.id.tv_all_percent);
        allPercentLabelView = itemView.findViewById(R.id.tv_all_percent_label);
        quoteView = itemView.findViewById(R.id.tv_quote);
        todayPercentView = itemView.findViewById(R.id.tv_today_percent);
        todayPercentLabelView = itemView.findViewById(R.id.tv_today_percent_label);
        menuView = itemView.findViewById(R.id.iv_menu);
        limitsLayout = itemView.findViewById(R.id.ll_limits);
        limitIcon = itemView.findViewById(R.id.iv_limit);
    }
}
