package net.telvino.operator.enums.tvout_enums;

import net.telvino.operator.proto_communication.proto_messages.Tvout;

/**
 * Languages of the TV-out scoreboard. The settings store the position in values(), and the
 * scoreboard gets Tvout.Language number position + 1, so the order follows Tvout.Language.
 */
public enum TVOUTLanguages {
    /**
     * The declaration order is what gets stored and sent. Inserting or moving a constant changes
     * the meaning of stored positions.
     */
    RUSSIAN("Русский", Tvout.Language.LANGUAGE_RUSSIAN),
    ENGLISH("English", Tvout.Language.LANGUAGE_ENGLISH),
    UKRAINIAN("Українська", Tvout.Language.LANGUAGE_UKRAINIAN),
    SPANISH("Español", Tvout.Language.LANGUAGE_SPANISH),
    GERMAN("Deutsch", Tvout.Language.LANGUAGE_GERMAN);

    private final String nativeName;
    private final Tvout.Language language;

    TVOUTLanguages(String nativeName, Tvout.Language language) {
        this.nativeName = nativeName;
        this.language = language;
    }

    public Tvout.Language getLanguage() {
        return language;
    }

    /**
     * Position stored in the settings (AppSettings.setCurrentLanguage).
     */
    public int getPosition() {
        return ordinal();
    }

    /**
     * Language for a stored position; an unknown position reads as ENGLISH.
     */
    public static TVOUTLanguages fromPosition(int position) {
        // A negative or too-large position, such as -1 or 5, gives ENGLISH instead of throwing.
        if (position < 0 || position >= values().length) {
            return ENGLISH;
        }
        return values()[position];
    }

    /**
     * The spinner shows the native name.
     */
    @Override
    public String toString() {
        return nativeName;
    }
}
