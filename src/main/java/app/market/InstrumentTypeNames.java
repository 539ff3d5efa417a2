package app.market;

/**
 * Route segment of the REST API for each instrument type.
 */
public final class InstrumentTypeNames {

    private InstrumentTypeNames() {
    }

    /**
     * Types: share 1, index 2, commodity 3, exchange rate 4, fund 5, ETF 6, derivative 7, bond 8,
     * interest rate 9, ETC 10. Any other type gives null.
     */
    public static String instrumentTypeName(int type) {
        switch (type) {
            case 1:
                return "shares";
            case 2:
                return "indices";
            case 3:
                return "commodities";
            case 4:
                return "exchangerates";
            case 5:
                return "funds";
            case 6:
                return "etfs";
            case 7:
                return "derivatives";
            case 8:
                return "bonds";
            case 9:
                return "interestrates";
            case 10:
                return "etcs";
            default:
                return null;
        }
    }
}
