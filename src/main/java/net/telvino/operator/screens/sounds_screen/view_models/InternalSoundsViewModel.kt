/*
 * Connects the sound settings screen to AppSettings. It maps the stored voice-acting language code
 * to a selection position and back, and reads or toggles the internal-sounds flag, publishing
 * changes through RxBus. It also plays a named sound through the sound box of the shared
 * ServerStore.
 */
package net.telvino.operator.screens.sounds_screen.view_models

import androidx.lifecycle.ViewModel

import net.telvino.operator.RxBus
import net.telvino.operator.enums.TypeSounds
import net.telvino.operator.proto_communication.ServerStore
import net.telvino.operator.util.AppSettings

class InternalSoundsViewModel : ViewModel() {

    private val serverStore by lazy { ServerStore.getInstance() }

    /**
     * Position 0 is the fallback, so "ru" and any unrecognized or missing code all map to 0.
     */
    fun getVoiceActingLanguage() = when(AppSettings.getVoiceActingLanguage()) {
        "end" -> 1
        "es" -> 2
        "fr" -> 3
        else -> 0
    }

    fun setVoiceActingLanguage(languageSelectionPosition: Int) {

        // Positions outside 0..3 match no branch and leave the stored language unchanged.
        when(languageSelectionPosition) {
            0 -> AppSettings.setVoiceActingLanguage("ru")
            1 -> AppSettings.setVoiceActingLanguage("end")
            2 -> AppSettings.setVoiceActingLanguage("es")
            3 -> AppSettings.setVoiceActingLanguage("fr")
        }

    }

    fun isEnableVoiceActing() = AppSettings.getPlayIsInternalSounds()

    fun setEnableVoiceActing(enableVoice: Boolean) {
        // Writing and publishing only on a real change means that selecting the same value again
        // sends no RxBus event.
        if (enableVoice != AppSettings.getPlayIsInternalSounds()) {
            AppSettings.setIsPlayInternalSounds(enableVoice)

            RxBus.getInstance().publishNewSound(enableVoice)
        }
    }

    fun getInternalSounds(): List<TypeSounds> {
        return TypeSounds.getAllSounds()
    }

    fun simplePlaySound(soundName: String) {
        serverStore.soundsBox.simplePlay(soundName)
    }

}
