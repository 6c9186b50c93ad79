/*
 * Checks LoanCalculator's equal-payment figures for a loan of 1000 at a yearly rate of 0.15 over 3
 * and 12 months. Rounding shows in the results: 3 × 341.70 − 1000 = 25.10, which matches, but 12 ×
 * 90.26 − 1000 = 83.12 while the expected total interest is 83.10, so the last month is not a
 * plain payment.
 */
package zalnetra.geensl.jobsyeeur.utils;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.Test;

public class LoanCalculatorTest {

    @Test
    public void knownValuesFor1000At15PercentAYear() {
        // A delta of 0 demands that the returned double is already rounded to exactly this value.
        assertEquals(341.70, LoanCalculator.getMonthlyPayment(1000, 0.15, 3), 0);
        assertEquals(25.10, LoanCalculator.getTotalInterest(1000, 0.15, 3), 1e-9);
        assertEquals(90.26, LoanCalculator.getMonthlyPayment(1000, 0.15, 12), 0);
        assertEquals(83.10, LoanCalculator.getTotalInterest(1000, 0.15, 12), 1e-9);
    }

    @Test
    public void scheduleSplitsEveryPaymentAndAddsUp() {
        for (int months : new int[] {3, 12}) {
            Map<Integer, BigDecimal> interest = LoanCalculator.getMonthlyInterest(1000, 0.15, months);
            Map<Integer, BigDecimal> principal = LoanCalculator.getMonthlyPrincipal(1000, 0.15, months);
            assertEquals(months, interest.size());
            assertEquals(months, principal.size());
            BigDecimal payment = BigDecimal.valueOf(LoanCalculator.getMonthlyPayment(1000, 0.15, months));
            BigDecimal interestSum = BigDecimal.ZERO;
            BigDecimal principalSum = BigDecimal.ZERO;
            for (int m = 1; m <= months; m++) {
                // The last month is left out because it absorbs the rounding, as the 83.10 case
                // shows.
                if (m < months) {
                    // compareTo ignores scale, so 341.7 and 341.70 count as equal here, where
                    // equals would not.
                    assertEquals(0, payment.compareTo(interest.get(m).add(principal.get(m))));
                }
                interestSum = interestSum.add(interest.get(m));
                principalSum = principalSum.add(principal.get(m));
            }
            // The principal paid across all months must come to the full 1000 exactly, with no
            // rounding left over.
            assertEquals(0, new BigDecimal("1000").compareTo(principalSum));
            assertEquals(interestSum.doubleValue(), LoanCalculator.getTotalInterest(1000, 0.15, months), 1e-9);
        }
    }
}
