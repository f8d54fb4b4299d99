/*
 * Runs a home screen with two live match cards above a three-column grid menu. onCreate looks up
 * the views and colours each card from static team keys in PrefKeys. It then makes one request per
 * match, and onResume starts polls that repeat every 2 seconds until onPause cancels them. Each
 * response arrives on an IO thread and is applied on the UI thread by updateMatch1 or
 * updateMatch2. They parse an embedded JSON card with Gson, fill names, scores and status, store
 * counters in Prefs, and switch the menu's first entry between power play and over-to-bat. Card
 * taps open a scorecard only once a match has begun, and prediction taps work only before that.
 */
package com.a2l.khiladiionline.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.adapter.MenuAdapter;
import com.a2l.khiladiionline.api.models.liveMatchModels.ResponseLiveMatch;
import com.a2l.khiladiionline.api.models.liveMatchModels.liveMatch.LiveMatch;
import com.a2l.khiladiionline.api.models.player.PlayerSession;
import com.a2l.khiladiionline.params.PrefKeys;
import com.a2l.khiladiionline.ui.BaseActivity;
import com.a2l.khiladiionline.helper.countDownTimer.CountDownTextview;
import com.a2l.khiladiionline.listeners.ItemClickContract;
import com.a2l.khiladiionline.data.RepositoryProvider;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Implements the menu adapter's click contract, so taps on grid cells arrive in onItemClick with
 * their position. The onContentReady and onDataReady hooks from BaseActivity are left empty, so
 * all setup happens in onCreate.
 */
public class MainActivity extends BaseActivity implements ItemClickContract.OnItemClickListener {


    /**
     * Starts this screen with an explicit intent and no extras; the screen then reads whatever
     * match and team keys PrefKeys already holds.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    /**
     * Both cards are tap targets; match2Card is bound to the view whose id is match1Layout2.
     */
    private CardView match1Card, match2Card;
    private Toolbar toolbar;
    /**
     * Becomes true when match 1's status is started or completed, and false again on notstarted.
     * The scorecard tap needs it true and the prediction tap needs it false. It is written only
     * inside updateMatch1's UI-thread block.
     */
    private boolean match1Started;
    /**
     * Both values come from the parsed match card and are passed to the scorecard screen as
     * extras. They stay null until the first response with a non-empty card.
     */
    private String match1ShortName, match1Key;
    /**
     * Set only when the card's batting side equals a or b, ignoring case. It is forwarded as the
     * BattingTeam extra.
     */
    private String battingTeam1;
    private TextView teamANameMatch1;
    private TextView teamBNameMatch1;
    private TextView teamAScoreMatch1;
    private TextView teamBScoreMatch1;
    private TextView teamAOversMatch1;
    private TextView teamBOversMatch1;
    private TextView liveMatch1Label;
    private ImageView vsImage1, teamALogo1, teamBLogo1;
    private TextView beginMatch1, statusMatch1;
    /**
     * Countdown view driven through setTime(hours, minutes, seconds) by scheduleCountdown1.
     */
    private CountDownTextview countdown1;
    private ImageView vsImage2, teamALogo2, teamBLogo2;
    private TextView beginMatch2, statusMatch2;
    private RecyclerView menuRecycler;
    private MenuAdapter menuAdapter;
    private List<PlayerSession> menuItems;
    private CountDownTextview countdown2;
    /**
     * Prediction cards for each match; their taps depend on the started flags and on userId.
     */
    private View predictCard1, predictCard2;
    /**
     * match1LiveCall and match2LiveCall hold the one-shot fetches started in onCreate, and
     * match1Request and match2Request hold the repeating polls. While a handle is non-null, a
     * second start of the same kind returns at once. Each handle goes back to null when its stream
     * ends or, for the polls, in onPause.
     */
    private Subscription match1LiveCall, match2LiveCall, match1Request, match2Request;
    /**
     * Raised after scheduleCountdown1 parses the start time, so later notstarted responses don't
     * restart the countdown. It stays false when parsing fails, so the next response tries again.
     */
    private boolean countdownSet1;
    /**
     * Scratch values written by both countdown methods; only their use within a single call
     * matters, so sharing them between the two matches is harmless.
     */
    private int endHour, endMinute, endSecond, endDay;
    /**
     * powerPlayActive1 picks the first menu label in loadMenuItems and is cleared in
     * onActivityResult. Both flags are overwritten by each response that carries a power play
     * status.
     */
    private boolean powerPlayActive1, powerPlayActive2;
    private ShimmerLayout loadingMatch1, loadingMatch2;
    /**
     * A userId of 0 means no user is stored; it is reread from Prefs before each fetch and each
     * menu tap. flashId is the power play id passed to SpinnerActivity, and it goes back to 0
     * whenever power play is reported inactive or missing.
     */
    private int userId = 0, flashId;
    /**
     * Last runs/wickets text for each side of match 1, appended to the toolbar title when that
     * side is batting.
     */
    private String scoreA1, scoreB1 = "";
    /**
     * Same role as match1Started, for the second card.
     */
    private boolean match2Started = false;
    /**
     * Plays the part countdownSet1 plays for match 1: true once the second countdown has been set.
     */
    private boolean match2Started2 = false;
    private String match2ShortName = "";
    private String match2Key = "";


    /**
     * Defaults to a, so the BattingTeam extra for match 2 has a value before any response names
     * the batting side.
     */
    private String battingTeam2 = "a";

    private TextView teamANameMatch2;
    private TextView teamBNameMatch2;
    private TextView teamBScoreMatch2;
    private TextView teamAScoreMatch2;
    private TextView teamAOversMatch2;
    private TextView teamBOversMatch2;
    private TextView liveMatch2Label;


    /**
     * Last runs/wickets text for match 2. It is only written into the score views and never into
     * the toolbar title.
     */
    private String scoreA2 = "";
    private String scoreB2 = "";


