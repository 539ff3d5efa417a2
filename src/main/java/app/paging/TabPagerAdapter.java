/*
 * Base adapter that takes tab count, titles and fragment creation from a TabPager. It also
 * remembers which page object the pager last made primary.
 */
package app.paging;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;
import app.notifications.TabPager;

public abstract class TabPagerAdapter extends FragmentPagerAdapter {

	protected Object currentItem;

	protected Context context;

	protected TabPager tabSource;

	public TabPagerAdapter(Context context, FragmentManager fm, TabPager tabSource) {
		super(fm);
		this.context = context;
		this.tabSource = tabSource;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Clears the reference when the primary page is destroyed, so getCurrentItem does not
		// return a destroyed object.
		if (currentItem == object) {
			currentItem = null;
		}
		super.destroyItem(container, position, object);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// The pager can call this repeatedly for the same page; the field just tracks the latest
		// object.
		if (currentItem != object) {
			currentItem = object;
		}
		super.setPrimaryItem(container, position, object);
	}

	@Override
	public Fragment getItem(int position) {
		Fragment result = tabSource.createFragment(position);
		// A null from the tab source becomes an empty Fragment, because FragmentPagerAdapter needs
		// a non-null item for every position.
		if (result == null) {
			return new Fragment();
		}
		return result;
	}

	@Override
	public int getCount()
	{
		return tabSource.getCount();
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		return tabSource.getPageTitle(position);
	}

	public Object getCurrentItem() {
		return currentItem;
	}
}
