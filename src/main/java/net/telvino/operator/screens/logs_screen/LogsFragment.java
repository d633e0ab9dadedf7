package net.telvino.operator.screens.logs_screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import dagger.hilt.android.AndroidEntryPoint;

import net.telvino.operator.R;
import net.telvino.operator.databinding.FragmentLogsBinding;

/**
 * Device logs screen: one tab per kind of device, each a LogsTaggerFragment whose page number
 * picks the LogMessageManager map it shows (0 taggers, 1 CP Smart, 2 MS, 3 Mini-MS, 4 Bomb PRO).
 */
@AndroidEntryPoint
public class LogsFragment extends Hilt_LogsFragment {

    /**
     * Tab titles in page order; the index is the page number LogsTaggerFragment receives.
     */
    private static final String[] PAGE_TITLES = {"Taggers", "CP Smart", "MS", "Mini-MS", "Bomb PRO"};

    private FragmentLogsBinding binding;

    /**
     * Takes no arguments. Each page gets its number from the pager instead.
     */
    public static LogsFragment newInstance() {
        return new LogsFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_logs, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pages are child fragments, so they go with this fragment when the screen changes.
        binding.vpFragmentLogs.setAdapter(new LogsPagerAdapter(getChildFragmentManager()));
        // Every page stays alive, so a page's observers keep its list current while another tab
        // is shown.
        binding.vpFragmentLogs.setOffscreenPageLimit(PAGE_TITLES.length - 1);
        // The tabs are filled from the adapter's page titles, so five titles give five tabs.
        binding.tlFragmentTitlesHeaders.setupWithViewPager(binding.vpFragmentLogs);
    }

    /**
     * Builds the page for each position on demand; the pager keeps the fragments it created under
     * its own tags, so a recreated screen reuses them.
     */
    private static class LogsPagerAdapter extends FragmentPagerAdapter {

        LogsPagerAdapter(FragmentManager fm) {
            // Only the shown page reaches RESUMED. The others stay STARTED, and the offscreen
            // limit still keeps their views.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The position goes straight to the page, so the PAGE_TITLES order must match the
            // numbering of the LogMessageManager maps.
            return LogsTaggerFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            // Adding a title adds a page, and the offscreen limit grows with it.
            return PAGE_TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions run from 0 to getCount() - 1, which always fits PAGE_TITLES.
            return PAGE_TITLES[position];
        }
    }
}
