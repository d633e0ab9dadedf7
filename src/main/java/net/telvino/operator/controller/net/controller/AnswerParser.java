/*
 * Decodes a player's status packet into a PlayerData by reading fixed byte offsets. Byte 0 is the
 * metadata code, byte 1 the player id and byte 66 the team colour, while per-player hit counts and
 * damage sit in 3-byte records spread over several blocks. The two updatePlayerData methods use
 * the same offsets for shared fields. The public one reads the New layout; the package one picks
 * Arena for a 203-byte packet and Outdoor otherwise, which decides how many player records are
 * read and how battery charge is scaled. Bad values raise InvalidDataException, and offsets past
 * the array end raise AssertionError.
 */
package net.telvino.operator.controller.net.controller;

import java.util.HashMap;

import net.telvino.operator.controller.net.model.PlayerData;
import net.telvino.operator.controller.net.model.ProtocolBatteryCharge;
import net.telvino.operator.controller.net.model.ProtocolMetaData;
import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.exceptions.InvalidDataException;

import org.jetbrains.annotations.Contract;

/**
 * Парсер ответов от устройств
 */
public final class AnswerParser {

    /**
     * Masks a signed byte to the range 0 to 255; for example, byte -1 (0xFF) reads as 255 rather
     * than -1.
     */
    private static final int UNSIGNED_FIX = 0xff;

    /**
     * New is used only by the public updatePlayerData; Arena and Outdoor are chosen from the
     * packet length.
     */
    private enum ProtocolType {
        Arena, Outdoor, New
    }

    /**
     * <p>Обновляет данные игрока, полученные от устройства
     *
     * @param player переданный игрок и его данные
     * @param rawData данные, полученные от устройства
     * @return игрок и его данные с актуализированной информацией
     * @throws InvalidDataException
     */
    @Contract("null, _ -> fail")
    public static PlayerData updatePlayerData(PlayerData player, byte[] rawData)
            throws InvalidDataException {
        // A null player fails before any byte is read, as the Contract annotation states.
        if (player == null) {
            throw new NullPointerException();
        }

        /* meta data */
        ProtocolMetaData metaData;
        // Byte 0 must equal one of the three ProtocolMetaData values. Metadata and team are both
        // checked before any setter runs, so a bad value in either leaves the player untouched.
        int value = getInt8(rawData, 0);
        if (value == ProtocolMetaData.FIRST_CONNECTION.getValue()) {
            metaData = ProtocolMetaData.FIRST_CONNECTION;
        } else if (value == ProtocolMetaData.STATS_UPDATED.getValue()) {
            metaData = ProtocolMetaData.STATS_UPDATED;
        } else if (value == ProtocolMetaData.STATS_OBTAINED.getValue()) {
            metaData = ProtocolMetaData.STATS_OBTAINED;
        } else {
            throw new InvalidDataException("Invalid data in updatePlayerData: Meta data = " + value);
        }

        /* team color */
        value = getInt8(rawData, 66);
        final TeamTagger teamColor;
        if (value == TeamTagger.RED.getValue()) {
            teamColor = TeamTagger.RED;
        } else if (value == TeamTagger.BLUE.getValue()) {
            teamColor = TeamTagger.BLUE;
        } else if (value == TeamTagger.YELLOW.getValue()) {
            teamColor = TeamTagger.YELLOW;
        } else if (value == TeamTagger.GREEN.getValue()) {
            teamColor = TeamTagger.GREEN;
        } else {
            throw new InvalidDataException("Invalid data: Team");
        }

        try {
            // The setters run in order, so an InvalidDataException from a getBool partway through
            // leaves the earlier fields already updated. Hit counts and damage use the New layout,
            // and the ACP difference is set to 0 rather than read from bytes 109-110.
            player.setMetaData(metaData)
                    .setId(getPlayerId(rawData))
                    .setBatteryCharge(getInt8(rawData, 2))
                    .setFireModeEnabled(getBool(rawData, 3))
                    .setMagazineCountByDef(getInt8(rawData, 4))
                    .setMagazineSizeByDef(getInt8(rawData, 5))
                    .setShotPower(getInt8(rawData, 6))
                    .setMinShotPower(getInt8(rawData, 7))
                    .setMaxShotPower(getInt8(rawData, 8))
                    .setTagerDamage(getInt8(rawData, 9))
                    .setFireRate(getInt16(rawData, 10))
                    .setVolume(getInt16(rawData, 12))
                    .setCurrentMagazineSize(getInt8(rawData, 14))
                    .setCurrentMagazineBalance(getInt8(rawData, 15))
                    .setOtherPlayerHitCount(getOtherHitCount(rawData, ProtocolType.New))
                    .setOtherPlayersDamage(getOtherPlayerDamage(rawData, ProtocolType.New))
                    .setLifeBalance(getInt8(rawData, 64))
                    .setDefaultLifeBalance(getInt8(rawData, 65))
                    .setTeamTaggerColor(teamColor)
                    .setResurrectionCount(getInt8(rawData, 67))
                    .setCapturesCpCount(getInt8(rawData, 68))
                    .setHealthRecoveryCount(getInt8(rawData, 69))
                    .setAmmunitionRecoveryCount(getInt8(rawData, 70))
                    .setDeathCount(getInt8(rawData, 71))
                    .setInGame(getBool(rawData, 72), true)
                    .setOnPause(getBool(rawData, 73))
                    .setIsKilled(getBool(rawData, 74))
                    .setImmuneTime(getInt8(rawData, 75))
                    .setTotalIncomeDamage(getInt16(rawData, 76))
                    .setTotalShotsCount(getInt16(rawData, 78))
                    .setFriendlyFireAllowed(getBool(rawData, 80))
                    .setMagazineUnlimited(getBool(rawData, 81))
                    .setShotsQueueSize(getInt8(rawData, 82))
                    .setShockTime(getInt8(rawData, 83))
                    .setAutoResurrectionDelay(getInt8(rawData, 108))
                    .setAcumACPdiff(0)
                    .setLastKillerId(getInt8(rawData,111))
                    .setBatteryChargeBandage(getInt8(rawData, 113))
                    .setRadiationInfected(getBool(rawData, 186))
                    .setReloadTime(getInt8(rawData, 188))
                    .setFireMode(getBool(rawData, 189))
                    .setProtocolVer(getInt16(rawData, 190))
                    .setDeviceDesc(getInt8(rawData, 192));
        } catch (InvalidDataException ide) {
            throw ide;
        }

        return player;
    }

