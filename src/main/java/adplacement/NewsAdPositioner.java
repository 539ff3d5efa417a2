package adplacement;

import android.app.Activity;

import de.oblefen.net.common.data.model.NewsInfo;
import de.oblefen.net.common.ui.news.overview.NewsOverviewActivity;

import app.contract.NewsListView;

import java.util.List;

public class NewsAdPositioner extends InlineBannerAds implements NewsListView {
  public NewsAdPositioner(Activity activity) {
    super(activity);
  }


  @Override
  public void showNews(List<NewsInfo> news) {
    // Skips once two containers are set or there is nothing to place.
    if (!enabled || containerIds.size() >= 2 || ads.size() <= 0 || news == null || news.size() <= 0) {
      return;
    }

    if (screenName.equals(NewsOverviewActivity.class.getSimpleName())) {
      // With 4 items the ad goes at index 3, and with 10 at 5. Above 20 items a second ad goes
      // at index 11; for example, 25 items gives 5 and 11.
      int i = news.size();
      if (i < 6) {
        containerIds.put(i - 1, 0);
      } else {
        containerIds.put(5, 0);

        if (i > 20) {
          containerIds.put(11, 1);
        }
      }

    }
  }
}
