/*
 * Tests MainActivity against the backend's live data. openHome starts the screen through Host and
 * waits until both match cards are drawn, and server.data lets a test change that JSON before or
 * after opening. A tap is checked through the next activity Robolectric recorded as started, or
 * through the toast and dialog text. The helpers read text by view id, take the first menu label,
 * and tap a menu row by position.
 */
package com.a2l.khiladiionline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.a2l.khiladiionline.activities.FacebookLoginActivity;
import com.a2l.khiladiionline.activities.FixturesActivity;
import com.a2l.khiladiionline.activities.MainActivity;
import com.a2l.khiladiionline.activities.MoreActivity;
import com.a2l.khiladiionline.activities.NewsActivity;
import com.a2l.khiladiionline.activities.PrizesActivity;
import com.a2l.khiladiionline.activities.ScoreCardActivity;
import com.a2l.khiladiionline.activities.SeasonPointsActivity;
import com.a2l.khiladiionline.activities.SpinnerActivity;
import com.a2l.khiladiionline.activities.TeamsActivity;
import com.pixplicity.easyprefs.library.Prefs;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.TimeZone;

public class HomeTest extends AppTestCase {

    private MainActivity home;

    /**
     * Waits for team a's score on the first card and team a's name on the second, so both cards
     * are filled before any assertion.
     */
    private MainActivity openHome() {
        home = host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.until(() -> text(R.id.tvTeamAScore).equals("143/1") && text(R.id.tvTeamAName2).equals("New Zealand"));
        return home;
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Returns the card object inside the server's live JSON. Edits to it change what the backend
     * answers later, as the refresh check in the first test relies on.
     */
    private JsonObject liveCard(String key) {
        return server.data("live").getAsJsonObject("matches").getAsJsonObject(key).getAsJsonObject("data").getAsJsonObject("card");
    }

    private String menuLabel() {
        // The joined row text is split on ";", and the first piece is the label of menu row 0.
        return Host.rows(home.findViewById(R.id.rvMenu), R.id.tvName).split(";")[0];
    }

    /** Taps a menu entry and gives the class name of the screen it starts. */
    private String tapMenu(int position) {
        Host.row(home.findViewById(R.id.rvMenu), position).performClick();
        return startedScreen();
    }

    private static String startedScreen() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start,
        // and null once none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsBothMatchesAndFollowsTheLiveData() {
        openHome();
        assertEquals("Australia", text(R.id.tvTeamAName));
        // The overs value and the word are joined with no space, exactly as the card shows them.
        assertEquals("23.4Overs", text(R.id.tvTeamAOvers));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvLive).getVisibility());
        assertEquals("Australia 143/1 after 23.4 overs", text(R.id.tvUpdates));
        // Match 2 is not live in this data, so its badge is hidden and its card shows an HH:MM:SS
        // countdown instead.
        assertEquals(View.GONE, home.findViewById(R.id.tvLive2).getVisibility());
        assertTrue(text(R.id.tvCountDown2).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals("OVER TO BAT", menuLabel());

        // The runs change after the screen is open, so waiting for 150/1 shows the card keeps
        // refreshing from the backend.
        liveCard("icc_wc_2019_m2").getAsJsonObject("innings").getAsJsonObject("a_1").addProperty("runs", 150);
        host.until(() -> text(R.id.tvTeamAScore).equals("150/1"));
    }

    @Test
    public void inTheFirstInningsTheBattingSideShowsItsScore() {
        // With no b_1 innings only team a has batted, so the pinned toolbar title must use team
        // a's name and runs.
        liveCard("icc_wc_2019_m2").getAsJsonObject("innings").remove("b_1");
        // With nobody batting in match 2, its answers would set the title to the app's name.
        liveCard("icc_wc_2019_m3").getAsJsonObject("now").addProperty("batting_team", "a");
        openHome();
        assertEquals("Australia 143/1", ((Toolbar) home.findViewById(R.id.pinToolbar)).getTitle().toString());
    }

    @Test
    public void startsOnTheNextDayCountDownTheTimeLeft() {
        // Both zones' dates are one or two days apart, so in one of them tomorrow is in this month.
        ZoneId zone = ZoneId.of("Etc/GMT+12");
        // Etc/GMT+12 is UTC-12. If tomorrow there is the 1st, the test switches to Etc/GMT-14,
        // which is UTC+14.
        if (LocalDate.now(zone).plusDays(1).getDayOfMonth() == 1) zone = ZoneId.of("Etc/GMT-14");
        // The zone is saved so that the finally block can restore the JVM default for the other
        // tests.
        TimeZone original = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        try {
            // The app reads the time as local and adds five hours: a start at 22:00 tomorrow.
            LocalDate tomorrow = LocalDate.now(zone).plusDays(1);
            for (String key : new String[]{"icc_wc_2019_m2", "icc_wc_2019_m3"}) {
                JsonObject card = liveCard(key);
                card.addProperty("status", "notstarted");
                // Removing starts_in_minutes leaves start_date as the only source for the
                // countdown.
                card.remove("starts_in_minutes");
                JsonObject start = new JsonObject();
                start.addProperty("iso", tomorrow + "T17:00+00:00");
                card.add("start_date", start);
            }
            openHome();
            // For example, at 10:30 local the start at 22:00 tomorrow is 35 h 30 min away, which
            // is 2130 minutes, and the card should read 35:30:ss.
            long left = Duration.between(LocalDateTime.now(zone).truncatedTo(ChronoUnit.MINUTES), tomorrow.atTime(22, 0)).toMinutes();
            for (int id : new int[]{R.id.tvCountDown, R.id.tvCountDown2}) {
                String[] shown = text(id).split(":");
                // Only hours and minutes are compared, with one minute of slack for a minute that
                // turns over between drawing and this check.
                assertTrue(text(id), Math.abs(Integer.parseInt(shown[0]) * 60 + Integer.parseInt(shown[1]) - left) <= 1);
            }
        } finally {
            TimeZone.setDefault(original);
        }
    }

    @Test
    public void startedCardOpensTheScoreCardAndUpcomingOneOnlyTells() {
        openHome();
        // The first card is live, so a tap opens ScoreCardActivity with the match key, the short
        // name and the batting side.
        home.findViewById(R.id.match1Layout).performClick();
        Intent scoreCard = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScoreCardActivity.class.getName(), scoreCard.getComponent().getClassName());
        assertEquals("icc_wc_2019_m2", scoreCard.getStringExtra("LeagueMatchKey"));
        assertEquals("AUS vs ENG", scoreCard.getStringExtra("MatchShortName"));
        assertEquals("a", scoreCard.getStringExtra("BattingTeam"));

        // The second card has not started, so the tap gives a toast and leaves no started intent
        // in the queue.
        home.findViewById(R.id.match1Layout2).performClick();
        assertEquals(home.getString(R.string.msg_match_notstarted), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void completedMatchCountsAsStartedAndIsRememberedAsTheLastOne() {
        // Match 3 is the second card. Marking it completed must hide its countdown and live badge
        // and record it under the Key2 Prefs names.
        liveCard("icc_wc_2019_m3").addProperty("status", "completed");
        openHome();
        host.until(() -> home.findViewById(R.id.tvCountDown2).getVisibility() == View.GONE);
        assertEquals(View.GONE, home.findViewById(R.id.tvLive2).getVisibility());
        assertEquals("icc_wc_2019_m3", Prefs.getString("PrefLastMatchKey2", ""));
        assertEquals("icc_wc_2019_nz", Prefs.getString("PrefLastTeamOneKey2", ""));
        // A completed match counts as started, so predicting it brings up a dialog with the
        // started message.
        home.findViewById(R.id.cvPredictMatch2).performClick();
        assertTrue(Host.dialogText().contains(home.getString(R.string.msg_match_started)));
    }

    @Test
    public void menuRoutesEachEntryAndSendsSignedOutUsersToSignIn() {
        openHome();
        // Signed out, positions 0, 1 and 6 lead to the sign-in screen, and the other positions
        // open their own screens.
        Class<?>[] signedOut = {FacebookLoginActivity.class, FacebookLoginActivity.class, FixturesActivity.class, SeasonPointsActivity.class,
                TeamsActivity.class, NewsActivity.class, FacebookLoginActivity.class, PrizesActivity.class, MoreActivity.class};
        for (int i = 0; i < signedOut.length; i++) assertEquals(signedOut[i].getName(), tapMenu(i));

        // UserId is stored after the screen is open and the same taps now route elsewhere, so the
        // menu checks sign-in when it is tapped.
        signIn(7);
        assertEquals(SpinnerActivity.class.getName(), tapMenu(0));
        assertEquals(com.a2l.khiladiionline.activities.MatchLeaderBoardActivity.class.getName(), tapMenu(1));
        assertEquals(com.a2l.khiladiionline.activities.AlertsActivity.class.getName(), tapMenu(6));
        home.findViewById(R.id.cvPredictMatch2).performClick();
        assertEquals(com.a2l.khiladiionline.activities.MatchPredictionActivity.class.getName(), startedScreen());
    }

    @Test
    public void powerPlaySwitchesTheFirstEntryUntilTheSpinScreenReturns() {
        // With power play on and a flash id for a signed-in user, the first menu entry is renamed
        // once the live data is read.
        JsonObject powerPlay = server.data("live").getAsJsonObject("PowerPlayData");
        powerPlay.addProperty("Status", true);
        powerPlay.addProperty("FlashId", 9);
        signIn(7);
        openHome();
        host.until(() -> menuLabel().equals("Power Play"));

        tapMenu(0);
        // Delivering RESULT_OK as the spin screen's result, followed by one step, brings back the
        // entry's usual label.
        shadowOf(home).receiveResult(new Intent(home, SpinnerActivity.class), Activity.RESULT_OK, null);
        host.step();
        assertEquals("OVER TO BAT", menuLabel());
    }
}
