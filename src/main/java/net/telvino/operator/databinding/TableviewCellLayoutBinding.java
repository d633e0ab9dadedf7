/*
 * Gives typed access to the two views of the tableview_cell_layout resource, a LinearLayout
 * container and a TextView, and creates bindings either by inflating that layout or by wrapping a
 * view that is already inflated. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads, and those do the work through ViewDataBinding. A
 * subclass hands the resolved views to the protected constructor, which stores them in final
 * fields.
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.telvino.operator.R;

public abstract class TableviewCellLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cellContainer;

  @NonNull
  public final TextView cellData;

  /**
   * The local field count goes straight to ViewDataBinding and sets how many observable fields the
   * binding tracks.
   */
  protected TableviewCellLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cellContainer, TextView cellData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellContainer = cellContainer;
    this.cellData = cellData;
  }

  @NonNull
  public static TableviewCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TableviewCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<TableviewCellLayoutBinding>inflateInternal(inflater, R.layout.tableview_cell_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TableviewCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TableviewCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<TableviewCellLayoutBinding>inflateInternal(inflater, R.layout.tableview_cell_layout, null, false, component);
  }

  public static TableviewCellLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableviewCellLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from tableview_cell_layout, because the layout id given here
    // has to match that view.
    return (TableviewCellLayoutBinding)bind(component, view, R.layout.tableview_cell_layout);
  }
}
