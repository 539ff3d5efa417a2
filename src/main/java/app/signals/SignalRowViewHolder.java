package app.signals;

import android.view.View;

import strategylist.StrategyViewHolder;

/**
 * Data row of the signal table.
 */
public class SignalRowViewHolder extends StrategyViewHolder {

    public SignalRowViewHolder(View itemView) {
        super(itemView);
    }
}
