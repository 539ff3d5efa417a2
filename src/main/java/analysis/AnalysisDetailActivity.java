/*
 * Shows one analysis in a drawer-based activity. onCreate injects dependencies, binds the views
 * and gives the presenter the analysis id, the button flag and the average target read from the
 * launching intent. The presenter loads on each resume, is unsubscribed on pause and is detached
 * on destroy. The instrument button and the retry snackbar only forward to the presenter, while
 * onRefresh posts an AnalysisEvent on the event bus.
 */
package analysis;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import app.core.RxBus;
import app.core.ServiceLocator;
import app.core.SnackbarUtils;
import app.holder.AnalysisEvent;
import app.injection.ActivityComponentImpl;
import app.injection.UiInjector;
import app.navigation.InstrumentNavigator;
import app.navigation3.MainMenuPresenter;
import app.navigation3.NavigationDrawerActivity;
import app.notifications.TabHost;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.Instrument;
import instrument.activity.InstrumentModule;

import java.util.List;

import javax.inject.Inject;

/**
 * Screen for one analysis. All data comes through the presenter, which calls back bindAnalysis,
 * showLoadingFailed and openTalraRen.
 */
@SuppressLint("Registered")
public class AnalysisDetailActivity extends NavigationDrawerActivity implements AnalysisDetailView {

    /**
     * Built on the first createNavigationConfig call and returned unchanged on every later call.
     */
    private UiInjector component;
    
    DrawerLayout drawerLayout;
    TextView analysisTitle;
    TextView analysisText;
    TextView ratingNow;
    TextView analysisRate;
    TextView analysisObjectiveDiff;
    TextView analysisObjective;
    TextView ratingBefore;
    TextView rate;
    TextView objectiveDiff;
    TextView objective;
    Button openInstrumentButton;
    TableLayout tableContainer;
    NestedScrollView scrollContainer;

    @Inject
    AnalysisDetailPresenter presenter;

    /**
     * Set from the HIDE_BUTTON intent extra; when true, bindAnalysis leaves the instrument
     * button's visibility as it is instead of showing it.
     */
    private boolean hideButton;
    /**
     * Optional intent extra; when non-empty, bindAnalysis writes it into the objective view after
     * the objective argument, so it replaces that argument.
     */
    private String averageCourseTarget;

