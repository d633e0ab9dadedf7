/*
 * Provides AppConfiguration to Dagger, built from the injected Activity; @Singleton makes the
 * component reuse one instance.
 */
package net.telvino.operator.di

import android.app.Activity
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import net.telvino.operator.util.AppConfiguration

@Module
class ConfigurationModule {
    @Singleton
    @Provides
    fun provideMessageController(activity: Activity): AppConfiguration {
        return AppConfiguration(activity)
    }
}
