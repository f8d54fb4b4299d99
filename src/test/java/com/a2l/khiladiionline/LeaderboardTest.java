/*
 * Exercises MatchLeaderBoardActivity for signed-in user 101: today's rows and summary figures, the
 * detail dialog of a tapped row, another day picked from the menu, an empty day and a failed
 * fetch. Each test sets board before names or text reads it.
 */
package com.a2l.khiladiionline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.a2l.khiladiionline.activities.MatchLeaderBoardActivity;
import com.a2l.khiladiionline.activities.moreScreens.HowToPlayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LeaderboardTest extends AppTestCase {

    private MatchLeaderBoardActivity board;

    private String text(int id) {
        return ((TextView) board.findViewById(id)).getText().toString();
    }

    private String names() {
        return Host.rows(board.findViewById(R.id.rvLeaderBoard), R.id.tvName);
    }

    @Test
    public void showsTodaysSummaryAndRanksAndAnotherDayOnRequest() {
        signIn(101);
        board = host.start(new Intent(RuntimeEnvironment.getApplication(), MatchLeaderBoardActivity.class));
        // Waiting on the exact list of names makes sure today's board has fully bound before the
        // summary figures are read.
        host.until(() -> names().equals("Ayesha;Bilal;Local Player;"));
        assertEquals("3", text(R.id.tvMyRank));
        assertEquals("95.0", text(R.id.tvTotalpoints));
        assertEquals("120.0", text(R.id.tvHighestPoints));
        assertEquals("40.0", text(R.id.tvOverToBat));
        assertEquals("30.0", text(R.id.tvMatchPrediction));
        assertEquals("25.0", text(R.id.tvPowerPlay));
        assertEquals(View.GONE, board.findViewById(R.id.tvNodataFound).getVisibility());

        // A fresh row for position 1 is bound and clicked, and it is expected to open a dialog
        // headed by that player's name.
        Host.row(board.findViewById(R.id.rvLeaderBoard), 1).performClick();
        assertTrue(Host.dialogText().startsWith("Bilal\n"));
        assertTrue(Host.dialogText().contains("104.0"));

        // Minus one picks yesterday, and the rows are expected to change to that day's board.
        host.pickDay(board, -1);
        host.until(() -> names().equals("Local Player;Chen;"));
        assertEquals("1", text(R.id.tvMyRank));

        shadowOf(board).clickMenuItem(R.id.menu_about);
        // The about entry's intent is read from the queue without a step, so HowToPlayActivity is
        // never actually started.
        assertEquals(HowToPlayActivity.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDayWithoutRowsShowsNoData() {
        signIn(101);
        board = host.start(new Intent(RuntimeEnvironment.getApplication(), MatchLeaderBoardActivity.class));
        // Today's rows must arrive first, so the empty list that follows comes from the picked day
        // and not from a fetch still in flight.
        host.until(() -> names().length() > 0);
        host.pickDay(board, -5);
        host.until(() -> names().isEmpty());
        assertEquals(View.VISIBLE, board.findViewById(R.id.tvNodataFound).getVisibility());
    }

    @Test
    public void aBoardThatCannotBeFetchedStopsLoadingAndSaysSo() {
        server.stop();
        board = host.start(new Intent(RuntimeEnvironment.getApplication(), MatchLeaderBoardActivity.class));
        // Ends once the loading view hides; only the toast tells the failure apart from an empty
        // board.
        host.until(() -> board.findViewById(R.id.avLoading).getVisibility() == View.GONE);
        assertEquals(board.getString(R.string.internet_error), ShadowToast.getTextOfLatestToast());
    }
}
