/*
 * Binds SimpleEditingInputDialogBuilder's title, text field and two buttons from the inflated
 * layout, and sends button clicks to onCancelClick and onOkClick. The constructor fills the fields
 * and attaches debounced click listeners. unbind clears them and throws if the binding was already
 * cleared.
 */
package net.telvino.operator.global_dialogs.global_dialog_builders;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telvino.operator.R;

public class SimpleEditingInputDialogBuilder_ViewBinding implements Unbinder {
  private SimpleEditingInputDialogBuilder target;

  /**
   * These references to the cancel (view696) and ok (view697) buttons let unbind detach their
   * listeners.
   */
  private View view696;

  private View view697;

  public SimpleEditingInputDialogBuilder_ViewBinding(
      final SimpleEditingInputDialogBuilder target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_simple_input_builder_title, "field 'tvTitle'", AppCompatTextView.class);
    // A missing id or the wrong view type makes this lookup throw, so the layout must contain
    // every id bound here.
    target.etHint = Utils.findRequiredViewAsType(source, R.id.et_dialog_simple_input_builder, "field 'etHint'", AppCompatEditText.class);
    // The button is first taken as a plain View so it can be both cast into btnCancel and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_dialog_simple_input_builder_cancel, "field 'btnCancel' and method 'onCancelClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_dialog_simple_input_builder_cancel, "field 'btnCancel'", AppCompatButton.class);
    view696 = view;
    // Debouncing drops a tap that comes right after another, so onCancelClick does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_simple_input_builder_ok, "field 'btnOk' and method 'onOkClick'");
    target.btnOk = Utils.castView(view, R.id.btn_dialog_simple_input_builder_ok, "field 'btnOk'", AppCompatButton.class);
    view697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    SimpleEditingInputDialogBuilder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After target is set to null, any later unbind call throws at the check above.
    this.target = null;

    target.tvTitle = null;
    target.etHint = null;
    target.btnCancel = null;
    target.btnOk = null;

    // Removing the listeners stops the buttons from referring to the target after unbind.
    view696.setOnClickListener(null);
    view696 = null;
    view697.setOnClickListener(null);
    view697 = null;
  }
}
