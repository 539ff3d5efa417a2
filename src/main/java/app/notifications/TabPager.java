package app.notifications;

import androidx.fragment.app.Fragment;

/**
 * Contract for tab pagers: title and fragment per position, plus the tab count.
 */
public interface TabPager {

    CharSequence getPageTitle(int position);

    Fragment createFragment(final int position);

    int getCount();
}
