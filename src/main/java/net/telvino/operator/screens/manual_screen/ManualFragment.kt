/*
 * Shows an online manual in a WebView, picking the page from the region of the device's default
 * time zone. A progress spinner is shown until hideProgressBar hides it; the fragment passes
 * itself to its web view client as the ManualContract. Downloads started from the page go to
 * ManualService as a foreground service, with the URL, content length and a manuals folder under
 * the app's external documents directory. Swipe-to-refresh reloads the current page.
 */
package net.telvino.operator.screens.manual_screen

import android.content.Intent
import android.icu.util.TimeZone
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.util.Util
import net.telvino.operator.R
import net.telvino.operator.databinding.FragmentManualBinding
import net.telvino.operator.services.manual_service.ManualService

class ManualFragment:Fragment(), ManualContract {
    private lateinit var binding: FragmentManualBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_manual,
            container,
            false
        )
        return binding.root.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
        // The spinner is set visible after loading has been requested, because loadUrl returns
        // before the page loads.
        binding.progressCircular.visibility = View.VISIBLE
    }
    private fun initWebView(){
        binding.manualWebView.settings.javaScriptEnabled = true
        binding.manualWebView.webViewClient = MyWebViewClient(this)
        // getRegion maps the zone ID to a country code, for example Europe/Kiev gives UA. Any
        // other region gets the default page.
        when(TimeZone.getRegion(TimeZone.getDefault().id)) {
            "UA"-> {
                binding.manualWebView.loadUrl("https://ua.vendor.example/download-instructions/")
            }
            "RU", "BY" ->{
                binding.manualWebView.loadUrl("https://ru.vendor.example/support/manual")
            }
            else ->{
                binding.manualWebView.loadUrl("https://vendor.example/support/manuals")
            }
        }
        // Добавление dowloadListener для загрузки данных из WebView
        binding.manualWebView.setDownloadListener{
                url, userAgent, contentDisposition, mimetype, contentLength ->
                val path = requireContext()
                    .getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)!!
                    .absolutePath + "/manuals"
            val intent = Intent(this.requireContext(),ManualService::class.java)
            intent.putExtra("URL",url).putExtra("CONTENT_LENGTH", contentLength).putExtra("PATH", path)
            Util.startForegroundService(this.requireActivity(), intent)
        }

        binding.swipeRefresh.setOnRefreshListener {
            binding.manualWebView.reload()
            // This is cleared at once, so the swipe indicator does not wait for the reload to
            // finish.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun hideProgressBar() {
        binding.progressCircular.visibility = View.GONE
    }
}
