/*
 * View contract that, beyond lifecycle callbacks, displays a list of news items.
 */
package app.contract;

import de.oblefen.net.common.data.model.NewsInfo;

import java.util.List;

public interface NewsListView extends LifecycleView{
    void showNews(List<NewsInfo> news);
}
