/*
 * Shows the game's event log in a RecyclerView and keeps it in step with updates pushed from
 * TeamDistributionPresenter. When the view is created, the list is filled from the game manager's
 * current log events. Only after that is this fragment registered as the presenter's
 * GameEventsListener. The listener callbacks hand every adapter change to the UI thread of the
 * hosting activity, and drop the change when the fragment has no activity.
 */
package net.telvino.operator.screens.game_events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.log_events.BaseLogItem;
import net.telvino.operator.databinding.FragmentGameEventsBinding;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.game_events.adapter.LogAdapter;
import net.telvino.operator.screens.team_distribution_screen.GameEventsListener;
import net.telvino.operator.screens.team_distribution_screen.TeamDistributionPresenter;
import net.telvino.operator.util.WrapContentLinearLayoutManager;

@AndroidEntryPoint
public class GameEventsFragment extends Hilt_GameEventsFragment implements GameEventsListener {
    private FragmentGameEventsBinding binding;
    private LogAdapter logAdapter;

    public static Fragment newInstance() {
        return new GameEventsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_game_events, container, false);
        // The binding was inflated without attaching to container, so its root has no parent and
        // getRootView returns that same root.
        return binding.getRoot().getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before registration, because the presenter may then call clearLog
        // or showLogEvents, and both dereference logAdapter.
        initRecyclerForLog();
        TeamDistributionPresenter.setListener(this);
    }

    private void initRecyclerForLog() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        binding.recyclerLog.setLayoutManager(layoutManager);
        logAdapter = new LogAdapter(ServerStore.getInstance().getGameManager().getLogEventList());
        binding.recyclerLog.setAdapter(logAdapter);
        binding.recyclerLog.smoothScrollToPosition(logAdapter.getItemCount());
    }

    @Override
    public void clearLog() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> logAdapter.clearLog());
    }

    @Override
    public void showLogEvents(List<BaseLogItem> logData) {
        if (getActivity() != null) {
            // Only a visible list is redrawn; a hidden one only swaps in the new list reference
            // without notifying the RecyclerView.
            if (isVisible()) {
                getActivity().runOnUiThread(() -> logAdapter.logWasChanged(logData));
            } else {
                getActivity().runOnUiThread(() -> logAdapter.setData(logData));
            }
        }
    }
}
