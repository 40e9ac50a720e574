package nl.zaltavia.strooputil.text;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public class StringHelper {

    /**
     * At most two decimals, no trailing zeros and '.' as the decimal point whatever the locale.
     * For example, 1.005 gives "1.01" and 2.50 gives "2.5".
     */
    public static String formatDouble(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * First letter upper case, the rest lower case: "ALOLA" gives "Alola".
     */
    public static String capitalizeString(String text) {
        if (text.isEmpty()) return text;
        return text.substring(0, 1).toUpperCase(Locale.ROOT) + text.substring(1).toLowerCase(Locale.ROOT);
    }
}
