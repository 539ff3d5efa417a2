/*
 * Instrument list screen that gets its presenter and adapter through injection, which is started
 * in onCreate. On injection the presenter receives a newly created InstrumentGroupService as its
 * list provider, built from the locale component's depot tabs.
 */
package etf.overview;

import android.os.Bundle;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.etf.ui.overview.EtfOverviewActivity;

import instrument.api.InstrumentGroupService;

import app.core.ServiceLocator;

import app.instrumentlist.InstrumentListFragment;
import app.instrumentlist.ShareOverviewPresenter;

import javax.inject.Inject;

public class EtfOverviewFragment extends InstrumentListFragment<ShareOverviewPresenter, EtfListAdapter> {

  @Inject
  protected void injectPresenter(ShareOverviewPresenter presenter) {
    super.setPresenter(presenter);
    InstrumentGroupService listProvider = ServiceLocator.create(InstrumentGroupService.class, ApplicationBase.getInstance(getActivity()).getLocaleComponent().getDepotTabs());
    presenter.setListProvider(listProvider);
  }

  @Inject
  protected void injectAdapter(EtfListAdapter adapter) {
    this.adapter = adapter;
    // The field must be assigned first, because both setup calls work on this.adapter.
    setupAdapterState();
    bindAdapterCallbacks();
  }

  /**
   * Injection runs only after super.onCreate and needs the host to be an EtfOverviewActivity, or
   * the cast fails. It calls back into injectPresenter and injectAdapter.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((EtfOverviewActivity) getActivity()).createNavigationConfig().inject(this);
  }

}
