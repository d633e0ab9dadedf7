/*
 * Provides the script settings tab, where a game script's finish conditions, score points,
 * difficulty and description are shown and edited. The presenter pushes data in through the
 * ScriptsTabContract.View callbacks (showConditions, updateScoreView, setDifficult,
 * showDescription, setScriptName), and the fragment sends each user change back through presenter
 * calls such as addCondition, deleteCondition, setPoints, setDifficult and setDescription. Finish
 * conditions are listed by the inner ConditionsAdapter and removed by swiping. Point rows are
 * edited in small dialogs; confirming one rebuilds a full PointsDto from the text of every row.
 * Bomb settings skip the presenter: they are loaded from and saved to the game scripts repository
 * directly.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.script_tab;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
import net.telvino.operator.data.game_entities.battle_royal.BattleRoyalZone;
import net.telvino.operator.data.game_entities.devices.kit.DamageZone;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsRepository;
import net.telvino.operator.data.game_entities.scripts.conditions.BaseCaptureLimit;
import net.telvino.operator.data.game_entities.scripts.conditions.BattleRoyal;
import net.telvino.operator.data.game_entities.scripts.conditions.Bomb;
import net.telvino.operator.data.game_entities.scripts.conditions.BombDeactivated;
import net.telvino.operator.data.game_entities.scripts.conditions.BombExploded;
import net.telvino.operator.data.game_entities.scripts.conditions.CapturePointsLimit;
import net.telvino.operator.data.game_entities.scripts.conditions.FinishCondition;
import net.telvino.operator.data.game_entities.scripts.conditions.GameFinishCondition;
import net.telvino.operator.data.game_entities.scripts.conditions.OneCommandStanding;
import net.telvino.operator.data.game_entities.scripts.conditions.OneManStanding;
import net.telvino.operator.data.game_entities.scripts.conditions.PlayerScoreLimit;
import net.telvino.operator.data.game_entities.scripts.conditions.TeamScoreLimit;
import net.telvino.operator.data.game_entities.scripts.conditions.flags.CaptureAllFlags;
import net.telvino.operator.data.game_entities.scripts.conditions.flags.FlagCaptureLimit;
import net.telvino.operator.data.game_entities.scripts.conditions.flags.RaceAgainstTime;
import net.telvino.operator.databinding.FragmentScriptTabBinding;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.battle_royal.BattleRoyalConfigActivity;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.ms_bomb.dialog.BombFinishConditionDialog;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.ms_bomb.dto.BombFinishConditionDto;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.script_tab.dialog.SelectorFinishConditionDialog;
import net.telvino.operator.util.InputFilterMinMax;
import net.telvino.operator.util.message_controller.MessagesController;
import net.telvino.operator.util.message_controller.ToastType;

/**
 * Acts as both the view of the script tab and the click handler for every point row and difficulty
 * button wired in onCreateView; NumberPicker value changes are routed here too but ignored.
 */
