package com.a2l.khiladiionline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.a2l.khiladiionline.activities.MatchLeaderBoardActivity;
import com.a2l.khiladiionline.activities.moreScreens.HowToPlayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDatePickerDialog;

import java.time.LocalDate;

public class LeaderboardTest extends AppTestCase {

    private MatchLeaderBoardActivity board;

    private String text(int id) {
        return ((TextView) board.findViewById(id)).getText().toString();
    }

    private String names() {
        return Host.rows(board.findViewById(R.id.rvLeaderBoard), R.id.tvName);
    }

    private void pickDay(int daysFromToday) {
        shadowOf(board).clickMenuItem(R.id.menu_date_picker);
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        LocalDate day = LocalDate.now().plusDays(daysFromToday);
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void showsTodaysSummaryAndRanksAndAnotherDayOnRequest() {
        signIn(101);
        board = host.start(new Intent(RuntimeEnvironment.getApplication(), MatchLeaderBoardActivity.class));
        host.until(() -> names().equals("Ayesha;Bilal;Local Player;"));
        assertEquals("3", text(R.id.tvMyRank));
        assertEquals("95.0", text(R.id.tvTotalpoints));
        assertEquals("120.0", text(R.id.tvHighestPoints));
        assertEquals("40.0", text(R.id.tvOverToBat));
        assertEquals("30.0", text(R.id.tvMatchPrediction));
        assertEquals("25.0", text(R.id.tvPowerPlay));
        assertEquals(View.GONE, board.findViewById(R.id.tvNodataFound).getVisibility());

        board.onItemClick(null, 1);
        assertTrue(Host.dialogText().startsWith("Bilal\n"));
        assertTrue(Host.dialogText().contains("104.0"));

        pickDay(-1);
        host.until(() -> names().equals("Local Player;Chen;"));
        assertEquals("1", text(R.id.tvMyRank));

        shadowOf(board).clickMenuItem(R.id.menu_about);
        assertEquals(HowToPlayActivity.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDayWithoutRowsShowsNoData() {
        signIn(101);
        board = host.start(new Intent(RuntimeEnvironment.getApplication(), MatchLeaderBoardActivity.class));
        host.until(() -> names().length() > 0);
        pickDay(-5);
        host.until(() -> names().isEmpty());
        assertEquals(View.VISIBLE, board.findViewById(R.id.tvNodataFound).getVisibility());
    }
}
