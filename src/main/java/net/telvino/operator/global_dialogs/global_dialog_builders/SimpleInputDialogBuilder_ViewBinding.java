/*
 * Binds SimpleInputDialogBuilder's title, text field and two buttons by id, and routes the
 * buttons' clicks to its onCancelClick and onOkClick through ButterKnife's debouncing listener.
 * unbind undoes this once: it clears the target's view fields and detaches both listeners, and a
 * second call throws.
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

/**
 * Binds SimpleInputDialogBuilder's views and listeners by id (ButterKnife); a missing id throws at construction.
 */
public class SimpleInputDialogBuilder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private SimpleInputDialogBuilder target;

  /**
   * Kept so unbind can detach the cancel button's listener; view2102 does the same for the OK
   * button.
   */
  private View view2101;

  private View view2102;

  public SimpleInputDialogBuilder_ViewBinding(final SimpleInputDialogBuilder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source,
    // naming the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_simple_input_builder_title, "field 'tvTitle'", AppCompatTextView.class);
    target.etHint = Utils.findRequiredViewAsType(source, R.id.et_dialog_simple_input_builder, "field 'etHint'", AppCompatEditText.class);
    // The button is looked up once and used both for the field and for the listener; castView
    // fails if the view is not an AppCompatButton.
    view = Utils.findRequiredView(source, R.id.btn_dialog_simple_input_builder_cancel, "field 'btnCancel' and method 'onCancelClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_dialog_simple_input_builder_cancel, "field 'btnCancel'", AppCompatButton.class);
    view2101 = view;
    // The debouncing listener drops a second click that arrives before the main thread has
    // finished with the first, so a double tap calls onCancelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_simple_input_builder_ok, "field 'btnOk' and method 'onOkClick'");
    target.btnOk = Utils.castView(view, R.id.btn_dialog_simple_input_builder_ok, "field 'btnOk'", AppCompatButton.class);
    view2102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    SimpleInputDialogBuilder target = this.target;
    // A second unbind fails at once instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etHint = null;
    target.btnCancel = null;
    target.btnOk = null;

    // Detaching the listeners drops their references to target, so the buttons no longer keep the
    // dialog reachable.
    view2101.setOnClickListener(null);
    view2101 = null;
    view2102.setOnClickListener(null);
    view2102 = null;
  }
}
