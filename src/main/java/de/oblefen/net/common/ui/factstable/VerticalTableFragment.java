/*
 * Facts table fragment that receives a RelevantFactsPresenter from the hosting activity's
 * component during onCreate. It supplies that presenter to the base table class through
 * getPresenter.
 */
package de.oblefen.net.common.ui.factstable;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseActivity;
import facts.view.BaseFactsTableFragment;
import facts.view.RelevantFactsPresenter;

import javax.inject.Inject;

public class VerticalTableFragment extends BaseFactsTableFragment {

    @Inject RelevantFactsPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration runs after the base onCreate returns, so anything that the base onCreate
        // does happens before this class sets the presenter.
        registerWithActivity();
    }

    @NonNull
    @Override
    protected RelevantFactsPresenter getPresenter() {
        return presenter;
    }

    /** Injected through the component of the hosting activity. */
    protected void registerWithActivity() {
        ((BaseActivity) getActivity()).createNavigationConfig().injectVerticalTable(this);
    }
}
