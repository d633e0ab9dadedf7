/*
 * Connects the dialog's annotated fields and click handlers to the inflated layout. The
 * constructor finds each id in source, casts the view to the field's type and stores it in target,
 * and it wires the two buttons to onCancelClick and onOkClick. unbind undoes this a single time by
 * nulling the fields and removing the click listeners.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.dialogs;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuhart.stepview.StepView;

import net.telvino.operator.R;

public class CopyAndCreateNewGameScript_ViewBinding implements Unbinder {
  private CopyAndCreateNewGameScript target;

  /**
   * Holds the cancel button so unbind can clear its listener.
   */
  private View view2131361968;

  /**
   * Holds the OK button so unbind can clear its listener.
   */
  private View view2131361969;

  public CopyAndCreateNewGameScript_ViewBinding(CopyAndCreateNewGameScript target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of the wrong type; the quoted text names the
    // field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_copy_and_create_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvCopyFrom = Utils.findRequiredViewAsType(source, R.id.tv_copy_from, "field 'tvCopyFrom'", AppCompatTextView.class);
    target.tvCurrentPreset = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvCurrentPreset'", AppCompatTextView.class);
    target.etNameGameScript = Utils.findRequiredViewAsType(source, R.id.et_dialog_copy_and_create_name, "field 'etNameGameScript'", AppCompatEditText.class);
    target.rvGameScripts = Utils.findRequiredViewAsType(source, R.id.rv_dialog_copy_and_create_game_scripts, "field 'rvGameScripts'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_copy_and_create_cancel, "field 'btnCancel' and method 'onCancelClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_dialog_copy_and_create_cancel, "field 'btnCancel'", AppCompatButton.class);
    view2131361968 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_dialog_copy_and_create_ok, "field 'btnOk' and method 'onOkClick'");
    target.btnOk = Utils.castView(view, R.id.btn_dialog_dialog_copy_and_create_ok, "field 'btnOk'", AppCompatButton.class);
    view2131361969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'progress'", StepView.class);
  }

  @Override
  public void unbind() {
    CopyAndCreateNewGameScript target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCopyFrom = null;
    target.tvCurrentPreset = null;
    target.etNameGameScript = null;
    target.rvGameScripts = null;
    target.btnCancel = null;
    target.btnOk = null;
    target.progress = null;

    view2131361968.setOnClickListener(null);
    view2131361968 = null;
    view2131361969.setOnClickListener(null);
    view2131361969 = null;
  }
}
