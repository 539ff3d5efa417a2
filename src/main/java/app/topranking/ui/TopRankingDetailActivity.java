/*
 * Shows the slides of one top ranking as pages of a ViewPager inside the navigation drawer screen.
 * onCreate builds the injector, injects the presenter, attaches it and hands it the NewsInfo from
 * the intent. onResume subscribes to the presenter's ranking stream and starts a load, and onPause
 * drops that subscription, so rankings reach the pager only while the screen is resumed. Each
 * ranking that arrives rebuilds the pager adapter with one page per slide, and each page fetches
 * its own slide through the injector this activity builds.
 */
package app.topranking.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.core.Disposables;
import app.core.RxBus;
import app.core.ServiceLocator;
import app.injection.ActivityComponentImpl;
import app.injection.UiInjector;
import app.navigation3.MainMenuPresenter;
import app.navigation3.NavigationDrawerActivity;
import app.notifications.TabHost;
import instrument.activity.InstrumentModule;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.JsonTopRanking;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * The slides of one top ranking, one page each. The ranking comes from the intent's NewsInfo,
 * which the news list and push messages fill with the topRankingId.
 */
@SuppressLint("Registered")
public class TopRankingDetailActivity extends NavigationDrawerActivity {

    @Inject
    TopRankingDetailPresenter presenter;
    DrawerLayout drawerLayout;
    ViewPager viewPager;
    private UiInjector component;
    private Disposable rankingSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate; the component is kept in a field, so fragments
        // that call createNavigationConfig later get this same component.
        createNavigationConfig().injectObserver(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_ranking_detail);
        drawerLayout = findViewById(R.id.drawer_layout);
        viewPager = findViewById(R.id.main_pager);
        presenter.attach(this);
        // A missing extra leaves the news info null, and every later load then only makes the view
        // refresh instead of requesting a ranking.
        presenter.setNewsInfo(getIntent().getParcelableExtra("TopRankingsDetailActivity.NEWS_INFO_EXTRA_KEY"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any earlier subscription is dropped so only one delivers rankings; the presenter replays
        // its last ranking, so the pager is rebuilt at once when one was already loaded.
        Disposables.dispose(rankingSubscription);
        rankingSubscription = presenter.observeRanking().subscribe(this::showRanking);
        // Reloads on every resume; the new ranking reaches showRanking through the subscription
        // made just above.
        presenter.loadRanking();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After this no ranking reaches the pager until the next onResume subscribes again.
        Disposables.dispose(rankingSubscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching also cancels a load that is still running.
        presenter.detach();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Pull-to-refresh reloads the same ranking; the result arrives through the resume
        // subscription.
        presenter.loadRanking();
    }

    /**
     * A new ranking replaces the pages; the page shown stays selected.
     */
    private void showRanking(final JsonTopRanking ranking) {
        setTitle(ranking.name());
        // A ranking without a slide list gives zero pages; 7 slides give pages 0 to 6.
        final int count = ranking.slides() != null ? ranking.slides().size() : 0;
        // A new adapter puts the pager back on page 0, so the page shown is read before and
        // restored after; with fewer slides than before, ViewPager clamps it to the last page.
        final int current = viewPager.getCurrentItem();
        viewPager.setAdapter(new SlidePagerAdapter(getSupportFragmentManager(), count));
        viewPager.setCurrentItem(current);
    }

    @Inject
    protected void injectBus(RxBus bus) {
        // The injected bus is kept as actionDispatcher.
        this.actionDispatcher = bus;
    }

    @Override
    public UiInjector createNavigationConfig() {
        // Built once and reused, so the activity and its fragments inject from one component.
        if (component == null) {
            component = ActivityComponentImpl.builder()
                    .appComponent(ApplicationBase.getInstance(this).getAppComponent())
                    .instrumentModule(new InstrumentModule(this))
                    .build();
        }
        return component;
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    protected MainMenuPresenter getPresenter() {
        return presenter;
    }

    @Override
    public TabHost getMenuDataProvider() {
        // Looks up the TabHost for the app's push service on every call.
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getAppComponent().getPushService());
    }

    /**
     * Pages are made from their index alone; each fragment picks its slide out of the ranking
     * itself, so the adapter only needs the count.
     */
    private static class SlidePagerAdapter extends FragmentStatePagerAdapter {
        private final int count;

        SlidePagerAdapter(FragmentManager fm, int count) {
            super(fm);
            this.count = count;
        }

        @Override
        public Fragment getItem(int position) {
            // The state pager adapter recreates pages from their arguments, which is why only the
            // index is passed.
            return TopRankingFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return count;
        }
    }
}
