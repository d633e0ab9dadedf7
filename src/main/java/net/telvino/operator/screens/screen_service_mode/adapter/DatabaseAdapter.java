/*
 * Shows FiscalStatisticData records as database_item rows in a RecyclerView. Each row is a
 * DatabaseViewHolder that receives the context given to this adapter.
 */
package net.telvino.operator.screens.screen_service_mode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.retrofit.FiscalStatisticData;

public class DatabaseAdapter extends RecyclerView.Adapter<DatabaseViewHolder> {
    private List<FiscalStatisticData> statisticDataList;
    private Context context;

    public DatabaseAdapter(Context context, List<FiscalStatisticData> statisticDataList) {
        this.statisticDataList = statisticDataList;
        this.context = context;
    }

    /**
     * Swaps in the new list by reference and redraws every row; later changes to that list show
     * only after another notify call.
     */
    public void replaceData(List<FiscalStatisticData> statisticDataList) {
        this.statisticDataList = statisticDataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DatabaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.database_item, parent, false);
        // The row is inflated with the parent's context, but the holder gets the constructor's
        // context.
        return new DatabaseViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull DatabaseViewHolder holder, int position) {
        FiscalStatisticData game = statisticDataList.get(position);
        holder.bindData(game);
    }

    @Override
    public int getItemCount() {
        // Throws if the list given to the constructor or to replaceData was null.
        return statisticDataList.size();
    }
}
