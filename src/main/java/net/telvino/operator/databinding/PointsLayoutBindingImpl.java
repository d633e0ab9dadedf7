/*
 * Keeps tvDescription in step with the description variable through a small dirty-flag scheme. Bit
 * 0x1 marks a changed description, 0x2 is mapped to showFooter, and 0x4 marks a full invalidate.
 * setDescription and invalidateAll set bits and request a rebind. executeBindings takes and clears
 * the bits under a lock, then writes the text only when 0x1 or 0x4 was set.
 */
package net.telvino.operator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import net.telvino.operator.R;

public class PointsLayoutBindingImpl extends PointsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tvPoints is found by id, in slot 2. The root (slot 0) and tvDescription (slot 1)
        // are located by their tags instead, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.tvPoints, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public PointsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, tvDescription and tvPoints.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PointsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tags on the two views that mapBindings found by tag.
        this.tvDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit and passes the 0x5 mask in executeBindings. So
                // the first rebind writes description to tvDescription even while description is
                // still null.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is description (the same id notifyPropertyChanged uses) and id 2 is showFooter. Any
        // other id returns false. A value of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setDescription((String) variable);
        }
        else if (2 == variableId) {
            setShowFooter((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            // The bit is set before requestRebind, so the pass it triggers sees the change.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of property 1 about the new value before the scheduled rebind updates
        // the view.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setShowFooter(@Nullable Boolean ShowFooter) {
        // Only stores the value. No dirty bit or rebind follows, and executeBindings does not read
        // it.
        this.mShowFooter = ShowFooter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setDescription that races with this call
        // sets a fresh bit and triggers another pass. Its change is not wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String description = mDescription;

        // 0x5 is 0x1 | 0x4. For example, after setDescription the flags are 0x1, and 0x1 & 0x5 =
        // 1, so the text is written. A value of 0x2 alone would give 0 and skip it.
        if ((dirtyFlags & 0x5L) != 0) {
            // read description
            TextViewBindingAdapter.setText(this.tvDescription, description);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): description
        flag 1 (0x2L): showFooter
    flag mapping end*/
}
