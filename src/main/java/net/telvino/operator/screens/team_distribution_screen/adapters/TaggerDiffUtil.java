/*
 * Tells RecyclerView's DiffUtil how two snapshots of tagger kit items differ. Items are matched by
 * id. A matched pair counts as unchanged only when kills, life balance, hits, deaths and game
 * points all agree. Both lists are kept by reference, so they must not be modified while a diff
 * runs.
 */
package net.telvino.operator.screens.team_distribution_screen.adapters;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import net.telvino.operator.data.game_entities.devices.kit.TaggerKitAdapterItem;

public class TaggerDiffUtil extends DiffUtil.Callback {
    private List<TaggerKitAdapterItem> old;
    private List<TaggerKitAdapterItem> nev;

    public TaggerDiffUtil(List<TaggerKitAdapterItem> old, List<TaggerKitAdapterItem> nev) {
        this.old = old;
        this.nev = nev;
    }

    @Override
    public int getOldListSize() {
        return old.size();
    }

    @Override
    public int getNewListSize() {
        return nev.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Items are paired by getId alone, so a kit keeps its row even when every statistic
        // changes.
        TaggerKitAdapterItem oldEmployee = old.get(oldItemPosition);
        TaggerKitAdapterItem newEmployee = nev.get(newItemPosition);
        return oldEmployee.getId() == newEmployee.getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        TaggerKitAdapterItem oldEmployee = old.get(oldItemPosition);
        TaggerKitAdapterItem newEmployee = nev.get(newItemPosition);
        // Fields outside these five are ignored, so a change only in them does not mark the row as
        // changed. For example, hits going from 3 to 4 with the same id gives the same item but
        // changed contents.
        return oldEmployee.getKilledCount() == newEmployee.getKilledCount() &&
                oldEmployee.getLifeBalance() == newEmployee.getLifeBalance() &&
                oldEmployee.getHits() == newEmployee.getHits() &&
                oldEmployee.getDeathCount() == newEmployee.getDeathCount() &&
                oldEmployee.getGamePoints() == newEmployee.getGamePoints();
    }
}
