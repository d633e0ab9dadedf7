/*
 * Fragment that shows per-player statistics in a list inside a horizontally scrolling view, with
 * data pushed to it by a presenter through updateStatistic. onCreate reads the equipment type
 * once. onCreateView binds the views, builds the adapter for that equipment type and attaches it,
 * hides whichever header does not apply, and starts watching horizontal scroll. The presenter is
 * attached by setPresenter, subscribed in onResume and unsubscribed in onPause, so it is only
 * subscribed while the fragment is resumed.
 */
package net.telvino.operator.screens.statistic_screen.tabs.players;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.TaggerStatisticsModel;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.screens.statistic_screen.tabs.players.adapter.StatisticsAdapter;
import net.telvino.operator.util.SettingsManager;

// статистика игроков команд
@AndroidEntryPoint
public class PlayerStatisticsFragment extends Hilt_PlayerStatisticsFragment implements PlayersStatisticContract.View {

    public static PlayerStatisticsFragment newInstance() {
        return new PlayerStatisticsFragment();
    }

    @BindView(R.id.tv_player_not_available)
    TextView tvPlayerNotAvailable;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.sv_player_statistics)
    HorizontalScrollView svPlayerStatistics;
    @BindView(R.id.mitag_step_counter)
    TextView tvStepCounter;
    @BindView(R.id.head_indoor)
    TextView tvHead;
    private PlayersStatisticContract.Presenter presenter;
    private EquipmentType equipmentType;
    private StatisticsAdapter statisticsAdapter;
    /**
     * True when the last horizontal scroll event moved the view by more than one pixel;
     * updateStatistic uses it to choose between the two adapter methods.
     */
    private boolean isActionUP;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        equipmentType = SettingsManager.getInstance().getEquipmentType();
    }

    private void initStatisticsAdapter() {
        statisticsAdapter = new StatisticsAdapter();
        statisticsAdapter.setEquipmentType(equipmentType);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_player_statistics, container, false);
        ButterKnife.bind(this, root);
        // Views must be bound before these steps, and the adapter must exist before the recycler
        // setup attaches it.
        initStatisticsAdapter();
        initializeStatisticsRecyclerView();
        initStatisticsUI();
        initScrollView();
        return root;
    }

    private void initStatisticsUI() {
        // Indoor equipment hides the head title, and any other equipment hides the step counter
        // title.
        if (equipmentType == EquipmentType.INDOOR) {
            tvHead.setVisibility(View.GONE);
        } else {
            tvStepCounter.setVisibility(View.GONE);
        }
    }

    private void initScrollView() {
        svPlayerStatistics.setOnScrollChangeListener((View.OnScrollChangeListener)
                (view, i, i1, i2, i3) -> {
            // The listener's arguments are new X, new Y, old X and old Y, so diff is the
            // horizontal move. A move from 115 to 120 gives 5 and sets the flag, while a move of 0
            // or ±1 clears it.
            int diff = i - i2;
            isActionUP = diff > 1 || diff < -1;
        });
    }

    private void initializeStatisticsRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setAdapter(statisticsAdapter);
    }

    @Override
    public void setPresenter(PlayersStatisticContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void updateStatistic(List<TaggerStatisticsModel> statisticsModels) {
        // Updates that arrive while the fragment is detached or not visible are dropped, not
        // queued.
        if (getActivity() == null || !isVisible()) {
            return;
        }
        // Posted to the main thread because the adapter and views must only be changed there.
        getActivity().runOnUiThread(() -> {
            if (statisticsModels.size() > 0) {
                if (!isActionUP) {
                    statisticsAdapter.setData(statisticsModels);
                } else {
                    statisticsAdapter.setDataWithOutUpdate(statisticsModels);
                }
                tvPlayerNotAvailable.setVisibility(View.INVISIBLE);
            } else {
                // An empty list only shows the not-available label and leaves the adapter's
                // previous rows in place.
                tvPlayerNotAvailable.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // If no presenter has been set yet, nothing is subscribed or started.
        if (presenter != null) {
            presenter.subscribeToUpdates();
            presenter.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (presenter != null) {
            presenter.unsubscribeToUpdates();
        }
    }
}
