/*
 * Shows an instrument list whose presenter and adapter arrive through method injection. onCreate
 * reads three flags from the fragment arguments, then has the host activity's navigation config
 * inject this fragment, which supplies the presenter and the adapter to the two injected methods.
 * The flags must be set before that injection, because injectView copies them into the adapter.
 */
package app.share.overview;

import android.os.Bundle;

import instrument.api.InstrumentGroupService;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.share.ui.overview.ShareOverviewActivity;

import app.instrumentlist.InstrumentListAdapter;
import app.instrumentlist.InstrumentListFragment;
import app.instrumentlist.ShareOverviewPresenter;

import app.core.ServiceLocator;

import javax.inject.Inject;

public class ShareOverviewFragment extends InstrumentListFragment<ShareOverviewPresenter, InstrumentListAdapter> {
    private boolean hideAbsolute;
    private boolean hideTime;
    private boolean hideHeader;

    @Inject
    protected void injectPresenter(ShareOverviewPresenter presenter) {
        super.setPresenter(presenter);
        // The group service is looked up from the notification tabs of the application's news
        // component and handed to the presenter as its list source.
        final InstrumentGroupService service = ServiceLocator.get(
                InstrumentGroupService.class,
                ApplicationBase.getInstance(getActivity()).getNewsComponent().getNotificationTabs());
        presenter.setListProvider(service);
    }

    @Inject
    protected void injectView(InstrumentListAdapter adapter) {
        this.adapter = adapter;

        // Flags are read from the arguments in onCreate, before injection
        this.adapter.setCompact2(hideAbsolute);
        this.adapter.setShowChange(hideTime);
        this.adapter.setHeadersHidden(hideHeader);

        setupAdapterState();

        bindAdapterCallbacks();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = this.getArguments();
        // Without arguments, all three flags keep their default of false.
        if (args != null) {
            hideTime = args.getBoolean("HideTime");
            hideAbsolute = args.getBoolean("HideAbsolute");
            hideHeader = args.getBoolean("HideHeader");
        }

        ((ShareOverviewActivity) this.getActivity()).createNavigationConfig().inject(this);
    }
}
