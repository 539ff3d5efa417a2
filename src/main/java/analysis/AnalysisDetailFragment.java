/*
 * Fragment form of the analysis detail screen. onCreate injects the presenter through the host
 * activity and passes it the id from a parcelled JsonAnalysis argument, and onCreateView binds the
 * views and attaches the presenter. Loading starts on each resume. While resumed, a scroll
 * listener reports through publishRefresh whether the scroll view is at its top. bindAnalysis
 * fills the table from the presenter's strings, and the instrument button, whose touch listener
 * clicks on touch-down, asks the presenter to refresh its list.
 */
package analysis;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.base.ActivityStateProxy;
import app.core.SnackbarUtils;
import app.navigation.InstrumentNavigator;
import app.navigation3.NavigationDrawerActivity;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonAnalysis;
import de.oblefen.net.common.data.model.MenuSection;

import java.util.List;

import javax.inject.Inject;

public class AnalysisDetailFragment extends Fragment implements AnalysisDetailView, ViewTreeObserver
        .OnScrollChangedListener {

    public static final String TAG = AnalysisDetailFragment.class.getSimpleName();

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
    ScrollView scrollContainer;

    @Inject
    AnalysisDetailPresenter presenter;

    /**
     * Copied from the JsonAnalysis argument in onCreate; bindAnalysis writes it as the objective
     * text unless it equals exactly Double.MIN_VALUE.
     */
    private double averageCourseTarget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((NavigationDrawerActivity) getActivity()).createNavigationConfig().injectFormatter(this);
        Bundle arguments = getArguments();
        // Without arguments, or without the parcelled analysis, the presenter gets no id and
        // averageCourseTarget keeps its field default.
        if (arguments != null) {
            JsonAnalysis analysis = arguments.getParcelable("AnalysisDetailFragment.ANALYSIS_EXTRA_KEY");
            if (analysis != null) {
                presenter.setAnalysisId(analysis.id());
                // Always false here, whereas the activity passes its hide-button flag.
                presenter.setShowAverageTarget(false);
                this.averageCourseTarget = analysis.averageCourseTarget();
                presenter.setAnalysisId(analysis.id());
            }
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // With a null container, nothing is inflated, no field is bound and the presenter is not
        // attached, so the method returns null.
        if (container != null) {
            View view = inflater.inflate(R.layout.fragment_analysis_detail, container, false);
            analysisTitle = (TextView)view.findViewById(R.id.tv_analysis_title);
            analysisText = (TextView)view.findViewById(R.id.tv_analysis_text);
            ratingNow = (TextView)view.findViewById(R.id.tv_rating_now);
            analysisRate = (TextView)view.findViewById(R.id.tv_analysis_rate);
            analysisObjectiveDiff = (TextView)view.findViewById(R.id.tv_analysis_objective_diff);
            analysisObjective = (TextView)view.findViewById(R.id.tv_analysis_objective);
            ratingBefore = (TextView)view.findViewById(R.id.tv_rating_before);
            rate = (TextView)view.findViewById(R.id.tv_rate);
            objectiveDiff = (TextView)view.findViewById(R.id.tv_objective_diff);
            objective = (TextView)view.findViewById(R.id.tv_objective);
            openInstrumentButton = (Button)view.findViewById(R.id.btn_open_instrument);
            tableContainer = (TableLayout)view.findViewById(R.id.tl_table_container);
            scrollContainer = (ScrollView)view.findViewById(R.id.sv_container);
            // Attached once all views are bound, because bindAnalysis and showLoadingFailed write
            // into those views.
            presenter.attach(this);
            openInstrumentButton.setOnClickListener(new ButtonClickListener());
            // Both listeners are set; the touch listener clicks on touch-down, as described at
            // handleTouch.
            openInstrumentButton.setOnTouchListener(new ButtonTouchListener());
            return view;
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attach in onCreateView, so a recreated view attaches the presenter again.
        presenter.detach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The scroll listener is registered only between onResume and onPause, the same window as
        // the presenter subscription.
        presenter.unsubscribe();
        if (scrollContainer != null) {
            scrollContainer.getViewTreeObserver().removeOnScrollChangedListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onAppear();
        presenter.loadAnalysis(false);
        if (scrollContainer != null) {
            scrollContainer.getViewTreeObserver().addOnScrollChangedListener(this);
        }
    }

    /**
     * On ACTION_DOWN it calls performClick, which runs ButtonClickListener, and returns true to
     * consume the event; every other action returns false and goes on to the button's own
     * handling.
     */
    public boolean handleTouch(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            openInstrumentButton.performClick();
            return true;
        }
        return false;
    }

    @Override
    public void onScrollChanged() {
        // Refresh is published as enabled only at the very top: scrollY 0 gives true and scrollY
        // 120 gives false. It is called for every scroll change while the fragment is resumed.
        if(scrollContainer.getScrollY() > 0) {
            presenter.publishRefresh(false);
        } else {
            presenter.publishRefresh(true);
        }
    }

    private void onRetryClicked(View view) {
        // Passes true, whereas onResume passes false.
        presenter.loadAnalysis(true);
    }

    @Override
    public void setMenuSections(List<MenuSection> menuItems) {

    }

    public void setSectionsVisible(boolean visible) {

    }

    public void setAnalysisLoaded(boolean loaded) {

    }

    @Override
    public ActivityStateProxy getActivityStateProxy() {
        return null;
    }

    public String getTitleText() {
        return null;
    }

    public String getSubtitleText() {
        return null;
    }

    @Override
    public String getWebDepotLoginLabel() {
        return null;
    }

    @Override
    public String getWebDepotLogoutLabel() {
        return null;
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {

    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public void refresh() {
        // Shows the retry snackbar instead of starting a load; a load starts only if the user taps
        // retry.
        showLoadingFailed();
    }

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
        // Set once any argument has been written. If all arguments are null or empty and the
        // target equals Double.MIN_VALUE, nothing is written and visibility stays unchanged.
        boolean displayAssorted = false;

        if (!TextUtils.isEmpty(title)) {
            analysisTitle.setText(title);
            displayAssorted = true;
        }
        if (!TextUtils.isEmpty(text)) {
            // HTML is parsed in compact mode on API 24 and later, and with the single-argument
            // form before that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                analysisText.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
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
        // objectiveCurrent goes to ratingBefore and objectiveAnalysis to rate, the same mapping
        // the activity uses.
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
        // Written after the objective argument, so the stored target replaces it as text; for
        // example, 15.5 becomes "15.5" through String.valueOf.
        if (averageCourseTarget != Double.MIN_VALUE) {
            this.objective.setText(String.valueOf(averageCourseTarget));
            displayAssorted = true;
        }
        // Unlike the activity, there is no hide flag here: the button is shown whenever the table
        // is.
        if (displayAssorted) {
            tableContainer.setVisibility(View.VISIBLE);
            openInstrumentButton.setVisibility(View.VISIBLE);
        }
    }

    public void openInstrument() {
        // Reached from ButtonClickListener, which handleTouch triggers through performClick.
        presenter.refreshList();
    }

    @Override
    public void openTalraRen(Instrument instrument, List<Integer> instrumentIds) {
        // Uses the fragment's context, which is null while the fragment is not attached to an
        // activity.
        InstrumentNavigator.openInstrument(getContext(), instrument, instrumentIds);
    }

    @Override
    public void showLoadingFailed() {
        // -2: snackbar stays until dismissed
        SnackbarUtils.showActionSnackbar(getActivity(), tableContainer, R.string.loading_failed,
                R.string.retry_data_loading, view -> onRetryClicked(view), -2);
    }

    /**
     * Click path for the instrument button; because of the touch listener below, it also runs on
     * touch-down.
     */
    private class ButtonClickListener implements View.OnClickListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onClick(View view) {
            openInstrument();
        }
    }

    /**
     * Forwards every touch to handleTouch, whose return value decides whether the button sees the
     * event.
     */
    private class ButtonTouchListener implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            return handleTouch(event);
        }
    }
}
