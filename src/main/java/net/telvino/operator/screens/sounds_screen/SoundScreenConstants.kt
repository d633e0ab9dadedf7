/*
 * Groups language code strings and item count integers as compile-time constants, reached by
 * nested paths such as SoundScreenConstants.Language.RUSSIAN.
 */
package net.telvino.operator.screens.sounds_screen

class SoundScreenConstants {
    class Language {
        companion object {
            const val ENGLISH = "end"
            const val RUSSIAN = "ru"
            const val SPANISH = "es"
            const val FRENCH = "fr"
        }
    }

    /**
     * Each constant's value equals the number its name spells.
     */
    class ItemCount {
        companion object {
            const val ONE = 1
            const val TWO = 2
        }
    }
}
