package net.telvino.operator.screens.manual_screen

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps the manual's links inside the WebView and tells the screen when a page has loaded, so it
 * can hide its loading indicator.
 */
class MyWebViewClient(private val contract: ManualContract) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Runs after every finished load, including followed links, so hiding can happen more than
        // once.
        contract.hideProgressBar()
    }
}
