/*
 * Shows a dialog listing players who currently have no team, lets the operator tick some or all of
 * them, and on OK asks the adapter to move the ticked players into the team given to the
 * constructor. onCreate builds the list from the server's device manager plus the online
 * proto-player storage. It also tints the controls in the team colour and lays the list out as a
 * grid. Between onStart and onStop the dialog is registered with DataDispatcher, and each update()
 * rebuilds the same list on the UI thread and hands it to the adapter.
 */
package net.telvino.operator.presentation.dialogs;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.controller.net.controller.DataDispatcher;
import net.telvino.operator.controller.net.controller.Server;
import net.telvino.operator.controller.net.controller.ServerStore;
import net.telvino.operator.controller.net.model.TaggerKit;
import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.model.AppSettings;
import net.telvino.operator.presentation.adapters.TaggerKitAdapter;
import net.telvino.operator.presentation.fragments.TeamDistributionFragment;

/**
 * класс, генерирующий форму для распределения игроков по командам
 */

public class ChooserDialogClass extends Dialog implements View.OnClickListener, DataDispatcher.Observer {

    /**
     * Holds the teamless players and their tick state; onCreate, the select-all box, onClick and
     * update() all work through this one adapter.
     */
    private TaggerKitAdapter listAdapter;
    /**
     * Team the chosen players are meant to join; it also decides the colours applied in
     * setTeamColor.
     */
    private TeamTagger team;
    private Button btnOk;
    private Button btnCancel;
    private RelativeLayout rlMain;
    /**
     * Records which layout manager setRecyclerViewLayoutManager applied last.
     */
    private TeamDistributionFragment.LayoutManagerType mCurrentLayoutManagerType;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    private ChooserDialogListener chooserDialogListener;
    /**
     * Kept as an activity rather than a plain context so update() can post its list refresh onto
     * the activity's UI thread.
     */
    private AppCompatActivity ctx;

    public interface ChooserDialogListener{
        void notifyTeamAdapter(TeamTagger team);
    }

    /**
     * Only stores the arguments, because the views do not exist until onCreate inflates the
     * layout.
     */
    public ChooserDialogClass(AppCompatActivity context, TeamTagger team, ChooserDialogListener chooserDialogListener) {
        super(context);
        this.team = team;
        this.chooserDialogListener = chooserDialogListener;
        this.ctx = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_team_chooser);
        rlMain = findViewById(R.id.rl_dialog_main_container);

        final TextView tvTitle = findViewById(R.id.tv_dialog_choose_team_title);
        // The title starts at 0 to match the unchecked select-all box; the adapter's listener
        // below rewrites it on every selection change.
        tvTitle.setText(getContext().getString(R.string.choosen) + " " + 0);
        final CheckBox cbSelectAll = findViewById(R.id.cb_diallog_choose_all);
        cbSelectAll.setChecked(false);

        btnOk = findViewById(R.id.btn_dialog_ok);
        btnCancel = findViewById(R.id.btn_dialog_cancel);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // If no server is available this list stays empty and the dialog opens with no players.
        List<TaggerKit> mItemArray = new ArrayList<>();
        //Получаем список игроков, которые на данный момент не имеют команды
        Server server = ServerStore.getInstance().getServer();
        if (server != null){
            mItemArray = server.getPlayerManager().getAllDevicesWithoutTeam();
            // Online proto players without a team are appended after the devices, so one list
            // mixes both sources.
            mItemArray.addAll(ServerStore.getInstance().protoPlayerStorage.getAllOnlineWithoutTeam());
        }

        // For example, ticking three players makes the adapter report 3 and the title reads the
        // "choosen" string followed by " 3".
        TaggerKitAdapter.OnTotalItemChooseListener onTotalItemChooseListener = new TaggerKitAdapter.OnTotalItemChooseListener() {
            @Override
            public void onSelectedItemsChanged(int count) {
                tvTitle.setText(getContext().getString(R.string.choosen) + " " + count);
            }
        };
        listAdapter = new TaggerKitAdapter(ctx, mItemArray, R.layout.player_bar,
                R.id.item_layout, true, null, team, true, onTotalItemChooseListener,null);

        mRecyclerView = findViewById(R.id.list);
        // This linear manager is only a placeholder; the next call replaces it with a grid.
        mLayoutManager = new LinearLayoutManager(getContext());
        mCurrentLayoutManagerType = TeamDistributionFragment.LayoutManagerType.GRID_LAYOUT_MANAGER;
        // On this first call the RecyclerView has no layout manager yet, so the saved scroll
        // position stays 0.
        setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
        mRecyclerView.setAdapter(listAdapter);

