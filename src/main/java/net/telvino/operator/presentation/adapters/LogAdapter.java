/*
 * Shows a game event log in a RecyclerView, one row per LogItem, with every row using the same
 * layout and LogItemViewHolder. getItemViewType maps each item's LogEvent to one of four type
 * codes. onBindViewHolder uses that code to pick a fill routine for hits and kills, point captures
 * or victories, and a null item falls back to the hits-and-kills code, which blanks its row. Text
 * colors come from setTextColor by team. The time on a row is the clock time when the row is
 * bound. onAttachedToRecyclerView must run before logWasChanged, which scrolls the RecyclerView
 * stored there.
 */
package net.telvino.operator.presentation.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.model.OperatorApplication;
import net.telvino.operator.model.log.CaptureCPLogItem;
import net.telvino.operator.model.log.CaptureUPLogItem;
import net.telvino.operator.model.log.HitsKillsLogItem;
import net.telvino.operator.model.log.LogEvent;
import net.telvino.operator.model.log.LogItem;
import net.telvino.operator.model.log.VictoryLogItem;

import org.jetbrains.annotations.Contract;

public class LogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static String TAG = "LogAdapter";
    private RecyclerView mRecyclerView;
    private List<LogItem> mDataSet;
    /**
     * 24-hour hours and minutes, so 9:05 in the evening prints as 21:05; one formatter is shared
     * by every bind.
     */
    private SimpleDateFormat mdformat = new SimpleDateFormat("HH:mm");
    private Context mContext;
    private LinearLayoutManager linearLayoutManager;


    /**
     * View type codes returned by getItemViewType; every code inflates the same layout, so they
     * only choose the fill routine in onBindViewHolder.
     */
    private static final int HITS_KILLS_TYPE = 1;
    private static final int CP_UP_CAPTURE_TYPE = 2;
    private static final int TEAM_WON_TYPE = 3;
    private static final int PLAYER_WON_TYPE = 4;


    public LogAdapter(Context context, List<LogItem> logItems) {
        mContext = context;
        // Copies the incoming list, so later changes to the caller's list are not seen unless a
        // list is passed to logWasChanged.
        mDataSet = new ArrayList<>(logItems);
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        // The RecyclerView must already have a LinearLayoutManager; any other manager fails this
        // cast, and no manager gives a null dereference on the next line.
        linearLayoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        // Reverse layout places position 0 at the end edge and each later position before it, so
        // the highest positions come first in reading order.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves every view type, so viewType is not read here.
        int layoutId = R.layout.item_for_log;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(layoutId, parent, false);
        return new LogItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        LogItem logItem = mDataSet.get(position);
        // Switches on the holder's view type instead of re-reading the event; for a null item the
        // type is HITS_KILLS_TYPE, the cast below passes null through, and
        // setDataOnKillDeathHolder clears the row.
        switch (holder.getItemViewType()) {
            case HITS_KILLS_TYPE:
                LogItemViewHolder killDeathHolder = (LogItemViewHolder) holder;
                setDataOnKillDeathHolder(killDeathHolder, (HitsKillsLogItem) logItem);
                break;
            case CP_UP_CAPTURE_TYPE:
                setDataOnCpHolder((LogItemViewHolder) holder, logItem);
                break;
            // TEAM_WON_TYPE and PLAYER_WON_TYPE bind the same way; setDataOnVictoryHolder tells
            // them apart by the item's event.
            case TEAM_WON_TYPE:
                setDataOnVictoryHolder((LogItemViewHolder) holder, (VictoryLogItem) logItem);
                break;
            case PLAYER_WON_TYPE:
                setDataOnVictoryHolder((LogItemViewHolder) holder, (VictoryLogItem) logItem);
                break;
        }
    }

    private void setDataOnCpHolder(LogItemViewHolder holder, LogItem logItem){

        if (logItem != null) {
            // Calendar.getInstance() gives the current moment, so the printed time is when this
            // row is bound, not a time read from the item.
            Calendar mCalendar = Calendar.getInstance();
            switch (logItem.getEvent()){
                case CAPTURE_CP:
                    CaptureCPLogItem captureCPLogItem = (CaptureCPLogItem) logItem;
                    // A RED capture, for example, gets by_red_team; a tagger outside the four
                    // colors gets none_team.
                    int stringId = getStringResByTeam(captureCPLogItem.getTeamTagger());
                    holder.tvWhom.setText(mContext.getString(stringId));
                    holder.tvWho.setText(mContext.getString(R.string.cp_captured));
                    holder.imageView.setImageResource(R.drawable.ic_cp);
                    setTextColor(holder.tvWho, captureCPLogItem.getTeamTagger());
                    setTextColor(holder.tvWhom, captureCPLogItem.getTeamTagger());
                    holder.tvSeparator.setText("|");
                    holder.tvLogTime.setText(mdformat.format(mCalendar.getTime()));
                    break;
                case CAPTURE_UP:
                    CaptureUPLogItem captureUPLogItem = (CaptureUPLogItem) logItem;
                    // Joins the up string, a space, the item's ID, a space and the deactivated
                    // string, so ID 3 gives "<up> 3 <deactivated>".
                    holder.tvWho.setText(mContext.getString(R.string.up) +
                            " " + captureUPLogItem.getID() + " " +
                            mContext.getString(R.string.deactvated));
                    holder.imageView.setImageResource(R.drawable.ic_up);
                    holder.tvLogTime.setText(mdformat.format(mCalendar.getTime()));
                    holder.tvSeparator.setText("|");
                    break;
            }
        }
    }

    @Contract(pure = true)
    private int getStringResByTeam(TeamTagger teamTagger) {
        int mRes = R.string.none_team;
        switch (teamTagger){
            case RED:
                mRes = R.string.by_red_team;
                break;
            case BLUE:
                mRes = R.string.by_blue_team;
                break;
            case YELLOW:
                mRes = R.string.by_yellow_team;
                break;
            case GREEN:
                mRes = R.string.by_green_team;
                break;

    }
            return mRes;
    }


    /**
     * Unlike getStringResByTeam, an unmatched tagger falls back to the red team's full name, not a
     * neutral string.
     */
    private int getTeamWonResByTeam(TeamTagger teamTagger){
        int stringId = R.string.red_team_full_name;
        switch (teamTagger){
            case RED:
                stringId = R.string.red_team_full_name;
                break;
            case BLUE:
                stringId = R.string.blue_team_full_name;
                break;
            case YELLOW:
                stringId = R.string.yellow_team_full_name;
                break;
            case GREEN:
                stringId = R.string.green_team_full_name;
                break;
        }
        return stringId;
    }

    private void setDataOnKillDeathHolder(LogItemViewHolder holder, HitsKillsLogItem hitsKillsLogItem) {
        if (hitsKillsLogItem != null){
            // Only HIT gets the crosshair image; KILL and any other event that reaches this path
            // get the skull.
            if (hitsKillsLogItem.getEvent() == LogEvent.HIT) {
                holder.imageView.setImageResource(R.drawable.aim);
            } else holder.imageView.setImageResource(R.drawable.aim_skull);
            holder.tvWho.setText(hitsKillsLogItem.getWho());
            setTextColor(holder.tvWho, hitsKillsLogItem.getTeamTaggerWho());
            holder.tvWhom.setText(hitsKillsLogItem.getWhom());
            setTextColor(holder.tvWhom, hitsKillsLogItem.getTeamTaggerWhom());

            Calendar mCalendar = Calendar.getInstance();
            holder.tvLogTime.setText(mdformat.format(mCalendar.getTime()));
            holder.tvSeparator.setText("|");
        } else {
            // A null item resets every view of the recycled holder; image resource 0 clears the
            // image.
            holder.tvLogTime.setText("");
            holder.tvSeparator.setText("");
            holder.tvWho.setText("");
            holder.imageView.setImageResource(0);
            holder.tvWhom.setText("");
        }
    }

    private void setDataOnVictoryHolder(LogItemViewHolder holder, VictoryLogItem victoryLogItem){
        if (victoryLogItem != null){
            // PLAYER_WON shows the player name from getWho, and TEAM_WON shows the team's full
            // name through setText with a resource id. Any other event leaves tvWho as it was.
            if (victoryLogItem.getEvent() ==  LogEvent.PLAYER_WON){
                holder.tvWho.setText(victoryLogItem.getWho());
                setTextColor(holder.tvWho, victoryLogItem.getWinnerColour());
            }else if(victoryLogItem.getEvent() ==  LogEvent.TEAM_WON){
                holder.tvWho.setText(getTeamWonResByTeam(victoryLogItem.getWinnerColour()));
                setTextColor(holder.tvWho, victoryLogItem.getWinnerColour());
            }

            Calendar mCalendar = Calendar.getInstance();
            holder.tvLogTime.setText(mdformat.format(mCalendar.getTime()));
            holder.tvSeparator.setText("|");

            holder.tvWhom.setText(R.string.wins);
            setTextColor(holder.tvWhom, victoryLogItem.getWinnerColour());

            // Stays 0 for a condition type outside the five cases, which clears the image;
            // getFulfilledCondition must return non-null for the switch.
            int imageResId = 0;
            switch (victoryLogItem.getFulfilledCondition().getType()){
                case PLAYER_SCORE_LIMIT:
                    imageResId = R.drawable.ic_player_score_limit_white;
                    break;
                case TEAM_SCORE_LIMIT:
                    imageResId = R.drawable.ic_team_score_white;
                    break;
                case CP_CAPTURE_LIMIT:
                    imageResId = R.drawable.ic_cp_capture_limit_white;
                    break;
                case BASE_CAPTURE_LIMIT:
                    imageResId = R.drawable.ic_base_capture_white;
                    break;
                case ONE_MAN_STANDING:
                    imageResId = R.drawable.ic_one_man_standing_white;
                    break;
            }

            holder.imageView.setImageResource(imageResId);
        }else {
            holder.tvLogTime.setText("");
            holder.tvSeparator.setText("");
            holder.tvWho.setText("");
            holder.imageView.setVisibility(View.GONE);
        }
    }

    /**
     * A tagger outside the four cases leaves the view's current color, which on a recycled holder
     * may come from an earlier item.
     */
    private void setTextColor(TextView tv, TeamTagger teamTagger){
        switch (teamTagger){
            case RED:
                tv.setTextColor(OperatorApplication.getAppContext().getResources().getColor(R.color.mainRedTeamColor));
                break;
            case BLUE:
                tv.setTextColor(OperatorApplication.getAppContext().getResources().getColor(R.color.mainBlueTeamColor));
                break;
            case YELLOW:
                tv.setTextColor(OperatorApplication.getAppContext().getResources().getColor(R.color.mainYellowTeamColor));
                break;
            case GREEN:
                tv.setTextColor(OperatorApplication.getAppContext().getResources().getColor(R.color.mainGreenTeamColor));
                break;
        }
    }


    @Override
    public int getItemCount() {
        return mDataSet.size();
    }


    @Override
    public int getItemViewType(int position) {
        LogItem logItem = mDataSet.get(position);
        if (logItem != null) {
            // KILL and HIT share code 1, CAPTURE_CP and CAPTURE_UP share code 2, and the two win
            // events get their own codes.
            switch (logItem.getEvent()) {
                case KILL:
                    return HITS_KILLS_TYPE;
                case HIT:
                    return HITS_KILLS_TYPE;
                case CAPTURE_CP:
                    return CP_UP_CAPTURE_TYPE;
                case CAPTURE_UP:
                    return CP_UP_CAPTURE_TYPE;
                case TEAM_WON:
                    return TEAM_WON_TYPE;
                case PLAYER_WON:
                    return PLAYER_WON_TYPE;
            }
        }

        // Reached for a null item or for an event not listed above, so such rows bind as hit/kill
        // rows.
        return HITS_KILLS_TYPE;
    }

    /**
     * Keeps the passed list itself rather than a copy, so a later clearLog empties the caller's
     * list too; null keeps the current data but still refreshes and scrolls.
     */
    public void logWasChanged(List<LogItem> events) {
        if (events != null){
            mDataSet = events;
        }
        notifyDataSetChanged();
        // Uses mRecyclerView from onAttachedToRecyclerView, so this must not be called before the
        // adapter is attached.
        mRecyclerView.smoothScrollToPosition(getItemCount());
    }

    public void clearLog(){
        // The size is taken before clear(), because afterwards the list reports 0 and the removed
        // range would be empty.
        int cachedSize = mDataSet.size();
        mDataSet.clear();
        notifyDataSetChanged();
        notifyItemRangeRemoved(0, cachedSize);
    }



    /**
     * Holds the five views looked up once per inflated row; every fill routine writes into these
     * fields.
     */
    static class LogItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvWho;
        TextView tvWhom;
        ImageView imageView;
        TextView tvLogTime;
        TextView tvSeparator;

        LogItemViewHolder(View itemView) {
            super(itemView);
            tvWho = itemView.findViewById(R.id.tv_action_who);
            tvWhom = itemView.findViewById(R.id.tv_action_whom);
            imageView = itemView.findViewById(R.id.iv_log);
            tvLogTime = itemView.findViewById(R.id.tv_log_time);
            tvSeparator = itemView.findViewById(R.id.tv_separator);
        }

    }

}
