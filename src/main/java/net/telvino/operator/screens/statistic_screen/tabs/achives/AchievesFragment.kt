/*
 * Shows achievements in a grid. onCreateView gets the view model and inflates the binding, and
 * onViewCreated then attaches a grid layout manager and the adapter. It then observes the mapped
 * achievement list and passes each emission to submitList. The lateinit fields are set in
 * onCreateView, so they are ready before onViewCreated uses them.
 */
package net.telvino.operator.screens.statistic_screen.tabs.achives

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import net.telvino.operator.databinding.FragmentAchievesBinding
import net.telvino.operator.screens.statistic_screen.tabs.achives.adapter.AchievesAdapterUpdate

class AchievesFragment : Fragment() {

    private lateinit var binding: FragmentAchievesBinding
    private lateinit var achieveViewModel: AchieveViewModel
    /**
     * The adapter belongs to the fragment instance, not to the view, so it is reused when the view
     * is recreated.
     */
    private val adapter = AchievesAdapterUpdate()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        achieveViewModel = ViewModelProvider(this).get(AchieveViewModel::class.java)
        binding = FragmentAchievesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvAchieves.layoutManager = layoutManager()
        binding.rvAchieves.adapter = adapter

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so the
        // adapter is not fed after the binding is gone.
        achieveViewModel.achieves().observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    /**
     * The column count follows the current orientation: 4 in landscape, and 2 for portrait or an
     * undefined orientation.
     */
    private fun layoutManager(): RecyclerView.LayoutManager {
        return if (Configuration.ORIENTATION_LANDSCAPE == resources.configuration.orientation) {
            GridLayoutManager(context, 4)
        } else {
            GridLayoutManager(context, 2)
        }
    }
}
