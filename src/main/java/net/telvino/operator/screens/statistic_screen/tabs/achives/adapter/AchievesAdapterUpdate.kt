/*
 * Renders each AchieveUI as a card inflated from item_honor_desk through data binding. ListAdapter
 * compares the submitted lists with DiffCallback and rebinds only the items it reports as changed.
 * bind takes the picture, name and description from the achievement's resource IDs, and the player
 * line from text the mapper has already built.
 */
package net.telvino.operator.screens.statistic_screen.tabs.achives.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import net.telvino.operator.R
import net.telvino.operator.databinding.ItemHonorDeskBinding
import net.telvino.operator.screens.statistic_screen.tabs.achives.mapper.AchieveUI

class AchievesAdapterUpdate : ListAdapter<AchieveUI, AchievesAdapterUpdate.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemHonorDeskBinding>(
            LayoutInflater.from(parent.context), R.layout.item_honor_desk,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads from the list most recently handed to submitList.
        holder.bind(getItem(position))
    }

    class ViewHolder(private val binding: ItemHonorDeskBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(achieveUI: AchieveUI) {
            binding.ivPictureForDesk.setImageResource(achieveUI.achieve.printPicResId)
            binding.tvDescriptionDeskOfHonor.setText(achieveUI.achieve.descriptionResId)
            binding.tvNameDeskOfHonor.setText(achieveUI.achieve.nameResId)
            // This text is already formatted by AchieveMapper and is "-" when no device qualifies.
            binding.tvPlayerNameDeskOfHonor.text = achieveUI.deviceNameAndID
        }
    }
}
