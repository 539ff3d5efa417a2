/*
 * Contract for building a set of chips that share one click listener and a divider drawable id.
 */
package ui.widgets;

import android.content.Context;
import android.view.View;

public interface ChipViewFactory {

    ChipView[] createChips(Context context, View.OnClickListener onClickListener, int dividerDrawable);

}
