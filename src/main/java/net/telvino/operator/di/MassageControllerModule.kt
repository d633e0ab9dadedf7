/*
 * Provides MessagesController to Dagger, constructed from the injected Activity; the @Singleton
 * scope makes the component share one instance among requesters.
 */
package net.telvino.operator.di

import android.app.Activity
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import net.telvino.operator.util.message_controller.MessagesController

@Module
class MassageControllerModule {
    @Singleton
    @Provides
    fun provideMessageController(activity: Activity): MessagesController {
        return MessagesController(activity)
    }
}
