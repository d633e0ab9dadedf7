/*
 * Builds the three lists the players rating table needs from a list of tagger kits: column titles,
 * one row of cells per kit, and row numbers. generateListForTableView must run before the getters,
 * which return null until then, and it rebuilds all three lists on each call. The column builder
 * and the cell builder each read the current equipment type from SettingsManager and make the same
 * choice from it. Indoor tables get a step counter column at the end, and other tables get a head
 * column after the arm column, so each row of cells lines up with the column titles.
 */
package net.telvino.operator.screens.statistic_screen.tabs.players;

import android.content.Context;
import android.view.Gravity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.DamageZone;
import net.telvino.operator.data.game_entities.devices.kit.PlayerData;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.management.storages.ProtoPlayerStorage;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.statistic_screen.tabs.players.model.CellModel;
import net.telvino.operator.screens.statistic_screen.tabs.players.model.ColumnHeaderModel;
import net.telvino.operator.screens.statistic_screen.tabs.players.model.RowHeaderModel;
import net.telvino.operator.util.SettingsManager;

// таблица с рейтингом игроков (TableView)
public class MyTableViewModel {

    /**
     * Column titles, in the order that the cells of each row must follow.
     */
    private List<ColumnHeaderModel> mColumnHeaderModelList;
    private List<RowHeaderModel> mRowHeaderModelList;
    /**
     * The outer list holds one row per kit, in the order of the kits list. Each inner list holds
     * that kit's cells from left to right.
     */
    private List<List<CellModel>> mCellModelList;

    /**
     * Gives 19 titles for either equipment type: 15 shared ones, then head for non-indoor
     * equipment, then body, back and weapon, then the step counter for indoor equipment.
     */
    private List<ColumnHeaderModel> createColumnHeaderModelList(Context context) {
        List<ColumnHeaderModel> list = new ArrayList<>();
        EquipmentType equipmentType = SettingsManager.getInstance().getEquipmentType();
        list.add(new ColumnHeaderModel(context.getString(R.string.statistic_id_label)));
        list.add(new ColumnHeaderModel(context.getString(R.string.name)));
        list.add(new ColumnHeaderModel(context.getString(R.string.points)));
        list.add(new ColumnHeaderModel(context.getString(R.string.statistic_killed_count_label)));
        list.add(new ColumnHeaderModel(context.getString(R.string.statistic_death_count_label)));
        list.add(new ColumnHeaderModel(context.getString(R.string.statistic_shot_count_label)));
        list.add(new ColumnHeaderModel(context.getString(R.string.statistic_outgoing_damage_label)));
        list.add(new ColumnHeaderModel(context.getString(R.string.statistic_incoming_damage_label)));
        list.add(new ColumnHeaderModel(context.getString(R.string.statistic_cp_capture_count_label)));
        list.add(new ColumnHeaderModel(context.getString(R.string.flags_delivered)));
        list.add(new ColumnHeaderModel(context.getString(R.string.flags_dropped)));
        list.add(new ColumnHeaderModel(context.getString(R.string.flags_taked)));
        list.add(new ColumnHeaderModel(context.getString(R.string.bomb_hits)));
        list.add(new ColumnHeaderModel(context.getString(R.string.total)));
        list.add(new ColumnHeaderModel(context.getString(R.string.arm_indoor)));
        if (equipmentType != EquipmentType.INDOOR) {
            list.add(new ColumnHeaderModel(context.getString(R.string.head_indoor)));
        }
        list.add(new ColumnHeaderModel(context.getString(R.string.body_indoor)));
        list.add(new ColumnHeaderModel(context.getString(R.string.back_indoor)));
        list.add(new ColumnHeaderModel(context.getString(R.string.weapon)));
        if (equipmentType == EquipmentType.INDOOR) {
            list.add(new ColumnHeaderModel(context.getString(R.string.mitag_step_counter)));
        }
        return list;
    }

