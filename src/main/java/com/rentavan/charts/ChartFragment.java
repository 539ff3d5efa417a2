/*
 * Keeps one retained ChartContext as the fragment's view and forwards pause and resume to it. The
 * same chart is returned from each onCreateView and is detached from its old parent in
 * onDestroyView.
 */
package com.rentavan.charts;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@TargetApi(12)
public class ChartFragment extends Fragment {
    private ChartContext chart;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the fragment keeps this chart instance alive when the activity is recreated.
        setRetainInstance(true);
        chart = new ChartContext(getActivity());
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // A view can have only one parent, so removing it here lets the next onCreateView hand it
        // to a new container.
        ViewGroup view = (ViewGroup) chart.getParent();
        view.removeView(chart);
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


    public final ShinobiChart getShinobiChart() {
        return chart;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return chart;
    }

}
