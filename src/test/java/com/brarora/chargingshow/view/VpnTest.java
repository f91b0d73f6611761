/*
 * Robolectric tests of the VPN screen, the node list and the connected screen, driven against a
 * real VpnStateService instance. setUp starts the host server, deals the ad positions and binds
 * that service so every VpnActivity connects to the same object whose state the tests read. open
 * builds a screen, destroys screens that already finished, and waits until the new one has its
 * service or has finished. The first test walks consent, connect, the connected grid, the node
 * list and a reconnect to the chosen node; the second test disconnects, then connects to a node
 * that has no gateway.
 */
package com.brarora.chargingshow.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarora.chargingshow.App;
import com.brarora.chargingshow.Host;
import com.brarora.chargingshow.R;
import com.common.ads.ad.Ad;
import com.renlato.vpn.SpUtils;
import com.renlato.vpn.data.VpnNodeInfo;
import com.renlato.vpn.logic.VpnStateService;
import com.renlato.vpn.logic.VpnStateService.ErrorState;
import com.renlato.vpn.logic.VpnStateService.State;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVpnService;

import java.util.ArrayList;
import java.util.List;

/** J15: the VPN screen, the node list and the connected screen, through the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VpnTest {
    /**
     * The one service instance that every opened screen binds to; assertions read its state and
     * error state directly.
     */
    private VpnStateService service;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        // The ad positions as the splash screen gives them to Ad.
        Host.dealAdPositions();
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(VpnStateService.class).create().get();
        // Maps the service's component name to this instance's binder, so the activity's
        // bindService reaches the same object; without it getVpnService stays null and open waits
        // out its timeout.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, VpnStateService.class), service.onBind(null));
        // Runs the work posted during service creation and binding before any test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen as an explicit intent does; a finished screen is destroyed as the system would. */
    private final List<ActivityController<VpnActivity>> screens = new ArrayList<>();

    private VpnActivity open() {
        // Finished screens are destroyed before a new one is built, so their lifecycle ends as the
        // system would end it.
        for (ActivityController<VpnActivity> s : screens) if (s.get().isFinishing()) s.destroy();
        ActivityController<VpnActivity> c = Robolectric.buildActivity(VpnActivity.class, new Intent()).setup();
        screens.add(c);
        // The result of waitFor is ignored, so a timeout still returns the activity and the test's
        // own assertions then fail.
        Host.waitFor(() -> c.get().isFinishing() || c.get().getVpnService() != null, 20_000);
        return c.get();
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static boolean opened(Activity act, Class<?> type) {
        // Peeking leaves the intent queued, so the test can still take it afterwards with
        // getNextStartedActivity.
        Intent next = shadowOf(act).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(type.getName());
    }

    @Test
    public void connectsShowsMaterialsAndReconnectsWithTheChosenNode() throws Exception {
        VpnActivity vpn = open();
        // First connect asks for the VPN consent; the user grants it and the system keeps it.
        Intent consent = shadowOf(vpn).getNextStartedActivity();
        // Delivers RESULT_OK for the consent intent, the answer the system returns once the user
        // grants it.
        shadowOf(vpn).receiveResult(consent, Activity.RESULT_OK, null);
        // From now on prepare reports consent as already given, so later connects ask no more.
        ShadowVpnService.setPrepareResult(null);
        assertTrue(Host.waitFor(() -> opened(vpn, VpnConnectedActivity.class), 20_000));
        assertEquals(State.CONNECTED, service.getState());
        assertEquals("Connected", text(vpn, R.id.status_text));
        // After opening the connected screen, the VPN screen finishes itself.
        assertTrue(vpn.isFinishing());

        Activity connected = Host.follow(shadowOf(vpn).getNextStartedActivity());
        RecyclerView grid = connected.findViewById(R.id.rv);
        assertTrue(Host.waitFor(() -> grid.getAdapter().getItemCount() > 0, 20_000));

        // Reopened while connected: no new connect, the node label opens the list.
        VpnActivity again = open();
        // With the tunnel up, the action button reads Close instead of Connect.
        assertEquals("Close", text(again, R.id.action_button));
        again.findViewById(R.id.node_text).performClick();
        Intent toList = shadowOf(again).getNextStartedActivity();
        LocationActivity location = (LocationActivity) Host.follow(toList);
        // Smart Location is put first once every node has been pinged.
        boolean five = Host.waitFor(() -> location.getData() != null && location.getData().size() == 5, 20_000);
        assertTrue(five);
        List<VpnNodeInfo> nodes = location.getData();
        // Smart Location is the entry whose b01 is 0; each other node has a delay of zero or more,
        // with b02 as the failure message.
        assertEquals(0, nodes.get(0).getB01());
        for (VpnNodeInfo node : nodes.subList(1, 5)) assertTrue(node.getB02(), node.getDelay() >= 0);
        RecyclerView list = location.findViewById(R.id.recycler_view);
        assertTrue(Host.waitFor(() -> list.getChildCount() == 5, 20_000));
        // The child at index 2 is the entry with id 2.
        list.getChildAt(2).performClick();                // Germany, id 2
        assertTrue(location.isFinishing());
        // Hands the list's result code and intent back to the screen that asked for it.
        shadowOf(again).receiveResult(toList, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());

        // The choice is stored as the string "2" under VPN_NODE_ID.
        assertEquals("2", SpUtils.INSTANCE.getString("VPN_NODE_ID", "0"));
        assertEquals("Germany>>", text(again, R.id.node_text));
        // The connect after choosing toggles the running tunnel off; the next tap connects to the chosen node.
        assertTrue(Host.waitFor(() -> service.getState() == State.DISABLED, 20_000));
        again.findViewById(R.id.action_button).performClick();
        assertTrue(Host.waitFor(() -> opened(again, VpnConnectedActivity.class), 20_000));
        assertEquals(State.CONNECTED, service.getState());
        // The profile used for the new connection carries the chosen node's id in b01.
        assertEquals(2, again.mProfileInfo.getInt("b01"));
    }

    @Test
    public void disconnectGoesToDisabledAndANodeWithoutGatewayFails() {
        // prepare reports consent as given, so opening connects at once with no consent screen.
        ShadowVpnService.setPrepareResult(null);          // consent given earlier
        VpnActivity vpn = open();
        assertTrue(Host.waitFor(() -> opened(vpn, VpnConnectedActivity.class), 20_000));
        // Takes the queued connected-screen intent off this screen's queue.
        shadowOf(vpn).getNextStartedActivity();
        assertTrue(App.isVpnConnected);

        VpnActivity again = open();
        again.findViewById(R.id.action_button).performClick();
        assertTrue(Host.waitFor(() -> service.getState() == State.DISABLED, 20_000));
        assertEquals("Connect", text(again, R.id.action_button));
        assertFalse(App.isVpnConnected);

        // Node 4 has no gateway, so the next connect ends in LOOKUP_FAILED and the screen stays
        // open.
        SpUtils.INSTANCE.putString("VPN_NODE_ID", "4");   // Singapore: no gateway
        again.findViewById(R.id.action_button).performClick();
        assertTrue(Host.waitFor(() -> "Connection failed".equals(text(again, R.id.status_text)), 20_000));
        assertEquals("Failed", text(again, R.id.action_button));
        assertEquals(ErrorState.LOOKUP_FAILED, service.getErrorState());
        assertFalse(again.isFinishing());
        assertFalse(opened(again, VpnConnectedActivity.class));
    }
}
