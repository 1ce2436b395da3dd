package com.garsara.mybasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** J20: with the device's network off, a request first shows the "check internet" dialog and sends nothing. */
public class NetworkTest extends JobBase {

    @Test
    public void noNetworkShowsTheDialogAndSendsNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        CLoginActivity login = start(CLoginActivity.class);
        type(login.binding.edtMobile, "512000020");
        click(login.binding.imgLogin);
        assertEquals("Please check internet connectivity", dialogMessage());
        settle(1000);
        assertNull(StubServer.lastSms("512000020"));
    }
}
