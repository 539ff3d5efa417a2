package focus;

import app.base.ActivityStateProxy;

/**
 * View of the home screen's focus article: date, headline and optional teaser.
 */
public interface FocusView {

    void showEmpty();

    void setVisible(boolean isVisible);

    void setDate(String dateText);

    void setHeadline(String headline);

    void setTeaser(String teaser);

    ActivityStateProxy getActivityStateProxy();
}
