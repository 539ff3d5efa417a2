/*
 * Supplies a ViewPager with one fragment per NewsInfo in an internal list that addNews appends to
 * and clearNews empties. getItem builds each page through the application's fragment factory. When
 * binding is on, instantiateItem also pushes the list entry into the fragment the base class
 * returns, which may be an existing one. No fragment state is saved or restored.
 */
package news;

import android.content.Context;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;
import app.fragment.factory.FragmentFactory;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.NewsInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NewsPagerAdapter extends FragmentStatePagerAdapter {

    private final List<NewsInfo> newsItems;
    private final FragmentFactory itemFactory;
    private final float pageWidth;

    private int instrumentType;
    private boolean bindItemsEnabled;

    public NewsPagerAdapter(Context context, FragmentManager fm, int instrumentType) {
        super(fm);

        itemFactory = ApplicationBase.getInstance(context).getAppComponent().getFragmentFactory();
        newsItems = new ArrayList<>();
        // Each page takes a fraction of the pager width: a display count of 3 gives a pageWidth of
        // 1/3, so three pages show side by side.
        pageWidth = 1f / context.getResources().getInteger(R.integer.news_pager_pages_display_count);
        this.instrumentType = instrumentType;
        // Binding on instantiate is enabled only when the component shows no header.
        bindItemsEnabled = !ApplicationBase.getInstance(context).getAppComponent().isShowHeader();
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if(bindItemsEnabled) {
            // The cast requires the factory to produce NewsPagerItemFragment. Positions stay
            // inside the list because getCount is the list size.
            NewsPagerItemFragment fragment = (NewsPagerItemFragment) super.instantiateItem(container, position);
            NewsInfo newsInfo = newsItems.get(position);
            fragment.setNewsInfo(newsInfo);
            return fragment;
        } else {
            return super.instantiateItem(container, position);
        }

    }

    @Override
    public Fragment getItem(int position) {
        NewsInfo newsInfo = null;
        // Positions past the list end produce a page with a null NewsInfo instead of throwing.
        if (newsItems.size() > position) {
            newsInfo = newsItems.get(position);
        }
        return itemFactory.newsPagerItemFragment(newsInfo, "", instrumentType);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // no state
    }

    @Override
    public Parcelable saveState() {
        // no state
        return null;
    }

    public void addNews(Collection<? extends NewsInfo> newsInfos) {
        // Adding only appends and does not notify the pager, so earlier entries keep their
        // positions until a caller refreshes it.
        newsItems.addAll(newsInfos);
    }

    public void clearNews() {
        if (newsItems != null) {
            newsItems.clear();
        }
    }

    public NewsInfo getNewsInfo(int position) {
        if (position < newsItems.size()) {
            return newsItems.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        return newsItems.size();
    }

    @Override
    public float getPageWidth(int position) {
        return pageWidth;
    }
}
