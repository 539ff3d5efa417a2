/*
 * Shows one slide of a top ranking: a headline of rank and name, the slide text, the image source
 * and the image, loaded with Glide. The slide index is fixed at creation in the arguments. While
 * resumed, the fragment listens to the presenter's ranking stream and redraws from each ranking
 * that arrives. It injects itself through the hosting NavigationDrawerActivity's component, so it
 * needs such an activity as host.
 */
package app.topranking.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import app.core.Disposables;
import app.navigation3.NavigationDrawerActivity;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.JsonTopRanking;
import de.oblefen.net.common.data.model.TopRankingSlide;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * One slide of a top ranking. It reads its slide from the presenter it shares with the screen,
 * and each slide the user swipes to is tracked as a page view.
 */
public class TopRankingFragment extends Fragment {

    /**
     * Key of the slide index in the fragment arguments.
     */
    private static final String SLIDE_INDEX_KEY = "TopRankingFragment.SLIDE_INDEX_KEY";

    @Inject
    TopRankingDetailPresenter presenter;

    TextView headline;
    ImageView image;
    TextView text;
    TextView imageSource;
    private Disposable subscription;

    static TopRankingFragment newInstance(int index) {
        TopRankingFragment fragment = new TopRankingFragment();
        Bundle args = new Bundle();
        // Arguments survive recreation of the fragment by the pager, unlike a constructor
        // parameter.
        args.putInt(SLIDE_INDEX_KEY, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast that follows needs a NavigationDrawerActivity as host; any other host throws
        // ClassCastException.
        super.onCreate(savedInstanceState);
        ((NavigationDrawerActivity) getActivity()).createNavigationConfig().injectEventSource(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the view to its container itself.
        View view = inflater.inflate(R.layout.fragment_top_ranking_slide, container, false);
        headline = view.findViewById(R.id.tv_header);
        image = view.findViewById(R.id.iv_thumbnail);
        text = view.findViewById(R.id.tv_teaser);
        imageSource = view.findViewById(R.id.tv_image_source);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Disposables.dispose(subscription);
        // onCreateView has run before onResume, so the text and image views exist when the
        // replayed ranking arrives.
        subscription = presenter.observeRanking().subscribe(this::showSlide);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Once paused, the slide stops following new rankings until the next resume.
        Disposables.dispose(subscription);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first page is tracked by the screen itself; later pages are tracked when shown.
        if (isVisibleToUser && isResumed() && presenter != null) {
            // The null check covers calls before onCreate injected the presenter, and isResumed
            // skips calls the pager makes while setting pages up.
            presenter.refreshTracked();
        }
    }

    private void showSlide(JsonTopRanking ranking) {
        // Without arguments the first slide is shown.
        int index = getArguments() != null ? getArguments().getInt(SLIDE_INDEX_KEY) : 0;
        // When the ranking has no slide for this index, for example 3 slides and index 3, the
        // views are left as they are.
        if (ranking.slides() == null || ranking.slides().size() <= index) {
            return;
        }
        TopRankingSlide slide = ranking.slides().get(index);
        // Rank 2 and name "Gold" give the headline "2. Gold".
        headline.setText(slide.rank() + ". " + slide.name());
        text.setText(slide.text());
        imageSource.setText(slide.imageSource());
        // An empty or null image URI hides the image view; a later slide with a URI makes it
        // visible again.
        if (!TextUtils.isEmpty(slide.imageUri())) {
            image.setVisibility(View.VISIBLE);
            Glide.with(this).load(slide.imageUri()).into(image);
        } else {
            image.setVisibility(View.GONE);
        }
    }
}
