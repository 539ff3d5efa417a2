/*
 * Builds and shows Material snackbars, lifting them above a bottom navigation bar when the
 * activity has one. The show methods create the snackbar on the bottom navigation view when
 * present and anchor it above that view through moveAboveBottomNav, showing it only if anchoring
 * worked; otherwise they use the caller's anchor view.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.content.ContextCompat;
import com.google.android.material.snackbar.Snackbar;

import de.oblefen.net.common.R;

public class SnackbarUtils {

    /**
     * Returns an unshown, indefinite snackbar whose built-in text is hidden and whose content is
     * an inflated activation layout with two buttons wired to the given listeners.
     */
    public static Snackbar createActivationSnackbar(View parentLayout,
                                                    View.OnClickListener activateListener, View.OnClickListener noActivateListener) {
        Context context = parentLayout.getContext();
        Snackbar snackbar = Snackbar.make(parentLayout, "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        TextView tv = snackbarLayout.findViewById(R.id.snackbar_text);
        // INVISIBLE rather than GONE keeps the empty text's space in the layout.
        tv.setVisibility(View.INVISIBLE);

        // Inflated with attachToRoot false so layout params come from the snackbar layout, while
        // the view is attached only by the addView below, ahead of the existing children.
        View snackbarView = LayoutInflater.from(context)
                .inflate(R.layout.fingerprint_activation, snackbarLayout, false);

        TextView btnAction = snackbarView.findViewById(R.id.action);
        TextView btnNoAction = snackbarView.findViewById(R.id.no_action);
        btnAction.setOnClickListener(activateListener);
        btnNoAction.setOnClickListener(noActivateListener);

        snackbarLayout.addView(snackbarView, 0);

        return snackbar;
    }

    public static boolean moveAboveBottomNav(Snackbar snackbar) {
        boolean moveSuccessful = false;
        View snackbarView = snackbar.getView();

        ViewGroup.LayoutParams layoutParams = snackbarView.getLayoutParams();
        // Anchoring works only when the snackbar sits in a CoordinatorLayout; otherwise nothing
        // changes and false is returned.
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams coParams = (CoordinatorLayout.LayoutParams) layoutParams;
            coParams.setAnchorId(R.id.bottom_navigation);
            coParams.anchorGravity = Gravity.TOP;
            snackbarView.setLayoutParams(coParams);
            moveSuccessful = true;
        }

        return moveSuccessful;
    }

    public static void showSnackbar(Activity activity, View viewAnchor, int stringRes, int length) {
        // A null or finishing activity shows nothing.
        if (activity != null && !activity.isFinishing()) {
            View bottomNav = activity.findViewById(R.id.bottom_navigation);
            if (bottomNav == null) {
                Snackbar.make(viewAnchor, stringRes, length).show();
            } else {
                Snackbar snackbar = Snackbar.make(bottomNav, stringRes, length);
                // If the snackbar found no CoordinatorLayout above the bottom navigation,
                // anchoring fails and no snackbar is shown at all.
                if (moveAboveBottomNav(snackbar)) {
                    snackbar.show();
                }
            }
        }
    }

    public static void showActionSnackbar(Activity activity, View viewAnchor, int stringRes, int actionLabelRes, View.OnClickListener onClickListener, int length) {
        if (activity != null && !activity.isFinishing()) {
            View bottomNav = activity.findViewById(R.id.bottom_navigation);
            if (bottomNav == null) {
                Snackbar.make(viewAnchor, stringRes, length)
                        .setAction(actionLabelRes, onClickListener)
                        .show();
            } else {
                Snackbar snackbar = Snackbar.make(bottomNav, stringRes, length)
                        .setAction(actionLabelRes, onClickListener);
                // Same rule as showSnackbar: a failed anchor means nothing is shown.
                if (moveAboveBottomNav(snackbar)) {
                    snackbar.show();
                }
            }
        }
    }

}