public class ScriptsTabFragment extends Hilt_ScriptsTabFragment implements ScriptsTabContract.View,
        NumberPicker.OnValueChangeListener, View.OnClickListener {

    /**
     * Upper bound on description length; it feeds both the input length filter and the "n / 250"
     * counter under the description field.
     */
    private static final int MAXIMUM_LENGTH = 250;

    /**
     * View binding inflated in onCreateView; every method that touches a view goes through it, so
     * those methods need the view to be created first.
     */
    private FragmentScriptTabBinding binding;
    private ScriptsTabContract.Presenter mPresenter;
    private ConditionsAdapter mConditionAdapter;
    /**
     * The same list handed to the adapter in showConditions; the swipe callback uses it to turn an
     * adapter position back into a condition object.
     */
    private List<GameFinishCondition> mConditions;
    /**
     * Name of the script being edited, set by the presenter through setScriptName; the Battle
     * Royal and Bomb settings actions depend on it.
     */
    private String scriptName;

    @Inject
    MessagesController messagesController;

    /**
     * Receives the two kinds of clicks from a condition row: a tap on the row edits its numeric
     * value, and a tap on the settings icon opens the extra configuration for Battle Royal or
     * Bomb.
     */
    private OnConditionClickListener mListener = new OnConditionClickListener() {
        @Override
        public void onConditionClick(GameFinishCondition condition, View view) {
            // The view passed in is the row's value TextView, so the picker starts from the shown
            // number and writes the chosen one back into it.
            showNumberPicker((TextView) view, condition);
        }

        @Override
        public void onSettingsClick(GameFinishCondition condition, View view) {
            // Only BATTLE_ROYAL and BOMB are handled, matching the rows whose settings icon is
            // made visible in onBindViewHolder.
            switch (condition.getType()) {
                case BATTLE_ROYAL:
                    Intent intent = new Intent(getContext(), BattleRoyalConfigActivity.class);

                    // The script name extra is added only when one is known, so the config
                    // activity can start without it.
                    if (scriptName != null) {
                        intent.putExtra("GameScriptName", scriptName);
                    }

                    getContext().startActivity(intent);
                    break;
                case BOMB:
                    // The Bomb branch does not edit the clicked condition object; it reloads the
                    // whole script by name and edits the Bomb found inside that copy, which is
                    // what gets saved.
                    GameScriptsRepository repository = ServerStore.getInstance().getGameScriptsRepository();
                    repository.getGameScript(scriptName, new GameScriptsDataSource.GetGameScriptCallback() {
                        @Override
                        public void onGameScriptLoaded(GameScript gameScript) {
                            GameFinishCondition gameFinishCondition = null;
                            // Both branches pick a BOMB-typed condition from the loaded script:
                            // streams need API 24, so older devices use the plain loop, which
                            // stops at the first match.
                            if (Build.VERSION.SDK_INT >= 24) {
                                gameFinishCondition = gameScript.getGameFinishConditions().stream()
                                        .filter(item -> item.getType() == FinishCondition.BOMB)
                                        .findAny().orElse(null);
                            } else {
                                List<GameFinishCondition> gameFinishConditionList = gameScript
                                        .getGameFinishConditions();
                                for (GameFinishCondition condition : gameFinishConditionList) {
                                    if (condition.getType() == FinishCondition.BOMB) {
                                        gameFinishCondition = condition;
                                        break;
                                    }
                                }
                            }

                            // The dialog opens only when a BOMB condition exists and really is a
                            // Bomb instance, because its demining and explosion fields are read
                            // through the Bomb type.
                            if (gameFinishCondition != null
                                    && gameFinishCondition instanceof Bomb) {
                                BombFinishConditionDialog dialog = new BombFinishConditionDialog();
                                Bundle bundle = new Bundle();
                                // The four demining and explosion settings are copied into a
                                // serializable DTO under the "data" key so the dialog gets them as
                                // arguments, not as a live reference to the Bomb.
                                BombFinishConditionDto dto = new BombFinishConditionDto();
                                Bomb bomb = (Bomb) gameFinishCondition;
                                dto.setDeminingEnable(bomb.isDeminingEnabled());
                                dto.setDeminingValue(bomb.getDeminingValue());
                                dto.setExplosionsEnable(bomb.isExplosionsEnabled());
                                dto.setExplosionsValue(bomb.getExplosionsValue());
                                bundle.putSerializable("data", dto);
                                dialog.setArguments(bundle);
                                dialog.setListener(new BombFinishConditionDialog.OnResultListener() {
                                    @Override
                                    public void onConfirm(BombFinishConditionDto dto) {

                                        // On confirm the edited DTO values are copied back into
                                        // the Bomb held by the loaded script, and then the whole
                                        // script is saved through the repository; cancelling
                                        // leaves both untouched.
                                        bomb.setDeminingEnabled(dto.isDeminingEnable());
                                        bomb.setDeminingValue(dto.getDeminingValue());
                                        bomb.setExplosionsEnabled(dto.isExplosionsEnable());
                                        bomb.setExplosionsValue(dto.getExplosionsValue());
                                        repository.saveGameScript(gameScript);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                dialog.show(getChildFragmentManager(), "BombFinishConditionDialog");
                            }
                        }

                        @Override
                        public void onDataNotAvailable() {
                            // Shown when the repository cannot supply the script, in which case no
                            // dialog opens.
                            messagesController.showEventMessageError(getString(R.string.message_error_loading_script));
                        }
                    });

                    break;
            }
        }
    };

    /**
     * Called by the presenter side; until it runs mPresenter stays null, which is why onResume
     * checks for it.
     */
    @Override
    public void setPresenter(ScriptsTabContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is started on every resume, including when returning from
        // BattleRoyalConfigActivity, so the tab gets a chance to reload after changes made
        // elsewhere.
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated with the fragment's own inflater and without the container, so
        // the root is not attached to a parent here.
        binding = FragmentScriptTabBinding.inflate(getLayoutInflater());
        //Clicks
        binding.tvNoConditionsLabel.setOnClickListener(this);
        // Each point row is an included layout; the click goes on its root, and onClick tells rows
        // apart by that root's id.
        binding.llVictoryPointsRow.getRoot().setOnClickListener(this);
        binding.llCapturePointsRow.getRoot().setOnClickListener(this);
        binding.llKillPointsRow.getRoot().setOnClickListener(this);
        binding.llDeathPointsRow.getRoot().setOnClickListener(this);
        binding.llCaptureFlagPointsRow.getRoot().setOnClickListener(this);
        binding.llDeliveredFlagPointsRow.getRoot().setOnClickListener(this);
        binding.llBombHitPointsRow.getRoot().setOnClickListener(this);
        binding.llShotPointsRow.getRoot().setOnClickListener(this);
        binding.llFriendHitPointsRow.getRoot().setOnClickListener(this);
        binding.llReceivedHitPointsRow.getRoot().setOnClickListener(this);
        binding.llCpHitPointsRow.getRoot().setOnClickListener(this);
        binding.llSiriusHitPointsRow.getRoot().setOnClickListener(this);
        binding.llMsHitPointsRow.getRoot().setOnClickListener(this);
        binding.difficultEasy.setOnClickListener(this);
        binding.difficultMedium.setOnClickListener(this);
        binding.difficultHard.setOnClickListener(this);
        binding.llHeadshot.getRoot().setOnClickListener(this);
        binding.llWeaponShot.getRoot().setOnClickListener(this);
        binding.llFrontshot.getRoot().setOnClickListener(this);
        binding.llBackshot.getRoot().setOnClickListener(this);
        binding.llArmShot.getRoot().setOnClickListener(this);

        binding.explodedBombPoint.getRoot().setOnClickListener(this);
        binding.activateBombPoint.getRoot().setOnClickListener(this);
        binding.demineBombPoint.getRoot().setOnClickListener(this);
        binding.notActivatedBombPoint.getRoot().setOnClickListener(this);

        // Nested scrolling is turned off on the conditions list so the list does not scroll on its
        // own inside the surrounding scrollable layout.
        binding.rvConditions.setNestedScrollingEnabled(false);
        // Padding is given in raw pixels, not dp, to inset the seekbar track.
        binding.difficultSeekbar.setPadding(25, 0, 25, 0);
        binding.difficultSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The difficulty reaches the presenter only when the user releases the thumb.
                // Progress is used as an index into DifficultType.values(); for example, progress
                // 2 gives the third constant, the same one the Hard button sends, so seekbar
                // positions and enum order must stay aligned.
                mPresenter.setDifficult(DifficultType.values()[seekBar.getProgress()]);
            }
        });

        binding.fab.setOnClickListener(view -> {
            // The selector dialog reports the chosen finish condition type, and a new condition
            // object with default values is built for it.
            SelectorFinishConditionDialog dialog = new SelectorFinishConditionDialog();
            dialog.setOnDialogActionListener(finishCondition -> {
                switch (finishCondition) {
                    case PLAYER_SCORE_LIMIT:
                        mPresenter.addCondition(new PlayerScoreLimit());
                        break;
                    case TEAM_SCORE_LIMIT:
                        mPresenter.addCondition(new TeamScoreLimit());
                        break;
                    case CP_CAPTURE_LIMIT:
                        // A capture-points condition starts with a value of 1 rather than using a
                        // no-argument constructor.
                        mPresenter.addCondition(new CapturePointsLimit(1));
                        break;
                    case BASE_CAPTURE_LIMIT:
                        mPresenter.addCondition(new BaseCaptureLimit());
                        break;
                    case FLAG_CAPTURE_LIMIT:
                        mPresenter.addCondition(new FlagCaptureLimit());
                        break;
                    case BOMB_HAS_BEEN_DEACTIVATED:
                        mPresenter.addCondition(new BombDeactivated());
                        break;
                    case BOMB_HAS_BEEN_EXPLODED:
                        mPresenter.addCondition(new BombExploded());
                        break;
                    case ONE_MAN_STANDING:
                        mPresenter.addCondition(new OneManStanding());
                        break;
                    case CAPTURE_ALL_FLAGS:
                        mPresenter.addCondition(new CaptureAllFlags());
                        break;
                    case RACE_AGAINST_TIME:
                        mPresenter.addCondition(new RaceAgainstTime());
                        break;
                    case BATTLE_ROYAL:
                        // A new Battle Royal condition gets two zones; only the second has its
                        // minimum RSSI set, to -40, and the first keeps whatever BattleRoyalZone
                        // starts with.
                        BattleRoyal battleRoyal = new BattleRoyal();
                        BattleRoyalZone zone = new BattleRoyalZone();

                        BattleRoyalZone zone1 = new BattleRoyalZone();
                        zone1.setMinRssi(-40);

                        battleRoyal.addZone(zone);
                        battleRoyal.addZone(zone1);

                        mPresenter.addCondition(battleRoyal);
                        break;
                    case BOMB:
                        Bomb bomb = new Bomb();
                        mPresenter.addCondition(bomb);
                        break;
                    case ONE_COMMAND_STANDING:
                        mPresenter.addCondition(new OneCommandStanding());
                        break;
                }

                // Runs after the switch for whatever type the dialog reports, including one
                // matched by none of the cases.
                mPresenter.onConditionAdded();

            });
            dialog.show(getChildFragmentManager(), "FinishConditional");
        });

        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * A new adapter is built on every call, so each refresh of the condition list also runs
     * onAttachedToRecyclerView again.
     */
    @Override
    public void showConditions(List<GameFinishCondition> conditions) {
        mConditions = conditions;
        // The adapter is given the same list object stored in mConditions, keeping swipe positions
        // and displayed rows in step.
        mConditionAdapter = new ConditionsAdapter(mConditions, mListener);
        binding.rvConditions.setAdapter(mConditionAdapter);
        mConditionAdapter.updateAdapter(mConditions);
    }

    /**
     * Swipe-only helper: drag flags are 0 and onMove returns false, so rows cannot be reordered,
     * only swiped left or right.
     */
    private ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // The swiped row's adapter position indexes mConditions; the view does not remove the
            // row itself but hands the condition to the presenter.
            mPresenter.deleteCondition(mConditions.get(viewHolder.getAdapterPosition()));
        }
    };

    /**
     * Built once per fragment and attached to the list each time an adapter attaches.
     */
    private ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);


    /**
     * Inner (non-static) adapter, so it can use the fragment's getString, getContext, getResources
     * and the shared item touch helper.
     */
    private class ConditionsAdapter extends RecyclerView.Adapter<ConditionsAdapter.ViewHolder> {
        List<GameFinishCondition> mAdapterConditions;
        private final OnConditionClickListener mListener;
        private RecyclerView mRecyclerView;

        /**
         * Holds the views of one condition_item row; bind wires its clicks for the condition
         * currently shown.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvConditionTitle;
            TextView tvConditionValue;
            ImageView ivConditionIcon;
            ImageButton ivSettings;
            View parentView;

            ViewHolder(View itemView) {
                super(itemView);
                parentView = itemView;
                tvConditionTitle = parentView.findViewById(R.id.tv_condition_name);
                tvConditionValue = parentView.findViewById(R.id.tv_condition_value);
                ivConditionIcon = parentView.findViewById(R.id.iv_condition_icon);
                ivSettings = parentView.findViewById(R.id.iv_settings);
            }

            public void bind(GameFinishCondition condition, OnConditionClickListener mListener) {
                // The settings icon passes the value TextView, not the icon, as the clicked view.
                ivSettings.setOnClickListener(view -> mListener.onSettingsClick(condition, tvConditionValue));

                parentView.setOnClickListener(view -> {
                    // Row taps open the number picker only for the types that carry a number; the
                    // six types excluded here are the same ones whose value text is hidden in
                    // onBindViewHolder.
                    if (condition.getType() != FinishCondition.ONE_MAN_STANDING
                            && condition.getType() != FinishCondition.CAPTURE_ALL_FLAGS
                            && condition.getType() != FinishCondition.RACE_AGAINST_TIME
                            && condition.getType() != FinishCondition.BATTLE_ROYAL
                            && condition.getType() != FinishCondition.BOMB
                            && condition.getType() != FinishCondition.ONE_COMMAND_STANDING) {
                        mListener.onConditionClick(condition, tvConditionValue);
                    }
                });
            }
        }

        /**
         * Sets up the list's layout manager, swipe handling and divider once the adapter is
         * attached, so showConditions only has to set the adapter.
         */
        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            mRecyclerView = recyclerView;
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Attaching here ties swipe-to-delete to the list that actually shows this adapter.
            itemTouchHelper.attachToRecyclerView(mRecyclerView);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            // The divider drawable replaces the default divider of DividerItemDecoration.
            dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.linear_divider));
            mRecyclerView.addItemDecoration(dividerItemDecoration);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.condition_item, parent, false);

            return new ViewHolder(v);
        }

        ConditionsAdapter(List<GameFinishCondition> items, OnConditionClickListener listener) {
            mAdapterConditions = items;
            mListener = listener;
        }

        /**
         * Each condition type gets its own view type, its enum ordinal, so the RecyclerView reuses
         * a holder only for the same type. That keeps the value-hidden and settings-visible state
         * set in onBindViewHolder correct after recycling.
         */
        @Override
        public int getItemViewType(int position) {
            GameFinishCondition condition = mAdapterConditions.get(position);
            // A null entry falls back to view type 1.
            return condition != null ? condition.getType().ordinal() : 1;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {

            final GameFinishCondition item = mAdapterConditions.get(position);
            // Null entries stay unbound and keep whatever the holder showed before.
            if (item == null) return;

            holder.bind(item, mListener);
            holder.tvConditionTitle.setText(getString(item.getType().getNameId()));

            // The value is shown as plain digits, which showNumberPicker later parses back with
            // Integer.parseInt.
            holder.tvConditionValue.setText(String.valueOf(item.getValue()));
            holder.ivConditionIcon.setImageResource(item.getType().getPicId());

            // These types have no numeric value, so their value text is removed from the layout.
            switch (item.getType()) {
                case ONE_COMMAND_STANDING:
                case BOMB:
                case BATTLE_ROYAL:
                case RACE_AGAINST_TIME:
                case CAPTURE_ALL_FLAGS:
                case ONE_MAN_STANDING:
                    holder.tvConditionValue.setVisibility(View.GONE);
                    break;
            }

            // Only Battle Royal and Bomb have extra settings, handled in onSettingsClick.
            if (item.getType() == FinishCondition.BATTLE_ROYAL || item.getType() == FinishCondition.BOMB) {
                holder.ivSettings.setVisibility(View.VISIBLE);
            } else {
                holder.ivSettings.setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemCount() {
            // A null list is replaced with an empty one so the count is 0 instead of a
            // NullPointerException.
            if (mAdapterConditions == null) mAdapterConditions = new ArrayList<>();

            return mAdapterConditions.size();
        }

        /**
         * Swaps the backing list and refreshes every row by calling notifyDataSetChanged on the
         * fragment's current adapter.
         */
        void updateAdapter(List<GameFinishCondition> conditions) {
            mAdapterConditions = conditions;
            mConditionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {

        // Two dialog kinds are used: unsigned rows open the 0 to 400 NumberPicker, and signed rows
        // open the text dialog with their own bounds. Death is -20 to 0, hit zones -200 to 400,
        // shot and hit rows -99 to 99, and bomb rows -999 to 999.
        switch (view.getId()) {
            case R.id.ll_victory_points_row:
                // A null condition tells showNumberPicker to save the whole points set through the
                // presenter instead of editing one condition.
                showNumberPicker(binding.llVictoryPointsRow.tvPoints, null);
                break;
            case R.id.ll_capture_points_row:
                showNumberPicker(binding.llCapturePointsRow.tvPoints, null);
                break;
            case R.id.ll_kill_points_row:
                showNumberPicker(binding.llKillPointsRow.tvPoints, null);
                break;
            case R.id.ll_death_points_row:
                // Death points can only be zero or negative.
                showNegativeSignedNumberPicker(binding.llDeathPointsRow.tvPoints, -20, 0);
                break;
            case R.id.ll_headshot:
                // The five hit-zone rows share the -200 to 400 range.
                showNegativeSignedNumberPicker(binding.llHeadshot.tvPoints, -200, 400);
                break;
            case R.id.ll_frontshot:
                showNegativeSignedNumberPicker(binding.llFrontshot.tvPoints, -200, 400);
                break;
            case R.id.ll_backshot:
                showNegativeSignedNumberPicker(binding.llBackshot.tvPoints, -200, 400);
                break;
            case R.id.ll_weapon_shot:
                showNegativeSignedNumberPicker(binding.llWeaponShot.tvPoints, -200, 400);
                break;
            case R.id.ll_arm_shot:
                showNegativeSignedNumberPicker(binding.llArmShot.tvPoints, -200, 400);
                break;
            case R.id.ll_capture_flag_points_row:
                showNumberPicker(binding.llCaptureFlagPointsRow.tvPoints, null);
                break;
            case R.id.ll_delivered_flag_points_row:
                showNumberPicker(binding.llDeliveredFlagPointsRow.tvPoints, null);
                break;
            case R.id.ll_bomb_hit_points_row:
                showNumberPicker(binding.llBombHitPointsRow.tvPoints, null);
                break;
            case R.id.ll_shot_points_row:
                // Shot, friend hit, received hit, control point, sirius and ms rows share the -99
                // to 99 range.
                showNegativeSignedNumberPicker(binding.llShotPointsRow.tvPoints, -99, 99);
                break;
            case R.id.ll_friend_hit_points_row:
                showNegativeSignedNumberPicker(binding.llFriendHitPointsRow.tvPoints, -99, 99);
                break;
            case R.id.ll_received_hit_points_row:
                showNegativeSignedNumberPicker(binding.llReceivedHitPointsRow.tvPoints, -99, 99);
                break;
            case R.id.ll_cp_hit_points_row:
                showNegativeSignedNumberPicker(binding.llCpHitPointsRow.tvPoints, -99, 99);
                break;
            case R.id.ll_sirius_hit_points_row:
                showNegativeSignedNumberPicker(binding.llSiriusHitPointsRow.tvPoints, -99, 99);
                break;
            case R.id.ll_ms_hit_points_row:
                showNegativeSignedNumberPicker(binding.llMsHitPointsRow.tvPoints, -99, 99);
                break;
            case R.id.difficult_easy:
                // A programmatic setProgress does not call onStopTrackingTouch, so each difficulty
                // button also sends the matching type to the presenter itself. Progress 0, 1 and 2
                // pair with EASY, MEDIUM and HARD.
                binding.difficultSeekbar.setProgress(0);
                mPresenter.setDifficult(DifficultType.EASY);
                break;
            case R.id.difficult_medium:
                binding.difficultSeekbar.setProgress(1);
                mPresenter.setDifficult(DifficultType.MEDIUM);
                break;
            case R.id.difficult_hard:
                binding.difficultSeekbar.setProgress(2);
                mPresenter.setDifficult(DifficultType.HARD);
                break;
            case R.id.explodedBombPoint:
                // The four bomb point rows share the -999 to 999 range.
                showNegativeSignedNumberPicker(binding.explodedBombPoint.tvPoints, -999, 999);
                break;
            case R.id.demineBombPoint:
                showNegativeSignedNumberPicker(binding.demineBombPoint.tvPoints, -999, 999);
                break;
            case R.id.activateBombPoint:
                showNegativeSignedNumberPicker(binding.activateBombPoint.tvPoints, -999, 999);
                break;
            case R.id.notActivatedBombPoint:
                showNegativeSignedNumberPicker(binding.notActivatedBombPoint.tvPoints, -999, 999);
                break;

        }
    }

    @Override
    public void showNoConditionsLabel() {
        setLabelVisible(true);
    }

    @Override
    public void hideNoConditionsLabel() {
        setLabelVisible(false);
    }

    /**
     * Fills every point row from the DTO. Each row must end up holding an integer string, because
     * the picker dialogs parse all rows back with Integer.parseInt when saving.
     */
    @Override
    public void updateScoreView(PointsDto pointsDto) {
        binding.llCapturePointsRow.tvPoints.setText(String.valueOf(pointsDto.getCapture()));
        binding.llVictoryPointsRow.tvPoints.setText(String.valueOf(pointsDto.getVictory()));
        binding.llKillPointsRow.tvPoints.setText(String.valueOf(pointsDto.getKill()));
        binding.llDeathPointsRow.tvPoints.setText(String.valueOf(pointsDto.getDeath()));
        binding.llHeadshot.tvPoints.setText(String.valueOf(pointsDto.getHitByZone().get(DamageZone.HEAD)));
        binding.llBackshot.tvPoints.setText(String.valueOf(pointsDto.getHitByZone().get(DamageZone.BODY_BACK)));
        binding.llFrontshot.tvPoints.setText(String.valueOf(pointsDto.getHitByZone().get(DamageZone.BODY_FRONT)));
        // One arm row is shown from RIGHT_ARM; when saved, its value is written to both LEFT_ARM
        // and RIGHT_ARM.
        binding.llArmShot.tvPoints.setText(String.valueOf(pointsDto.getHitByZone().get(DamageZone.RIGHT_ARM)));
        // A missing TAGGER entry is shown as "0" rather than "null", so the weapon row stays
        // parseable.
        if (pointsDto.getHitByZone().get(DamageZone.TAGGER) == null) {
            binding.llWeaponShot.tvPoints.setText("0");
        } else {
            binding.llWeaponShot.tvPoints.setText(String.valueOf(pointsDto.getHitByZone().get(DamageZone.TAGGER)));
        }
        binding.llCaptureFlagPointsRow.tvPoints.setText(String.valueOf(pointsDto.getCaptureFlag()));
        binding.llDeliveredFlagPointsRow.tvPoints.setText(String.valueOf(pointsDto.getDeliveredFlag()));
        binding.llBombHitPointsRow.tvPoints.setText(String.valueOf(pointsDto.getBombHit()));
        binding.llShotPointsRow.tvPoints.setText(String.valueOf(pointsDto.getShot()));
        binding.llFriendHitPointsRow.tvPoints.setText(String.valueOf(pointsDto.getFriendHit()));
        binding.llReceivedHitPointsRow.tvPoints.setText(String.valueOf(pointsDto.getReceivedHit()));
        binding.llCpHitPointsRow.tvPoints.setText(String.valueOf(pointsDto.getCpHit()));
        binding.llSiriusHitPointsRow.tvPoints.setText(String.valueOf(pointsDto.getSiriusHit()));
        binding.llMsHitPointsRow.tvPoints.setText(String.valueOf(pointsDto.getMsHit()));
        binding.explodedBombPoint.tvPoints.setText(String.valueOf(pointsDto.getExplodedBombPoint()));
        binding.activateBombPoint.tvPoints.setText(String.valueOf(pointsDto.getActivatedBombPoint()));
        binding.demineBombPoint.tvPoints.setText(String.valueOf(pointsDto.getDemineBombPoint()));
        binding.notActivatedBombPoint.tvPoints.setText(String.valueOf(pointsDto.getNotActivetedBombPoint()));
    }

    @Override
    public void showDescription(String description, boolean access) {
        /// work with description
        binding.rootDescription.textDescription.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // The description starts read-only; the counter below it shows the current length against
        // MAXIMUM_LENGTH, for example "42 / 250" for a 42-character text.
        binding.rootDescription.textDescription.setText(description);

        binding.rootDescription.textLength.setText(String.format(Locale.ENGLISH, "%d / %d",
                binding.rootDescription.textDescription.length(), MAXIMUM_LENGTH));

        // While the description has focus, the parent is asked not to intercept touches so the
        // text field can scroll its own content; a scroll action gives interception back to the
        // parent and is consumed.
        binding.rootDescription.textDescription.setOnTouchListener((v, event) -> {
            if (binding.rootDescription.textDescription.hasFocus()) {
                v.getParent()
                        .requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK)
                        == MotionEvent.ACTION_SCROLL) {
                    v.getParent()
                            .requestDisallowInterceptTouchEvent(false);
                    return true;
                }
            }
            return false;
        });

        // TYPE_NULL keeps the field from opening the keyboard until the edit button switches it to
        // text input.
        binding.rootDescription.textDescription.setInputType(InputType.TYPE_NULL);
        // The length filter stops input beyond 250 characters, so the counter never goes past "250
        // / 250".
        binding.rootDescription.textDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAXIMUM_LENGTH)});
        binding.rootDescription.textDescription.addTextChangedListener
                (new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        binding.rootDescription.textLength.setText(String.format(Locale.ENGLISH, "%d / %d",
                                binding.rootDescription.textDescription.length(), MAXIMUM_LENGTH));
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                    }
                });
        // The edit button is shown only when the presenter grants edit access; without it the
        // description cannot leave read-only mode.
        if (access) {
            binding.rootDescription.descriptionEdit.setVisibility(View.VISIBLE);
        } else {
            binding.rootDescription.descriptionEdit.setVisibility(View.GONE);
        }
        binding.rootDescription.descriptionEdit.setOnClickListener(v -> {
            // The edit button toggles between two states, with the input type as the flag:
            // TYPE_NULL means read-only (pencil icon), anything else means editing (check icon).
            if ((binding.rootDescription.textDescription.getInputType() == InputType.TYPE_NULL)) {
                binding.rootDescription.textDescription.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
                binding.rootDescription.descriptionEdit.setImageResource(R.drawable.ic_check_dark);
                binding.rootDescription.textDescription.setFocusable(true);
                binding.rootDescription.textDescription.setFocusableInTouchMode(true);
                binding.rootDescription.textDescription.requestFocus();
                // The cursor is moved to the end of the existing text so typing appends to it.
                binding.rootDescription.textDescription.setSelection(binding.rootDescription.textDescription.getText().length());

            } else {
                binding.rootDescription.textDescription.setInputType(InputType.TYPE_NULL);
                binding.rootDescription.descriptionEdit.setImageResource(android.R.drawable.ic_menu_edit);
                binding.rootDescription.textDescription.setFocusable(false);
                binding.rootDescription.textDescription.setFocusableInTouchMode(false);
                // The presenter receives the description only when the user confirms with the
                // check icon, not on each keystroke.
                mPresenter.setDescription(binding.rootDescription.textDescription.getText().toString());
            }
        });

    }

    @Override
    public void setDifficult(DifficultType type) {
        // The seekbar position is the enum ordinal, the same mapping used by onStopTrackingTouch
        // and the difficulty buttons.
        binding.difficultSeekbar.setProgress(type.ordinal());
    }

    /**
     * This and the next two contract callbacks are accepted but change nothing on this screen.
     */
    @Override
    public void setHealingRunEnable(Boolean enable) {
    }

    @Override
    public void setHealingRunVal(int val) {
    }

    @Override
    public void setNotAggressionControl(Boolean access) {
    }

    @Override
    public void setScriptName(String scriptName) {
        // Kept for onSettingsClick, which passes it to the Battle Royal activity and uses it to
        // load the script for the Bomb dialog.
        this.scriptName = scriptName;
    }

    @Override
    public void showSwipeToDeleteTip() {
        // Shows the info message telling the user that condition rows can be removed by swiping.
        messagesController.showEventMessageInfo(getString(R.string.swipe_to_delete_tip));
    }

    /**
     * When the label is shown, the list is made INVISIBLE (it keeps its space) rather than GONE;
     * when the list is shown, the label is GONE.
     */
    private void setLabelVisible(boolean visible) {
        if (visible) {
            binding.rvConditions.setVisibility(View.INVISIBLE);
            binding.tvNoConditionsLabel.setVisibility(View.VISIBLE);
        } else {
            binding.rvConditions.setVisibility(View.VISIBLE);
            binding.tvNoConditionsLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Reports whether the string parses as a Java int; for example, a lone "-" or an empty string
     * fails, so the signed dialog keeps the old value.
     */
    private boolean isInt(String string) {
        try {
            Integer.parseInt(string);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Opens the 0 to 400 picker dialog. With a condition, the chosen number is written into that
     * condition; with null, every point row is collected into a PointsDto for the presenter.
     */
    private void showNumberPicker(TextView textView, GameFinishCondition condition) {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_fragment_number_picker);
        NumberPicker np = (NumberPicker) dialog.findViewById(R.id.dfnp_number_piker);
        Button btPositive = (Button) dialog.findViewById(R.id.dfnp_bt_positive);
        Button btNegative = (Button) dialog.findViewById(R.id.dfnp_bt_negative);
        // Unsigned rows are limited to 0 through 400, the same bounds the typed-text listener
        // checks.
        np.setMinValue(0);
        np.setMaxValue(400);
        // The picker starts from the number currently shown in the row, so the row must hold an
        // integer string.
        np.setValue(Integer.parseInt(textView.getText().toString()));
        // The picker's internal text field is looked up so typed digits can move the picker value
        // as they are entered.
        EditText input = findInput(np);
        input.setOnEditorActionListener((v, actionId, event) -> false);
        input.setOnKeyListener((v, keyCode, event) -> false);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typed text moves the picker only when it is a whole number within 0 to 400; for
                // example, typing 450 leaves the picker where it was.
                if (s.length() > 0 && isInteger(s.toString())) {
                    int val = Integer.parseInt(s.toString());
                    if (val >= 0 && val <= 400) {
                        np.setValue(val);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // With wrapping off, scrolling past 400 does not jump back to 0.
        np.setWrapSelectorWheel(false);
        np.setOnValueChangedListener(this);
        if (condition != null) {

            // The chosen value is written to the row text and into the condition object itself; no
            // presenter call is made from here.
            btPositive.setOnClickListener(view -> {
                textView.setText(String.valueOf(np.getValue()));
                condition.setValue(np.getValue());
                dialog.dismiss();
            });

        } else {
            // The row text is updated first, because the DTO below is rebuilt by reading every
            // row's text, including this one; for example, picking 25 for kills puts "25" in the
            // row before it is read back.
            btPositive.setOnClickListener(view -> {
                textView.setText(String.valueOf(np.getValue()));

                // The hit-by-zone map is rebuilt from the zone rows each time, so the presenter
                // always gets a complete set of zones.
                HashMap<DamageZone, Integer> map = new HashMap<>();
                map.put(DamageZone.HEAD, Integer.parseInt(binding.llHeadshot.tvPoints.getText().toString()));
                map.put(DamageZone.BODY_BACK, Integer.parseInt(binding.llBackshot.tvPoints.getText().toString()));
                map.put(DamageZone.BODY_FRONT, Integer.parseInt(binding.llFrontshot.tvPoints.getText().toString()));
                // The single arm row supplies both LEFT_ARM and RIGHT_ARM.
                map.put(DamageZone.LEFT_ARM, Integer.parseInt(binding.llArmShot.tvPoints.getText().toString()));
                map.put(DamageZone.RIGHT_ARM, Integer.parseInt(binding.llArmShot.tvPoints.getText().toString()));
                map.put(DamageZone.TAGGER, Integer.parseInt(binding.llWeaponShot.tvPoints.getText().toString()));

                PointsDto pointsDto = PointsDto.newBuilder()
                        .setCapture(Integer.parseInt(binding.llCapturePointsRow.tvPoints.getText().toString()))
                        .setDeath(Integer.parseInt(binding.llDeathPointsRow.tvPoints.getText().toString()))
                        .setKill(Integer.parseInt(binding.llKillPointsRow.tvPoints.getText().toString()))
                        .setVictory(Integer.parseInt(binding.llVictoryPointsRow.tvPoints.getText().toString()))
                        .setCaptureFlag(Integer.parseInt(binding.llCaptureFlagPointsRow.tvPoints.getText().toString()))
                        .setDeliveredFlag(Integer.parseInt(binding.llDeliveredFlagPointsRow.tvPoints.getText().toString()))
                        .setBombHit(Integer.parseInt(binding.llBombHitPointsRow.tvPoints.getText().toString()))
                        .setShot(Integer.parseInt(binding.llShotPointsRow.tvPoints.getText().toString()))
                        .setFriendHit(Integer.parseInt(binding.llFriendHitPointsRow.tvPoints.getText().toString()))
                        .setReceivedHit(Integer.parseInt(binding.llReceivedHitPointsRow.tvPoints.getText().toString()))
                        .setCpHit(Integer.parseInt(binding.llCpHitPointsRow.tvPoints.getText().toString()))
                        .setSiriusHit(Integer.parseInt(binding.llSiriusHitPointsRow.tvPoints.getText().toString()))
                        .setMsHit(Integer.parseInt(binding.llMsHitPointsRow.tvPoints.getText().toString()))
                        .setHitByZone(map)
                        .explodedBombPoint(Integer.parseInt(binding.explodedBombPoint.tvPoints.getText().toString()))
                        .demineBombPoint(Integer.parseInt(binding.demineBombPoint.tvPoints.getText().toString()))
                        .activatedBombPoint(Integer.parseInt(binding.activateBombPoint.tvPoints.getText().toString()))
                        .notActivetedBombPoint(Integer.parseInt(binding.notActivatedBombPoint.tvPoints.getText().toString()))
                        .build();

                // The complete points set is sent in one call, even when only one row changed.
                mPresenter.setPoints(pointsDto);
                dialog.dismiss();
            });
        }

        btNegative.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Opens a text-entry dialog for rows that may be negative, with min and maxValue shown as
     * labels and passed to InputFilterMinMax on the field.
     */
    private void showNegativeSignedNumberPicker(TextView textView, final int min, final int maxValue) {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_fragment_edittext);
        TextView minValue = dialog.findViewById(R.id.minValue);
        TextView maxValueLabel = dialog.findViewById(R.id.maxValue);
        EditText editText = dialog.findViewById(R.id.etValue);
        // The filter gets the row's bounds; the field starts with the row's current text.
        editText.setFilters(new InputFilter[]{new InputFilterMinMax(min, maxValue)});
        editText.setText(textView.getText());
        editText.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        editText.requestFocus();
        minValue.setText(String.valueOf(min));
        maxValueLabel.setText(String.valueOf(maxValue));
        Button btPositive = dialog.findViewById(R.id.dfnp_bt_positive);
        Button btNegative = dialog.findViewById(R.id.dfnp_bt_negative);

        btPositive.setOnClickListener(view -> {
            // Empty or non-integer input leaves the row and the presenter untouched, but the
            // dialog is still dismissed below.
            if (editText.getText().length() > 0) {
                String value = editText.getText().toString();
                if (isInt(value)) {
                    int val = Integer.parseInt(value);
                    // The row is updated before the DTO is built, because the DTO is read back
                    // from all row texts.
                    textView.setText(String.valueOf(val));

                    HashMap<DamageZone, Integer> map = new HashMap<>();
                    map.put(DamageZone.HEAD, Integer.parseInt(binding.llHeadshot.tvPoints.getText().toString()));
                    map.put(DamageZone.BODY_BACK, Integer.parseInt(binding.llBackshot.tvPoints.getText().toString()));
                    map.put(DamageZone.BODY_FRONT, Integer.parseInt(binding.llFrontshot.tvPoints.getText().toString()));
                    map.put(DamageZone.LEFT_ARM, Integer.parseInt(binding.llArmShot.tvPoints.getText().toString()));
                    map.put(DamageZone.RIGHT_ARM, Integer.parseInt(binding.llArmShot.tvPoints.getText().toString()));
                    map.put(DamageZone.TAGGER, Integer.parseInt(binding.llWeaponShot.tvPoints.getText().toString()));


                    PointsDto pointsDto = PointsDto.newBuilder()
                            .setCapture(Integer.parseInt(binding.llCapturePointsRow.tvPoints.getText().toString()))
                            .setDeath(Integer.parseInt(binding.llDeathPointsRow.tvPoints.getText().toString()))
                            .setKill(Integer.parseInt(binding.llKillPointsRow.tvPoints.getText().toString()))
                            .setVictory(Integer.parseInt(binding.llVictoryPointsRow.tvPoints.getText().toString()))
                            .setCaptureFlag(Integer.parseInt(binding.llCaptureFlagPointsRow.tvPoints.getText().toString()))
                            .setDeliveredFlag(Integer.parseInt(binding.llDeliveredFlagPointsRow.tvPoints.getText().toString()))
                            .setBombHit(Integer.parseInt(binding.llBombHitPointsRow.tvPoints.getText().toString()))
                            .setShot(Integer.parseInt(binding.llShotPointsRow.tvPoints.getText().toString()))
                            .setFriendHit(Integer.parseInt(binding.llFriendHitPointsRow.tvPoints.getText().toString()))
                            .setReceivedHit(Integer.parseInt(binding.llReceivedHitPointsRow.tvPoints.getText().toString()))
                            .setCpHit(Integer.parseInt(binding.llCpHitPointsRow.tvPoints.getText().toString()))
                            .setSiriusHit(Integer.parseInt(binding.llSiriusHitPointsRow.tvPoints.getText().toString()))
                            .setMsHit(Integer.parseInt(binding.llMsHitPointsRow.tvPoints.getText().toString()))
                            .setHitByZone(map)
                            .explodedBombPoint(Integer.parseInt(binding.explodedBombPoint.tvPoints.getText().toString()))
                            .demineBombPoint(Integer.parseInt(binding.demineBombPoint.tvPoints.getText().toString()))
                            .activatedBombPoint(Integer.parseInt(binding.activateBombPoint.tvPoints.getText().toString()))
                            .notActivetedBombPoint(Integer.parseInt(binding.notActivatedBombPoint.tvPoints.getText().toString()))
                            .build();
                    mPresenter.setPoints(pointsDto);
                }
            }

            // Runs whether or not a value was saved, so OK on empty or invalid input just closes
            // the dialog.
            dialog.dismiss();

        });

        btNegative.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }


    /**
     * Returns the field's text, or "0" when getText() is null.
     */
    private String editTextIntValue(TextInputEditText editText) {

        String text;

        if (editText.getText() != null) {
            text = editText.getText().toString();
        } else {
            text = "0";
        }

        return text;
    }

    /**
     * Walks the picker's child views looking for an EditText child, and returns null when none is
     * found.
     */
    private EditText findInput(ViewGroup np) {
        int count = np.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = np.getChildAt(i);
            if (child instanceof ViewGroup) {
                findInput((ViewGroup) child);
            } else if (child instanceof EditText) {
                return (EditText) child;
            }
        }
        return null;
    }

    /**
     * Picker changes are not acted on as they happen; values are read only when the positive
     * button is pressed.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {}

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Accepts a string only if it has no '.' and parses as a double with no fractional part; for
     * example, "12" gives 12.0 - 12 = 0, so true, and "abc" throws NumberFormatException, so
     * false.
     */
    private boolean isInteger(String str) {
        try {
            if (str.contains(".")) {
                return false;
            }
            final double x = Double.parseDouble(str);
            // Casting to int drops the fraction, so any non-zero difference means the number is
            // not whole.
            if (x - (int) x != 0) {
                return false;
            }
            return true;
        } catch (final NumberFormatException ignored) {
        }
        return false;
    }

    /**
     * Callback from condition rows to the fragment; in both methods the view is the row's value
     * TextView.
     */
    public interface OnConditionClickListener {
        void onConditionClick(GameFinishCondition item, View view);
        void onSettingsClick(GameFinishCondition item, View view);
    }

    @Override
    public void showToast(ToastType type, int stringId) {
        // Passes presenter-requested messages to the injected MessagesController by type and
        // string resource.
        messagesController.showMessage(type, stringId);
    }

}
