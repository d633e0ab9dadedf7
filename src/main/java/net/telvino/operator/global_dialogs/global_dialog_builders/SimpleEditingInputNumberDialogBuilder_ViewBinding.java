/*
 * Binds SimpleEditingInputNumberDialogBuilder's title, input field and two buttons from the
 * inflated layout, and sends button clicks to onCancelClick and onOkClick. The constructor fills
 * the fields and attaches debounced click listeners. unbind clears them and can run only once.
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

public class SimpleEditingInputNumberDialogBuilder_ViewBinding implements Unbinder {
  private SimpleEditingInputNumberDialogBuilder target;

  /**
   * These references to the cancel (view695) and ok (view696) buttons let unbind remove their
   * listeners.
   */
  private View view695;

  private View view696;

  public SimpleEditingInputNumberDialogBuilder_ViewBinding(
      final SimpleEditingInputNumberDialogBuilder target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_simple_input_builder_title, "field 'tvTitle'", AppCompatTextView.class);
    // The required lookup throws if the number layout lacks this id or holds a different view type
    // there.
    target.etHint = Utils.findRequiredViewAsType(source, R.id.et_dialog_simple_input_builder, "field 'etHint'", AppCompatEditText.class);
    // The button is fetched as a plain View because it serves both as the btnCancel field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.btn_dialog_simple_input_builder_cancel, "field 'btnCancel' and method 'onCancelClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_dialog_simple_input_builder_cancel, "field 'btnCancel'", AppCompatButton.class);
    view695 = view;
    // Debouncing keeps a quick double tap from running onCancelClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_simple_input_builder_ok, "field 'btnOk' and method 'onOkClick'");
    target.btnOk = Utils.castView(view, R.id.btn_dialog_simple_input_builder_ok, "field 'btnOk'", AppCompatButton.class);
    view696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    SimpleEditingInputNumberDialogBuilder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null marks the binding as cleared, so a repeated unbind throws above.
    this.target = null;

    target.tvTitle = null;
    target.etHint = null;
    target.btnCancel = null;
    target.btnOk = null;

    // Detaching the listeners keeps the buttons from holding the target after unbind.
    view695.setOnClickListener(null);
    view695 = null;
    view696.setOnClickListener(null);
    view696 = null;
  }
}
