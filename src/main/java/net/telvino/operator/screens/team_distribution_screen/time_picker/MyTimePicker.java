/*
 * Constructing a MyTimePicker at once builds a radial time-picker dialog and shows it through the
 * given fragment manager under the given tag. The hour and minute the user confirms go to the
 * supplied TimePicker callback.
 */
package net.telvino.operator.screens.team_distribution_screen.time_picker;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.codetroopers.betterpickers.radialtimepicker.RadialTimePickerDialogFragment;

import net.telvino.operator.R;

public class MyTimePicker {
    private static final String TAG = "myLogs";
    private FragmentManager fm;
    private String pickerFragmentTag;
    private Context ctx;
    private net.telvino.operator.screens.team_distribution_screen.time_picker.TimePicker onTimeSet;
    public MyTimePicker(Context ctx, FragmentManager fm, String pickerFragmentTag, net.telvino.operator.screens.team_distribution_screen.time_picker.TimePicker onTimeSet){
        this.ctx = ctx;
        this.fm = fm;
        this.pickerFragmentTag = pickerFragmentTag;
        this.onTimeSet = onTimeSet;

        // The dialog opens preset to hour 0, minute 20. Its done and cancel buttons use the yes
        // and no strings, and it uses the library's dark theme.
        RadialTimePickerDialogFragment timePickerDialog = new RadialTimePickerDialogFragment()
                .setOnTimeSetListener(new RadialTimePickerDialogFragment.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(RadialTimePickerDialogFragment dialog, int hourOfDay, int minute) {
                        // A null callback is accepted, and the chosen time is then dropped.
                        if (onTimeSet != null){
                            onTimeSet.onTimeSet(dialog, hourOfDay, minute);
                        }
                    }
                })
                .setStartTime(0, 20)
                .setDoneText(ctx.getString(R.string.yes))
                .setCancelText(ctx.getString(R.string.no))
                .setThemeDark();

        timePickerDialog.show(fm, pickerFragmentTag);

    }

}
