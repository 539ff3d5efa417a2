/*
 * One step in AdIdInjector's chain, mapping a string using the id pair and consent string.
 */
package advertising;

import android.util.Pair;

public interface AdIdProcessor {
    String process(String input, Pair<String, Boolean> advertisingIdInfo, String consentString);
}
