/*
 * Holds the text views of a price-target block: a header plus label and value pairs for the broker
 * count and the median, highest and lowest targets, all found by id at construction.
 */
package analyst;

import android.view.View;
import android.widget.TextView;

import de.oblefen.net.share.R;

public class PriceTargetHolder extends TableHolder {

    /**
     * Fields come in label/value pairs per figure; an id missing from the inflated layout leaves
     * that field null, since findViewById returns null.
     */
    public TextView labelHeader, labelBrokers, valueBrokers,
    labelMedianTarget, valueMedianTarget, labelHighestTarget, valueHighestTarget, labelLowestTarget, valueLowestTarget;

    public PriceTargetHolder(View itemView) {
        super(itemView);

        labelHeader = itemView.findViewById(R.id.tv_label_header);
        labelBrokers = itemView.findViewById(R.id.tv_label_brokers);
        valueBrokers = itemView.findViewById(R.id.tv_value_brokers);
        labelMedianTarget = itemView.findViewById(R.id.tv_label_median_target);
        valueMedianTarget = itemView.findViewById(R.id.tv_value_median_target);
        labelHighestTarget = itemView.findViewById(R.id.tv_label_highest_target);
        valueHighestTarget = itemView.findViewById(R.id.tv_value_highest_target);
        labelLowestTarget = itemView.findViewById(R.id.tv_label_lowest_target);
        valueLowestTarget = itemView.findViewById(R.id.tv_value_lowest_target);
    }
}
