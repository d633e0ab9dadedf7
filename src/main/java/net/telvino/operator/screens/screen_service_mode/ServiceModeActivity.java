/*
 * Opens the service mode screen. It sets the action bar title and up button, puts a
 * ServiceModeFragment into contentFrame unless one is already there, and builds a
 * ServiceModePresenter over the shared ServerStore for that fragment.
 */
package net.telvino.operator.screens.screen_service_mode;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import dagger.hilt.android.AndroidEntryPoint;

import net.telvino.operator.R;
import net.telvino.operator.proto_communication.ServerStore;

/**
 * Service mode screen, opened from the drawer of MainActivity once developer mode is on. It holds
 * ServiceModeFragment and wires it to a ServiceModePresenter.
 */
@AndroidEntryPoint
public class ServiceModeActivity extends Hilt_ServiceModeActivity {

    /**
     * Made anew in each onCreate, so a restored fragment is paired with a fresh presenter.
     */
    private ServiceModePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_mode);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.developer_mode);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // After a recreation the fragment manager restores the old fragment, so reusing it avoids
        // adding a second copy to contentFrame.
        ServiceModeFragment serviceModeFragment =
                (ServiceModeFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (serviceModeFragment == null) {
            serviceModeFragment = ServiceModeFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contentFrame, serviceModeFragment)
                    .commit();
        }

        // The presenter hands itself to the fragment in its constructor.
        mPresenter = new ServiceModePresenter(ServerStore.getInstance(), serviceModeFragment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow just closes this activity instead of navigating to a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
