/*
 * Shows one row of player statistics for each TaggerKit in a list inside a RecyclerView.
 * onCreateViewHolder inflates the row layout, and the ViewHolder finds its eight text views once.
 * onBindViewHolder then fills them from that kit's PlayerData and alternates the row background.
 * setDataList only replaces the list reference, so the rows change once the adapter is told the
 * data changed.
 */
package net.telvino.operator.presentation.adapters;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.controller.net.model.PlayerData;
import net.telvino.operator.controller.net.model.TaggerKit;

public class StatisticRecyclerViewAdapter extends RecyclerView.Adapter<StatisticRecyclerViewAdapter.ViewHolder> {
    /**
     * Two row background colours, picked by the parity of the row position.
     */
    int[] colors = new int[2];
    private List<TaggerKit> mDataList;

    public StatisticRecyclerViewAdapter(List<TaggerKit> dataList) {
        colors[0] = Color.parseColor("#000000");
        colors[1] = Color.parseColor("#333333");
        mDataList = dataList;
    }

    public void setDataList(List<TaggerKit> dataList) {
        mDataList = dataList;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Even positions get black and odd ones dark grey: position 0 is black, 1 is #333333, 2 is
        // black again.
        holder.mView.setBackgroundColor(colors[position%2]);
        // A null list gives zero items, so binding is only requested while mDataList is set.
        PlayerData playerData = mDataList.get(position).getPlayerData();
        // Each value goes through String.valueOf because TextView.setText with an int argument
        // looks up a string resource instead of showing the number.
        holder.mIdTextView.setText(String.valueOf(playerData.getId()));
        holder.mKilledCountTextView.setText(String.valueOf(playerData.getKilledCount()));
        holder.mDeathCountTextView.setText(String.valueOf(playerData.getDeathCount()));
        holder.mTotalShotsCountTextView.setText(String.valueOf(playerData.getTotalShotsCount()));
        holder.mPlayerGamePoints.setText(String.valueOf(playerData.getPlayerGamePoints()));
        holder.mTotalPlayerDamageTextView.setText(String.valueOf(playerData.getOutgoingTotalDamage()));
        holder.mTotalIncomeDamageTextView.setText(String.valueOf(playerData.getTotalIncomeDamage()));
        holder.mCapturesCpCountTextView.setText(String.valueOf(playerData.getCapturesCpCount()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself; the parent is
        // passed only so the layout params are resolved.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.player_statistic_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        if(mDataList != null) {
            return mDataList.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final View mView;
        final TextView mIdTextView, mKilledCountTextView, mDeathCountTextView, mTotalShotsCountTextView;
        final TextView mPlayerGamePoints, mTotalPlayerDamageTextView, mTotalIncomeDamageTextView, mCapturesCpCountTextView;

        /**
         * The lookups run once per holder, so binding a recycled row does not search the view tree
         * again.
         */
        ViewHolder(View view) {
            super(view);
            mView = view;
            mIdTextView = (TextView) view.findViewById(R.id.idTextView);
            mKilledCountTextView = (TextView) view.findViewById(R.id.killedCountTextView);
            mDeathCountTextView = (TextView) view.findViewById(R.id.deathCountTextView);
            mTotalShotsCountTextView = (TextView) view.findViewById(R.id.shotCountTextView);
            mPlayerGamePoints = (TextView) view.findViewById(R.id.playerPointsTextView);
            mTotalPlayerDamageTextView = (TextView) view.findViewById(R.id.outgoingDamageTextView);
            mTotalIncomeDamageTextView = (TextView) view.findViewById(R.id.incomingDamageTextView);
            mCapturesCpCountTextView = (TextView) view.findViewById(R.id.cpCaptureCountTextView);
        }
    }
}
