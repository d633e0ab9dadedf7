/*
 * Callback that receives the hour and minute picked in a radial time picker dialog.
 */
package net.telvino.operator.presentation.fragments;

import com.codetroopers.betterpickers.radialtimepicker.RadialTimePickerDialogFragment;

public interface TimePicker {
    void onTimeSet(RadialTimePickerDialogFragment dialog, int hourOfDay, int minute);
}
