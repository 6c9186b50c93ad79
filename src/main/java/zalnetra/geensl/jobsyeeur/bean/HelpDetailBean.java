/*
 * Answer entry shown beneath an expanded HelpBean; its item type keeps it distinct from the
 * question rows, which use 0.
 */
package zalnetra.geensl.jobsyeeur.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An answer row of the help list (type 1).
 */
public class HelpDetailBean implements MultiItemEntity {

    private String answer;

    public HelpDetailBean(String answer) {
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
