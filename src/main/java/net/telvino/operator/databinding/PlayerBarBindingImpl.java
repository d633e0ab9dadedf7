/*
 * Connects the views of one inflated layout to the PlayerBarBinding fields. A static table gives
 * each view id a slot. The public constructor has mapBindings walk the view tree into a 37-slot
 * array, and the private constructor casts each slot to its view type and hands it to the
 * superclass. executeBindings writes to no view, so the rebind cycle only sets and clears a single
 * dirty flag.
 */
package net.telvino.operator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wajahatkarim3.easyflipview.EasyFlipView;

import net.telvino.operator.R;

public class PlayerBarBindingImpl extends PlayerBarBinding  {

    /**
     * Null, so no included layout is mapped into slots of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids start at 1. For example, R.id.card goes to slot 1, which the private constructor
        // casts to CardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.main_item_container, 2);
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.flipper, 5);
        sViewsWithIds.put(R.id.guideline3, 6);
        sViewsWithIds.put(R.id.service_layout, 7);
        sViewsWithIds.put(R.id.iv_tagger_battery, 8);
        sViewsWithIds.put(R.id.tv_tagger_battery, 9);
        sViewsWithIds.put(R.id.tv_tagger_version, 10);
        sViewsWithIds.put(R.id.iv_head_battery, 11);
        sViewsWithIds.put(R.id.tv_head_battery, 12);
        sViewsWithIds.put(R.id.tv_head_version, 13);
        sViewsWithIds.put(R.id.iv_stress_belt_battery, 14);
        sViewsWithIds.put(R.id.tv_stress_belt_battery, 15);
        sViewsWithIds.put(R.id.tv_stress_belt_version, 16);
        sViewsWithIds.put(R.id.iv_vest_battery, 17);
        sViewsWithIds.put(R.id.tv_vest_battery, 18);
        sViewsWithIds.put(R.id.tv_vest_version, 19);
        sViewsWithIds.put(R.id.guideline2, 20);
        sViewsWithIds.put(R.id.normal_layout, 21);
        sViewsWithIds.put(R.id.hits, 22);
        sViewsWithIds.put(R.id.kills, 23);
        sViewsWithIds.put(R.id.death, 24);
        sViewsWithIds.put(R.id.scores, 25);
        sViewsWithIds.put(R.id.ll_item_player_container, 26);
        sViewsWithIds.put(R.id.iv_item_main_player_icon, 27);
        sViewsWithIds.put(R.id.pb_lifes, 28);
        sViewsWithIds.put(R.id.iv_item_flag_icon, 29);
        sViewsWithIds.put(R.id.ll_item_id_title, 30);
        sViewsWithIds.put(R.id.tv_item_id_title, 31);
        sViewsWithIds.put(R.id.tv_item_main_player_name, 32);
        sViewsWithIds.put(R.id.iv_item_player_status, 33);
        sViewsWithIds.put(R.id.iv_item_not_aggression, 34);
        sViewsWithIds.put(R.id.iv_wifi_status, 35);
        sViewsWithIds.put(R.id.tv_wifi_lvl_signal, 36);
    }

    /**
     * The slot count 37 has to exceed the highest slot in sViewsWithIds (36). Otherwise
     * mapBindings has no room for that view.
     */
    public PlayerBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments follow the parameter order of the PlayerBarBinding constructor, not slot
     * order; for example, the third view comes from slot 24. Each cast must match the view's real
     * type, or a ClassCastException is thrown here.
     */
    private PlayerBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[24]
            , (EasyFlipView) bindings[5]
            , (Guideline) bindings[4]
            , (Guideline) bindings[20]
            , (Guideline) bindings[6]
            , (TextView) bindings[22]
            , (FrameLayout) bindings[0]
            , (AppCompatImageView) bindings[11]
            , (ImageView) bindings[29]
            , (ImageView) bindings[27]
            , (ImageView) bindings[34]
            , (ImageView) bindings[33]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[17]
            , (ImageView) bindings[35]
            , (TextView) bindings[23]
            , (LinearLayout) bindings[30]
            , (ConstraintLayout) bindings[26]
            , (ConstraintLayout) bindings[2]
            , (LinearLayout) bindings[21]
            , (ProgressBar) bindings[28]
            , (TextView) bindings[25]
            , (LinearLayout) bindings[7]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[36]
            );
        // Clears the tag on the root view (slot 0, itemLayout) that mapBindings used to find it.
        // setRootTag then tags the root with this binding, so the binding can be looked up from
        // the view later.
        this.itemLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x1 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag value this class writes. Any nonzero value counts as a
                // pending rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings take when
        // they write them.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on a variable, so the only work is to clear the flags.
        // hasPendingBindings then reports false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
