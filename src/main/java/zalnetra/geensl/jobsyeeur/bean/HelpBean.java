/*
 * Question entry for an expandable help list. The adapter reads getItemType to pick the row
 * layout, and uses isExpanded, setExpanded and getSubItems to insert or remove the single answer
 * row below it.
 */
package zalnetra.geensl.jobsyeeur.bean;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Collections;
import java.util.List;

/**
 * A question row of the help list (type 0); expanding it shows its answer below it.
 */
public class HelpBean implements MultiItemEntity, IExpandable<HelpDetailBean> {

    private String problem;
    private HelpDetailBean detail;
    private boolean expanded;

    public HelpBean(String problem) {
        this.problem = problem;
    }

    public String getProblem() {
        return problem;
    }

    public void setDetail(HelpDetailBean detail) {
        this.detail = detail;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public List<HelpDetailBean> getSubItems() {
        // Always a one-element list; if setDetail was never called, that element is null.
        return Collections.singletonList(detail);
    }

    @Override
    public int getItemType() {
        // Must differ from HelpDetailBean's type 1 so questions and answers get different layouts.
        return 0;
    }
}
