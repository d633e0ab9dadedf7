/*
 * Lets the user view and edit the zones of a battle royal game script whose name comes from the
 * launching intent. onCreate binds the views and builds the adapter. When the name is present, it
 * also builds a presenter that loads the zones and returns them through showZones. Swiping a row
 * deletes that zone through the presenter, and the floating button adds a zone. The settings icon
 * on a row opens ZoneConfigDialog, and confirmed values replace that zone in both the presenter
 * and the adapter's list. The adapter sets up its own layout manager, swipe helper and divider
 * once it is attached.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.battle_royal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.battle_royal.BattleRoyalZone;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.battle_royal.dialog.ZoneConfigDialog;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.battle_royal.dto.ZoneConfigDto;
import net.telvino.operator.util.message_controller.MessagesController;
import net.telvino.operator.util.message_controller.ToastType;

@AndroidEntryPoint
public class BattleRoyalConfigActivity extends Hilt_BattleRoyalConfigActivity implements BattleRoyalConfigContract.View {

    @BindView(R.id.fab)
    FloatingActionButton fabAdd;
    @BindView(R.id.rv_zones)
    RecyclerView rvZones;
    private BattleRoyalConfigPresenter mPresenter;

    private ZonesAdapter mAdapter;

    /**
     * A swipe in either direction deletes the zone, while dragging is off because the drag flags
     * are 0 and onMove returns false. The position sent is the holder's adapter position at the
     * moment of the swipe.
     */
    ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
            mPresenter.deleteZone(viewHolder.getAdapterPosition());
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }
    };
    /**
     * Built when the fields are initialised, before onCreate runs. It is attached to the list only
     * in ZonesAdapter.onAttachedToRecyclerView.
     */
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
    private List<BattleRoyalZone> battleRoyalZones;

    @Inject
    MessagesController messagesController;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_battle_royal_settings);
        ButterKnife.bind(this);
        // getSupportActionBar returns null when the theme has no action bar, so this screen needs
        // a theme that provides one.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Without this extra no presenter is created, and a swipe then throws.
        String gameScriptName = (String) getIntent().getSerializableExtra("GameScriptName");

        actionBar.setTitle(getString(R.string.zones));

        // The adapter is set before any data arrives. Until showZones runs, getItemCount creates
        // an empty list and returns 0.
        mAdapter = new ZonesAdapter(mListener);
        rvZones.setAdapter(mAdapter);

        if (gameScriptName != null) {
            createPresenter(gameScriptName);
            mPresenter.start();
        }


        // The null check leaves the button doing nothing when no script name was passed.
        fabAdd.setOnClickListener((View v) -> {
            if (mPresenter != null) {
                mPresenter.addZone();
            }
        });
    }

    /**
     * The dialog gets a copy of the zone with the clicked position stored as its id. That id comes
     * back in onConfirm and selects which row is replaced.
     */
    private OnZoneClickListener mListener = (BattleRoyalZone zone, int clickedZoneAdapterPosition) -> {
        ZoneConfigDto zoneConfigDto = new ZoneConfigDto(zone);
        zoneConfigDto.setId(clickedZoneAdapterPosition);
        final ZoneConfigDialog zoneConfigDialog = new ZoneConfigDialog();

        Bundle args = new Bundle();
        args.putSerializable("data", zoneConfigDto);
        zoneConfigDialog.setArguments(args);
        zoneConfigDialog.setListener(new ZoneConfigDialog.OnResultListener() {
            @Override
            public void onConfirm(ZoneConfigDto zoneConfigDto) {
                // The new zone is built from the five edited values only. Any other fields keep
                // their defaults rather than the original zone's values.
                BattleRoyalZone updatedZone = new BattleRoyalZone();
                updatedZone.setMinRssi(zoneConfigDto.getMinRssi());
                updatedZone.setMaxRssi(zoneConfigDto.getMaxRssi());
                updatedZone.setDuration(zoneConfigDto.getDuration());
                updatedZone.setBleeding(zoneConfigDto.isBleeding());
                updatedZone.setBleedingDelay(zoneConfigDto.getBleedingDelay());

                // Both the presenter and the adapter's list are updated, and then only that one
                // row is redrawn.
                mPresenter.updateZone(updatedZone, clickedZoneAdapterPosition);
                mAdapter.mAdapterZones.set(zoneConfigDto.getId(), updatedZone);
                mAdapter.notifyItemChanged(zoneConfigDto.getId());
            }

            @Override
            public void onCancel() {
            }
        });
        zoneConfigDialog.show(getSupportFragmentManager(), "zone_config");
    };


    private void createPresenter(String gameScriptName) {
        mPresenter = new BattleRoyalConfigPresenter(this, this, gameScriptName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Left empty, because the presenter is built directly in createPresenter and kept in
     * mPresenter.
     */
    @Override
    public void setPresenter(BattleRoyalConfigContract.Presenter presenter) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like the back button through onBackPressed.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showZones(List<BattleRoyalZone> battleRoyalZones) {
        // The adapter keeps this same list rather than a copy, so a later change to it appears
        // once the adapter is notified.
        this.battleRoyalZones = battleRoyalZones;

        mAdapter.updateAdapter(battleRoyalZones);
    }

    public interface OnZoneClickListener {
        void onSettingsClick(BattleRoyalZone zone, int position);
    }

    @Override
    public void showToast(ToastType toastType, int resId) {
        messagesController.showMessage(toastType, resId);
    }

    @Override
    public void onDialogResult(int targetCode, int resultCode, Intent data) {

    }

    /**
     * Keeps the zone list by reference and binds one row per zone. Each row shows its position as
     * the name, plus the zone's duration and its minimum and maximum RSSI.
     */
    private class ZonesAdapter extends RecyclerView.Adapter<ZonesAdapter.ViewHolder> {
        List<BattleRoyalZone> mAdapterZones;
        private RecyclerView mRecyclerView;
        private final OnZoneClickListener mListener;

        /**
         * The layout manager, swipe handling and divider are set up here, so the RecyclerView is
         * ready as soon as onCreate sets this adapter on it.
         */
        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            mRecyclerView = recyclerView;
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            itemTouchHelper.attachToRecyclerView(mRecyclerView);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(),
                    DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.linear_divider));
            mRecyclerView.addItemDecoration(dividerItemDecoration);
        }


        @NonNull
        @Override
        public ZonesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.battle_royal_zone_item, parent, false);
            return new ZonesAdapter.ViewHolder(view);
        }

        ZonesAdapter(OnZoneClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onBindViewHolder(@NonNull ZonesAdapter.ViewHolder holder, int position) {
            BattleRoyalZone zone = mAdapterZones.get(position);
            // A null entry in the list is not bound at all.
            if (zone == null) {
                return;
            }
            holder.bind(zone, mListener, position);
            // The shown name is the zero-based position, so the first zone reads "0".
            holder.name.setText(String.valueOf(position));
            holder.duration.setText(String.valueOf(zone.getDuration()));
            holder.rssiMin.setText(String.valueOf(zone.getMinRssi()));
            holder.rssiMax.setText(String.valueOf(zone.getMaxRssi()));
        }

        @Override
        public int getItemCount() {
            // Creates an empty list on first use, so a count taken before updateAdapter returns 0
            // instead of failing.
            if (mAdapterZones == null) {
                mAdapterZones = new ArrayList<>();
            }
            return mAdapterZones.size();
        }

        public void updateAdapter(List<BattleRoyalZone> battleRoyalZones) {
            mAdapterZones = battleRoyalZones;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Every row uses the same view type.
            return 1;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            View parentView;
            TextView name;
            TextView duration;
            TextView rssiMin;
            TextView rssiMax;

            ImageView zonesSettings;

            public ViewHolder(View view) {
                super(view);
                parentView = view;
                zonesSettings = parentView.findViewById(R.id.zones_settings);
                name = this.parentView.findViewById(R.id.zone_name);
                duration = this.parentView.findViewById(R.id.zone_duration_value);
                rssiMin = this.parentView.findViewById(R.id.zone_rssi_min_value);
                rssiMax = this.parentView.findViewById(R.id.zone_rssi_max_value);
            }

            /**
             * The click lambda captures the zone and position given at bind time, and each rebind
             * replaces it.
             */
            public void bind(BattleRoyalZone battleRoyalZone, OnZoneClickListener listener, int position) {
                zonesSettings.setOnClickListener((View v) -> {
                    listener.onSettingsClick(battleRoyalZone, position);
                });
            }
        }
    }

}
