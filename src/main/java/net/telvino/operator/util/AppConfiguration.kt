/*
 * Builds a RecyclerView grid layout manager sized to the injected activity's current screen
 * orientation.
 */
package net.telvino.operator.util

import android.app.Activity
import android.content.res.Configuration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject

class AppConfiguration @Inject constructor(
    private val activity: Activity
) {

    fun layoutManager(): RecyclerView.LayoutManager {
        // Any orientation other than landscape, including an undefined one, gets the two-column
        // grid.
        return if (Configuration.ORIENTATION_LANDSCAPE == activity.resources.configuration.orientation) {
            GridLayoutManager(activity, 4)  // 4 columns in landscape
        } else {
            GridLayoutManager(activity, 2)  // 2 columns in portrait
        }
    }
}
