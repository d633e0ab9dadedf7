/*
 * Shows and edits app-wide settings on one screen. These cover network status, club details and
 * logo, display options, feature checkboxes, and login to a statistics service. onCreate registers
 * a Wi-Fi state receiver and builds a Google sign-in client, onCreateView inflates a data-bound
 * layout and binds views with ButterKnife, and onViewCreated fills the fields from AppSettings and
 * wires their listeners. Most edits are written straight to AppSettings as they happen, while
 * language, display type, timer and player-change time go through GlobalSettingsViewModel. The
 * logo picker, the number picker and the sign-in flow report back through onActivityResult, keyed
 * by the three request codes.
 */
package net.telvino.operator.screens.global_settings_screen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Picasso;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.telvino.operator.R;
import net.telvino.operator.databinding.GlogalSettingsFragmentBinding;
import net.telvino.operator.enums.tvout_enums.TVOUTLanguages;
import net.telvino.operator.enums.tvout_enums.TypeViewTVOUTStatistics;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.retrofit.StatisticInternetController;
import net.telvino.operator.retrofit.dto.FiscalCredentialsDto;
import net.telvino.operator.retrofit.dto.FiscalStatisticLoginDto;
import net.telvino.operator.screens.team_distribution_screen.time_picker.NumberPickerDialogFragment;
import net.telvino.operator.util.AppSettings;
import net.telvino.operator.util.ConfirmDialog;
import net.telvino.operator.util.ParameterValue;
import net.telvino.operator.util.SettingsManager;
import net.telvino.operator.util.UtilInternet;
import net.telvino.operator.util.constants.project.UtilConstants;
import net.telvino.operator.util.message_controller.MessagesController;

@AndroidEntryPoint
public class GlobalSettingsFragment extends Hilt_GlobalSettingsFragment {

    /**
     * The three request codes only need to differ from one another, because onActivityResult
     * switches on them to tell the results apart.
     */
    private static final int TVOUT_TIME_RELOAD_REQUEST_CODE = 879;
    private static final int LOGO_REQUEST_CODE = 61020;
    private static final int RC_SIGN_IN = 20501;
    @BindView(R.id.tv_settings_iswifi)
    AppCompatTextView tvIsWifiEnable;
    @BindView(R.id.tv_settings_wifi_name)
    AppCompatTextView tvWifiName;
    @BindView(R.id.tv_settings_router_ip)
    AppCompatTextView tvRouterIp;
    @BindView(R.id.tv_settings_my_ip)
    AppCompatTextView tvMyIp;
    @BindView(R.id.tv_settings_tvout_port)
    AppCompatTextView tvRvoutPort;
    @BindView(R.id.tv_settings_tvout_time_change_players)
    AppCompatTextView tvTimeChangePlayers;
    @BindView(R.id.tv_club_name)
    TextInputEditText etClubName;
    @BindView(R.id.tv_club_website)
    TextInputEditText etClubWebSite;
    @BindView(R.id.tv_club_phone_number)
    TextInputEditText etClubPhoneNumber;
    @BindView(R.id.iv_club_logo)
    AppCompatImageView ivClubLogo;
    @BindView(R.id.cbx_tvout_show_timer)
    AppCompatCheckBox cbxShowTimer;
    @BindView(R.id.cb_parallel_game)
    AppCompatCheckBox cbParallelGame;
    @BindView(R.id.tvCurrentLanguage)
    MaterialAutoCompleteTextView tvCurrentLanguage;
    @BindView(R.id.tv_general_settings_version)
    MaterialButton tvVersion;
    @BindView(R.id.cb_auto_reset_statistics)
    AppCompatCheckBox cbAutoResetStatistics;
    @BindView(R.id.cbAutoSortById)
    AppCompatCheckBox cbAutoSortById;
    @BindView(R.id.cb_enable_help)
    AppCompatCheckBox cbEnableHelp;
    @BindView(R.id.cbEnableDetailsGameLog)
    AppCompatCheckBox cbEnableDatailedGameLog;
    @BindView(R.id.tvIDisplayType)
    MaterialAutoCompleteTextView tvIDisplayType;
    @BindView(R.id.alreadyLogged)
    LinearLayout alreadyLogged;
    @BindView(R.id.newLogin)
    LinearLayout newLogin;
    @BindView(R.id.loggedUserName)
    AppCompatTextView loggedUserName;
    @BindView(R.id.logout)
    Button logout;
    @BindView(R.id.user_name)
    AppCompatEditText userName;
    @BindView(R.id.input_password)
    AppCompatEditText userPassword;
    @BindView(R.id.user_name_layout)
    TextInputLayout userNameLayout;
    @BindView(R.id.password_layout)
    TextInputLayout passwordLayout;
    @BindView(R.id.login)
    AppCompatButton login;
    @BindView(R.id.sign_in_button)
    SignInButton btnSignInGoogle;

