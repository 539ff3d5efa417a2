/*
 * Row holder that looks up its date, strategy and signal TextViews once at construction and
 * exposes them as public final fields for whatever binds the row.
 */
package strategylist;

import android.view.View;
import android.widget.TextView;

import app.signals.SignalViewHolder;

import de.oblefen.net.share.R;

/**
 * Signal table row with date, strategy and signal cells.
 */
public class StrategyViewHolder extends SignalViewHolder {

    public final TextView dateView;
    public final TextView strategyView;
    public final TextView signalView;

    public StrategyViewHolder(View itemView) {
        super(itemView);
        dateView = itemView.findViewById(R.id.tv_date);
        strategyView = itemView.findViewById(R.id.tv_strategy);
        signalView = itemView.findViewById(R.id.tv_signal);
    }
}
