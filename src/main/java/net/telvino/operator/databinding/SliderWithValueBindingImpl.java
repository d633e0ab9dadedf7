/*
 * Binds four variables of the slider_with_value layout to its views: a header text and a slider's
 * value, lower bound and upper bound, with the value also shown rounded in a text view. Each
 * setter stores its variable, sets one bit in mDirtyFlags under the instance lock and requests a
 * rebind. executeBindings later reads and clears the flags in one locked step and pushes only the
 * changed values to the views. Bit 0x10 stands for a full rebind and is tested together with every
 * variable's bit, so invalidateAll refreshes all views.
 */
package net.telvino.operator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.telvino.operator.R;

/**
 * Concrete binding for slider_with_value.
 */
public class SliderWithValueBindingImpl extends SliderWithValueBinding {

    /**
     * No layouts are included, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills; slot 0 is the root, so the
        // three named views take slots 1 to 3 and the array needs 4 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_slider_header, 1);
        sViewsWithIds.put(R.id.slider, 2);
        sViewsWithIds.put(R.id.tv_slider_value, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SliderWithValueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns the 4 views placed by sViewsWithIds;
        // the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SliderWithValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to the base is the number of observed local fields; none is observed here,
        // which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.slider.Slider) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag ties this binding to its root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds all views even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 0x10 alone is enough, because executeBindings
                // tests it alongside each variable's bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // For an id this layout does not use, no field is touched and the method returns false, so
        // the caller can tell the variable was not taken; a value of the wrong type makes the cast
        // throw ClassCastException.
        boolean variableSet = true;
        if (net.telvino.operator.BR.sliderHeader == variableId) {
            setSliderHeader((String) variable);
        }
        else if (net.telvino.operator.BR.value == variableId) {
            setValue((Float) variable);
        }
        else if (net.telvino.operator.BR.valueFrom == variableId) {
            setValueFrom((Float) variable);
        }
        else if (net.telvino.operator.BR.valueTo == variableId) {
            setValueTo((Float) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSliderHeader(@Nullable String SliderHeader) {
        this.mSliderHeader = SliderHeader;
        // The field is written before the flag, so a pass that sees the bit also sees the new
        // value; the other three setters follow the same order with bits 0x2, 0x4 and 0x8.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(net.telvino.operator.BR.sliderHeader);
        super.requestRebind();
    }

    public void setValue(@Nullable Float Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(net.telvino.operator.BR.value);
        super.requestRebind();
    }

    public void setValueFrom(@Nullable Float ValueFrom) {
        this.mValueFrom = ValueFrom;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(net.telvino.operator.BR.valueFrom);
        super.requestRebind();
    }

    public void setValueTo(@Nullable Float ValueTo) {
        this.mValueTo = ValueTo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(net.telvino.operator.BR.valueTo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change ever marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during the
        // pass sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String sliderHeader = mSliderHeader;
        Float value = mValue;
        Float valueFrom = mValueFrom;
        Float valueTo = mValueTo;
        // 0x11 is the header's bit plus the full-rebind bit; the checks below pair 0x10 with 0x2,
        // 0x4 and 0x8 the same way.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSliderHeader, sliderHeader);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null value leaves the slider where it is but still clears the value text.
            if (value != null) {
                this.slider.setValue(value);
            }
            // The text shows the value rounded to a whole number: 3.6 gives "4", 2.5 gives "3" and
            // -2.5 gives "-2".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSliderValue, value == null ? null : String.valueOf(Math.round(value)));
        }
        // Within one pass the value is applied before the bounds; a null bound leaves the slider's
        // current bound in place.
        if ((dirtyFlags & 0x14L) != 0) {
            if (valueFrom != null) {
                this.slider.setValueFrom(valueFrom);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (valueTo != null) {
                this.slider.setValueTo(valueTo);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sliderHeader
        flag 1 (0x2L): value
        flag 2 (0x4L): valueFrom
        flag 3 (0x8L): valueTo
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
