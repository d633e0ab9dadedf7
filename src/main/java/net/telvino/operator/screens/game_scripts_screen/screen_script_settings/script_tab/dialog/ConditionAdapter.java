/*
 * Shows each entry of FinishCondition.getFinishConditionList() as a clickable tile in a
 * RecyclerView and reports the tapped condition to the listener passed in at construction. The
 * list is copied once in the constructor and never changed afterwards, so getItemCount stays
 * fixed. onCreateViewHolder inflates one tile per holder. bindData fills the tile and attaches a
 * click handler that flashes the "added" marker and then forwards the condition.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.script_tab.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.scripts.conditions.FinishCondition;

public class ConditionAdapter extends RecyclerView.Adapter<ConditionAdapter.ViewHolder> {

    /**
     * Holds its own copy of the condition elements; nothing adds or removes items later, so no
     * change notifications are ever sent.
     */
    private List<FinishCondition> finishConditionList = new ArrayList<>();
    /**
     * Taken from the parent the first time a holder is created; it stays null until then.
     */
    private Context context;
    private OnClickedListener mListener;

    public ConditionAdapter(OnClickedListener listener) {
        this.mListener = listener;
        finishConditionList.addAll(FinishCondition.getFinishConditionList());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_selector_finish_condition, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView only asks for positions from 0 to getItemCount() - 1, so get never goes out
        // of range.
        holder.bindData(finishConditionList.get(position));
    }

    @Override
    public int getItemCount() {
        return finishConditionList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private View mainView;
        private ImageView ivConditionPic, ivAddedPic;
        private TextView tvConditionName;

        ViewHolder(View itemView) {
            super(itemView);
            mainView = itemView;

            ivConditionPic = mainView.findViewById(R.id.iv_condition_image);
            tvConditionName = mainView.findViewById(R.id.tv_condition_name);
            ivAddedPic = mainView.findViewById(R.id.added);
        }

        void bindData(final FinishCondition condition) {
            ivConditionPic.setImageResource(condition.getPicId());
            tvConditionName.setText(condition.getNameId());
            // The lambda captures this bind's condition, and the listener is replaced on every
            // bind, so a recycled holder always reports the condition it currently shows.
            mainView.setOnClickListener(v -> {
                // Together the two animations last 1000 ms. The marker fades in from 0 to 500 ms,
                // then fades out from 500 to 1000 ms, so it flashes once and ends transparent.
                Animation fadeIn = new AlphaAnimation(0, 1);
                fadeIn.setInterpolator(new DecelerateInterpolator());
                fadeIn.setDuration(500);

                Animation fadeOut = new AlphaAnimation(1, 0);
                fadeOut.setInterpolator(new AccelerateInterpolator());
                fadeOut.setStartOffset(500);
                fadeOut.setDuration(500);

                // With false, each child keeps its own interpolator: decelerate for the fade-in
                // and accelerate for the fade-out.
                AnimationSet animation = new AnimationSet(false);
                animation.addAnimation(fadeIn);
                animation.addAnimation(fadeOut);

                ivAddedPic.setAnimation(animation);
                // The listener is called right away and does not wait for the flash to finish;
                // mListener is not null-checked here.
                mListener.onClicked(condition);
            });
        }
    }

    public interface OnClickedListener {
        void onClicked(FinishCondition condition);
    }
}
