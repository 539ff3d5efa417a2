/*
 * On tablets only, sets a view's left and right margins to a dimension resource truncated to whole
 * pixels; on phones the layout is left as it is. The view's layout params must be
 * MarginLayoutParams.
 */
package app.base;

import android.view.View;
import android.view.ViewGroup;

import de.oblefen.net.common.ApplicationBase;

public class MarginFragment extends BaseFragment {

    protected void applyHorizontalMargin(View view, int marginResId) {
        if(ApplicationBase.getInstance(getActivity()).getAppComponent().isTablet()) {
            int margin = (int) getResources().getDimension(marginResId);
            ViewGroup.MarginLayoutParams adView = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            adView.leftMargin = margin;
            adView.rightMargin = margin;
            view.setLayoutParams(adView);
        }
    }
}
