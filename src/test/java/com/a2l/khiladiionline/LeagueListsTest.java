/*
 * Checks the fixtures, points table and teams screens against the backend's canned season data.
 * Rows are read through Host.rows, so every adapter position is bound whether it is on screen or
 * not. Fixtures and points wait for their loading or content views to change before reading, while
 * teams is read straight after start. Editing the points data or stopping the server covers the
 * empty and failed cases.
 */
package com.a2l.khiladiionline;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.a2l.khiladiionline.activities.FixturesActivity;
import com.a2l.khiladiionline.activities.SeasonPointsActivity;
import com.a2l.khiladiionline.activities.TeamsActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class LeagueListsTest extends AppTestCase {

    private <T extends Activity> T open(Class<T> screen) {
        return host.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    @Test
    public void fixturesListTheSeasonsMatches() {
        FixturesActivity fixtures = open(FixturesActivity.class);
        // The loading view hides once the reply is handled, and from then on the rows can be read.
        host.until(() -> fixtures.findViewById(R.id.avLoading).getVisibility() == View.GONE);
        // The space after team A and the space before team B are part of the bound text and are
        // matched as they are.
        assertEquals("Pakistan ;Australia ;New Zealand ;", Host.rows(fixtures.findViewById(R.id.rvFixtures), R.id.tvTeamAName));
        assertEquals(" India; England; South Africa;", Host.rows(fixtures.findViewById(R.id.rvFixtures), R.id.tvTeamBName));
        assertEquals("Old Trafford, Manchester;Lord's, London;Edgbaston, Birmingham;", Host.rows(fixtures.findViewById(R.id.rvFixtures), R.id.tvVenue));
        // Dates come out as day/month/year without zero padding, and rows keep their list order
        // rather than date order: 16, 25, then 19 June.
        assertEquals("16/6/2019;25/6/2019;19/6/2019;", Host.rows(fixtures.findViewById(R.id.rvFixtures), R.id.tvDateTime));
    }

    @Test
    public void pointsTableListsTheFirstGroupsStandings() {
        SeasonPointsActivity points = open(SeasonPointsActivity.class);
        // Waits for the points card rather than the loading view, since the card shows only when
        // there are standings.
        host.until(() -> points.findViewById(R.id.cvSeasonPoints).getVisibility() == View.VISIBLE);
        assertEquals("Australia;New Zealand;India;England;", Host.rows(points.findViewById(R.id.rvSeasonPoints), R.id.tvName));
        assertEquals("12;11;11;8;", Host.rows(points.findViewById(R.id.rvSeasonPoints), R.id.tvPoints));
    }

    @Test
    public void pointsTableWithoutRoundsShowsThePlaceholder() {
        // Emptying rounds leaves no group to list, and the screen is then expected to show the
        // placeholder instead of the card.
        server.data("points").getAsJsonObject("Data").getAsJsonObject("data").getAsJsonObject("points").add("rounds", new JsonArray());
        SeasonPointsActivity points = open(SeasonPointsActivity.class);
        host.until(() -> points.findViewById(R.id.ivPlaceHolder).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, points.findViewById(R.id.cvSeasonPoints).getVisibility());
    }

    @Test
    public void listsThatCannotBeFetchedStopLoadingAndSaySo() {
        server.stop();
        // Both screens open on the same host in turn, so the second starts on top of the first.
        for (Class<? extends Activity> screen : Arrays.asList(FixturesActivity.class, SeasonPointsActivity.class)) {
            Activity list = open(screen);
            host.until(() -> list.findViewById(R.id.avLoading).getVisibility() == View.GONE);
            assertEquals(list.getString(R.string.internet_error), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void teamsShowsTenTeams() {
        // There is no wait, since the teams are bound during start without a fetch.
        TeamsActivity teams = open(TeamsActivity.class);
        assertEquals("Pakistan;New Zealand;India;Bangaladesh;South Africa;Srilanka;West Indies;Afghanistan;Australia;England;",
                Host.rows(teams.findViewById(R.id.rvTeams), R.id.tvTeamName));
    }
}
