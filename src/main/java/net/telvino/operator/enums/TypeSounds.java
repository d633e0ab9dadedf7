/*
 * Associates every announcement with four sound names (English, Russian, French and Spanish) and a
 * string resource id for its list label. getCurrentLanguageSound reads the voice-acting language
 * from AppSettings on each call and returns the matching name, falling back to English.
 * getAllSounds fills a single static list once, in an order grouped by game event that differs
 * from declaration order, and afterwards hands out that same list.
 */
package net.telvino.operator.enums;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.util.AppSettings;

public enum TypeSounds {
    /**
     * Three of the four names are the same "start_eng" string, so only Russian selects a different
     * sound.
     */
    START_GAME("start_eng", "start_ru", "start_eng", "start_eng", R.string.sound_start_game),

    /**
     * For the count constants the Russian name is the bare digit, while the other languages add a
     * suffix.
     */
    ONE("1_em", "1", "1_fr", "1_es", R.string.sound_one),
    TWO("2_em", "2", "2_fr", "2_es", R.string.sound_two),
    THREE("3_em", "3", "3_fr", "3_es", R.string.sound_three),
    FOUR("4_em", "4", "4_fr", "4_es", R.string.sound_four),
    FIVE("5_em", "5", "5_fr", "5_es", R.string.sound_five),
    SIX("6_em", "6", "6_fr", "6_es", R.string.sound_six),
    SEVEN("7_em", "7", "7_fr", "7_es", R.string.sound_seven),
    EIGHT("8_em", "8", "8_fr", "8_es", R.string.sound_eight),
    NINE("9_em", "9", "9_fr", "9_es", R.string.sound_nine),
    TEN("10_em", "10", "10_fr", "10_es", R.string.sound_ten),
    THIRTY_SECONDS("30_seconds_em", "30 секунд", "30 sec_fr", "30 sec_es", R.string.sound_thirty_seconds),

    ONE_MINUTE("1_minute_em", "1 минута", "1minute_fr", "1minute_es", R.string.sound_one_minute),
    TWO_MINUTE("2_minutes_em", "2 минуты", "2minute_fr", "2minute_es", R.string.sound_two_minutes),
    THREE_MINUTE("3_minutes_em", "3 минуты", "3minute_fr", "3minute_es", R.string.sound_three_minutes),
    FIVE_MINUTE("5_minutes_em", "5 минут", "5minute_fr", "5minute_es", R.string.sound_five_minutes),
    TEN_MINUTE("10_minutes_em", "10 минут", "10minute_fr", "10minute_es", R.string.sound_ten_minutes),
    FIFTEEN_MINUTES("15_minutes_em", "15 минут", "15minute_fr", "15minute_es", R.string.sound_fifteen_minutes),
    TWENTY_MINUTES("20_minutes_em", "20 минут", "20minute_fr", "20minute_es", R.string.sound_twenty_minutes),
    THIRTY_MINUTES("30_minutes_em", "30 минут", "30minute_fr", "30minute_es", R.string.sound_thirty_minutes),

    /**
     * Each name is returned exactly as written, space inside the English name included, so
     * whatever resolves these names must use the same spelling.
     */
    RED_BAS_IS_BEING_ATTACKED("Red_bas_ is_being_attacked", "krasnaya_baza_atakovana", "krasnaya_baza_atakovana_fr", "krasnaya_baza_atakovana_es", R.string.sound_red_base_is_being_attacked),
    BLUE_BASE_IS_BEING_ATTACKED("Blue_base_ is_being_attacked", "siniaya_baza_atakovana", "siniaya_baza_atakovana_fr", "siniaya_baza_atakovana_es", R.string.sound_blue_base_is_being_attacked),
    YELLOW_BASE_IS_BEING_ATTACKED("Yellow_base_ is_being_attacked", "zheltaya_baza_atakovana", "zheltaya_baza_atakovana_fr", "zheltaya_baza_atakovana_es", R.string.sound_yellow_base_is_being_attacked),
    GREEN_BASE_IS_BEING_ATTACKED("Green_base_ is_being_attacked", "zelenaya_baza_atakovana", "zelenaya_baza_atakovana_fr", "zelenaya_baza_atakovana_es", R.string.sound_green_base_is_being_attacked),

