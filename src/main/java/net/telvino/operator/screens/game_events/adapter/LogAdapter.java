/*
 * Turns a list of game log items into RecyclerView rows that all share the item_for_log layout: a
 * time, an icon and two text lines. Binding is not done here by type checks: each item's event
 * supplies a LogEventBinder, which receives the row holder and the item, and the holder offers one
 * public setter per kind of log event. Rows use reverse layout, so position 0 sits at the bottom.
 * The backing list starts as a private copy, but setData and logWasChanged replace it with the
 * caller's own list, which clearLog then empties in place.
 */
package net.telvino.operator.screens.game_events.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.log_events.BaseLogItem;
import net.telvino.operator.data.game_entities.log_events.BombLogItem;
import net.telvino.operator.data.game_entities.log_events.CaptureBaseLogItem;
import net.telvino.operator.data.game_entities.log_events.CaptureCPLogItem;
import net.telvino.operator.data.game_entities.log_events.CaptureUPLogItem;
import net.telvino.operator.data.game_entities.log_events.FlagLogItem;
import net.telvino.operator.data.game_entities.log_events.HitsKillsLogItem;
import net.telvino.operator.data.game_entities.log_events.LogEvent;
import net.telvino.operator.data.game_entities.log_events.StartGameLogItem;
import net.telvino.operator.data.game_entities.log_events.StopGameLogItem;
import net.telvino.operator.data.game_entities.log_events.SuperModeActivateLogItem;
import net.telvino.operator.data.game_entities.log_events.VictoryLogItem;
import net.telvino.operator.data.game_entities.scripts.conditions.MaxPointsFinishCondition;
import net.telvino.operator.databinding.ItemForLogBinding;
import net.telvino.operator.proto_communication.ServerStore;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class LogAdapter extends RecyclerView.Adapter<LogAdapter.LogItemViewHolder> {
    private List<BaseLogItem> mDataSet;
    /**
     * Gives 24-hour hours and minutes, so an event at 14:05:30 shows as 14:05; every holder shares
     * it through the inner class.
     */
    private final DateTimeFormatter dtfOut = DateTimeFormat.forPattern("HH:mm");

    public LogAdapter(List<BaseLogItem> logEvents) {
        // The list is copied, so later changes to the caller's list do not reach the adapter until
        // setData or logWasChanged hands a list over.
        mDataSet = new ArrayList<>(logEvents);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Casts without a check: the RecyclerView must already have a LinearLayoutManager when the
        // adapter is set, and GameEventsFragment sets its layout manager before the adapter.
        LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
        llm.setReverseLayout(true);
        llm.setStackFromEnd(true);
    }

    @NonNull
    @Override
    public LogItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is ignored: every event kind reuses this one layout and differs only in what
        // its binder writes into it.
        ItemForLogBinding itemForLogBinding = DataBindingUtil.inflate(inflater, R.layout.item_for_log, parent, false);
        return new LogItemViewHolder(itemForLogBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull LogItemViewHolder holder, int position) {
        // The event of the item at this position picks the binder, which writes the item into this
        // holder's views.
        mDataSet.get(position).getEvent().getBinder().bind(holder, mDataSet.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The event's numeric value serves as the view type, so RecyclerView recycles rows only
        // among items with the same event value, even though the layout is the same.
        return mDataSet.get(position).getEvent().getValue();
    }

    // Replaces the data without notifying the view.
    public void setData(List<BaseLogItem> logEvents) {
        // A null list is ignored and the current one kept; a non-null list is kept by reference,
        // not copied.
        if (logEvents != null)
            this.mDataSet = logEvents;
    }

    public void logWasChanged(List<BaseLogItem> logEvents) {
        // Same replacement rule as setData, but the full redraw runs even when the list was null.
        if (logEvents != null)
            this.mDataSet = logEvents;
        notifyDataSetChanged();
    }

    public void clearLog() {
        // Empties the list object the adapter holds; after setData or logWasChanged, that is the
        // list the caller passed in.
        mDataSet.clear();
        notifyDataSetChanged();
    }


    public class LogItemViewHolder extends RecyclerView.ViewHolder {
        ItemForLogBinding binding;
        Context context;

        LogItemViewHolder(ItemForLogBinding itemForLogBinding) {
            // The row view is the binding's root; for a root not yet attached to a parent,
            // getRootView is the view itself.
            super(itemForLogBinding.getRoot().getRootView());
            binding = itemForLogBinding;
            // Kept for the string lookups in the setters below.
            context = itemForLogBinding.getRoot().getContext();
        }

        public void setDataOnKillDeathHolder(@Nullable HitsKillsLogItem killLog) {
            if (killLog != null) {
                // HIT events get the aim icon; any other event given to this setter gets the kill
                // icon.
                if (killLog.getEvent() == LogEvent.HIT) {
                    binding.ivLog.setImageResource(R.drawable.ic_aim);
                } else {
                    binding.ivLog.setImageResource(R.drawable.ic_kills);
                }
                binding.tvActionWho.setText(killLog.getWho());
                // Each name takes its own team's colour, so shooter and target can differ.
                LogMapper.setTextColor(binding.tvActionWho, killLog.getTeamTaggerWho());
                binding.tvActionWhom.setText(killLog.getWhom());
                LogMapper.setTextColor(binding.tvActionWhom, killLog.getTeamTaggerWhom());
                String time = dtfOut.print(killLog.getTime());
                binding.tvLogTime.setText(time);
            } else {
                binding.tvLogTime.setText("");
                binding.tvActionWho.setText("");
                binding.ivLog.setImageResource(0);
                binding.tvActionWhom.setText("");
            }

        }

        public void setDataOnCpHolder(@Nullable BaseLogItem captureCPLog) {
            if (captureCPLog != null) {
                // The event decides the subclass, so the item must really be that class or the
                // cast throws ClassCastException. Events other than the three capture cases, and a
                // null item, leave the row untouched.
                switch (captureCPLog.getEvent()) {
                    case CAPTURE_CP:
                        CaptureCPLogItem captureCPLogItem = (CaptureCPLogItem) captureCPLog;
                        int textResId = LogMapper.getStringResByTeam(captureCPLogItem.getTeamTagger());
                        // The second line names the capturing team; for example, a RED tagger
                        // gives R.string.by_red_team. Both lines take that team's colour.
                        binding.tvActionWhom.setText(context.getString(textResId));
                        binding.tvActionWho.setText(context.getString(R.string.cp_captured));
                        binding.ivLog.setImageResource(R.drawable.ic_cp_capture_limit);
                        LogMapper.setTextColor(binding.tvActionWho, captureCPLogItem.getTeamTagger());
                        LogMapper.setTextColor(binding.tvActionWhom, captureCPLogItem.getTeamTagger());
                        String time = dtfOut.print(captureCPLogItem.getTime());
                        binding.tvLogTime.setText(time);
                        break;
                    case CAPTURE_UP:
                        CaptureUPLogItem captureUPLogItem = (CaptureUPLogItem) captureCPLog;
                        // Only the first line and the time are set in this case: the up label, the
                        // item's ID and the deactvated label, joined by single spaces.
                        String act = MessageFormat.format(
                                "{0} {1} {2}",
                                context.getString(R.string.up),
                                captureUPLogItem.getID(),
                                context.getString(R.string.deactvated));
                        binding.tvActionWho.setText(act);
                        binding.ivLog.setImageResource(R.drawable.ic_cp_capture_limit);
                        String timeUP = dtfOut.print(captureUPLogItem.getTime());
                        binding.tvLogTime.setText(timeUP);
                        break;
                    case CAPTURE_BASE:
                        CaptureBaseLogItem captureBaseLogItem = (CaptureBaseLogItem) captureCPLog;
                        textResId = LogMapper.getStringResByTeam(captureBaseLogItem.getTeamTagger());
                        // Same layout as the control point case, with the base icon and the
                        // base_captured label.
                        binding.tvActionWhom.setText(context.getString(textResId));
                        binding.tvActionWho.setText(context.getString(R.string.base_captured));
                        binding.ivLog.setImageResource(R.drawable.ic_base_new);
                        LogMapper.setTextColor(binding.tvActionWho, captureBaseLogItem.getTeamTagger());
                        LogMapper.setTextColor(binding.tvActionWhom, captureBaseLogItem.getTeamTagger());
                        String timeCapBase = dtfOut.print(captureBaseLogItem.getTime());
                        binding.tvLogTime.setText(timeCapBase);
                }
            }
        }

        public void setDataOnFlagEventHolder(@Nullable FlagLogItem flagLog) {
            if (flagLog != null) {
                // The icon comes from the flag's colour; for example, a BLUE flag gives
                // ic_flag_blue.
                binding.ivLog.setImageResource(LogMapper.getFlagColorResId(flagLog.getFlagColor()));
                binding.tvActionWho.setText(flagLog.getWho());
                LogMapper.setTextColor(binding.tvActionWho, flagLog.getTeamTaggerWho());
                // The action label from LogMapper.getFlagActionResId exists only for the received,
                // dropped and delivered events, so the event must be one of those three. The label
                // takes the carrier's team colour.
                binding.tvActionWhom.setText(context.getString(LogMapper.getFlagActionResId(flagLog.getEvent())));
                LogMapper.setTextColor(binding.tvActionWhom, flagLog.getTeamTaggerWho());
                String time = dtfOut.print(flagLog.getTime());
                binding.tvLogTime.setText(time);
            } else {
                binding.tvLogTime.setText("");
                binding.tvActionWho.setText("");
                binding.ivLog.setImageResource(0);
                binding.tvActionWhom.setText("");
            }

        }

        public void setDataOnBombEventHolder(@Nullable BombLogItem bombLog) {
            if (bombLog != null) {
                binding.ivLog.setImageResource(R.drawable.ic_bomb);
                if (bombLog.getWho() != null) {
                    binding.tvActionWho.setText(bombLog.getWho());
                    LogMapper.setTextColor(binding.tvActionWho, bombLog.getTeamTaggerWho());
                }
                // The first line ends up showing the action label from
                // LogMapper.getBombActionResId, coloured by getTeamTaggerWho; events outside the
                // four bomb cases map to 0.
                binding.tvActionWho.setText(context.getString(LogMapper.getBombActionResId(bombLog.getEvent())));
                LogMapper.setTextColor(binding.tvActionWho, bombLog.getTeamTaggerWho());
                // Bomb rows use a single text line, so the second one is hidden.
                binding.tvActionWhom.setVisibility(View.GONE);
                String time = dtfOut.print(bombLog.getTime());
                binding.tvLogTime.setText(time);
            } else {
                binding.tvLogTime.setText("");
                binding.tvActionWho.setText("");
                binding.ivLog.setImageResource(0);
                binding.tvActionWhom.setText("");
            }

        }


        public void setDataOnSupermodeActiveEventHolder(@Nullable SuperModeActivateLogItem supermodeActivatedLog) {
            if (supermodeActivatedLog != null) {
                binding.ivLog.setImageResource(R.drawable.ic_bomb);
                // Locale.ENGLISH fixes how the pieces are joined: the player label, the kit's name
                // and the activated label, separated by single spaces. getTaggerKit must be
                // non-null.
                String text = String.format(
                        Locale.ENGLISH,
                        "%s %s %s",
                        context.getString(R.string.supermode_logitem_title_player),
                        supermodeActivatedLog.getTaggerKit().getName(),
                        context.getString(R.string.supermode_logitem_title_activated));
                binding.tvActionWho.setText(text);
                LogMapper.setTextColor(binding.tvActionWho, supermodeActivatedLog.getTaggerKit().getTeam());


                binding.tvActionWhom.setVisibility(View.GONE);
                String time = dtfOut.print(supermodeActivatedLog.getTime());
                binding.tvLogTime.setText(time);
            } else {
                binding.tvLogTime.setText("");
                binding.tvActionWho.setText("");
                binding.ivLog.setImageResource(0);
                binding.tvActionWhom.setText("");
            }

        }

        public void setStartGameEventHolder(StartGameLogItem startGameLogItem) {
            if (startGameLogItem != null) {
                binding.ivLog.setImageResource(R.drawable.ic_go_go_go);
                String time = dtfOut.print(startGameLogItem.getTime());
                binding.tvLogTime.setText(time);
                // The script name is read from the game manager's current script when the row
                // binds, not from the item, so it shows whatever script is current at that moment.
                String scriptNameAction = MessageFormat.format("{0} {1}",
                        context.getString(R.string.character),
                        LogMapper.setGameScriptName(ServerStore.getInstance().getGameManager().getCurrentScript(), context));

                binding.tvActionWho.setText(scriptNameAction);
                // The second line is the item's own message. A null item changes nothing in the
                // row.
                binding.tvActionWhom.setText(startGameLogItem.getMessage());


            }
        }

        public void setStopGameEventHolder(StopGameLogItem stopGameLogItem) {
            if (stopGameLogItem != null) {
                binding.ivLog.setImageResource(R.drawable.ic_end_end_end);
                String time = dtfOut.print(stopGameLogItem.getTime());
                binding.tvLogTime.setText(time);
                // Same first-line text as the start row: the character label and the current
                // script's name.
                String scriptNameAction = MessageFormat.format("{0} {1}",
                        context.getString(R.string.character),
                        LogMapper.setGameScriptName(ServerStore.getInstance().getGameManager().getCurrentScript(), context));
                binding.tvActionWho.setText(scriptNameAction);
                binding.tvActionWhom.setText(stopGameLogItem.getMessage());

            }
        }

        public void setDataOnVictoryHolder(@Nullable VictoryLogItem victoryLog) {
            if (victoryLog != null) {
                // PLAYER_WON shows the winner's name and TEAM_WON the team's full-name resource;
                // for any other event, the first line keeps its previous text.
                if (victoryLog.getEvent() == LogEvent.PLAYER_WON) {
                    binding.tvActionWho.setText(victoryLog.getWho());
                    LogMapper.setTextColor(binding.tvActionWho, victoryLog.getWinnerColour());
                } else if (victoryLog.getEvent() == LogEvent.TEAM_WON) {
                    int resId = LogMapper.getTeamWonResByTeam(victoryLog.getWinnerColour());
                    binding.tvActionWho.setText(resId);
                    LogMapper.setTextColor(binding.tvActionWho, victoryLog.getWinnerColour());
                }
                String time = dtfOut.print(victoryLog.getTime());
                binding.tvLogTime.setText(time);

                // A max-points finish always shows the max_points label; any other condition
                // supplies its own name string, so getFulfilledCondition must be non-null here and
                // for the icon below.
                if (victoryLog.getFulfilledCondition() instanceof MaxPointsFinishCondition){
                    String actionWithCondition = MessageFormat.format(
                            "{0}\n{1}", context.getString(R.string.wins),
                            context.getString(R.string.max_points));
                    binding.tvActionWhom.setText(actionWithCondition);

                } else{
                    String actionWithCondition = MessageFormat.format(
                            "{0}\n{1}", context.getString(R.string.wins),
                            context.getString(victoryLog.getFulfilledCondition().getNameStringID()));
                    binding.tvActionWhom.setText(actionWithCondition);
                }

                LogMapper.setTextColor(binding.tvActionWhom, victoryLog.getWinnerColour());

                // The icon is picked from the condition's type; for example, ONE_MAN_STANDING
                // gives ic_one_man_standing, and an unmapped type gives 0, so no icon.
                int victoryImage = LogMapper.getImageResourceForFulfilledCondition(victoryLog.getFulfilledCondition().getType());
                binding.ivLog.setImageResource(victoryImage);


            }

        }

    }
}
