package app.market;

/**
 * Path segment of the portfolio API for a depot type. Types 2 and 4 are watchlists (web and
 * app), types 1 and 3 depots.
 */
public final class DepotNames {

    private DepotNames() {
    }

    public static String depotNameOf(int depotType) {
        return depotType == 2 || depotType == 4 ? "watchlist" : "depot";
    }
}
