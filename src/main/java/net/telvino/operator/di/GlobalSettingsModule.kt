/*
 * Gives Dagger an AppSettings object created with no constructor arguments; @Singleton lets the
 * component hand the same instance to every request.
 */
package net.telvino.operator.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import net.telvino.operator.util.AppSettings

@Module
class GlobalSettingsModule {
    @Singleton
    @Provides
    fun provideMessageController(@ApplicationContext context: Context): AppSettings {
        return AppSettings()
    }
}
