/*
 * Facts table fragment whose presenter field is filled by injection through the hosting activity's
 * navigation config.
 */
package facts.view;

import app.base.BaseActivity;

import javax.inject.Inject;

public class InstrumentFactsFragment extends HorizontalTableFragment {

    @Inject
    DefaultFactsPresenter presenter;

    @Override
    protected void setupComponent() {
        ((BaseActivity) getActivity()).createNavigationConfig().injectTable(this);
    }

    @Override
    protected DefaultFactsPresenter getPresenter() {
        return presenter;
    }


}
