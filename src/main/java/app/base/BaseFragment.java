/*
 * Fragment base that obtains lifecycle plugins from a per-fragment component once the host
 * activity exists. It forwards create, resume, pause and destroy to each plugin, always after the
 * framework's own callback has run.
 */
package app.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.injection.ValuesProvider;
import app.lifecycle.LifecycleListener;

import de.oblefen.net.common.ApplicationBase;

import java.util.List;

public abstract class BaseFragment extends Fragment {
    /**
     * Null until onActivityCreated runs, and whenever the component or its value list is missing;
     * every callback checks for this.
     */
    protected List<LifecycleListener> lifecyclePlugins;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Plugins get onCreate here rather than in the fragment's onCreate, so they run after the
        // host activity has been created.
        ValuesProvider component = ApplicationBase.getInstance(getActivity()).createFragmentComponent(this);
        if (component != null) {
            lifecyclePlugins = component.getValues();
            if (lifecyclePlugins != null) {
                for (LifecycleListener behavior : lifecyclePlugins) {
                    behavior.onCreate();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecyclePlugins != null) {
            for (LifecycleListener behavior : lifecyclePlugins) {
                behavior.onDestroy();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lifecyclePlugins != null) {
            for (LifecycleListener behavior : lifecyclePlugins) {
                behavior.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lifecyclePlugins != null) {
            for (LifecycleListener behavior : lifecyclePlugins) {
                behavior.onResume();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
