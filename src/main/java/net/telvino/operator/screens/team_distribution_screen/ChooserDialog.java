/*
 * Shows a team-coloured dialog listing the players returned by getAllOnlineWithoutTeam, so the
 * operator can tick some and assign them to the dialog's team. onCreate builds the list, sorting
 * it by id when AppSettings asks for that, and passes it to a TaggerKitAdapterNew in DEFAULT mode.
 * The adapter reports the selection count back into the title. Between onStart and onStop the
 * dialog listens for player-list changes from ProtoPlayerStorage and for tagger-info messages from
 * RxJava2Bus, and each one refreshes the adapter. Pressing OK calls the adapter's updateTeam,
 * clears the selection, asks ServerStore to update all items and closes the dialog.
 */
package net.telvino.operator.screens.team_distribution_screen;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.RxJava2Bus;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.management.storages.ProtoPlayerStorage;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.team_distribution_screen.adapters.AdapterMode;
import net.telvino.operator.screens.team_distribution_screen.adapters.TaggerKitAdapterNew;
import net.telvino.operator.screens.team_distribution_screen.adapters.TaggerMapper;
import net.telvino.operator.util.AppSettings;
import net.telvino.operator.util.LogManager;

/**
 * Implements View.OnClickListener for the OK and Cancel buttons, the ProtoPlayerStorage callback
 * for a changed player list, and ServerStore.OnUpdatedUI, whose update() redraws the list.
 */
public class ChooserDialog extends Dialog implements View.OnClickListener, ProtoPlayerStorage.OnPlayersChangedListCallback, ServerStore.OnUpdatedUI {

    /**
     * These views are assigned by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.list)
    RecyclerView rvPlayersList;

    @BindView(R.id.btn_dialog_cancel)
    Button btnCancel;

    @BindView(R.id.btn_dialog_ok)
    Button btnOk;

    @BindView(R.id.rl_dialog_main_container)
    RelativeLayout rlMain;

    @BindView(R.id.tv_dialog_choose_team_title)
    TextView tvTitle;

    @BindView(R.id.cb_diallog_choose_all)
    CheckBox cbSelectAll;
    

    /**
     * Kept only to reach runOnUiThread, so player-list callbacks touch the adapter on the UI
     * thread whatever thread the storage calls from.
     */
    private AppCompatActivity activity;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Created in onCreate; onClick, update, onPlayerChangedList and the bus observer all use it.
     */
    private TaggerKitAdapterNew listAdapter;
    private TeamDistributionFragment.LayoutManagerType currentLayoutManagerType;
    /**
     * The team being filled; it is passed to the adapter and picks the colours in setTeamColor.
     */
    private TeamTagger team;
    /**
     * Set in onSubscribe and disposed and cleared in onStop.
     */
    private Disposable taggerInfoDisposable;

    public ChooserDialog(AppCompatActivity activity, TeamTagger teamTagger) {
        super(activity);
        this.team = teamTagger;
        this.activity = activity;
    }


