/*
 * Runs three Robolectric checks on UI pieces hosted by a freshly set-up LoaddingActivity. The
 * first shows a full-screen option sheet in the host's fragment manager, taps one of its rows, and
 * expects the pick to reach the sheet's target fragment and the sheet to close. The second checks
 * that a complaint form binds its fields to the views in its layout. The third checks that three
 * list adapters each render their items. host() builds a new activity for every use, idle() drains
 * the main looper before anything is asserted, and Picks stands in as the sheet's target.
 */
package zalnetra.geensl.jobsyeeur.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.listener.SelectionListener;
import zalnetra.geensl.jobsyeeur.ui.activity.LoaddingActivity;
import zalnetra.geensl.jobsyeeur.ui.adapter.MoneyAdapter;
import zalnetra.geensl.jobsyeeur.ui.adapter.TimeAdapter;
import zalnetra.geensl.jobsyeeur.ui.adapter.TypesAdapter;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    @Test
    public void sheetReportsPickToTargetByTypeAndDismisses() {
        FragmentManager fm = host().getSupportFragmentManager();
        Picks picks = new Picks();
        // commitNow adds picks synchronously, so it already sits in fm when it becomes the sheet's
        // target and the sheet is shown in the same manager.
        fm.beginTransaction().add(picks, "picks").commitNow();
        FullSheetDialogFragment sheet = new FullSheetDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", "借款用途");
        args.putStringArrayList("list", new ArrayList<>(Arrays.asList("日常消费", "购车", "购房")));
        // The test expects type 2 to make the sheet call onType2Selected, so this value chooses
        // which of the listener's fifteen callbacks fires.
        args.putInt("type", 2);
        sheet.setArguments(args);
        sheet.setTargetFragment(picks, 0);
        sheet.show(fm, "sheet");
        // Lets the posted show finish so the sheet's RecyclerView has laid out its rows; otherwise
        // the view holder looked up below would be null.
        idle();
        // Held in a local so the dialog's own state can still be checked after the sheet is
        // dismissed.
        Dialog dialog = sheet.getDialog();
        // Adapter position 1 is the second item, 购车.
        sheet.tvRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        // The p of 2 comes from a tap at adapter position 1, so the sheet does not pass the raw
        // row index.
        assertEquals("2购车2", picks.last); // onType2Selected("购车", 2)
        assertFalse(dialog.isShowing());
        // Both are required: the dialog must be hidden and the fragment must also be removed from
        // fm.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void complaintFormInflatesAndBinds() {
        ComplaintFragment form = new ComplaintFragment();
        // commitNow runs the fragment's view creation at once, so getView() below is not null.
        host().getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
        View v = form.getView();
        // assertSame requires each field to hold the very view inflated from the layout, not just
        // a view of the same kind.
        assertSame(v.findViewById(R.id.feedback_name), form.feedbackName);
        assertSame(v.findViewById(R.id.feedback_phone), form.feedbackPhone);
        assertSame(v.findViewById(R.id.feedback_money), form.feedbackMoney);
        assertSame(v.findViewById(R.id.feedback_text), form.feedbackText);
    }

    @Test
    public void optionListsShowEachItem() {
        LoaddingActivity c = host();
        List<String> items = Arrays.asList("3个月", "6个月");
        // All three adapters get the same two items and must render them the same way.
        for (BaseAdapter adapter : new BaseAdapter[] {new MoneyAdapter(c, items), new TimeAdapter(c, items), new TypesAdapter(c, items)}) {
            ListView list = new ListView(c);
            list.setAdapter(adapter);
            assertEquals(2, list.getCount());
            // A null convertView makes the adapter build a fresh row, and the cast requires that
            // row's root to be a TextView showing the item text.
            assertEquals("6个月", ((TextView) adapter.getView(1, null, list)).getText().toString());
        }
    }

    private static LoaddingActivity host() {
        // Each call builds and resumes a new activity, so no test shares fragments or dialogs with
        // another.
        return Robolectric.buildActivity(LoaddingActivity.class).setup().get();
    }

    private static void idle() {
        // Runs everything already queued on the main looper, such as a dialog show or dismiss
        // posted by the fragment manager.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The sheet's target; last = type + item + position. */
    public static class Picks extends Fragment implements SelectionListener {
        /**
         * Null until a callback fires; each callback overwrites it, so only the latest pick is
         * kept.
         */
        String last;

        public void onType1Selected(String i, int p) { last = "1" + i + p; }
        public void onType2Selected(String i, int p) { last = "2" + i + p; }
        public void onType3Selected(String i, int p) { last = "3" + i + p; }
        public void onType4Selected(String i, int p) { last = "4" + i + p; }
        public void onType5Selected(String i, int p) { last = "5" + i + p; }
        public void onType6Selected(String i, int p) { last = "6" + i + p; }
        public void onType7Selected(String i, int p) { last = "7" + i + p; }
        public void onType8Selected(String i, int p) { last = "8" + i + p; }
        public void onType9Selected(String i, int p) { last = "9" + i + p; }
        public void onType10Selected(String i, int p) { last = "10" + i + p; }
        public void onType11Selected(String i, int p) { last = "11" + i + p; }
        public void onType12Selected(String i, int p) { last = "12" + i + p; }
        public void onType13Selected(String i, int p) { last = "13" + i + p; }
        public void onType14Selected(String i, int p) { last = "14" + i + p; }
        public void onType15Selected(String i, int p) { last = "15" + i + p; }
    }
}
