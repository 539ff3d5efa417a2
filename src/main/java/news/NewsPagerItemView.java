/*
 * Callbacks through which the pager item presenter sets a card's image and headline.
 */
package news;

import app.base.PresenterView;

public interface NewsPagerItemView extends PresenterView {

    void showImage(String imageUrl);

    void setHeadline(String headline);
}
