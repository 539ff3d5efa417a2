package ui.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import de.oblefen.net.common.ApplicationBase;

import app.base.BaseActivity;

import app.injection.ChildHorizontalTableInjector;
import app.injection.ChildHorizontalTableComponent;

import java.util.ArrayList;
import java.util.List;

/*
  Keeps track of attached child fragments and removes them when the view is destroyed.
*/
public class SimpleFragment extends Fragment {

    /**
     * Holds a layout resource id. A missing key or 0 means no layout is inflated from arguments.
     */
    public static final String ARGUMENT_KEY_LAYOUT_ID = "SimpleFragment.ARGUMENT_KEY_LAYOUT_ID";

    /**
     * One entry per child attach, in attach order. The list is emptied after each onDestroyView.
     */
    private List<Integer> childFragmentIds = new ArrayList<Integer>();
    private ChildHorizontalTableInjector component;

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        childFragmentIds.add(childFragment.getId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is built after super.onCreate, so getComponent returns null before
        // onCreate has run.
        injectDependencies();
    }

    protected void injectDependencies() {
        // Combines the application component with the host's navigation config. The host activity
        // must be a BaseActivity, or the cast fails.
        component =
                ChildHorizontalTableComponent.builder()
                        .setAppComponent(ApplicationBase.getInstance(getActivity()).getAppComponent())
                        .setUiInjector(((BaseActivity) getActivity()).createNavigationConfig())
                        .build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        if (null != arguments) {
            int layoutId = arguments.getInt(ARGUMENT_KEY_LAYOUT_ID, 0);
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container.
            if (0 != layoutId) return inflater.inflate(layoutId, container, false);
        }

        // With no layout id, the base Fragment decides the view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        for (int id : childFragmentIds) {
            // A child no longer registered under that id comes back null and is skipped.
            Fragment childFragment = getChildFragmentManager().findFragmentById(id);
            if (null != childFragment) {
                // commitAllowingStateLoss lets the removal go through even after the host has
                // saved its state, where a plain commit would throw.
                getChildFragmentManager().beginTransaction().remove(childFragment).commitAllowingStateLoss();
            }
        }
        // Clearing stops ids from a destroyed view from being replayed when a new view is torn
        // down later.
        childFragmentIds.clear();
    }

    public ChildHorizontalTableInjector getComponent() {
        return component;
    }
}
