package app.market;

/**
 * Maps a menu method to the tracking name of the screen it opens, so the drawer can mark the
 * current screen. Methods without their own entry are screen names already.
 */
public final class ScreenNameMapper {

    private ScreenNameMapper() {
    }

    public static String screenNameFor(String menuMethod) {
        if (menuMethod == null) {
            return null;
        }
        switch (menuMethod) {
            case "LimitsOverviewActive":
            case "LimitsOverviewActiveButNotLoggedIn":
                return "LimitsOverview";
            case "LastNotifications":
                return "NotificationOverview";
            case "PushSettings":
                return "Settings";
            case "BondsOverview":
                return "ValmeMex";
            case "SharesOverview":
                return "ShareOverview";
            case "IndicesOverview":
                return "IndexOverview";
            case "CommoditiesOverview":
                return "CommodityOverview";
            case "ExchangeRatesOverview":
                return "ExchangeRateOverview";
            case "DerivativesOverview":
                return "DerivativeOverview";
            case "ETFsOverview":
                return "EtfOverview";
            case "AppDepotOverview":
            case "AppDepotOverviewActive":
            case "AppWatchlistOverview":
            case "AppWatchlistOverviewActive":
            case "DepotOverview":
            case "DepotOverviewActive":
                return "Favourites";
            default:
                return menuMethod;
        }
    }
}
