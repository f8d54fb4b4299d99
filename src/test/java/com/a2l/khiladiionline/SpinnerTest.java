package com.a2l.khiladiionline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.a2l.khiladiionline.activities.AdPlayerActivity;
import com.a2l.khiladiionline.activities.MainActivity;
import com.a2l.khiladiionline.activities.SpinnerActivity;
import com.a2l.khiladiionline.data.AppData;
import com.a2l.khiladiionline.data.RepositoryProvider;
import com.a2l.khiladiionline.helper.StringHelper;
import com.a2l.khiladiionline.api.models.score.keys.ScoreKeys;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class SpinnerTest extends AppTestCase {

    private SpinnerActivity spinner;

    private SpinnerActivity openSpinner(Intent intent) {
        spinner = host.start(intent);
        return spinner;
    }

    private String text(int id) {
        return ((TextView) spinner.findViewById(id)).getText().toString();
    }

    private void spin() {
        spinner.findViewById(R.id.btnSpinWheel).performClick();
        // The wheel turns for up to eleven seconds of the looper's clock, and a four or a six then
        // holds the button for three more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
    }

    @Test
    public void anOverOfSixBallsIsScoredSubmittedAndCounted() throws Exception {
        signIn(101);
        MainActivity home = host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Wait until the limit of 3 has reached Prefs before using the menu.
        host.until(() -> Prefs.getInt("PrefFlashWheelLimit", 0) == 3);
        // The first menu row opens the spinner.
        Host.row(home.findViewById(R.id.rvMenu), 0).performClick();
        host.until(() -> host.front() instanceof SpinnerActivity);
        spinner = (SpinnerActivity) host.front();
        assertEquals("Daily Attempt: 0/3", text(R.id.tvDailyAttempt));

        for (int ball = 1; ball <= 6; ball++) {
            spin();
            // The first ball's answer counts the over; a four or a six frees the button before it.
            if (ball == 1) host.until(() -> Prefs.getInt("PrefFlashCount", 0) == 1);
            if (ball < 6) host.until(() -> spinner.findViewById(R.id.btnSpinWheel).isEnabled());
        }
        // One attempt of three is used, so the result dialog reports 2 left.
        host.until(() -> Host.dialogText().contains("Daily attempt(s) left: 2"));
        String labels = Host.rows(spinner.findViewById(R.id.rvBalls), R.id.tvBall);
        // Six labels, each a run count from 0 to 6 or W.
        assertTrue(labels, labels.matches("([0-6W];){6}"));
        int score = 0;
        // Runs add up and a wicket takes off 6: for 4;W;6;1;0;2 that is 4-6+6+1+0+2 = 7.
        for (String label : labels.split(";")) score += label.equals("W") ? -6 : Integer.parseInt(label);
        assertEquals("YOUR SCORE: " + score, text(R.id.tvScore));
        assertTrue(Host.dialogText().contains("You scored " + score));

        // The server counted one over for user 101 today and keyed it 1, since its over ids start
        // at 1.
        assertEquals(1, server.playedToday(101));
        assertEquals(1, server.overs.size());
        String payload = server.overs.get(1).get("Data").getAsString();
        // Data is an encoded payload; StringHelper.decode with totalScoreKey turns it back into
        // JSON that carries the user id.
        assertTrue(StringHelper.decode(payload, ScoreKeys.totalScoreKey).contains("\"UserId\":101"));
        assertEquals(5, server.overs.get(1).getAsJsonArray("ScoreList").size());
        // Still 1: the over was counted when its first ball was posted, not again at its end.
        assertEquals(1, Prefs.getInt("PrefFlashCount", 0));
    }

    @Test
    public void ballsAreLabelledAndAWicketCostsSix() {
        signIn(101);
        Prefs.putInt("PrefFlashWheelLimit", 3);
        openSpinner(new Intent(RuntimeEnvironment.getApplication(), SpinnerActivity.class));
        // After a six the button is held, so the test waits for it before the next ball.
        spinner.onBallResult("six");
        host.until(() -> spinner.findViewById(R.id.btnSpinWheel).isEnabled());
        spinner.onBallResult("out");
        spinner.onBallResult("three");
        // Rows for balls not yet played are blank; the score is 6 - 6 + 3 = 3.
        assertEquals("6;W;3;;;;", Host.rows(spinner.findViewById(R.id.rvBalls), R.id.tvBall));
        assertEquals("YOUR SCORE: 3", text(R.id.tvScore));
    }

    @Test
    public void aSecondAttemptShowsOneResultAndPlaysAgainOnTheSameMatch() {
        signIn(101);
        // One attempt already used; PowerPlay false and FlashId 5 must carry over to the replay.
        Prefs.putInt("PrefFlashCount", 1);
        Prefs.putInt("PrefFlashWheelLimit", 3);
        openSpinner(new Intent(RuntimeEnvironment.getApplication(), SpinnerActivity.class).putExtra("PowerPlay", false).putExtra("FlashId", 5));
        spinner.onBallResult("one");
        // The first ball creates the over on the server, and settle lets that answer come back
        // before the other five balls.
        host.until(() -> server.overs.size() == 1);
        host.settle();
        for (int ball = 2; ball <= 6; ball++) spinner.onBallResult("one");
        host.until(() -> Host.dialogText().contains("You scored 6"));
        // Six ones score 6, and exactly one showing dialog holds that result.
        long results = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && Host.visibleText(d.getWindow().getDecorView()).contains("You scored")).count();
        assertEquals(1, results);

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.until(() -> host.front() instanceof SpinnerActivity && host.front() != spinner);
        assertEquals(5, host.front().getIntent().getIntExtra("FlashId", 0));
    }

    @Test
    public void anOverThatCannotBeSentSaysSo() {
        signIn(101);
        Prefs.putInt("PrefFlashWheelLimit", 3);
        openSpinner(new Intent(RuntimeEnvironment.getApplication(), SpinnerActivity.class));
        // With the server stopped, the first ball's post fails and the internet-error dialog
        // appears.
        server.stop();
        spinner.onBallResult("one");
        host.until(() -> Host.dialogText().contains(spinner.getString(R.string.internet_error)));
    }

    @Test
    public void theDailyLimitDisablesTheWheel() {
        signIn(101);
        Prefs.putInt("PrefFlashCount", 3);
        Prefs.putInt("PrefFlashWheelLimit", 3);
        openSpinner(new Intent(RuntimeEnvironment.getApplication(), SpinnerActivity.class));
        // Three of three attempts used: on open the wheel button is disabled, tvUpdate shown and
        // the score hidden.
        assertTrue(!spinner.findViewById(R.id.btnSpinWheel).isEnabled());
        assertEquals(View.VISIBLE, spinner.findViewById(R.id.tvUpdate).getVisibility());
        assertEquals(View.GONE, spinner.findViewById(R.id.tvScore).getVisibility());
    }

    @Test
    public void leavingMidOverAsksFirst() {
        signIn(101);
        Prefs.putInt("PrefFlashWheelLimit", 3);
        openSpinner(new Intent(RuntimeEnvironment.getApplication(), SpinnerActivity.class));
        spin();
        // After one spin the over is under way, so back asks with msg_back_pressed instead of
        // finishing.
        spinner.onBackPressed();
        assertTrue(Host.dialogText().contains(spinner.getString(R.string.msg_back_pressed)));
        assertTrue(!spinner.isFinishing());
    }

    @Test
    public void anErrorStatusShowsTheMessage() {
        signIn(101);
        Prefs.putInt("PrefFlashWheelLimit", 3);
        // A limit of 0 makes the server refuse any new over with its error message, so overs stays
        // empty.
        server.data("live").getAsJsonObject("OverToBat").addProperty("Limit", 0);
        openSpinner(new Intent(RuntimeEnvironment.getApplication(), SpinnerActivity.class));
        spin();
        host.until(() -> Host.dialogText().contains("You have used all of today's attempts."));
        assertEquals(0, server.overs.size());
    }

    @Test
    public void withoutNetworkTheWheelDoesNotTurn() {
        signIn(101);
        Prefs.putInt("PrefFlashWheelLimit", 3);
        openSpinner(new Intent(RuntimeEnvironment.getApplication(), SpinnerActivity.class));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With no active network the spin is refused at once: the dialog says so and the button
        // stays enabled.
        spin();
        assertTrue(Host.dialogText().contains("No Network Connection!"));
        assertTrue(spinner.findViewById(R.id.btnSpinWheel).isEnabled());
    }

    @Test
    public void powerPlayOpensItsAdFromTheStoredLeagueConfig() {
        signIn(101);
        // The empty subscriber only makes the request run; the stored config is what the power
        // play reads.
        RepositoryProvider.getRepository().fetchLeagueConfig(101, 3.8, 2).subscribe(new rx.Subscriber<Object>() {
            @Override public void onCompleted() { }
            @Override public void onError(Throwable e) { }
            @Override public void onNext(Object o) { }
        });
        // The ad comes from the stored config, so the screen is opened only once AppData holds it.
        host.until(() -> new AppData(RuntimeEnvironment.getApplication()).getConfig() != null);
        openSpinner(new Intent(RuntimeEnvironment.getApplication(), SpinnerActivity.class).putExtra("PowerPlay", true).putExtra("FlashId", 9));
        // Power play shows its title instead of the attempt count and opens the configured
        // power_play.mp4 ad; finishing the video returns to the same spinner.
        assertEquals("Power Play", text(R.id.tvDailyAttempt));
        host.until(() -> host.front() instanceof AdPlayerActivity);
        VideoView video = host.front().findViewById(R.id.videoView);
        assertTrue(shadowOf(video).getVideoURIString().endsWith("power_play.mp4"));
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        host.until(() -> host.front() == spinner);
    }
}
