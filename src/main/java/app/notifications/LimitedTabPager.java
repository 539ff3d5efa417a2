/*
 * Abstract tab pager whose titles come from a string-array resource and whose page limit is fixed
 * at five.
 */
package app.notifications;

import androidx.annotation.ArrayRes;

public abstract class LimitedTabPager extends TabPagerAdapter {
    public LimitedTabPager(@ArrayRes int stringArray) {
        super(stringArray);
    }

    public int getPageLimit() {
    return  5;
}
}
