package app.news;

import app.navigation3.DrawerView;

import de.oblefen.net.common.data.model.NewsInfo;

import java.util.List;

public interface NewsView extends DrawerView {

	void showNews(List<NewsInfo> newsList);

	/**
	 * Called for each NewsSwipeEvent to advance the pager automatically.
	 */
	void scrollToNextNews();

	String getMoreNewsLabel();

	void resetNews();

}
