/*
 * Shows a single featured news item on the home screen as a date, a headline and an optional
 * teaser. Tapping any of these, or the surrounding container, opens that article. The fragment
 * gets its presenter from the host HomeActivity's component in onCreate. It attaches the presenter
 * when the view is built, signals onAppear once the view exists, and detaches it when the view is
 * destroyed. The presenter drives the display through the FocusView setters, and every tap path
 * ends in openArticle, which reads the current item back from the presenter.
 */
package de.oblefen.net.home.ui.focus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.base.ActivityStateProxy;
import app.navigation.Navigator;

import de.oblefen.net.common.data.model.NewsInfo;
import de.oblefen.net.home.R;
import de.oblefen.net.home.ui.HomeActivity;

import focus.FocusPresenter;
import focus.FocusView;

import javax.inject.Inject;

public class FocusFragment
        extends Fragment
        implements FocusView {

    @Inject
    FocusPresenter presenter;

    TextView dateView;
    TextView headlineView;
    TextView teaserView;

    @Override
    public void showEmpty() {
        // ignore
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((HomeActivity) getActivity())
                .createNavigationConfig().injectFocusFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_focus, container, false);
        dateView = v.findViewById(R.id.tv_focus_date);
        headlineView = v.findViewById(R.id.tv_headliner);
        teaserView = v.findViewById(R.id.tv_focus_teaser);
        headlineView.setOnClickListener(this::onHeadlineClick);
        dateView.setOnClickListener(this::onDateClick);
        // The teaser view may be missing from the layout, so both its listener and setTeaser check
        // for null.
        if (teaserView != null) {
            teaserView.setOnClickListener(this::onTeaserClick);
        }
        v.findViewById(R.id.focus_container).setOnClickListener(this::onContainerClick);
        // Attached only after the views are bound, so presenter calls to setDate or setHeadline
        // find non-null views.
        presenter.attach(this);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attach in onCreateView, so the presenter stays attached only while a view
        // exists.
        presenter.detach();
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateView has already attached the presenter by the time this runs.
        presenter.onAppear();
    }

    void openArticle() {
        NewsInfo newsInfo = presenter.getNewsInfo();
        // If no item is loaded yet, the tap does nothing.
        if (newsInfo != null) {
            Navigator.startNewsDetail(getActivity(), newsInfo);
        }
    }

    @Override
    public ActivityStateProxy getActivityStateProxy() {
        return null;
    }

    private void onHeadlineClick(View v) {
        openArticleFromHeadline();
    }

    private void onDateClick(View v) {
        openArticleFromDate();
    }

    private void onTeaserClick(View v) {
        openArticleFromTeaser();
    }

    private void onContainerClick(View v) {
        openArticleFromContainer();
    }

    @Override
    public void setVisible(boolean isVisible) {
        View view = getView();
        // Before onCreateView, or after the view is destroyed, there is nothing to hide, so the
        // call is ignored.
        if (view != null) {
            int visibility = isVisible ? View.VISIBLE : View.GONE;
            view.setVisibility(visibility);
        }
    }

    @Override
    public void setDate(String dateText) {
        dateView.setText(dateText);
    }

    @Override
    public void setHeadline(String headline) {
        headlineView.setText(headline);
    }

    void openArticleFromContainer() {
        openArticle();
    }

    @Override
    public void setTeaser(final String teaser) {
        if (teaserView != null) {
            // TextUtils.isEmpty treats null as empty, so a null or "" teaser hides the view
            // instead of showing blank space.
            if (!TextUtils.isEmpty(teaser)) {
                teaserView.setVisibility(View.VISIBLE);
                teaserView.setText(teaser);
            } else {
                teaserView.setVisibility(View.GONE);
            }
        }
    }

    void openArticleFromDate() {
        openArticle();
    }

    void openArticleFromHeadline() {
        openArticle();
    }

    void openArticleFromTeaser() {
        openArticle();
    }
}
