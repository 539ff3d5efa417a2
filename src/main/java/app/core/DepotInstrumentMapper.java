/*
 * Converts depot data into the app's types. It maps depot type codes to instrument and portfolio
 * type codes, maps currency strings to conversion targets, and picks a user by depot type.
 * toInstrument combines mapInstrumentType and mapConversionCurrency into a minimal Instrument. The
 * currency strings are read through ApplicationBase's app context during class initialisation, so
 * that context must be available before the class is first used.
 */
package app.core;

import android.text.TextUtils;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Depot;
import de.oblefen.net.common.data.model.DepotInstrument;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.User;

import java.util.List;

/**
 * This class is responsible for currency and type conversions of depot instruments
 */
public class DepotInstrumentMapper {

    /**
     * These resource lookups run once, when the class is initialised.
     */
    private static final String eurSourceCurrency = ApplicationBase.getAppContext().getResources().getString(R.string.depot_instrument_currency_conversion_source_eur);
    private static final String dollarSourceCurrency = ApplicationBase.getAppContext().getResources().getString(R.string.depot_instrument_currency_conversion_source_dollar);

    private static final String usdTargetCurrency = ApplicationBase.getAppContext().getResources().getString(R.string.depot_instrument_currency_conversion_target_usd);
    private static final String eurTargetCurrency = ApplicationBase.getAppContext().getResources().getString(R.string.depot_instrument_currency_conversion_target_eur);

    /**
     * Only isKnownType reads this array, and the order of its codes does not matter.
     */
    private static final int[] knownDepotTypes = {1, 8, 6, 5, 7, 11};

    /**
     * Only the two configured source strings are mapped. Null, empty or any other value returns
     * null, and toInstrument then stores that null as the currency.
     */
    private static String mapConversionCurrency(String sourceCurrency) {
        if (!TextUtils.isEmpty(sourceCurrency)) {
            if (sourceCurrency.equals(dollarSourceCurrency)) {
                return usdTargetCurrency;
            }

            if (sourceCurrency.equals(eurSourceCurrency)) {
                return eurTargetCurrency;
            }
        }
        return null;
    }

    /**
     * The type is mapped before the lookup. For example, type 2 maps to 5, so the result is true
     * only if the list contains 5. Unlisted types map to 0 and so match any list that contains 0.
     * The list must be non-null.
     */
    public static boolean containsMappedType(int type, List<Integer> list) {
        int mappedInstrumentType = mapInstrumentType(type);
        return list.contains(mappedInstrumentType);
    }

    public static Instrument toInstrument(DepotInstrument depotInstrument) {
        // A null input returns null. Otherwise only id, the mapped type, the converted currency,
        // name and isin are set.
        return depotInstrument != null ? Instrument.builder().baseData(BaseData.builder().id(depotInstrument.id()).instrumentType(mapInstrumentType(depotInstrument.type())).currency(mapConversionCurrency(depotInstrument.currency())).name(depotInstrument.name()).isin(depotInstrument.isin()).build()).build() : null;
    }

    public static User selectUser(Depot depot, User sharedUser, User uniqueUser) {
        // Depot types 3 and 4 select uniqueUser and any other type selects sharedUser. A null
        // depot returns null, whatever users are passed.
        return depot != null ? (depot.type() == 4 || depot.type() == 3) ? uniqueUser : sharedUser : null;
    }

    /**
     * Codes without a case, such as 2, map to 0.
     */
    public static int mapPortfolioType(int type) {
        switch (type) {
            case 1: {
                return 1;
            }
            case 5: {
                return 2;
            }
            case 6: {
                return 6;
            }
            case 7: {
                return 3;
            }
            case 8: {
                return 7;
            }
            default: {
                return 0;
            }
        }
    }

    /**
     * For example, 7 maps to 8 and 4 falls through to 0.
     */
    public static int mapInstrumentType(int type) {
        switch (type) {
            case 1: {
                return 1;
            }
            case 2: {
                return 5;
            }
            case 3: {
                return 7;
            }
            case 6: {
                return 6;
            }
            case 7: {
                return 8;
            }
            default: {
                return 0;
            }
        }
    }

    /**
     * A linear scan over the six codes: 11 returns true, while 2 returns false.
     */
    public static boolean isKnownType(int type) {
        for (int knownType : knownDepotTypes) {
            if (knownType == type) {
                return true;
            }
        }

        return false;
    }
}