    @Inject
    MessagesController messagesController;

    /**
     * Built in onCreate and used by onSignInGoogleClick to get the sign-in intent.
     */
    GoogleSignInClient mGoogleSignInClient;

    NavigationView nvMainActivity;
    /**
     * The host activity, cast in onAttach. It receives the service-mode and logs calls.
     */
    private ServiceModeActivatedImpl serviceModeActivatedImpl;
    /**
     * Scoped to this fragment, so ViewModelProvider(this) returns the same instance in
     * onCreateView and onViewCreated.
     */
    private GlobalSettingsViewModel viewModel;
    /**
     * Kept so that onDestroy unregisters the receiver from the same activity that registered it in
     * onCreate.
     */
    private Activity activity;

    public GlobalSettingsFragment() {
    }

    public static GlobalSettingsFragment newInstance() {
        return new GlobalSettingsFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement the interface, attaching fails at once with a clearer
            // message, rather than failing later at the first service-mode click.
            serviceModeActivatedImpl = (ServiceModeActivatedImpl) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "you must impl ServiceModeActivatedImpl");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();

        // The receiver registered here stays active until onDestroy. Each Wi-Fi network-state
        // broadcast refreshes the network text fields.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        activity.registerReceiver(receiver, intentFilter);

        nvMainActivity = activity.findViewById(R.id.nav_view);


        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions
                gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);


        // Initialize Firebase Auth
        FirebaseAuth.getInstance();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated through data binding so the layout can read viewModel. ButterKnife then binds
        // onto the same root view, so both mechanisms share one view tree.
        final GlogalSettingsFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.glogal_settings_fragment, container, false);
        viewModel = new ViewModelProvider(this).get(GlobalSettingsViewModel.class);

        binding.setViewModel(viewModel);
        ButterKnife.bind(this, binding.getRoot());

        return binding.getRoot();
    }

    /**
     * Shows the saved logo URI through Glide, with the app icon as placeholder. A tap opens the
     * system document picker limited to openable images, and the pick returns as
     * LOGO_REQUEST_CODE.
     */
    private void initLogoClick() {
        Uri logoUri = Uri.parse(AppSettings.getClubLogo());
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_frameicon_telvino);
        Glide.with(this).load(logoUri).apply(options).into(ivClubLogo);


        ivClubLogo.setOnClickListener(v -> {
            // ACTION_OPEN_DOCUMENT is what allows onActivityResult to take a persistable read
            // permission on the chosen URI.
            Intent chooseFile = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
            chooseFile.setType("image/*");
            startActivityForResult(chooseFile, LOGO_REQUEST_CODE);
        });
    }

    /**
     * Pre-fills the saved club name, or shows a hint when it is empty. setText runs before the
     * watcher is added, so the pre-fill is not written back. After that, every keystroke saves the
     * whole current text, and an empty field gets its hint again.
     */
    private void initChangeClubNameListener() {

        if (AppSettings.getClubName().length() != 0) {
            etClubName.setText(AppSettings.getClubName());
        } else {
            etClubName.setHint(getString(R.string.hint_enter_club_name));
        }

        etClubName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                AppSettings.setClubName(charSequence.toString());
                if (charSequence.toString().length() == 0) {
                    etClubName.setHint(getString(R.string.hint_enter_club_name));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Same pattern as the club name: pre-fill or hint, then each change is saved to AppSettings at
     * once.
     */
    private void initChangeClubWebSiteListener() {

        if (AppSettings.getClubWebSite().length() != 0) {
            etClubWebSite.setText(AppSettings.getClubWebSite());
        } else {
            etClubWebSite.setHint(getString(R.string.hint_enter_club_website));
        }

        etClubWebSite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                AppSettings.setClubWebSite(charSequence.toString());
                if (charSequence.toString().length() == 0) {
                    etClubWebSite.setHint(getString(R.string.hint_enter_club_website));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Same pattern for the phone number. The text is stored as typed, with no format check.
     */
    private void initChangePhoneNumberListener() {

        if (AppSettings.getClubPhoneNumber().length() != 0) {
            etClubPhoneNumber.setText(AppSettings.getClubPhoneNumber());
        } else {
            etClubPhoneNumber.setHint(getString(R.string.hint_enter_phone_number));
        }

        etClubPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                AppSettings.setClubPhoneNumber(charSequence.toString());
                if (charSequence.toString().length() == 0) {
                    etClubPhoneNumber.setHint(getString(R.string.hint_enter_phone_number));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Fills the fields before wiring their listeners. The checkbox listeners from ButterKnife are
     * already bound, so initCheckBox's setChecked calls fire them whenever a saved value differs
     * from the unchecked default.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(GlobalSettingsViewModel.class);

        updateTextFields();

        initCheckBox();

        initChangeClubNameListener();

        initChangeClubWebSiteListener();
        initChangePhoneNumberListener();
        initLogoClick();

        // Build adapter
        ArrayAdapter<TVOUTLanguages> adapterLanguages = new ArrayAdapter<>(requireContext(), R.layout.spinner_item, TVOUTLanguages.values());
        adapterLanguages.setDropDownViewResource(R.layout.spinner_item);
        tvCurrentLanguage.setAdapter(adapterLanguages);
        // The saved language is used as a position in TVOUTLanguages.values(), so it must be a
        // valid index; for example, 1 selects the second constant. Passing false to setText keeps
        // the dropdown list unfiltered.
        tvCurrentLanguage.setText(adapterLanguages.getItem(AppSettings.getCurrentLanguage()).toString(), false);
        // Passes the chosen enum constant, not its position, to the view model.
        tvCurrentLanguage.setOnItemClickListener((parent, view1, position, id) -> viewModel.onLanguageTvout((TVOUTLanguages) parent.getItemAtPosition(position)));


        List<String> stringID = new ArrayList<>();

        // Each resource id becomes a label in the same order, so an adapter position matches the
        // index that TypeViewTVOUTStatistics.getType maps back.
        for (Integer id : TypeViewTVOUTStatistics.tvoutDisplayType()) {
            stringID.add(getString(id));
        }

        ArrayAdapter<String> adapterDisplayTypes = new ArrayAdapter<>(requireContext(), R.layout.spinner_item, stringID);
        adapterDisplayTypes.setDropDownViewResource(R.layout.spinner_item);
        tvIDisplayType.setAdapter(adapterDisplayTypes);
        // The saved display type is likewise used as an adapter position.
        tvIDisplayType.setText(adapterDisplayTypes.getItem(AppSettings.getTypeViewTVOUTStatistics()), false);
        tvIDisplayType.setOnItemClickListener((parent, view12, position, id) -> {
            TypeViewTVOUTStatistics type = TypeViewTVOUTStatistics.getType(position);
            viewModel.onChangeTypeDisplayTvout(type);
        });


        // The login form is shown when no credential is stored or the token is not valid. The
        // logged-in panel is shown only when a credential exists and its token is valid.
        StatisticInternetController statisticInternetController = ServerStore.getInstance().getStatisticInternetController();
        if (!statisticInternetController.isExistCredential()) {
            newLogin.setVisibility(View.VISIBLE);
            alreadyLogged.setVisibility(View.GONE);
        } else {
            if (statisticInternetController.isValidToken()) {
                FiscalCredentialsDto fiscalCredentialsDto = statisticInternetController.getFiscalCredentialsDto();
                loggedUserName.setText(fiscalCredentialsDto.getUserName());
                newLogin.setVisibility(View.GONE);
                alreadyLogged.setVisibility(View.VISIBLE);
            } else {
                newLogin.setVisibility(View.VISIBLE);
                alreadyLogged.setVisibility(View.GONE);
            }
        }

        // Logout asks for confirmation first. Confirming clears the stored credentials, switches
        // back to the login form and clears the password, but keeps the typed user name.
        logout.setOnClickListener(v -> {
            ConfirmDialog dialog = new ConfirmDialog(getString(R.string.logout), getString(R.string.logout_confirm));
            dialog.setListener(new ConfirmDialog.OnDialogAction() {
                @Override
                public void onConfirm(DialogFragment fragment) {
                    AppSettings.clearFiscalCredentials();
                    newLogin.setVisibility(View.VISIBLE);
                    alreadyLogged.setVisibility(View.GONE);
                    userPassword.setText("");
                    fragment.dismiss();
                }

                @Override
                public void onCancel(DialogFragment fragment) {
                    fragment.dismiss();
                }
            });
            dialog.show(getChildFragmentManager(), "confirm");
        });

        // Tapping a field clears its error so the user can retype.
        userName.setOnClickListener(v -> {
            userNameLayout.setError(null);
        });

        userPassword.setOnClickListener(v -> {
            passwordLayout.setError(null);
        });

        // Each empty field gets both an inline error and a message, so both can appear at once.
        // The request is sent only when both fields are non-empty.
        login.setOnClickListener(v -> {

            if (userName.getText() != null && userName.getText().length() == 0) {
                userNameLayout.setError(getString(R.string.enter_name));
                messagesController.showEventMessageError(getString(R.string.enter_name));
            } else {
                userNameLayout.setError(null);
            }

            if (userPassword.getText() != null && userPassword.getText().length() == 0) {
                messagesController.showEventMessageError(getString(R.string.enter_password));
                passwordLayout.setError(getString(R.string.enter_password));
            } else {
                passwordLayout.setError(null);
            }

            if (userName.getText().length() > 0 && userPassword.getText().length() > 0) {
                statisticInternetController.loginFiscalStatistic(new FiscalStatisticLoginDto(userName.getText().toString(), userPassword.getText().toString()),
                        new StatisticInternetController.OnLoginResult() {
                            @Override
                            public void success(String token) {
                                newLogin.setVisibility(View.GONE);
                                FiscalCredentialsDto fiscalCredentialsDto = statisticInternetController.getFiscalCredentialsDto();
                                loggedUserName.setText(fiscalCredentialsDto.getUserName());
                                alreadyLogged.setVisibility(View.VISIBLE);
                                messagesController.showEventMessageSuccess(fiscalCredentialsDto.getUserName());
                            }

                            @Override
                            public void failure(String message) {
                                // Only the exact text "Unauthorized" counts as wrong credentials.
                                // Any other failure shows the try-later message.
                                if (message.equals("Unauthorized")) {
                                    messagesController.showEventMessageError(getString(R.string.invalid_name));
                                } else {
                                    messagesController.showEventMessageError(getString(R.string.try_latter));
                                }
                            }
                        });
            }
        });
    }

    /**
     * Each line is built as label, space, value. The width specifiers %1s and %2s only pad shorter
     * strings, so "Wi-Fi:" with "enabled" becomes "Wi-Fi: enabled". This method also runs from the
     * receiver on every network change.
     */
    private void updateTextFields() {
        tvIsWifiEnable.setText(String.format("%1s %2s", getString(R.string.settings_iswifi),
                (UtilInternet.isWifiEnabled() ? getString(R.string.enabled) : getString(R.string.disabled))));

        tvWifiName.setText(String.format("%1s %2s", getString(R.string.settings_wifi_name), UtilInternet.getWifiName()));
        tvRouterIp.setText(String.format("%1s %2s", getString(R.string.settings_router_ip), UtilInternet.getRouterIp()));
        tvMyIp.setText(String.format("%1s %2s", getString(R.string.settings_my_ip), UtilInternet.getWifiIpAddress()));
        // The port shown is a fixed number, not a value read from settings.
        tvRvoutPort.setText(String.format("%1s %2s", getString(R.string.tvout_port), 4012));
        tvTimeChangePlayers.setText(String.valueOf(AppSettings.getTimeChangePlayers()));

        // The label and the version text are joined with no separator.
        tvVersion.setText(String.format("%s%s", getString(R.string.version_name), "2.3.417"));

    }

    /**
     * Sets each checkbox from its saved value. Through the bound listeners, a changed state writes
     * that same value back, and for the timer box it calls viewModel.onShowTimerTvout.
     */
    private void initCheckBox() {

        cbEnableHelp.setChecked(AppSettings.getEnableHelp());
        cbParallelGame.setChecked(AppSettings.getUseParallelGame());
        cbxShowTimer.setChecked(AppSettings.getTVOUTShowTimer());
        cbAutoResetStatistics.setChecked(AppSettings.isAutoResetStatistics());
        cbAutoSortById.setChecked(AppSettings.isAutoSortTaggerById());
        cbEnableDatailedGameLog.setChecked(AppSettings.isEnableDatailedGameLog());

    }

    /**
     * Tells the host to enter service mode and open the logs screen, then sets the developer-mode
     * flag on the SettingsManager singleton.
     */
    @OnClick(R.id.layoutActivateServiceMode)
    void onActivateServiceMode(View view) {
        serviceModeActivatedImpl.onActivateServiceMode();
        serviceModeActivatedImpl.onActivateLogsFragment();
        messagesController.showEventMessageSuccess(getString(R.string.developer_mode));

        SettingsManager manager = SettingsManager.getInstance();
        manager.setDevModeOn(true);
    }

    /**
     * Ignores the intent's contents and simply rereads all network values.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateTextFields();
        }
    };

    @Override
    public void onDestroy() {
        // Unregistering here matches the registration in onCreate, so the receiver does not
        // outlive the fragment.
        activity.unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Opens the number picker starting at the saved value, with the range taken from the
     * TVOUT_TIME_CHANGE_PLAYERS protocol constant.
     */
    @OnClick(R.id.tv_settings_tvout_time_change_players)
    void onTimeReloadClick() {
        showPicker(TVOUT_TIME_RELOAD_REQUEST_CODE, UtilConstants.Protocol.TVOUT_TIME_CHANGE_PLAYERS, AppSettings.getTimeChangePlayers());
    }

    private void showPicker(int requestCode, UtilConstants.Protocol type, int startTime) {
        // ParameterValue takes the maximum first, then the minimum, then the starting value.
        ParameterValue parameterValue = new ParameterValue(type.getMaxValue(), type.getMinValue(),
                startTime);
        NumberPickerDialogFragment dialogFragment = NumberPickerDialogFragment
                .getInstance(requestCode, parameterValue, false, false);

        // Setting this fragment as the target is what sends the picker's result to
        // onActivityResult.
        dialogFragment.setTargetFragment(this, TVOUT_TIME_RELOAD_REQUEST_CODE);
        dialogFragment.show(getFragmentManager().beginTransaction(), "MyProgressDialog");
    }

    @OnClick(R.id.sign_in_button)
    void onSignInGoogleClick() {
        // Sign-in starts only when a connection is valid. Otherwise the no-internet message is
        // shown with empty text.
        if (UtilInternet.isConnectionValid()) {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } else {
            messagesController.showEventMessageNoInternet("");
        }
    }

    @OnCheckedChanged(R.id.cb_parallel_game)
    void onUseParallelGameChange(@NonNull CompoundButton compoundButton, boolean isChecked) {
        // Each of these checkbox handlers saves its flag at once, except the timer box, which goes
        // through the view model.
        AppSettings.setUseParallelGame(isChecked);
    }

    @OnCheckedChanged(R.id.cbx_tvout_show_timer)
    void oncTVOUTShowTimerChange(@NonNull CompoundButton compoundButton, boolean isChecked) {
        viewModel.onShowTimerTvout(isChecked);
    }

    @OnCheckedChanged(R.id.cb_auto_reset_statistics)
    void onAutoResetStatistics(@NonNull CompoundButton compoundButton, boolean isChecked) {
        AppSettings.setAutoResetStatistics(isChecked);
    }

    @OnCheckedChanged(R.id.cbAutoSortById)
    void onAutoSortByID(@NonNull CompoundButton compoundButton, boolean isChecked) {
        AppSettings.setAutoSortTaggerById(isChecked);
    }

    @OnCheckedChanged(R.id.cbEnableDetailsGameLog)
    void onEnableDetailedGameLog(@NonNull CompoundButton compoundButton, boolean isChecked) {
        AppSettings.setEnableDatailedGameLog(isChecked);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result returns before the switch, so super.onActivityResult is not
        // called either.
        if (resultCode != Activity.RESULT_OK) return;

        String resultTime;
        int time;
        switch (requestCode) {
            case RC_SIGN_IN:
                // The Google sign-in result is not processed here
                break;
            case TVOUT_TIME_RELOAD_REQUEST_CODE:
                // The picker result arrives as text and must be a decimal integer, or parseInt
                // throws. The value is then sent to the view model and shown in the label.
                resultTime = NumberPickerDialogFragment.getResult(data);
                time = Integer.parseInt(resultTime);
                viewModel.onTimeAutoChangePlayersTvout(time);
                tvTimeChangePlayers.setText(String.valueOf(time));
                break;
            case LOGO_REQUEST_CODE:
                if (data != null) {
                    Uri uri = data.getData();
                    // Taking a persistable read permission keeps the saved URI readable after a
                    // restart, when initLogoClick loads it again through Glide.
                    requireContext().getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Picasso.get().load(uri).into(ivClubLogo);
                    AppSettings.setClubLogo(uri.toString());
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
