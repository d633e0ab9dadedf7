/*
 * Supplies the concrete binding for player_bar_new. A static id table and mapBindings place the 21
 * views into slots, and the private constructor casts each slot into the matching
 * PlayerBarNewBinding field. Rebinding writes to no view, so the cycle only raises and clears one
 * dirty flag.
 */
package net.telvino.operator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.telvino.operator.R;

public class PlayerBarNewBindingImpl extends PlayerBarNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root (card), and each id listed here gets its own slot. For example,
        // R.id.rv_slaves lands in slot 2 and is cast to RecyclerView.
        sViewsWithIds.put(R.id.main_item_container, 1);
        sViewsWithIds.put(R.id.rv_slaves, 2);
        sViewsWithIds.put(R.id.pb_lifes, 3);
        sViewsWithIds.put(R.id.iv_tagger_battery, 4);
        sViewsWithIds.put(R.id.tv_tagger_battery, 5);
        sViewsWithIds.put(R.id.tv_tagger_version, 6);
        sViewsWithIds.put(R.id.iv_item_main_player_icon, 7);
        sViewsWithIds.put(R.id.iv_item_flag_icon, 8);
        sViewsWithIds.put(R.id.iv_item_not_aggression, 9);
        sViewsWithIds.put(R.id.iv_wifi_status, 10);
        sViewsWithIds.put(R.id.hits, 11);
        sViewsWithIds.put(R.id.kills, 12);
        sViewsWithIds.put(R.id.death, 13);
        sViewsWithIds.put(R.id.scores, 14);
        sViewsWithIds.put(R.id.tv_item_id_title, 15);
        sViewsWithIds.put(R.id.tv_item_main_player_name, 16);
        sViewsWithIds.put(R.id.tv_wifi_lvl_signal, 17);
        sViewsWithIds.put(R.id.iv_qr_uuid, 18);
        sViewsWithIds.put(R.id.iv_item_player_status, 19);
        sViewsWithIds.put(R.id.guideline, 20);
    }

    public PlayerBarNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root in slot 0 plus slots 1 to 20 from the table. A smaller count would leave
        // no room for the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments follow the order of the PlayerBarNewBinding constructor, not slot order. For
     * example, death comes from slot 13 and guideline from slot 20.
     */
    private PlayerBarNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (AppCompatTextView) bindings[13]
            , (Guideline) bindings[20]
            , (AppCompatTextView) bindings[11]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[19]
            , (AppCompatImageView) bindings[18]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[10]
            , (AppCompatTextView) bindings[12]
            , (ConstraintLayout) bindings[1]
            , (ProgressBar) bindings[3]
            , (RecyclerView) bindings[2]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[17]
            );
        // The root carries the tag that mapBindings located it by. Clearing it and then calling
        // setRootTag leaves the root tagged with this binding instead.
        this.card.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending in hasPendingBindings.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing reads the flags here. Clearing them ends the pending state that invalidateAll
        // started.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
