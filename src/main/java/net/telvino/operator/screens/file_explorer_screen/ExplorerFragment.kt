/*
 * Hosts a tabbed pager of folder explorers, one DirExplorerFragment per file kind. Each page's
 * arguments name the extension to show and a start folder under the app's documents directory.
 * onViewCreated builds the pager and tabs first, then focuses the root view so the back key can be
 * intercepted. Back climbs one folder inside the visible tab, and at that tab's base folder it
 * clears the parent back stack.
 */
package net.telvino.operator.screens.file_explorer_screen

import android.os.Bundle
import android.os.Environment
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import net.telvino.operator.R
import net.telvino.operator.databinding.FragmentFileExplorerBinding
import net.telvino.operator.screens.file_explorer_screen.adapters.ViewPagerAdapter

class ExplorerFragment : Fragment(R.layout.fragment_file_explorer) {

    lateinit var binding: FragmentFileExplorerBinding

    var pagePosition: Int = 0
    lateinit var adapter: ViewPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil
            .inflate(layoutInflater, R.layout.fragment_file_explorer, container, false)

        return binding.root.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewPager()

        backPressedListener()
    }

    private fun initViewPager() {
        // Uses the child fragment manager because the pages live inside this fragment.
        adapter = ViewPagerAdapter(childFragmentManager)
        initFragments().forEach {
            adapter.addFragment(it.second, it.first)
        }
        binding.vpFragmentExplorer.adapter = adapter
        binding.tlFragmentTitlesHeaders.setupWithViewPager(binding.vpFragmentExplorer)

        binding.vpFragmentExplorer.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) { //do nothing
            }

            override fun onPageSelected(position: Int) {
                pagePosition = position
            }

            override fun onPageScrollStateChanged(state: Int) { //do nothing
            }
        })
    }

    private fun backPressedListener() {
        // The root view must be focusable and focused, or its key listener never receives the back
        // key.
        view!!.isFocusableInTouchMode = true
        view!!.requestFocus()
        view!!.setOnKeyListener { _, keyCode, event ->

            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // The cast holds because initFragments creates only DirExplorerFragment pages.
                val fragment = adapter.instantiateItem(
                    binding.vpFragmentExplorer,
                    binding.vpFragmentExplorer.currentItem
                ) as DirExplorerFragment
                val isBaseFolder: Boolean = fragment.isBaseDirectory()
                if (!isBaseFolder) {
                    fragment.onBackDirPressed()
                } else {
                    // A null name with the inclusive flag pops every entry of the parent back
                    // stack.
                    parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }

                // Returning true consumes the key so it is not handled again elsewhere.
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    /**
     * Tab order follows this list. The title-and-bundle pairs become title-and-fragment pairs,
     * which initViewPager passes to addFragment in swapped order. The preset and game script tabs
     * share the scripts folder and differ only by extension.
     */
    private fun initFragments(): List<Pair<String, Fragment>> {
        val fragmentList = listOf(
            Pair(getString(R.string.tab_title_pdf), makeBundle("pdf", "pdf")),
            Pair(
                getString(R.string.tab_title_game_script),
                makeBundle("ScriptGson", "scripts")
            ),
            Pair(getString(R.string.tab_title_preset),
                makeBundle("jsonPreset", "scripts")),
            Pair(
                getString(R.string.tab_title_log),
                makeBundle("txt", "TelvinoLogs")
            ),
            Pair(getString(R.string.manual),
                makeBundle("pdf", "manuals"))
        ).map {
            val dirExplorerFragment = DirExplorerFragment()
            dirExplorerFragment.arguments = it.second
            Pair(it.first, dirExplorerFragment)
        }
        return fragmentList
    }

    private fun makeBundle(extension: String, dirPath: String): Bundle {
        val bundle = Bundle()
        bundle.putString("EXTENSION_KEY", extension)

        val appFilesDir = context!!.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)!!
        // For example, "txt" with "TelvinoLogs" points at the TelvinoLogs folder inside the
        // documents directory. The base path starts equal to the current path so the explorer can
        // tell when it is back at its root.
        bundle.putString("DIR_PATH_KEY", "${appFilesDir.absolutePath}/$dirPath")
        bundle.putString("BASE_DIR_PATH_KEY", bundle.getString("DIR_PATH_KEY"))
        return bundle
    }
}
