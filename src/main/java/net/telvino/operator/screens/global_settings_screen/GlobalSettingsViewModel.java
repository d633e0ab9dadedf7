package net.telvino.operator.screens.global_settings_screen;

import androidx.lifecycle.ViewModel;

import net.telvino.operator.enums.tvout_enums.TVOUTLanguages;
import net.telvino.operator.enums.tvout_enums.TypeViewTVOUTStatistics;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.Tvout;
import net.telvino.operator.proto_communication.tvout.SenderTvout;
import net.telvino.operator.util.AppSettings;

/**
 * View model of the global settings screen. The help flag is bound two-way to its checkbox by the
 * data binding; the TV-out options are saved to AppSettings and sent at once to a connected TV-out
 * scoreboard, the same way HandlerTvout sends them when the scoreboard connects.
 */
public class GlobalSettingsViewModel extends ViewModel {

    public GlobalSettingsViewModel() {
    }

    /**
     * Read by the binding for the checked state of the help checkbox.
     */
    public boolean enableHelp() {
        return AppSettings.getEnableHelp();
    }

    /**
     * Called by the binding when the help checkbox changes.
     */
    public void enableHelp(boolean enable) {
        AppSettings.setEnableHelp(enable);
    }

    /**
     * Saving comes first, so the value is kept with no scoreboard connected. sendSettingsTvout
     * then reads it back from AppSettings.
     */
    public void onLanguageTvout(TVOUTLanguages language) {
        AppSettings.setCurrentLanguage(language.getPosition());
        sendSettingsTvout();
    }

    /**
     * Only the view type is sent here, in its own SetViewType message, not in the whole settings
     * message.
     */
    public void onChangeTypeDisplayTvout(TypeViewTVOUTStatistics type) {
        AppSettings.setTypeViewTVOUTStatistics(type.getType());
        SenderTvout senderTvout = ServerStore.getInstance().getSenderTvout();
        // With no scoreboard connected, the choice is only saved.
        if (senderTvout != null) {
            senderTvout.sendSetViewType(Tvout.SetViewType.newBuilder()
                    .setViewType(type.getView())
                    .build());
        }
    }

    public void onShowTimerTvout(boolean show) {
        AppSettings.setTVOUTShowTimer(show);
        sendSettingsTvout();
    }

    public void onTimeAutoChangePlayersTvout(int time) {
        AppSettings.setTimeChangePlayers(time);
        sendSettingsTvout();
    }

    /**
     * Sends the whole TV-out settings message, built as in HandlerTvout.initSettingsTvout: the
     * scoreboard's language number is the stored position + 1.
     */
    private void sendSettingsTvout() {
        SenderTvout senderTvout = ServerStore.getInstance().getSenderTvout();
        if (senderTvout == null) {
            return;
        }
        // "2.3.417" splits into 2 and 3 for the major and minor numbers. The release number 417 is
        // set directly.
        String[] lstVersion = "2.3.417".split("\\.");
        Tvout.Settings.Builder settings = Tvout.Settings.newBuilder()
                .setMajorVer(Integer.parseInt(lstVersion[0]))
                .setMinorVer(Integer.parseInt(lstVersion[1]))
                .setReleaseVer(417)
                .setPageAutoChangeTime(AppSettings.getTimeChangePlayers())
                .setShowTimer(AppSettings.getTVOUTShowTimer());
        // Position 0 goes out as language number 1. A number with no Language constant leaves the
        // field unset and does not fail.
        Tvout.Language language = Tvout.Language.forNumber(AppSettings.getCurrentLanguage() + 1);
        if (language != null) {
            settings.setCurrentLanguage(language);
        }
        senderTvout.sendSettings(settings.build());
    }
}
