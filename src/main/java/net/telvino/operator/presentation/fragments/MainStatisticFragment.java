/*
 * Holds a tab bar with three statistic views (table, desk and teams) and shows the chosen one as a
 * child fragment in a frame of its own layout. Selecting a tab maps its position through
 * chooseFragment to a fresh fragment instance that replaces the previous one. The table view is
 * shown when the tabs are first built.
 */
package net.telvino.operator.presentation.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.telvino.operator.R;

public class MainStatisticFragment extends ParentFragment {

    /**
     * Values match the order in which initializeTab adds the tabs, so a tab's position can be
     * passed straight to chooseFragment.
     */
    public static final int STATISTIC_TABLE = 0;
    public static final int STATISTIC_DESK = 1;
    public static final int STATISTIC_TEAMS = 2;

    TabLayout tabLayout;

    public MainStatisticFragment() {
    }

    public static MainStatisticFragment newInstance() {
        MainStatisticFragment fragment = new MainStatisticFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_statistic, container, false);
        setRootView(rootView);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        initializeTab();
        return rootView;
    }

    public void initializeTab() {
        // The first tab added to an empty TabLayout becomes selected, before the listener below
        // exists, so no selection callback fires for it.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.table));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.desk));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.team));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                chooseFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // empty
            }

            // Reselecting the current tab keeps the fragment already on screen instead of building
            // a new one.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // empty
            }
        });
        // Needed because the automatic first selection happened before the listener was
        // registered; without it the frame would stay empty.
        chooseFragment(STATISTIC_TABLE);
    }

    private void chooseFragment(int tagNumber) {
        switch (tagNumber) {
            case STATISTIC_TABLE:
                initFragment(PlayerStatisticsFragment.newInstance());
                break;
            case STATISTIC_DESK:
                initFragment(DeskFragment.newInstance());
                break;
            case STATISTIC_TEAMS:
                initFragment(TeamsStatisticFragment.newInstance());
                break;
            // Positions outside the three constants leave the current child fragment in place.
            default:
                break;
        }
    }

    private void initFragment(Fragment fragment) {
        // Uses the child fragment manager, so the frame is looked up in this fragment's layout
        // and each tab switch replaces the child with a new instance.
        getChildFragmentManager().beginTransaction().
                replace(R.id.main_statistic_frame, fragment).commit();
    }
}
