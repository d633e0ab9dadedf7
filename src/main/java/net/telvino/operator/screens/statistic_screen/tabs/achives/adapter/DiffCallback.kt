package net.telvino.operator.screens.statistic_screen.tabs.achives.adapter

import androidx.recyclerview.widget.DiffUtil

import net.telvino.operator.screens.statistic_screen.tabs.achives.mapper.AchieveUI

/**
 * A card is the same item when it shows the same achievement; its contents changed when the
 * holder did.
 */
class DiffCallback : DiffUtil.ItemCallback<AchieveUI>() {

    override fun areItemsTheSame(oldItem: AchieveUI, newItem: AchieveUI): Boolean =
        oldItem.achieve == newItem.achieve

    /**
     * Data class equality compares the holder text too, so a change of holder redraws the card in
     * place.
     */
    override fun areContentsTheSame(oldItem: AchieveUI, newItem: AchieveUI): Boolean =
        oldItem == newItem
}