    /**
     * Order matters here. Every view must be looked up before the branding methods and the menu
     * setup use it. The shimmer placeholders must start before the fetches whose success handlers
     * stop them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The toolbar is kept in a field because updateMatch1 and updateMatch2 later replace its
        // title.
        setSupportActionBar(
                toolbar = findViewById(R.id.pinToolbar)
        );

        // The bar's own title and up button are turned off; onOptionsItemSelected would still
        // finish the screen if a home item were delivered.
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            // Clearing the title leaves the toolbar empty until the first response sets a score or
            // the app name.
            toolbar.setTitle("");
        }


        // The click handlers below read this value; fetches and menu taps refresh it from Prefs
        // before use.
        userId = Prefs.getInt("UserId", 0);
        //match1

        teamANameMatch1 = findViewById(R.id.tvTeamAName);
        teamBNameMatch1 = findViewById(R.id.tvTeamBName);
        teamAScoreMatch1 = findViewById(R.id.tvTeamAScore);
        teamBScoreMatch1 = findViewById(R.id.tvTeamBScore);
        teamAOversMatch1 = findViewById(R.id.tvTeamAOvers);
        teamBOversMatch1 = findViewById(R.id.tvTeamBOvers);
        liveMatch1Label = findViewById(R.id.tvLive);

        vsImage1 = findViewById(R.id.ivVs);
        teamALogo1 = findViewById(R.id.ivTeam1Logo);
        teamBLogo1 = findViewById(R.id.ivTeam2Logo);

        beginMatch1 = findViewById(R.id.tvMatchBegin);
        countdown1 = findViewById(R.id.tvCountDown);
        // predictCard2 is looked up here and again in the match 2 block; both assignments refer to
        // the same view id.
        predictCard1 = findViewById(R.id.cvPredictMatch);
        predictCard2 = findViewById(R.id.cvPredictMatch2);

        //match2

        teamANameMatch2 = findViewById(R.id.tvTeamAName2);
        teamBNameMatch2 = findViewById(R.id.tvTeamBName2);
        teamAScoreMatch2 = findViewById(R.id.tvTeamAScore2);
        teamBScoreMatch2 = findViewById(R.id.tvTeamBScore2);
        teamAOversMatch2 = findViewById(R.id.tvTeamAOvers2);
        teamBOversMatch2 = findViewById(R.id.tvTeamBOvers2);
        liveMatch2Label = findViewById(R.id.tvLive2);

        vsImage2 = findViewById(R.id.ivVs2);
        teamALogo2 = findViewById(R.id.ivTeam1Logo2);
        teamBLogo2 = findViewById(R.id.ivTeam2Logo2);

        beginMatch2 = findViewById(R.id.tvMatchBegin2);
        countdown2 = findViewById(R.id.tvCountDown2);
        predictCard2 = findViewById(R.id.cvPredictMatch2);

        // Uses the two match 1 logos and name views, which must already be bound above.
        applyMatch1Branding();

        // Status lines under each card: required-runs text while live, or Match Status: followed
        // by an unexpected status value.
        statusMatch1 = findViewById(R.id.tvUpdates);
        statusMatch2 = findViewById(R.id.tvUpdates2);
        menuRecycler = findViewById(R.id.rvMenu);
        // Shimmer placeholders shown while each match loads.
        loadingMatch1 = findViewById(R.id.shimmerLayout);
        loadingMatch2 = findViewById(R.id.shimmerLayout2);

        match1Card = findViewById(R.id.match1Layout);
        match2Card = findViewById(R.id.match1Layout2);


        // Each placeholder stays visible until its match's first successful response. An error or
        // a non-success status leaves it animating.
        loadingMatch1.setVisibility(View.VISIBLE);
        loadingMatch1.startShimmerAnimation();

        loadingMatch2.setVisibility(View.VISIBLE);
        loadingMatch2.startShimmerAnimation();


        // Must run before the adapter is built, because the adapter takes this list. The update
        // methods later change its first entry in place.
        loadMenuItems();
        Log.d("match 1", PrefKeys.matchKey);
        Log.d("match 2", PrefKeys.matchKey2);

        menuAdapter = new MenuAdapter(this, menuItems);
        // Three columns, so the nine entries from loadMenuItems fill three rows.
        menuRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));

        // The adapter reports grid taps back to onItemClick with the tapped position.
        menuAdapter.setListener(this);
        menuRecycler.setAdapter(menuAdapter);

        // One request now, so the card fills without waiting for onResume's poll. The poll's first
        // update comes only after a 2 second delay.
        fetchMatch1();
        match1Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scorecard needs a started or completed match; before that only a short toast
                // is shown.
                if (match1Started) {
                    Intent intent = new Intent(MainActivity.this, ScoreCardActivity.class);
                    intent.putExtra("MatchShortName", match1ShortName);
                    intent.putExtra("LeagueMatchKey", match1Key);
                    intent.putExtra("BattingTeam", battingTeam1);
                    // Both the card's own key and the static key from PrefKeys are sent; the
                    // receiving screen decides which it uses.
                    intent.putExtra("matchKey", PrefKeys.matchKey);
                    startActivity(intent);
                } else {
                    Toast.makeText(MainActivity.this, getString(R.string.msg_match_notstarted), Toast.LENGTH_SHORT).show();
                }
            }
        });
        predictCard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Predictions are allowed only before the match starts. With userId 0 the login
                // screen opens instead, and it receives no match key.
                if (!match1Started) {
                    if (userId == 0)
                        startActivity(new Intent(MainActivity.this, FacebookLoginActivity.class));
                    else
                        startActivity(new Intent(MainActivity.this, MatchPredictionActivity.class).putExtra("matchKey", PrefKeys.matchKey));
                } else {
                    // After the start, a dialog that needs the Ok button explains why instead of a
                    // toast.
                    showAlert(getString(R.string.msg_match_started));
                }
            }
        });




        //match 2

        applyMatch2Branding();
        // Same pattern as match 1: branding first, then the one-shot fetch, then the click
        // handlers that read match2Started.
        fetchMatch2();
        predictCard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as card 1: only before the start, and only with a stored user. This
                // one passes PrefKeys.matchKey2.
                if (!match2Started) {
                    if (userId == 0)
                        startActivity(new Intent(MainActivity.this, FacebookLoginActivity.class));
                    else
                        startActivity(new Intent(MainActivity.this, MatchPredictionActivity.class).putExtra("matchKey", PrefKeys.matchKey2));
                } else {
                    showAlert(getString(R.string.msg_match_started));
                }
            }
        });
        match2Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the second match's short name, key and batting side, plus
                // PrefKeys.matchKey2.
                if (match2Started) {
                    Intent intent = new Intent(MainActivity.this, ScoreCardActivity.class);
                    intent.putExtra("MatchShortName", match2ShortName);
                    intent.putExtra("LeagueMatchKey", match2Key);
                    intent.putExtra("BattingTeam", battingTeam2);
                    intent.putExtra("matchKey", PrefKeys.matchKey2);
                    startActivity(intent);
                } else {
                    Toast.makeText(MainActivity.this, getString(R.string.msg_match_notstarted), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }




    /**
     * Shows a dialog titled Alert! with the given message. It can't be dismissed by back or an
     * outside touch, so the Ok button, which cancels it, is the only way out.
     */
    public void showAlert(String msg) {
        android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);

