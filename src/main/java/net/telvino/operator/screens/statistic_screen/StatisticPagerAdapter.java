package net.telvino.operator.screens.statistic_screen;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the statistics screen (players table, honour desk, teams) in the order they are added.
 * Only the visible page is resumed, so a page's presenter listens for updates only while shown.
 */
public class StatisticPagerAdapter extends FragmentPagerAdapter {

    /**
     * Page order is add order. addFragment does not notify the pager, so pages are added before
     * the adapter is set.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public StatisticPagerAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position past the last added page throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
