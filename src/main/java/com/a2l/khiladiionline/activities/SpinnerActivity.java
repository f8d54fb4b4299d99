/*
 * Runs one six-ball over of a spinning-wheel scoring game: each spin's stopping item becomes a run
 * or a wicket, is shown in a horizontal row of ball slots and is added to a running score.
 * onCreate reads the power-play flag and id from the intent and the daily played count and limit
 * from Prefs, then decides whether to launch an ad and whether spinning is allowed at all. Spin
 * clicks rotate the wheel, onStopRotation passes the result to onBallResult, and that method
 * submits the ball list to the repository after the first and the sixth ball. submitOver handles
 * the server reply on the UI thread: it updates the stored count and over id and opens the result,
 * message or error dialogs that end the activity.
 */
package com.a2l.khiladiionline.activities;

import android.content.Context;
import com.pixplicity.easyprefs.library.Prefs;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import rx.Subscriber;
import rx.Subscription;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.activities.moreScreens.HowToPlayActivity;
import com.a2l.khiladiionline.adapter.OverBallAdapter;
import com.a2l.khiladiionline.api.models.scoring.BallRun;
import com.a2l.khiladiionline.api.models.scoring.ScoreAttempt;
import com.a2l.khiladiionline.api.models.scoring.ScoreSubmission;
import com.a2l.khiladiionline.data.RepositoryProvider;
import com.a2l.khiladiionline.util.PayloadEncoder;
import com.adefruandta.spinningwheel.SpinningWheelView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class SpinnerActivity extends AppCompatActivity implements
        SpinningWheelView.OnRotationListener {

    /**
     * No work is done while the wheel turns; only the final item delivered to onStopRotation
     * matters.
     */
    @Override
    public void onRotation() {

    }

    // Called with the item the wheel stopped on
    @Override
    public void onStopRotation(Object result) {
        // The wheel's items come from the over string array, so the result is cast to String and
        // matched by name in onBallResult.
        onBallResult((String)result);
    }

    /**
     * Per-ball results sent to the server, one BallRun per ball with its 1-based number and label;
     * the first entry is removed before the sixth-ball and exit submissions.
     */
    private List<BallRun> ballEntries = new ArrayList<BallRun>();

    private SpinningWheelView wheelView;
    private Button spinButton;
    /**
     * 1-based number of the ball being bowled, from 1 to 6; it stops increasing at 6, and several
     * checks use ballIndex > 2 to tell the end-of-over reply from the first-ball reply.
     */
    private int ballIndex = 1;
    private TextView scoreText, dailyAttemptText, updateText;
    /**
     * Running total: each run label adds its value and a wicket takes away 6.
     */
    private int score = 0;
    private int userId = 0;
    private RecyclerView ballsList;
    private OverBallAdapter ballsAdapter;
    /**
     * Six display slots bound to ballsAdapter; onBallResult overwrites slot ballIndex-1 with the
     * result label and marks it valid.
     */
    private List<ScoreAttempt> balls = new ArrayList<>();
    private GifImageView gifView;
    private View gifContainer;
    /**
     * Holds the in-flight submission so submitOver can refuse a second one until the first
     * completes or fails.
     */
    private Subscription pendingRequest;
    private Toolbar toolbar;
    /**
     * Attempts played today, read from Prefs and later replaced by the server's UserPlayedCount.
     */
    private int flashCount = 0;
    private int flashWheelLimit = 0;
    private boolean powerPlay = false;
    private boolean overInProgress = false;
    private int flashId = 0;
    /**
     * Starts at 0 and is filled from User_OverToBatId in the reply to the first-ball submission,
     * so the later submissions refer to the same over.
     */
    private int overToBatId = 0;
    /**
     * Set when exactly one attempt has been played; the ad then opens after the end-of-over reply
     * rather than when the screen starts.
     */
    private boolean showAdOnStart = false;
    /**
     * Set by onPause and cleared on each spin, so a spin that finishes after the screen was left
     * counts as zero.
     */
    private boolean paused = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getIntent().getExtras();
        if (args != null) {
            // PowerPlay picks the layout and the ad and dialog flow, while FlashId is sent with
            // every submission.
            if (args.containsKey("PowerPlay")) {
                powerPlay = args.getBoolean("PowerPlay");
            }
            if (args != null) {
                flashId = args.getInt("FlashId");
            }
        }

        if (powerPlay) {
            setContentView(R.layout.activity_power_spinner);
        } else {
            setContentView(R.layout.activity_spinner);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationIcon(R.drawable.ic_back);
            toolbar.setTitle(getString(R.string.title_over_to_bat));
        }

        // All three Prefs defaults are 0, so with no stored limit the check at the end of onCreate
        // sees 0 >= 0 and disables the spin button.
        userId = Prefs.getInt("UserId", 0);
        flashCount = Prefs.getInt("PrefFlashCount", 0);
        flashWheelLimit = Prefs.getInt("PrefFlashWheelLimit", 0);


        wheelView = (SpinningWheelView) findViewById(R.id.wheel);
        spinButton = (Button) findViewById(R.id.btnSpinWheel);
        updateText = (TextView) findViewById(R.id.tvUpdate);
        ballsList = (RecyclerView) findViewById(R.id.rvBalls);
        scoreText = (TextView) findViewById(R.id.tvScore);
        gifView = (GifImageView) findViewById(R.id.ivGif);
        gifContainer = (View) findViewById(R.id.gifView);
        dailyAttemptText = (TextView) findViewById(R.id.tvDailyAttempt);
        dailyAttemptText.setText("Daily Attempt: " + flashCount + "/" + flashWheelLimit);

        // The item names in this array are the strings onBallResult compares against, such as
        // zero, out and one to six.
        wheelView.setItems(R.array.over);
        wheelView.setOnRotationListener(this);

        // Slots start labelled 1 to 6 with valid false; each label is replaced by the result as
        // that ball is played.
        balls.add(new ScoreAttempt("1", false));
        balls.add(new ScoreAttempt("2", false));
        balls.add(new ScoreAttempt("3", false));
        balls.add(new ScoreAttempt("4", false));
        balls.add(new ScoreAttempt("5", false));
        balls.add(new ScoreAttempt("6", false));
        ballsAdapter = new OverBallAdapter(getApplicationContext(), balls);

        ballsList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        ballsList.setFocusable(false);
        ballsList.setAdapter(ballsAdapter);

        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isNetworkAvailable also shows a settings dialog when offline, so a tap without a
                // connection only prompts the user and does not spin.
                if (isNetworkAvailable()) {
                    //reset paused flag
                    paused = false;
                    Random r = new Random();
                    // nextInt(8001) returns 0 to 8000, so animTime ranges from 3000 to 11000
                    // inclusive; for example, a draw of 5000 gives 8000.
                    int animTime = r.nextInt(8001) + 3000;

                    wheelView.rotate(50f,
                            animTime, 50L);
                    // The button stays disabled until onBallResult or a server reply enables it
                    // again, so one spin resolves before the next starts.
                    spinButton.setEnabled(false);
                    // Once this is set, back and home open the unfinished-over dialog instead of
                    // leaving directly.
                    overInProgress = true;
                }
            }
        });

        //second attempt of the day shows an ad once the over ends
        if (flashCount == 1) {
            showAdOnStart = true;
        } else {
            showAdOnStart = false;
        }

        //power play always starts with an ad, otherwise every second attempt does
        if (powerPlay) {
            // Power play always shows an ad with AdType 2 and skips the daily-limit check below.
            dailyAttemptText.setText("Power Play");
            Intent adIntent = new Intent(this, AdPlayerActivity.class);
            adIntent.putExtra("AdType", 2);
            startActivity(adIntent);
        } else {
            // For a normal game the ad opens at start on even non-zero counts, such as 2 and 4 but
            // not 0 or 1; a count of 1 uses showAdOnStart instead.
            if (flashCount % 2 == 0 && flashCount != 0) {
                Intent adIntent = new Intent(this, AdPlayerActivity.class);
                startActivity(adIntent);
            }
        }

        if (!powerPlay) {
            // With the limit reached, for example a count of 3 and a limit of 3, spinning stays
            // disabled and the update text takes the score's place.
            if (flashCount >= flashWheelLimit) {
                spinButton.setEnabled(false);
                dailyAttemptText.setBackground(getResources().getDrawable(R.drawable.bg_round_red));
                scoreText.setVisibility(View.GONE);
                updateText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * Drops the submission if a previous one has not finished; the reply handler below is the only
     * place that stores the new played count, re-enables spinning after the first ball and opens
     * the end-of-over dialogs.
     */
    private void submitOver( ScoreSubmission submission) {
        if(pendingRequest != null && !pendingRequest.isUnsubscribed())
            return;

        // The subscription is kept in pendingRequest and cleared on completion or error, which
        // reopens the guard above.
        pendingRequest = RepositoryProvider.getRepository().submitScore(submission).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                pendingRequest = null;
            }

            @Override
            public void onError(Throwable e) {
                pendingRequest = null;
                // runOnUiThread keeps the dialog on the main thread whichever thread the callback
                // runs on; the dialog's Ok button finishes the activity.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showErrorDialog(getString(R.string.internet_error));
                    }
                });
            }

            @Override
            public void onNext(final Object o) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The reply object is turned back into JSON with Gson so org.json can read
                        // Status, Message and Data by name.
                        String json = new Gson().toJson(o);
                        JSONObject jObj = null;
                        try {
                            jObj = new JSONObject(json);

                            if (jObj.getString("Status").equalsIgnoreCase("success")) {
                                JSONObject jData = jObj.getJSONObject("Data");
                                // Data and UserPlayedCount are read with getJSONObject and getInt,
                                // which throw when either is missing; the catch below only prints
                                // the exception, so the spin button is then not re-enabled.
                                Prefs.putInt("PrefFlashCount", jData.getInt("UserPlayedCount"));

                                // ballIndex > 2 marks the end-of-over reply, after ball 6 or an
                                // exit after at least two balls; the reply to the first ball
                                // arrives while ballIndex is 2.
                                if (showAdOnStart && ballIndex > 2) {
                                    showAdOnStart = false;

                                    Intent adIntent = new Intent(SpinnerActivity.this, AdPlayerActivity.class);
                                    startActivity(adIntent);
                                }

                                // Power play ends with the doubled-points message, and its reply
                                // does not update flashCount or overToBatId.
                                if (powerPlay && ballIndex > 2) {
                                    showMessageDialog("Best of luck! \nYour power play points will be doubled.");
                                } else {
                                    if (jData.has("UserPlayedCount")) {
                                        flashCount = jData.getInt("UserPlayedCount");
                                    }
                                    // The first-ball reply supplies the over id that the following
                                    // submissions carry.
                                    if (jData.has("User_OverToBatId")) {
                                        overToBatId = jData.getInt("User_OverToBatId");
                                    }
                                    if (ballIndex > 2)
                                        showResultDialog("");
                                }

                                // After the first ball, this is what lets the second spin start,
                                // because onBallResult only re-enables the button from ballIndex
                                // 3.
                                spinButton.setEnabled(true);

                            } else if (jObj.getString("Status").equalsIgnoreCase("Error")) {
                                // A Status of Error shows the server's Message and finishes the
                                // activity when it is dismissed; any other status changes nothing.
                                String errormessage = jObj.getString("Message");
                                showErrorDialog(errormessage);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.spinner_menu, menu);

        return true;
    }

    /**
     * Shows the gif overlay for 3000 ms after a four or a six and keeps the spin button disabled
     * until the overlay hides.
     */
    private void startSpinAnimation() {
        spinButton.setEnabled(false);
        gifContainer.setVisibility(View.VISIBLE);
        gifView.setVisibility(View.VISIBLE);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopSpinAnimation();
            }
        }, 3000L);
    }

    private void stopSpinAnimation() {
        // The button is re-enabled whenever the overlay hides, including after the sixth ball.
        spinButton.setEnabled(true);
        gifContainer.setVisibility(View.GONE);
        gifView.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // Leaving during an over asks first, because the exit dialog submits the balls
                // already played.
                if (overInProgress) {
                    showExitDialog();
                } else {
                    finish();
                }
                break;
            case R.id.menu_about:
                startActivity(new Intent(this, HowToPlayActivity.class));
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (overInProgress) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Every error closes the activity with RESULT_OK once the user acknowledges it.
     */
    public void showErrorDialog(String errorMessage) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(SpinnerActivity.this);
        builder.setTitle("Alert!");

        builder.setMessage(errorMessage);
        builder.setCancelable(false);

        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        SpinnerActivity.this.setResult(RESULT_OK);
                        SpinnerActivity.this.finish();
                    }
                });

        android.support.v7.app.AlertDialog alert = builder.create();
        alert.show();
    }

    public void showExitDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(SpinnerActivity.this);
        builder.setTitle("Unfinished Over!");

        builder.setMessage(getString(R.string.msg_back_pressed));
        builder.setCancelable(true);

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        userId = Prefs.getInt("UserId", 0);
                        // Drops the first entry just as the sixth-ball submission does: after
                        // three balls the entries [1,2,3] become [2,3] and are sent, while after
                        // one ball the list empties and the activity simply finishes.
                        if(ballEntries.size() > 0)
                            ballEntries.remove(0);

                        if(ballEntries.size() > 0){
                            ScoreSubmission sub = new ScoreSubmission(
                                    userId, flashId, overToBatId, "", ballEntries);
                            String json = new Gson().toJson(sub);
                            String token = PayloadEncoder.encode(json);
                            // boxed ids select the Integer constructor
                            submitOver(new ScoreSubmission(Integer.valueOf(userId),Integer.valueOf(flashId),Integer.valueOf(overToBatId),token, ballEntries));
                            // The activity stays open here; a successful reply reaches the result
                            // or message dialog, because ballIndex is above 2 whenever two or more
                            // entries existed.
                            dialog.cancel();

                            SpinnerActivity.this.setResult(RESULT_OK);
                        }else {
                            finish();
                        }
                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                android.support.v7.app.AlertDialog alert = builder.create();
                alert.show();
    }

    public void onBallResult(String run) {
        // Slots are zero-based, so ball 1 writes balls[0].
        int currentBallIndex = ballIndex-1;
        // Both the paused flag and a lost connection force the result to zero, and the network
        // check also shows its dialog.
        if(paused || !isNetworkAvailable()){
            run = "zero";
        }

        // Only these names map to labels: zero to 0, out to W, and one to six to their digits.
        if(run.equalsIgnoreCase("zero")) {
            balls.get(currentBallIndex).setLabel("0");
        } else if(run.equalsIgnoreCase("out")) {
            balls.get(currentBallIndex).setLabel("W");
        } else if(run.equalsIgnoreCase("one")) {
            balls.get(currentBallIndex).setLabel("1");
        } else  if(run.equalsIgnoreCase("two")) {
            balls.get(currentBallIndex).setLabel("2");
        } else if(run.equalsIgnoreCase("three")) {
            balls.get(currentBallIndex).setLabel("3");
        } else if(run.equalsIgnoreCase("four")) {
            balls.get(currentBallIndex).setLabel("4");
        } else if(run.equalsIgnoreCase("five")) {
            balls.get(currentBallIndex).setLabel("5");
        } else if(run.equalsIgnoreCase("six")) {
            balls.get(currentBallIndex).setLabel("6");
        }

        balls.get(currentBallIndex).setValid(true);

        String lbl = balls.get(currentBallIndex).getLabel();

        // A wicket costs six runs; for example, labels 4, W and 6 give 4 - 6 + 6 = 4.
        if(!lbl.equalsIgnoreCase("w"))
            score += Integer.parseInt(lbl);
        else if(lbl.equalsIgnoreCase("w"))
            score -= 6;

        scoreText.setText("YOUR SCORE: " + score);

        ballsAdapter.notifyDataSetChanged();

        // ballIndex never goes above 6, so every result adds exactly one entry.
        if(ballIndex <= 6)
            ballEntries.add(new BallRun(ballIndex, lbl));

        // The first ball is submitted on its own straight away, and its reply supplies overToBatId
        // and re-enables spinning.
        if(ballIndex == 1) {
            ScoreSubmission sub = new ScoreSubmission(
                    userId, flashId, overToBatId, "", ballEntries);
            String json = new Gson().toJson(sub);
            String token = PayloadEncoder.encode(json);
            submitOver(new ScoreSubmission(Integer.valueOf(userId),Integer.valueOf(flashId),Integer.valueOf(overToBatId),token, ballEntries));
        }

        // The sixth ball removes the first entry and sends balls 2 to 6 as the finished over;
        // ballIndex stays at 6, so the reply handler sees ballIndex > 2.
        if (ballIndex == 6) {
            userId = Prefs.getInt("UserId", 0);
            ballEntries.remove(0);
            ScoreSubmission sub = new ScoreSubmission(
                    userId, flashId, overToBatId, "", ballEntries);
            String json = new Gson().toJson(sub);
            String token = PayloadEncoder.encode(json);
            submitOver(new ScoreSubmission(Integer.valueOf(userId),Integer.valueOf(flashId),Integer.valueOf(overToBatId),token, ballEntries));
        } else {
            // Advancing to 3 or higher re-enables spinning at once, while advancing to 2 waits for
            // the first-ball reply.
            ballIndex++;
            if (ballIndex > 2) {
                spinButton.setEnabled(true);
            }
        }
        // Fours and sixes also show the gif overlay for three seconds.
        if(lbl.equals("6") || lbl.equals("4"))
            startSpinAnimation();
    }

    /**
     * Builds the text from score and from flashWheelLimit minus flashCount; for example, a limit
     * of 3 and a count of 1 gives 2 attempts left.
     */
    public void showResultDialog(final String message) {
        runOnUiThread(new Runnable() {
            public void run() {
                String msg = "You scored " + score + " in this attempt " +
                        "\nDaily attempt(s) left: " + (flashWheelLimit - flashCount);
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(SpinnerActivity.this);
                builder.setTitle(getString(R.string.app_name));

                builder.setMessage(msg);
                builder.setCancelable(false);
                builder.setPositiveButton(getString(R.string.lbl_go_back),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                SpinnerActivity.this.finish();
                            }
                        });

                // Play again appears only while the count differs from the limit; it restarts this
                // activity with the same extras, so power play and FlashId carry over.
                if (flashCount != flashWheelLimit)
                    builder.setNegativeButton(getString(R.string.lbl_play_again), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            startActivity(new Intent(getApplicationContext(), SpinnerActivity.class).putExtras(getIntent()));
                            SpinnerActivity.this.finish();
                        }
                    });

                android.support.v7.app.AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Shows the given text with a single button that finishes the activity with RESULT_OK.
     */
    public void showMessageDialog(final String message) {
        runOnUiThread(new Runnable() {
            public void run() {

                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(SpinnerActivity.this);
                builder.setTitle(getString(R.string.app_name));

                builder.setMessage(message);
                builder.setCancelable(false);
                builder.setPositiveButton(getString(R.string.lbl_go_back),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                SpinnerActivity.this.setResult(RESULT_OK);
                                SpinnerActivity.this.finish();
                            }
                        });

                android.support.v7.app.AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Returns true only when the active network is both connected and available; otherwise it
     * shows a dialog whose button opens the Wi-Fi settings, so every failed check prompts the
     * user.
     */
    public boolean isNetworkAvailable() {

        boolean result = false;
        ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()
                && networkInfo.isAvailable()) {
            result = true;
        } else {
            result = false;
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(SpinnerActivity.this);
            android.support.v7.app.AlertDialog.Builder alertDialogBuilder = builder
                    .setTitle("No Network Connection!").setMessage(getResources().getString(R.string.internet_error))
                    .setPositiveButton("Turn on internet",
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                                    dialog.cancel();
                                }
                            })
                    .setCancelable(true);

            alertDialogBuilder.show();
        }
        return result;
    }
}
