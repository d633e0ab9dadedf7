/*
 * Shows per-team statistics in a RecyclerView and refreshes them when DataDispatcher notifies this
 * fragment. onCreateView builds the list and fills the adapter from a StatisticModel made from the
 * ServerStore's player manager and proto player storage. update rebuilds that model and diffs it
 * against the cached teamResults. Adapter changes from update are posted through runOnUiThread.
 * The fragment registers as an observer in onResume and unregisters in onPause, so updates arrive
 * only while it is resumed, after onCreateView has already set teamResults.
 */
package net.telvino.operator.presentation.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.controller.net.controller.DataDispatcher;
import net.telvino.operator.controller.net.controller.ServerStore;
import net.telvino.operator.controller.statisticexport.StatisticModel;

/**
 * Fragment for show statistic teams
 */
public class TeamsStatisticFragment extends ParentFragment implements DataDispatcher.Observer {

    // Fields
    private TeamStatisticAdapter teamStatisticAdapter;
    /**
     * Results last handed to the adapter; update compares each new result list against this
     * snapshot.
     */
    private volatile List<StatisticModel.TeamResults> teamResults;

    public static TeamsStatisticFragment newInstance() {
        return new TeamsStatisticFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        setRootView(inflater.inflate(R.layout.fragment_teams_statistic, container, false));

        // Init recycler view
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.teams_statistic_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        teamStatisticAdapter = new TeamStatisticAdapter(getContext());
        recyclerView.setAdapter(teamStatisticAdapter);

        // Prepare and print data
        teamResults = new StatisticModel(ServerStore.getInstance().getServer().getPlayerManager(),
                ServerStore.getInstance().protoPlayerStorage).getTeamResults();
        teamStatisticAdapter.setAllNewData(teamResults);

        return getRootView();
    }

    @Override
    public void update() {
        final Activity activity = getActivity();
        // A detached fragment has no activity to post UI work to, so the update is dropped.
        if (activity == null) {
            return;
        }

        final List<StatisticModel.TeamResults> newTeamResults = new StatisticModel(ServerStore.getInstance().getServer().
                getPlayerManager(), ServerStore.getInstance().protoPlayerStorage).getTeamResults();

        // if changed size data or recyclerView was empty
        if (newTeamResults.size() != teamResults.size()) {
            teamResults = newTeamResults;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    teamStatisticAdapter.setAllNewData(newTeamResults);
                }
            });
        } else {
            // Search changed teams
            final List<Integer> listForChanges = new ArrayList<>();
            for (int i = 0; i < teamResults.size(); i++) {
                // if changed data
                if (!teamResults.get(i).equals(newTeamResults.get(i))) {
                    listForChanges.add(i);
                }
            }

            // if any team changed
            if (listForChanges.size() != 0) {
                // If nothing differs, neither the snapshot nor the adapter is touched.
                teamResults = newTeamResults;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        teamStatisticAdapter.setSelectivelyNewData(newTeamResults, listForChanges);
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes only while visible; update relies on teamResults set in onCreateView, which
        // runs before onResume.
        DataDispatcher.getInstance().addObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        DataDispatcher.getInstance().deleteObserver(this);
    }
}
