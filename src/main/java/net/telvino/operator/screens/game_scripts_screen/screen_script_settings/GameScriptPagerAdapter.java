package net.telvino.operator.screens.game_scripts_screen.screen_script_settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of the script editor (script, teams, accessories) in the order they are added. Every page
 * kept by the pager is resumed, so each tab's presenter starts once its fragment resumes.
 */
public class GameScriptPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * The one-argument constructor keeps the older pager behaviour where every kept page is
     * resumed, not only the visible one.
     */
    @SuppressWarnings("deprecation")
    public GameScriptPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * Add pages before the pager reads the adapter; a later add needs notifyDataSetChanged or the
     * count changes unnoticed.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance; a position past the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