    /**
     * <p>Обновляет данные игрока, полученные от устройства
     *
     * @param player переданный игрок и его данные
     * @param rawData данные, полученные от устройства
     * @param length длина пакета с данными
     * @return игрок и его данные с актуализированной информацией
     * @throws InvalidDataException
     */
    @Contract("null, _, _ -> fail")
    static PlayerData updatePlayerData(PlayerData player, byte[] rawData, int length)
            throws InvalidDataException {
        if (player == null) {
            throw new NullPointerException();
        }

        final ProtocolType protocolType;
        // Only a length of exactly 203 counts as Arena; every other length, including longer
        // packets, is decoded as Outdoor.
        if (length == 203) {
            protocolType = ProtocolType.Arena;
        } else {
            protocolType = ProtocolType.Outdoor;
        }

        /* meta data */
        ProtocolMetaData metaData;
        // Read directly rather than through getInt8, so an empty array throws
        // ArrayIndexOutOfBoundsException instead of AssertionError.
        int value = rawData[0] & UNSIGNED_FIX;
        if (value == ProtocolMetaData.FIRST_CONNECTION.getValue()) {
            metaData = ProtocolMetaData.FIRST_CONNECTION;
        } else if (value == ProtocolMetaData.STATS_UPDATED.getValue()) {
            metaData = ProtocolMetaData.STATS_UPDATED;
        } else if (value == ProtocolMetaData.STATS_OBTAINED.getValue()) {
            metaData = ProtocolMetaData.STATS_OBTAINED;
        } else {
            throw new InvalidDataException("Invalid data in updatePlayerData: Meta data = " + value);
        }

        /* team color */
        value = getInt8(rawData, 66);
        final TeamTagger teamColor;
        if (value == TeamTagger.RED.getValue()) {
            teamColor = TeamTagger.RED;
        } else if (value == TeamTagger.BLUE.getValue()) {
            teamColor = TeamTagger.BLUE;
        } else if (value == TeamTagger.YELLOW.getValue()) {
            teamColor = TeamTagger.YELLOW;
        } else if (value == TeamTagger.GREEN.getValue()) {
            teamColor = TeamTagger.GREEN;
        } else {
            throw new InvalidDataException("Invalid data: TeamTagger");
        }

        /* battery charge */
        value = getInt8(rawData, 2);
        final int batteryCharge;
        // Outdoor devices send a battery level code, which is mapped to a percentage in steps of
        // 25 (0, 25, 50, 75, 100); any other code throws. Arena devices send the percentage
        // itself, which is used unchanged.
        if (protocolType == ProtocolType.Outdoor) {
            if (value == ProtocolBatteryCharge.NULL.getProtocolValue()) {
                batteryCharge = 0;
            } else if (value == ProtocolBatteryCharge.LOW.getProtocolValue()) {
                batteryCharge = 25;
            } else if (value == ProtocolBatteryCharge.MEDIUM.getProtocolValue()) {
                batteryCharge = 50;
            } else if (value == ProtocolBatteryCharge.HIGH.getProtocolValue()) {
                batteryCharge = 75;
            } else if (value == ProtocolBatteryCharge.FULL.getProtocolValue()) {
                batteryCharge = 100;
            } else {
                throw new InvalidDataException(
                        "Invalid data: PlayerData.ProtocolBatteryCharge");
            }
        } else {
            batteryCharge = value;
        }

        if (batteryCharge < 0) {
            throw new InvalidDataException(
                    "Invalid data: PlayerData.ProtocolBatteryCharge, value = "
                            + String.valueOf(value));
        }

        try {
            // Unlike the public variant, bytes 109-110 are read as the ACP difference, and the
            // chain stops at byte 113.
            player.setMetaData(metaData)
                    .setId(getPlayerId(rawData))
                    .setBatteryCharge(batteryCharge)
                    .setFireModeEnabled(getBool(rawData, 3))
                    .setMagazineCountByDef(getInt8(rawData, 4))
                    .setMagazineSizeByDef(getInt8(rawData, 5))
                    .setShotPower(getInt8(rawData, 6))
                    .setMinShotPower(getInt8(rawData, 7))
                    .setMaxShotPower(getInt8(rawData, 8))
                    .setTagerDamage(getInt8(rawData, 9))
                    .setFireRate(getInt16(rawData, 10))
                    .setVolume(getInt16(rawData, 12))
                    .setCurrentMagazineSize(getInt8(rawData, 14))
                    .setCurrentMagazineBalance(getInt8(rawData, 15))
                    .setOtherPlayerHitCount(getOtherHitCount(rawData, protocolType))
                    .setOtherPlayersDamage(getOtherPlayerDamage(rawData, protocolType))
                    .setLifeBalance(getInt8(rawData, 64))
                    .setDefaultLifeBalance(getInt8(rawData, 65))
                    .setTeamTaggerColor(teamColor)
                    .setResurrectionCount(getInt8(rawData, 67))
                    .setCapturesCpCount(getInt8(rawData, 68))
                    .setHealthRecoveryCount(getInt8(rawData, 69))
                    .setAmmunitionRecoveryCount(getInt8(rawData, 70))
                    .setDeathCount(getInt8(rawData, 71))
                    .setInGame(getBool(rawData, 72), true)
                    .setOnPause(getBool(rawData, 73))
                    .setIsKilled(getBool(rawData, 74))
                    .setImmuneTime(getInt8(rawData, 75))
                    .setTotalIncomeDamage(getInt16(rawData, 76))
                    .setTotalShotsCount(getInt16(rawData, 78))
                    .setFriendlyFireAllowed(getBool(rawData, 80))
                    .setMagazineUnlimited(getBool(rawData, 81))
                    .setShotsQueueSize(getInt8(rawData, 82))
                    .setShockTime(getInt8(rawData, 83))
                    .setAutoResurrectionDelay(getInt8(rawData, 108))
                    .setAcumACPdiff(getInt16(rawData, 109))
                    .setLastKillerId(getInt8(rawData, 111))
                    .setBatteryChargeBandage(getInt8(rawData, 113));
        } catch (InvalidDataException ide) {
            throw ide;
        }

        return player;
    }

