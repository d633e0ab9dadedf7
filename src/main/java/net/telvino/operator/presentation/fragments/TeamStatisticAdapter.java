/*
 * RecyclerView adapter for team results: it inflates a team row, gives each holder the adapter's
 * context for string lookups, and binds the result at each position. Data comes only from the two
 * setters, which either refresh every row or only the listed positions.
 */
package net.telvino.operator.presentation.fragments;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.controller.statisticexport.StatisticModel;

/**
 * The list is null until a setter is called; getItemCount and onBindViewHolder read it without a
 * null check.
 */
class TeamStatisticAdapter extends RecyclerView.Adapter<TeamStatisticHolder> {

    private List<StatisticModel.TeamResults> data;
    private Context context;

    TeamStatisticAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public TeamStatisticHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_statistic, parent, false);
        return new TeamStatisticHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamStatisticHolder holder, int position) {
        holder.bindItem(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces the list and rebinds every visible row.
     */
    public void setAllNewData(List<StatisticModel.TeamResults> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list but rebinds only the listed positions; for example indexes 0 and 2 redraw
     * just those rows. No insert or remove events are sent, so the new list should have the same
     * size as the old one.
     */
    public void setSelectivelyNewData(List<StatisticModel.TeamResults> data, List<Integer> itemsForChanges) {
        this.data = data;
        for (int index : itemsForChanges) {
            notifyItemChanged(index);
        }
    }
}
