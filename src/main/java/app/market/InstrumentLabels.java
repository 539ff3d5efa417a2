package app.market;

import android.content.Context;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;

/**
 * Labels, tracking keys and overview screens of the instrument types: share 1, index 2,
 * commodity 3, exchange rate 4, fund 5, ETF 6, derivative 7, bond 8, interest rate 9, ETC 10.
 */
public final class InstrumentLabels {

    private static final String[] TYPE_KEYS = {null, "share", "index", "commodity", "exchangerate", "fund", "etf",
            "derivative", "bond", "interestrate", "etc"};

    private static final String[] OVERVIEWS = {null, "SharesOverview", "IndicesOverview", "CommoditiesOverview",
            "ExchangeRatesOverview", "FondsOverview", "ETFsOverview", "DerivativesOverview", "BondsOverview",
            "InterestRatesOverview", "ETCsOverview"};

    private InstrumentLabels() {
    }

    /**
     * The type label followed by the instrument's name, or null without base data.
     */
    public static String instrumentLabel(Context context, Instrument instrument) {
        BaseData baseData = instrument != null ? instrument.baseData() : null;
        if (baseData == null) {
            return null;
        }
        int labelRes = labelResOf(baseData.instrumentType());
        String name = baseData.name() != null ? baseData.name() : "";
        return labelRes != 0 ? (context.getString(labelRes) + " " + name).trim() : name;
    }

    /**
     * Tracking key of the type, or null for an unknown type.
     */
    public static String instrumentTypeKey(int type) {
        return type > 0 && type < TYPE_KEYS.length ? TYPE_KEYS[type] : null;
    }

    /**
     * The instrument type whose overview the menu method names (as the drawer menu spells them), or 0.
     */
    public static int overviewToInstrumentType(String url) {
        for (int type = 1; type < OVERVIEWS.length; type++) {
            if (OVERVIEWS[type].equals(url)) {
                return type;
            }
        }
        return 0;
    }

    private static int labelResOf(int type) {
        switch (type) {
            case 1:
                return R.string.instrument_type_label_share;
            case 2:
                return R.string.instrument_type_label_index;
            case 3:
                return R.string.instrument_type_label_commodity;
            case 4:
                return R.string.instrument_type_label_exchange_rate;
            case 5:
                return R.string.instrument_type_label_fund;
            case 6:
                return R.string.instrument_type_label_etf;
            case 7:
                return R.string.instrument_type_label_derivative;
            case 8:
                return R.string.instrument_type_label_bond;
            case 9:
                return R.string.instrument_type_label_interest_rate;
            case 10:
                return R.string.instrument_type_label_etc;
            default:
                return 0;
        }
    }
}
