/*
 * Immutable value for one row of a repayment schedule, fixed at construction since there are no
 * setters. The amounts stay as display strings, while the due date is kept as separate year, month
 * and day numbers.
 */
package zalnetra.geensl.jobsyeeur.bean;

/**
 * One period of the refund plan: its label, amount, interest, principal and due date.
 */
public class CompletedBean {

    private String time;
    private String money;
    private String interest;
    private String principal;
    /**
     * Date parts are stored exactly as given; nothing checks that they form a valid calendar date.
     */
    private int year;
    private int month;
    private int day;

    public CompletedBean(String time, String money, String interest, String principal, int year, int month, int day) {
        this.time = time;
        this.money = money;
        this.interest = interest;
        this.principal = principal;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public String getMoney() {
        return money;
    }

    public String getInterest() {
        return interest;
    }

    public String getPrincipal() {
        return principal;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
