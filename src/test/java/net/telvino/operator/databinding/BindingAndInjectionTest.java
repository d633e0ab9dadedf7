/*
 * Each test first opens MainActivity through AppTestBase, so the generated classes run against the
 * app's real context. It then drives one piece of glue and checks both the wiring and a round trip
 * through it.
 */
package net.telvino.operator.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.R;
import net.telvino.operator.global_dialogs.global_dialog_builders.SimpleInputDialogBuilder;
import net.telvino.operator.screens.MainActivity;
import net.telvino.operator.screens.global_settings_screen.GlobalSettingsViewModel;
import net.telvino.operator.util.AppSettings;

import org.junit.Test;

/**
 * The generated glue the screens rest on: data binding through DataBindingUtil, ButterKnife's
 * view binding with click handlers, and Hilt's field injection of MainActivity.
 */
public class BindingAndInjectionTest extends AppTestBase {

    @Test
    public void dataBoundLayoutBindsItsViewsAndViewModel() {
        MainActivity activity = startMainActivity();
        // Set after startMainActivity, which turns help off, so the checkbox's initial state must
        // come from this value.
        AppSettings.setEnableHelp(true);
        // as GlobalSettingsFragment.onCreateView does
        GlogalSettingsFragmentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.glogal_settings_fragment, null, false);
        // The generated field must be the very view found by id in the inflated tree.
        assertSame(binding.cbEnableHelp, binding.getRoot().findViewById(R.id.cb_enable_help));
        binding.setViewModel(new GlobalSettingsViewModel());
        // Pushes the view model's values into the views now instead of on the next frame.
        binding.executePendingBindings();
        assertTrue(binding.cbEnableHelp.isChecked());

        // the checkbox writes back through the view model
        binding.cbEnableHelp.performClick();
        // Starting from true, one click must leave help disabled.
        assertFalse(AppSettings.getEnableHelp());
    }

    @Test
    public void butterKnifeDialogBindsViewsAndClicks() {
        MainActivity activity = startMainActivity();
        List<String> answers = new ArrayList<>();
        SimpleInputDialogBuilder dialog = SimpleInputDialogBuilder.newBuilder()
                .setTitle("New playlist")
                .setMessage("Evening")
                .setISimpleDialog((isOk, text) -> answers.add(isOk + ":" + text))
                .build();
        dialog.show(activity.getSupportFragmentManager(), "ADD_PLAYLIST_TAG");
        // show commits the fragment asynchronously; waitFor idles the main looper until the view
        // exists.
        waitFor(() -> dialog.getView() != null, 5_000);

        TextView title = dialog.getView().findViewById(R.id.tv_dialog_simple_input_builder_title);
        TextView input = dialog.getView().findViewById(R.id.et_dialog_simple_input_builder);
        assertEquals("New playlist", title.getText().toString());
        assertEquals("Evening", input.getText().toString());

        input.setText("Night");
        dialog.getView().findViewById(R.id.btn_dialog_simple_input_builder_ok).performClick();
        // Either a gone dialog or a removed fragment counts as dismissed.
        waitFor(() -> dialog.getDialog() == null || !dialog.isAdded(), 5_000);
        assertEquals(1, answers.size());
        // The callback joins isOk and the edited text, so one OK click with Night gives
        // true:Night.
        assertEquals("true:Night", answers.get(0));
    }

    @Test
    public void mainActivityFieldsAreInjectedByHilt() throws Exception {
        MainActivity activity = startMainActivity();
        Field field = MainActivity.class.getDeclaredField("messagesController");
        field.setAccessible(true);
        // A non-null private field shows that Hilt injected it before setup finished.
        assertNotNull(field.get(activity));
    }
}
