/*
 * Builds a bottom sheet dialog whose title, option list and type come from the fragment arguments,
 * and reports a tapped option to the target fragment. onCreateDialog inflates and binds the
 * layout, casts the target fragment to the listener and installs the content view. Only then does
 * it fill the list and attach the click handler, so the adapter exists before a listener is set on
 * it. onStart then moves the sheet's behavior into the dragging state, and onDestroyView releases
 * the bindings.
 */
package zalnetra.geensl.jobsyeeur.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.listener.SelectionListener;
import zalnetra.geensl.jobsyeeur.ui.adapter.StringAdapter;

/**
 * Bottom sheet listing string options taken from its arguments. A tap reports the option to the
 * SelectionListener method chosen by the "type" argument, then dismiss() runs.
 */
public class FullSheetDialogFragment extends BottomSheetDialogFragment {
  Unbinder unbinder;

  @BindView(R.id.title) TextView mTitle;
  @BindView(R.id.tvRecycler) RecyclerView tvRecycler;
  private BottomSheetBehavior behavior;
  private StringAdapter adapter;
  private SelectionListener listener;
  /**
   * Read from the "type" argument; a missing value reads as 0 and so matches no listener method.
   */
  private int sheetType;

  private void setupListeners() {
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the sheet's own adapter, which the callback parameter shadows.
        String s = FullSheetDialogFragment.this.adapter.getData().get(position);
        // forwards the picked option to the listener method for this sheet's type
        switch (sheetType) {
          case 1:
            // Positions are reported 1-based, so the first row arrives as 1. Types outside 1–15
            // reach no listener method, but dismiss() still runs.
            listener.onType1Selected(s, position + 1);
            break;
          // For example, tapping the third row of a type-2 sheet calls onType2Selected with that
          // row's text and 3.
          case 2:
            listener.onType2Selected(s, position + 1);
            break;
          case 3:
            listener.onType3Selected(s, position + 1);
            break;
          case 4:
            listener.onType4Selected(s, position + 1);
            break;
          case 5:
            listener.onType5Selected(s, position + 1);
            break;
          case 6:
            listener.onType6Selected(s, position + 1);
            break;
          case 7:
            listener.onType7Selected(s, position + 1);
            break;
          case 8:
            listener.onType8Selected(s, position + 1);
            break;
          case 9:
            listener.onType9Selected(s, position + 1);
            break;
          case 10:
            listener.onType10Selected(s, position + 1);
            break;
          case 11:
            listener.onType11Selected(s, position + 1);
            break;
          case 12:
            listener.onType12Selected(s, position + 1);
            break;
          case 13:
            listener.onType13Selected(s, position + 1);
            break;
          case 14:
            listener.onType14Selected(s, position + 1);
            break;
        case 15:
          listener.onType15Selected(s, position + 1);
          break;
        }
        // Runs after the listener call, so the sheet closes only once the selection has been
        // delivered.
        dismiss();
      }
    });
  }

  /**
   * Fills the title and the list only when arguments exist. The list comes from the "list" string
   * array and is shown one row per string through a vertical LinearLayoutManager.
   */
  private void setupContent() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      String title = bundle.getString("title");
      mTitle.setText(title);

      ArrayList<String> options = bundle.getStringArrayList("list");
      sheetType = bundle.getInt("type");

      tvRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
      adapter = new StringAdapter(options);
      tvRecycler.setAdapter(adapter);
    }
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    //为BottomSheetDialog加载布局
    BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
    View view = View.inflate(getContext(), R.layout.sheetdialog_item, null);
    unbinder = ButterKnife.bind(this, view);
    // getTargetFragment() must return a SelectionListener; otherwise setSelectionListener throws.
    setSelectionListener(getTargetFragment());

    dialog.setContentView(view);
    // Must follow setContentView, because the view gets the sheet container as its parent only
    // once it is installed, and the behavior is looked up from that parent.
    behavior = BottomSheetBehavior.from((View) view.getParent());

    // setupContent creates the adapter that setupListeners attaches to, so this order is required.
    setupContent();
    setupListeners();

    return dialog;
  }

  /**
   * Casts the fragment to SelectionListener and rethrows a failed cast with a message naming the
   * fragment.
   */
  public void setSelectionListener(Fragment fragment) {
    try {
      listener = (SelectionListener) fragment;
    } catch (ClassCastException e) {
      throw new ClassCastException(fragment.toString() + " must implement " +
          "SelectionListener");
    }
  }

  @Override public void onStart() {
    super.onStart();
    // Runs each time the dialog starts and relies on behavior having been set in onCreateDialog.
    behavior.setState(BottomSheetBehavior.STATE_DRAGGING);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }
}
