/*
 * Turns stored scripts and presets into display text and icons. Predefined entries name string or
 * drawable resources, which are looked up by name at runtime in the app's package. Custom entries
 * fall back to their stored text or a default icon.
 */
package net.telvino.operator.util.db_convertors

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import net.telvino.operator.R
import net.telvino.operator.data.game_entities.presets.Preset
import net.telvino.operator.data.game_entities.scripts.GameScript

fun getGameScriptName(context: Context, script: GameScript): String {
    val scriptNameRawRes = script.nameResource
    var scriptName: String =
        if (scriptNameRawRes != null && scriptNameRawRes.isNotEmpty() && script.isPredefined) {
            // getIdentifier returns 0 when no string resource has that name, and getText(0) then
            // throws Resources.NotFoundException.
            val id = context.resources.getIdentifier(
                scriptNameRawRes, "string", context.packageName
            )
            context.resources.getText(id).toString()
        } else {// Произвольное имя сценария
            if (script.isPredefined) {
                // Predefined scripts without a resource name drop the first three characters of
                // the stored name, so a six-character name keeps its last three; a
                // shorter-than-three name throws.
                script.gameScriptName.substring(3)
            } else {
                script.gameScriptName
            }
        }

    // A non-empty second name overrides every other choice, even a resolved resource string.
    script.gameScriptSecondName?.let { name ->
        if (name.isNotEmpty()) {
            scriptName = script.gameScriptSecondName as String
        }
    }
    return scriptName
}

fun getScriptIcon(context: Context, script: GameScript): Int {
    return if (!script.iconId.isNullOrEmpty()) {
        // The drawable id is looked up by name and is 0 if no drawable of that name exists.
        context.resources.getIdentifier(
            script.iconId,
            "drawable",
            context.packageName
        )
    } else {
        R.drawable.ic_default_script
    }
}

fun presetName(context: Context, preset: Preset): String {
    val presetNameRawRes = preset.nameResource
    return if (!presetNameRawRes.isNullOrEmpty() && preset.isPredefined) {
        val id = context.resources.getIdentifier(
            presetNameRawRes, "string", context.packageName
        )
        context.resources.getText(id).toString()
    } else {
        preset.customName
    }
}

fun presetIcon(context: Context, preset: Preset): Drawable? {
    return if (!preset.iconId.isNullOrEmpty()) {
        ContextCompat.getDrawable(
            context,
            context.resources.getIdentifier(
                preset.iconId,
                "drawable",
                context.packageName
            )
        )
    } else {
        ContextCompat.getDrawable(
            context,
            R.drawable.preset_icon_default
        )
    }
}

fun presetDescription(context: Context, preset: Preset): String {
    val descriptionRawRes = preset.descriptionId
    return if (!descriptionRawRes.isNullOrEmpty() && preset.isPredefined) {
        val id = context.resources.getIdentifier(
            preset.descriptionId, "string", context.packageName
        )
        context.resources.getText(id).toString()
    } else {
        // A null description yields an empty string, so this path never returns null.
        preset.description ?: ""
    }
}
