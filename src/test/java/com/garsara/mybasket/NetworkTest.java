/*
 * Checks the two failure paths of a request: with no active network the app should show the
 * connectivity dialog and send nothing, and when connections cannot reach the server the API error
 * dialog should show.
 */
package com.garsara.mybasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.net.InetSocketAddress;
import java.net.ProxySelector;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** With the device's network off, a request first shows the "check internet" dialog and sends nothing. */
public class NetworkTest extends JobBase {

    @Test
    public void noNetworkShowsTheDialogAndSendsNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the device is made to look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        CLoginActivity login = start(CLoginActivity.class);
        type(login.binding.edtMobile, "512000020");
        click(login.binding.imgLogin);
        assertEquals("Please check internet connectivity", dialogMessage());
        // Letting a second of simulated time pass gives any request time to arrive, so a missing
        // SMS record means none was sent, not just none yet.
        settle(1000);
        assertNull(StubServer.lastSms("512000020"));
    }

    @Test
    public void aRequestThatCannotReachTheServerShowsTheErrorDialog() {
        ProxySelector system = ProxySelector.getDefault();
        ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress("127.0.0.1", 1))); // the server cannot be reached
        try {
            start(SplashActivity.class);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.something_was_wrong_with_api), dialogMessage());
        } finally {
            ProxySelector.setDefault(system);
        }
    }
}