    /**
     * Each cell ID is "column-row", with a 1-based column and a 0-based row. For example, the
     * points cell of the third kit is "3-2". Every cell also carries the kit's team.
     */
    private List<List<CellModel>> createCellModelList(List<TaggerKit> kits) {
        List<List<CellModel>> list = new ArrayList<>();
        EquipmentType equipmentType = SettingsManager.getInstance().getEquipmentType();
        for (int i = 0; i < kits.size(); i++) {
            TaggerKit taggerKit = kits.get(i);
            List<CellModel> cellList = new ArrayList<>();
            final PlayerData playerData = taggerKit.getPlayerData();
            // Looked up again on each pass; only the total column uses it.
            ProtoPlayerStorage protoPlayerStorage = ServerStore.getInstance().getProtoPlayerStorage();
            cellList.add(new CellModel(String.format(Locale.ENGLISH, "%d-%d",
                    1, i), playerData.getId(), taggerKit.getTeam()));
            cellList.add(new CellModel(String.format(Locale.ENGLISH, "%d-%d",
                    2, i), taggerKit.getName(), taggerKit.getTeam()));
            cellList.add(new CellModel(String.format(Locale.ENGLISH, "%d-%d",
                    3, i), playerData.getPlayerGamePoints(), taggerKit.getTeam()));
            cellList.add(new CellModel(String.format(Locale.ENGLISH, "%d-%d",
                    4, i), playerData.getKilledCount(), taggerKit.getTeam()));
            cellList.add(new CellModel(String.format(Locale.ENGLISH, "%d-%d",
                    5, i), playerData.getDeathCount(), taggerKit.getTeam()));
            cellList.add(new CellModel(String.format(Locale.ENGLISH, "%d-%d",
                    6, i), playerData.getTotalShotsCount(), taggerKit.getTeam()));
            cellList.add(new CellModel(String.format(Locale.ENGLISH, "%d-%d",
                    7, i), playerData.getOutgoingTotalDamage(), taggerKit.getTeam()));
            cellList.add(new CellModel(String.format(Locale.ENGLISH, "%d-%d",
                    8, i), playerData.getTotalIncomeDamage(), taggerKit.getTeam()));
            cellList.add(new CellModel(String.format(Locale.ENGLISH, "%d-%d",
                    9, i), playerData.getCapturesCpCount(), taggerKit.getTeam()));
            cellList.add(new CellModel(String.format(Locale.ENGLISH, "%d-%d",
                    10, i), playerData.getFlagsDelivered(), taggerKit.getTeam()));
            cellList.add(new CellModel(String.format(Locale.ENGLISH, "%d-%d",
                    11, i), playerData.getFlagsDropped(), taggerKit.getTeam()));
            cellList.add(new CellModel(String.format(Locale.ENGLISH, "%d-%d",
                    12, i), playerData.getFlagsTaked(), taggerKit.getTeam()));
            // The bomb column adds mining hits and demining hits into one number.
            cellList.add(new CellModel(String.format(Locale.ENGLISH, "%d-%d",
                    13, i), playerData.getHitsBombMining() +
                    playerData.getHitsBombDemining(), taggerKit.getTeam()));
            cellList.add(new CellModel(String.format(Locale.ENGLISH, "%d-%d",
                    14, i), protoPlayerStorage.getTotalHitsInflicted(playerData),
                    taggerKit.getTeam()));
            // The arm column counts hits on both arms together.
            cellList.add(new CellModel(String.format(Locale.ENGLISH, "%d-%d",
                    15, i), playerData.getHitsCountForZone(DamageZone.LEFT_ARM) +
                    playerData.getHitsCountForZone(DamageZone.RIGHT_ARM), taggerKit.getTeam()));
            // Holds the next column number after the arm column. For non-indoor equipment the head
            // cell takes 16 and index moves to 17, so body, back and weapon get 17, 18 and 19. For
            // indoor equipment they get 16, 17 and 18, and index ends at 19 for the step counter
            // cell.
            int index = 16;
            if (equipmentType != EquipmentType.INDOOR) {
                cellList.add(new CellModel(String.format(Locale.ENGLISH, "%d-%d",
                        16, i), playerData.getHitsCountForZone(DamageZone.HEAD), taggerKit.getTeam()));
                index = 17;
            }
            cellList.add(new CellModel(String.format(Locale.ENGLISH, "%d-%d",
                    index++, i), playerData.getHitsCountForZone(DamageZone.BODY_FRONT), taggerKit.getTeam()));
            cellList.add(new CellModel(String.format(Locale.ENGLISH, "%d-%d",
                    index++, i), playerData.getHitsCountForZone(DamageZone.BODY_BACK), taggerKit.getTeam()));
            cellList.add(new CellModel(String.format(Locale.ENGLISH, "%d-%d",
                    index++, i), playerData.getHitsCountForZone(DamageZone.TAGGER), taggerKit.getTeam()));
            if (equipmentType == EquipmentType.INDOOR) {
                // Uses index without incrementing it, since the step counter is the last cell of
                // the row.
                cellList.add(new CellModel(String.format(Locale.ENGLISH, "%d-%d",
                        index, i), taggerKit.getMiTag().getStepCounter(), taggerKit.getTeam()));
            }
            list.add(cellList);
        }
        return list;
    }

    private List<RowHeaderModel> createRowHeaderList(int size) {
        List<RowHeaderModel> list = new ArrayList<>();
        // Row labels count from 1, so a table with 3 kits gets "1", "2" and "3". An empty kits
        // list gives no row headers.
        for (int i = 0; i < size; i++) {
            list.add(new RowHeaderModel(String.valueOf(i + 1)));
        }
        return list;
    }

    public List<ColumnHeaderModel> getColumHeaderModeList() {
        return mColumnHeaderModelList;
    }

    public List<RowHeaderModel> getRowHeaderModelList() {
        return mRowHeaderModelList;
    }

    public List<List<CellModel>> getCellModelList() {
        return mCellModelList;
    }

    /**
     * kits must not be null. An empty list yields the full set of column titles with no rows, and
     * the row header count always equals the number of cell rows.
     */
    public void generateListForTableView(Context context, List<TaggerKit> kits) {
        mColumnHeaderModelList = createColumnHeaderModelList(context);
        mCellModelList = createCellModelList(kits);
        mRowHeaderModelList = createRowHeaderList(kits.size());
    }

    /*
     * This method is used to define a specific view type to the cell.
     * All cells share the same view type.
     */
    public int getCellItemViewType(int column) {
        // fill with 0
        return 0;
    }

    /*
     * This method is used to define a text align for column header cell.
     */
    public int getColumnTextAlign(int column) {
        // Every column header is centred, whatever the column index.
        return Gravity.CENTER;
    }
}