    /**
     * requestWindowFeature must come before setContentView, because Android rejects window
     * features once content is added. ButterKnife.bind must follow setContentView so the bound
     * views already exist.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature((int) Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_team_chooser);

        ButterKnife.bind(this);

        // The title starts at "<choosen> 0" before anything is selected.
        tvTitle.setText(String.format("%s %d", getContext().getString(R.string.choosen), 0));
        cbSelectAll.setChecked(false);

        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        List<TaggerKit> taggerKitList = new ArrayList<>();
        ServerStore serverStore = ServerStore.getInstance();
        // With no ServerStore the list stays empty, and the dialog opens with no players.
        if (serverStore != null) {
            // This list fills the adapter below; later changes come through onPlayerChangedList.
            taggerKitList = serverStore.getProtoPlayerStorage().getAllOnlineWithoutTeam();
            if (AppSettings.isAutoSortTaggerById()) {
                // The comparator subtracts ids for ascending order, so ids 7, 3, 12 become 3, 7,
                // 12.
                Collections.sort(taggerKitList, (item1, item2) -> item1.getId() - item2.getId());
            }
        }
        // The fourth argument is the selection-count callback. It rewrites the title as the string
        // plus a space plus the count, for example "<choosen> 3" after three ticks.
        listAdapter = new TaggerKitAdapterNew(true, team, null, choosenCount -> {
             StringBuilder sb = new StringBuilder(getContext().getString(R.string.choosen)).append(' ').append(choosenCount);
             tvTitle.setText(sb.toString());
        }, null);
        currentLayoutManagerType = TeamDistributionFragment.LayoutManagerType.GRID_LAYOUT_MANAGER;
        // The grid gets 4 columns in landscape and 2 in portrait.
        setRecyclerViewLayoutManager(currentLayoutManagerType);
        rvPlayersList.setAdapter(listAdapter);
        // The free players known now are shown at once; onPlayerChangedList keeps them current.
        listAdapter.setItemList(TaggerMapper.mapToList(taggerKitList, AdapterMode.DEFAULT));
        // Checking the box selects every item and unchecking it clears them all.
        cbSelectAll.setOnCheckedChangeListener((compoundButton, b) -> listAdapter.selectAll(b));
        setTeamColor(tvTitle, cbSelectAll);
        // The transparent window lets the team-coloured background set on rlMain by setTeamColor
        // show without a frame behind it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        ViewGroup.LayoutParams layoutParams = getWindow().getAttributes();
        // dialog takes 80% of the screen
        layoutParams.width = (int) (width / 100.0) * 80;
        // Each size is truncated to whole hundredths before multiplying: a height of 2340 gives
        // (int) 23.4 = 23, so 1840 px, and a width of 1080 gives 800 px.
        layoutParams.height = (int) (height / 100.0) * 80;
        // getAttributes already returns WindowManager.LayoutParams, and setAttributes applies the
        // new size to the window.
        getWindow().setAttributes((WindowManager.LayoutParams) layoutParams);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so the list only follows storage changes while
        // the dialog is started.
        ServerStore.getInstance().getProtoPlayerStorage().addOnPlayerChangedListCallback(this);

        // The subscription's Disposable is kept and disposed in onStop, so only one subscriber
        // is active between onStart and onStop.
        RxJava2Bus.getInstance().listenUpdateTaggerInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<String>() {
            @Override
            public void onError(@NonNull Throwable e) {
                // After an error the stream ends and no further tagger-info messages refresh the
                // list.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                LogManager.i("ChooserDialogClass.class", "Ui was updated with new player info");
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                taggerInfoDisposable = d;
            }

            @Override
            public void onNext(@NonNull String s) {
                LogManager.i("ChooserDialogClass.class", (s));
                // Each message redraws every item so changed tagger info shows up without
                // rebuilding the list.
                listAdapter.notifyDataSetChanged();
            }
        });


    }

    @Override
    protected void onStop() {
        super.onStop();
        ServerStore.getInstance().getProtoPlayerStorage().removeOnPlayerChangedListCallback(this);
        if (taggerInfoDisposable != null) {
            taggerInfoDisposable.dispose();
            // Clearing the field means a later onStop with no new subscription skips the dispose.
            taggerInfoDisposable = null;
        }
    }

    /**
     * Each of RED, BLUE, YELLOW and GREEN has its own colour and drawables. Any other team gets
     * the "none" colour with the green button drawable and the "none" dialog background. The
     * colour is applied to both buttons, the title and the checkbox tint.
     */
    private void setTeamColor(TextView tv, CheckBox cb) {
        int teamColor = ResourcesCompat.getColor(AppSettings.context.getResources(), R.color.mainRedTeamColor, null);

        // set color depends on our team.
        if (team == TeamTagger.RED) {
            teamColor = ResourcesCompat.getColor(AppSettings.context.getResources(), R.color.mainRedTeamColor, null);
            setBackground(R.drawable.bg_btn_rect_round_red, R.drawable.bg_rect_red);
        } else if (team == TeamTagger.BLUE) {
            teamColor = ResourcesCompat.getColor(AppSettings.context.getResources(), R.color.mainBlueTeamColor, null);
            setBackground(R.drawable.bg_btn_rect_round_blue, R.drawable.bg_rect_blue);
        } else if (team == TeamTagger.YELLOW) {
            teamColor = ResourcesCompat.getColor(AppSettings.context.getResources(), R.color.mainYellowTeamColor, null);
            setBackground(R.drawable.bg_btn_rect_round_yellow, R.drawable.bg_rect_yellow);
        } else if (team == TeamTagger.GREEN) {
            teamColor = ResourcesCompat.getColor(AppSettings.context.getResources(), R.color.mainGreenTeamColor, null);
            setBackground(R.drawable.bg_btn_rect_round_green, R.drawable.bg_rect_green);
        } else {
            teamColor = ResourcesCompat.getColor(AppSettings.context.getResources(), R.color.mainNoneTeamColor, null);
            setBackground(R.drawable.bg_btn_rect_round_green, R.drawable.bg_rect_none);
        }
        btnOk.setTextColor(teamColor);
        btnCancel.setTextColor(teamColor);
        tv.setTextColor(teamColor);
        // Checked and the empty state (every other state) map to the same colour, so the checkbox
        // has the team tint whether ticked or not.
        int states[][] = {{android.R.attr.state_checked}, {}};
        int colors[] = {teamColor, teamColor};
        CompoundButtonCompat.setButtonTintList(cb, new ColorStateList(states, colors));
    }

