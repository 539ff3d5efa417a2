package app.signals;

import android.view.View;

/**
 * Header row of the signal table; its labels come from the layout.
 */
public class SignalHeaderViewHolder extends SignalViewHolder {

    public SignalHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
