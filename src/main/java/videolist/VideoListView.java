package videolist;

import app.base.PresenterView;

import de.oblefen.net.common.data.model.JsonVideoList;

/**
 * Contract of a video list for VideoPresenter: clear the list, then show a loaded page.
 */
public interface VideoListView extends PresenterView {

    /**
     * @param preload true when the page was loaded for a date change, which starts no playback
     */
    void showVideoList(JsonVideoList videoList, boolean preload);

    void clearVideos();
}