    /**
     * Both buttons get the same button drawable resource, each loaded by its own getDrawable call.
     * The main container gets the dialog background.
     */
    private void setBackground(int p9PatchId, int backgroundDialogId) {
        btnOk.setBackground(ResourcesCompat.getDrawable(AppSettings.context.getResources(), p9PatchId, null));
        btnCancel.setBackground(ResourcesCompat.getDrawable(AppSettings.context.getResources(), p9PatchId, null));
        rlMain.setBackground(ResourcesCompat.getDrawable(AppSettings.context.getResources(), backgroundDialogId, null));
    }

    /**
     * The first visible position is carried over when the layout manager is swapped. The cast also
     * works for GridLayoutManager because it extends LinearLayoutManager. On the first call from
     * onCreate there is no manager yet, so the position is 0.
     */
    private void setRecyclerViewLayoutManager(TeamDistributionFragment.LayoutManagerType layoutManagerType) {
        int scrollPosition = 0;

        // If a layout manager has already been set, get current scroll position.
        if (rvPlayersList.getLayoutManager() != null) {
            scrollPosition = ((LinearLayoutManager) rvPlayersList.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition();
        }

        switch (layoutManagerType) {
            case GRID_LAYOUT_MANAGER:
                int orientation = getContext().getResources().getConfiguration().orientation;
                if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
                    layoutManager = new GridLayoutManager(getContext(), 4);
                } else {
                    layoutManager = new GridLayoutManager(getContext(), 2);
                }
                currentLayoutManagerType = TeamDistributionFragment.LayoutManagerType.GRID_LAYOUT_MANAGER;
                break;
            // Any type other than GRID falls through to a single-column linear list.
            case LINEAR_LAYOUT_MANAGER:
            default:
                layoutManager = new LinearLayoutManager(getContext());
                currentLayoutManagerType = TeamDistributionFragment.LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                break;
        }

        rvPlayersList.setLayoutManager(layoutManager);
        rvPlayersList.scrollToPosition(scrollPosition);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_dialog_ok:
                if (listAdapter != null) {
                    // updateTeam runs while the selection still exists; selectAll(false)
                    // afterwards unticks everything before ServerStore refreshes all items.
                    listAdapter.updateTeam();
                    listAdapter.selectAll(false);
                    ServerStore.getInstance().updateAllItems();
                }
                ChooserDialog.super.dismiss();
                break;
            case R.id.btn_dialog_cancel:
                // Cancel only clears the selection, so no team change is applied.
                listAdapter.selectAll(false);
                ChooserDialog.super.dismiss();
                break;
        }
        // A click from any other view id also closes the dialog through this call.
        dismiss();
    }

    @Override
    public void onPlayerChangedList(List<TaggerKit> players) {
        activity.runOnUiThread(() -> {
            if(AppSettings.isAutoSortTaggerById()) {
                Collections.sort(players, (item1, item2) -> item1.getId() - item2.getId());
            }
            listAdapter.setItemList(TaggerMapper.mapToList(players, AdapterMode.DEFAULT));
            listAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void update() {
        listAdapter.notifyDataSetChanged();
    }
}
