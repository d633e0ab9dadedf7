/*
 * Shows game scripts as cards in a dialog, highlights one of them, and reports which card is
 * tapped. setData replaces the adapter's list and redraws it, and updateBackground moves the
 * highlight to the script with a matching name. For each card, bindGameScript picks the
 * background, label and icon. A tap passes the card's script to the IGameScriptSelected listener,
 * which must be set through setGameScriptSelected before the first tap. The context is taken from
 * the parent in onCreateViewHolder, so binding depends on a holder having been created first.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.scripts.GameScript;

public class CopyAndCreateGameScriptsAdapter extends
        RecyclerView.Adapter<CopyAndCreateGameScriptsAdapter.CopyAndCreateHolder> {
    /**
     * setData clears and refills this list instead of keeping the caller's list, so later changes
     * to the caller's list do not reach the adapter.
     */
    private List<GameScript> gameScriptList = new ArrayList<>();
    private IGameScriptSelected iGameScriptSelected;
    /**
     * Starts at 0, so the first card is highlighted until updateBackground finds a match. When no
     * name matches, the old index stays.
     */
    private int selectedScriptIndex;
    private Context context;


    @NonNull
    @Override
    public CopyAndCreateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_game_script_for_dialog, parent, false);
        context = parent.getContext();
        return new CopyAndCreateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CopyAndCreateHolder holder, int position) {
        holder.bindGameScript(gameScriptList.get(position));
    }

    @Override
    public int getItemCount() {
        return gameScriptList.size();
    }

    public void setData(List<GameScript> gameScriptList) {
        this.gameScriptList.clear();
        this.gameScriptList.addAll(gameScriptList);
        notifyDataSetChanged();
    }

    public void updateBackground(String gameScriptName) {
        for (GameScript gameScript : gameScriptList) {
            // Each item's name is compared with equals, so every script in the list needs a
            // non-null name. indexOf returns the first equal element, so among duplicates the
            // earliest one is highlighted.
            if (gameScript.getGameScriptName().equals(gameScriptName)) {
                selectedScriptIndex = gameScriptList.indexOf(gameScript);
            }
            notifyDataSetChanged();
        }
    }

    public void setGameScriptSelected(IGameScriptSelected iGameScriptSelected) {
        this.iGameScriptSelected = iGameScriptSelected;
    }

    class CopyAndCreateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_iv_card_game_script_for_dialog)
        ConstraintLayout clRoot;
        @BindView(R.id.tv_card_game_script_for_dialog)
        AppCompatTextView tvNameGameScript;
        @BindView(R.id.iv_card_game_script_for_dialog)
        ImageView ivIconGameScript;
        private GameScript gameScript;

        public CopyAndCreateHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindGameScript(GameScript gameScript) {
            this.gameScript = gameScript;
            // The script's index is found with indexOf and compared with the selected index. With
            // selectedScriptIndex 2, only the card holding the third script gets the apply
            // background, and all others get the grey one.
            if (selectedScriptIndex == gameScriptList.indexOf(gameScript)) {
                clRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.splash_click_bg_single_button_apply));
            } else {
                clRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.splash_click_bg_single_button_grey));
            }
            tvNameGameScript.setText(setGameScriptName(gameScript));
            String iconId = gameScript.getIconId();
            // With no icon id the image is cleared, so a recycled holder does not keep the
            // previous script's icon.
            if (iconId != null && !iconId.isEmpty()) {
                int resourceId = context.getResources()
                        .getIdentifier(iconId, "drawable", context.getPackageName());
                 ivIconGameScript.setImageDrawable(context.getDrawable(resourceId));
            } else {
                ivIconGameScript.setImageDrawable(null);
            }
        }

        /**
         * A predefined script uses the string resource named by getNameResource when there is one.
         * Otherwise it uses its name without the first three characters, so that name needs at
         * least three characters. Other scripts use their name unchanged. A non-empty second name
         * overrides every case; for example, a predefined script named "abcRace" with no resource
         * shows "Race".
         */
        private String setGameScriptName(GameScript gameScript) {
            String name = gameScript.getNameResource();
            String gameScriptName = null;
            if (name != null && !name.isEmpty() && gameScript.isPredefined()) {
                int resourceId = context.getResources()
                        .getIdentifier(name, "string", context.getPackageName());
                gameScriptName = context.getResources().getText(resourceId).toString();
            } else if (gameScript.isPredefined()) {
                gameScriptName = gameScript.getGameScriptName().substring(3);
            } else {
                gameScriptName = gameScript.getGameScriptName();
            }
            if (gameScript.getGameScriptSecondName() != null && gameScript.getGameScriptSecondName().length() != 0) {
                gameScriptName = gameScript.getGameScriptSecondName();
            }
            return gameScriptName;
        }

        @OnClick(R.id.ll_iv_card_game_script_for_dialog)
        void onClickGameScript() {
            iGameScriptSelected.onGameScript(gameScript);
        }
    }
}
