/*
 * Gives typed access to the slider, header text and value text of slider_with_value, plus four
 * bindable values: the header string and the Float values value, valueFrom and valueTo. Each value
 * has an abstract setter for a subclass to implement and a getter that returns the protected field
 * as is. Static inflate overloads build the tree from R.layout.slider_with_value, and bind
 * overloads wrap an existing one. Both default the component to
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
 * Binding for the slider_with_value layout: one field per view with an id.
 */
public abstract class SliderWithValueBinding extends ViewDataBinding {
  @NonNull
  public final Slider slider;

  @NonNull
  public final MaterialTextView tvSliderHeader;

  @NonNull
  public final MaterialTextView tvSliderValue;

  @Bindable
  protected String mSliderHeader;

  /**
   * Boxed Float so the value can be null; assigning a null getter result to a float variable
   * throws NullPointerException.
   */
  @Bindable
  protected Float mValue;

  @Bindable
  protected Float mValueFrom;

  @Bindable
  protected Float mValueTo;

  /**
   * Takes only the views; the four bindable fields start null and are filled by the subclass
   * setters.
   */
  protected SliderWithValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Slider slider,
      MaterialTextView tvSliderHeader,
      MaterialTextView tvSliderValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slider = slider;
    this.tvSliderHeader = tvSliderHeader;
    this.tvSliderValue = tvSliderValue;
  }

  public abstract void setSliderHeader(@Nullable String sliderHeader);

  @Nullable
  public String getSliderHeader() {
    return mSliderHeader;
  }

  /**
   * A subclass implements this and keeps the value in mValue, which getValue returns.
   */
  public abstract void setValue(@Nullable Float value);

  @Nullable
  public Float getValue() {
    return mValue;
  }

  public abstract void setValueFrom(@Nullable Float valueFrom);

  /**
   * Returns mValueFrom as stored, or null if no value has been set.
   */
  @Nullable
  public Float getValueFrom() {
    return mValueFrom;
  }

  public abstract void setValueTo(@Nullable Float valueTo);

  @Nullable
  public Float getValueTo() {
    return mValueTo;
  }

  @NonNull
  public static SliderWithValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SliderWithValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.slider_with_value and returns the binding for its root.
    return ViewDataBinding.<SliderWithValueBinding>inflateInternal(inflater, R.layout.slider_with_value, root, attachToRoot, component);
  }

  @NonNull
  public static SliderWithValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SliderWithValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SliderWithValueBinding>inflateInternal(inflater, R.layout.slider_with_value, null, false, component);
  }

  /**
   * Wraps a view already inflated from slider_with_value without inflating again.
   */
  public static SliderWithValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SliderWithValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a slider_with_value layout.
    return (SliderWithValueBinding)bind(component, view, R.layout.slider_with_value);
  }
}
