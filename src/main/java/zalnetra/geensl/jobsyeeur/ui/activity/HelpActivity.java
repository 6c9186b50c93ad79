/*
 * Help screen: it loads two parallel string arrays from resources and pairs each title with the
 * detail at the same index. Each pair becomes a HelpBean holding a HelpDetailBean, and the list
 * goes to a HelpAdapter on a vertical RecyclerView. The back icon only closes the screen.
 */
package zalnetra.geensl.jobsyeeur.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.bean.HelpBean;
import zalnetra.geensl.jobsyeeur.bean.HelpDetailBean;
import zalnetra.geensl.jobsyeeur.ui.adapter.HelpAdapter;

public class HelpActivity extends AppCompatActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    private HelpAdapter helpAdapter;
    /**
     * Holds the HelpBean entries; its element type means each entry is a MultiItemEntity.
     */
    private ArrayList<com.chad.library.adapter.base.entity.MultiItemEntity> helpItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        initHelpList();
    }

    private void initHelpList() {
        tvName.setText("帮助中心");
        // The adapter starts with no data; setNewData fills it after the list is built.
        helpAdapter = new HelpAdapter(null);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(helpAdapter);
        String[] titles = getResources().getStringArray(R.array.order_screen1);
        String[] details = getResources().getStringArray(R.array.order_screen2);
        List<String> titleList = Arrays.asList(titles);
        List<String> detailList = Arrays.asList(details);
        helpItems = new ArrayList<>();
        // The loop bound is the titles array, so the details array must be at least as long or get
        // throws IndexOutOfBoundsException. Extra details are ignored. Example: 5 titles and 5
        // details give 5 items.
        for (int i = 0; i < titleList.size(); i++) {
            HelpBean item = new HelpBean(titleList.get(i));
            item.setDetail(new HelpDetailBean(detailList.get(i)));
            helpItems.add(item);
        }
        helpAdapter.setNewData(helpItems);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
