/*
 * Maps this app's data-binding layouts to their binding classes, and maps tag strings and
 * binding-variable numbers back to ids and names. A layout resource id is first turned into a
 * small local number from 1 to 45 through INTERNAL_LAYOUT_ID_LOOKUP. That number picks a switch
 * case, and the root view's tag string then chooses which binding class is built. Two nested
 * tables handle the reverse directions: tag string to layout resource id, and binding-variable
 * number to variable name. All three tables are static and filled in static initializers, and the
 * code here only reads them afterwards. collectDependencies adds one further mapper from the
 * androidx data binding library.
 */
package net.telvino.operator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.telvino.operator.databinding.ActivitySplashBindingImpl;
import net.telvino.operator.databinding.BombProSettingsBindingImpl;
import net.telvino.operator.databinding.BottomSheetAdditionalSettingsBindingImpl;
import net.telvino.operator.databinding.ChangeSoundBindingImpl;
import net.telvino.operator.databinding.DialogBombProSettingsBindingImpl;
import net.telvino.operator.databinding.DialogRandomDraftBindingImpl;
import net.telvino.operator.databinding.DialogSelectorFinishConditionBindingImpl;
import net.telvino.operator.databinding.DialogTextExplorerBindingImpl;
import net.telvino.operator.databinding.FragmentAchievesBindingImpl;
import net.telvino.operator.databinding.FragmentAddDevicesListBindingImpl;
import net.telvino.operator.databinding.FragmentAdditionalDevicesBindingImpl;
import net.telvino.operator.databinding.FragmentDirExplorerBindingImpl;
import net.telvino.operator.databinding.FragmentFileExplorerBindingImpl;
import net.telvino.operator.databinding.FragmentFirmwareUpdateBindingImpl;
import net.telvino.operator.databinding.FragmentGameEventsBindingImpl;
import net.telvino.operator.databinding.FragmentLogsBindingImpl;
import net.telvino.operator.databinding.FragmentLogsTaggerBindingImpl;
import net.telvino.operator.databinding.FragmentManualBindingImpl;
import net.telvino.operator.databinding.FragmentPresetsBindingImpl;
import net.telvino.operator.databinding.FragmentScriptChooserBindingImpl;
import net.telvino.operator.databinding.FragmentScriptTabBindingImpl;
import net.telvino.operator.databinding.FragmentSoundsExternalBindingImpl;
import net.telvino.operator.databinding.FragmentSoundsInteranalBindingImpl;
import net.telvino.operator.databinding.FragmentTaggersListBindingImpl;
import net.telvino.operator.databinding.FragmentTaggersViewPagerBindingImpl;
import net.telvino.operator.databinding.GlogalSettingsFragmentBindingImpl;
import net.telvino.operator.databinding.ItemBombProBindingImpl;
import net.telvino.operator.databinding.ItemFileLayoutBindingImpl;
import net.telvino.operator.databinding.ItemFirmwareUpdateBindingImpl;
import net.telvino.operator.databinding.ItemFirmwareUpdateBindingSw600dpImpl;
import net.telvino.operator.databinding.ItemForLogBindingImpl;
import net.telvino.operator.databinding.ItemHonorDeskBindingImpl;
import net.telvino.operator.databinding.ItemLogsAdditionalBindingImpl;
import net.telvino.operator.databinding.ItemLogsBindingImpl;
import net.telvino.operator.databinding.ItemPresetBindingImpl;
import net.telvino.operator.databinding.ItemScriptBindingImpl;
import net.telvino.operator.databinding.MiniMsSettingsBindingImpl;
import net.telvino.operator.databinding.PlayerBarBindingImpl;
import net.telvino.operator.databinding.PlayerBarNewBindingImpl;
import net.telvino.operator.databinding.PointsLayoutBindingImpl;
import net.telvino.operator.databinding.ServiceUnknownItemBindingImpl;
import net.telvino.operator.databinding.SettingsDescriptionBindingImpl;
import net.telvino.operator.databinding.SlaveItemBindingImpl;
import net.telvino.operator.databinding.SliderLayoutBindingImpl;
import net.telvino.operator.databinding.SliderWithValueBindingImpl;
import net.telvino.operator.databinding.TableviewCellLayoutBindingImpl;

