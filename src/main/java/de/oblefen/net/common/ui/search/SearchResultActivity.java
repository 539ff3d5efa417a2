/*
 * Search screen inside the navigation drawer that lists instrument groups from
 * InstrumentSearchPresenter in a RecyclerView. handleIntent runs for the launch intent and again
 * for each new intent. A search action stores the query, records it as a recent suggestion and
 * submits it. A view action parses its data URI as JSON and either opens an instrument or starts
 * an integration URL, then closes the screen. Opening an instrument first waits for the
 * presenter's visible section ids, and the single subscription field is always disposed before it
 * is replaced and again in onDestroy. Load errors show a snackbar whose retry action resubmits the
 * stored query.
 */
package de.oblefen.net.common.ui.search;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.text.TextUtils;
import android.view.View;

import advertising.StringPredicate;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.Disposables;
import app.core.RxBus;
import app.core.ServiceLocator;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.InstrumentGroup;
import de.oblefen.net.common.data.model.KeyValue;
import de.oblefen.net.common.data.model.ModelAdapterFactory;

import app.navigation3.MainMenuPresenter;
import app.navigation3.NavigationDrawerActivity;

import app.holder.AnalysisEvent;

import app.injection.ActivityComponentImpl;
import app.injection.UiInjector;

import app.instrumentlist.InstrumentListAdapter2;

import app.search.InstrumentSearchAdapter;
import app.search.InstrumentSearchPresenter;
import app.search.InstrumentSearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import java.util.List;

import javax.inject.Inject;

import instrument.activity.InstrumentModule;

import app.navigation.InstrumentNavigator;
import app.navigation.Navigator;

import app.notifications.TabHost;
import timber.log.Timber;

