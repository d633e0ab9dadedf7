/*
 * Runs the random draft with two online kits and checks that each ends up in a team. The draft
 * dialog is found among the room's child fragments and its button is tapped. The MotionLayout's
 * registered transition listeners are then called by hand to reach the code that assigns teams.
 * The test waits until both kits are chosen in game, checks that each device received a
 * ChangeColor equal to its team's value, and checks that an assigned team belongs to the current
 * script.
 */
package net.telvino.operator.screens.team_distribution_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.stubs.devices.TaggerKitDevice;

import org.junit.Test;

/**
 * By random draft: the draft button runs the dialog's animation, which hands every online
 * kit a team of the script and sends it that colour.
 */
public class RandomDraftTest extends GameRoomTestBase {

    @Test
    public void randomDraftPutsEveryOnlineKitIntoATeam() throws Exception {
        openRoom();
        TaggerKitDevice a = connectKit(5201, 2);
        TaggerKitDevice b = connectKit(5202, 3);

        room.bnvTeamDistribution.findViewById(R.id.team_distribution_random_draft).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RandomDraftDialog draft = null;
        // The draft dialog is a child fragment of the room, not of the activity, so it is searched
        // for there.
        for (Fragment f : room.getChildFragmentManager().getFragments()) {
            if (f instanceof RandomDraftDialog) {
                draft = (RandomDraftDialog) f;
            }
        }
        assertNotNull("random draft open", draft);
        draft.getView().findViewById(R.id.btn_random_draft).performClick();
        // Robolectric runs no animation: the button's transition is played by telling the
        // layout's transition listeners that it started and completed.
        MotionLayout root = (MotionLayout) draft.getView();
        Field field = MotionLayout.class.getDeclaredField("mTransitionListeners");
        field.setAccessible(true);
        // The loop runs over a copy of the listener list, so a listener that adds or removes
        // listeners while being called does not break the iteration.
        for (Object l : new ArrayList<>((List<?>) field.get(root))) {
            ((MotionLayout.TransitionListener) l).onTransitionStarted(root, 0, 0);
            ((MotionLayout.TransitionListener) l).onTransitionCompleted(root, 0);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Both kits must be marked chosen in game before their colours are checked.
        waitFor(() -> kit(5201).isChosenInGame() && kit(5202).isChosenInGame(), 5_000);

        for (TaggerKitDevice d : new TaggerKitDevice[]{a, b}) {
            Tagger.ChangeColor colour = d.awaitReceived(Tagger.ChangeColor.class, 5_000);
            assertNotNull(d + " got its colour", colour);
            // The expected colour comes from the app's record of each kit after the draft, so the
            // test does not fix which team a kit draws.
            assertEquals(kit(d.getSerialNumber()).getTeam().getValue(), colour.getColor());
        }
        // Only kit 5201's team is checked against the current script's teams.
        assertTrue(ServerStore.getInstance().getGameManager()
                .getCurrentScript().getTeams().contains(kit(5201).getTeam()));
    }
}
