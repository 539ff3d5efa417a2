/*
 * Instrument list fragment whose display options come from boolean arguments. onCreate reads the
 * options before it requests injection, because injectView passes them to the adapter.
 */
package cylelia;

import android.os.Bundle;

import instrument.api.InstrumentGroupService;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.home.ui.HomeActivity;

import app.core.ServiceLocator;
import app.instrumentlist.InstrumentListAdapter;
import app.instrumentlist.InstrumentListFragment;
import app.instrumentlist.ShareOverviewPresenter;

import javax.inject.Inject;

/**
 * Header fragment
 */

public class CyleLiaFragment extends InstrumentListFragment<ShareOverviewPresenter, InstrumentListAdapter> {

	private boolean hideTime;
	private boolean hideAbsolute;
	private boolean hideHeader;
	
	@Override
	@Inject
	protected void setPresenter(ShareOverviewPresenter presenter)
	{
		super.setPresenter(presenter);
		// The list provider is an InstrumentGroupService created for the currency tabs of the
		// analytics component.
		presenter.setListProvider(ServiceLocator.create(InstrumentGroupService.class, ApplicationBase.getInstance(getActivity()).getAnalyticsComponent().getCurrencyTabs()));
	}
	
	@Inject
	protected void injectView(final InstrumentListAdapter adapter)
	{
		this.adapter = adapter;
		setupAdapterState();
		// hideAbsolute drives setCompact2 and hideTime drives setShowChange, not setters named
		// after them.
		this.adapter.setHeadersHidden(hideHeader);
		this.adapter.setCompact2(hideAbsolute);
		this.adapter.setShowChange(hideTime);
		
 		bindAdapterCallbacks();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);


		Bundle b = getArguments();

		if(b != null)
		{
			// Bundle.getBoolean yields false for a missing key, so absent options pass false to
			// the adapter setters.
			hideTime = b.getBoolean("HideTime");
			hideAbsolute = b.getBoolean("HideAbsolute");
			hideHeader = b.getBoolean("HideHeader");
		}

		((HomeActivity)getActivity()).createNavigationConfig().inject(this);
	}
}