        // Checking or unchecking the box passes the new state to selectAll, which applies it to
        // every item at once.
        cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                listAdapter.selectAll(b);
            }
        });

        // Runs last because it needs btnOk, btnCancel and rlMain, which are assigned above.
        setTeamColor(tvTitle, cbSelectAll);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with deleteObserver in onStop, so list refreshes arrive only while the dialog is
        // started.
        DataDispatcher.getInstance().addObserver(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        DataDispatcher.getInstance().deleteObserver(this);
    }

    private void setTeamColor(TextView tvTitle, CheckBox cbSelectAll) {
        // Red is the fallback: if team matches none of the four checks, the text and checkbox turn
        // red but no background drawables are set.
        int teamColor = ResourcesCompat.getColor(AppSettings.ctx.getResources(), R.color.mainRedTeamColor, null);
        if (team == TeamTagger.RED) {
            teamColor = ResourcesCompat.getColor(AppSettings.ctx.getResources(), R.color.mainRedTeamColor, null);
            setBackground(R.drawable.bg_btn_rect_round_red, R.drawable.bg_rect_red);
        } else if (team == TeamTagger.BLUE) {
            teamColor = ResourcesCompat.getColor(AppSettings.ctx.getResources(), R.color.mainBlueTeamColor, null);
            setBackground(R.drawable.bg_btn_rect_round_blue, R.drawable.bg_rect_blue);
        } else if (team == TeamTagger.YELLOW) {
            teamColor = ResourcesCompat.getColor(AppSettings.ctx.getResources(), R.color.mainYellowTeamColor, null);
            setBackground(R.drawable.bg_btn_rect_round_yellow, R.drawable.bg_rect_yellow);
        } else if (team == TeamTagger.GREEN) {
            teamColor = ResourcesCompat.getColor(AppSettings.ctx.getResources(), R.color.mainGreenTeamColor, null);
            setBackground(R.drawable.bg_btn_rect_round_green, R.drawable.bg_rect_green);
        }

        btnOk.setTextColor(teamColor);
        btnCancel.setTextColor(teamColor);
        tvTitle.setTextColor(teamColor);

        // The empty state array matches any state, so with both entries set to the team colour the
        // box keeps the same tint whether checked or not.
        int[][] states = new int[][]{new int[]{android.R.attr.state_checked},new int[]{}};
        int[] colors = new int[]{teamColor,teamColor};
        CompoundButtonCompat.setButtonTintList(cbSelectAll, new ColorStateList(states, colors));
    }

    //фон кнопок и контейнера в цвет команды
    private void setBackground(int idForButton, int idForLayout) {
        btnOk.setBackground(ResourcesCompat.getDrawable(AppSettings.ctx.getResources(), idForButton, null));
        btnCancel.setBackground(ResourcesCompat.getDrawable(AppSettings.ctx.getResources(), idForButton, null));
        rlMain.setBackground(ResourcesCompat.getDrawable(AppSettings.ctx.getResources(), idForLayout, null));
    }


    /**
     * Метод, устанавливающий LayoutManager для RecyclerView.
     * @param layoutManagerType - тип LayoutManager
     */
    private void setRecyclerViewLayoutManager(TeamDistributionFragment.LayoutManagerType layoutManagerType) {
        int scrollPosition = 0;

        // Если RecyclerView был настроен до этого, то сохраняет текущую позицию.
        if (mRecyclerView.getLayoutManager() != null) {
            // The cast accepts both managers set below, because GridLayoutManager extends
            // LinearLayoutManager.
            scrollPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition();
        }

        switch (layoutManagerType) {
            case GRID_LAYOUT_MANAGER:
                // Masking keeps only the size bits of screenLayout; an extra-large screen gets 3
                // columns and every other size gets 2.
                int screenSize = getContext().getResources().getConfiguration().screenLayout &
                        Configuration.SCREENLAYOUT_SIZE_MASK;

                if(screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
                    mLayoutManager = new GridLayoutManager(getContext(), 3);
                }else{
                    mLayoutManager = new GridLayoutManager(getContext(), 2);
                }

                mCurrentLayoutManagerType = TeamDistributionFragment.LayoutManagerType.GRID_LAYOUT_MANAGER;
                break;
            case LINEAR_LAYOUT_MANAGER:
                mLayoutManager = new LinearLayoutManager(getContext());
                mCurrentLayoutManagerType = TeamDistributionFragment.LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                break;
            default:
                mLayoutManager = new LinearLayoutManager(getContext());
                mCurrentLayoutManagerType = TeamDistributionFragment.LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }

        mRecyclerView.setLayoutManager(mLayoutManager);
        // Restores the first fully visible position saved above, now under the new manager.
        mRecyclerView.scrollToPosition(scrollPosition);
    }

    @Override
    public void onClick(View v) {
        // Both buttons clear the selection before closing, but only OK first calls updateTeam to
        // apply the ticked players to the team.
        switch (v.getId()) {
            case R.id.btn_dialog_cancel:
                listAdapter.selectAll(false);
                this.dismiss();
                break;
            case R.id.btn_dialog_ok:
                // The null check guards only the OK path; the cancel path calls selectAll
                // directly.
                if (listAdapter != null) {
                    listAdapter.updateTeam();
                    listAdapter.selectAll(false);
                }
                this.dismiss();
                break;
        }
        // This dismiss runs after the switch as well, so a click from any other view routed here
        // also closes the dialog.
        this.dismiss();
    }

    @Override
    public void update() {
        // View changes from this observer callback are posted to the activity's UI thread instead
        // of being made directly.
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Server server = ServerStore.getInstance().getServer();
                // Without a server the adapter keeps its current list rather than being emptied.
                if (server == null) {
                    return;
                }
                //Получаем список игроков, которые на данный момент не имеют команды
                List<TaggerKit> notSelectedPlayers = server.getPlayerManager().getAllDevicesWithoutTeam();
                notSelectedPlayers.addAll(ServerStore.getInstance().protoPlayerStorage.getAllOnlineWithoutTeam());
                // The whole list is replaced, and notifyDataSetChanged redraws every row instead
                // of animating individual changes.
                listAdapter.setData(notSelectedPlayers);
                listAdapter.notifyDataSetChanged();
            }
        });

    }
}
