/*
 * Amortisation helpers. monthlyPayment gives the fixed instalment by the annuity formula, rounded
 * to cents, and schedule walks the balance month by month to split each instalment into interest
 * and principal. Each public method reruns schedule and keeps one side, with maps keyed by period
 * from 1 in ascending order.
 */
package zalnetra.geensl.jobsyeeur.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.TreeMap;

/**
 * Equal monthly instalments at a yearly rate (monthly rate = yearly / 12), in cents. Each month's
 * interest is charged on the balance left; the last month repays whatever principal remains, so
 * the principals add up to the loan and the interests to the total interest.
 */
public class LoanCalculator {

    public static double getMonthlyPayment(double principal, double yearRate, int months) {
        return monthlyPayment(principal, yearRate, months).doubleValue();
    }

    public static double getTotalInterest(double principal, double yearRate, int months) {
        BigDecimal total = BigDecimal.ZERO;
        for (BigDecimal interest : getMonthlyInterest(principal, yearRate, months).values()) {
            total = total.add(interest);
        }
        return total.doubleValue();
    }

    public static Map<Integer, BigDecimal> getMonthlyInterest(double principal, double yearRate, int months) {
        return schedule(principal, yearRate, months, true);
    }

    public static Map<Integer, BigDecimal> getMonthlyPrincipal(double principal, double yearRate, int months) {
        return schedule(principal, yearRate, months, false);
    }

    /**
     * months must be positive; 0 makes the payment non-finite, and the BigDecimal constructor then
     * throws NumberFormatException.
     */
    private static BigDecimal monthlyPayment(double principal, double yearRate, int months) {
        double rate = yearRate / 12;
        double factor = Math.pow(1 + rate, months);
        // For example, 12000 at a yearly rate of 0.12 over 12 months uses r = 0.01 and pays about
        // 1066.19. A zero rate splits the loan evenly: 12000 over 12 months is 1000.
        double payment = rate == 0 ? principal / months : principal * rate * factor / (factor - 1);
        return new BigDecimal(payment).setScale(2, RoundingMode.HALF_UP);
    }

    private static Map<Integer, BigDecimal> schedule(double principal, double yearRate, int months, boolean interest) {
        BigDecimal rate = new BigDecimal(yearRate / 12);
        BigDecimal payment = monthlyPayment(principal, yearRate, months);
        BigDecimal balance = new BigDecimal(principal).setScale(2, RoundingMode.HALF_UP);
        Map<Integer, BigDecimal> result = new TreeMap<>();
        for (int period = 1; period <= months; period++) {
            BigDecimal periodInterest = balance.multiply(rate).setScale(2, RoundingMode.HALF_UP);
            // The last period takes the whole remaining balance, absorbing rounding drift so the
            // balance ends at exactly zero.
            BigDecimal periodPrincipal = period == months ? balance : payment.subtract(periodInterest);
            balance = balance.subtract(periodPrincipal);
            result.put(period, interest ? periodInterest : periodPrincipal);
        }
        return result;
    }
}
