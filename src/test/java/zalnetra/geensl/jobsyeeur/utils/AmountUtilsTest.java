/*
 * Checks AmountUtils.format: numbers below 10000 stay plain, larger ones read in 万 with a decimal
 * only when needed (15000 gives 1.5万), and passing true appends 元.
 */
package zalnetra.geensl.jobsyeeur.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AmountUtilsTest {

    @Test
    public void amountsFromTenThousandReadInWan() {
        assertEquals("9999", AmountUtils.format(9999, false));
        assertEquals("2万", AmountUtils.format(20000, false));
        assertEquals("1.5万", AmountUtils.format(15000, false));
        assertEquals("1.5万元", AmountUtils.format(15000, true));
    }
}
