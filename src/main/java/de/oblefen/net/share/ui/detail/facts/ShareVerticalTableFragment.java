/*
 * Shows share facts in a fragment whose DefaultInstrumentPresenter comes from the cached graph of
 * the hosting ShareDetailActivity.
 */
package de.oblefen.net.share.ui.detail.facts;

import app.sharedetail.DefaultInstrumentPresenter;
import app.sharedetail.PresenterFragment;
import de.oblefen.net.share.ui.detail.ShareDetailActivity;

import javax.inject.Inject;

public class ShareVerticalTableFragment extends PresenterFragment {

    @Inject
    DefaultInstrumentPresenter service;

    /**
     * The cast requires the host to be a ShareDetailActivity; any other host throws
     * ClassCastException.
     */
    @Override
    protected void setupComponent() {
        ((ShareDetailActivity)getActivity()).createNavigationConfig().inject(this);
    }


    @Override
    protected DefaultInstrumentPresenter getPresenter() {
        return service;
    }
}
