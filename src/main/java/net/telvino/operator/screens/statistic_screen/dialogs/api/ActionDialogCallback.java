/*
 * Callback for dialog actions: OnComplete hands the implementer a notification manager and a
 * notification builder to work with.
 */
package net.telvino.operator.screens.statistic_screen.dialogs.api;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

// диалоговые окна
public interface ActionDialogCallback {
    void OnComplete(NotificationManagerCompat notificationManger,
                    NotificationCompat.Builder builder);
}
