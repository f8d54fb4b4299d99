/*
 * Base class for the screen tests. @Before starts a BackendServer and writes the current match,
 * team and season keys into Prefs, and @After stops the server. Each test gets one Host to start
 * activities and step the looper.
 */
package com.a2l.khiladiionline;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * Each test gets a fresh backend stand-in on the port the app's settings name, and the match and
 * season keys that the launch stores from the stand-in's season data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected BackendServer server;
    protected final Host host = new Host();

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer(8089);
        // Screens store a request's handle after subscribing and clear it when the request ends;
        // a network-like delay keeps the end after the store, as on a device.
        server.latencyMillis = 40;
        server.start();
        // These are the Prefs keys that PrefKeys reads: the first match with its two teams, the
        // second match with its teams, and the season.
        Prefs.putString("PrefMatchKey", "icc_wc_2019_m2");
        Prefs.putString("PrefTeamOneKey", "icc_wc_2019_aus");
        Prefs.putString("PrefTeamTwoKey", "icc_wc_2019_eng");
        Prefs.putString("PrefMatchKey2", "icc_wc_2019_m3");
        Prefs.putString("PrefMatch2TeamOneKey", "icc_wc_2019_nz");
        Prefs.putString("PrefMatch2TeamTwoKey", "icc_wc_2019_rsa");
        Prefs.putString("PrefSeasonKey", "icc_wc_2019");
        Prefs.putBoolean("FirstTime", false);
    }

    @After
    public void stopBackend() {
        // Stopping the server after each test frees port 8089 for the next test's server.
        server.stop();
    }

    /** A signed-in user's app holds the user id the backend gave it. */
    protected void signIn(int userId) {
        Prefs.putInt("UserId", userId);
    }
}
