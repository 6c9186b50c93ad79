/*
 * Product-list reply as parsed from the backend: a status code plus loan products, each with a
 * name, logo, amount range, description and the link to open. There are only getters, so the
 * fields are filled from the JSON keys directly and their snake_case names must stay as they are.
 */
package zalnetra.geensl.jobsyeeur.bean;

import java.util.List;

/**
 * The product list reply: {"code":..,"msg":..,"data":[..]}.
 */
public class ProductBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String link;
        private String product_logo;
        /**
         * Both bounds arrive as strings, so convert them before formatting or comparing.
         */
        private String minimum_amount;
        private String maximum_amount;
        private String product_introduction;
        private int apply;
        private String fastest_time;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLink() {
            return link;
        }

        public String getProduct_logo() {
            return product_logo;
        }

        public String getMinimum_amount() {
            return minimum_amount;
        }

        public String getMaximum_amount() {
            return maximum_amount;
        }

        public String getProduct_introduction() {
            return product_introduction;
        }

        public int getApply() {
            return apply;
        }

        public String getFastest_time() {
            return fastest_time;
        }
    }
}
