/*
 * Shows share facts in a fragment nested inside another fragment, taking its
 * ShareInstrumentPresenter from the parent fragment's component rather than from the activity.
 */
package de.oblefen.net.share.ui.detail.facts;

import androidx.fragment.app.Fragment;

import app.sharedetail.PresenterFragment;
import app.sharedetail.ShareInstrumentPresenter;
import ui.widgets.SimpleFragment;

import javax.inject.Inject;

public class ChildShareVerticalTableFragment extends PresenterFragment {

    @Inject
    ShareInstrumentPresenter service;

    @Override
    protected void setupComponent() {
        Fragment parent = getParentFragment();

        // Without a parent, or with a parent that is not a SimpleFragment, no injection happens
        // and getPresenter returns null.
        if (parent == null) return;

        if (parent instanceof SimpleFragment) {
            ((SimpleFragment)parent).getComponent().inject(this);
        }
    }


    @Override
    protected ShareInstrumentPresenter getPresenter() {
        return service;
    }
}
