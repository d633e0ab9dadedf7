/*
 * Callback through which MyTimePicker passes on the dialog and the hour and minute the user
 * confirmed.
 */
package net.telvino.operator.screens.team_distribution_screen.time_picker;

import com.codetroopers.betterpickers.radialtimepicker.RadialTimePickerDialogFragment;

public interface TimePicker {
    void onTimeSet(RadialTimePickerDialogFragment dialog, int hourOfDay, int minute);
}
