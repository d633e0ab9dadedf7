/*
 * Wires the views of SimpleCheckDialogBuilder's layout into its fields and sends checkbox and
 * button events to its handlers. The constructor looks up each required view in the source view
 * and casts it to the field's type. It then attaches listeners that call onDoNotShowAgain,
 * onCancelClick or onOkClick on the target. unbind undoes all of this and can run only once per
 * binding, because a second call finds target already null and throws.
 */
package net.telvino.operator.global_dialogs.global_dialog_builders;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telvino.operator.R;

public class SimpleCheckDialogBuilder_ViewBinding implements Unbinder {
  private SimpleCheckDialogBuilder target;

  /**
   * These view references let unbind detach the listeners later: view763 holds the checkbox,
   * view764 the cancel button and view765 the ok button.
   */
  private View view763;

  private View view764;

  private View view765;

  public SimpleCheckDialogBuilder_ViewBinding(final SimpleCheckDialogBuilder target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, so the layout
    // must contain every id bound here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_simple_check_builder_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_simple_check_builder_message, "field 'tvMessage'", AppCompatTextView.class);
    // The checkbox is fetched as a plain View first so the same object can be cast into cbSettings
    // and also given a checked-change listener.
    view = Utils.findRequiredView(source, R.id.cb_dialog_simple_check_builder, "field 'cbSettings' and method 'onDoNotShowAgain'");
    target.cbSettings = Utils.castView(view, R.id.cb_dialog_simple_check_builder, "field 'cbSettings'", AppCompatCheckBox.class);
    view763 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every change of checked state is forwarded with the new state in isChecked, including
        // changes made from code.
        target.onDoNotShowAgain(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_simple_check_builder_cansel, "field 'btnCancel' and method 'onCancelClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_dialog_simple_check_builder_cansel, "field 'btnCancel'", AppCompatButton.class);
    view764 = view;
    // A DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap does not run onCancelClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_simple_check_builder_ok, "field 'btnOk' and method 'onOkClick'");
    target.btnOk = Utils.castView(view, R.id.btn_dialog_simple_check_builder_ok, "field 'btnOk'", AppCompatButton.class);
    view765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    SimpleCheckDialogBuilder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the cleanup makes any later unbind call fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.cbSettings = null;
    target.btnCancel = null;
    target.btnOk = null;

    ((CompoundButton) view763).setOnCheckedChangeListener(null);
    view763 = null;
    view764.setOnClickListener(null);
    view764 = null;
    view765.setOnClickListener(null);
    view765 = null;
  }
}
