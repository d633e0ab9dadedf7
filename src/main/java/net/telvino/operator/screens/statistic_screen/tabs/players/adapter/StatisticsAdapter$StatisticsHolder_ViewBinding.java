/*
 * Connects a StatisticsAdapter.StatisticsHolder to the views inside its row layout through
 * ButterKnife's Unbinder contract. The constructor looks up each view by id in the row and writes
 * it into the matching holder field; unbind releases the same fields. Each id and field here
 * mirrors a @BindView annotation in StatisticsHolder. Adding, renaming or removing a holder field
 * therefore needs the same change in both the constructor and unbind.
 */
package net.telvino.operator.screens.statistic_screen.tabs.players.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telvino.operator.R;

public class StatisticsAdapter$StatisticsHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null after unbind, which is how a second unbind is detected.
   */
  private StatisticsAdapter.StatisticsHolder target;

  public StatisticsAdapter$StatisticsHolder_ViewBinding(StatisticsAdapter.StatisticsHolder target,
                                                        View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the row or the view is not of the
    // given class, and the quoted text names the field in that error. The row layout must
    // therefore contain every id below.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'tvCounter'", TextView
            .class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.id, "field 'tvId'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.points, "field 'tvPoints'", TextView
        .class);
    target.tvKill = Utils.findRequiredViewAsType(source, R.id.statistic_killed_count_label,
        "field 'tvKill'", TextView.class);
    target.tvDeath = Utils.findRequiredViewAsType(source, R.id.statistic_death_count_label,
        "field 'tvDeath'", TextView.class);
    target.tvShot = Utils.findRequiredViewAsType(source, R.id.statistic_shot_count_label,
        "field 'tvShot'", TextView.class);
    target.tvOutgoingDamage = Utils.findRequiredViewAsType(source,
        R.id.statistic_outgoing_damage_label, "field 'tvOutgoingDamage'", TextView.class);
    target.tvIncomingDamage = Utils.findRequiredViewAsType(source,
        R.id.statistic_incoming_damage_label, "field 'tvIncomingDamage'", TextView.class);
    target.tvCPCaptureCount = Utils.findRequiredViewAsType(source,
        R.id.statistic_cp_capture_count_label, "field 'tvCPCaptureCount'", TextView.class);
    target.tvFlagsDelivered = Utils.findRequiredViewAsType(source, R.id.flags_delivered,
        "field 'tvFlagsDelivered'", TextView.class);
    target.tvFlagsDropped = Utils.findRequiredViewAsType(source, R.id.flags_dropped,
        "field 'tvFlagsDropped'", TextView.class);
    target.tvFlagsTaked = Utils.findRequiredViewAsType(source, R.id.flags_taked, "field 'tvFlagsTaked'",
        TextView.class);
    target.tvBombHits = Utils.findRequiredViewAsType(source, R.id.bomb_hits, "field 'tvBombHits'", TextView
        .class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'tvTotal'", TextView.class);
    target.tvArm = Utils.findRequiredViewAsType(source, R.id.arm_indoor, "field 'tvArm'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.head_indoor, "field 'tvHead'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.body_indoor, "field 'tvBody'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.back_indoor, "field 'tvBack'", TextView.class);
    target.tvWeapon = Utils.findRequiredViewAsType(source, R.id.weapon, "field 'tvWeapon'", TextView.class);
    // The step counter is looked up even though StatisticsHolder.bind hides it unless the
    // equipment is indoor, because a hidden view still has to exist in the layout.
    target.tvStepCounter = Utils.findRequiredViewAsType(source, R.id.mitag_step_counter,
        "field 'tvStepCounter'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsAdapter.StatisticsHolder target = this.target;
    // A second unbind raises an error instead of quietly clearing a holder that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binding stops reaching the holder
    // while the local copy still clears its views.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views; any later use of the
    // holder meets null fields.
    target.root = null;
    target.tvCounter = null;
    target.tvId = null;
    target.tvName = null;
    target.tvPoints = null;
    target.tvKill = null;
    target.tvDeath = null;
    target.tvShot = null;
    target.tvOutgoingDamage = null;
    target.tvIncomingDamage = null;
    target.tvCPCaptureCount = null;
    target.tvFlagsDelivered = null;
    target.tvFlagsDropped = null;
    target.tvFlagsTaked = null;
    target.tvBombHits = null;
    target.tvTotal = null;
    target.tvArm = null;
    target.tvHead = null;
    target.tvBody = null;
    target.tvBack = null;
    target.tvWeapon = null;
    target.tvStepCounter = null;
  }
}
