package net.telvino.operator.screens;

import static org.junit.Assert.assertNotNull;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.proto_communication.ServerStore;

import org.junit.Test;

public class MainWindowTest extends AppTestBase {

    @Test
    public void mainWindowOpensWithServers() {
        MainActivity activity = startMainActivity();
        assertNotNull(activity.findViewById(net.telvino.operator.R.id.nav_view));
        assertNotNull(ServerStore.getInstance().getGameScriptsRepository().getCurrentGameScript());
    }
}
