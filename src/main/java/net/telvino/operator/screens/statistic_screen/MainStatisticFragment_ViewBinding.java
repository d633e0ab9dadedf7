/*
 * Connects MainStatisticFragment's five view fields to views in its inflated layout and later
 * clears them. The constructor looks up each view by id and type; unbind sets all five fields to
 * null and works only once.
 */
package net.telvino.operator.screens.statistic_screen;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import net.telvino.operator.R;

public class MainStatisticFragment_ViewBinding implements Unbinder {
  private MainStatisticFragment target;

  public MainStatisticFragment_ViewBinding(MainStatisticFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so a mismatch between layout and fields shows up at bind time.
    target.fabGenerateStatistic = Utils.findRequiredViewAsType(source, R.id.fabGenerateStatistic, "field 'fabGenerateStatistic'", FloatingActionButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.bntStatistics = Utils.findRequiredViewAsType(source, R.id.bnv_statistics, "field 'bntStatistics'", BottomNavigationView.class);
    target.btnSendDataToB1Server = Utils.findRequiredViewAsType(source, R.id.btnSendDataToB1, "field 'btnSendDataToB1Server'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    MainStatisticFragment target = this.target;
    // Setting target to null first makes any second unbind call throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that runs afterwards must not touch
    // them.
    target.fabGenerateStatistic = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.bntStatistics = null;
    target.btnSendDataToB1Server = null;
  }
}
