/*
 * Shows one row per player statistics model in a RecyclerView, with rank, counters, team colour
 * and a medal border for the top three. setData and setDataWithOutUpdate copy a caller's list into
 * the adapter's own list. onBindViewHolder passes the model at a position to
 * StatisticsHolder.bind, which reads the adapter's equipment type and the context saved from the
 * most recently inflated row. StatisticsHolder is an inner class, so it shares that state with the
 * adapter, and ButterKnife attaches its views through
 * StatisticsAdapter$StatisticsHolder_ViewBinding.
 */
package net.telvino.operator.screens.statistic_screen.tabs.players.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.TaggerStatisticsModel;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;

public class StatisticsAdapter extends RecyclerView.Adapter<StatisticsAdapter.StatisticsHolder> {
  /**
   * The adapter's own list of rows; callers' lists are copied into it, so adding to or removing
   * from them later changes nothing here until they are set again.
   */
  private List<TaggerStatisticsModel> taggerKitList = new ArrayList<>();
  /**
   * Null until setEquipmentType runs; bind treats null like any type that is not indoor.
   */
  private EquipmentType equipmentType;
  /**
   * Taken from each newly inflated row, so it is set before any bind uses it.
   */
  private Context context;

  public StatisticsAdapter() {
  }

  @Override
  public StatisticsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_for_statistics_table, parent, false);
    context = view.getContext();
    return new StatisticsHolder(view);
  }

  @Override
  public void onBindViewHolder(StatisticsHolder holder, int position) {
    holder.bind(taggerKitList.get(position));
  }

  @Override
  public int getItemCount() {
    return taggerKitList.size();
  }

  public void setData(List<TaggerStatisticsModel> taggersKitList) {
    taggerKitList.clear();
    taggerKitList.addAll(taggersKitList);
    // notifyDataSetChanged rebinds every visible row, which also refreshes each rank number and
    // top-three border.
    notifyDataSetChanged();
  }

  /**
   * Replaces the rows without notifying the RecyclerView, so the screen keeps its current rows
   * until some later notify call triggers a refresh.
   */
  public void setDataWithOutUpdate(List<TaggerStatisticsModel> taggersKitList) {
    taggerKitList.clear();
    taggerKitList.addAll(taggersKitList);
  }

  public void setEquipmentType(EquipmentType equipmentType) {
    this.equipmentType = equipmentType;
  }

  class StatisticsHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.counter)
    TextView tvCounter;
    @BindView(R.id.id)
    TextView tvId;
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.points)
    TextView tvPoints;
    @BindView(R.id.statistic_killed_count_label)
    TextView tvKill;
    @BindView(R.id.statistic_death_count_label)
    TextView tvDeath;
    @BindView(R.id.statistic_shot_count_label)
    TextView tvShot;
    @BindView(R.id.statistic_outgoing_damage_label)
    TextView tvOutgoingDamage;
    @BindView(R.id.statistic_incoming_damage_label)
    TextView tvIncomingDamage;
    @BindView(R.id.statistic_cp_capture_count_label)
    TextView tvCPCaptureCount;
    @BindView(R.id.flags_delivered)
    TextView tvFlagsDelivered;
    @BindView(R.id.flags_dropped)
    TextView tvFlagsDropped;
    @BindView(R.id.flags_taked)
    TextView tvFlagsTaked;
    @BindView(R.id.bomb_hits)
    TextView tvBombHits;
    @BindView(R.id.total)
    TextView tvTotal;
    @BindView(R.id.arm_indoor)
    TextView tvArm;
    @BindView(R.id.head_indoor)
    TextView tvHead;
    @BindView(R.id.body_indoor)
    TextView tvBody;
    @BindView(R.id.back_indoor)
    TextView tvBack;
    @BindView(R.id.weapon)
    TextView tvWeapon;
    @BindView(R.id.mitag_step_counter)
    TextView tvStepCounter;

    /**
     * Counter background as inflated, captured before bind can replace it with a medal border.
     */
    private Drawable defaultCounterBackground;

    public StatisticsHolder(View itemView) {
      super(itemView);
      // Binding must come before tvCounter is read, because the field stays null until ButterKnife
      // fills it.
      ButterKnife.bind(this, itemView);
      defaultCounterBackground = tvCounter.getBackground();
    }

    public void bind(TaggerStatisticsModel model) {
      // The rank is the layout position plus one, so position 0 shows "1"; the displayed rank
      // follows the order of the list.
      tvCounter.setText(String.valueOf(getLayoutPosition() + 1));
      tvId.setText(model.getTaggerID());
      tvName.setText(model.getTaggerName());
      tvPoints.setText(model.getTaggerPoints());
      tvKill.setText(model.getTaggerKills());
      tvDeath.setText(model.getTaggerDeaths());
      tvShot.setText(model.getTaggerShots());
      tvOutgoingDamage.setText(model.getTaggerOutgoingDamage());
      tvIncomingDamage.setText(model.getTaggerIncomingDamage());
      tvCPCaptureCount.setText(model.getTaggerCPCaptureCount());
      tvFlagsDelivered.setText(model.getTaggerFlagsDelivered());
      tvFlagsDropped.setText(model.getTaggerFlagsDropped());
      tvFlagsTaked.setText(model.getTaggerFlagsTaked());
      tvBombHits.setText(model.getTaggerBombHits());
      tvTotal.setText(model.getTaggerTotal());
      tvArm.setText(model.getTaggerArm());
      tvHead.setText(model.getTaggerHead());
      tvBody.setText(model.getTaggerBody());
      tvBack.setText(model.getTaggerBack());
      tvWeapon.setText(model.getTaggerWeapon());
      tvStepCounter.setText(model.getTaggerStepCounter());

      // Indoor rows hide the head count; every other type, including null, hides the step counter
      // instead.
      if (equipmentType == EquipmentType.INDOOR) {
        tvHead.setVisibility(View.GONE);
      } else {
        tvStepCounter.setVisibility(View.GONE);
      }
      // Blue, yellow and green have their own colours; any other team falls through to red.
      switch (model.getTeamTagger()) {
        case BLUE:
          root.setBackgroundColor(context.getResources().getColor(R.color.mainBlueTeamColor));
          break;
        case YELLOW:
          root.setBackgroundColor(context.getResources().getColor(R.color.mainYellowTeamColor));
          break;
        case GREEN:
          root.setBackgroundColor(context.getResources().getColor(R.color.mainGreenTeamColor));
          break;
        default:
          root.setBackgroundColor(context.getResources().getColor(R.color.mainRedTeamColor));
      }

      // Only the top three ranks get a border drawable. Lower rows get back the counter background
      // the row was inflated with.
      switch (getLayoutPosition()) {
        case 0:
          tvCounter.setBackground(context.getDrawable(R.drawable.border_view_first_place));
          break;
        case 1:
          tvCounter.setBackground(context.getDrawable(R.drawable.border_view_second_place));
          break;
        case 2:
          tvCounter.setBackground(context.getDrawable(R.drawable.border_view_therd_place));
          break;
        default:
          tvCounter.setBackground(defaultCounterBackground);
          break;
      }
    }
  }
}
