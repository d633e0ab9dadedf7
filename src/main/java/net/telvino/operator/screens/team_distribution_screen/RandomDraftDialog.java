/*
 * A dialog fragment that lists every online player and drafts them into the current script's teams
 * at random. Tapping the draft button starts a MotionLayout transition. Its start shuffles the
 * players and deals teams round-robin, and its completion commits the result through the adapter,
 * refreshes ServerStore, notifies the optional listener and dismisses. The list is rebuilt
 * whenever the storage's update type emits, for as long as the view lifecycle lasts.
 */
package net.telvino.operator.screens.team_distribution_screen;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKitAdapterItem;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.management.storages.ProtoPlayerStorage;
import net.telvino.operator.databinding.DialogRandomDraftBinding;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.team_distribution_screen.adapters.AdapterMode;
import net.telvino.operator.screens.team_distribution_screen.adapters.TaggerKitAdapterNew;
import net.telvino.operator.screens.team_distribution_screen.adapters.TaggerMapper;

public class RandomDraftDialog extends DialogFragment {

    public interface OnRandomDraftListener {
        void randomDraftComplete();
    }

    /**
     * May be null, for example when the no-argument constructor is used; onTransitionCompleted
     * checks for that.
     */
    private final OnRandomDraftListener onRandomDraftListener;
    private ProtoPlayerStorage protoPlayerStorage;
    private DialogRandomDraftBinding binding;
    private TaggerKitAdapterNew listAdapter;

    /**
     * The no-argument constructor leaves the listener null, so the draft then completes without
     * notifying anyone.
     */
    public RandomDraftDialog() {
        this(null);
    }

    public RandomDraftDialog(OnRandomDraftListener onRandomDraftListener) {
        this.onRandomDraftListener = onRandomDraftListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because onCreateView and the draft methods read it, and onCreate runs before
        // onCreateView.
        protoPlayerStorage = ServerStore.getInstance().getProtoPlayerStorage();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The dialog's window is sized in onResume, when it exists. It takes 80% of each screen
        // side, so a 1080 x 2340 display gives 864 x 1872 px.
        Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        window.setLayout((int) (width * 0.8), (int) (height * 0.8));
        window.setGravity(Gravity.CENTER);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_random_draft, container, false);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The button only starts the animation; onTransitionStarted does the drafting and
        // onTransitionCompleted commits it.
        binding.btnRandomDraft.setOnClickListener(v -> binding.mlRoot.transitionToEnd());

        binding.mlRoot.addTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int i, int i1) {
                // Drafting happens as the animation begins, so the list shows the new teams while
                // it plays.
                playerDraft();
            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int i, int i1, float v) {

            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int i) {
                // Runs after playerDraft has set teams on the players. Even when the script has no
                // teams and playerDraft returned early, this still commits, clears the selection,
                // refreshes and dismisses.
                listAdapter.updateRandomDraftTeam();
                listAdapter.selectAll(false);
                ServerStore.getInstance().updateAllItems();
                if (onRandomDraftListener != null) {
                    onRandomDraftListener.randomDraftComplete();
                }
                dismiss();
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean b, float v) {

            }
        });

        binding.btnCancel.setOnClickListener(v -> dismiss());

        // Built with the NEUTRAL team and without the selection-count callback that ChooserDialog
        // passes.
        listAdapter = new TaggerKitAdapterNew(false, null, TeamTagger.NEUTRAL, null, null);
        binding.rvTaggers.setLayoutManager(getLayoutManager());
        binding.rvTaggers.setAdapter(listAdapter);
        randomDraftPlayers();
        // Rebuilds the list on every storage update while the fragment's view is alive; the
        // observer is dropped with the view lifecycle.
        protoPlayerStorage.getUpdateType().observe(getViewLifecycleOwner(), updateType -> randomDraftPlayers());

        return binding.getRoot();
    }

    private void randomDraftPlayers(){
        // Shows all online players in RANDOM_DRAFT mode, not only those without a team.
        List<TaggerKitAdapterItem> adapterItems = TaggerMapper.mapToList(protoPlayerStorage.getAllOnline(), AdapterMode.RANDOM_DRAFT);
        listAdapter.setItemList(adapterItems);
    }

    private void playerDraft() {
        List<TaggerKit> playersList = protoPlayerStorage.getAllOnline();
        // Shuffling the players makes the team order below, which is fixed, land on random
        // players.
        Collections.shuffle(playersList);

        Set<TeamTagger> teamsSet = ServerStore.getInstance().getGameManager().getCurrentScript().getTeams();
        List<TeamTagger> teamsList = new ArrayList<>(teamsSet);
        // With no teams in the script, nobody is changed.
        if (teamsList.isEmpty()) {
            return;
        }

        // hand out teams round-robin, refilling the list once every team has been used
        Iterator<TeamTagger> iterator = teamsList.iterator();
        for (TaggerKit player : playersList) {
            // The script has at least one team here, so the refilled list is never empty.
            if (teamsList.isEmpty()) {
                teamsList = new ArrayList<>(teamsSet);
                iterator = teamsList.iterator();
            }
            // Each team is removed from the working list once used, so no team repeats until all
            // have been used.
            TeamTagger nextTeam = iterator.next();
            iterator.remove();

            // Every drafted player is marked chosen for both the session and the game before
            // getting its team colour.
            player.setChosenInThisSession(true);
            player.setChosenInGame(true);
            player.getPlayerData().setTeamTaggerColor(nextTeam);
        }
        // The adapter gets the shuffled order, so the list shows the players in their new random
        // order.
        List<TaggerKitAdapterItem> adapterItems = TaggerMapper.mapToList(playersList, AdapterMode.RANDOM_DRAFT);
        listAdapter.setItemList(adapterItems);
    }

    /**
     * Gives 4 columns in landscape and 2 in portrait, matching ChooserDialog's grid.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        RecyclerView.LayoutManager layoutManager;
        int orientation = getResources().getConfiguration().orientation;
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            layoutManager = new GridLayoutManager(getContext(), 4);
        } else {
            layoutManager = new GridLayoutManager(getContext(), 2);
        }
        return layoutManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
