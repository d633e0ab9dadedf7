/*
 * Shows stored fiscal statistics in a list inside a dialog, with a progress bar while they load
 * and a message when none are available. The statistic manager comes from the ServerStore
 * singleton. Its load callback sorts the records, builds a DatabaseAdapter and swaps the progress
 * bar for the list. The clear button asks for confirmation in a child ConfirmDialog before telling
 * the same manager to delete all fiscal statistics; cancel closes this dialog.
 */
package net.telvino.operator.screens.screen_service_mode.dialogs;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.FiscalStatisticDataSource;
import net.telvino.operator.data.management.StatisticContract;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.retrofit.FiscalStatisticData;
import net.telvino.operator.screens.screen_service_mode.adapter.DatabaseAdapter;
import net.telvino.operator.util.ConfirmDialog;

public class DatabaseDialog extends DialogFragment {

    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.clearDb)
    Button clearDb;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rv_database_list)
    RecyclerView list;
    @BindView(R.id.tv_data_not_available)
    TextView dataIsNotAvailable;

    /**
     * Null until statistics load; each successful load creates a new adapter.
     */
    private DatabaseAdapter adapter;
    ServerStore serverStore = ServerStore.getInstance();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_database, null);
        // Views have to be bound before the load request below, because its callback uses
        // progressBar, list and dataIsNotAvailable.
        ButterKnife.bind(this, view);
        builder.setView(view);

        StatisticContract statisticManager = serverStore.getStatisticManager();
        statisticManager.loadFiscalStatistic(new FiscalStatisticDataSource.LoadStatisticsCallback() {
            @Override
            public void onStatisticsLoaded(List<FiscalStatisticData> fiscalStatisticData) {
                // Sorts in place by the natural order of FiscalStatisticData, which changes the
                // list the manager passed in.
                Collections.sort(fiscalStatisticData);
                adapter = new DatabaseAdapter(getContext(), fiscalStatisticData);
                list.setAdapter(adapter);
                progressBar.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDataNotAvailable() {
                progressBar.setVisibility(View.GONE);
                dataIsNotAvailable.setVisibility(View.VISIBLE);
            }
        });

        cancel.setOnClickListener( v -> dismiss());

        clearDb.setOnClickListener(v -> {
            ConfirmDialog dialog = new ConfirmDialog("Clear database", "Are you sure to clear database?");
            dialog.setListener(new ConfirmDialog.OnDialogAction() {
                @Override
                public void onConfirm(DialogFragment fragment) {
                    // Dismisses only the confirm dialog; this dialog stays open.
                    statisticManager.deleteAllFiscalStat();
                    fragment.dismiss();
                }

                @Override
                public void onCancel(DialogFragment fragment) {
                    fragment.dismiss();
                }
            });
            // Uses the child fragment manager so the confirm dialog belongs to this dialog.
            dialog.show(getChildFragmentManager(), "tag");
        });

        RecyclerView.ItemDecoration decor = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Replaces the default offsets with 8 pixels on every side, so two neighbouring
                // rows end up 16 pixels apart.
                outRect.set(8,8,8,8);
            }
        };

        list.addItemDecoration(decor);

        return builder.create();
    }

}
