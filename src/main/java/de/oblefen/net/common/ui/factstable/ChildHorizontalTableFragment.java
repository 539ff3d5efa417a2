/*
 * Table fragment hosted inside a parent fragment. It gets its InstrumentFactsPresenter by member
 * injection from the parent's component and hands that presenter to the base table class.
 */
package de.oblefen.net.common.ui.factstable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import facts.view.HorizontalTableFragment;
import facts.view.InstrumentFactsPresenter;
import ui.widgets.SimpleFragment;

import javax.inject.Inject;

public class ChildHorizontalTableFragment extends HorizontalTableFragment {

    @Inject InstrumentFactsPresenter presenter;

    /** Injected through the component of the hosting parent fragment. */
    @Override
    protected void setupComponent() {
        Fragment fragment = getParentFragment();
        // When there is no parent, or the parent is not a SimpleFragment, nothing is injected here
        // and presenter keeps whatever value it already had.
        if (fragment != null && fragment instanceof SimpleFragment) {
            ((SimpleFragment) fragment).getComponent().inject(this);
        }
    }

    @NonNull
    @Override
    protected InstrumentFactsPresenter getPresenter() {
        // Returns the field as it stands. It holds a value only after setupComponent or the
        // members injector has assigned it.
        return presenter;
    }
}