    @Contract(pure = true)
    public static int getKillerId(byte[] rawData) {
        // Reads the same byte 111 as setLastKillerId, but without the bounds check of getInt8.
        return rawData[111] & UNSIGNED_FIX;
    }

    @Contract(pure = true)
    private static int getPlayerId(byte[] rawData)
            throws InvalidDataException {
        return rawData[1] & UNSIGNED_FIX;
    }

    /**
     * Accepts only 0 and 1; any other byte value, such as 2, throws InvalidDataException. An
     * offset at or past the array end throws AssertionError.
     */
    private static boolean getBool(byte[] rawData, int byteNum)
            throws InvalidDataException {

        if (byteNum + 1 > rawData.length) {
            throw new AssertionError("i >= rawData.length");
        }

        if ((rawData[byteNum] & UNSIGNED_FIX) == 1) {
            return true;
        } else if ((rawData[byteNum] & UNSIGNED_FIX) == 0) {
            return false;
        } else {
            throw new InvalidDataException("Invalid data: getBool");
        }
    }

    /**
     * <p>Возвращает 8-битное целочисленное значение, находящееся по адресу byteNum
     *
     * @param rawData набор байтов
     * @param byteNum смещение относительно начала
     * @return значение в позиции byteNum
     */
    private static int getInt8(byte[] rawData, int byteNum) {

        // byteNum + 1 > length means byteNum is not a valid index. AssertionError is an Error, so
        // callers' InvalidDataException handlers do not catch it.
        if (byteNum + 1 > rawData.length) {
            throw new AssertionError("i >= rawData.length");
        }

        return rawData[byteNum] & UNSIGNED_FIX;
    }

