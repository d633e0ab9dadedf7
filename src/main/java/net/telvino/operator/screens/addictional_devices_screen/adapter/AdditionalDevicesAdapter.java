/*
 * Shows the game's additional devices in a RecyclerView, picking a row layout and holder from each
 * device's kind and filling it with that kind's settings, live data and team colours.
 * getItemViewType maps the kind to a view-type code, onCreateViewHolder inflates the layout for
 * that code, and onBindViewHolder sends the device to one of the setData methods. Bomb rows run
 * CountDownTimers that can outlive a single bind and write the remaining time to ServerStore.
 * Several bind paths also write back to the device model: they reset bomb actions and flags and
 * refill base health. The list is replaced through setAdditionalDevices, which does not notify the
 * adapter itself.
 */
package net.telvino.operator.screens.addictional_devices_screen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.telvino.operator.OperatorApplication;
import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.Team;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.data.game_entities.devices.accessories.bomb_pro.BombPRO;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmart;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmartData;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MS;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSMode;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.Mode;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.Base;
import net.telvino.operator.proto_communication.proto_messages.BombPro;
import net.telvino.operator.util.AppSettings;
import net.telvino.operator.util.TimeFormatter;

/**
 * The adapter has one mutable list, a Context captured when views are created, and a click
 * listener that gets the device under the tapped row.
 */
