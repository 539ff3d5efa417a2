package com.rentavan.charts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A {@link Fragment} from the AndroidX fragment library which hosts a {@link ShinobiChart}.
 * <p>
 * The fragment retains its instance, so the same chart is kept across configuration changes.
 * </p>
 */
public class SupportChartFragment extends Fragment {

    private ChartContext chart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chart is built once and then reused each time the view is recreated after a
        // configuration change.
        setRetainInstance(true);

        chart = new ChartContext(getActivity());
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        ((ViewGroup)chart.getParent()).removeView(chart);
    }


    @Override
    public void onPause() {
        super.onPause();

        if (chart != null) {
            chart.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (chart != null) {
            chart.onResume();
        }
    }

    /**
     * Returns the current {@link ShinobiChart} to which this fragment draws.
     * @return The {@code ShinobiChart}.
     */
    public final ShinobiChart getShinobiChart() {
        return chart;
    }

    /**
     * Called to provide a View to eventually display the chart.
     * <p>
     * When overriding this method, the return value must be the {@link ShinobiChart}
     * assigned to the fragment via {@link #getShinobiChart()}.
     *</p>
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same chart instance is returned every time, which is why onDestroyView must detach
        // it first.
        return chart;
    }
}
