/*
 * Rounds nullable doubles half-up to a fixed number of decimal places, and returns null for null.
 */
package com.elredor.gtp.auditapp.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {

    private NumberUtils() {
        throw new UnsupportedOperationException();
    }

    /**
     * BigDecimal.valueOf uses the double's shortest decimal text, so 2.675 at two places gives
     * '2.68'. toPlainString avoids exponents, so 1.0E-7 gives '0.00'.
     */
    public static String getScaledDecimalAsString(Double value, int numberOfFractions) {
        return value == null ? null :
                BigDecimal.valueOf(value)
                        .setScale(numberOfFractions, RoundingMode.HALF_UP)
                        .toPlainString();
    }

    public static Double getScaledDecimal(Double value, int numberOfFractions) {
        return value == null ? null :
                BigDecimal.valueOf(value)
                        .setScale(numberOfFractions, RoundingMode.HALF_UP)
                        .doubleValue();
    }
}