public class AdditionalDevicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 until a setAdditionalDevices call provides data.
     */
    private List<BaseAdditionalDevice> mAdditionalDevices = new ArrayList<>();
    private final OnItemClickedListener listener;
    /**
     * View-type codes returned by getItemViewType. Only MS, MINI_MS, CP_SMART and BOMB_PRO get
     * their own inflate branch; the other codes fall to the default layout.
     */
    private static final int CP_TYPE = 1;
    private static final int UP_TYPE = 2;
    private static final int MINI_MS_TYPE = 3;
    private static final int CP_SMART_TYPE = 4;
    private static final int MS_TYPE = 5;
    private static final int BOMB_PRO_TYPE = 6;
    /**
     * Set on every bomb bind to the holder that was bound last.
     */
    private ViewHolderBombPro viewHolderBombPro;
    /**
     * Taken from the parent in onCreateViewHolder, so every bind method that reads it depends on
     * at least one holder having been created first. RecyclerView always creates a holder before
     * binding it.
     */
    private Context context;

    /**
     * The listener is final and is called from each holder's click handler with the device at that
     * row's current position.
     */
    public AdditionalDevicesAdapter(OnItemClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes the caller makes to
     * that list show up here. The adapter does not notify itself, so the caller must do it.
     */
    public void setAdditionalDevices(ArrayList<BaseAdditionalDevice> baseAdditionalDevices) {
        mAdditionalDevices = baseAdditionalDevices;
    }

    /**
     * Copies the map's values into a new list. A HashMap gives no fixed iteration order, so row
     * order can differ between calls for the same devices.
     */
    public void setAdditionalDevices(HashMap<Integer, BaseAdditionalDevice> baseAdditionalDevices) {

        mAdditionalDevices = new ArrayList<>(baseAdditionalDevices.values());
    }

    /**
     * Converts the device's kind of equipment into one of the type codes. Any kind not listed
     * returns 0, which onCreateViewHolder treats as the default layout.
     */
    @Override
    public int getItemViewType(int position) {
        switch (mAdditionalDevices.get(position).getKindOfEquipment()) {
            case CONTROL_POINT:
                return CP_TYPE;
            case UNIVERSAL_POINT:
                return UP_TYPE;
            case MINI_MS:
                return MINI_MS_TYPE;
            case CP_SMART:
                return CP_SMART_TYPE;
            case MS:
                return MS_TYPE;
            case BOMB_PRO:
                return BOMB_PRO_TYPE;
        }
        return 0;
    }

    /**
     * Each MS-style, mini-MS and default row uses item_mini_ms with a ViewHolderUP. CP_SMART and
     * BOMB_PRO get their own layouts and holders.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved here because the bind helpers need it later to resolve strings, colours and
        // drawables.
        context = parent.getContext();
        switch (viewType) {
            case MS_TYPE:
            case MINI_MS_TYPE:
                View ms_up = LayoutInflater.from(context)
                        .inflate(R.layout.item_mini_ms, parent, false);
                return new ViewHolderUP(ms_up);
            case CP_SMART_TYPE:
                View cp_smart = LayoutInflater
                        .from(context)
                        .inflate(R.layout.item_cp_smart, parent, false);
                return new ViewHolderCP(cp_smart);
            case BOMB_PRO_TYPE:
                View bomb_pro = LayoutInflater
                        .from(context)
                        .inflate(R.layout.item_bomb_pro, parent, false);
                return new ViewHolderBombPro(bomb_pro);
            // Covers CP_TYPE, UP_TYPE and type 0. These rows get the mini-MS layout, but
            // onBindViewHolder has no case for them, so they keep the layout's default contents.
            default:
                View up = LayoutInflater
                        .from(context)
                        .inflate(R.layout.item_mini_ms, parent, false);
                return new ViewHolderUP(up);
        }
    }

    /**
     * Runs the type lookup again for the position and casts the device and the holder to the
     * matching classes. The casts hold because onCreateViewHolder built the holder from the same
     * type code.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int typeOfHolder = getItemViewType(position);
        BaseAdditionalDevice currentItem = mAdditionalDevices.get(position);
        switch (typeOfHolder) {
            case CP_SMART_TYPE:
                CPSmart cpSmart = (CPSmart) currentItem;
                ViewHolderCP holderCP = (ViewHolderCP) holder;
                setDataToHolderCP(holderCP, cpSmart);
                // With no live data, setDataToHolderCP has already returned early, so colour,
                // transparency and win state are skipped as well.
                if (cpSmart.getData() == null) break;
                setItemColor(holderCP.mainLayout, holderCP.mainImage, cpSmart.getData().getOwnerTeamTagger());
                setTransparency(holderCP.mainLayout, cpSmart.isChosenInGame());
                setWinTeam(holderCP.ivWinTeam, cpSmart.getData(), holderCP);
                break;
            case MINI_MS_TYPE:
                MiniMS miniMS = (MiniMS) currentItem;
                ViewHolderUP holderUP = (ViewHolderUP) holder;
                setDataToHolderUP(holderUP, miniMS);
                // Mini-MS rows in BASE mode are coloured inside setDataToHolderUP from their
                // health. Every other mode takes its colour straight from the configured team.
                if (miniMS.getMiniMSSettings().getMode() != Mode.BASE) {
                    setItemColor(holderUP.mainLayout, holderUP.mainImage, miniMS.getMiniMSSettings().getTeam());
                }
                setTransparency(holderUP.mainLayout, miniMS.isChosenInGame());
                break;
            case MS_TYPE:
                ViewHolderUP holderMS = (ViewHolderUP) holder;
                MS ms = (MS) currentItem;
                setDataToHolderUP(holderMS, ms);

                MSMode msMode = ms.getMSSettings().getMode();
                // Base and control-point rows with data are coloured inside setDataToHolderUP.
                // Other control-point and bomb rows have no team of their own, so they use the
                // neutral ALL colour.
                if ((msMode == MSMode.BASE || msMode == MSMode.CONTROL_POINT) && ms.getData() != null) {
                    // Already coloured by setDataToHolderUP.
                } else if (msMode == MSMode.CONTROL_POINT || msMode == MSMode.BOMB) {
                    setItemColor(holderMS.mainLayout, holderMS.mainImage, TeamUP.ALL);
                } else {
                    setItemColor(holderMS.mainLayout, holderMS.mainImage, ms.getMSSettings().getTeam());
                }
                setTransparency(holderMS.mainLayout, ms.isChosenInGame());
                break;
            case BOMB_PRO_TYPE:
                BombPRO pro = (BombPRO) currentItem;
                ViewHolderBombPro holderBombPro = (ViewHolderBombPro) holder;
                // Remembers the bomb holder that was bound last, in the field.
                viewHolderBombPro = (ViewHolderBombPro) holder;
                setDataTOHolderBombPro(holderBombPro, pro);
                setTransparency(holderBombPro.mainLayout, pro.isChosenInGame());
                break;

        }
    }

    /**
     * Tints the win icon with the owner team's colour. The icon is shown only once the point is
     * completely captured by a real team, and then the four team time labels are hidden. For
     * example, a point completely captured by NEUTRAL still shows the times and hides the icon.
     */
    private void setWinTeam(ImageView imageViewWin, CPSmartData cpSmartData, ViewHolderCP holderCP)
    {
        int color = getColorByTeam(cpSmartData.getOwnerTeamTagger());
        imageViewWin.setColorFilter(ContextCompat.getColor(context, color));
        imageViewWin.setVisibility(View.VISIBLE);
        if( cpSmartData.isCompletelyCaptured() && cpSmartData.getOwnerTeamTagger() != TeamTagger.NEUTRAL)
        {
            holderCP.tvRedTime.setVisibility(View.GONE);
            holderCP.tvBlueTime.setVisibility(View.GONE);
            holderCP.tvGreenTime.setVisibility(View.GONE);
            holderCP.tvYellowTime.setVisibility(View.GONE);
        } else
        {
            imageViewWin.setVisibility(View.GONE);

            holderCP.tvRedTime.setVisibility(View.VISIBLE);
            holderCP.tvBlueTime.setVisibility(View.VISIBLE);
            holderCP.tvGreenTime.setVisibility(View.VISIBLE);
            holderCP.tvYellowTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns a colour resource id, not a resolved colour. NEUTRAL and any other unlisted tagger
     * fall to the none-team colour, so callers must resolve the id through a Context.
     */
    public int getColorByTeam(TeamTagger teamTagger)
    {
        int idRes;
        switch (teamTagger)
        {
            case RED:
                idRes = R.color.mainRedTeamColor;
                break;
            case BLUE:
                idRes = R.color.mainBlueTeamColor;
                break;
            case YELLOW:
                idRes = R.color.mainYellowTeamColor;
                break;
            case GREEN:
                idRes = R.color.mainGreenTeamColor;
                break;
            default:
                idRes = R.color.mainNoneTeamColor;
                break;
        }
        return idRes;
    }

    /**
     * Binds a bomb row from the model, then drives the timers through a state machine keyed on the
     * model's current action. Several branches reset the model's action to UNKNOWN_STATE, so a
     * one-off event such as an error or success runs only on the first bind that sees it.
     */
    private void setDataTOHolderBombPro(ViewHolderBombPro holder, BombPRO bombPRO) {
        holder.tvID.setText("ID: " + bombPRO.getId());
        setItemColor(holder.mainLayout, holder.mainImage, bombPRO.getBombSettings().getColorOfMiners());
        setTimerColorByMinerTeam(holder, bombPRO.getBombSettings().getColorOfMiners());
        // A platform number of -1 means no platform, and then the platform number and icon are
        // hidden.
        if (bombPRO.getPlatformNumber() == -1) {
            holder.tvPlatformNumber.setVisibility(View.GONE);
            holder.platform.setVisibility(View.GONE);
        } else {
            holder.tvPlatformNumber.setVisibility(View.VISIBLE);
            holder.platform.setVisibility(View.VISIBLE);

            holder.tvPlatformNumber.setText(String.valueOf(bombPRO.getPlatformNumber()));
        }
        // Platform visibility is set above this check, so clearing the platform here only takes
        // effect on the next bind. Because the action is reset before the switch below, a bind
        // that detects cheating always falls to the default branch.
        if (bombPRO.isCheatDetected()) {
            holder.ivCheat.setVisibility(View.VISIBLE);
            bombPRO.setAction(BombPro.ActionsTypeEnum.UNKNOWN_STATE);
            bombPRO.setPlatformNumber(-1);
        } else {
            holder.ivCheat.setVisibility(View.INVISIBLE);

        }
        // The battery label is shown only together with a known version. Its text is " | "
        // followed by the level and a percent sign.
        if (bombPRO.getVersion() != null) {
            holder.tvVersion.setVisibility(View.VISIBLE);
            holder.tvBatteryLevel.setVisibility(View.VISIBLE);
            holder.tvVersion.setText(bombPRO.getVersion().toString());
            holder.tvBatteryLevel.setText(MessageFormat.format(" | {0}%", bombPRO.getBombSettings().getBatteryLevel()));
        } else {
            holder.tvVersion.setVisibility(View.GONE);
            holder.tvBatteryLevel.setVisibility(View.GONE);
        }
        switch (bombPRO.getAction()) {
            case ACTIVATION: {
                Log.d("BOMB_TIMER", "DEACTIVATION onTick: BOMB ACTION: " + bombPRO.getAction());

                // The visibility of the action timer doubles as a "countdown already running"
                // flag. Rebinding the row during an activation therefore does not start a second
                // timer.
                if (holder.actionTimer.getVisibility() != View.VISIBLE) {
                    holder.timer.setVisibility(View.INVISIBLE);
                    holder.actionTimer.setVisibility(View.VISIBLE);
                    holder.tvDeactivation.setVisibility(View.VISIBLE);
                    holder.tvDeactivation.setText(context.getResources().getString(R.string.activation_bomb));
                    // activationTime is in seconds; for example, 10 gives a 10000 ms countdown
                    // that ticks every 1000 ms.
                    holder.activationTimer = new CountDownTimer(bombPRO.getBombSettings().getActivationTime() * 1000L, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The model's action is checked on every tick, so a new state from the
                            // device stops the countdown within about a second and hides its
                            // label.
                            if (bombPRO.getAction() != BombPro.ActionsTypeEnum.ACTIVATION) {
                                cancel();
                                holder.actionTimer.setVisibility(View.GONE);
                            } else {
                                // The remaining time is truncated to whole seconds; for example,
                                // 9500 ms left becomes 9 seconds. The text is only rewritten when
                                // the formatted string changes.
                                String actionTimeString = TimeFormatter.formatSecondsToTime((int) (millisUntilFinished / 1000));
                                if (!holder.actionTimer.getText().equals(actionTimeString)) {
                                    holder.actionTimer.setText(actionTimeString);
                                    Log.d("BOMB_TIMER", "DEACTIVATION onTick: BOMB ACTION: " + actionTimeString + " " + bombPRO.getAction());

                                }
                            }
                        }

                        @Override
                        public void onFinish() {
                            Log.d("BOMB_TIMER", "ACTIVATION onFinish: *******************");

                            holder.actionTimer.setVisibility(View.GONE);
                            holder.tvDeactivation.setVisibility(View.INVISIBLE);
                            // At the end of the activation countdown the labels are cleared and
                            // the main timer's team colour is applied again.
                            setTimerColorByMinerTeam(holder, bombPRO.getBombSettings().getColorOfMiners());

                        }
                    }.start();
                }
                break;
            }
            // Shows the blinking error, then after 1.5 s restores the main timer at the full
            // explode time. The restore is skipped if a new ACTIVATION arrived during the delay.
            case ACTIVATION_BREAK: {
                showErrorMsg(holder);
                new Handler().postDelayed(() -> {
                    if (bombPRO.getAction() != BombPro.ActionsTypeEnum.ACTIVATION) {
                        holder.timer.setVisibility(View.VISIBLE);
                        holder.timer.setText(TimeFormatter.formatSecondsToTime(bombPRO.getBombSettings().getTimeToExplode()));

                        holder.actionTimer.setVisibility(View.INVISIBLE);
                        holder.tvDeactivation.setVisibility(View.INVISIBLE);
                    }
                }, 1500);
                // Reset right away so later binds of this row do not show the error again. This is
                // also why the delayed check above normally sees UNKNOWN_STATE.
                bombPRO.setAction(BombPro.ActionsTypeEnum.UNKNOWN_STATE);
                break;
            }
            case DEACTIVATION: {
                // Guarded by the action timer's visibility in the same way as activation, so only
                // one defusing countdown starts while the label is showing.
                if (holder.actionTimer.getVisibility() != View.VISIBLE) {
                    holder.timer.setVisibility(View.GONE);
                    holder.tvDeactivation.setVisibility(View.VISIBLE);
                    holder.actionTimer.setVisibility(View.VISIBLE);
                    holder.tvDeactivation.setText(context.getResources().getString(R.string.defusing_bomb));
                    holder.deactivationTimer = new CountDownTimer(bombPRO.getBombSettings().getDeactivationTime() * 1000L, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Cancelling when the action changes leaves the last shown time on the
                            // label. onFinish does nothing, so a countdown that runs to zero also
                            // leaves its final text.
                            if (bombPRO.getAction() != BombPro.ActionsTypeEnum.DEACTIVATION) {
                                cancel();
                            } else {
                                String actionTimeString = TimeFormatter.formatSecondsToTime((int) (millisUntilFinished / 1000));
                                if (!holder.actionTimer.getText().equals(actionTimeString)) {
                                    holder.actionTimer.setText(actionTimeString);
                                }
                            }
                        }

                        @Override
                        public void onFinish() {
                        }
                    }.start();
                }
                break;
            }
            // Like ACTIVATION_BREAK, except that the main timer is shown again without checking
            // the action and without resetting its text.
            case DEACTIVATION_BREAK: {
                showErrorMsg(holder);
                new Handler().postDelayed(() -> {
                    holder.timer.setVisibility(View.VISIBLE);

                    holder.actionTimer.setVisibility(View.INVISIBLE);
                    holder.tvDeactivation.setVisibility(View.INVISIBLE);

                }, 1500);
                bombPRO.setAction(BombPro.ActionsTypeEnum.UNKNOWN_STATE);
                break;
            }
            // The timerStarted flag lives on the model, not the holder. Rebinds and recycled
            // holders therefore cannot start a second explode countdown for the same bomb.
            case ACTIVATED: {
                Log.d("BOMB_TIMER", "DEACTIVATION onTick: BOMB ACTION: " + "ACTIVATED");

                if (!bombPRO.isTimerStarted()) {

                    holder.timer.setVisibility(View.VISIBLE);
                    bombPRO.setTimerStarted(true);
                    // timeToExplode is in seconds; for example, 300 gives a five-minute countdown
                    // with one-second ticks.
                    holder.activatedTimer = new CountDownTimer(bombPRO.getBombSettings().getTimeToExplode() * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            Log.d("BOMB_TIMER", "DEACTIVATION onTick: BOMB ACTION: " + "ACTIVATED" + millisUntilFinished);
                            // While the game runs, each tick formats the remaining seconds and
                            // stores the raw milliseconds in ServerStore under the bomb's id.
                            if (((ServerStore.getInstance().getGameManager().isGameIsRuning()))) {
                                String actionTimeString = TimeFormatter.formatSecondsToTime((int) (millisUntilFinished / 1000));
                                // The holder may have been recycled to another device since the
                                // timer started. The row text is only written while it still shows
                                // this bomb, but the stored count keeps updating.
                                if (isBoundTo(holder, bombPRO)) updateTimer(holder, actionTimeString);
                                ServerStore.getInstance().putBombTimerCount(bombPRO.getId(), millisUntilFinished);
                            } else {
                                // cancel() stops the callbacks and does not call onFinish, so it
                                // is called directly here to reset the row and the model once the
                                // game stops.
                                cancel();
                                onFinish();
                            }
                        }
                        @Override
                        public void onFinish() {
                            // Resets the row, while it still shows this bomb, to the full explode
                            // time and clears the model state, so a new ACTIVATED event can start
                            // a fresh countdown.
                            if (isBoundTo(holder, bombPRO)) holder.timer.setText(TimeFormatter.formatSecondsToTime(bombPRO.getBombSettings().getTimeToExplode()));
                            bombPRO.setAction(BombPro.ActionsTypeEnum.UNKNOWN_STATE);
                            bombPRO.setTimerStarted(false);
                            holder.timer.clearAnimation();
                        }
                    }.start();
                }
                break;
            }
            // Stops the row's explode and activated timers, shows SUCCESS, and fully resets the
            // bomb model: no platform, NO_GAME, UNKNOWN_STATE, timer not started.
            case DEACTIVATED:
                if (holder.explodeTimer != null) {
                    holder.explodeTimer.onFinish();
                }
                // Cancelling here skips the activated timer's onFinish, so the model fields it
                // would reset are cleared explicitly below.
                if (holder.activatedTimer != null) {
                    holder.activatedTimer.cancel();
                }
                showSuccessMsg(holder);
                // After 2 s the row returns to the full explode time, and the label colour set by
                // showSuccessMsg goes back to white.
                new Handler().postDelayed(() -> {
                    holder.timer.setVisibility(View.VISIBLE);
                    holder.tvDeactivation.setVisibility(View.GONE);
                    holder.actionTimer.setVisibility(View.GONE);
                    holder.timer.setText(TimeFormatter.formatSecondsToTime(bombPRO.getBombSettings().getTimeToExplode()));
                    holder.tvDeactivation.setTextColor(Color.WHITE);
                }, 2000);
                bombPRO.setPlatformNumber(-1);
                bombPRO.setGameStatus(Base.gameStatus_t.NO_GAME);
                bombPRO.setAction(BombPro.ActionsTypeEnum.UNKNOWN_STATE);
                bombPRO.setTimerStarted(false);

                break;
            // Covers states that need no animation. The full explode time is written only when no
            // countdown is running, so a live countdown's text is not overwritten.
            default:
                if (!bombPRO.isTimerStarted()) {
                    holder.timer.setText(TimeFormatter.formatSecondsToTime(bombPRO.getBombSettings().getTimeToExplode()));
                }


                break;
        }
    }


    /**
     * Checks that the holder still shows this exact bomb object, comparing references. The
     * position is -1 when the holder is not bound, and the range check also covers a list that has
     * shrunk.
     */
    private boolean isBoundTo(ViewHolderBombPro holder, BombPRO bombPRO) {
        int pos = holder.getAdapterPosition();
        return pos >= 0 && pos < mAdditionalDevices.size() && mAdditionalDevices.get(pos) == bombPRO;
    }

    /**
     * Writes the explode countdown text into the main timer label.
     */
    private void updateTimer(ViewHolderBombPro holder, String timerString)
    {
        holder.timer.setText(timerString);
    }
    /**
     * Replaces both timers with a green SUCCESS label. The caller's delayed task later sets the
     * text colour back to white.
     */
    private void showSuccessMsg(ViewHolderBombPro holder) {
        holder.actionTimer.setVisibility(View.GONE);
        holder.tvDeactivation.setVisibility(View.VISIBLE);
        holder.timer.setVisibility(View.GONE);
        holder.tvDeactivation.setText("SUCCESS");
        holder.tvDeactivation.setTextColor(Color.GREEN);
    }

    /**
     * Colours the main timer text by the miners' team. Any value not listed leaves the text colour
     * as it was.
     */
    private void setTimerColorByMinerTeam(ViewHolderBombPro holder, TeamUP teamUP) {
        switch (teamUP) {
            case RED:
                holder.timer.setTextColor(context.getResources().getColor(R.color.mainRedTeamColor));
                break;
            case BLUE:
                holder.timer.setTextColor(context.getResources().getColor(R.color.mainBlueTeamColor));
                break;
            case YELLOW:
                holder.timer.setTextColor(context.getResources().getColor(R.color.mainYellowTeamColor));
                break;
            case GREEN:
                holder.timer.setTextColor(context.getResources().getColor(R.color.mainGreenTeamColor));
                break;
            case ALL:
                holder.timer.setTextColor(context.getResources().getColor(R.color.mainNoneTeamColor));
                break;

        }
    }

    /**
     * Blinks a label by fading it from invisible to opaque every 300 ms after a 50 ms offset,
     * repeating until clearAnimation is called.
     */
    private void startTimerFlashing(TextView tvTimer) {

        Animation an = new AlphaAnimation(0.0f, 1.0f);
        an.setDuration(300); //You can manage the blinking time with this parameter
        an.setStartOffset(50);
        an.setRepeatMode(Animation.RESTART);
        an.setRepeatCount(Animation.INFINITE);
        tvTimer.startAnimation(an);
    }

    /**
     * Hides both timers and blinks a red ERROR label. After 1.5 s the label is hidden, set back to
     * white and stops blinking. The callers post their own 1.5 s restore after this call, so it
     * runs no earlier than this cleanup.
     */
    private void showErrorMsg(ViewHolderBombPro holder) {
        holder.timer.setVisibility(View.GONE);
        holder.actionTimer.setVisibility(View.GONE);
        holder.tvDeactivation.setVisibility(View.VISIBLE);
        holder.tvDeactivation.setText("ERROR");
        holder.tvDeactivation.setTextColor(Color.RED);
        startTimerFlashing(holder.tvDeactivation);
        new Handler().postDelayed(() -> {
            holder.tvDeactivation.setTextColor(Color.WHITE);
            holder.tvDeactivation.setVisibility(View.INVISIBLE);
            holder.tvDeactivation.clearAnimation();
        }, 1500);
    }

    /**
     * Rows for devices not chosen in the game are dimmed to 30% opacity; chosen ones are fully
     * opaque.
     */
    private void setTransparency(ViewGroup mainLayout, boolean isChosenInGame) {
        if (isChosenInGame)
            mainLayout.setAlpha(1.0f);
        else
            mainLayout.setAlpha(0.3f);
    }

    /**
     * Sets the icon's circle background and the row background from the team's two drawable ids.
     * It resolves them through AppSettings.context rather than the adapter's context.
     */
    private void setItemColor(ViewGroup mainLayout, ImageView mainImage, Team team) {
        // A null team falls back to the neutral ALL team, so every row gets some background.
        team = team != null ? team : TeamUP.ALL;
        int idDrawableCircle = team.getCyrcleRes();
        int idDrawableMain = team.getResMain();
        mainImage.setBackground(ResourcesCompat
                .getDrawable(AppSettings.context.getResources()
                        , idDrawableCircle, null));
        mainLayout.setBackground(ResourcesCompat
                .getDrawable(AppSettings.context.getResources()
                        , idDrawableMain, null));
    }

    /**
     * Binds a mini-MS row: icon, ID, version and battery, a mode icon, and for BASE mode a
     * team-coloured health bar.
     */
    private void setDataToHolderUP(ViewHolderUP holderUP, MiniMS miniMS) {
        holderUP.mainImage.setImageResource(R.drawable.ic_sirius);
        holderUP.tvID.setText(OperatorApplication
                .getAppContext().getString(R.string.id)
                + " " + miniMS.getId());
        // As in the other rows, the battery label is shown only when the version is known.
        if (miniMS.getVersionMiniMS() != null) {
            holderUP.tvVersion.setVisibility(View.VISIBLE);
            holderUP.tvBatteryLvl.setVisibility(View.VISIBLE);
            holderUP.tvVersion.setText(miniMS.getVersionMiniMS().toString());
            holderUP.tvBatteryLvl.setText(MessageFormat
                    .format(" | {0}%", miniMS.getData().getBatteryLvl()));
        } else {
            holderUP.tvVersion.setVisibility(View.GONE);
            holderUP.tvBatteryLvl.setVisibility(View.GONE);
        }
        // The health bar is shown only in BASE mode and hidden for every other mode. The
        // visibility must be reset here because holders are reused between devices.
        if (miniMS.getMiniMSSettings().getMode() == Mode.BASE) {
            holderUP.progressBar.setVisibility(View.VISIBLE);
        } else {
            holderUP.progressBar.setVisibility(View.GONE);
        }
        switch (miniMS.getMiniMSSettings().getMode()) {
            case AMMO:
                holderUP.ivMode.setImageResource(R.drawable.ic_arsenal_new);
                break;
            case MEDKIT:
                holderUP.ivMode.setImageResource(R.drawable.ic_medkit_new);
                break;
            case RESURRECTION:
                holderUP.ivMode.setImageResource(R.drawable.ic_rebirth_new);
                break;
            case RADIATION:
                holderUP.ivMode.setImageResource(R.drawable.ic_radiation_new);
                break;
            case BASE:
                holderUP.ivMode.setImageResource(R.drawable.ic_base_new);

                // Picks a progress drawable for the team. A team not listed keeps whatever
                // drawable the reused bar already had.
                switch (miniMS.getMiniMSSettings().getTeam()) {
                    case RED:
                        holderUP.progressBar
                                .setProgressDrawable(context
                                        .getDrawable(R.drawable.custom_progressbar_red));
                        break;
                    case BLUE:
                        holderUP.progressBar
                                .setProgressDrawable(context
                                        .getDrawable(R.drawable.custom_progressbar_blue));
                        break;
                    case YELLOW:
                        holderUP.progressBar
                                .setProgressDrawable(context
                                        .getDrawable(R.drawable.custom_progressbar_yellow));
                        break;
                    case GREEN:
                        holderUP.progressBar
                                .setProgressDrawable(context
                                        .getDrawable(R.drawable.custom_progressbar_green));
                        break;
                }
                if (miniMS.getData() != null) {
                    // Binding writes to the model: while no game is running, current health is
                    // refilled to the configured maximum, so the bar shows a full base.
                    if (!ServerStore.getInstance().getGameManager().isGameIsRuning()){
                        miniMS.getData().setCurrentHealth(miniMS.getMiniMSSettings().getAddDevHealth());
                    }
                    // A destroyed base (health 0) is drawn in the neutral colour instead of its
                    // team colour.
                    if (miniMS.getData().getCurrentHealth() == 0) {
                        setItemColor(holderUP.mainLayout, holderUP.mainImage, TeamUP.ALL);
                    } else
                        setItemColor(holderUP.mainLayout, holderUP.mainImage
                                , miniMS.getMiniMSSettings().getTeam());
                    // The maximum comes from settings and the progress from live data; for
                    // example, 40 health out of 100 fills 40% of the bar.
                    holderUP.progressBar.setMax(miniMS.getMiniMSSettings().getAddDevHealth());
                    holderUP.progressBar.setProgress(miniMS.getData().getCurrentHealth());
                }
                break;
            case FLAG:
                holderUP.ivMode.setImageResource(R.drawable.ic_flag_ctf);
                break;
            case RANDOM:
                holderUP.ivMode.setImageResource(R.drawable.ic_random_new);
                break;
            case BONUS:
                holderUP.ivMode.setImageResource(R.drawable.ic_bonus_new);
                break;
            // Resource id 0 clears the mode icon for modes that have no icon.
            default:
                holderUP.ivMode.setImageResource(0);
                break;
        }
    }

    /**
     * Binds a multi-station row. Compared with mini-MS it adds a BOMB icon and, for CONTROL_POINT,
     * per-team capture times in place of the mode icon.
     */
    private void setDataToHolderUP(ViewHolderUP holderUP, MS ms) {
        holderUP.mainImage.setImageResource(R.drawable.ic_ms_new);
        holderUP.tvID.setText(OperatorApplication
                .getAppContext().getString(R.string.id)
                + " " + ms.getId());
        if (ms.getVersionMS() != null) {
            holderUP.tvVersion.setVisibility(View.VISIBLE);
            holderUP.tvBatteryLvl.setVisibility(View.VISIBLE);
            holderUP.tvVersion.setText(ms.getVersionMS().toString());
            // The battery label is blank for this device even when its version is known.
            holderUP.tvBatteryLvl.setText("");
        } else {
            holderUP.tvVersion.setVisibility(View.GONE);
            holderUP.tvBatteryLvl.setVisibility(View.GONE);
        }
        // The mode icon and the four team time labels are reset first, because a reused holder may
        // still show a control point's layout.
        holderUP.ivMode.setVisibility(View.VISIBLE);
        holderUP.tvRedTime.setVisibility(View.GONE);
        holderUP.tvBlueTime.setVisibility(View.GONE);
        holderUP.tvYellowTime.setVisibility(View.GONE);
        holderUP.tvGreenTime.setVisibility(View.GONE);
        if (ms.getMSSettings().getMode() == MSMode.BASE) {
            holderUP.progressBar.setVisibility(View.VISIBLE);
        } else {
            holderUP.progressBar.setVisibility(View.GONE);
        }
        switch (ms.getMSSettings().getMode()) {
            case AMMO:
                holderUP.ivMode.setImageResource(R.drawable.ic_arsenal_new);
                break;
            case MEDKIT:
                holderUP.ivMode.setImageResource(R.drawable.ic_medkit_new);
                break;
            case RESURRECTION:
                holderUP.ivMode.setImageResource(R.drawable.ic_rebirth_new);
                break;
            case RADIATION:
                holderUP.ivMode.setImageResource(R.drawable.ic_radiation_new);
                break;
            case BOMB:
                holderUP.ivMode.setImageResource(R.drawable.ic_bomb_new);
                break;
            case BASE:
                holderUP.ivMode.setImageResource(R.drawable.ic_base_new);

                switch (ms.getMSSettings().getTeam()) {
                    case RED:
                        holderUP.progressBar
                                .setProgressDrawable(context
                                        .getDrawable(R.drawable.custom_progressbar_red));
                        break;
                    case BLUE:
                        holderUP.progressBar
                                .setProgressDrawable(context
                                        .getDrawable(R.drawable.custom_progressbar_blue));
                        break;
                    case YELLOW:
                        holderUP.progressBar
                                .setProgressDrawable(context
                                        .getDrawable(R.drawable.custom_progressbar_yellow));
                        break;
                    case GREEN:
                        holderUP.progressBar
                                .setProgressDrawable(context
                                        .getDrawable(R.drawable.custom_progressbar_green));
                        break;
                }
                if (ms.getData() != null) {
                    if (!ServerStore.getInstance().getGameManager().isGameIsRuning()){
                        ms.getData().setCurrentHealth(ms.getMSSettings().getAddDevHealth());
                    }
                    if (ms.getData().getCurrentHealth() == 0) {

                        setItemColor(holderUP.mainLayout, holderUP.mainImage, TeamUP.ALL);
                    } else
                        setItemColor(holderUP.mainLayout, holderUP.mainImage
                                , ms.getMSSettings().getTeam());
                    holderUP.progressBar.setMax(ms.getMSSettings().getAddDevHealth());
                    holderUP.progressBar.setProgress(ms.getData().getCurrentHealth());
                }
                break;
            case CONTROL_POINT:
                holderUP.ivMode.setImageResource(R.drawable.ic_cp_new);
                // Without live data, a control-point row keeps the mode icon and gets its colour
                // in onBindViewHolder.
                if (ms.getData() != null) {
                    // Each team's value is unboxed from the capture-time map and shown as a plain
                    // number with no time formatting.
                    int redTimeMS = ms.getData().getTimeOfCapture().get(TeamTagger.RED);
                    int blueTimeMS = ms.getData().getTimeOfCapture().get(TeamTagger.BLUE);
                    int yellowTimeMS = ms.getData().getTimeOfCapture().get(TeamTagger.YELLOW);
                    int greenTimeMS = ms.getData().getTimeOfCapture().get(TeamTagger.GREEN);
                    holderUP.tvRedTime.setVisibility(View.VISIBLE);
                    holderUP.tvRedTime.setText(String.valueOf(redTimeMS));

                    holderUP.tvBlueTime.setVisibility(View.VISIBLE);
                    holderUP.tvBlueTime.setText(String.valueOf(blueTimeMS));

                    holderUP.tvYellowTime.setVisibility(View.VISIBLE);
                    holderUP.tvYellowTime.setText(String.valueOf(yellowTimeMS));

                    holderUP.tvGreenTime.setVisibility(View.VISIBLE);
                    holderUP.tvGreenTime.setText(String.valueOf(greenTimeMS));

                    holderUP.ivMode.setVisibility(View.INVISIBLE);
                    // The row is coloured by the team that hit the point last; a null team falls
                    // back to neutral in setItemColor.
                    setItemColor(holderUP.mainLayout, holderUP.mainImage, ms.getData().getLastHitterTeam());
                }
                break;
            default:
                holderUP.ivMode.setImageResource(0);
                break;
        }
    }

    /**
     * Fills a smart control point's four team labels in a format chosen by the game mode, then its
     * ID.
     */
    private void setDataToHolderCP(ViewHolderCP cpHolder, CPSmart cpSmart) {
        CPSmartData cpSmartData = cpSmart.getData();
        // With no live data the holder is left as it was, keeping any text from the device it
        // showed before.
        if (cpSmartData == null) return;
        if (cpSmart.getVersion() != null) {
            cpHolder.tvVersion.setVisibility(View.VISIBLE);
            cpHolder.tvBatteryLvl.setVisibility(View.VISIBLE);
            cpHolder.tvBatteryLvl.setText(MessageFormat.format(" | {0}%", cpSmart.getData().getBatteryLvl()));
            cpHolder.tvVersion.setText(cpSmart.getVersion().toString());
        } else {
            cpHolder.tvVersion.setVisibility(View.GONE);
            cpHolder.tvBatteryLvl.setVisibility(View.GONE);
        }

        // Each team's register value is cast to int; its unit depends on the mode below.
        int redTime = (int) cpSmartData.getCaptTeamRegister().get(TeamTagger.RED);
        int blueTime = (int) cpSmartData.getCaptTeamRegister().get(TeamTagger.BLUE);
        int yellowTime = (int) cpSmartData.getCaptTeamRegister().get(TeamTagger.YELLOW);
        int greenTime = (int) cpSmartData.getCaptTeamRegister().get(TeamTagger.GREEN);


        switch (cpSmart.getCPSmartSettings().getMode()) {
            // Tug-of-war values are shown as percentages, for example 45 becomes "45%".
            case TUG_OF_WAR:
                String tug_of_war_red = String.valueOf(redTime) + "%";
                cpHolder.tvRedTime.setText(tug_of_war_red);

                String tug_of_war_blue = String.valueOf(blueTime) + "%";
                cpHolder.tvBlueTime.setText(tug_of_war_blue);

                String tug_of_war_yellow = String.valueOf(yellowTime) + "%";
                cpHolder.tvYellowTime.setText(tug_of_war_yellow);

                String tug_of_war_green = String.valueOf(greenTime) + "%";
                cpHolder.tvGreenTime.setText(tug_of_war_green);
                break;
            // Values are seconds shown as minutes and seconds; for example, 125 becomes "02 : 05".
            // Locale.US keeps the digits ASCII on every device locale.
            case TRIPLE_CAPTURE:
                String triple_captures_red = String.format(Locale.US, "%02d : %02d", redTime / 60, redTime % 60);
                cpHolder.tvRedTime.setText(triple_captures_red);

                String triple_captures_blue = String.format(Locale.US, "%02d : %02d", blueTime / 60, blueTime % 60);
                cpHolder.tvBlueTime.setText(triple_captures_blue);

                String triple_captures_yellow = String.format(Locale.US, "%02d : %02d", yellowTime / 60, yellowTime % 60);
                cpHolder.tvYellowTime.setText(triple_captures_yellow);

                String triple_captures_green = String.format(Locale.US, "%02d : %02d", greenTime / 60, greenTime % 60);
                cpHolder.tvGreenTime.setText(triple_captures_green);
                break;
            // Both flag and shot capture modes show the value as a plain count.
            case CAPTURE_THE_FLAG:
            case CAPTURE_BY_SHOT:
                String captures_by_count_red = String.valueOf(redTime);
                cpHolder.tvRedTime.setText(captures_by_count_red);

                String captures_by_count_blue = String.valueOf(blueTime);
                cpHolder.tvBlueTime.setText(captures_by_count_blue);

                String captures_by_count_yellow = String.valueOf(yellowTime);
                cpHolder.tvYellowTime.setText(captures_by_count_yellow);

                String captures_by_count_green = String.valueOf(greenTime);
                cpHolder.tvGreenTime.setText(captures_by_count_green);
                break;
            // Uses the same minutes and seconds format as TRIPLE_CAPTURE. Any mode not listed
            // leaves the four labels unchanged.
            case CAPTURE_BY_TIME:
                String capture_by_time_red = String.format(Locale.US, "%02d : %02d", redTime / 60, redTime % 60);
                cpHolder.tvRedTime.setText(capture_by_time_red);

                String capture_by_time_blue = String.format(Locale.US, "%02d : %02d", blueTime / 60, blueTime % 60);
                cpHolder.tvBlueTime.setText(capture_by_time_blue);

                String capture_by_time_yellow = String.format(Locale.US, "%02d : %02d", yellowTime / 60, yellowTime % 60);
                cpHolder.tvYellowTime.setText(capture_by_time_yellow);

                String capture_by_time_green = String.format(Locale.US, "%02d : %02d", greenTime / 60, greenTime % 60);
                cpHolder.tvGreenTime.setText(capture_by_time_green);
                break;
        }
        String cpId = OperatorApplication.getAppContext().getString(R.string.id) + " " + cpSmart.getId();
        cpHolder.tvID.setText(cpId);
    }

    /**
     * The row count is the size of whichever list setAdditionalDevices supplied last.
     */
    @Override
    public int getItemCount() {
        return mAdditionalDevices.size();
    }

    /**
     * Holds the smart control point's views: four team labels, ID, version, battery, main layout
     * and icon, and the win icon.
     */
    class ViewHolderCP extends RecyclerView.ViewHolder {
        TextView tvRedTime, tvBlueTime, tvGreenTime, tvYellowTime, tvID;
        TextView tvBatteryLvl, tvVersion;
        ConstraintLayout mainLayout;
        ImageView mainImage, ivWinTeam;

        ViewHolderCP(@NonNull View cpLayout) {
            super(cpLayout);
            tvRedTime = cpLayout.findViewById(R.id.red_time);
            tvBlueTime = cpLayout.findViewById(R.id.blue_time);
            tvYellowTime = cpLayout.findViewById(R.id.yellow_time);
            tvGreenTime = cpLayout.findViewById(R.id.green_time);
            tvID = cpLayout.findViewById(R.id.tv_cp_id);
            mainLayout = cpLayout.findViewById(R.id.cl_main_item_container_cp);
            mainImage = cpLayout.findViewById(R.id.iv_main_icon);
            tvBatteryLvl = cpLayout.findViewById(R.id.tv_cp_battery_lvl);
            tvVersion = cpLayout.findViewById(R.id.tv_cp_battery_version);
            ivWinTeam = cpLayout.findViewById(R.id.ivWinTeam);

            cpLayout.setOnClickListener(v -> {
                int pos = getAdapterPosition();
                // The position is -1 when the holder is not bound, for example while its row is
                // being removed. Such clicks are ignored so the list lookup cannot go out of
                // range.
                if (pos < 0) return;
                listener.onItemClicked(mAdditionalDevices.get(pos));
            });
        }
    }

    /**
     * Shared by multi-station and mini-MS rows and by the default layout. It holds the team time
     * labels that only the multi-station control-point mode fills.
     */
    class ViewHolderUP extends RecyclerView.ViewHolder {
        TextView tvID, tvVersion, tvBatteryLvl;
        ConstraintLayout mainLayout;
        ImageView mainImage, ivMode;
        ProgressBar progressBar;

        TextView tvRedTime, tvBlueTime, tvGreenTime, tvYellowTime;

        ViewHolderUP(@NonNull View upLayout) {
            super(upLayout);
            tvID = upLayout.findViewById(R.id.tv_cp_id);
            tvVersion = upLayout.findViewById(R.id.tv_item_ms_or_miniMS_version);
            tvBatteryLvl = upLayout.findViewById(R.id.tv_item_ms_or_miniMS_battery_lvl);
            mainLayout = upLayout.findViewById(R.id.cl_main_item_container_sirius);
            mainImage = upLayout.findViewById(R.id.iv_main_icon);
            ivMode = upLayout.findViewById(R.id.iv_up_mode);
            progressBar = upLayout.findViewById(R.id.pb_base_health);

            tvRedTime = upLayout.findViewById(R.id.red_time);
            tvBlueTime = upLayout.findViewById(R.id.blue_time);
            tvYellowTime = upLayout.findViewById(R.id.yellow_time);
            tvGreenTime = upLayout.findViewById(R.id.green_time);


            // The device is looked up at click time rather than captured at bind time, so a reused
            // holder always reports the device it shows now.
            upLayout.setOnClickListener(v -> {
                int pos = getAdapterPosition();
                if (pos < 0) return;
                listener.onItemClicked(mAdditionalDevices.get(pos));
            });
        }
    }

    /**
     * Holds a bomb row's views and the CountDownTimers started for it. The timers stay on the
     * holder after it is reused, which is why the tick code checks isBoundTo and the model's
     * action.
     */
    class ViewHolderBombPro extends RecyclerView.ViewHolder {
        TextView tvID, tvPlatformNumber, tvBatteryLevel, tvVersion, actionTimer;
        AppCompatTextView tvDeactivation;
        final AppCompatTextView timer;
        ConstraintLayout mainLayout;
        ImageView mainImage, ivCheat, platform;
        /**
         * Timer references are kept so that a later DEACTIVATED bind can stop the explode
         * countdown and the activated countdown.
         */
        CountDownTimer activatedTimer;
        CountDownTimer deactivationTimer;
        CountDownTimer explodeTimer;
        CountDownTimer activationTimer;


        ViewHolderBombPro(@NonNull View view) {
            super(view);
            tvID = view.findViewById(R.id.tv_bomb_id);
            timer = view.findViewById(R.id.tv_timer);
            actionTimer = view.findViewById(R.id.tv_action_timer);
            mainLayout = view.findViewById(R.id.cl_main_item_container_sirius);
            mainImage = view.findViewById(R.id.iv_main_icon);
            tvDeactivation = view.findViewById(R.id.tv_deactivation);
            tvPlatformNumber = view.findViewById(R.id.tv_platform_number);
            platform = view.findViewById(R.id.iv_platform);
            ivCheat = view.findViewById(R.id.iv_cheat);
            tvBatteryLevel = view.findViewById(R.id.tv_battery_level);
            tvVersion = view.findViewById(R.id.tv_version);
            // Uses the same position guard and click-time lookup as the other holders.
            view.setOnClickListener(v -> {
                int pos = getAdapterPosition();
                if (pos < 0) return;
                listener.onItemClicked(mAdditionalDevices.get(pos));
            });
        }
    }

    /**
     * Called once per tap with the device shown in the tapped row.
     */
    public interface OnItemClickedListener {
        void onItemClicked(BaseAdditionalDevice item);
    }
}