    @Override
    public void bindAnalysis(String title,
                             String text,
                             String rateCurrent,
                             String rateAnalysis,
                             String rateObjectiveDiff,
                             String rateObjective,
                             String objectiveCurrent,
                             String objectiveAnalysis,
                             String objectiveObjectiveDiff,
                             String objective) {
        // Becomes true once any argument has been written to a view, and only then are the table
        // and button made visible. If every argument is null or empty, no view is touched and the
        // table keeps its previous visibility.
        boolean displayAssorted = false;
        if (!TextUtils.isEmpty(title)) {
            analysisTitle.setText(title);
            displayAssorted = true;
        }
        if (!TextUtils.isEmpty(text)) {
            // The text is parsed as HTML: API 24 and later use the compact mode, and older
            // versions use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                analysisText.setText(Html.fromHtml(text,
                        Html.FROM_HTML_MODE_COMPACT));
            } else {
                analysisText.setText(Html.fromHtml(text));
            }
            displayAssorted = true;
        }
        if (!TextUtils.isEmpty(rateCurrent)) {
            ratingNow.setText(rateCurrent);
            displayAssorted = true;
        }
        if (!TextUtils.isEmpty(rateAnalysis)) {
            analysisRate.setText(rateAnalysis);
            displayAssorted = true;
        }
        if (!TextUtils.isEmpty(rateObjectiveDiff)) {
            analysisObjectiveDiff.setText(rateObjectiveDiff);
            displayAssorted = true;
        }
        if (!TextUtils.isEmpty(rateObjective)) {
            analysisObjective.setText(rateObjective);
            displayAssorted = true;
        }
        // The objective arguments fill the lower row: objectiveCurrent goes to ratingBefore,
        // objectiveAnalysis to rate and objectiveObjectiveDiff to objectiveDiff.
        if (!TextUtils.isEmpty(objectiveCurrent)) {
            ratingBefore.setText(objectiveCurrent);
            displayAssorted = true;
        }
        if (!TextUtils.isEmpty(objectiveAnalysis)) {
            rate.setText(objectiveAnalysis);
            displayAssorted = true;
        }
        if (!TextUtils.isEmpty(objectiveObjectiveDiff)) {
            objectiveDiff.setText(objectiveObjectiveDiff);
            displayAssorted = true;
        }
        if (!TextUtils.isEmpty(objective)) {
            this.objective.setText(objective);
            displayAssorted = true;
        }
        // Runs after the objective argument, so a non-empty average target overrides it; for
        // example, objective "12" with extra "15" leaves "15" shown.
        if (!TextUtils.isEmpty(averageCourseTarget)) {
            this.objective.setText(averageCourseTarget);
            displayAssorted = true;
        }
        // Visibility is only ever set to VISIBLE here, so a later call with all-empty data does
        // not hide what an earlier call showed.
        if (displayAssorted) {
            tableContainer.setVisibility(View.VISIBLE);
            if (!hideButton) {
                openInstrumentButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before anything else, so the presenter and event bus are set before
        // attach and the onRefresh post use them; the component built here is cached for later
        // calls.
        this.createNavigationConfig().injectDialog(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analysis_detail);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        analysisTitle = (TextView) findViewById(R.id.tv_analysis_title);
        analysisText = (TextView) findViewById(R.id.tv_analysis_text);
        ratingNow = (TextView) findViewById(R.id.tv_rating_now);
        analysisRate = (TextView) findViewById(R.id.tv_analysis_rate);
        analysisObjectiveDiff = (TextView) findViewById(R.id.tv_analysis_objective_diff);
        analysisObjective = (TextView) findViewById(R.id.tv_analysis_objective);
        ratingBefore = (TextView) findViewById(R.id.tv_rating_before);
        rate = (TextView) findViewById(R.id.tv_rate);
        objectiveDiff = (TextView) findViewById(R.id.tv_objective_diff);
        objective = (TextView) findViewById(R.id.tv_objective);
        openInstrumentButton = (Button) findViewById(R.id.btn_open_instrument);
        tableContainer = (TableLayout) findViewById(R.id.tl_table_container);
        scrollContainer = (NestedScrollView) findViewById(R.id.sv_container);

        openInstrumentButton.setOnClickListener(view -> onInstrumentButtonClick(view));
        presenter.attach(this);
        // A missing extra yields id 0. The presenter receives the id here, before onResume starts
        // the first load.
        presenter.setAnalysisId(getIntent().getIntExtra("AnalysisDetailActivity.ANALYSIS_ID_EXTRA", 0));
        this.hideButton = getIntent().getBooleanExtra("AnalysisDetailActivity.HIDE_BUTTON_EXTRA", false);
        // The flag that hides the button is also passed as the presenter's show-average-target
        // setting.
        presenter.setShowAverageTarget(hideButton);
        // Null when the extra is absent; bindAnalysis treats null the same as empty.
        this.averageCourseTarget = getIntent().getStringExtra("AnalysisDetailActivity.AVERAGE_COURSE_TARGET");
        applyHorizontalMargin(scrollContainer, R.dimen.tablet_landscape_detail_view_margin);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attach in onCreate and runs after the superclass teardown.
        presenter.detach();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume: subscriptions are dropped on every pause, and a fresh load starts
        // on every resume.
        presenter.unsubscribe();
        if (getMenuDataProvider() != null) {
            getMenuDataProvider().onStop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes false here and true from onRetryClicked; the presenter decides what that flag
        // changes.
        presenter.loadAnalysis(false);
        presenter.onAppear();
        if (getMenuDataProvider() != null) {
            getMenuDataProvider().onStart();
        }
    }
    
    @Override
    public void onRefresh() {
        super.onRefresh();
        // Posts on the bus set through setEventBus, so this depends on the injection done in
        // onCreate.
        actionDispatcher.post(new AnalysisEvent());
    }

    private void onInstrumentButtonClick(View view) {
        openInstrument();
    }
    
    private void onRetryClicked(View view) {
        // Reached from the snackbar action created in showLoadingFailed.
        presenter.loadAnalysis(true);
    }

    public void openInstrument() {
        presenter.refreshList();
    }

    @Inject
    protected void setEventBus(RxBus bus) {
        this.actionDispatcher = bus;
    }

    @Override
    public UiInjector createNavigationConfig() {
        // The first call, from onCreate, builds the component with an InstrumentModule bound to
        // this activity; later calls return that same instance.
        if (component == null) {
            component = ActivityComponentImpl.builder()
                    .appComponent(ApplicationBase.getInstance(this).getAppComponent())
                    .instrumentModule(new InstrumentModule(this))
                    .build();
        }
        return component;
    }

    @Override
    public void openTalraRen(Instrument instrument, List<Integer> instrumentIds) {
        InstrumentNavigator.openInstrument(this, instrument, instrumentIds);
    }

    @Override
    public void showLoadingFailed() {
        // -2: snackbar stays until dismissed
        SnackbarUtils.showActionSnackbar(this, tableContainer, R.string.loading_failed, R.string
                .retry_data_loading, view -> onRetryClicked(view), -2);
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return this.drawerLayout;
    }

    @Override
    protected MainMenuPresenter getPresenter() {
        // Hands the injected analysis presenter to the drawer superclass as its menu presenter.
        return presenter;
    }

    @Override
    public TabHost getMenuDataProvider() {
        // Looks up the app component's active screen again on each call and casts it through
        // ServiceLocator.cast; onPause and onResume null-check the result before notifying it.
        return ServiceLocator.cast(TabHost.class,
                ApplicationBase.getInstance(this).getAppComponent().getActiveScreen());
    }
}
