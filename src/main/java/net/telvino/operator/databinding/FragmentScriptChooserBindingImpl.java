/*
 * Concrete binding for fragment_script_chooser that looks up its views once and has no variables
 * to bind. A static table maps each view id to a slot in an Object array, and mapBindings fills
 * that array from the view tree. The private constructor then casts each slot to the type the base
 * class expects and associates the binding with the root view. The dirty-flag methods keep the
 * usual rebind cycle, but executeBindings only clears the flag, because nothing in the layout
 * depends on data.
 */
package net.telvino.operator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.telvino.operator.R;

public class FragmentScriptChooserBindingImpl extends FragmentScriptChooserBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is reserved for the root view. The 15 ids plus
        // the root give the 16 slots requested from mapBindings below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.as_iv_bg_team_distr, 1);
        sViewsWithIds.put(R.id.rvGameScripts, 2);
        sViewsWithIds.put(R.id.line_1dp, 3);
        sViewsWithIds.put(R.id.tilSearchScenarios, 4);
        sViewsWithIds.put(R.id.etSearchScenarios, 5);
        sViewsWithIds.put(R.id.currentScript, 6);
        sViewsWithIds.put(R.id.iv_script_difficult_easy, 7);
        sViewsWithIds.put(R.id.iv_script_difficult_medium, 8);
        sViewsWithIds.put(R.id.iv_script_difficult_hard, 9);
        sViewsWithIds.put(R.id.tv_script_difficult_text, 10);
        sViewsWithIds.put(R.id.ivDetailsIcon, 11);
        sViewsWithIds.put(R.id.ivScriptImage, 12);
        sViewsWithIds.put(R.id.tvCurrentScriptName, 13);
        sViewsWithIds.put(R.id.tvScriptDescription, 14);
        sViewsWithIds.put(R.id.bnvGameScripts, 15);
    }

    public FragmentScriptChooserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentScriptChooserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's field order, not slot order. For example, the view
        // with id bnvGameScripts is stored in bindings[15] yet passed second, and the root
        // MotionLayout comes from bindings[0]. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            );
        // The root's tag is cleared only after mapBindings has run. setRootTag then associates
        // this binding with the root view.
        this.mlGameScriptRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the whole binding stale, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run, since only that method
            // resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is ignored and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; afterwards hasPendingBindings reports false
            // until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 1 before any
     * rebind. Every read and write locks on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
