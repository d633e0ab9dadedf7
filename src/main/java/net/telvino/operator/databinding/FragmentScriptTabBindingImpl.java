/*
 * Binds the script-tab screen, whose 41 view slots include 23 child layouts: 22 points rows and
 * one settings description. The parent drives those children's invalidation, pending checks,
 * lifecycle owner and rebinds, walking them in one fixed order. Each child is also a local
 * observable field numbered 0 to 22. A whole-object change in child n sets bit n of mDirtyFlags,
 * and bit 23 means invalidate everything. executeBindings clears the flags under the lock and then
 * runs each child's pending bindings in turn. The parent binds no expressions of its own.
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
 * Concrete binding for fragment_script_tab: it declares no variables, so only its view references are used.
 */
public class FragmentScriptTabBindingImpl extends FragmentScriptTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 41 is the total slot count, the same number the constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        // Slot 3, the LinearLayout, is the parent whose children include these 23 layouts. The
        // three arrays are read position by position, so they must stay the same length and in
        // step. Slots 5, 6, 11 and 13 to 31 get points_layout, and slot 32 gets
        // settings_description.
        sIncludes.setIncludes(3,
            new String[] {"points_layout", "points_layout", "points_layout", "points_layout", "points_layout", "points_layout", "points_layout", "points_layout", "points_layout", "points_layout", "points_layout", "points_layout", "points_layout", "points_layout", "points_layout", "points_layout", "points_layout", "points_layout", "points_layout", "points_layout", "points_layout", "points_layout", "settings_description"},
            new int[] {5, 6, 11, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32},
            new int[] {R.layout.points_layout, R.layout.points_layout, R.layout.points_layout, R.layout.points_layout, R.layout.points_layout, R.layout.points_layout, R.layout.points_layout, R.layout.points_layout, R.layout.points_layout, R.layout.points_layout, R.layout.points_layout, R.layout.points_layout, R.layout.points_layout, R.layout.points_layout, R.layout.points_layout, R.layout.points_layout, R.layout.points_layout, R.layout.points_layout, R.layout.points_layout, R.layout.points_layout, R.layout.points_layout, R.layout.points_layout, R.layout.settings_description});
        // The plain views' slots interleave with the include slots, for example 7 to 10 fall
        // between include slots 6 and 11. Root 0, these 17 views and the 23 includes together use
        // every index from 0 to 40 exactly once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.as_iv_bg_team_distr, 1);
        sViewsWithIds.put(R.id.scripts_scroll_view, 2);
        // This LinearLayout at slot 3 is the same parent that setIncludes names for all 23
        // included layouts.
        sViewsWithIds.put(R.id.linearLayout2, 3);
        sViewsWithIds.put(R.id.cl_root_point, 4);
        sViewsWithIds.put(R.id.difficult_easy, 7);
        sViewsWithIds.put(R.id.difficult_hard, 8);
        sViewsWithIds.put(R.id.difficult_medium, 9);
        sViewsWithIds.put(R.id.difficult_seekbar, 10);
        sViewsWithIds.put(R.id.label_finish_conditions, 12);
        sViewsWithIds.put(R.id.tv_bomb_pro_point_header, 33);
        sViewsWithIds.put(R.id.tv_no_conditions_label, 34);
        sViewsWithIds.put(R.id.tv_scripts_tab_header, 35);
        sViewsWithIds.put(R.id.tv_scripts_tab_header_glogal_settings, 36);
        sViewsWithIds.put(R.id.tv_scripts_tab_header_second, 37);
        sViewsWithIds.put(R.id.rv_conditions, 38);
        sViewsWithIds.put(R.id.fab, 39);
        sViewsWithIds.put(R.id.iv_transparent_black_block_screen, 40);
    }

    public FragmentScriptTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is 1 root plus 17 id'd views plus 23 included layouts. A new id or include needs a
        // new slot and a larger count here and in IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentScriptTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 23 gives one observer slot to each child binding, and these slots
        // are the ids 0 to 22 that onFieldChange receives. Arguments follow the base constructor's
        // parameter order, not slot order: slot 39 is passed before slot 12, for example.
        // Reordering them would hand views to the wrong fields or fail a cast.
        super(bindingComponent, root, 23
            , (net.telvino.operator.databinding.PointsLayoutBinding) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (net.telvino.operator.databinding.PointsLayoutBinding) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[10]
            , (net.telvino.operator.databinding.PointsLayoutBinding) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (net.telvino.operator.databinding.PointsLayoutBinding) bindings[13]
            , (net.telvino.operator.databinding.PointsLayoutBinding) bindings[14]
            , (net.telvino.operator.databinding.PointsLayoutBinding) bindings[15]
            , (net.telvino.operator.databinding.PointsLayoutBinding) bindings[16]
            , (net.telvino.operator.databinding.PointsLayoutBinding) bindings[17]
            , (net.telvino.operator.databinding.PointsLayoutBinding) bindings[18]
            , (net.telvino.operator.databinding.PointsLayoutBinding) bindings[19]
            , (net.telvino.operator.databinding.PointsLayoutBinding) bindings[20]
            , (net.telvino.operator.databinding.PointsLayoutBinding) bindings[21]
            , (net.telvino.operator.databinding.PointsLayoutBinding) bindings[22]
            , (net.telvino.operator.databinding.PointsLayoutBinding) bindings[23]
            , (net.telvino.operator.databinding.PointsLayoutBinding) bindings[24]
            , (net.telvino.operator.databinding.PointsLayoutBinding) bindings[25]
            , (net.telvino.operator.databinding.PointsLayoutBinding) bindings[26]
            , (net.telvino.operator.databinding.PointsLayoutBinding) bindings[27]
            , (net.telvino.operator.databinding.PointsLayoutBinding) bindings[28]
            , (net.telvino.operator.databinding.PointsLayoutBinding) bindings[29]
            , (net.telvino.operator.databinding.PointsLayoutBinding) bindings[30]
            , (net.telvino.operator.databinding.PointsLayoutBinding) bindings[31]
            , (net.telvino.operator.databinding.SettingsDescriptionBinding) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            );
        // baseRoot is slot 0, the root view, and its mapping tag is cleared now that it has been
        // found.
        this.baseRoot.setTag(null);
        // Each child is registered as contained in this binding, so a rebind the child requests is
        // forwarded to this parent rather than scheduled on its own. These are the same 23
        // children, in the same order, used by every method below.
        setContainedBinding(this.activateBombPoint);
        setContainedBinding(this.demineBombPoint);
        setContainedBinding(this.explodedBombPoint);
        setContainedBinding(this.llArmShot);
        setContainedBinding(this.llBackshot);
        setContainedBinding(this.llBombHitPointsRow);
        setContainedBinding(this.llCaptureFlagPointsRow);
        setContainedBinding(this.llCapturePointsRow);
        setContainedBinding(this.llCpHitPointsRow);
        setContainedBinding(this.llDeathPointsRow);
        setContainedBinding(this.llDeliveredFlagPointsRow);
        setContainedBinding(this.llFriendHitPointsRow);
        setContainedBinding(this.llFrontshot);
        setContainedBinding(this.llHeadshot);
        setContainedBinding(this.llKillPointsRow);
        setContainedBinding(this.llMsHitPointsRow);
        setContainedBinding(this.llReceivedHitPointsRow);
        setContainedBinding(this.llShotPointsRow);
        setContainedBinding(this.llSiriusHitPointsRow);
        setContainedBinding(this.llVictoryPointsRow);
        setContainedBinding(this.llWeaponShot);
        setContainedBinding(this.notActivatedBombPoint);
        setContainedBinding(this.rootDescription);
        // setRootTag stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Every flag and every child is marked dirty so that the first pass binds all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 23 (0x800000) is the invalidate-all bit. Assigning it rather than ORing it
                // also drops any single-child bits, since the full pass covers every child anyway.
                mDirtyFlags = 0x800000L;
        }
        // Children are invalidated before this binding's own requestRebind. Because each child is
        // contained, its own rebind request is forwarded to this parent.
        activateBombPoint.invalidateAll();
        demineBombPoint.invalidateAll();
        explodedBombPoint.invalidateAll();
        llArmShot.invalidateAll();
        llBackshot.invalidateAll();
        llBombHitPointsRow.invalidateAll();
        llCaptureFlagPointsRow.invalidateAll();
        llCapturePointsRow.invalidateAll();
        llCpHitPointsRow.invalidateAll();
        llDeathPointsRow.invalidateAll();
        llDeliveredFlagPointsRow.invalidateAll();
        llFriendHitPointsRow.invalidateAll();
        llFrontshot.invalidateAll();
        llHeadshot.invalidateAll();
        llKillPointsRow.invalidateAll();
        llMsHitPointsRow.invalidateAll();
        llReceivedHitPointsRow.invalidateAll();
        llShotPointsRow.invalidateAll();
        llSiriusHitPointsRow.invalidateAll();
        llVictoryPointsRow.invalidateAll();
        llWeaponShot.invalidateAll();
        notActivatedBombPoint.invalidateAll();
        rootDescription.invalidateAll();
        // One rebind request for the parent schedules the pass that will run all the children.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first, under the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in the fixed order, and the first one with pending work ends
        // the scan with true. An unchanged screen costs up to 23 calls.
        if (activateBombPoint.hasPendingBindings()) {
            return true;
        }
        if (demineBombPoint.hasPendingBindings()) {
            return true;
        }
        if (explodedBombPoint.hasPendingBindings()) {
            return true;
        }
        if (llArmShot.hasPendingBindings()) {
            return true;
        }
        if (llBackshot.hasPendingBindings()) {
            return true;
        }
        if (llBombHitPointsRow.hasPendingBindings()) {
            return true;
        }
        if (llCaptureFlagPointsRow.hasPendingBindings()) {
            return true;
        }
        if (llCapturePointsRow.hasPendingBindings()) {
            return true;
        }
        if (llCpHitPointsRow.hasPendingBindings()) {
            return true;
        }
        if (llDeathPointsRow.hasPendingBindings()) {
            return true;
        }
        if (llDeliveredFlagPointsRow.hasPendingBindings()) {
            return true;
        }
        if (llFriendHitPointsRow.hasPendingBindings()) {
            return true;
        }
        if (llFrontshot.hasPendingBindings()) {
            return true;
        }
        if (llHeadshot.hasPendingBindings()) {
            return true;
        }
        if (llKillPointsRow.hasPendingBindings()) {
            return true;
        }
        if (llMsHitPointsRow.hasPendingBindings()) {
            return true;
        }
        if (llReceivedHitPointsRow.hasPendingBindings()) {
            return true;
        }
        if (llShotPointsRow.hasPendingBindings()) {
            return true;
        }
        if (llSiriusHitPointsRow.hasPendingBindings()) {
            return true;
        }
        if (llVictoryPointsRow.hasPendingBindings()) {
            return true;
        }
        if (llWeaponShot.hasPendingBindings()) {
            return true;
        }
        if (notActivatedBombPoint.hasPendingBindings()) {
            return true;
        }
        if (rootDescription.hasPendingBindings()) {
            return true;
        }
        // This point is reached only when the parent and all 23 children are clean.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is reported as accepted and the value is
        // ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The parent stores the owner first, then passes the same owner to each child so that the
        // included layouts follow the parent's lifecycle. A child added to the layout needs its
        // own line here.
        super.setLifecycleOwner(lifecycleOwner);
        activateBombPoint.setLifecycleOwner(lifecycleOwner);
        demineBombPoint.setLifecycleOwner(lifecycleOwner);
        explodedBombPoint.setLifecycleOwner(lifecycleOwner);
        llArmShot.setLifecycleOwner(lifecycleOwner);
        llBackshot.setLifecycleOwner(lifecycleOwner);
        llBombHitPointsRow.setLifecycleOwner(lifecycleOwner);
        llCaptureFlagPointsRow.setLifecycleOwner(lifecycleOwner);
        llCapturePointsRow.setLifecycleOwner(lifecycleOwner);
        llCpHitPointsRow.setLifecycleOwner(lifecycleOwner);
        llDeathPointsRow.setLifecycleOwner(lifecycleOwner);
        llDeliveredFlagPointsRow.setLifecycleOwner(lifecycleOwner);
        llFriendHitPointsRow.setLifecycleOwner(lifecycleOwner);
        llFrontshot.setLifecycleOwner(lifecycleOwner);
        llHeadshot.setLifecycleOwner(lifecycleOwner);
        llKillPointsRow.setLifecycleOwner(lifecycleOwner);
        llMsHitPointsRow.setLifecycleOwner(lifecycleOwner);
        llReceivedHitPointsRow.setLifecycleOwner(lifecycleOwner);
        llShotPointsRow.setLifecycleOwner(lifecycleOwner);
        llSiriusHitPointsRow.setLifecycleOwner(lifecycleOwner);
        llVictoryPointsRow.setLifecycleOwner(lifecycleOwner);
        llWeaponShot.setLifecycleOwner(lifecycleOwner);
        notActivatedBombPoint.setLifecycleOwner(lifecycleOwner);
        rootDescription.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 22 matches the child order in the flag mapping. Only BR._all, a change
        // to the whole child object, is handled; any other field id returns false and does not
        // mark this binding dirty. For example, a change to llBombHitPointsRow arrives as id 5 and
        // ORs in 0x20, which is 1 shifted left by 5.
        switch (localFieldId) {
            case 0 :
                if (fieldId == net.telvino.operator.BR._all) {
                    synchronized(this) {
                        // An OR keeps bits already set by other children until executeBindings
                        // clears them all together.
                        mDirtyFlags |= 0x1L;
                    }
                    // Returning true tells the base class the change was handled, which leads it
                    // to schedule a rebind.
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == net.telvino.operator.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == net.telvino.operator.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == net.telvino.operator.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == net.telvino.operator.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                if (fieldId == net.telvino.operator.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6 :
                if (fieldId == net.telvino.operator.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7 :
                if (fieldId == net.telvino.operator.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8 :
                if (fieldId == net.telvino.operator.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            case 9 :
                if (fieldId == net.telvino.operator.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            case 10 :
                if (fieldId == net.telvino.operator.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            case 11 :
                if (fieldId == net.telvino.operator.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            case 12 :
                if (fieldId == net.telvino.operator.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            case 13 :
                if (fieldId == net.telvino.operator.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
            case 14 :
                if (fieldId == net.telvino.operator.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                    }
                    return true;
                }
                return false;
            case 15 :
                if (fieldId == net.telvino.operator.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                return false;
            case 16 :
                if (fieldId == net.telvino.operator.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                    }
                    return true;
                }
                return false;
            case 17 :
                if (fieldId == net.telvino.operator.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                    }
                    return true;
                }
                return false;
            case 18 :
                if (fieldId == net.telvino.operator.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                    }
                    return true;
                }
                return false;
            case 19 :
                if (fieldId == net.telvino.operator.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                    }
                    return true;
                }
                return false;
            case 20 :
                if (fieldId == net.telvino.operator.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100000L;
                    }
                    return true;
                }
                return false;
            case 21 :
                if (fieldId == net.telvino.operator.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x200000L;
                    }
                    return true;
                }
                return false;
            // Id 22 is rootDescription, the settings_description include. Its bit 0x400000 sits
            // just below the invalidate-all bit 0x800000.
            case 22 :
                if (fieldId == net.telvino.operator.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x400000L;
                    }
                    return true;
                }
                return false;
        }
        // Ids outside 0 to 22 cannot come from this binding's 23 registered fields and are
        // ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed in a single locked step, so a change reported during
            // the pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flag snapshot is not consulted. All 23 children are visited on every pass in the
        // same fixed order, whichever bits were set.
        executeBindingsOn(activateBombPoint);
        executeBindingsOn(demineBombPoint);
        executeBindingsOn(explodedBombPoint);
        executeBindingsOn(llArmShot);
        executeBindingsOn(llBackshot);
        executeBindingsOn(llBombHitPointsRow);
        executeBindingsOn(llCaptureFlagPointsRow);
        executeBindingsOn(llCapturePointsRow);
        executeBindingsOn(llCpHitPointsRow);
        executeBindingsOn(llDeathPointsRow);
        executeBindingsOn(llDeliveredFlagPointsRow);
        executeBindingsOn(llFriendHitPointsRow);
        executeBindingsOn(llFrontshot);
        executeBindingsOn(llHeadshot);
        executeBindingsOn(llKillPointsRow);
        executeBindingsOn(llMsHitPointsRow);
        executeBindingsOn(llReceivedHitPointsRow);
        executeBindingsOn(llShotPointsRow);
        executeBindingsOn(llSiriusHitPointsRow);
        executeBindingsOn(llVictoryPointsRow);
        executeBindingsOn(llWeaponShot);
        executeBindingsOn(notActivatedBombPoint);
        executeBindingsOn(rootDescription);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activateBombPoint
        flag 1 (0x2L): demineBombPoint
        flag 2 (0x4L): explodedBombPoint
        flag 3 (0x8L): llArmShot
        flag 4 (0x10L): llBackshot
        flag 5 (0x20L): llBombHitPointsRow
        flag 6 (0x40L): llCaptureFlagPointsRow
        flag 7 (0x80L): llCapturePointsRow
        flag 8 (0x100L): llCpHitPointsRow
        flag 9 (0x200L): llDeathPointsRow
        flag 10 (0x400L): llDeliveredFlagPointsRow
        flag 11 (0x800L): llFriendHitPointsRow
        flag 12 (0x1000L): llFrontshot
        flag 13 (0x2000L): llHeadshot
        flag 14 (0x4000L): llKillPointsRow
        flag 15 (0x8000L): llMsHitPointsRow
        flag 16 (0x10000L): llReceivedHitPointsRow
        flag 17 (0x20000L): llShotPointsRow
        flag 18 (0x40000L): llSiriusHitPointsRow
        flag 19 (0x80000L): llVictoryPointsRow
        flag 20 (0x100000L): llWeaponShot
        flag 21 (0x200000L): notActivatedBombPoint
        flag 22 (0x400000L): rootDescription
        flag 23 (0x800000L): invalidate all
    flag mapping end*/
}
