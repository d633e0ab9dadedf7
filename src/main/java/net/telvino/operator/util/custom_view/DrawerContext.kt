/*
 * A MotionLayout whose transition follows a drawer: once attached, it listens to its parent
 * DrawerLayout and copies each slide offset into its motion progress.
 */
package net.telvino.operator.util.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.drawerlayout.widget.DrawerLayout

class DrawerContext @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr),
    DrawerLayout.DrawerListener {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val pr = parent
        // Only a direct DrawerLayout parent is used; any other parent leaves the view unlinked and
        // its progress unchanged.
        val parrentDrawer = if (pr is DrawerLayout) pr else null
        parrentDrawer?.addDrawerListener(this)
    }

    override fun onDrawerStateChanged(newState: Int) {
        // do nothing
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        progress = slideOffset
    }

    override fun onDrawerOpened(drawerView: View) {
        // do nothing
    }

    override fun onDrawerClosed(drawerView: View) {
        // do nothing
    }
}
