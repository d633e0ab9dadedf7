/*
 * Creates a radial time picker dialog fragment, shows it at once under the given fragment tag, and
 * passes the chosen hour and minute to the supplied callback. Creating a MyTimePicker is the whole
 * use: the constructor does all the work and the object keeps only its arguments.
 */
package net.telvino.operator.presentation.fragments;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.codetroopers.betterpickers.radialtimepicker.RadialTimePickerDialogFragment;

import net.telvino.operator.R;

public class MyTimePicker{
    private static final String TAG = "myLogs";
    private Context ctx;
    private FragmentManager fm;
    private String pickerFragmentTag;
    private TimePicker onTimeSet;

    // create and show a radial time picker starting at 0:20
    public MyTimePicker(Context ctx, FragmentManager fm, String pickerFragmentTag, TimePicker onTimeSet){
        this.ctx = ctx;
        this.fm = fm;
        this.pickerFragmentTag = pickerFragmentTag;
        this.onTimeSet = onTimeSet;

        RadialTimePickerDialogFragment timePickerDialog =
                new RadialTimePickerDialogFragment()
                        .setOnTimeSetListener(new RadialTimePickerDialogFragment.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(RadialTimePickerDialogFragment dialog,
                                                  int hourOfDay, int minute) {
                                // A null callback is allowed; the dialog still shows and closes,
                                // and the chosen time is dropped.
                                if (onTimeSet != null) {
                                    onTimeSet.onTimeSet(dialog, hourOfDay, minute);
                                }
                            }
                        })
                        .setStartTime(0, 20)
                        .setDoneText(ctx.getString(R.string.yes))
                        .setCancelText(ctx.getString(R.string.no))
                        .setThemeDark();
        // Showing through the given FragmentManager with the tag lets the caller find the dialog
        // later by that tag.
        timePickerDialog.show(fm, pickerFragmentTag);
    }
}
