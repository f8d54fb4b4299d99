/*
 * Checks the launch path from SplashActivity. A first run leads to onboarding and a later launch
 * to MainActivity, and the season's matches chosen at launch are stored in Prefs. Onboarding's
 * next, done and skip buttons all end on MainActivity. Some tests edit the backend data through
 * server before launching, or stop the server, to cover a forced update, a season reply without
 * success and a missing backend.
 */
package com.a2l.khiladiionline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.a2l.khiladiionline.activities.MainActivity;
import com.a2l.khiladiionline.activities.OnboardingActivity;
import com.a2l.khiladiionline.activities.SplashActivity;
import com.pixplicity.easyprefs.library.Prefs;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends AppTestCase {

    /**
     * Wipes every stored preference, not only the launch keys, so the next launch is a first run.
     */
    private void clearLaunchKeys() {
        Prefs.edit().clear().commit();
    }

    private void launch() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    @Test
    public void firstRunGoesThroughOnboardingAndStoresTheSeasonMatches() {
        clearLaunchKeys();
        launch();
        // The launch counts as done once onboarding is in front, and the season reply has been
        // stored by then.
        host.until(() -> host.front() instanceof OnboardingActivity);
        assertEquals("icc_wc_2019", Prefs.getString("PrefSeasonKey", ""));
        assertEquals("icc_wc_2019_m2", Prefs.getString("PrefMatchKey", ""));
        assertEquals("icc_wc_2019_aus", Prefs.getString("PrefTeamOneKey", ""));
        assertEquals("icc_wc_2019_m3", Prefs.getString("PrefMatchKey2", ""));
        assertEquals("icc_wc_2019_rsa", Prefs.getString("PrefMatch2TeamTwoKey", ""));
        // The token is only checked to be non-empty.
        assertTrue(Prefs.getString("FirebaseDeviceToken", "").length() > 0);

        // With the stored keys in place, a second launch is expected to skip onboarding and reach
        // MainActivity.
        launch();
        host.until(() -> host.front() instanceof MainActivity);
    }

    @Test
    public void onboardingPagesThroughFiveAndEndsOnHome() {
        OnboardingActivity onboarding = host.start(new Intent(RuntimeEnvironment.getApplication(), OnboardingActivity.class));
        ViewPager pager = onboarding.findViewById(R.id.tutorialViewPager);
        // Four taps of next move the pager from page 0 to page 4, and each step lets the page
        // change before the check.
        for (int page = 1; page < 5; page++) {
            onboarding.findViewById(R.id.tvNext).performClick();
            host.step();
            assertEquals(page, pager.getCurrentItem());
        }
        // With the pager on its fifth page next is hidden, and done then ends onboarding.
        assertEquals(View.GONE, onboarding.findViewById(R.id.tvNext).getVisibility());
        onboarding.findViewById(R.id.tvDone).performClick();
        host.until(() -> host.front() instanceof MainActivity);
    }

    @Test
    public void skipEndsOnboardingOnHome() {
        OnboardingActivity onboarding = host.start(new Intent(RuntimeEnvironment.getApplication(), OnboardingActivity.class));
        onboarding.findViewById(R.id.tvSkip).performClick();
        host.until(() -> host.front() instanceof MainActivity);
    }

    @Test
    public void withoutTheBackendTheLaunchStillGoesOn() {
        server.stop();
        launch();
        host.until(() -> host.front() instanceof MainActivity);
    }

    @Test
    public void forcedUpdateShowsItsMessageAndNothingElse() {
        // The first version entry in the league_config data is edited before launch. An UpdateType
        // of 1 is expected to keep the app on the splash with only the message dialog.
        JsonObject version = server.data("league_config").getAsJsonObject("Data").getAsJsonArray("VersionDetail").get(0).getAsJsonObject();
        version.addProperty("UpdateType", 1);
        version.addProperty("Message", "Please install version 4");
        launch();
        host.until(() -> Host.dialogText().contains("Please install version 4"));
        assertTrue(host.front() instanceof SplashActivity);
    }

    @Test
    public void seasonWithoutSuccessStoresNoMatchAndStillGoesOn() {
        clearLaunchKeys();
        // Setting FirstTime to false sends the launch past onboarding, so the test can wait for
        // MainActivity even after the clear.
        Prefs.putBoolean("FirstTime", false);
        server.data("season").addProperty("Status", "failure");
        launch();
        host.until(() -> host.front() instanceof MainActivity);
        // The default none comes back only when no key was stored.
        assertEquals("none", Prefs.getString("PrefMatchKey", "none"));
        assertEquals("none", Prefs.getString("PrefMatchKey2", "none"));
    }

    @Test
    public void firstMatchIsTheFirstLiveOrUpcomingAndSecondFollowsIt() {
        clearLaunchKeys();
        // completed, notstarted, started, completed: the first upcoming one is match 1, the next
        // started one match 2.
        JsonArray cards = server.data("season").getAsJsonObject("Data").getAsJsonObject("data").getAsJsonArray("cards");
        JsonObject first = cards.get(0).getAsJsonObject();
        // card builds a minimal card in which only the key and status vary.
        cards.set(1, card("m_up", "notstarted"));
        cards.set(2, card("m_live", "started"));
        cards.add(first);
        launch();
        host.until(() -> host.front() instanceof OnboardingActivity);
        assertEquals("m_up", Prefs.getString("PrefMatchKey", ""));
        assertEquals("m_live", Prefs.getString("PrefMatchKey2", ""));
    }

    private static JsonObject card(String key, String status) {
        // key and status are pasted into the JSON text unescaped, so they must not hold quotes or
        // backslashes.
        return JsonParser.parseString("{\"key\":\"" + key + "\",\"status\":\"" + status + "\",\"season\":{\"key\":\"icc_wc_2019\"},"
                + "\"teams\":{\"a\":{\"match\":{\"season_team_key\":\"t1\"}},\"b\":{\"match\":{\"season_team_key\":\"t2\"}}}}").getAsJsonObject();
    }
}
