/*
 * Implements the script tab screen, which has a list of game finish conditions, five point-value
 * rows and a floating menu for adding conditions. User actions go out to the presenter as add,
 * delete and set-points calls. The presenter answers through the View methods, which fill the
 * list, toggle the empty label and write the point values. Point rows are edited in number-picker
 * dialogs whose OK handler reads all five value TextViews back and passes them to setPoints, so
 * those TextViews hold the current points as integer text. Tapping a condition row opens the same
 * picker, but OK then writes only to that condition.
 */
package net.telvino.operator.scriptconstructor.scripttab;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.controller.EventLogger;
import net.telvino.operator.presentation.fragments.ParentFragment;
import net.telvino.operator.scriptconstructor.data.FinishCondition;
import net.telvino.operator.scriptconstructor.data.GameFinishCondition;
import net.telvino.operator.scriptconstructor.data.source.conditions.BaseCaptureLimit;
import net.telvino.operator.scriptconstructor.data.source.conditions.CapturePointsLimit;
import net.telvino.operator.scriptconstructor.data.source.conditions.OneManStanding;
import net.telvino.operator.scriptconstructor.data.source.conditions.PlayerScoreLimit;
import net.telvino.operator.scriptconstructor.data.source.conditions.TeamScoreLimit;

public class ScriptsTabFragment extends ParentFragment
        implements ScriptsTabContract.View, NumberPicker.OnValueChangeListener,View.OnClickListener{

    /**
     * Set through setPresenter; onResume and the five add-condition buttons check it for null
     * before use.
     */
    ScriptsTabContract.Presenter mPresenter;
    /**
     * The same list instance is handed to the adapter in showConditions, so an adapter position
     * from a swipe indexes straight into it.
     */
    List<GameFinishCondition> mConditions;
    TextView tvNoConditionsLabel;
    RecyclerView rvConditions;
    ConditionsAdapter mConditionAdapter;
    FloatingActionButton fabTeamScore;
    FloatingActionButton fabOneManStanding;
    FloatingActionButton fabPlayerScoreLimit;
    FloatingActionButton fabCapturePointsLimit;
    FloatingActionButton fabBaseCaptureLimit;
    FloatingActionsMenu famConditionMenu;
    LinearLayout llPointsForVictoryRow;
    LinearLayout llPointsForCapture;
    LinearLayout llPointsForKillRow;
    LinearLayout llPointsForDeathRow;
    LinearLayout llPointsForHits;
    TextView      tvVictoryValue;
    TextView      tvCaptureValue;
    TextView      tvKillValue;
    TextView      tvDeathValue;
    TextView      tvHitsValue;
    NestedScrollView svMainScroll;
    ImageView ivBlockScreen;

    /**
     * Opens the 0 to 255 picker for a tapped condition row; the view passed is the row's value
     * TextView, which the cast here requires.
     */
    OnConditionClickListener mListener = new OnConditionClickListener() {
        @Override public void onConditionClick(GameFinishCondition condition, View view) {
            showNumberPicker((TextView)view,condition);
        }
    };

    /**
     * Drag flags are 0, so rows cannot be reordered and can only be swiped left or right; onMove
     * returns false, so no move is ever applied.
     */
    ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
        @Override
        public boolean onMove(RecyclerView recyclerView,
                              RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
            // Only asks the presenter to delete. This callback neither removes the item from
            // mConditions nor notifies the adapter, so the list on screen changes only through
            // later calls to View methods such as showConditions.
            mPresenter.deleteCondition(mConditions.get(viewHolder.getAdapterPosition()));
        }
    };
    /**
     * Attached to the RecyclerView in ConditionsAdapter.onAttachedToRecyclerView, that is,
     * whenever showConditions sets an adapter.
     */
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);

    @Override
    public void setPresenter(ScriptsTabContract.Presenter presenter) {
        mPresenter = presenter;
    }


    /**
     * Asks the presenter to start each time the fragment resumes, if setPresenter has already run.
     */
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_script_tab, container, false);
        rvConditions = (RecyclerView) view.findViewById(R.id.rv_conditions);
        // Nested scrolling is off so the enclosing NestedScrollView scrolls the list together with
        // the point rows, rather than the list scrolling on its own.
        rvConditions.setNestedScrollingEnabled(false);
        fabTeamScore = (FloatingActionButton) view.findViewById(R.id.fab_team_score_limit);
        fabOneManStanding = (FloatingActionButton) view.findViewById(R.id.fab_one_man_standing);
        fabPlayerScoreLimit = (FloatingActionButton) view.findViewById(R.id.fab_player_score_limit);
        fabCapturePointsLimit = (FloatingActionButton) view.findViewById(R.id.fab_cp_capture_limit);
        fabBaseCaptureLimit = (FloatingActionButton) view.findViewById(R.id.fab_base_capture);
        famConditionMenu = (FloatingActionsMenu) view.findViewById(R.id.multiple_actions_down);
        llPointsForVictoryRow = (LinearLayout) view.findViewById(R.id.ll_victory_points_row);
        llPointsForCapture = (LinearLayout) view.findViewById(R.id.ll_capture_points_row);
        llPointsForKillRow = (LinearLayout) view.findViewById(R.id.ll_kill_points_row);
        llPointsForDeathRow = (LinearLayout) view.findViewById(R.id.ll_death_points_row);
        llPointsForHits = (LinearLayout) view.findViewById(R.id.ll_hits_points);
        tvCaptureValue = (TextView) view.findViewById(R.id.tv_capture_points_value);
        tvDeathValue = (TextView) view.findViewById(R.id.tv_death_points_value);
        tvKillValue = (TextView) view.findViewById(R.id.tv_kill_points_value);
        tvVictoryValue =(TextView)  view.findViewById(R.id.tv_victory_points_value);
        tvHitsValue = (TextView) view.findViewById(R.id.tv_hits_points_value);
        svMainScroll = (NestedScrollView) view.findViewById(R.id.scripts_scroll_view);
        ivBlockScreen =(ImageView) view.findViewById(R.id.iv_transparent_black_block_screen);
        // The dim overlay starts hidden; it is shown only while the add menu is expanded.
        ivBlockScreen.setVisibility(View.GONE);
        tvNoConditionsLabel = (TextView) view.findViewById(R.id.tv_no_conditions_label);
        // Clicks on the label, the five point rows and the five add buttons all go to onClick,
        // which switches on the view id.
        tvNoConditionsLabel.setOnClickListener(this);
        llPointsForVictoryRow.setOnClickListener(this);
        llPointsForCapture.setOnClickListener(this);
        llPointsForKillRow.setOnClickListener(this);
        llPointsForDeathRow.setOnClickListener(this);
        llPointsForHits.setOnClickListener(this);
        fabBaseCaptureLimit.setOnClickListener(this);
        fabCapturePointsLimit.setOnClickListener(this);
        fabPlayerScoreLimit.setOnClickListener(this);
        fabOneManStanding.setOnClickListener(this);
        fabTeamScore.setOnClickListener(this);
        // While the menu is expanded, the overlay is visible and clickable, and a tap on it
        // collapses the menu. On collapse the overlay is hidden and its listener is removed again.
        famConditionMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override public void onMenuExpanded() {
                ivBlockScreen.setOnClickListener(ScriptsTabFragment.this);
                ivBlockScreen.setVisibility(View.VISIBLE);
            }

            @Override public void onMenuCollapsed() {
                ivBlockScreen.setVisibility(View.GONE);
                ivBlockScreen.setOnClickListener(null);
            }
        });
        return view;
    }

    @Override
    public void showConditions(List<GameFinishCondition> listOfConditions) {
        // Each call builds a new adapter over the given list. Attaching it runs
        // onAttachedToRecyclerView, which sets the layout manager, the swipe helper and the
        // divider.
        mConditions = listOfConditions;
        mConditionAdapter = new ConditionsAdapter(mConditions,mListener);
        rvConditions.setAdapter(mConditionAdapter);
        mConditionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {}

    @Override public void onClick(View view) {
        // Dispatches on the clicked view's id; ids not listed are ignored.
        switch (view.getId()){
            // Tapping the empty-list label opens the add menu.
            case R.id.tv_no_conditions_label:
                famConditionMenu.expand();
                break;
            case R.id.ll_victory_points_row:
                // Point rows pass null as the condition, so OK reports all five points to the
                // presenter.
                showNumberPicker(tvVictoryValue,null);
                break;
            case R.id.ll_kill_points_row:
                showNumberPicker(tvKillValue,null);
                break;
            case R.id.ll_capture_points_row:
                showNumberPicker(tvCaptureValue,null);
                break;
            case R.id.ll_hits_points:
                showNumberPicker(tvHitsValue,null);
                break;
            case R.id.ll_death_points_row:
                // Death points are edited as zero or negative values with their own picker.
                showNegativeSignedNumberPicker(tvDeathValue);
                break;
            case R.id.fab_team_score_limit:
                // Each add button creates a fresh condition and hands it to the presenter. It then
                // closes the menu and calls onConditionAdded, in that order.
                if(mPresenter != null){
                    mPresenter.addCondition(new TeamScoreLimit());
                    famConditionMenu.collapse();
                    mPresenter.onConditionAdded();
                }
                break;
            case R.id.fab_one_man_standing:
                if(mPresenter != null){
                    mPresenter.addCondition(new OneManStanding());
                    famConditionMenu.collapse();
                    mPresenter.onConditionAdded();
                }
                break;
            case R.id.fab_player_score_limit:
                if(mPresenter != null){
                    mPresenter.addCondition(new PlayerScoreLimit());
                    famConditionMenu.collapse();
                    mPresenter.onConditionAdded();
                }
                break;
            case R.id.fab_cp_capture_limit:
                if(mPresenter != null){
                    mPresenter.addCondition(new CapturePointsLimit());
                    famConditionMenu.collapse();
                    mPresenter.onConditionAdded();
                }
                break;
            case R.id.fab_base_capture:
                if(mPresenter != null){
                    mPresenter.addCondition(new BaseCaptureLimit());
                    famConditionMenu.collapse();
                    mPresenter.onConditionAdded();
                }
                break;
            // A tap on the dim overlay only closes the menu.
            case R.id.iv_transparent_black_block_screen:
                famConditionMenu.collapse();
                break;
            default:
                break;
        }
    }

    @Override public void showNoConditionsLabel() {
        setLabelVisible(true);
    }

    @Override public void hideNoConditionsLabel() {
        setLabelVisible(false);
    }

    @Override
    public void updateScoreView(int victory, int death, int capture, int kill, int hit) {
        tvCaptureValue.setText(String.valueOf(capture));
        tvVictoryValue.setText(String.valueOf(victory));
        tvKillValue.setText(String.valueOf(kill));
        tvDeathValue.setText(String.valueOf(death));
        tvHitsValue.setText(String.valueOf(hit));
    }

    @Override public void showSwipeToDeleteTip() {
            EventLogger.getInstance().showEventMessage(getContext(),getString(R.string.swipe_to_delete_tip),null);
    }

    /**
     * The recycler becomes INVISIBLE rather than GONE, so it keeps its place in the layout while
     * the label is shown. The label in turn is GONE while the list is visible.
     */
    private void setLabelVisible(boolean needsToBeVisible){
        if(needsToBeVisible){
            rvConditions.setVisibility(View.INVISIBLE);
            tvNoConditionsLabel.setVisibility(View.VISIBLE);
        }
        else{
            rvConditions.setVisibility(View.VISIBLE);
            tvNoConditionsLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Edits a value that is zero or negative: the picker holds its magnitude from 0 to 20 and
     * displays it with a minus sign. For example, text "-5" gives picker value 5, shown as "-5";
     * choosing 7 and pressing OK writes "-7" and sends it as the death points.
     */
    private void showNegativeSignedNumberPicker(final TextView tvValue) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_fragment_number_picker);
        final NumberPicker picker = (NumberPicker) dialog.findViewById(R.id.dfnp_number_piker);
        Button btnOk = (Button) dialog.findViewById(R.id.dfnp_bt_positive);
        Button btnCancel = (Button) dialog.findViewById(R.id.dfnp_bt_negative);
        picker.setMinValue(0);
        picker.setMaxValue(20);
        // Negates the current text to get the picker position; parseInt throws if the TextView
        // does not hold integer text.
        picker.setValue(Integer.parseInt(tvValue.getText().toString())*-1);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override public String format(int index) {
                // Affects display only: position 3 is shown as -3, while getValue still returns 3.
                return Integer.toString(index*-1);
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                int myNewValue = picker.getValue();
                myNewValue = myNewValue*-1;
                tvValue.setText(String.valueOf(myNewValue));
                // All five points are read back from their TextViews, so the value just written is
                // sent along with the four unchanged ones.
                mPresenter.setPoints(Integer.parseInt(tvVictoryValue.getText().toString()),
                        Integer.parseInt(tvDeathValue.getText().toString()),
                        Integer.parseInt(tvCaptureValue.getText().toString()),
                        Integer.parseInt(tvKillValue.getText().toString()),
                        Integer.parseInt(tvHitsValue.getText().toString()));
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Edits a value from 0 to 255. With a condition, OK updates that condition object and the
     * row's TextView without calling the presenter. Without one, OK writes the TextView and sends
     * all five point values through setPoints.
     */
    private void showNumberPicker(final TextView tvValue, @Nullable final GameFinishCondition condition) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_fragment_number_picker);
        final NumberPicker picker = (NumberPicker) dialog.findViewById(R.id.dfnp_number_piker);
        Button btnOk = (Button) dialog.findViewById(R.id.dfnp_bt_positive);
        Button btnCancel = (Button) dialog.findViewById(R.id.dfnp_bt_negative);
        picker.setMinValue(0);
        picker.setMaxValue(255);
        picker.setValue(Integer.parseInt(tvValue.getText().toString()));
        // Wheel wrapping is off, so scrolling stops at 0 and 255 instead of jumping from one end
        // to the other.
        picker.setWrapSelectorWheel(false);
        picker.setOnValueChangedListener(this);
        if(condition != null){
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    tvValue.setText(String.valueOf(picker.getValue()));
                    // Changes the condition object directly; the presenter is not told.
                    condition.setValue(picker.getValue());
                    dialog.dismiss();
                }
            });
        }
        else{
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    tvValue.setText(String.valueOf(picker.getValue()));
                    mPresenter.setPoints(Integer.parseInt(tvVictoryValue.getText().toString()),
                            Integer.parseInt(tvDeathValue.getText().toString()),
                            Integer.parseInt(tvCaptureValue.getText().toString()),
                            Integer.parseInt(tvKillValue.getText().toString()),
                            Integer.parseInt(tvHitsValue.getText().toString()));
                    dialog.dismiss();
                }
            });
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows the conditions list; rows are keyed by condition type, so each type has its own view
     * holders.
     */
    private class ConditionsAdapter extends RecyclerView.Adapter<ConditionsAdapter.ViewHolder>{

        private final OnConditionClickListener mListener;
        List<GameFinishCondition>     mAdapterConditions;
        private RecyclerView          mRecyclerView;

        /**
         * Runs each time this adapter is attached. It sets a vertical LinearLayoutManager,
         * attaches the swipe helper and adds a divider drawn with the linear_divider drawable.
         */
        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            mRecyclerView = recyclerView;
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            itemTouchHelper.attachToRecyclerView(mRecyclerView);
            DividerItemDecoration itemDecor = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            itemDecor.setDrawable(getResources().getDrawable(R.drawable.linear_divider));
            mRecyclerView.addItemDecoration(itemDecor);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.condition_item, parent, false);
            return new ViewHolder(view);
        }

        ConditionsAdapter(List<GameFinishCondition> conditions,OnConditionClickListener listener) {
            mAdapterConditions = conditions;
            mListener = listener;
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the condition type's ordinal, so RecyclerView reuses a holder only
            // for rows of the same type; a null entry gets type 1.
            GameFinishCondition condition = mAdapterConditions.get(position);
            if(condition != null){
                return condition.getType().ordinal();
            }
            return 1;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final GameFinishCondition condition = mAdapterConditions.get(position);
            // Null entries are left unbound, keeping whatever the holder showed before.
            if(condition == null) {
                return;
            }
            // bind installs the row's click listener; the lines after it fill the title from the
            // condition's string resource, the value as text and the icon.
            holder.bind(condition,mListener);
            holder.tvConditionTitle.setText(getString(condition.getNameStringID()));
            holder.tvConditionValue.setText(String.valueOf(condition.getValue()));
            switch (condition.getType()){
                case ONE_MAN_STANDING:
                    // Only this type hides the value. Because holders are reused only within one
                    // view type, the hidden value never carries over to rows of another type.
                    holder.tvConditionValue.setVisibility(View.GONE);
                    holder.ivConditionIcon.setImageResource(R.drawable.ic_one_man_standing_white);
                    break;
                case PLAYER_SCORE_LIMIT:
                    holder.ivConditionIcon.setImageResource(R.drawable.ic_player_score_limit_white);
                    break;
                case TEAM_SCORE_LIMIT:
                    holder.ivConditionIcon.setImageResource(R.drawable.ic_team_score_white);
                    break;
                case CP_CAPTURE_LIMIT:
                    holder.ivConditionIcon.setImageResource(R.drawable.ic_cp_capture_limit_white);
                    break;
                case BASE_CAPTURE_LIMIT:
                    holder.ivConditionIcon.setImageResource(R.drawable.ic_base_capture_white);
                    break;
                default:
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // A null list is replaced by an empty one, so the count is 0 instead of throwing.
            if(mAdapterConditions == null)
                mAdapterConditions = new ArrayList<>();
            return mAdapterConditions.size();
        }

        /**
         * Swaps the list and refreshes through the fragment's current adapter field,
         * mConditionAdapter.
         */
        public void updateAdapter(List<GameFinishCondition> conditions ) {
            mAdapterConditions = conditions;
            mConditionAdapter.notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder{

            View parentView;
            TextView tvConditionTitle;
            TextView tvConditionValue;
            ImageView ivConditionIcon;

            public ViewHolder(View view) {
                super(view);
                parentView = view;
                tvConditionTitle = (TextView)parentView.findViewById(R.id.tv_condition_name);
                tvConditionValue = (TextView)parentView.findViewById(R.id.tv_condition_value);
                ivConditionIcon = (ImageView)parentView.findViewById(R.id.iv_condition_icon);
            }

            /**
             * The whole row is clickable, but the listener receives the value TextView, so the
             * picker can write the new number into it.
             */
            public void bind(final GameFinishCondition condition, final OnConditionClickListener listener) {
                parentView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // ONE_MAN_STANDING shows no value to edit, so taps on its row are ignored.
                        if(condition.getType() != FinishCondition.ONE_MAN_STANDING)
                            listener.onConditionClick(condition,tvConditionValue);
                    }
                });
            }
        }
    }

    public interface OnConditionClickListener {
        /**
         * view must be a TextView holding integer text, because the fragment's listener casts it
         * and the picker parses its text.
         */
        void onConditionClick(GameFinishCondition condition,View view);
    }
}
