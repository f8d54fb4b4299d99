/*
 * Drives the match-prediction screen under Robolectric against the local server. Each test opens
 * the screen for one match, waits for its wait layout to go, picks radio options row by row and
 * presses submit. It then checks toasts, dialogs, button state and what the server stored. Tests
 * that call signIn act as user 101, and the signed-out test skips that call. The server is read
 * and changed directly, so a test can pre-store an answer or stop the server to steer the screen's
 * next request.
 */
package com.a2l.khiladiionline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.a2l.khiladiionline.activities.MatchPredictionActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PredictionTest extends AppTestCase {

    /**
     * Radio ids by option index, so pick(q, 3) clicks rdQ4 in row q.
     */
    private static final int[] OPTIONS = {R.id.rdQ1, R.id.rdQ2, R.id.rdQ3, R.id.rdQ4};
    private MatchPredictionActivity prediction;

    private void open() {
        prediction = host.start(new Intent(RuntimeEnvironment.getApplication(), MatchPredictionActivity.class).putExtra("matchKey", "icc_wc_2019_m3"));
        // The questions come from the server, so the rows only exist to be clicked once the wait
        // layout is gone.
        host.until(() -> prediction.findViewById(R.id.layoutWait).getVisibility() == View.GONE);
    }

    private void pick(int question, int option) {
        Host.row(prediction.findViewById(R.id.rvMatchQs), question).findViewById(OPTIONS[option]).performClick();
    }

    private void submit() {
        prediction.findViewById(R.id.btnQuestionsSubmit).performClick();
    }

    @Test
    public void answersAreSentOnceAllArePickedAndShowAsGivenAfterwards() {
        signIn(101);
        open();
        assertEquals("Who will win the toss?;Who will win the match?;How many sixes in the match?;",
                Host.rows(prediction.findViewById(R.id.rvMatchQs), R.id.tvQuestion));
        pick(0, 1);
        pick(1, 0);
        submit();
        // With question 2 still open, submit stops at a toast; the step lets queued work run, so
        // an empty answers map proves nothing was posted.
        assertEquals("Few questions are unanswered..!", ShadowToast.getTextOfLatestToast());
        host.step();
        assertTrue(server.answers.isEmpty());

        pick(2, 3);
        submit();
        host.until(prediction::isFinishing);
        assertEquals(prediction.getString(R.string.msg_predicted_successfully), ShadowToast.getTextOfLatestToast());
        // The server keys answers as user@questionnaire, so 101@31 is user 101's entry;
        // Question_Ans keeps question order, giving the picked option's id for questions 0 and 2.
        JsonObject stored = server.answers.get("101@31");
        assertEquals("12", stored.getAsJsonArray("Question_Ans").get(0).getAsJsonObject().get("AnswerId").getAsString());
        assertEquals("34", stored.getAsJsonArray("Question_Ans").get(2).getAsJsonObject().get("AnswerId").getAsString());

        // Reopening loads the questions again; the server now marks the stored picks IsSelected,
        // and the screen shows its warning with submit hidden.
        open();
        assertEquals(View.VISIBLE, prediction.findViewById(R.id.tvWarning).getVisibility());
        assertEquals(View.GONE, prediction.findViewById(R.id.btnQuestionsSubmit).getVisibility());
    }

    @Test
    public void aReusedRowShowsOnlyItsNewQuestionAndLeavesTheOldOneAsPicked() {
        open();
        pick(0, 0);
        pick(2, 3);
        RecyclerView list = prediction.findViewById(R.id.rvMatchQs);
        // Row 2's view rebound to question 0, as on recycling. The empty texts show question 0
        // fills neither the third nor the fourth radio, and the fourth must not keep question 2's
        // check.
        View row = Host.rebound(list, 2, 0);
        RadioButton third = row.findViewById(R.id.rdQ3), fourth = row.findViewById(R.id.rdQ4);
        assertEquals("", third.getText().toString() + fourth.getText());
        assertTrue(!fourth.isChecked());
        // Re-reading row 2 shows question 2 still answered with option 3, so rebinding the view
        // elsewhere did not clear the pick.
        assertTrue(((RadioButton) Host.row(list, 2).findViewById(R.id.rdQ4)).isChecked());
    }

    @Test
    public void withoutTheBackendPredictionSaysSoAndCanBeSentAgain() {
        signIn(101);
        open();
        for (int q = 0; q < 3; q++) pick(q, 0);
        server.stop();
        submit();
        // With the server stopped the post fails: the error dialog appears, the button is enabled
        // again and the loader hidden, so the user can resend.
        host.until(() -> Host.dialogText().contains(prediction.getString(R.string.internet_error)));
        assertTrue(prediction.findViewById(R.id.btnQuestionsSubmit).isEnabled());
        assertEquals(View.GONE, prediction.findViewById(R.id.avLoading).getVisibility());

        // A fresh screen while the server is still down: loading the questions fails, submit stays
        // hidden and the error comes as a toast.
        prediction = host.start(new Intent(RuntimeEnvironment.getApplication(), MatchPredictionActivity.class).putExtra("matchKey", "icc_wc_2019_m3"));
        host.until(() -> prediction.findViewById(R.id.layoutWait).getVisibility() == View.GONE);
        assertEquals(View.GONE, prediction.findViewById(R.id.btnQuestionsSubmit).getVisibility());
        assertEquals(prediction.getString(R.string.internet_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSignedOutUserIsAskedToSignIn() {
        open();
        pick(0, 0);
        submit();
        assertEquals("Please Login to Predict..!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anErrorStatusShowsItsMessageAndLetsTheUserTryAgain() {
        signIn(101);
        open();
        // A pre-stored entry under 101@31 makes the server answer this post with its
        // already-submitted error.
        server.answers.put("101@31", new JsonObject());
        for (int q = 0; q < 3; q++) pick(q, 0);
        submit();
        // Submit is disabled while the request is out and enabled again once the error dialog
        // shows, and the screen stays open.
        assertTrue(!prediction.findViewById(R.id.btnQuestionsSubmit).isEnabled());
        host.until(() -> Host.dialogText().contains("already submitted"));
        assertTrue(prediction.findViewById(R.id.btnQuestionsSubmit).isEnabled());
        assertTrue(!prediction.isFinishing());
    }
}
