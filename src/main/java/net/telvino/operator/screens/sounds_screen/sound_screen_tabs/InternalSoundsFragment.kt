/*
 * Reads and writes its settings through InternalSoundsViewModel. The spinner position is the
 * stored language index, the switch is the voice-acting flag, and the adapter's list is fetched
 * again from the view model whenever the language changes. Choosing a language also checks that
 * language's local folder. When the folder is missing or empty, the code creates it and starts the
 * matching download service as a foreground service. The list is refreshed at once, without
 * waiting for the download.
 */
package net.telvino.operator.screens.sounds_screen.sound_screen_tabs

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.File
import net.telvino.operator.R
import net.telvino.operator.databinding.FragmentSoundsInteranalBinding
import net.telvino.operator.screens.sounds_screen.adapters.SoundsAdapter
import net.telvino.operator.screens.sounds_screen.view_models.InternalSoundsViewModel
import net.telvino.operator.services.SoundService.DownloadEngSoundsService
import net.telvino.operator.services.SoundService.DownloadFrenchSoundsService
import net.telvino.operator.services.SoundService.DownloadRuSoundsService
import net.telvino.operator.services.SoundService.DownloadSpanishSoundsService

/**
 * Voice announcements tab: the voice language, voice acting on or off, and the list of announcements,
 * each played on tap. A language whose sound folder is still empty is downloaded when chosen.
 */
class InternalSoundsFragment : Fragment() {

    private lateinit var binding: FragmentSoundsInteranalBinding
    private lateinit var viewModel: InternalSoundsViewModel
    /**
     * Made with the fragment, so the same adapter is reused when the view is created again.
     */
    private val soundsAdapter = SoundsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sounds_interanal, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so it outlives view re-creation. It is fetched first because
        // each init step below calls it.
        viewModel = ViewModelProvider(this).get(InternalSoundsViewModel::class.java)
        initSoundsList()
        initLanguageSpinner()
        initVoiceActingSwitch()
    }

    private fun initSoundsList() {
        // A tap hands the tapped sound's name to the view model to play.
        soundsAdapter.setISimpleSoundPlay { soundName -> viewModel.simplePlaySound(soundName) }
        binding.rvInternalSounds.layoutManager = LinearLayoutManager(requireContext())
        binding.rvInternalSounds.adapter = soundsAdapter
        soundsAdapter.setSoundsList(viewModel.getInternalSounds())
    }

    private fun initLanguageSpinner() {
        // Positions follow InternalSoundsViewModel: 0 ru, 1 en, 2 es, 3 fr.
        val languages = listOf("Русский", "English", "Español", "Français")
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, languages)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spVoiceLanguage.adapter = adapter
        // Shows the stored language without animation, before the listener is set.
        binding.spVoiceLanguage.setSelection(viewModel.getVoiceActingLanguage(), false)
        binding.spVoiceLanguage.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The language is saved first, then the download check runs, then the list is
                // rebuilt.
                viewModel.setVoiceActingLanguage(position)
                downloadSoundsIfMissing(position)
                // The file names shown in the list depend on the language.
                soundsAdapter.setSoundsList(viewModel.getInternalSounds())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun initVoiceActingSwitch() {
        binding.swVoiceActing.isChecked = viewModel.isEnableVoiceActing()
        // The stored value is set before the listener, so the initial check writes nothing back.
        binding.swVoiceActing.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setEnableVoiceActing(isChecked)
        }
    }

    /**
     * Starts the download service of the language at this spinner position when its folder under
     * DCIM/Telvino_Operator_files/Internal_sounds holds no files yet. The storage folder has the
     * same name as the local one.
     */
    private fun downloadSoundsIfMissing(languagePosition: Int) {
        // Detached: nothing is checked or downloaded.
        val context = context ?: return
        // Any position other than 1, 2 or 3, including 0, falls to Russian.
        val (folder, service) = when (languagePosition) {
            1 -> Pair("eng_sounds", DownloadEngSoundsService::class.java)
            2 -> Pair("spanish_sounds", DownloadSpanishSoundsService::class.java)
            3 -> Pair("french_sounds", DownloadFrenchSoundsService::class.java)
            else -> Pair("ru_sounds", DownloadRuSoundsService::class.java)
        }
        val dir = File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM).toString() +
                File.separator + "Telvino_Operator_files" +
                File.separator + "Internal_sounds" +
                File.separator + folder)
        // listFiles is null when the folder does not exist, which counts as empty. For example,
        // picking English the first time finds no eng_sounds, so it is created and
        // DownloadEngSoundsService is started with child "Internal_sounds/eng_sounds".
        if (!dir.listFiles().isNullOrEmpty()) return
        // The folder is created before the service starts and receives its absolute path.
        dir.mkdirs()
        val intent = Intent(context, service)
            .putExtra("DownloadSoundsService_child", "Internal_sounds/$folder")
            .putExtra("DownloadSoundsService_file_path", dir.absolutePath)
            .putExtra("DownloadSoundsService_content_title", "Download sounds: $folder")
        // On API 26 and up this starts a foreground service, which must then call startForeground
        // itself; on older versions ContextCompat falls back to startService.
        ContextCompat.startForegroundService(context, intent)
    }

    companion object {
        /**
         * Takes no arguments; everything the tab shows comes from the view model.
         */
        fun newInstance() = InternalSoundsFragment()
    }
}
