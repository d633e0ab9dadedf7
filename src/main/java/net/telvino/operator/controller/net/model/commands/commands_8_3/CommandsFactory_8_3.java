/*
 * Maps each CommandEnum constant to a fresh command object that can serialise itself with
 * parseInBytes. RUN_PLAY_WITH_SETTINGS, CHECK_CONNECTION, SETTINGS, SET_SOUND_VOLUME, QUIET_START,
 * TRANSFER_DATA and RESET_STATISTICS get the _8_3 classes of this package, which set their own
 * byte layouts. The other cases reuse the shared command classes. Every call builds a new
 * instance, so a caller can load one command with settings without touching objects returned by
 * earlier calls. A constant with no case here yields null, so callers must check the result before
 * using it.
 */
package net.telvino.operator.controller.net.model.commands.commands_8_3;

import net.telvino.operator.controller.net.model.commands.AnomalyCommand;
import net.telvino.operator.controller.net.model.commands.BaseCommand;
import net.telvino.operator.controller.net.model.commands.ChangeColorCommand;
import net.telvino.operator.controller.net.model.commands.ChangeIDCommand;
import net.telvino.operator.controller.net.model.commands.CommandEnum;
import net.telvino.operator.controller.net.model.commands.CommandsFactory;
import net.telvino.operator.controller.net.model.commands.DecreaseNuberOfLifesCommand;
import net.telvino.operator.controller.net.model.commands.DisableFrendlyFireCommand;
import net.telvino.operator.controller.net.model.commands.DoubleLifesCommand;
import net.telvino.operator.controller.net.model.commands.EnableFrendlyFireCommand;
import net.telvino.operator.controller.net.model.commands.IncreaseNumberOfLifes;
import net.telvino.operator.controller.net.model.commands.PauseCommand;
import net.telvino.operator.controller.net.model.commands.QuickStartCommand;
import net.telvino.operator.controller.net.model.commands.RadiationCommand;
import net.telvino.operator.controller.net.model.commands.RebrithCommand;
import net.telvino.operator.controller.net.model.commands.StopCommand;
import net.telvino.operator.controller.net.model.commands.UnpauseCommand;

public class CommandsFactory_8_3 implements CommandsFactory {
    @Override
    public BaseCommand getCommandByName(CommandEnum commandEnumName) {
        // A null commandEnumName makes this enum switch throw NullPointerException, so the null
        // return below is never reached in that case.
        switch (commandEnumName){
            case RUN_PLAY_WITH_SETTINGS: return new RunPlayWithSettingsCommand_8_3(commandEnumName);
            case CHECK_CONNECTION: return  new CheckConnectoin_8_3(commandEnumName);
            // ChangeColorCommand is the only case built without the enum constant, so its command
            // identity comes entirely from that class.
            case CHANGE_COLOR: return new ChangeColorCommand();
            case CHANGE_ID : return new ChangeIDCommand(commandEnumName);
            case DECREASE_NUMBER_OF_LIFES: return new DecreaseNuberOfLifesCommand(commandEnumName);
            case DISABLE_FRENDLY_FIRE: return new DisableFrendlyFireCommand(commandEnumName);
            case ENABLE_FRENDLY_FIRE: return new EnableFrendlyFireCommand(commandEnumName);
            case INCREASE_NUMBER_OF_LIFES: return new IncreaseNumberOfLifes(commandEnumName);
            case STOP: return new StopCommand(commandEnumName);
            case SETTINGS: return new SettingsCommand_8_3(commandEnumName);
            case PAUSE: return new PauseCommand(commandEnumName);
            case UNPAUSE: return new UnpauseCommand(commandEnumName);
            case SET_SOUND_VOLUME: return new SetSoundVolumeCommand_8_3(commandEnumName);
            case ANOMALY: return new AnomalyCommand(commandEnumName);
            case RADIATION: return new RadiationCommand(commandEnumName);
            case DOUBLE_lIFE: return new DoubleLifesCommand(commandEnumName);
            case REBRITH: return new RebrithCommand(commandEnumName);
            case QUICK_START: return new QuickStartCommand(commandEnumName);
            case QUIET_START: return new QuietStartCommand_8_3(commandEnumName);
            case TRANSFER_DATA: return new TransferData_8_3(commandEnumName);
            case RESET_STATISTICS: return new ResetStatisticsCommand_8_3(commandEnumName);
        }

        // Reached by any CommandEnum constant that has no case above, because the switch has no
        // default branch.
        return null;
    }
}