    RED_BASE_IS_DESTROYED("Red_base_is_destroyed", "krasnaya_baza_razrushena", "krasnaya_baza_razrushena_fr", "krasnaya_baza_razrushena_es", R.string.sound_red_base_is_destroyed),
    BLUE_BASE_IS_DESTROYED("Blue_base_is_destroyed", "siniaya_baza_razrushena", "siniaya_baza_razrushena_fr", "siniaya_baza_razrushena_es", R.string.sound_blue_base_is_destroyed),
    YELLOW_BASE_IS_DESTROYED("Yellow_base_is_destroyed", "zheltay_baza_razrushena", "zheltay_baza_razrushena_fr", "zheltay_baza_razrushena_es", R.string.sound_yellow_base_is_destroyed),
    GREEN_BASE_IS_DESTROYED("Green_base_is_destroyed", "zelenaya_baza_razrushena", "zelenaya_baza_razrushena_fr", "zelenaya_baza_razrushena_es", R.string.sound_green_base_is_destroyed),

    THE_RED_TEAM_BEGAN_TO_CAPTURE_THE_DOMINATION_BOX("The_red_team_began_to_capture_ the_domination_box", "krasnaya_komanda_nachala_zahvat_kt", "krasnaya_komanda_nachala_zahvat_kt_fr", "krasnaya_komanda_nachala_zahvat_kt_es", R.string.sound_the_red_team_began_to_capture_the_domination_box),
    THE_BLUE_TEAM_BEGAN_TO_CAPTURE_THE_DOMINATION_BOX("The_blue_team_began_to_capture_ the_domination_box", "siniaya_komanda_nachala_zahvat_kt", "siniaya_komanda_nachala_zahvat_kt_fr", "siniaya_komanda_nachala_zahvat_kt_es", R.string.sound_the_blue_team_began_to_capture_the_domination_box),
    THE_YELLOW_TEAM_BEGAN_CAPTURING_THE_DOMINATION_BOX("The_yellow_team_began_capturing_the_domination_box", "zheltaya_komanda_nachala_zahvat_kt", "zheltaya_komanda_nachala_zahvat_kt_fr", "zheltaya_komanda_nachala_zahvat_kt_es", R.string.sound_the_yelow_team_began_to_capture_the_domination_box),
    THE_GREEN_TEAM_BEGAN_TO_CAPTURE_THE_DOMINATION_BOX("The_green_team_began_to_capture_ the_domination_box", "zelenaya_komanda_nachala_zahvat_kt", "zelenaya_komanda_nachala_zahvat_kt_fr", "zelenaya_komanda_nachala_zahvat_kt_es", R.string.sound_the_green_team_began_to_capture_the_domination_box),

    THE_RED_TEAM_HAS_CAPTURED_THE_DOMINATION_BOX("The_Red_team_has_captured_the_domination_box", "kt_zahvachena_krasnymi", "kt_zahvachena_krasnymi_fr", "kt_zahvachena_krasnymi_es", R.string.sound_the_red_team_has_captured_the_domination_box),
    THE_BLUE_TEAM_HAS_CAPTURED_THE_DOMINATION_BOX("The_Blue_team_has_captured_the_domination_box", "kt_zahvachena_sinimi", "kt_zahvachena_sinimi_fr", "kt_zahvachena_sinimi_es", R.string.sound_the_blue_team_has_captured_the_domination_box),
    THE_YELLOW_TEAM_HAS_CAPTURED_THE_DOMINATION_BOX("The_Yellow_team_has_captured_the_domination_box", "kt_zahvachena_zheltymi", "kt_zahvachena_zheltymi_fr", "kt_zahvachena_zheltymi_es", R.string.sound_the_yelow_team_has_captured_the_domination_box),
    THE_GREEN_TEAM_HAS_CAPTURED_THE_DOMINATION_BOX("The_Green_team_has_captured_the_domination_box", "kt_zahvachena_zelenymi", "kt_zahvachena_zelenymi_fr", "kt_zahvachena_zelenymi_es", R.string.sound_the_green_team_has_captured_the_domination_box),

    THE_RED_TEAM_HAS_WON("the_Red_team_has_won", "pobedila_komanda_krasnih", "pobedila_komanda_krasnih_fr", "pobedila_komanda_krasnih_es", R.string.sound_the_red_team_has_won),
    THE_BLUE_TEAM_HAS_WON("the_Blue_team_has_won", "pobedila_komanda_sinih", "pobedila_komanda_sinih_fr", "pobedila_komanda_sinih_es", R.string.sound_the_blue_team_has_won),
    THE_YELLOW_TEAM_HAS_WON("the_Yelow_team_has_won", "pobedila_komanda_zheltih", "pobedila_komanda_zheltih_fr", "pobedila_komanda_zheltih_es", R.string.sound_the_yelow_team_has_won),
    THE_GREEN_TEAM_HAS_WON("the_Green_team_has_won", "pobedila_komanda_zelenih",
            "pobedila_komanda_zelenih_fr", "pobedila_komanda_zelenih_es", R.string.sound_the_green_team_has_won),

