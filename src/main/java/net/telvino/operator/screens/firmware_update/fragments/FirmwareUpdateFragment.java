/*
 * Hosts the firmware update screen: a four-tab pager with a tagger page first and three
 * device-category lists after it. Each time the view is created it asks whether to download
 * firmware. On a yes, and only when a network is connected, it starts eight foreground download
 * services, one per firmware family. Each service is told the remote folder to fetch from, the
 * local target path under the app's external DCIM folder, a notification title, and its own
 * notification id. MessagesController is injected by Hilt and shows the no-network message.
 */
package net.telvino.operator.screens.firmware_update.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.util.Util;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;

import javax.inject.Inject;

import net.telvino.operator.R;
import net.telvino.operator.databinding.FragmentFirmwareUpdateBinding;
import net.telvino.operator.global_dialogs.global_dialog_builders.SimpleDialogBuilder;
import net.telvino.operator.services.FirmwareService.DownloadBombFirmwareService;
import net.telvino.operator.services.FirmwareService.DownloadKTSFirmwareService;
import net.telvino.operator.services.FirmwareService.DownloadMSFirmwareService;
import net.telvino.operator.services.FirmwareService.DownloadSiriusFirmwareService;
import net.telvino.operator.services.FirmwareService.DownloadStressBeltFirmwareService;
import net.telvino.operator.services.FirmwareService.DownloadTagger2_5FirmwareService;
import net.telvino.operator.services.FirmwareService.DownloadTagger3_0FirmwareService;
import net.telvino.operator.services.FirmwareService.DownloadTaggerOutdoorFirmwareService;
import net.telvino.operator.util.message_controller.MessagesController;

@AndroidEntryPoint
public class FirmwareUpdateFragment extends Hilt_FirmwareUpdateFragment {

    private FragmentFirmwareUpdateBinding binding;

    /**
     * Package-private so that FirmwareUpdateFragment_MembersInjector can assign it directly.
     */
    @Inject
    MessagesController messagesController;

    private String filePath;
    /**
     * Taken in onCreate and used both for the file path and for the network check in the dialog
     * callback.
     */
    private Context context;

    public FirmwareUpdateFragment() {
    }