        alertDialogBuilder.setTitle("Alert!");
        alertDialogBuilder
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });


        // The dialog is built and shown at once; no reference is kept, so nothing dismisses it
        // when the screen closes.
        android.support.v7.app.AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    /**
     * Builds the nine grid entries. The first argument of each PlayerSession is the id that
     * onItemClick matches, then come the label, the icon and the active flag. The play entry must
     * stay at index 0, because the update methods, onItemClick's extras and onActivityResult reach
     * it by position.
     */
    private void loadMenuItems() {
        menuItems = new ArrayList<>();
        // At its only call, in onCreate, this flag is still false, so the list starts with OVER TO
        // BAT; responses relabel the entry later.
        if (powerPlayActive1)
            menuItems.add(new PlayerSession("play", "POWER PLAY", R.drawable.ic_wheel_black, true));
        else
            menuItems.add(new PlayerSession("play", "OVER TO BAT", R.drawable.ic_wheel, false));
        // The remaining entries start inactive. Their labels never change and only their ids
        // matter for routing.
        menuItems.add(new PlayerSession("leaderboard", "LEADER BOARD", R.drawable.ic_leaderboard, false));
        menuItems.add(new PlayerSession("fixtures", "FIXTURES", R.drawable.ic_fixtures, false));
        menuItems.add(new PlayerSession("points", "POINTS TABLE", R.drawable.ic_points_table, false));

        menuItems.add(new PlayerSession("teams", "TEAMS", R.drawable.ic_psl_teams, false));
        menuItems.add(new PlayerSession("news", "NEWS", R.drawable.ic_news, false));
        menuItems.add(new PlayerSession("alerts", "ALERTS", R.drawable.ic_alerts, false));
        menuItems.add(new PlayerSession("prizes", "PRIZES", R.drawable.ic_my_points, false));
        menuItems.add(new PlayerSession("more", "MORE", R.drawable.ic_more, false));
    }

    /**
     * Chooses the logo and name colour for each side of match 1 by comparing PrefKeys.teamOneKey
     * and teamTwoKey, ignoring case, against fixed keys. The two chains are independent: a key
     * with no match leaves that side's layout defaults. Both keys must be non-null, since
     * equalsIgnoreCase is called on them.
     */
    private void applyMatch1Branding() {
        //Team A
        if (PrefKeys.teamOneKey.equalsIgnoreCase("pslt20_2019_iu")) {
            teamALogo1.setImageResource(R.drawable.ic_islamabad);
            // Colours come from getResources().getColor, which reads the app's colour resources.
            teamANameMatch1.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.teamOneKey.equalsIgnoreCase("pslt20_2019_lq")) {
            teamALogo1.setImageResource(R.drawable.ic_lahore);
            teamANameMatch1.setTextColor(getResources().getColor(R.color.colorLahore));
        }
        else if (PrefKeys.teamOneKey.equalsIgnoreCase("pslt20_2019_kk")) {
            teamALogo1.setImageResource(R.drawable.ic_karachi);
            teamANameMatch1.setTextColor(getResources().getColor(R.color.colorKarachi));
        }
        else if (PrefKeys.teamOneKey.equalsIgnoreCase("pslt20_2019_ms")) {
            teamALogo1.setImageResource(R.drawable.ic_multan);
            teamANameMatch1.setTextColor(getResources().getColor(R.color.colorMultan));
        }
        else if (PrefKeys.teamOneKey.equalsIgnoreCase("pslt20_2019_pz")) {
            teamALogo1.setImageResource(R.drawable.ic_peshawar);
            teamANameMatch1.setTextColor(getResources().getColor(R.color.colorPeshawar));
        }
        else if (PrefKeys.teamOneKey.equalsIgnoreCase("pslt20_2019_qg")) {
            teamALogo1.setImageResource(R.drawable.ic_quetta);
            teamANameMatch1.setTextColor(getResources().getColor(R.color.colorQuetta));
        }

        else if (PrefKeys.teamOneKey.equalsIgnoreCase("icc_wc_2019_afg")) {
            // From here on every branch uses a mipmap icon and the same colour resource; only the
            // icon differs.
            teamALogo1.setImageResource(R.mipmap.ic_afghanistan);
            teamANameMatch1.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }

        else if (PrefKeys.teamOneKey.equalsIgnoreCase("icc_wc_2019_ind")) {
            teamALogo1.setImageResource(R.mipmap.ic_india);
            teamANameMatch1.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.teamOneKey.equalsIgnoreCase("icc_wc_2019_rsa")) {
            teamALogo1.setImageResource(R.mipmap.ic_southafrica);
            teamANameMatch1.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.teamOneKey.equalsIgnoreCase("icc_wc_2019_ban")) {
            teamALogo1.setImageResource(R.mipmap.ic_bangladesh);
            teamANameMatch1.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.teamOneKey.equalsIgnoreCase("icc_wc_2019_nz")) {
            teamALogo1.setImageResource(R.mipmap.ic_newziland);
            teamANameMatch1.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.teamOneKey.equalsIgnoreCase("icc_wc_2019_pak")) {
            teamALogo1.setImageResource(R.mipmap.ic_pakistan);
            teamANameMatch1.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.teamOneKey.equalsIgnoreCase("icc_wc_2019_sl")) {
            teamALogo1.setImageResource(R.mipmap.ic_sirilanka);
            teamANameMatch1.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.teamOneKey.equalsIgnoreCase("icc_wc_2019_wi")) {
            teamALogo1.setImageResource(R.mipmap.ic_westindies);
            teamANameMatch1.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.teamOneKey.equalsIgnoreCase("icc_wc_2019_aus")) {
            teamALogo1.setImageResource(R.mipmap.ic_australia);
            teamANameMatch1.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.teamOneKey.equalsIgnoreCase("icc_wc_2019_eng")) {
            teamALogo1.setImageResource(R.mipmap.ic_england);
            teamANameMatch1.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        //TeamB
        if (PrefKeys.teamTwoKey.equalsIgnoreCase("pslt20_2019_iu")) {
            // Team B is resolved in its own chain, so its result doesn't depend on which team A
            // branch ran.
            teamBLogo1.setImageResource(R.drawable.ic_islamabad);
            teamBNameMatch1.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.teamTwoKey.equalsIgnoreCase("pslt20_2019_lq")) {
            teamBLogo1.setImageResource(R.drawable.ic_lahore);
            teamBNameMatch1.setTextColor(getResources().getColor(R.color.colorLahore));
        }
        else if (PrefKeys.teamTwoKey.equalsIgnoreCase("pslt20_2019_kk")) {
            teamBLogo1.setImageResource(R.drawable.ic_karachi);
            teamBNameMatch1.setTextColor(getResources().getColor(R.color.colorKarachi));
        }
        else if (PrefKeys.teamTwoKey.equalsIgnoreCase("pslt20_2019_ms")) {
            teamBLogo1.setImageResource(R.drawable.ic_multan);
            teamBNameMatch1.setTextColor(getResources().getColor(R.color.colorMultan));
        }
        else if (PrefKeys.teamTwoKey.equalsIgnoreCase("pslt20_2019_pz")) {
            teamBLogo1.setImageResource(R.drawable.ic_peshawar);
            teamBNameMatch1.setTextColor(getResources().getColor(R.color.colorPeshawar));
        }
        else if (PrefKeys.teamTwoKey.equalsIgnoreCase("pslt20_2019_qg")) {
            teamBLogo1.setImageResource(R.drawable.ic_quetta);
            teamBNameMatch1.setTextColor(getResources().getColor(R.color.colorQuetta));
        }

        else if (PrefKeys.teamTwoKey.equalsIgnoreCase("icc_wc_2019_afg")) {
            teamBLogo1.setImageResource(R.mipmap.ic_afghanistan);
            teamBNameMatch1.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }

        else if (PrefKeys.teamTwoKey.equalsIgnoreCase("icc_wc_2019_ind")) {
            teamBLogo1.setImageResource(R.mipmap.ic_india);
            teamBNameMatch1.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.teamTwoKey.equalsIgnoreCase("icc_wc_2019_rsa")) {
            teamBLogo1.setImageResource(R.mipmap.ic_southafrica);
            teamBNameMatch1.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.teamTwoKey.equalsIgnoreCase("icc_wc_2019_ban")) {
            teamBLogo1.setImageResource(R.mipmap.ic_bangladesh);
            teamBNameMatch1.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.teamTwoKey.equalsIgnoreCase("icc_wc_2019_nz")) {
            teamBLogo1.setImageResource(R.mipmap.ic_newziland);
            teamBNameMatch1.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.teamTwoKey.equalsIgnoreCase("icc_wc_2019_pak")) {
            teamBLogo1.setImageResource(R.mipmap.ic_pakistan);
            teamBNameMatch1.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.teamTwoKey.equalsIgnoreCase("icc_wc_2019_sl")) {
            teamBLogo1.setImageResource(R.mipmap.ic_sirilanka);
            teamBNameMatch1.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.teamTwoKey.equalsIgnoreCase("icc_wc_2019_wi")) {
            teamBLogo1.setImageResource(R.mipmap.ic_westindies);
            teamBNameMatch1.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.teamTwoKey.equalsIgnoreCase("icc_wc_2019_aus")) {
            teamBLogo1.setImageResource(R.mipmap.ic_australia);
            teamBNameMatch1.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.teamTwoKey.equalsIgnoreCase("icc_wc_2019_eng")) {
            teamBLogo1.setImageResource(R.mipmap.ic_england);
            teamBNameMatch1.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
    }


    /**
     * Same mapping as applyMatch1Branding, reading match2TeamOneKey and match2TeamTwoKey and
     * writing the second card's logos and name colours. Both keys must be non-null.
     */
    private void applyMatch2Branding() {
        //Team A
        if (PrefKeys.match2TeamOneKey.equalsIgnoreCase("pslt20_2019_iu")) {
            teamALogo2.setImageResource(R.drawable.ic_islamabad);
            teamANameMatch2.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.match2TeamOneKey.equalsIgnoreCase("pslt20_2019_lq")) {
            teamALogo2.setImageResource(R.drawable.ic_lahore);
            teamANameMatch2.setTextColor(getResources().getColor(R.color.colorLahore));
        }
        else if (PrefKeys.match2TeamOneKey.equalsIgnoreCase("pslt20_2019_kk")) {
            teamALogo2.setImageResource(R.drawable.ic_karachi);
            teamANameMatch2.setTextColor(getResources().getColor(R.color.colorKarachi));
        }
        else if (PrefKeys.match2TeamOneKey.equalsIgnoreCase("pslt20_2019_ms")) {
            teamALogo2.setImageResource(R.drawable.ic_multan);
            teamANameMatch2.setTextColor(getResources().getColor(R.color.colorMultan));
        }
        else if (PrefKeys.match2TeamOneKey.equalsIgnoreCase("pslt20_2019_pz")) {
            teamALogo2.setImageResource(R.drawable.ic_peshawar);
            teamANameMatch2.setTextColor(getResources().getColor(R.color.colorPeshawar));
        }
        else if (PrefKeys.match2TeamOneKey.equalsIgnoreCase("pslt20_2019_qg")) {
            teamALogo2.setImageResource(R.drawable.ic_quetta);
            teamANameMatch2.setTextColor(getResources().getColor(R.color.colorQuetta));
        }

        else if (PrefKeys.match2TeamOneKey.equalsIgnoreCase("icc_wc_2019_afg")) {
            teamALogo2.setImageResource(R.mipmap.ic_afghanistan);
            teamANameMatch2.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }

        else if (PrefKeys.match2TeamOneKey.equalsIgnoreCase("icc_wc_2019_ind")) {
            teamALogo2.setImageResource(R.mipmap.ic_india);
            teamANameMatch2.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.match2TeamOneKey.equalsIgnoreCase("icc_wc_2019_rsa")) {
            teamALogo2.setImageResource(R.mipmap.ic_southafrica);
            teamANameMatch2.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.match2TeamOneKey.equalsIgnoreCase("icc_wc_2019_ban")) {
            teamALogo2.setImageResource(R.mipmap.ic_bangladesh);
            teamANameMatch2.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.match2TeamOneKey.equalsIgnoreCase("icc_wc_2019_nz")) {
            teamALogo2.setImageResource(R.mipmap.ic_newziland);
            teamANameMatch2.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.match2TeamOneKey.equalsIgnoreCase("icc_wc_2019_pak")) {
            teamALogo2.setImageResource(R.mipmap.ic_pakistan);
            teamANameMatch2.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.match2TeamOneKey.equalsIgnoreCase("icc_wc_2019_sl")) {
            teamALogo2.setImageResource(R.mipmap.ic_sirilanka);
            teamANameMatch2.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.match2TeamOneKey.equalsIgnoreCase("icc_wc_2019_wi")) {
            teamALogo2.setImageResource(R.mipmap.ic_westindies);
            teamANameMatch2.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.match2TeamOneKey.equalsIgnoreCase("icc_wc_2019_aus")) {
            teamALogo2.setImageResource(R.mipmap.ic_australia);
            teamANameMatch2.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.match2TeamOneKey.equalsIgnoreCase("icc_wc_2019_eng")) {
            teamALogo2.setImageResource(R.mipmap.ic_england);
            teamANameMatch2.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        //TeamB
        if (PrefKeys.match2TeamTwoKey.equalsIgnoreCase("pslt20_2019_iu")) {
            teamBLogo2.setImageResource(R.drawable.ic_islamabad);
            teamBNameMatch2.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.match2TeamTwoKey.equalsIgnoreCase("pslt20_2019_lq")) {
            teamBLogo2.setImageResource(R.drawable.ic_lahore);
            teamBNameMatch2.setTextColor(getResources().getColor(R.color.colorLahore));
        }
        else if (PrefKeys.match2TeamTwoKey.equalsIgnoreCase("pslt20_2019_kk")) {
            teamBLogo2.setImageResource(R.drawable.ic_karachi);
            teamBNameMatch2.setTextColor(getResources().getColor(R.color.colorKarachi));
        }
        else if (PrefKeys.match2TeamTwoKey.equalsIgnoreCase("pslt20_2019_ms")) {
            teamBLogo2.setImageResource(R.drawable.ic_multan);
            teamBNameMatch2.setTextColor(getResources().getColor(R.color.colorMultan));
        }
        else if (PrefKeys.match2TeamTwoKey.equalsIgnoreCase("pslt20_2019_pz")) {
            teamBLogo2.setImageResource(R.drawable.ic_peshawar);
            teamBNameMatch2.setTextColor(getResources().getColor(R.color.colorPeshawar));
        }
        else if (PrefKeys.match2TeamTwoKey.equalsIgnoreCase("pslt20_2019_qg")) {
            teamBLogo2.setImageResource(R.drawable.ic_quetta);
            teamBNameMatch2.setTextColor(getResources().getColor(R.color.colorQuetta));
        }

        else if (PrefKeys.match2TeamTwoKey.equalsIgnoreCase("icc_wc_2019_afg")) {
            teamBLogo2.setImageResource(R.mipmap.ic_afghanistan);
            teamBNameMatch2.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }

        else if (PrefKeys.match2TeamTwoKey.equalsIgnoreCase("icc_wc_2019_ind")) {
            teamBLogo2.setImageResource(R.mipmap.ic_india);
            teamBNameMatch2.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.match2TeamTwoKey.equalsIgnoreCase("icc_wc_2019_rsa")) {
            teamBLogo2.setImageResource(R.mipmap.ic_southafrica);
            teamBNameMatch2.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.match2TeamTwoKey.equalsIgnoreCase("icc_wc_2019_ban")) {
            teamBLogo2.setImageResource(R.mipmap.ic_bangladesh);
            teamBNameMatch2.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.match2TeamTwoKey.equalsIgnoreCase("icc_wc_2019_nz")) {
            teamBLogo2.setImageResource(R.mipmap.ic_newziland);
            teamBNameMatch2.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.match2TeamTwoKey.equalsIgnoreCase("icc_wc_2019_pak")) {
            teamBLogo2.setImageResource(R.mipmap.ic_pakistan);
            teamBNameMatch2.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.match2TeamTwoKey.equalsIgnoreCase("icc_wc_2019_sl")) {
            teamBLogo2.setImageResource(R.mipmap.ic_sirilanka);
            teamBNameMatch2.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.match2TeamTwoKey.equalsIgnoreCase("icc_wc_2019_wi")) {
            teamBLogo2.setImageResource(R.mipmap.ic_westindies);
            teamBNameMatch2.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.match2TeamTwoKey.equalsIgnoreCase("icc_wc_2019_aus")) {
            teamBLogo2.setImageResource(R.mipmap.ic_australia);
            teamBNameMatch2.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
        else if (PrefKeys.match2TeamTwoKey.equalsIgnoreCase("icc_wc_2019_eng")) {
            teamBLogo2.setImageResource(R.mipmap.ic_england);
            teamBNameMatch2.setTextColor(getResources().getColor(R.color.colorIslamabad));
        }
    }

    /**
     * Runs one live request for match 1. subscribeOn and observeOn both use the IO scheduler, so
     * every callback runs off the main thread. updateMatch1 moves its view work onto the UI thread
     * itself.
     */
    private void fetchMatch1() {
        // Refreshed here so a login made since onCreate is sent with the request.
        userId = Prefs.getInt("UserId", 0);
        // Only one request per match runs at a time. The handle is cleared only by onCompleted
        // and onError, so any call before one of them has run does nothing.
        if (match1LiveCall != null) return;

        // The repository gets the match key and the user id, which is 0 when no one is logged in.
        match1LiveCall = RepositoryProvider.getRepository().fetchLiveMatch(PrefKeys.matchKey, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseLiveMatch>() {

                    @Override
                    public void onCompleted() {
                        // Clearing the handle lets a later call start a new request.
                        match1LiveCall = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are dropped with no message, and the placeholder keeps animating
                        // if nothing succeeded before.
                        match1LiveCall = null;
                    }

                    @Override
                    public void onNext(ResponseLiveMatch response) {
                        // Only a status equal to success, ignoring case, reaches the update; other
                        // responses are ignored.
                        if (response.getStatus().equalsIgnoreCase("success"))
                            updateMatch1(response);

                    }
                });
    }

    /**
     * Mirror of fetchMatch1 for PrefKeys.matchKey2, with its own handle so both matches can load
     * at the same time.
     */
    private void fetchMatch2() {
        userId = Prefs.getInt("UserId", 0);
        // Same single-request guard as match 1, using match2LiveCall.
        if (match2LiveCall != null) return;

        match2LiveCall = RepositoryProvider.getRepository().fetchLiveMatch(PrefKeys.matchKey2 ,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseLiveMatch>() {

                    @Override
                    public void onCompleted() {
                        match2LiveCall = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        match2LiveCall = null;
                    }

                    @Override
                    public void onNext(ResponseLiveMatch response) {
                        if (response.getStatus().equalsIgnoreCase("success"))
                            updateMatch2(response);

                    }
                });
    }

    // Repeats the live match request every 2 seconds while the screen is shown
    private void pollMatch1() {
        userId = Prefs.getInt("UserId", 0);
        // Guards against a second poll, for example when onResume runs while one is still
        // subscribed.
        if (match1Request != null) return;

        // delay holds each response for 2000 ms, and repeat subscribes again after each
        // completion. The cycle is therefore: request, response, 2 second wait, update, new
        // request, so updates come about every 2 seconds plus the request time. The stream ends
        // only through an error or onPause's unsubscribe.
        match1Request = RepositoryProvider.getRepository().fetchLiveMatch(PrefKeys.matchKey, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .delay(2000L, TimeUnit.MILLISECONDS)
                .repeat()
                .subscribe(new Subscriber<ResponseLiveMatch>() {

                    @Override
                    public void onCompleted() {
                        match1Request = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends polling for this match until onResume runs again; no retry
                        // is scheduled here.
                        match1Request = null;
                    }

                    @Override
                    public void onNext(ResponseLiveMatch response) {
                        // Same success check as the one-shot fetch, so polled and first results go
                        // through the same update.
                        if (response.getStatus().equalsIgnoreCase("success"))
                            updateMatch1(response);

                    }
                });
    }

    /**
     * Mirror of pollMatch1 for PrefKeys.matchKey2, guarded by match2Request.
     */
    private void pollMatch2() {
        userId = Prefs.getInt("UserId", 0);
        if (match2Request != null) return;

        match2Request = RepositoryProvider.getRepository().fetchLiveMatch(PrefKeys.matchKey2, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .delay(2000L, TimeUnit.MILLISECONDS)
                .repeat()
                .subscribe(new Subscriber<ResponseLiveMatch>() {

                    @Override
                    public void onCompleted() {
                        match2Request = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        match2Request = null;
                    }

                    @Override
                    public void onNext(ResponseLiveMatch response) {
                        if (response.getStatus().equalsIgnoreCase("success"))
                            updateMatch2(response);

                    }
                });
    }


    /**
     * Called on an IO thread, it posts all its work to the UI thread, so views, menuItems and the
     * match 1 fields are changed only there. In order it hides the placeholder, sets the play
     * entry from the power play block, stores the over-to-bat counters, then parses the embedded
     * card and fills names, scores, status and toolbar title.
     */
    private void updateMatch1(ResponseLiveMatch response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingMatch1.stopShimmerAnimation();
                loadingMatch1.setVisibility(View.GONE);

                // A null power play status counts as inactive. updateMatch2 writes the same entry
                // and flashId, so whichever match's response was handled last decides the play
                // entry.
                if (response.getData().getPowerPlayData().getStatus() != null) {
                    powerPlayActive1 = response.getData().getPowerPlayData().getStatus();
                    if (powerPlayActive1) {
                        // Index 0 is the play entry created first in loadMenuItems.
                        menuItems.get(0).setActive(true);
                        menuItems.get(0).setTeamName("Power Play");
                        // With power play active but no id sent, flashId keeps its previous value.
                        if (response.getData().getPowerPlayData().getFlashId() != null)
                            flashId = response.getData().getPowerPlayData().getFlashId();
                    }
                    else {
                        menuItems.get(0).setActive(false);
                        menuItems.get(0).setTeamName("OVER TO BAT");
                        flashId = 0;
                    }
                    // The entry objects are changed in place, so the adapter must be told to bind
                    // them again.
                    menuAdapter.notifyDataSetChanged();
                }
                else {
                    menuItems.get(0).setActive(false);
                    menuItems.get(0).setTeamName("OVER TO BAT");
                    flashId = 0;
                    menuAdapter.notifyDataSetChanged();
                }

                // When a limit is present, the user's played count is stored under PrefFlashCount
                // as an int.
                if (response.getData().getOverToBat().getLimit() != null) {
                    Prefs.putInt("PrefFlashCount", response.getData().getOverToBat().getUserPlayedCount().intValue());
                    // Only logs the response's string form; nothing else reads this text.
                    String totalCount = String.valueOf(response);
                    Log.d("Spinner", totalCount);
                }

                if (response.getData().getOverToBat().getLimit() != null) {
                    // The wheel limit goes under PrefFlashWheelLimit, under the same presence
                    // check as the count.
                    Prefs.putInt("PrefFlashWheelLimit", response.getData().getOverToBat().getLimit().intValue());
                }

                // The match card arrives as a JSON string inside the response and is parsed with
                // Gson into LiveMatch. An empty string skips every card update and leaves the
                // views as they were.
                String matchData = response.getData().getJsonResponse();
                if (!matchData.isEmpty()) {
                    Gson gson = new Gson();
                    LiveMatch liveMatch = gson.fromJson(matchData, LiveMatch.class);

                    // Stored for the scorecard tap; each successful response replaces them.
                    match1ShortName = liveMatch.getData().getCard().getShortName();
                    match1Key = liveMatch.getData().getCard().getKey();
                    teamANameMatch1.setText(liveMatch.getData().getCard().getTeams().getA().getName());
                    teamBNameMatch1.setText(liveMatch.getData().getCard().getTeams().getB().getName());
                    // Each side's score appears once its first innings exists, as runs/wickets: 145
                    // and 3 give "145/3". Overs are followed by "Overs" with no space, e.g.
                    // "12.4Overs".
                    if (liveMatch.getData().getCard().getInnings().getA1() != null) {
                        scoreA1 = liveMatch.getData().getCard().getInnings().getA1().getRuns() + "/" + liveMatch.getData().getCard().getInnings().getA1().getWickets();
                        teamAScoreMatch1.setText(scoreA1);
                        teamAOversMatch1.setText(liveMatch.getData().getCard().getInnings().getA1().getOvers() + "Overs");
                    }
                    if (liveMatch.getData().getCard().getInnings().getB1() != null) {
                        scoreB1 = liveMatch.getData().getCard().getInnings().getB1().getRuns() + "/" + liveMatch.getData().getCard().getInnings().getB1().getWickets();
                        teamBScoreMatch1.setText(scoreB1);
                        teamBOversMatch1.setText(liveMatch.getData().getCard().getInnings().getB1().getOvers() + "Overs");
                    }
                    // The status decides which views show. notstarted hides the status line and
                    // keeps the countdown. started shows the live label and the required-runs
                    // text. completed shows the vs image and records this match and its teams in
                    // Prefs. Any other value is shown as Match Status: followed by that value.
                    if (liveMatch.getData().getCard().getStatus().equalsIgnoreCase("notstarted")) {
                        statusMatch1.setVisibility(View.GONE);
                        match1Started = false;
                        // The countdown is set only once. The +00:00 suffix is removed so the
                        // string fits the parse pattern: a value ending in T14:30+00:00 becomes
                        // one ending in T14:30.
                        if (!countdownSet1)
                            scheduleCountdown1(liveMatch.getData().getCard().getStartDate().getIso().replace("+00:00", ""));
                    } else if (liveMatch.getData().getCard().getStatus().equalsIgnoreCase("started")) {
                        match1Started = true;
                        vsImage1.setVisibility(View.GONE);
                        countdown1.setVisibility(View.GONE);
                        beginMatch1.setVisibility(View.GONE);
                        liveMatch1Label.setVisibility(View.VISIBLE);
                        statusMatch1.setVisibility(View.VISIBLE);
                        // When required-runs text is present it replaces the status line;
                        // otherwise the toss is read and the line keeps its last text.
                        if (liveMatch.getData().getCard().getNow().getReq().getRunsStr() != null) {
                            statusMatch1.setText(liveMatch.getData().getCard().getNow().getReq().getRunsStr());
                        } else {
                            liveMatch.getData().getCard().getToss();
                        }
                    } else if (liveMatch.getData().getCard().getStatus().equalsIgnoreCase("completed")) {
                        match1Started = true;
                        vsImage1.setVisibility(View.VISIBLE);
                        statusMatch1.setVisibility(View.VISIBLE);
                        liveMatch1Label.setVisibility(View.GONE);
                        beginMatch1.setVisibility(View.GONE);
                        countdown1.setVisibility(View.GONE);

                        // Records the finished match and its two team keys under the PrefLast
                        // keys, replacing any earlier values.
                        Prefs.putString("PrefLastMatchKey", PrefKeys.matchKey);

                        Prefs.putString("PrefLastTeamOneKey", PrefKeys.teamOneKey);
                        Prefs.putString("PrefLastTeamTwoKey", PrefKeys.teamTwoKey);
                    } else {
                        statusMatch1.setText("Match Status: " + liveMatch.getData().getCard().getStatus());
                    }
                    // The title is the batting side's name, a space, then its last score, so a
                    // batting side a with 145/3 shows its name followed by 145/3. A batting value
                    // other than a or b leaves both title and battingTeam1 as they were. A missing
                    // value resets the title to the app name.
                    if (liveMatch.getData().getCard().getNow().getBattingTeam() != null) {
                        if (liveMatch.getData().getCard().getNow().getBattingTeam().equalsIgnoreCase("a")) {
                            battingTeam1 = liveMatch.getData().getCard().getNow().getBattingTeam();
                            toolbar.setTitle(teamANameMatch1.getText().toString() + " " + scoreA1);
                        } else if (liveMatch.getData().getCard().getNow().getBattingTeam().equalsIgnoreCase("b")) {
                            battingTeam1 = liveMatch.getData().getCard().getNow().getBattingTeam();
                            toolbar.setTitle(teamBNameMatch1.getText().toString() + " " + scoreB1);
                        }

                    } else {
                        toolbar.setTitle(getString(R.string.app_name));
                    }
                }
            }
        });
    }

    /**
     * Same flow as updateMatch1 for the second card, writing Prefs keys that end in 2. It never
     * puts a score in the toolbar, but a missing batting side still resets the shared title to the
     * app name.
     */
    private void updateMatch2(ResponseLiveMatch response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingMatch2.stopShimmerAnimation();
                loadingMatch2.setVisibility(View.GONE);

                // Writes the same play entry and flashId that updateMatch1 writes, so the two
                // matches overwrite each other's power play state.
                if (response.getData().getPowerPlayData().getStatus() != null) {
                    powerPlayActive2 = response.getData().getPowerPlayData().getStatus();
                    if (powerPlayActive2) {
                        menuItems.get(0).setActive(true);
                        menuItems.get(0).setTeamName("Power Play");
                        if (response.getData().getPowerPlayData().getFlashId() != null)
                            flashId = response.getData().getPowerPlayData().getFlashId();
                    }
                    else {
                        menuItems.get(0).setActive(false);
                        menuItems.get(0).setTeamName("OVER TO BAT");
                        flashId = 0;
                    }
                    menuAdapter.notifyDataSetChanged();
                }
                else {
                    menuItems.get(0).setActive(false);
                    menuItems.get(0).setTeamName("OVER TO BAT");
                    flashId = 0;
                    menuAdapter.notifyDataSetChanged();
                }

                // Writes the same PrefFlashCount and PrefFlashWheelLimit keys as match 1, so the
                // last handled response wins.
                if (response.getData().getOverToBat().getLimit() != null) {
                    Prefs.putInt("PrefFlashCount", response.getData().getOverToBat().getUserPlayedCount().intValue());
                }

                if (response.getData().getOverToBat().getLimit() != null) {
                    Prefs.putInt("PrefFlashWheelLimit", response.getData().getOverToBat().getLimit().intValue());
                }

                // An empty card string skips every card update for match 2, as in match 1.
                String matchData = response.getData().getJsonResponse();
                if (!matchData.isEmpty()) {
                    Gson gson = new Gson();
                    LiveMatch liveMatch = gson.fromJson(matchData, LiveMatch.class);

                    match2ShortName = liveMatch.getData().getCard().getShortName();
                    match2Key = liveMatch.getData().getCard().getKey();
                    teamANameMatch2.setText(liveMatch.getData().getCard().getTeams().getA().getName());
                    teamBNameMatch2.setText(liveMatch.getData().getCard().getTeams().getB().getName());
                    if (liveMatch.getData().getCard().getInnings().getA1() != null) {
                        scoreA2 = liveMatch.getData().getCard().getInnings().getA1().getRuns() + "/" + liveMatch.getData().getCard().getInnings().getA1().getWickets();
                        teamAScoreMatch2.setText(scoreA2);
                        teamAOversMatch2.setText(liveMatch.getData().getCard().getInnings().getA1().getOvers() + "Overs");
                    }
                    if (liveMatch.getData().getCard().getInnings().getB1() != null) {
                        scoreB2 = liveMatch.getData().getCard().getInnings().getB1().getRuns() + "/" + liveMatch.getData().getCard().getInnings().getB1().getWickets();
                        teamBScoreMatch2.setText(scoreB2);
                        teamBOversMatch2.setText(liveMatch.getData().getCard().getInnings().getB1().getOvers() + "Overs");
                    }
                    if (liveMatch.getData().getCard().getStatus().equalsIgnoreCase("notstarted")) {
                        statusMatch2.setVisibility(View.GONE);
                        match2Started = false;
                        // match2Started2 keeps the second countdown from being set more than once.
                        if (!match2Started2)
                            scheduleCountdown2(liveMatch.getData().getCard().getStartDate().getIso().replace("+00:00", ""));
                    } else if (liveMatch.getData().getCard().getStatus().equalsIgnoreCase("started")) {
                        match2Started = true;
                        vsImage2.setVisibility(View.GONE);
                        countdown2.setVisibility(View.GONE);
                        beginMatch2.setVisibility(View.GONE);
                        liveMatch2Label.setVisibility(View.VISIBLE);
                        statusMatch2.setVisibility(View.VISIBLE);
                        if (liveMatch.getData().getCard().getNow().getReq().getRunsStr() != null) {
                            statusMatch2.setText(liveMatch.getData().getCard().getNow().getReq().getRunsStr());
                        } else {
                            liveMatch.getData().getCard().getToss();
                        }
                    } else if (liveMatch.getData().getCard().getStatus().equalsIgnoreCase("completed")) {
                        match2Started = true;
                        vsImage2.setVisibility(View.VISIBLE);
                        statusMatch2.setVisibility(View.VISIBLE);
                        liveMatch2Label.setVisibility(View.GONE);
                        beginMatch2.setVisibility(View.GONE);
                        countdown2.setVisibility(View.GONE);
                        // The completed match is recorded under its own keys, so it doesn't
                        // overwrite match 1's PrefLast values.
                        Prefs.putString("PrefLastMatchKey2", PrefKeys.matchKey2);

                        Prefs.putString("PrefLastTeamOneKey2", PrefKeys.match2TeamOneKey);
                        Prefs.putString("PrefLastTeamTwoKey2", PrefKeys.match2TeamTwoKey);

                    } else {
                        statusMatch2.setText("Match Status: " + liveMatch.getData().getCard().getStatus());
                    }
                    // Only battingTeam2 changes here; the title stays as match 1 left it unless no
                    // batting side is given.
                    if (liveMatch.getData().getCard().getNow().getBattingTeam() != null) {
                        if (liveMatch.getData().getCard().getNow().getBattingTeam().equalsIgnoreCase("a")) {
                            battingTeam2 = liveMatch.getData().getCard().getNow().getBattingTeam();

                        } else if (liveMatch.getData().getCard().getNow().getBattingTeam().equalsIgnoreCase("b")) {
                            battingTeam2 = liveMatch.getData().getCard().getNow().getBattingTeam();

                        }
                    } else {
                        toolbar.setTitle(getString(R.string.app_name));
                    }
                }
            }
        });
    }

    // The start time arrives in UTC; five hours are added before counting down
    private void scheduleCountdown1(String matchDate) {
        // The pattern stops at minutes, so the parsed time has 0 seconds and endSecond is always
        // 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH);

        try {
            // The current hour, minute and day come from the device's default time zone.
            Calendar calendar = Calendar.getInstance();
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            int currentMinute = calendar.get(Calendar.MINUTE);
            int currentDay = calendar.get(Calendar.DATE);
            Date d = sdf.parse(matchDate);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            // The parse also uses the default time zone; five hours are then added to the parsed
            // time.
            c.add(Calendar.HOUR, 5);
            endHour = c.get(Calendar.HOUR_OF_DAY);
            endMinute = c.get(Calendar.MINUTE);
            endSecond = c.get(Calendar.SECOND);
            endDay = c.get(Calendar.DATE);
            // Hours come from day-of-month and hour-of-day differences. Example: it is day 10 at
            // 18:20 and the start parses as 11:45 on day 11, which becomes 16:45. Hours are (11 -
            // 10) * 24 + 16 - 18 = 22, minutes 45 - 20 = 25, seconds 0. When endDay is less than
            // currentDay, no time is set but the flag below is still raised.
            if (currentDay == endDay)
                countdown1.setTime(endHour - currentHour, endMinute - currentMinute, endSecond);
            else if (currentDay < endDay)
                countdown1.setTime(((endDay - currentDay) * 24) + endHour - currentHour, endMinute - currentMinute, endSecond);
            countdownSet1 = true;
        } catch (ParseException e) {
            // On an unparsable string the flag stays false, so the next notstarted response tries
            // again.
            Log.e("TimeExp", e.toString());
        }
    }

    /**
     * Same computation as scheduleCountdown1, writing countdown2 and raising match2Started2
     * instead of countdownSet1.
     */
    private void scheduleCountdown2(String matchDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH);

        try {
            Calendar calendar = Calendar.getInstance();
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            int currentMinute = calendar.get(Calendar.MINUTE);
            int currentDay = calendar.get(Calendar.DATE);
            Date d = sdf.parse(matchDate);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            c.add(Calendar.HOUR, 5);
            endHour = c.get(Calendar.HOUR_OF_DAY);
            endMinute = c.get(Calendar.MINUTE);
            endSecond = c.get(Calendar.SECOND);
            endDay = c.get(Calendar.DATE);
            if (currentDay == endDay)
                countdown2.setTime(endHour - currentHour, endMinute - currentMinute, endSecond);
            else if (currentDay < endDay)
                countdown2.setTime(((endDay - currentDay) * 24) + endHour - currentHour, endMinute - currentMinute, endSecond);
            match2Started2 = true;
        } catch (ParseException e) {
            Log.e("TimeExp", e.toString());
        }
    }

    /**
     * Only the home item is handled here; every item is also passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onContentReady() {

    }

    @Override
    protected void onDataReady() {

    }

    /**
     * Routes by the entry's id rather than its position, so moving entries keeps their targets;
     * only the play extras read index 0 directly. play, alerts and leaderboard need a stored user
     * and open the login screen when userId is 0. The other ids open their screens directly, and
     * an unknown id does nothing.
     */
    @Override
    public void onItemClick(View v, int position) {
        userId = Prefs.getInt("UserId", 0);
        if (menuItems.get(position).getPlayerName().equalsIgnoreCase("play")) {
            if (userId == 0)
                startActivity(new Intent(MainActivity.this, FacebookLoginActivity.class));

            else {
                // The result returns to onActivityResult under requestCodeValue.
                Intent spinIntent = new Intent(getApplicationContext(), SpinnerActivity.class);
                // The play entry's state and flashId are both set by the last handled response of
                // either match, so they are passed together.
                spinIntent.putExtra("PowerPlay", menuItems.get(0).isActive());
                spinIntent.putExtra("FlashId", flashId);
                startActivityForResult(spinIntent, requestCodeValue);
            }
        } else if (menuItems.get(position).getPlayerName().equalsIgnoreCase("fixtures"))
            startActivity(new Intent(MainActivity.this, FixturesActivity.class));
        else if (menuItems.get(position).getPlayerName().equalsIgnoreCase("news"))
            startActivity(new Intent(MainActivity.this, NewsActivity.class));
        else if (menuItems.get(position).getPlayerName().equalsIgnoreCase("teams"))
            startActivity(new Intent(MainActivity.this, TeamsActivity.class));
        else if (menuItems.get(position).getPlayerName().equalsIgnoreCase("points"))
            startActivity(new Intent(MainActivity.this, SeasonPointsActivity.class));
        else if (menuItems.get(position).getPlayerName().equalsIgnoreCase("alerts")) {
            // Alerts need a stored user, as play does.
            if (userId == 0)
                startActivity(new Intent(MainActivity.this, FacebookLoginActivity.class));
            else
                startActivity(new Intent(MainActivity.this, AlertsActivity.class));
        } else if (menuItems.get(position).getPlayerName().equalsIgnoreCase("leaderboard")) {
            // The leaderboard needs a stored user too.
            if (userId == 0)
                startActivity(new Intent(MainActivity.this, FacebookLoginActivity.class));
            else
                startActivity(new Intent(MainActivity.this, MatchLeaderBoardActivity.class));
        } else if (menuItems.get(position).getPlayerName().equalsIgnoreCase("prizes"))
            startActivity(new Intent(MainActivity.this, PrizesActivity.class));
        else if (menuItems.get(position).getPlayerName().equalsIgnoreCase("more"))
            startActivity(new Intent(MainActivity.this, MoreActivity.class));
    }

    /**
     * Starts both polls each time the screen becomes visible; their guards keep either from
     * running twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pollMatch1();
        pollMatch2();
    }

    /**
     * Unsubscribes both polls and clears their handles so onResume can start new ones. The
     * one-shot fetches from onCreate are not cancelled here.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (match1Request != null) {
            match1Request.unsubscribe();
            match1Request = null;
        }
        if (match2Request != null) {
            match2Request.unsubscribe();
            match2Request = null;
        }
    }

    /**
     * Request code for SpinnerActivity, checked together with RESULT_OK in onActivityResult.
     */
    private int requestCodeValue = 100;

    /**
     * When the spinner screen returns RESULT_OK for this request code, the play entry goes back to
     * OVER TO BAT, match 1's power play flag is cleared and flashId is reset. The next polled
     * response may set them again. Any other result changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == requestCodeValue) {
            powerPlayActive1 = false;
            menuItems.get(0).setActive(false);
            menuItems.get(0).setTeamName("OVER TO BAT");
            flashId = 0;
            menuAdapter.notifyDataSetChanged();
        }
    }

}
