/*
 * Answers action-bar layout questions for one Context by reading its resources, configuration,
 * application info and the appcompat ActionBar style. Instances come from the static from factory,
 * which wraps the given Context. Each getter reads current values on every call, so results follow
 * configuration changes without any cached state.
 */
package app.actionbar;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;

import androidx.appcompat.R;

public class ActionBarPolicy {
    private Context context;

    private ActionBarPolicy(Context context) {
        this.context = context;
    }


    /**
     * Maps the current width and height in dp to a tier from 2 to 5, testing tiers top-down so the
     * first match wins. A screen 540 dp wide fails every tier 5 test and returns 4, one 400 dp
     * wide returns 3, and one 320 dp wide returns 2.
     */
    public int getScreenTier() {
        Configuration configuration = context.getResources().getConfiguration();
        int screenWidth  = configuration.screenWidthDp;
        int screenHeight = configuration.screenHeightDp;

        if (
                (configuration.smallestScreenWidthDp > 600) ||
                        (screenWidth > 600) ||
                        (screenWidth > 960 &&
                                screenHeight > 720) ||
                        (screenWidth > 720 &&
                                screenHeight > 960)
                ) {
            return 5;
        } else if ((screenWidth >= 500) ||
                (screenWidth > 640 &&
                        screenHeight > 480) ||
                (screenWidth > 480 &&
                        screenHeight > 640)) {
            return 4;
        } else if (screenWidth >= 360) {

            return 3;

        } else {
            return 2;
        }
    }

    /**
     * Reads the height from the ActionBar style attributes, falling back to 0 when it is unset.
     * When tabs are not embedded, the height is capped at the stacked maximum. The TypedArray is
     * recycled before returning, so it must not be touched afterwards.
     */
    public int getActionBarHeight() {
        TypedArray styledAttrs = context.obtainStyledAttributes(null, R.styleable.ActionBar,
                R.attr.actionBarStyle, 0);

        int heightDp = styledAttrs.getLayoutDimension(R.styleable.ActionBar_height, 0);
        Resources res = context.getResources();
        if (!shouldEmbedTabs()) {
            heightDp = Math.min(heightDp,
                    res.getDimensionPixelSize(R.dimen.abc_action_bar_stacked_max_height));
        }

        styledAttrs.recycle();
        return heightDp;
    }

    public static ActionBarPolicy from(Context context) {
        return new ActionBarPolicy(context);
    }

    public boolean isLegacyTargetSdk() {
        return context.getApplicationInfo().targetSdkVersion < 14; // ICE_CREAM_SANDWICH
    }

    public int getHalfScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels / 2;
    }

    public int getStackedTabMaxWidth() {
        return context.getResources().getDimensionPixelSize(
                R.dimen.abc_action_bar_stacked_tab_max_width);
    }

    public boolean shouldEmbedTabs() {
        return context.getResources().getBoolean(
                R.bool.abc_action_bar_embed_tabs);
    }

    public boolean enableHomeButton() {
        return true;
    }
}
