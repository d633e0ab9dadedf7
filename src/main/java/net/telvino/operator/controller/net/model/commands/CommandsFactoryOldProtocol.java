/*
 * Builds a new command object for each request, so fields set on one command do not carry over to
 * another. For MilesTag-family commands the name passed in becomes the command's kind; the other
 * constructors ignore it and set their own fixed kind.
 */
package net.telvino.operator.controller.net.model.commands;

public class CommandsFactoryOldProtocol implements CommandsFactory {
    @Override
    public BaseCommand getCommandByName(CommandEnum commandName) {
        // 18 of the 26 names have a case; the other eight, SET_DEMAGE_BY_ZONE,
        // SET_SETTINGS_IN_THE_GAME, SET_SHOOT_POWER, QUIET_START, UP, CP, TRANSFER_DATA and
        // RESET_STATISTICS, reach default.
        switch (commandName) {
            case RUN_PLAY_WITH_SETTINGS:
                return new RunPlaySettingsCommand(commandName);
            case CHECK_CONNECTION:
                return new CheckConnectionCommand(commandName);
            case CHANGE_COLOR:
                return new ChangeColorCommand();
            case CHANGE_ID:
                return new ChangeIDCommand(commandName);
            case DECREASE_NUMBER_OF_LIFES:
                return new DecreaseNuberOfLifesCommand(commandName);
            case DISABLE_FRENDLY_FIRE:
                return new DisableFrendlyFireCommand(commandName);
            case ENABLE_FRENDLY_FIRE:
                return new EnableFrendlyFireCommand(commandName);
            case INCREASE_NUMBER_OF_LIFES:
                return new IncreaseNumberOfLifes(commandName);
            case STOP:
                return new StopCommand(commandName);
            case SETTINGS:
                return new SettingCommand(commandName);
            case PAUSE:
                return new PauseCommand(commandName);
            case UNPAUSE:
                return new UnpauseCommand(commandName);
            case SET_SOUND_VOLUME:
                return new SetSoundVolumeCommand(commandName);
            case ANOMALY:
                return new AnomalyCommand(commandName);
            case RADIATION:
                return new RadiationCommand(commandName);
            case DOUBLE_lIFE:
                return new DoubleLifesCommand(commandName);
            case REBRITH:
                return new RebrithCommand(commandName);
            case QUICK_START:
                return new QuickStartCommand(commandName);
            // Callers must handle null for every name without a case.
            default:
                return null;
        }
    }
}