    THE_BOMB_HAS_BEEN_PLANTED("the_bomb_has_been_planted", "bomba_ustanovlena", "bomba_ustanovlena_fr", "bomba_ustanovlena_es", R.string.sound_the_bomb_has_been_planted),
    THE_BOMB_IS_DEACTIVATED("The_bomb_is_deactivated", "bomba_deactivirovana", "bomba_deactivirovana_fr", "bomba_deactivirovana_es", R.string.sound_the_bomb_is_deactivated),
    /**
     * The same name is given for all four languages, so the language setting does not change which
     * sound is chosen.
     */
    VZRIV_BOMBY("vzriv_bomby", "vzriv_bomby", "vzriv_bomby", "vzriv_bomby", R.string.sound_bomb_is_explosed),

    /**
     * French and Spanish reuse the English name for most flag constants; only the yellow flag's
     * French entry has its own name.
     */
    THE_FLAG_IS_CAPTURED_RED("the_flag_is_captured_red", "flag_zahvachen_krasnymi", "the_flag_is_captured_red", "the_flag_is_captured_red", R.string.sound_flag_zahvachen_red),
    THE_FLAG_IS_CAPTURED_BLUE("the_flag_is_captured_blue", "flag_zahvachen_sinimi", "the_flag_is_captured_blue", "the_flag_is_captured_blue", R.string.sound_flag_zahvachen_blue),
    THE_FLAG_IS_CAPTURED_YELLOW("the_flag_is_captured_yellow", "flag_zahvachen_zheltymi", "flag_zahvachen_zheltymi_fr", "the_flag_is_captured_yellow", R.string.sound_flag_zahvachen_yellow),
    THE_FLAG_IS_CAPTURED_GREEN("the_flag_is_captured_green", "flag_zahvachen_zelenymi", "the_flag_is_captured_green", "the_flag_is_captured_green", R.string.sound_flag_zahvachen_green),

    MISSION_ACCOMPLISHED("mission_accomplished", "missia_vipolnena", "missia_vipolnena_fr", "missia_vipolnena_es", R.string.sound_mission_accomplished),
    THE_ROUND_IS_OVER("the_round_is_over", "raund_zavershen", "raund_zavershen_fr", "raund_zavershen_es", R.string.sound_the_round_is_over);

    /**
     * Every field is final, so each constant's names stay fixed after class initialisation.
     */
    private final String nameSoundsEng;
    private final int nameSoundForList;
    private final String nameSoundRus;
    private final String nameSoundFrench;
    private final String nameSoundSpanish;

    /**
     * Shared by every caller and empty until the first getAllSounds call fills it.
     */
    private static final List<TypeSounds> list = new ArrayList<>();
    /**
     * Arguments come in the order English, Russian, French, Spanish, then the label resource id;
     * ONE, for example, stores "1_em", "1", "1_fr" and "1_es" in that order.
     */
    TypeSounds(String nameSoundsEng,String nameSoundRus, String nameSoundFrench,String nameSoundSpanish, int nameSoundForList) {
        this.nameSoundsEng = nameSoundsEng;
        this.nameSoundForList = nameSoundForList;
        this.nameSoundRus = nameSoundRus;
        this.nameSoundFrench = nameSoundFrench;
        this.nameSoundSpanish = nameSoundSpanish;
    }

    /**
     * Returns a string resource id, not text; it has to be resolved through Android resources
     * before it can be shown.
     */
    public int getNameSoundForList() {
        return nameSoundForList;
    }

    /**
     * The language is read fresh on every call, so a setting change takes effect on the next
     * lookup; a null language would make the String switch throw NullPointerException.
     */
    public static String getCurrentLanguageSound(TypeSounds typeSounds) {
        String lang = AppSettings.getVoiceActingLanguage();
        // The codes are compared exactly: "fr" with ONE gives "1_fr", while any unmatched code
        // such as "de", or "RU" in another case, falls to the default and gives "1_em".
        switch (lang) {
            case "ru":
                return typeSounds.nameSoundRus;
            case "fr":
                return typeSounds.nameSoundFrench;
            case "es":
                return typeSounds.nameSoundSpanish;
            default:
                return typeSounds.nameSoundsEng;
        }
    }

