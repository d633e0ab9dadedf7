/*
 * Holds the slider and the title text view of slider_layout, plus one bindable String, the title.
 * setTitle is abstract: SliderLayoutBindingImpl stores the string in mTitle, flags it dirty and
 * schedules a rebind. getTitle returns mTitle directly. Static inflate and bind overloads create
 * or wrap the R.layout.slider_layout tree, defaulting the component to
 * DataBindingUtil.getDefaultComponent().
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import net.telvino.operator.R;

/**
 * Binding for the slider_layout layout: one field per view with an id.
 */
public abstract class SliderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Slider slider;

  @NonNull
  public final MaterialTextView tvSliderTitle;

  @Bindable
  protected String mTitle;

  protected SliderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Slider slider,
      MaterialTextView tvSliderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slider = slider;
    this.tvSliderTitle = tvSliderTitle;
  }

  /**
   * Implementations must store the value in mTitle, since getTitle reads only that field.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.slider_layout through ViewDataBinding and returns the binding for its
    // root.
    return ViewDataBinding.<SliderLayoutBinding>inflateInternal(inflater, R.layout.slider_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a root with no parent; the caller attaches it.
    return ViewDataBinding.<SliderLayoutBinding>inflateInternal(inflater, R.layout.slider_layout, null, false, component);
  }

  public static SliderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SliderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a slider_layout layout.
    return (SliderLayoutBinding)bind(component, view, R.layout.slider_layout);
  }
}
