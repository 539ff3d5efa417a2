/*
 * Contract the presenter uses to make the screen load a video.
 */
package app.video;

import app.base.PresenterView;

public interface VideoDetailView extends PresenterView
{
    void loadVideo(String url, long seek, boolean playBack);
}
