/*
 * Gives each share activity and fragment its own inject method, taking the screen instance itself;
 * Java picks the overload from the argument's declared type at the call site.
 */
package app.di7;

import app.dynamictable.DynamicTableFragment;
import app.injection.UiInjector;
import app.share.overview.ShareOverviewFragment;
import app.sharedetail.RecommendationFragment;
import app.sharedetail2.ShareDetailFragment;

import de.oblefen.net.share.ui.detail.ShareDetailActivity;
import de.oblefen.net.share.ui.detail.facts.ShareVerticalTableFragment;
import de.oblefen.net.share.ui.overview.ShareOverviewActivity;

/**
 * Injection entry points for the share screens; also a UiInjector for the shared screens.
 */
public interface AppGraph extends UiInjector {

    /**
     * Activities and fragments come from several packages, and each one needs its own overload
     * here.
     */
    void inject(ShareOverviewActivity activity);

    void inject(ShareDetailActivity activity);

    void inject(ShareVerticalTableFragment fragment);

    void inject(ShareOverviewFragment fragment);

    void inject(ShareDetailFragment fragment);

    void inject(RecommendationFragment fragment);

    void inject(DynamicTableFragment fragment);
}
