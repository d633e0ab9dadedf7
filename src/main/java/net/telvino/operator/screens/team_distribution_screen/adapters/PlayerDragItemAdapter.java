/*
 * Supplies the floating copy of a player card that the drag-list widget shows while a player is
 * dragged. When binding the drag view, it copies elevation from the touched card and sets a
 * highlight foreground. When measuring, it sizes the drag view to the touched card's measured size
 * corrected for padding differences, copies the player's texts and images across, and measures at
 * exactly that size. The start and end hooks animate the card's elevation up to 40 and back down
 * to 6, each over MY_ANIMATION_DURATION.
 */
package net.telvino.operator.screens.team_distribution_screen.adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.woxthebox.draglistview.DragItem;

import net.telvino.operator.R;

public class PlayerDragItemAdapter extends DragItem {
    /**
     * Duration in milliseconds, shared by the lift and drop elevation animations.
     */
    static final int MY_ANIMATION_DURATION = 100;

    public PlayerDragItemAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBindDragView(View clickedView, View dragView) {
        CardView dragCard = ((CardView) dragView.findViewById(R.id.card));
        CardView clickedCard = ((CardView) clickedView.findViewById(R.id.card));
        // Maximum elevation is set to 40, the value onStartDragAnimation animates to, so the card
        // has room for that shadow.
        dragCard.setMaxCardElevation(40);
        // Starts at the touched card's elevation, so the lift animation begins from where that
        // card already sits.
        dragCard.setCardElevation(clickedCard.getCardElevation());

        // Loaded with no theme (null); the foreground marks the card as being dragged.
        Drawable foreground = ResourcesCompat.getDrawable(clickedView.getResources(), R.drawable.card_view_drag_foreground, null);
        dragCard.setForeground(foreground);
    }

    @Override
    public void onMeasureDragView(View clickedView, View dragView) {
        CardView dragCard = (CardView) dragView.findViewById(R.id.card);
        CardView clickedCard = (CardView) clickedView.findViewById(R.id.card);
        // Adds the extra horizontal padding of the drag card over the touched card. For example,
        // drag padding 8 and 8 against touched padding 4 and 4 gives widthDiff 8. A touched card
        // 200 wide then yields a drag view 208 wide.
        int widthDiff = dragCard.getPaddingLeft() - clickedCard.getPaddingLeft() + dragCard.getPaddingRight() - clickedCard.getPaddingRight();
        int heightDiff = dragCard.getPaddingTop() - clickedCard.getPaddingTop() + dragCard.getPaddingBottom() - clickedCard.getPaddingBottom();
        int width = clickedCard.getMeasuredWidth() + widthDiff;
        int height = clickedCard.getMeasuredHeight() + heightDiff;
        // Fixes the drag view's layout size at the computed width and height.
        dragView.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        // Content is copied before measuring, so the measure pass lays out the copied texts and
        // images.
        setNecessaryResourcesFromClickedToDragged(clickedView, dragView);

        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        // EXACTLY specs force the computed size whatever the content would request.
        dragView.measure(widthSpec, heightSpec);
    }

    @Override
    public void onStartDragAnimation(View dragView) {
        CardView dragCard = ((CardView) dragView.findViewById(R.id.card));
        // ObjectAnimator resolves "CardElevation" to the card's elevation setter and getter by
        // name. It animates from the current value to 40.
        ObjectAnimator anim = ObjectAnimator.ofFloat(dragCard, "CardElevation", dragCard.getCardElevation(), 40);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(MY_ANIMATION_DURATION);
        anim.start();
    }

    @Override
    public void onEndDragAnimation(View dragView) {
        CardView dragCard = ((CardView) dragView.findViewById(R.id.card));
        // Drops the elevation back to 6 from wherever the lift animation left it.
        ObjectAnimator anim = ObjectAnimator.ofFloat(dragCard, "CardElevation", dragCard.getCardElevation(), 6);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(MY_ANIMATION_DURATION);
        anim.start();
    }

    /**
     * A plain bundle of view lookups used to read the touched card and write the drag card. It is
     * not a RecyclerView holder, and each construction performs the id lookups again.
     */
    static class ViewHolder {
        @BindView(R.id.tv_item_id_title)
        TextView tvPlayerIdValue;
        @BindView(R.id.iv_item_main_player_icon)
        ImageView mainPlayerImage;
        @BindView(R.id.tv_item_main_player_name)
        TextView tvPlayerName;
        @BindView(R.id.kills)
        TextView tvKillsNumber;
        @BindView(R.id.hits)
        TextView tvHitsNumber;
        @BindView(R.id.death)
        TextView tvDeathNumber;
        @BindView(R.id.scores)
        TextView tvScores;
        @BindView(R.id.main_item_container)
        ConstraintLayout mainItemContainer;
        @BindView(R.id.iv_item_player_status)
        ImageView ivPlayerStatus;
        @BindView(R.id.iv_item_flag_icon)
        ImageView flagImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    private void setNecessaryResourcesFromClickedToDragged(View clickedView, View dragView) {
        // Both views are bound afresh on each call because the touched card changes from one drag
        // to the next.
        ViewHolder clickedHolder = new ViewHolder(clickedView);
        ViewHolder dragHolder = new ViewHolder(dragView);
        dragHolder.tvPlayerIdValue.setText(clickedHolder.tvPlayerIdValue.getText());
        dragHolder.tvPlayerIdValue.setBackground(clickedHolder.tvPlayerIdValue.getBackground());
        dragHolder.mainItemContainer.setBackground(clickedHolder.mainItemContainer.getBackground());
        dragHolder.mainPlayerImage.setBackground(clickedHolder.mainPlayerImage.getBackground());
        dragHolder.mainPlayerImage.setImageDrawable(clickedHolder.mainPlayerImage.getDrawable());
        dragHolder.tvPlayerName.setText(clickedHolder.tvPlayerName.getText());
        dragHolder.tvKillsNumber.setText(clickedHolder.tvKillsNumber.getText());
        // Only the left compound drawable, at index 0, is copied; top, right and bottom are
        // cleared. setCompoundDrawables uses the drawable's existing bounds, so it keeps the same
        // size as on the touched card.
        dragHolder.tvKillsNumber.setCompoundDrawables(clickedHolder.tvKillsNumber.getCompoundDrawables()[0], null, null, null);
        dragHolder.tvHitsNumber.setText(clickedHolder.tvHitsNumber.getText());
        dragHolder.tvHitsNumber.setCompoundDrawables(clickedHolder.tvHitsNumber.getCompoundDrawables()[0], null, null, null);
        dragHolder.tvDeathNumber.setText(clickedHolder.tvDeathNumber.getText());
        dragHolder.tvDeathNumber.setCompoundDrawables(clickedHolder.tvDeathNumber.getCompoundDrawables()[0], null, null, null);
        dragHolder.tvScores.setText(clickedHolder.tvScores.getText());
        dragHolder.tvScores.setCompoundDrawables(clickedHolder.tvScores.getCompoundDrawables()[0], null, null, null);
        // Visibility is copied so a flag hidden on the touched card stays hidden while dragging.
        dragHolder.flagImage.setVisibility(clickedHolder.flagImage.getVisibility());
        dragHolder.flagImage.setImageDrawable(clickedHolder.flagImage.getDrawable());

    }
}