@SuppressLint("Registered")
public class SearchResultActivity extends NavigationDrawerActivity implements
		InstrumentSearchView, InstrumentListAdapter2.OnInstrumentSelectedListener {

	@Inject
    InstrumentSearchPresenter presenter;
	@Inject
    InstrumentSearchAdapter adapter;

    DrawerLayout drawerLayout;
	RecyclerView recyclerView;
    private UiInjector activityComponent;

    @Override
	protected void onCreate(final Bundle savedInstanceState) {
        createNavigationConfig().injectSearchResult(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_search_result);

        drawerLayout = findViewById(R.id.drawer_layout);
		recyclerView = findViewById(R.id.recycler_view);

		// The presenter is attached before handleIntent runs, because handleIntent submits
		// searches through it.
		presenter.attach(this);
		setupDrawerToggle();

		recyclerView.setLayoutManager(new LinearLayoutManager(this,
				LinearLayoutManager.VERTICAL, false));
		adapter.setItemClickListener(this);
		recyclerView.setAdapter(adapter);

		applyHorizontalMargin(recyclerView, R.dimen.tablet_landscape_detail_view_search_margin);

		handleIntent();
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
        // Besides detaching, pending searches are cancelled and any pending section-id lookup is
        // disposed, so no result arrives after destruction.
        presenter.cancelSearches();
        Disposables.dispose(subscription);
    }

    @Override
	protected void onNewIntent(final Intent intent) {
		super.onNewIntent(intent);
        // setIntent is needed because handleIntent reads getIntent(); without it the original
        // launch intent would be handled again.
        setIntent(intent);
		handleIntent();
	}

	/**
	 * Query of the last search action, reused by the retry action and by pull-to-refresh.
	 */
	private String query;

    /**
     * Gson with the adapters from ModelAdapterFactory, used by handleIntent to turn view-action
     * data URIs into BaseData and KeyValue.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(ModelAdapterFactory.create()).create();

	/**
	 * Holds at most one pending lookup of visible section ids; each new lookup disposes the
	 * previous one first.
	 */
	private Disposable subscription;

    private void showInstrumentGroups(final List<InstrumentGroup> instrumentGroups) {
		adapter.setGroups(instrumentGroups);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onInstrumentSelected(final Instrument instrument) {
        Disposables.dispose(subscription);
        // The instrument is opened with the visible section ids once they arrive, delivered on the
        // main thread.
        subscription = presenter.getVisibleSectionIds()
                .observeOn(AndroidSchedulers.mainThread())
				.subscribe(instrumentGroups -> SearchResultActivity.this.openInstrument(instrument, instrumentGroups));
	}

	private void openInstrument(Instrument instrument, final List<Integer> instrumentGroups) throws Exception {
		InstrumentNavigator.openInstrument(this, instrument, instrumentGroups);
	}

	@Override
	public void refresh() {
        // An indefinite snackbar stays until dismissed or until its retry action resubmits the
        // stored query.
        Snackbar.make(recyclerView, R.string.activity_search_result_loading_failed,
                Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.activity_search_result_retry_data_loading,
                        this::onRetryClick).show();
	}

	private void onRetryClick(View v) {
        presenter.submitSearch(query, false, false);
	}

	private void handleIntent() {
		Intent intent = getIntent();
		String action = intent != null ? intent.getAction() : null;
		// Intents without an action are ignored; only search and view actions are handled.
		if (action == null) return;
		if (action.equals(Intent.ACTION_SEARCH)) {
            query = intent.getStringExtra(SearchManager.QUERY);
            // mode 3: recent queries with a second line
            SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this,
                    SuggestSearchProvider.getAuthority(), 3);
            suggestions.saveRecentQuery(this.query, null);
            this.presenter.submitSearch(this.query, false, false);
        }
        else if (action.equals(Intent.ACTION_VIEW)) {
            Uri uri = intent.getData();
            if (uri != null) {
                // The whole URI string is treated as JSON.
                String jsonString = uri.toString();
                if (!TextUtils.isEmpty(jsonString)) {
                    try {
                        // The same string is parsed once as BaseData and once as KeyValue, and
                        // both branches may act on one intent.
                        final BaseData baseData = BaseData.typeAdapter(gson).fromJson(jsonString);
                        if (baseData != null) {
                            Disposables.dispose(subscription);
                            subscription = presenter.getVisibleSectionIds()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(instrumentGroups -> openBaseData(baseData, instrumentGroups));
                        }

                        KeyValue keyValue = KeyValue.typeAdapter(gson).fromJson(jsonString);
                        if (keyValue != null) {
                            String url = keyValue.extra();
                            if (!TextUtils.isEmpty(url)) {

                                StringPredicate stringPredicate = ApplicationBase.getInstance(this).getAppComponent().getFormatter();
                                // The URL is started as an integration when there is no formatter
                                // predicate or when the predicate rejects it; an accepted URL is
                                // not opened here.
                                if (stringPredicate == null || !stringPredicate.test(url)) {
                                    Navigator.startIntegration(this, null, url);
                                }
                            }
                        }
                    }
                    catch(Exception e) {
                        // Parse or navigation failures are only logged, and finish below still
                        // runs.
                        Timber.e(e);
                    }
                }
            }
            // A view intent always closes the activity, even when parsing failed or a section-id
            // lookup is still pending.
            finish();
        }
	}

	private void openBaseData(final BaseData baseData, final List<Integer> instrumentGroups) throws Exception {
        // The parsed BaseData is wrapped in an Instrument so that the same navigator call as for
        // list selections can be used.
        InstrumentNavigator.openInstrument(this, Instrument.builder().baseData(baseData).build(), instrumentGroups);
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
        // The TabHost is looked up in ServiceLocator, keyed by the watchlist component's theme
        // tabs.
        return ServiceLocator.get(TabHost.class, ApplicationBase.getInstance(this).getWatchlistComponent().getThemeTabs());
	}

	@Inject
	protected void injectTracker(final RxBus tracker) {
		this.actionDispatcher = tracker;
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh resubmits the stored query and posts an AnalysisEvent on the injected
		// RxBus.
		super.onRefresh();
        presenter.submitSearch(this.query, false, false);
		actionDispatcher.post(new AnalysisEvent());
	}

	@Override
	public UiInjector createNavigationConfig() {
		// The component is built on the first call and reused afterwards.
		if (activityComponent == null)
			activityComponent = ActivityComponentImpl.builder().appComponent(ApplicationBase.getInstance(this).getAppComponent()).instrumentModule(new InstrumentModule(this)).build();
		return activityComponent;
	}

	@Override
	public void showHotstuffGroups(List<InstrumentGroup> instrumentGroups) {
		showInstrumentGroups(instrumentGroups);
	}

	/**
	 * Both the hotstuff error and the search error lead to the same retry snackbar.
	 */
	@Override
	public void showHotstuffError() {
		refresh();
	}

	@Override
	public void showSearchResults(List<InstrumentGroup> instrumentGroups) {
		showInstrumentGroups(instrumentGroups);
	}

	@Override
	public void showSearchError() {
		refresh();
	}
}
