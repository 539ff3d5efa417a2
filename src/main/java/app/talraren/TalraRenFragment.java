/*
 * Shows an instrument's name and exchange above a chart menu and turns taps on the header into
 * chart navigation. A TalraRenPresenter is driven through the fragment lifecycle: onCreate injects
 * it, seeds the instrument and starts loading, onCreateView attaches the view, onResume starts the
 * chart menu and the string stream, and onPause stops streaming. onDestroyView detaches the
 * presenter, while onDestroy disposes its subscriptions. The presenter calls back through the
 * InstrumentView methods to bind data and to toggle the clickable container and the exchange icon.
 * The instrument is saved and restored under the same bundle key that the arguments use.
 */
package app.talraren;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.base.ActivityStateProxy;
import app.base.BaseActivity2;
import app.core.Disposables;
import app.instrument.InstrumentView;
import app.navigation.InstrumentNavigator;
import app.news.NewsActivity;

import chart.ChartFragmentBase;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.ui.chart.ChartMenuView;

import mainthread.MainThreadScheduler;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class TalraRenFragment extends Fragment
    implements InstrumentView, ChartMenuView.OnFullscreenClickListener, View.OnClickListener {

  public static final String tag = TalraRenFragment.class.getSimpleName();

  /**
   * Holds the pending selected-ids request started by onClick; it is disposed before each new
   * click and in onDestroy, so at most one navigation request is live.
   */
  private Disposable subscription;

  /**
   * Package-private so FragmentPresenterInjector can assign it; onCreate also requests injection
   * through the activity before the presenter is first used.
   */
  @Inject
  TalraRenPresenter presenter;

  /**
   * This and the view fields below stay null until onCreateView inflates the layout with a
   * non-null parent.
   */
  ChartMenuView chartMenuView;

  TextView nameView;

  TextView exchangeView;


  ConstraintLayout container;
  ImageView exchangeIcon;

  /**
   * Ignores a null instrument or one without base data; otherwise makes the clickable container
   * visible before filling in the name and exchange.
   */
  @Override
  public void bindInstrument(Instrument instrument) {
    if(instrument != null){
      BaseData baseData = instrument.baseData();
      if(baseData != null) {
        setLimitVisible(true);
        if(nameView != null){
          nameView.setText(baseData.name());
        }

        // The exchange is not shown for these instrument types
        boolean hideExchange = baseData.instrumentType() == 4
            || baseData.instrumentType() == 2 || baseData.instrumentType() == 9 || baseData.instrumentType() == 3;
        if(exchangeView != null){
          exchangeView.setText(baseData.exchange());
          exchangeView.setVisibility(hideExchange ? View.GONE : View.VISIBLE);
        }
      }
    }
  }

  @Override
  public void refresh() {
    // Requires onCreateView to have inflated the layout, since chartMenuView is used here without
    // a null check; a NewsActivity host is asked to refresh as well.
    chartMenuView.refresh();
    FragmentActivity activity = getActivity();
    if (activity != null && activity instanceof NewsActivity) {
      ((NewsActivity) activity).refresh();
    }
  }

  @Override
  public void setTradeStateVisible(boolean visible) {
    // Acts only on a change: showing the exchange icon also makes the container clickable, and
    // hiding it removes the listener, so taps navigate only while the trade state is shown.
    // isShown is also false while an ancestor is hidden.
    if(visible && !exchangeIcon.isShown()){
      exchangeIcon.setVisibility(View.VISIBLE);
      container.setOnClickListener(this);
    } else if(!visible && exchangeIcon.isShown()){
      exchangeIcon.setVisibility(View.GONE);
      container.setOnClickListener(null);
    }
  }

  @Override
  public void setLimitVisible(boolean visible) {
    // Toggles the container only when its shown state differs from the request; because isShown is
    // false while any ancestor is hidden or the view is detached, a show request can set VISIBLE
    // again.
    if(visible && !container.isShown()){
      container.setVisibility(View.VISIBLE);
    } else if (!visible && container.isShown()){
      container.setVisibility(View.GONE);
    }
  }

  @Override
  public void onClick(View v) {
    // Drops any earlier request, then takes the selected interval ids from the presenter and opens
    // the chart with them on the main thread.
    Disposables.dispose(subscription);
    subscription = presenter.getSelectedIds()
        .observeOn(MainThreadScheduler.get())
        .subscribe(this::navigateToChart);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((BaseActivity2) getActivity()).createNavigationConfig().injectHandler(this);

    Bundle arguments = getArguments();
    if (arguments != null) {
      // reloadInstrument dereferences the presenter's instrument, so the arguments must supply one
      // here unless the presenter already holds one.
      presenter.setInstrument((Instrument) arguments.getParcelable("TalraRenFragment.INSTRUMENT_EXTRA_KEY"));
    }

    // Subscribing first means the event-bus observer started by observeStates is active before the
    // reload begins.
    presenter.subscribeInstrument();
    presenter.reloadInstrument();
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A saved instrument replaces the one taken from the arguments in onCreate, so a recreated
    // fragment shows the same instrument it showed before.
    if (savedInstanceState != null) {
      presenter.setInstrument((Instrument) savedInstanceState.getParcelable("TalraRenFragment.INSTRUMENT_EXTRA_KEY"));
    }

    // The layout is inflated and the presenter attached only when a parent container exists;
    // without one the fragment has no view and returns null, re-attaching a chart menu left over
    // from an earlier view.
    if (container != null) {
      View view= inflater.inflate(R.layout.fragment_instrument_detail, container, false);
      chartMenuView = view.findViewById(R.id.chart_menu_view);
      nameView = view.findViewById(R.id.instrument_name);
      exchangeView = view.findViewById(R.id.instrument_exchange);
      this.container = view.findViewById(R.id.ll_click_container);
      exchangeIcon = view.findViewById(R.id.iv_exchange);
      presenter.attach(this);
      // The container is clickable from the start; setTradeStateVisible later removes or restores
      // this listener.
      this.container.setOnClickListener(this);
      return view;
    } else {
      if(chartMenuView != null) {
        chartMenuView.attachPresenter(true);
      }
      return null;
    }
  }

  @Override
  public ActivityStateProxy getActivityStateProxy() {
    return null;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The click request and the presenter subscriptions are released only at destroy, after
    // onDestroyView has already detached the view.
    Disposables.dispose(subscription);
    presenter.unsubscribe();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Detaches the presenter from the view being torn down and releases the chart menu; the
    // presenter's subscriptions live on until onDestroy.
    presenter.detach();
    if(chartMenuView != null){
      chartMenuView.onDestroy();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Stops streaming and unhooks the chart menu while the fragment is in the background; onResume
    // reverses each of these steps.
    presenter.stopStreaming();
    if(chartMenuView != null) {
      chartMenuView.detachPresenter(false);
      chartMenuView.onPause();
      chartMenuView.setOpenFullscreenClickListener(null);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Resume work runs only when the views exist, so it is skipped when onCreateView returned no
    // view.
    if (chartMenuView != null && nameView != null && exchangeView != null) {
      chartMenuView.setOpenFullscreenClickListener(this);
      chartMenuView.attachPresenter(false);
      chartMenuView.onResume();
      presenter.subscribeToQuotes();
      FragmentActivity activity = getActivity();
      // When the host activity is a ChartFragmentBase, its chart type preselects the chart period.
      if (activity != null && activity instanceof ChartFragmentBase) {
        ChartFragmentBase chartFragment = (ChartFragmentBase) activity;
        chartMenuView.setDefaultChartPeriodSelection(chartFragment.getChartTypeId());
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stores the presenter's current instrument under the arguments key, which onCreateView reads
    // back.
    outState.putParcelable("TalraRenFragment.INSTRUMENT_EXTRA_KEY", presenter.getInstrument());
    if(chartMenuView != null){
      chartMenuView.saveState(outState);
    }
  }

  private void navigateToChart(List intervals) throws Exception {
    // Uses the presenter's instrument at the moment the ids arrive, not at the moment of the
    // click.
    InstrumentNavigator.openInstrument(getActivity(), presenter.getInstrument(), intervals);
  }

  @Override
  public void onFullscreenRequested(int chartType) {
    // Opens a fullscreen chart of the current instrument for the chart type that the chart menu
    // reports.
    InstrumentNavigator.openChartFullscreen(getActivity(), presenter.getInstrument(), chartType);
  }
}
