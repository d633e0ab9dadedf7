/*
 * Binds SimpleDialogBuilder's two text views and two buttons from the inflated layout and sends
 * button clicks to onCancelClick and onOkClick. The constructor fills the fields and attaches
 * debounced click listeners. unbind clears the fields, detaches the listeners, and throws if run a
 * second time.
 */
package net.telvino.operator.global_dialogs.global_dialog_builders;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telvino.operator.R;

public class SimpleDialogBuilder_ViewBinding implements Unbinder {
  private SimpleDialogBuilder target;

  /**
   * These references to the cancel (view690) and ok (view691) buttons let unbind remove their
   * listeners.
   */
  private View view690;

  private View view691;

  public SimpleDialogBuilder_ViewBinding(final SimpleDialogBuilder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or has another view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_simple_builder_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_simple_builder_message, "field 'tvMessage'", AppCompatTextView.class);
    // The button is fetched as a plain View because it serves both as the btnCancel field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.btn_dialog_simple_builder_cansel, "field 'btnCancel' and method 'onCancelClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_dialog_simple_builder_cansel, "field 'btnCancel'", AppCompatButton.class);
    view690 = view;
    // Clicks are debounced, so a fast second tap does not run onCancelClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_simple_builder_ok, "field 'btnOk' and method 'onOkClick'");
    target.btnOk = Utils.castView(view, R.id.btn_dialog_simple_builder_ok, "field 'btnOk'", AppCompatButton.class);
    view691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    SimpleDialogBuilder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null here is what makes a repeated unbind throw.
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.btnCancel = null;
    target.btnOk = null;

    // Detaching the listeners keeps the buttons from holding the target alive.
    view690.setOnClickListener(null);
    view690 = null;
    view691.setOnClickListener(null);
    view691 = null;
  }
}
