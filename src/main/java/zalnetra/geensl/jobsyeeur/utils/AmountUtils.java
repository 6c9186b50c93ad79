/*
 * Turns integer amounts into display text.
 */
package zalnetra.geensl.jobsyeeur.utils;

import java.math.BigDecimal;

public class AmountUtils {

    /**
     * Amounts of 10,000 and more read in 万 (20000 gives 2万, 15000 gives 1.5万); withUnit adds 元.
     */
    public static String format(int amount, boolean withUnit) {
        // Dividing by 10000 always terminates, so exact division cannot throw. Stripping zeros
        // turns 100000 into 1E+1, which toPlainString renders as 10. 12345 keeps every digit as
        // 1.2345.
        String text = amount >= 10000
                ? new BigDecimal(amount).divide(new BigDecimal(10000)).stripTrailingZeros().toPlainString() + "万"
                : String.valueOf(amount);
        return withUnit ? text + "元" : text;
    }
}
