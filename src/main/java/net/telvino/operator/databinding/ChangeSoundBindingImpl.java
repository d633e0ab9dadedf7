/*
 * Concrete binding for change_sound: it maps the root, two included slider layouts and one header
 * view into four slots, links the two slider bindings to itself and passes invalidation, pending
 * checks, the lifecycle owner and execution on to them. It keeps three dirty bits. invalidateAll
 * sets bit 2, which makes executeBindings write both slider headers from string resources. A
 * BR._all change from a slider sets bit 0 or 1. Every executeBindings pass also runs both sliders'
 * bindings.
 */
package net.telvino.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.telvino.operator.R;

public class ChangeSoundBindingImpl extends ChangeSoundBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts size matches the four slots; setIncludes on slot 0 says the root
        // holds two slider_with_value includes that land in slots 1 and 2, in array order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"slider_with_value", "slider_with_value"},
            new int[] {1, 2},
            new int[] {net.telvino.operator.R.layout.slider_with_value,
                net.telvino.operator.R.layout.slider_with_value});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the header view is found by plain id, in slot 3; the sliders come from the
        // includes.
        sViewsWithIds.put(net.telvino.operator.R.id.tv_voulume_header, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChangeSoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChangeSoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two local field ids, 0 and 1, handled in onFieldChange; slots 1 and 2
        // become slTagerVolume and slVestVolume.
        super(bindingComponent, root, 2
            , (net.telvino.operator.databinding.SliderWithValueBinding) bindings[1]
            , (net.telvino.operator.databinding.SliderWithValueBinding) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // The root is kept only here, as a ConstraintLayout; the cast fails with
        // ClassCastException if the layout root has another type.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each slider binding to this one, so their rebind requests are routed to this
        // binding.
        setContainedBinding(this.slTagerVolume);
        setContainedBinding(this.slVestVolume);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit; the slider bits need not be kept because both
                // sliders are invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        // Sliders are invalidated before requestRebind, so the single pass that follows also picks
        // up their dirty state.
        slTagerVolume.invalidateAll();
        slVestVolume.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding first, then the tagger slider, then the vest slider, and stops
            // at the first that has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (slTagerVolume.hasPendingBindings()) {
            return true;
        }
        if (slVestVolume.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing anything.
        boolean variableSet = true;
        
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both sliders, so all three bindings share it.
        super.setLifecycleOwner(lifecycleOwner);
        slTagerVolume.setLifecycleOwner(lifecycleOwner);
        slVestVolume.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is slTagerVolume and field 1 is slVestVolume; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSlTagerVolume((net.telvino.operator.databinding.SliderWithValueBinding) object, fieldId);
            case 1 :
                return onChangeSlVestVolume((net.telvino.operator.databinding.SliderWithValueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSlTagerVolume(net.telvino.operator.databinding.SliderWithValueBinding slTagerVolume, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the binding dirty; any other field id returns false.
            case net.telvino.operator.BR._all: {
                synchronized(this) {
                        // Sets bit 0 and returns true so a rebind follows; executeBindings tests
                        // only bit 2 and runs the sliders on every pass.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSlVestVolume(net.telvino.operator.databinding.SliderWithValueBinding slVestVolume, int fieldId) {
        switch (fieldId) {
            // Same handling as the tagger slider, but sets bit 1.
            case net.telvino.operator.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under the lock, so bits set while this pass runs are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Headers are written only after invalidateAll: invalidateAll sets 0x4, so both headers
        // are read from resources; a slider change sets only 0x1 or 0x2 and skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
                this.slTagerVolume.setSliderHeader(getRoot().getResources().getString(R.string.menu_sounds_value_tagger));
                this.slVestVolume.setSliderHeader(getRoot().getResources().getString(R.string.menu_sounds_value_vest));
        }
        // Runs the tagger slider's bindings, then the vest slider's, on every pass.
        executeBindingsOn(slTagerVolume);
        executeBindingsOn(slVestVolume);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): slTagerVolume
        flag 1 (0x2L): slVestVolume
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
