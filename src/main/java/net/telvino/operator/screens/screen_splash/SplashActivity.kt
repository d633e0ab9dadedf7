package net.telvino.operator.screens.screen_splash

import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.telvino.operator.R
import net.telvino.operator.databinding.ActivitySplashBinding
import net.telvino.operator.proto_communication.ServerStore
import net.telvino.operator.screens.MainActivity
import net.telvino.operator.screens.screen_help.HelpActivity
import net.telvino.operator.util.AppSettings

/**
 * Activity for showing splash screen
 */
class SplashActivityKt : AppCompatActivity() {

    /**
     * Server data store access object.
     */
    val serverStore: ServerStore = ServerStore.getInstance()

    private lateinit var binding: ActivitySplashBinding

    /**
     * Initialize UI of that activity.
     * Load game scripts data.
     * @param savedInstanceState Saved activity state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before startAnimations, which reads its views.
        this.binding = ActivitySplashBinding.inflate(this.layoutInflater)
        this.setContentView(this.binding.root)

        this.startAnimations()

        // Refresh the game scripts cache after the splash delay
        this.serverStore.getGameScriptsRepository().gameScripts.observe(this) {
            gameScripts ->

            lifecycleScope.launch {
                // Every emission of gameScripts launches its own delayed coroutine, so repeated
                // emissions each refresh the cache and each call closeSplashScreen. The coroutine
                // is tied to lifecycleScope and is cancelled if the activity is destroyed during
                // the delay.
                delay(1500L)
                this@SplashActivityKt.serverStore.getGameScriptsRepository().refreshCache(gameScripts)
                this@SplashActivityKt.closeSplashScreen()
            }
        }
    }

    /**
     * Method, that close activity with splash screen and open other activity.
     * If help is enabled, then opens help activity, if help is not enabled, open
     * main activity.
     */
    internal fun closeSplashScreen() {
        // The help setting is read when the splash closes, not when the activity starts.
        val intent = if (AppSettings.getEnableHelp()) {
            Intent(this.baseContext, HelpActivity::class.java)
        } else {
            Intent(this.baseContext, MainActivity::class.java)
        }

        this.startActivity(intent)
        this.finish();
        // The transition override comes after startActivity and finish so the fade animations
        // apply to this switch between activities.
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private fun startAnimations() {
        // Separate Animation instances are loaded for each view so the two views do not share one
        // animation's state.
        val splashAnimation: Animation = AnimationUtils.loadAnimation(this.baseContext, R.anim.fade_in_splash);
        val appNameAnimation: Animation = AnimationUtils.loadAnimation(this.baseContext, R.anim.fade_in_splash);

        this.binding.tvAppName.startAnimation(appNameAnimation);
        this.binding.ivSplashActivityBackground.startAnimation(splashAnimation);
    }
}
