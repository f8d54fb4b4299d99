/*
 * Checks the live scorecard screen for one match against the server's live feed. A test may first
 * edit that feed through liveCard, then starts the screen with the match's intent extras and waits
 * for the tab layout. The summary tab lists the batters at the crease, the bowlers and recent
 * balls. The scorecard tab lists each side's full batting order and the other side's bowlers. The
 * edits cover side B batting, a now block without players, a side with no innings, a feed without
 * recent overs and a completed match.
 */
package com.a2l.khiladiionline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.a2l.khiladiionline.activities.ScoreCardActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ScoreCardTest extends AppTestCase {

    private ScoreCardActivity card;

    private JsonObject liveCard() {
        // The server keeps this object and copies a match from it on each request, so edits here
        // reach the next screen load and must be made before it.
        return server.data("live").getAsJsonObject("matches").getAsJsonObject("icc_wc_2019_m2").getAsJsonObject("data").getAsJsonObject("card");
    }

    private void open() {
        start();
        // Every assertion reads the screen only after layoutTabs is visible.
        host.until(() -> card.findViewById(R.id.layoutTabs).getVisibility() == View.VISIBLE);
    }

    private void start() {
        // The intent names side a as batting, yet the feed's now.batting_team decides the summary
        // lists, as the side B test shows.
        card = host.start(new Intent(RuntimeEnvironment.getApplication(), ScoreCardActivity.class)
                .putExtra("MatchShortName", "AUS vs ENG").putExtra("LeagueMatchKey", "icc_wc_2019_m2").putExtra("BattingTeam", "a"));
    }

    /** The first text of each row of a list, in order. */
    private String rows(int listId, int textId) {
        return Host.rows(card.findViewById(listId), textId);
    }

    private String text(int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheLiveMatchInBothTabs() {
        open();
        assertEquals("Australia", text(R.id.tvTeamAName));
        assertEquals("143/1", text(R.id.tvTeamAScore));
        assertEquals("23.4 Ov", text(R.id.tvTeamAOvers));
        assertEquals("England", text(R.id.tvTeamBName));
        assertEquals(View.VISIBLE, card.findViewById(R.id.layoutSummary).getVisibility());
        assertEquals("Aaron Finch;Steve Smith;", rows(R.id.rvBatting, R.id.tvName));
        assertEquals("Jofra Archer;", rows(R.id.rvBowling, R.id.tvName));
        // Recent overs in the feed's order, each over's balls last first.
        assertEquals("W;0;4;1;2;0;6;1;1;0;", rows(R.id.rvBalls, R.id.tvBall));

        // The scorecard tab hides the summary and lists every batter of side A, including those no
        // longer at the crease, and side B's bowlers.
        card.findViewById(R.id.layoutTitleScorecard).performClick();
        host.step();
        assertEquals(View.VISIBLE, card.findViewById(R.id.layoutScorecard).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.layoutSummary).getVisibility());
        assertEquals("David Warner;Aaron Finch;Steve Smith;Mitchell Starc;", rows(R.id.rvTeamABatsman, R.id.tvName));
        // Splitting the joined row texts on semicolons gives one entry per row, so index 1 is
        // Aaron Finch's runs.
        assertEquals("72", Host.rows(card.findViewById(R.id.rvTeamABatsman), R.id.tvRuns).split(";")[1]);
        assertEquals("Joe Root;Mark Wood;Jofra Archer;", rows(R.id.rvTeamBBowling, R.id.tvName));
    }

    @Test
    public void aRowReusedForABatterNotOutShowsNoDismissal() {
        open();
        // Row 0's view, first showing David Warner, rebound to position 1: Aaron Finch is not out,
        // so tvOutStr must be cleared rather than keep row 0's text.
        View row = Host.rebound(card.findViewById(R.id.rvTeamABatsman), 0, 1);
        assertEquals("Aaron Finch", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.tvOutStr)).getText().toString());
    }

    @Test
    public void withTeamBBattingAndNoBatsmenAtTheCreaseTheOrdersComeFromTheInnings() {
        // With side B batting and no striker, non-striker or bowler in now, the summary lists fall
        // back to B's innings batters and side A's bowlers.
        JsonObject now = liveCard().getAsJsonObject("now");
        now.addProperty("batting_team", "b");
        now.remove("striker");
        now.remove("nonstriker");
        now.remove("bowler");
        open();
        assertEquals("Joe Root;", rows(R.id.rvBatting, R.id.tvName));
        assertEquals("Mitchell Starc;Steve Smith;", rows(R.id.rvBowling, R.id.tvName));
    }

    @Test
    public void withNoBowlerNamedASideThatHasNotBattedListsNoBowlers() {
        JsonObject innings = liveCard().getAsJsonObject("innings");
        // Side B is left without an innings, and its copy is kept so the second half can put it
        // back.
        JsonObject teamBInnings = innings.remove("b_1").getAsJsonObject();
        liveCard().getAsJsonObject("now").remove("bowler");
        open();
        assertEquals("143/1", text(R.id.tvTeamAScore));
        assertEquals("Aaron Finch;Steve Smith;", rows(R.id.rvBatting, R.id.tvName));
        // With side A batting and no bowler named, the bowling side B has no innings, and the
        // bowler list is empty.
        assertEquals("", rows(R.id.rvBowling, R.id.tvName));

        // Swapped: only b_1 remains and B bats, so the bowling side A has no innings and again no
        // bowlers are listed.
        innings.remove("a_1");
        innings.add("b_1", teamBInnings);
        liveCard().getAsJsonObject("now").addProperty("batting_team", "b");
        open();
        assertEquals("", rows(R.id.rvBowling, R.id.tvName));
    }

    @Test
    public void aFeedWithoutRecentOversStillRefreshesTheLists() {
        liveCard().getAsJsonObject("now").remove("recent_overs_str");
        // The answer comes after the screen is up, so the watch below is in place for it.
        server.latencyMillis = 1500;
        // Only start, not open: the observer below must be in place before the feed arrives.
        start();
        boolean[] refreshed = {false};
        ((RecyclerView) card.findViewById(R.id.rvBatting)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshed[0] = true;
            }
        });
        host.until(() -> refreshed[0]);
        assertEquals("Aaron Finch;Steve Smith;", rows(R.id.rvBatting, R.id.tvName));
    }

    @Test
    public void aCompletedMatchShowsOnlyTheScorecard() {
        // A completed status hides the summary tab and its title and shows the scorecard alone.
        liveCard().addProperty("status", "completed");
        open();
        assertEquals(View.GONE, card.findViewById(R.id.layoutTitleSummary).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.layoutSummary).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.layoutScorecard).getVisibility());
        assertTrue(rows(R.id.rvTeamABatsman, R.id.tvName).startsWith("David Warner;"));
    }
}
