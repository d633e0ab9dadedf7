/*
 * Hosts the three tagger pages of the firmware-update screen in a ViewPager with a linked
 * TabLayout. Each page is a TaggersListFragment created with its position as page number. Tab 0 is
 * the 2.5 list, tab 1 the 3.0 list and tab 2 the outdoor list, matching the page switch in
 * FirmwareUpdateViewModel.
 */
package net.telvino.operator.screens.firmware_update.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.telvino.operator.R;
import net.telvino.operator.databinding.FragmentTaggersViewPagerBinding;

public class TaggersViewPagerFragment extends Fragment {

    private FragmentTaggersViewPagerBinding binding;

    public static TaggersViewPagerFragment newInstance() {
        return new TaggersViewPagerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_taggers_view_pager, container, false);
        return binding.getRoot().getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPager();
    }

    private void initViewPager() {
        // Uses the child fragment manager, so the page fragments belong to this fragment and are
        // kept and restored with it.
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        binding.vpFragmentFirmware.setAdapter(myFragmentPagerAdapter);
        // Builds one tab per adapter page, labelled from getPageTitle, and keeps the selected tab
        // and the visible page in step.
        binding.tlFragmentTitlesHeaders.setupWithViewPager(binding.vpFragmentFirmware);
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
     * FragmentPagerAdapter calls getItem only for a page that has no fragment yet and afterwards
     * reuses the instance held by the fragment manager, so the position passed to newInstance
     * fixes each page's kind for good.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return TaggersListFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            // Must stay in step with the three cases of getPageTitle and of
            // FirmwareUpdateViewModel.getListTaggerForRecycler, which returns null past index 2.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Tagger 2.5";
                case 1:
                    return "Tagger 3.0";
                case 2:
                    return "Outdoor";
                default:
                    // Not reached while getCount returns 3.
                    return "UNKNOWN";
            }
        }
    }
}
