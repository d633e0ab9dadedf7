/*
 * Shows team results in a vertical list. The adapter is built empty in onCreateView, and
 * updateStatistic swaps in each new list on the UI thread. Calls made before the view exists, or
 * after the activity is gone, are dropped. The presenter arrives through setPresenter and listens
 * for store updates only between onResume and onPause.
 */
package net.telvino.operator.screens.statistic_screen.tabs.teams;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.statistics.StatisticModel;
import net.telvino.operator.screens.statistic_screen.tabs.teams.adapter.TeamStatisticAdapter;

/**
 * Fragment for show statistic teams: one row per team, best team first.
 */
@AndroidEntryPoint
public class TeamsStatisticFragment extends Hilt_TeamsStatisticFragment implements TeamsStatisticContract.View {

    /**
     * Set by the presenter's constructor. Until then it is null, and onResume and onPause do
     * nothing.
     */
    private TeamsStatisticContract.Presenter presenter;
    private TeamStatisticAdapter teamStatisticAdapter;

    public static TeamsStatisticFragment newInstance() {
        return new TeamsStatisticFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_teams_statistic, container, false);

        RecyclerView recyclerView = root.findViewById(R.id.teams_statistic_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        teamStatisticAdapter = new TeamStatisticAdapter();
        // The adapter reads its list in getItemCount, so it starts with an empty one.
        teamStatisticAdapter.setAllNewData(new ArrayList<>());
        recyclerView.setAdapter(teamStatisticAdapter);
        return root;
    }

    @Override
    public void setPresenter(TeamsStatisticContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void updateStatistic(List<StatisticModel.TeamResults> teamResults) {
        // Dropped until onCreateView has made the adapter, or once the fragment has no activity.
        if (getActivity() == null || teamStatisticAdapter == null) {
            return;
        }
        // Store updates may arrive on another thread, so the adapter is only touched on the UI
        // thread.
        getActivity().runOnUiThread(() -> teamStatisticAdapter.setAllNewData(teamResults));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribing before start means no update falls between the first draw and the start of
        // listening.
        if (presenter != null) {
            presenter.subscribeToUpdates();
            presenter.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume. Inside the statistics pager only the visible page is resumed, so
        // hidden pages stop redrawing.
        if (presenter != null) {
            presenter.unsubscribeToUpdates();
        }
    }
}