    private static int getInt16(byte[] rawData, int byteNum) {

        if (byteNum + 2 > rawData.length) {
            throw new AssertionError("i + 1 >= rawData.length");
        }

        // Reads big-endian: bytes 0x01 then 0x2C give (1 << 8) | 44 = 300.
        return (rawData[byteNum] & UNSIGNED_FIX) << 8
                | rawData[byteNum + 1] & UNSIGNED_FIX;
    }

    @SuppressWarnings("unused")
    private static int getInt32(byte[] rawData, int byteNum) {

        if (byteNum + 4 > rawData.length) {
            throw new AssertionError("i + 3 >= rawData.length");
        }

        return (rawData[byteNum] & UNSIGNED_FIX) << 24
                | (rawData[byteNum + 1] & UNSIGNED_FIX) << 16
                | (rawData[byteNum + 2] & UNSIGNED_FIX) << 8
                | (rawData[byteNum + 3] & UNSIGNED_FIX);
    }

    /**
     * Each player's record is three bytes: a hit count byte followed by a 16-bit damage value.
     * Counts are therefore read every third byte, starting at 16 for players 1-16 (bytes 16 to
     * 61), at 84 for players 17-24 and at 114 for players 25-48.
     */
    private static HashMap<Integer, Integer> getOtherHitCount(
            byte[] rawData, ProtocolType type) throws InvalidDataException {
        HashMap<Integer, Integer> hmap = new HashMap<>();
        int localByteNum = 16;
        int globalCount = 1;

        int byteNumStep = 3;
        // globalCount carries over between loops, so map keys run on from 1 without gaps while the
        // byte offset jumps between blocks.
        for (; globalCount <= 16; ++globalCount) {
            hmap.put(globalCount, getInt8(rawData, localByteNum));
            localByteNum += byteNumStep;
        }

        localByteNum = 84;
        for (; globalCount <= 24; ++globalCount) {
            hmap.put(globalCount, getInt8(rawData, localByteNum));
            localByteNum += byteNumStep;
        }
        localByteNum = 114;
        for (; globalCount <= 48; ++globalCount) {
            // Outdoor stops once the offset passes 128. Reads at 114, 117, 120, 123 and 126 cover
            // players 25-29, and the next offset, 129, ends the loop, so keys from 30 on are
            // absent from the map.
            if (localByteNum > 128 && type == ProtocolType.Outdoor) {
                break;
            }
            hmap.put(globalCount, getInt8(rawData, localByteNum));
            localByteNum += byteNumStep;
        }

        // Only New adds players 49-127, starting at offset 193; the last one is read at 193 + 3 *
        // 78 = 427.
        if (type == ProtocolType.New) {
            localByteNum = 193;
            for (; globalCount <= 127; ++globalCount) {
                hmap.put(globalCount, getInt8(rawData, localByteNum));
                localByteNum += byteNumStep;
            }
        }

        return hmap;
    }

    /**
     * Mirrors getOtherHitCount one byte later, reading the 16-bit damage that follows each hit
     * count; player 1's damage occupies bytes 17-18.
     */
    private static HashMap<Integer, Integer> getOtherPlayerDamage(
            byte[] rawData, ProtocolType type) throws InvalidDataException {
        HashMap<Integer, Integer> hmap = new HashMap<>();
        int localByteNum = 17;
        int globalCount = 1;

        int byteNumStep = 3;
        for (; globalCount <= 16; ++globalCount) {
            hmap.put(globalCount, getInt16(rawData, localByteNum));
            localByteNum += byteNumStep;
        }

        localByteNum = 85;
        for (; globalCount <= 24; ++globalCount) {
            hmap.put(globalCount, getInt16(rawData, localByteNum));
            localByteNum += byteNumStep;
        }
        localByteNum = 115;
        for (; globalCount <= 48; ++globalCount) {
            // Applies the same Outdoor cut-off: damage for players 25-29 is read at offsets 115 to
            // 127, and the next offset, 130, ends the loop.
            if (localByteNum > 128 && type == ProtocolType.Outdoor) {
                break;
            }
            hmap.put(globalCount, getInt16(rawData, localByteNum));
            localByteNum += byteNumStep;
        }

        if (type == ProtocolType.New) {
            localByteNum = 194;
            for (; globalCount <= 127; ++globalCount) {
                // In the New extension block damage is read as a 16-bit value at 194 + 3k, like
                // the 16-bit values in the earlier blocks; the 429-byte packet ends after the high
                // byte of player 127, so only that byte is read there.
                hmap.put(globalCount, localByteNum + 2 > rawData.length
                        ? getInt8(rawData, localByteNum) : getInt16(rawData, localByteNum));
                localByteNum += byteNumStep;
            }
        }

        return hmap;
    }

}
