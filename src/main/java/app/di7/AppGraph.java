package app.di7;

import app.injection.UiInjector;

import de.oblefen.net.share.ui.detail.ShareDetailActivity;
import de.oblefen.net.share.ui.detail.facts.ShareVerticalTableFragment;
import de.oblefen.net.share.ui.overview.ShareOverviewActivity;

/**
 * Injection entry points for the share screens; also a UiInjector for the shared screens.
 */
public interface AppGraph extends UiInjector {

    void inject(ShareOverviewActivity activity);

    void inject(ShareDetailActivity activity);

    void inject(ShareVerticalTableFragment fragment);
}