    public static FirmwareUpdateFragment newInstance() {
        FirmwareUpdateFragment fragment = new FirmwareUpdateFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        context = getContext();

        // The path ends with a separator, so appending a family name, for example "bomb", gives a
        // file inside ".../Telvino_Operator_files/bins/".
        filePath =  context.getExternalFilesDir(Environment.DIRECTORY_DCIM)
                + File.separator + "Telvino_Operator_files" + File.separator + "bins" + File.separator;


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_firmware_update, container, false);
        return binding.getRoot().getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPager();
        // Runs on every view creation, so the download prompt appears again whenever the view is
        // rebuilt.
        createUpdateDialog();
    }

    private void createUpdateDialog() {
        SimpleDialogBuilder.newBuilder()
               .setTitle(getString(R.string.firmware_download_title))
               .setMessage(getString(R.string.firmware_download_message))
               .setISimpleDialog(aBoolean -> {
                   // Nothing happens when the dialog is answered negatively.
                   if(aBoolean) {
                       if(isNetworkAvailable(context)) {
                           downloadFirmwares();
                       } else {
                           // With no connected network, no service is started; only the
                           // no-internet message is shown.
                           messagesController.showEventMessageNoInternet("Проверьте подключение к сети");
                       }
                   }
               })
               .build()
               .show(getChildFragmentManager(), "DOWNLOAD_FIRMWARES");
    }

    /**
     * Each block builds an Intent with the same four extras: the remote child path under "bins/",
     * the local file path, the notification title and the notification id. Only the service class
     * and these values change between blocks.
     */
    private void downloadFirmwares() {
        Intent downloadBombFirmwareIntent = new Intent(context, DownloadBombFirmwareService.class);

        downloadBombFirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_CHILD", "bins/bomb");
        downloadBombFirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_FILE_PATH", filePath+"bomb");
        downloadBombFirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_CONTENT_TITLE", "Bomb firmware");
        // Ids 2 to 9 are each used once below, so the eight foreground notifications don't replace
        // one another.
        downloadBombFirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_ID_NOTIFICATION", 2);

        // ExoPlayer's Util.startForegroundService calls Context.startForegroundService on API 26
        // and above and startService below it. On newer versions, each service must then promote
        // itself to the foreground within the platform's time limit.
        Util.startForegroundService(getActivity(), downloadBombFirmwareIntent);

        Intent downloadKTSFirmwareIntent = new Intent(context, DownloadKTSFirmwareService.class);

        downloadKTSFirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_CHILD", "bins/kts");
        downloadKTSFirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_FILE_PATH", filePath+"kts");
        downloadKTSFirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_CONTENT_TITLE", "KTS firmware");
        downloadKTSFirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_ID_NOTIFICATION", 3);

        Util.startForegroundService(getActivity(), downloadKTSFirmwareIntent);

        Intent downloadMSFirmwareIntent = new Intent(context, DownloadMSFirmwareService.class);

        downloadMSFirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_CHILD", "bins/ms");
        downloadMSFirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_FILE_PATH", filePath+"ms");
        downloadMSFirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_CONTENT_TITLE", "MS firmware");
        downloadMSFirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_ID_NOTIFICATION", 4);

        Util.startForegroundService(getActivity(), downloadMSFirmwareIntent);

        Intent downloadSiriusFirmwareIntent = new Intent(context, DownloadSiriusFirmwareService.class);

        downloadSiriusFirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_CHILD", "bins/sirius");
        downloadSiriusFirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_FILE_PATH", filePath+"sirius");
        downloadSiriusFirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_CONTENT_TITLE", "Sirius firmware");
        downloadSiriusFirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_ID_NOTIFICATION", 5);

        Util.startForegroundService(getActivity(), downloadSiriusFirmwareIntent);

        Intent downloadStressBeltFirmwareIntent = new Intent(context, DownloadStressBeltFirmwareService.class);

        downloadStressBeltFirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_CHILD", "bins/stressbelt");
        downloadStressBeltFirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_FILE_PATH", filePath+"stressbelt");
        downloadStressBeltFirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_CONTENT_TITLE", "Stressbelt firmware");
        downloadStressBeltFirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_ID_NOTIFICATION", 6);

        // The stress belt and Tagger families have no pager tab of their own here, but they are
        // still downloaded.
        Util.startForegroundService(getActivity(), downloadStressBeltFirmwareIntent);

        Intent downloadTagger25FirmwareIntent = new Intent(context, DownloadTagger2_5FirmwareService.class);

        downloadTagger25FirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_CHILD", "bins/tagger_2_5");
        downloadTagger25FirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_FILE_PATH", filePath+"tagger_2_5");
        downloadTagger25FirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_CONTENT_TITLE", "Tagger 2.5 firmware");
        downloadTagger25FirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_ID_NOTIFICATION", 7);

        Util.startForegroundService(getActivity(), downloadTagger25FirmwareIntent);

        Intent downloadTaggerOutdoorFirmwareIntent = new Intent(context, DownloadTaggerOutdoorFirmwareService.class);

        downloadTaggerOutdoorFirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_CHILD", "bins/tagger_outdoor");
        downloadTaggerOutdoorFirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_FILE_PATH", filePath+"tagger_outdoor");
        downloadTaggerOutdoorFirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_CONTENT_TITLE", "Tagger outdoor firmware");
        downloadTaggerOutdoorFirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_ID_NOTIFICATION", 8);

        Util.startForegroundService(getActivity(), downloadTaggerOutdoorFirmwareIntent);

        Intent downloadTagger30FirmwareIntent = new Intent(context, DownloadTagger3_0FirmwareService.class);

        downloadTagger30FirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_CHILD", "bins/tagger_3_0");
        downloadTagger30FirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_FILE_PATH", filePath+"tagger_3_0");
        downloadTagger30FirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_CONTENT_TITLE", "Tagger 3.0 firmware");
        downloadTagger30FirmwareIntent.putExtra("DOWNLOAD_FIRMWARE_SERVICE_ID_NOTIFICATION", 9);

        Util.startForegroundService(getActivity(), downloadTagger30FirmwareIntent);
    }

    private void initViewPager() {
        // The child fragment manager is used because the pages are nested inside this fragment.
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        binding.vpFragmentFirmware.setAdapter(myFragmentPagerAdapter);
        binding.tlFragmentTitlesHeaders.setupWithViewPager(binding.vpFragmentFirmware);
        // Selects the first tab, the tagger page, explicitly once the tab layout is linked to the
        // pager.
        binding.tlFragmentTitlesHeaders.getTabAt(0).select();
        binding.vpFragmentFirmware.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                myFragmentPagerAdapter.getItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * True only when the system reports an active network that is connected; this does not test
     * whether the download server can be reached.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Position 0 gets the tagger pager page; positions 1 to 3 get AddDevicesListFragment with the
     * position as its page number, which is the key used for the view-model lookups.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if(position == 0)
                return TaggersViewPagerFragment.newInstance();
            else
                return AddDevicesListFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            // Must agree with getItem and getPageTitle; with 4 pages, the "UNKNOWN" title below is
            // never reached.
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position){
                case 0:
                    return "Таггер";
                case 1:
                    return "CP S.M.A.R.T";
                case 2:
                    return "Multi Station";
                case 3:
                    return "Sirius";
                default:
                    return "UNKNOWN";
            }
        }
    }
}
