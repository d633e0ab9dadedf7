/*
 * Concrete binding for item_bomb_pro that fills a 17-slot array from the layout and casts each
 * slot into the base constructor. The root CardView sits at slot 0 and the 16 id views take slots
 * 1 to 16. Because the layout has no variables or observable fields, mDirtyFlags is just a
 * pending-rebind bit. invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reports whether it is nonzero.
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
 * Concrete binding for item_bomb_pro: it declares no variables, so only its view references are used.
 */
public class ItemBombProBindingImpl extends ItemBombProBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are numbered 1 to 16 in this order; slot 0 is left for the root, so the two
        // guidelines land at 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_main_item_container_sirius, 1);
        sViewsWithIds.put(R.id.fl_main_icon, 2);
        sViewsWithIds.put(R.id.gl_ver50per, 3);
        sViewsWithIds.put(R.id.guideline_h, 4);
        sViewsWithIds.put(R.id.ic_circle_ava_background, 5);
        sViewsWithIds.put(R.id.iv_cheat, 6);
        sViewsWithIds.put(R.id.iv_deactivate, 7);
        sViewsWithIds.put(R.id.iv_main_icon, 8);
        sViewsWithIds.put(R.id.iv_platform, 9);
        sViewsWithIds.put(R.id.tv_action_timer, 10);
        sViewsWithIds.put(R.id.tv_battery_level, 11);
        sViewsWithIds.put(R.id.tv_bomb_id, 12);
        sViewsWithIds.put(R.id.tv_deactivation, 13);
        sViewsWithIds.put(R.id.tv_platform_number, 14);
        sViewsWithIds.put(R.id.tv_timer, 15);
        // A new id view would need the next free index here, a larger array size below and a
        // matching slot in the constructor call.
        sViewsWithIds.put(R.id.tv_version, 16);
    }

    public ItemBombProBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 17 is the root plus 16 id views; an index at or beyond the size would have no slot
        // in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemBombProBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in slot order 0 to 16, so the root CardView is the first view passed and
        // tv_version at index 16 is the last.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Only the card view's tag is cleared here, because no separate root field exists in this
        // class; setRootTag then records this binding on the root.
        this.card.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 and requests a rebind, so hasPendingBindings returns true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so any variableId is reported as set and nothing is
        // kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this returns false for
        // every call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen inside one lock, so an invalidateAll on another thread is
            // either consumed by this pass or left pending for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
