/*
 * Declares entry points taking the commodity overview and detail activities and a PageFragment, on
 * top of what UiInjector already declares.
 */
package app.di9;

import de.oblefen.net.commodity.ui.detail.CommodityDetailActivity;
import de.oblefen.net.commodity.ui.overview.CommodityOverviewActivity;

import app.injection.UiInjector;
import app.page.PageFragment;

public interface CommodityNavigator extends UiInjector {
    void showOverview(CommodityOverviewActivity context);
    void showDetail(CommodityDetailActivity context);
    void inject(PageFragment fragment);
}