    public static List<TypeSounds> getAllSounds() {
        // The list is filled only while it is empty, and the same object is returned each time, so
        // changes a caller makes to it are visible to every later caller.
        if(list.isEmpty()) {
            // Order: round start and end, base attacks, base destroyed, domination capture started
            // and completed, wins, bomb, flags, then the counts and the minutes.
            list.add(TypeSounds.START_GAME);
            list.add(TypeSounds.MISSION_ACCOMPLISHED);
            list.add(TypeSounds.THE_ROUND_IS_OVER);
            list.add(TypeSounds.RED_BAS_IS_BEING_ATTACKED);
            list.add(TypeSounds.BLUE_BASE_IS_BEING_ATTACKED);
            list.add(TypeSounds.YELLOW_BASE_IS_BEING_ATTACKED);
            list.add(TypeSounds.GREEN_BASE_IS_BEING_ATTACKED);
            list.add(TypeSounds.RED_BASE_IS_DESTROYED);
            list.add(TypeSounds.BLUE_BASE_IS_DESTROYED);
            list.add(TypeSounds.YELLOW_BASE_IS_DESTROYED);
            list.add(TypeSounds.GREEN_BASE_IS_DESTROYED);
            list.add(TypeSounds.THE_RED_TEAM_BEGAN_TO_CAPTURE_THE_DOMINATION_BOX);
            list.add(TypeSounds.THE_BLUE_TEAM_BEGAN_TO_CAPTURE_THE_DOMINATION_BOX);
            list.add(TypeSounds.THE_YELLOW_TEAM_BEGAN_CAPTURING_THE_DOMINATION_BOX);
            list.add(TypeSounds.THE_GREEN_TEAM_BEGAN_TO_CAPTURE_THE_DOMINATION_BOX);
            // In the captured and won groups blue is added before red, while the earlier groups
            // put red first.
            list.add(TypeSounds.THE_BLUE_TEAM_HAS_CAPTURED_THE_DOMINATION_BOX);
            list.add(TypeSounds.THE_RED_TEAM_HAS_CAPTURED_THE_DOMINATION_BOX);
            list.add(TypeSounds.THE_YELLOW_TEAM_HAS_CAPTURED_THE_DOMINATION_BOX);
            list.add(TypeSounds.THE_GREEN_TEAM_HAS_CAPTURED_THE_DOMINATION_BOX);
            list.add(TypeSounds.THE_BLUE_TEAM_HAS_WON);
            list.add(TypeSounds.THE_RED_TEAM_HAS_WON);
            list.add(TypeSounds.THE_YELLOW_TEAM_HAS_WON);
            list.add(TypeSounds.THE_GREEN_TEAM_HAS_WON);
            list.add(TypeSounds.THE_BOMB_HAS_BEEN_PLANTED);
            list.add(TypeSounds.THE_BOMB_IS_DEACTIVATED);
            list.add(TypeSounds.VZRIV_BOMBY);
            list.add(TypeSounds.THE_FLAG_IS_CAPTURED_RED);
            list.add(TypeSounds.THE_FLAG_IS_CAPTURED_BLUE);
            list.add(TypeSounds.THE_FLAG_IS_CAPTURED_YELLOW);
            list.add(TypeSounds.THE_FLAG_IS_CAPTURED_GREEN);
            // Counts are added from ONE to TEN in ascending order, then the minute announcements
            // from ONE_MINUTE to THIRTY_MINUTES.
            list.add(TypeSounds.ONE);
            list.add(TypeSounds.TWO);
            list.add(TypeSounds.THREE);
            list.add(TypeSounds.FOUR);
            list.add(TypeSounds.FIVE);
            list.add(TypeSounds.SIX);
            list.add(TypeSounds.SEVEN);
            list.add(TypeSounds.EIGHT);
            list.add(TypeSounds.NINE);
            list.add(TypeSounds.TEN);
            list.add(TypeSounds.ONE_MINUTE);
            list.add(TypeSounds.TWO_MINUTE);
            list.add(TypeSounds.THREE_MINUTE);
            list.add(TypeSounds.FIVE_MINUTE);
            list.add(TypeSounds.TEN_MINUTE);
            list.add(TypeSounds.FIFTEEN_MINUTES);
            list.add(TypeSounds.TWENTY_MINUTES);
            list.add(TypeSounds.THIRTY_MINUTES);
        }
        return list;
    }
}