/**
 * Extends the androidx DataBinderMapper, so the data binding library calls these overrides when it
 * inflates or binds one of the layouts listed below. Any new bindable layout needs a new constant,
 * an entry in each of the two layout tables, and a new switch case in getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 45 with no gaps, and each one is used as a case label in
   * getDataBinder. Zero is never used, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 1;

  private static final int LAYOUT_BOMBPROSETTINGS = 2;

  private static final int LAYOUT_BOTTOMSHEETADDITIONALSETTINGS = 3;

  private static final int LAYOUT_CHANGESOUND = 4;

  private static final int LAYOUT_DIALOGBOMBPROSETTINGS = 5;

  private static final int LAYOUT_DIALOGRANDOMDRAFT = 6;

  private static final int LAYOUT_DIALOGSELECTORFINISHCONDITION = 7;

  private static final int LAYOUT_DIALOGTEXTEXPLORER = 8;

  private static final int LAYOUT_FRAGMENTACHIEVES = 9;

  private static final int LAYOUT_FRAGMENTADDDEVICESLIST = 10;

  private static final int LAYOUT_FRAGMENTADDITIONALDEVICES = 11;

  private static final int LAYOUT_FRAGMENTDIREXPLORER = 12;

  private static final int LAYOUT_FRAGMENTFILEEXPLORER = 13;

  private static final int LAYOUT_FRAGMENTFIRMWAREUPDATE = 14;

  private static final int LAYOUT_FRAGMENTGAMEEVENTS = 15;

  private static final int LAYOUT_FRAGMENTLOGS = 16;

  private static final int LAYOUT_FRAGMENTLOGSTAGGER = 17;

  private static final int LAYOUT_FRAGMENTMANUAL = 18;

  private static final int LAYOUT_FRAGMENTPRESETS = 19;

  private static final int LAYOUT_FRAGMENTSCRIPTCHOOSER = 20;

  private static final int LAYOUT_FRAGMENTSCRIPTTAB = 21;

  private static final int LAYOUT_FRAGMENTSOUNDSEXTERNAL = 22;

  private static final int LAYOUT_FRAGMENTSOUNDSINTERANAL = 23;

  private static final int LAYOUT_FRAGMENTTAGGERSLIST = 24;

  private static final int LAYOUT_FRAGMENTTAGGERSVIEWPAGER = 25;

  private static final int LAYOUT_GLOGALSETTINGSFRAGMENT = 26;

  private static final int LAYOUT_ITEMBOMBPRO = 27;

  private static final int LAYOUT_ITEMFILELAYOUT = 28;

  private static final int LAYOUT_ITEMFIRMWAREUPDATE = 29;

  private static final int LAYOUT_ITEMFORLOG = 30;

  private static final int LAYOUT_ITEMHONORDESK = 31;

  private static final int LAYOUT_ITEMLOGS = 32;

  private static final int LAYOUT_ITEMLOGSADDITIONAL = 33;

  private static final int LAYOUT_ITEMPRESET = 34;

  private static final int LAYOUT_ITEMSCRIPT = 35;

  private static final int LAYOUT_MINIMSSETTINGS = 36;

  private static final int LAYOUT_PLAYERBAR = 37;

  private static final int LAYOUT_PLAYERBARNEW = 38;

  private static final int LAYOUT_POINTSLAYOUT = 39;

  private static final int LAYOUT_SERVICEUNKNOWNITEM = 40;

  private static final int LAYOUT_SETTINGSDESCRIPTION = 41;

  private static final int LAYOUT_SLAVEITEM = 42;

  private static final int LAYOUT_SLIDERLAYOUT = 43;

  private static final int LAYOUT_SLIDERWITHVALUE = 44;

  private static final int LAYOUT_TABLEVIEWCELLLAYOUT = 45;

  /**
   * Initial capacity 45 matches the 45 entries put in the static block below, so the array does
   * not need to grow while it is filled. Keys are R.layout resource ids and values are the LAYOUT_
   * constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Runs once when the class is initialised, before any override can be called. Each resource id
    // appears exactly once, including item_firmware_update, whose two tag variants share one
    // resource id and are told apart later by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.bomb_pro_settings, LAYOUT_BOMBPROSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.bottom_sheet_additional_settings, LAYOUT_BOTTOMSHEETADDITIONALSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.change_sound, LAYOUT_CHANGESOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.dialog_bomb_pro_settings, LAYOUT_DIALOGBOMBPROSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.dialog_random_draft, LAYOUT_DIALOGRANDOMDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.dialog_selector_finish_condition, LAYOUT_DIALOGSELECTORFINISHCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.dialog_text_explorer, LAYOUT_DIALOGTEXTEXPLORER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.fragment_achieves, LAYOUT_FRAGMENTACHIEVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.fragment_add_devices_list, LAYOUT_FRAGMENTADDDEVICESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.fragment_additional_devices, LAYOUT_FRAGMENTADDITIONALDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.fragment_dir_explorer, LAYOUT_FRAGMENTDIREXPLORER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.fragment_file_explorer, LAYOUT_FRAGMENTFILEEXPLORER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.fragment_firmware_update, LAYOUT_FRAGMENTFIRMWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.fragment_game_events, LAYOUT_FRAGMENTGAMEEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.fragment_logs, LAYOUT_FRAGMENTLOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.fragment_logs_tagger, LAYOUT_FRAGMENTLOGSTAGGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.fragment_manual, LAYOUT_FRAGMENTMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.fragment_presets, LAYOUT_FRAGMENTPRESETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.fragment_script_chooser, LAYOUT_FRAGMENTSCRIPTCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.fragment_script_tab, LAYOUT_FRAGMENTSCRIPTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.fragment_sounds_external, LAYOUT_FRAGMENTSOUNDSEXTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.fragment_sounds_interanal, LAYOUT_FRAGMENTSOUNDSINTERANAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.fragment_taggers_list, LAYOUT_FRAGMENTTAGGERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.fragment_taggers_view_pager, LAYOUT_FRAGMENTTAGGERSVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.glogal_settings_fragment, LAYOUT_GLOGALSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.item_bomb_pro, LAYOUT_ITEMBOMBPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.item_file_layout, LAYOUT_ITEMFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.item_firmware_update, LAYOUT_ITEMFIRMWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.item_for_log, LAYOUT_ITEMFORLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.item_honor_desk, LAYOUT_ITEMHONORDESK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.item_logs, LAYOUT_ITEMLOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.item_logs_additional, LAYOUT_ITEMLOGSADDITIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.item_preset, LAYOUT_ITEMPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.item_script, LAYOUT_ITEMSCRIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.mini_ms_settings, LAYOUT_MINIMSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.player_bar, LAYOUT_PLAYERBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.player_bar_new, LAYOUT_PLAYERBARNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.points_layout, LAYOUT_POINTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.service_unknown_item, LAYOUT_SERVICEUNKNOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.settings_description, LAYOUT_SETTINGSDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.slave_item, LAYOUT_SLAVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.slider_layout, LAYOUT_SLIDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.slider_with_value, LAYOUT_SLIDERWITHVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.telvino.operator.R.layout.tableview_cell_layout, LAYOUT_TABLEVIEWCELLLAYOUT);
  }

  /**
   * Builds the binding for a single root view in two steps: the resource id picks the layout case,
   * and the view's tag picks the concrete binding class. Example: layoutId = R.layout.change_sound
   * gives local number 4, which selects case LAYOUT_CHANGESOUND. If the tag equals
   * "layout/change_sound_0", a ChangeSoundBindingImpl is returned for that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids not in the table come back as 0 instead of throwing an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A zero result skips every check and falls through to the final return null. An id from
    // another module or layout therefore gives null, not an exception.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper. An untagged view
      // with a foreign layout id therefore still returns null without throwing.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to a binding class, so
      // this is a hard failure and not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws. Control reaches the return null below
      // only when no case matches, and with the lookup holding values 1 to 45 that does not happen
      // for ids it contains.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSPLASH: {
          // Comparison is by String.equals against the tag object, so a tag that is not a String,
          // or that differs in any character, fails the check.
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          // Reached when the resource id is known but the tag names something else. For example,
          // layoutId = R.layout.activity_splash with tag "layout/item_logs_0" throws here and
          // shows the received tag in the message.
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_BOMBPROSETTINGS: {
          if ("layout/bomb_pro_settings_0".equals(tag)) {
            return new BombProSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bomb_pro_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETADDITIONALSETTINGS: {
          if ("layout/bottom_sheet_additional_settings_0".equals(tag)) {
            return new BottomSheetAdditionalSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_additional_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGESOUND: {
          if ("layout/change_sound_0".equals(tag)) {
            return new ChangeSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOMBPROSETTINGS: {
          if ("layout/dialog_bomb_pro_settings_0".equals(tag)) {
            return new DialogBombProSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bomb_pro_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRANDOMDRAFT: {
          if ("layout/dialog_random_draft_0".equals(tag)) {
            return new DialogRandomDraftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_random_draft is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTORFINISHCONDITION: {
          if ("layout/dialog_selector_finish_condition_0".equals(tag)) {
            return new DialogSelectorFinishConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_selector_finish_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEXTEXPLORER: {
          if ("layout/dialog_text_explorer_0".equals(tag)) {
            return new DialogTextExplorerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_text_explorer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACHIEVES: {
          if ("layout/fragment_achieves_0".equals(tag)) {
            return new FragmentAchievesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_achieves is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDDEVICESLIST: {
          if ("layout/fragment_add_devices_list_0".equals(tag)) {
            return new FragmentAddDevicesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_devices_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDITIONALDEVICES: {
          if ("layout/fragment_additional_devices_0".equals(tag)) {
            return new FragmentAdditionalDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_additional_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIREXPLORER: {
          if ("layout/fragment_dir_explorer_0".equals(tag)) {
            return new FragmentDirExplorerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dir_explorer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILEEXPLORER: {
          if ("layout/fragment_file_explorer_0".equals(tag)) {
            return new FragmentFileExplorerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file_explorer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRMWAREUPDATE: {
          if ("layout/fragment_firmware_update_0".equals(tag)) {
            return new FragmentFirmwareUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_firmware_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEEVENTS: {
          if ("layout/fragment_game_events_0".equals(tag)) {
            return new FragmentGameEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_events is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGS: {
          if ("layout/fragment_logs_0".equals(tag)) {
            return new FragmentLogsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGSTAGGER: {
          if ("layout/fragment_logs_tagger_0".equals(tag)) {
            return new FragmentLogsTaggerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logs_tagger is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANUAL: {
          if ("layout/fragment_manual_0".equals(tag)) {
            return new FragmentManualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manual is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRESETS: {
          if ("layout/fragment_presets_0".equals(tag)) {
            return new FragmentPresetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_presets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCRIPTCHOOSER: {
          if ("layout/fragment_script_chooser_0".equals(tag)) {
            return new FragmentScriptChooserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_script_chooser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCRIPTTAB: {
          if ("layout/fragment_script_tab_0".equals(tag)) {
            return new FragmentScriptTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_script_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOUNDSEXTERNAL: {
          if ("layout/fragment_sounds_external_0".equals(tag)) {
            return new FragmentSoundsExternalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sounds_external is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOUNDSINTERANAL: {
          if ("layout/fragment_sounds_interanal_0".equals(tag)) {
            return new FragmentSoundsInteranalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sounds_interanal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAGGERSLIST: {
          if ("layout/fragment_taggers_list_0".equals(tag)) {
            return new FragmentTaggersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_taggers_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAGGERSVIEWPAGER: {
          if ("layout/fragment_taggers_view_pager_0".equals(tag)) {
            return new FragmentTaggersViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_taggers_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_GLOGALSETTINGSFRAGMENT: {
          if ("layout/glogal_settings_fragment_0".equals(tag)) {
            return new GlogalSettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for glogal_settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOMBPRO: {
          if ("layout/item_bomb_pro_0".equals(tag)) {
            return new ItemBombProBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bomb_pro is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILELAYOUT: {
          if ("layout/item_file_layout_0".equals(tag)) {
            return new ItemFileLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file_layout is invalid. Received: " + tag);
        }
        // item_firmware_update has two tag variants under one resource id. The tag decides between
        // the sw600dp binding class and the default one.
        case  LAYOUT_ITEMFIRMWAREUPDATE: {
          // The sw600dp tag is checked first. Either order gives the same result, because the two
          // strings can never both equal the same tag.
          if ("layout-sw600dp/item_firmware_update_0".equals(tag)) {
            return new ItemFirmwareUpdateBindingSw600dpImpl(component, view);
          }
          // Default variant. If a tag matches neither string, the exception below is thrown.
          if ("layout/item_firmware_update_0".equals(tag)) {
            return new ItemFirmwareUpdateBindingImpl(component, view);
          }
          // Only layout-sw600dp and plain layout tags are accepted here. Any other qualifier in
          // the tag ends in this exception.
          throw new IllegalArgumentException("The tag for item_firmware_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORLOG: {
          if ("layout/item_for_log_0".equals(tag)) {
            return new ItemForLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_for_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHONORDESK: {
          if ("layout/item_honor_desk_0".equals(tag)) {
            return new ItemHonorDeskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_honor_desk is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGS: {
          if ("layout/item_logs_0".equals(tag)) {
            return new ItemLogsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_logs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGSADDITIONAL: {
          if ("layout/item_logs_additional_0".equals(tag)) {
            return new ItemLogsAdditionalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_logs_additional is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRESET: {
          if ("layout/item_preset_0".equals(tag)) {
            return new ItemPresetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_preset is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCRIPT: {
          if ("layout/item_script_0".equals(tag)) {
            return new ItemScriptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_script is invalid. Received: " + tag);
        }
        case  LAYOUT_MINIMSSETTINGS: {
          if ("layout/mini_ms_settings_0".equals(tag)) {
            return new MiniMsSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mini_ms_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERBAR: {
          if ("layout/player_bar_0".equals(tag)) {
            return new PlayerBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERBARNEW: {
          if ("layout/player_bar_new_0".equals(tag)) {
            return new PlayerBarNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_bar_new is invalid. Received: " + tag);
        }
        case  LAYOUT_POINTSLAYOUT: {
          if ("layout/points_layout_0".equals(tag)) {
            return new PointsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for points_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICEUNKNOWNITEM: {
          if ("layout/service_unknown_item_0".equals(tag)) {
            return new ServiceUnknownItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_unknown_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSDESCRIPTION: {
          if ("layout/settings_description_0".equals(tag)) {
            return new SettingsDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_description is invalid. Received: " + tag);
        }
        case  LAYOUT_SLAVEITEM: {
          if ("layout/slave_item_0".equals(tag)) {
            return new SlaveItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slave_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDERLAYOUT: {
          if ("layout/slider_layout_0".equals(tag)) {
            return new SliderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slider_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDERWITHVALUE: {
          if ("layout/slider_with_value_0".equals(tag)) {
            return new SliderWithValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slider_with_value is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLEVIEWCELLLAYOUT: {
          if ("layout/tableview_cell_layout_0".equals(tag)) {
            return new TableviewCellLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tableview_cell_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the given resource id.
    return null;
  }

  /**
   * Multi-view variant. In the shown code, every path that does not throw returns null, whatever
   * the layout id. For a known layout, the only effect is the tag check on the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 means the layout is not one of the 45 known ones.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The tags of the other views in the array are not
      // read.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout with an untagged first view throws an
      // exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag string such as "layout/change_sound_0"
   * into R.layout.change_sound. Null or unknown tags give 0, which matches the value the lookup
   * above uses for "unknown".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the HashMap.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup starts its static initialiser, so the map is fully
    // built before this get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key. Unboxing null directly into int would throw a
    // NullPointerException, so the null case is turned into 0 here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable number into its name through InnerBrLookup. Example: 8 gives
   * "viewModel". Numbers outside 0 to 8 give null, because SparseArray.get returns null for a
   * missing key, and the value is returned without change.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Adds the library's baseAdapters mapper as a dependency of this mapper. Each call creates a new
   * list and a new mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table of binding-variable numbers and their names. It is a nested class, so it is
   * loaded only when convertBrIdToString first uses it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 9 fits the entries for keys 0 through 8 exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Key 0 maps to "_all" and the other keys to named variables. The numbering has no gaps, so
      // every number from 0 to 8 resolves to a name.
      sKeys.put(0, "_all");
      sKeys.put(1, "description");
      sKeys.put(2, "showFooter");
      sKeys.put(3, "sliderHeader");
      sKeys.put(4, "title");
      sKeys.put(5, "value");
      sKeys.put(6, "valueFrom");
      sKeys.put(7, "valueTo");
      sKeys.put(8, "viewModel");
    }
  }

  /**
   * Static table from tag string to layout resource id, used by getLayoutId. It is a nested class,
   * so it is initialised only on first use and not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 46 entries, one more than the 45 layouts, because item_firmware_update is listed under two
     * tags. A HashMap built with capacity 46 rounds up to 64 buckets, and with the default load
     * factor of 0.75 it resizes only above 48 entries. All 46 puts therefore fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Each key follows the same pattern as the tags checked in getDataBinder: the folder name, a
      // slash, the layout name, and the suffix _0. A key that differs here from the string in the
      // switch case would make the two directions disagree.
      sKeys.put("layout/activity_splash_0", net.telvino.operator.R.layout.activity_splash);
      sKeys.put("layout/bomb_pro_settings_0", net.telvino.operator.R.layout.bomb_pro_settings);
      sKeys.put("layout/bottom_sheet_additional_settings_0", net.telvino.operator.R.layout.bottom_sheet_additional_settings);
      sKeys.put("layout/change_sound_0", net.telvino.operator.R.layout.change_sound);
      sKeys.put("layout/dialog_bomb_pro_settings_0", net.telvino.operator.R.layout.dialog_bomb_pro_settings);
      sKeys.put("layout/dialog_random_draft_0", net.telvino.operator.R.layout.dialog_random_draft);
      sKeys.put("layout/dialog_selector_finish_condition_0", net.telvino.operator.R.layout.dialog_selector_finish_condition);
      sKeys.put("layout/dialog_text_explorer_0", net.telvino.operator.R.layout.dialog_text_explorer);
      sKeys.put("layout/fragment_achieves_0", net.telvino.operator.R.layout.fragment_achieves);
      sKeys.put("layout/fragment_add_devices_list_0", net.telvino.operator.R.layout.fragment_add_devices_list);
      sKeys.put("layout/fragment_additional_devices_0", net.telvino.operator.R.layout.fragment_additional_devices);
      sKeys.put("layout/fragment_dir_explorer_0", net.telvino.operator.R.layout.fragment_dir_explorer);
      sKeys.put("layout/fragment_file_explorer_0", net.telvino.operator.R.layout.fragment_file_explorer);
      sKeys.put("layout/fragment_firmware_update_0", net.telvino.operator.R.layout.fragment_firmware_update);
      sKeys.put("layout/fragment_game_events_0", net.telvino.operator.R.layout.fragment_game_events);
      sKeys.put("layout/fragment_logs_0", net.telvino.operator.R.layout.fragment_logs);
      sKeys.put("layout/fragment_logs_tagger_0", net.telvino.operator.R.layout.fragment_logs_tagger);
      sKeys.put("layout/fragment_manual_0", net.telvino.operator.R.layout.fragment_manual);
      sKeys.put("layout/fragment_presets_0", net.telvino.operator.R.layout.fragment_presets);
      sKeys.put("layout/fragment_script_chooser_0", net.telvino.operator.R.layout.fragment_script_chooser);
      sKeys.put("layout/fragment_script_tab_0", net.telvino.operator.R.layout.fragment_script_tab);
      sKeys.put("layout/fragment_sounds_external_0", net.telvino.operator.R.layout.fragment_sounds_external);
      sKeys.put("layout/fragment_sounds_interanal_0", net.telvino.operator.R.layout.fragment_sounds_interanal);
      sKeys.put("layout/fragment_taggers_list_0", net.telvino.operator.R.layout.fragment_taggers_list);
      sKeys.put("layout/fragment_taggers_view_pager_0", net.telvino.operator.R.layout.fragment_taggers_view_pager);
      sKeys.put("layout/glogal_settings_fragment_0", net.telvino.operator.R.layout.glogal_settings_fragment);
      sKeys.put("layout/item_bomb_pro_0", net.telvino.operator.R.layout.item_bomb_pro);
      sKeys.put("layout/item_file_layout_0", net.telvino.operator.R.layout.item_file_layout);
      // This key and the next one map to the same resource id. getLayoutId therefore gives
      // R.layout.item_firmware_update for either tag, while getDataBinder still builds a different
      // binding class for each.
      sKeys.put("layout-sw600dp/item_firmware_update_0", net.telvino.operator.R.layout.item_firmware_update);
      sKeys.put("layout/item_firmware_update_0", net.telvino.operator.R.layout.item_firmware_update);
      sKeys.put("layout/item_for_log_0", net.telvino.operator.R.layout.item_for_log);
      sKeys.put("layout/item_honor_desk_0", net.telvino.operator.R.layout.item_honor_desk);
      sKeys.put("layout/item_logs_0", net.telvino.operator.R.layout.item_logs);
      sKeys.put("layout/item_logs_additional_0", net.telvino.operator.R.layout.item_logs_additional);
      sKeys.put("layout/item_preset_0", net.telvino.operator.R.layout.item_preset);
      sKeys.put("layout/item_script_0", net.telvino.operator.R.layout.item_script);
      sKeys.put("layout/mini_ms_settings_0", net.telvino.operator.R.layout.mini_ms_settings);
      sKeys.put("layout/player_bar_0", net.telvino.operator.R.layout.player_bar);
      sKeys.put("layout/player_bar_new_0", net.telvino.operator.R.layout.player_bar_new);
      sKeys.put("layout/points_layout_0", net.telvino.operator.R.layout.points_layout);
      sKeys.put("layout/service_unknown_item_0", net.telvino.operator.R.layout.service_unknown_item);
      sKeys.put("layout/settings_description_0", net.telvino.operator.R.layout.settings_description);
      sKeys.put("layout/slave_item_0", net.telvino.operator.R.layout.slave_item);
      sKeys.put("layout/slider_layout_0", net.telvino.operator.R.layout.slider_layout);
      sKeys.put("layout/slider_with_value_0", net.telvino.operator.R.layout.slider_with_value);
      // Last of the 46 entries. A layout added here also needs a matching entry in
      // INTERNAL_LAYOUT_ID_LOOKUP and a matching switch case, or the two lookup directions will
      // disagree.
      sKeys.put("layout/tableview_cell_layout_0", net.telvino.operator.R.layout.tableview_cell_layout);
    }
  }
}
