/*
 * Builds chip views from paired label and value string arrays, tagging each with a caller prefix
 * joined to its value by PAIR_DELIMITER; parsePair splits such text back into two parts.
 */
package app.core;

import android.content.Context;

import app.holder.StringPair;
import ui.widgets.ChipView;

import java.util.ArrayList;
import java.util.List;

public class ChipFactory {

    public static final String PAIR_DELIMITER = "\\|;\\|";

    public static StringPair parsePair(String value) {
        // parse stupid delimited string \|;\|
        int indexOfPairSplitter = value == null ? -1 : value.indexOf(PAIR_DELIMITER);
        // PAIR_DELIMITER is five literal characters, backslash, pipe, semicolon, backslash, pipe.
        // For "a\|;\|b" the index is 1 and the first part is "a", and since length 7 exceeds 1 + 5
        // the second part is "b". An index of 0 or -1, or nothing after the delimiter, gives null.
        if(indexOfPairSplitter > 0) {
            String param = value.substring(0, indexOfPairSplitter);
            if(value.length() > (indexOfPairSplitter + PAIR_DELIMITER.length())) {
                String controller = value.substring(indexOfPairSplitter + PAIR_DELIMITER.length());
                return new StringPair(param, controller);
            }
        }

        return null;
    }

    public static ChipView[] createChips(CharSequence tag, Context context, int labelArray, int valueArray) {
        String[] labels = context.getResources().getStringArray(labelArray);
        String[] values = context.getResources().getStringArray(valueArray);

        List<ChipView> chips = new ArrayList<>();
        if(labels != null && values != null && labels.length == values.length) {
            for(int i=0; i<labels.length; i++) {
                String label = labels[i];
                String value = values[i];
                ChipView chip = new ChipView(context);
                chip.setText(label);
                // The tag is a StringBuilder, so a reader needs toString() before passing it to
                // parsePair.
                chip.setTag(new StringBuilder(tag).append(ChipFactory.PAIR_DELIMITER).append(value));
                chips.add(chip);
            }
        }

        return chips.toArray(new ChipView[chips.size()]);
    }
}
