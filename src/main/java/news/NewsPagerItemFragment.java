/*
 * Shows one news card in the pager. onCreate injects the presenter through the hosting
 * BaseActivity and reads the instrument type. onCreateView inflates the card, attaches the
 * presenter and hands it the argument NewsInfo, and the presenter calls back showImage and
 * setHeadline. A tap opens the news overview for the instrument type when the headline equals the
 * "more news" string, and otherwise the detail screen for this news.
 */
package news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.ActivityStateProxy;
import app.base.BaseActivity;
import app.base.BaseConfigFragment;
import app.core.SnackbarUtils;
import app.navigation.Navigator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.NewsInfo;

import javax.inject.Inject;

public class NewsPagerItemFragment extends BaseConfigFragment implements NewsPagerItemView {

    private static final String ARGUMENT_NEWS_INFO = "NewsPagerItemFragment.NEWS_INFO_ARGUMENT_KEY";
    private static final String ARGUMENT_NEWS_INFO_INSTRUMENT_TYPE = "NewsPagerItemFragment.NEWS_INFO_INSTRUMENT_TYPE_KEY";

    @Inject
    NewsPagerItemPresenter presenter;

    ImageView imageView;
    TextView headlineView;

    /**
     * Stays 0 when there is no activity or no arguments; it is used only to open the news
     * overview.
     */
    private int instrumentType;

    @Override
    public void showImage(String imageUrl) {
        // An empty URL, or a call before onCreateView has set the image view, changes nothing.
        if (!TextUtils.isEmpty(imageUrl) && imageView != null) {
            // The "more news" entry is recognised by its image URL equalling the same string
            // resource that openNews compares the headline with, and shows a bundled drawable
            // instead of loading through Glide.
            if(imageUrl.equals(getString(R.string.news_pager_headline_more_news))) {
                imageView.setImageResource(R.drawable.newsslider_more);
            } else {
                Glide.with(this)
                        .load(imageUrl)
                        .apply(new RequestOptions().centerCrop())
                        .into(imageView);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens only with an attached activity, which must be a BaseActivity; without
        // one, nothing is injected here and instrumentType keeps its default.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).createNavigationConfig().injectRequest(this);
            Bundle arguments = getArguments();
            if (arguments != null) {
                instrumentType = arguments.getInt(ARGUMENT_NEWS_INFO_INSTRUMENT_TYPE);
            }
        }
    }

    @Override
    public ActivityStateProxy getActivityStateProxy() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_pager_item, container, false);
        imageView = (ImageView) rootView.findViewById(R.id.image);
        headlineView = (TextView) rootView.findViewById(R.id.headline);
        View cardContainer = rootView.findViewById(R.id.news_card_container);
        cardContainer.setOnClickListener(view -> onNewsClicked(view));

        // Attaching before setNews lets setNews find the view and push the image and headline at
        // once.
        presenter.attach(this);

        // read news info from arguments
        Bundle arguments = getArguments();

        // A missing argument bundle or NewsInfo leaves the card empty until setNewsInfo supplies
        // one, as the adapter does when binding is on.
        if (arguments != null) {
            NewsInfo newsInfo = (NewsInfo) arguments.getParcelable(ARGUMENT_NEWS_INFO);

            if (newsInfo != null) {
                presenter.setNews(newsInfo);
            }
        }


        return rootView;
    }

    void openNews() {
        // Nothing opens when no news is set or its headline is null.
        NewsInfo newsInfo = presenter.getNews();
        String headline = newsInfo != null ? newsInfo.headline() : null;

        if (headline != null) {
            if(headline.equals(getString(R.string.news_pager_headline_more_news))) {
                Navigator.startNewsOverviewForInstrumentType(getActivity(), instrumentType);
            } else {
                Navigator.startNewsDetail(getActivity(), presenter.getNews());
            }
        }
    }

    /**
     * Before injection presenter is null and the call is ignored. Otherwise the news is stored,
     * and the views update at once if the presenter has a view.
     */
    public void setNewsInfo(NewsInfo newsInfo) {
        if (presenter != null) {
            presenter.setNews(newsInfo);
        }
    }

    private void onNewsClicked(View view) {
        openNews();
    }

    @Override
    public void refresh() {
        // refresh only reports a loading failure in a snackbar anchored on the headline view; it
        // does not reload anything.
        SnackbarUtils.showSnackbar(getActivity(), headlineView, R.string.loading_failed, 0);
    }

    @Override
    public void setHeadline(String headline) {
        if (headline == null) {
            headline = "";
        }
        headlineView.setText(headline);
    }

}
