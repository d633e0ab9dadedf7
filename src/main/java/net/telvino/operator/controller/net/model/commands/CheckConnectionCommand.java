/*
 * Probes a device with command 0x02. Its constructor is package-private, so it is created from
 * this package, such as by the factory.
 */
package net.telvino.operator.controller.net.model.commands;

import net.telvino.operator.controller.net.model.PlayerData;

public class CheckConnectionCommand extends BaseCommand {

    private int mTotalHitsNumber;
    private int mCurrentCountErnedPoints;

    CheckConnectionCommand(CommandEnum commandEnumName) {
        super(CommandEnum.CHECK_CONNECTION, 0x02);  // 0x0002?? разобраться
    }

    public int getTotalHitsNumber() {
        return mTotalHitsNumber;
    }

    public void setTotalHitsNumber(int totalHitsNumber) {
        mTotalHitsNumber = totalHitsNumber;
    }

    public int getCurrentCountErnedPoints() {
        return mCurrentCountErnedPoints;
    }

    public void setCurrentCountErnedPoints(int currentCountErnedPoints) {
        mCurrentCountErnedPoints = currentCountErnedPoints;

    }

    @Override
    public byte[] parseInBytes() {
        // Seven-byte frame: the command number in byte 0 followed by six zero bytes; the hit and
        // point fields are not written into it.
        byte[] datas = new byte[7];
        datas[0] = (byte) getCommandNumber();
        for (int i = 1; i < 7; i++) {
            datas[i] = (byte) 0x00;
        }
        return datas;
    }

    @Override
    public boolean isCommmandWorkedCorrect(PlayerData playerData) {
        return true;
    }
}
