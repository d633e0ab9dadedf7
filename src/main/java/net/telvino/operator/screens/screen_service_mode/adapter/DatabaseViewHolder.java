/*
 * Holds the five text views of one database_item row and fills them from a FiscalStatisticData
 * record when the row is bound. The views are looked up once, when the holder is created.
 */
package net.telvino.operator.screens.screen_service_mode.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.telvino.operator.R;
import net.telvino.operator.retrofit.FiscalStatisticData;

public class DatabaseViewHolder extends RecyclerView.ViewHolder {
    private final TextView id;
    private final TextView scenario;
    private final TextView start;
    private final TextView stop;
    private final TextView kitsCount;
    private final View mMainView;
    private Context context;

    public DatabaseViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        mMainView = itemView;

        // Lookups run once per holder and are reused on every rebind, since RecyclerView recycles
        // holders.
        id = mMainView.findViewById(R.id.tv_id_value);
        scenario = mMainView.findViewById(R.id.tv_scenario_value);
        start = mMainView.findViewById(R.id.tv_start_value);
        stop = mMainView.findViewById(R.id.tv_stop_value);
        kitsCount = mMainView.findViewById(R.id.tv_kits_value);

        this.context = context;
    }

    /**
     * Fills every column of the row from the given statistics record.
     */
    void bindData(FiscalStatisticData data) {
        // Numbers go through String.valueOf because an int passed to setText is read as a string
        // resource id.
        id.setText(String.valueOf(data.getGameId()));
        scenario.setText(data.getScenario());
        start.setText(data.getStart());
        stop.setText(data.getStop());
        kitsCount.setText(String.valueOf(data.getKitsNumber()));
    }
}
