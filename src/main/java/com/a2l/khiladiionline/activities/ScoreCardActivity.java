/*
 * Shows a cricket match for one league match key. It fetches the match when the screen is created,
 * then fills a header with both sides' names, scores and overs, a summary tab and a scorecard tab
 * of batting, bowling and recent-ball lists. onCreate reads the intent extras, binds the views,
 * attaches seven RecyclerView adapters to list fields, wires the two tab headers and then calls
 * fetchLiveMatch. fetchLiveMatch runs the repository request off the main thread and passes the
 * JSON string of a successful response to showMatch. showMatch parses it with Gson and org.json on
 * the UI thread, clears and refills the shared lists in place, and notifies every adapter. The
 * showingSummary and showingScorecard flags, set by the tab clicks, decide which tab a later
 * refresh of a started match keeps open.
 */
package com.a2l.khiladiionline.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.Subscription;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.adapter.BallAdapter;
import com.a2l.khiladiionline.adapter.BattingScorecardAdapter;
import com.a2l.khiladiionline.adapter.BowlingScorecardAdapter;
import com.a2l.khiladiionline.api.models.liveMatchModels.ResponseLiveMatch;
import com.a2l.khiladiionline.api.models.liveMatchModels.liveMatch.LiveMatch;
import com.a2l.khiladiionline.api.models.liveMatchModels.scoreCard.Player;
import com.a2l.khiladiionline.ui.BaseActivity;
import com.a2l.khiladiionline.data.RepositoryProvider;
import com.a2l.khiladiionline.params.PrefKeys;
import com.pixplicity.easyprefs.library.Prefs;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreCardActivity extends BaseActivity {

    private Toolbar toolbar;

    /**
     * Layouts and dividers whose visibility the tab clicks and showMatch switch. waitLayout is
     * hidden and tabsLayout shown on the first successful response.
     */
    private View waitLayout, scrollView, summaryTitleLayout, scorecardTitleLayout,
            summaryLayout, scorecardLayout, tabsLayout, summaryDivider,
            scorecardDivider, tabsDivider;

    private ImageView teamALogoView, teamBLogoView;

    private TextView teamANameView, teamBNameView, teamAShortNameView, teamBShortNameView,
            teamAScoreView, teamBScoreView, teamAOversView, teamBOversView, summaryTab, scorecardTab;

    /**
     * Seven lists, each bound in onCreate to the adapter of the same side and role. ballsList
     * scrolls horizontally and the rest vertically.
     */
    private RecyclerView ballsList, teamABowlingList, teamBBowlingList, teamABatsmenList,
            teamBBatsmenList, battingList, bowlingList;

    private BallAdapter ballsAdapter;
    private BowlingScorecardAdapter bowlingAdapter, teamABowlingAdapter, teamBBowlingAdapter;
    private BattingScorecardAdapter battingAdapter, teamABatsmenAdapter, teamBBatsmenAdapter;

    /**
     * Names read from the match card on each refresh. They are used as keys into the card's
     * players object to build the Player lists below.
     */
    private List<String> recentBalls = new ArrayList<>(),
            battingOrderNames = new ArrayList<>(), bowlingOrderNames = new ArrayList<>(),
            teamAPlayingXiNames = new ArrayList<>(), teamBPlayingXiNames = new ArrayList<>();
    /**
     * Player lists handed to the adapters in onCreate. They are cleared and refilled in place and
     * never reassigned, so the adapters keep seeing the same objects. teamAPlayers backs both
     * teamABatsmenAdapter and teamABowlingAdapter, and teamBPlayers backs both team B adapters.
     */
    private List<Player> battingPlayers = new ArrayList<>(),
            bowlingPlayers = new ArrayList<>(), teamAPlayers = new ArrayList<>(),
            teamBPlayers = new ArrayList<>();

    /**
     * Only battingTeam starts as an empty string; the others start as null. leagueMatchKey stays
     * null when the intent has no such extra, and fetchLiveMatch then falls back to
     * PrefKeys.matchKey.
     */
    private String matchShortName, bowler, striker, nonStriker,
            leagueMatchKey, battingTeam = "";

    /**
     * At most one of these is true after a tab click. showingScorecard starts false and
     * showingSummary is set true in onCreate, so a started match opens on the summary.
     */
    private boolean showingSummary, showingScorecard;

    /**
     * userId is read from Prefs under "UserId" with a default of 0, here and again before each
     * fetch.
     */
    private int pendingCount = 0, userId = 0;

    /**
     * fetchSubscription is non-null while a request is in flight, and fetchLiveMatch uses that to
     * refuse a second one.
     */
    private Subscription pollSubscription, fetchSubscription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each extra is read only when its key is present, so a missing key leaves the field at
        // its initial value.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_card);

        toolbar = findViewById(R.id.toolbar);

        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("MatchShortName")) {
                matchShortName = getIntent().getExtras().getString("MatchShortName");
            }
            if (getIntent().getExtras().containsKey("LeagueMatchKey")) {
                leagueMatchKey = getIntent().getExtras().getString("LeagueMatchKey");
            }
            if (getIntent().getExtras().containsKey("BattingTeam")) {
                battingTeam = getIntent().getExtras().getString("BattingTeam");
            }
        }

        setupToolbar(toolbar, matchShortName);

        // Read here and again in fetchLiveMatch, which uses the fresh value for the request.
        userId = Prefs.getInt("UserId", 0);

        showingSummary = true;

        teamALogoView = findViewById(R.id.ivTeam1Logo);
        teamBLogoView = findViewById(R.id.ivTeam2Logo);

        teamANameView = findViewById(R.id.tvTeamAName);
        teamBNameView = findViewById(R.id.tvTeamBName);
        teamAShortNameView = findViewById(R.id.tvATeamName);
        teamBShortNameView = findViewById(R.id.tvBTeamName);
        teamAScoreView = findViewById(R.id.tvTeamAScore);
        teamBScoreView = findViewById(R.id.tvTeamBScore);
        teamAOversView = findViewById(R.id.tvTeamAOvers);
        teamBOversView = findViewById(R.id.tvTeamBOvers);

        scrollView = findViewById(R.id.nScrollView);
        summaryLayout = findViewById(R.id.layoutSummary);
        scorecardLayout = findViewById(R.id.layoutScorecard);
        summaryTitleLayout = findViewById(R.id.layoutTitleSummary);
        scorecardTitleLayout = findViewById(R.id.layoutTitleScorecard);
        tabsLayout = findViewById(R.id.layoutTabs);
        waitLayout = findViewById(R.id.layoutWait);

        scorecardDivider = findViewById(R.id.vForScoreCard);
        summaryDivider = findViewById(R.id.vForSummary);
        tabsDivider = findViewById(R.id.vForTabs);

        summaryTab = findViewById(R.id.tvSummary);
        scorecardTab = findViewById(R.id.tvScoreCard);

        // This must come after the logo and name views above are found, because it sets their
        // image and text colour. The colour it sets stays when showMatch later writes the names.
        applyTeamLogos();

        // Each vertical list uses its own LinearLayoutManager and is made non-focusable so it does
        // not take focus.
        teamABatsmenList = findViewById(R.id.rvTeamABatsman);
        teamABatsmenAdapter = new BattingScorecardAdapter(
                getApplicationContext(), teamAPlayers);
        teamABatsmenList.setLayoutManager(
                new LinearLayoutManager(getApplicationContext(),
                        LinearLayoutManager.VERTICAL, false));
        teamABatsmenList.setFocusable(false);
        teamABatsmenList.setAdapter(teamABatsmenAdapter);

        // teamBBowlingAdapter is built over teamBPlayers, the same list as teamBBatsmenAdapter, so
        // both show the same players.
        teamBBowlingList = findViewById(R.id.rvTeamBBowling);
        teamBBowlingAdapter = new BowlingScorecardAdapter(
                getApplicationContext(), teamBPlayers);
        teamBBowlingList.setLayoutManager(
                new LinearLayoutManager(getApplicationContext(),
                        LinearLayoutManager.VERTICAL, false));
        teamBBowlingList.setFocusable(false);
        teamBBowlingList.setAdapter(teamBBowlingAdapter);

        teamBBatsmenList = findViewById(R.id.rvTeamBBatsman);
        teamBBatsmenAdapter = new BattingScorecardAdapter(
                getApplicationContext(), teamBPlayers);
        teamBBatsmenList.setLayoutManager(
                new LinearLayoutManager(getApplicationContext(),
                        LinearLayoutManager.VERTICAL, false));
        teamBBatsmenList.setFocusable(false);
        teamBBatsmenList.setAdapter(teamBBatsmenAdapter);

        teamABowlingList = findViewById(R.id.rvTeamABowling);
        teamABowlingAdapter = new BowlingScorecardAdapter(
                getApplicationContext(), teamAPlayers);
        teamABowlingList.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false));
        teamABowlingList.setFocusable(false);
        teamABowlingList.setAdapter(teamABowlingAdapter);

        battingList = findViewById(R.id.rvBatting);
        battingAdapter = new BattingScorecardAdapter(
                getApplicationContext(), battingPlayers);
        battingList.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false));
        battingList.setFocusable(false);
        battingList.setAdapter(battingAdapter);

        bowlingList = findViewById(R.id.rvBowling);
        bowlingAdapter = new BowlingScorecardAdapter(
                getApplicationContext(), bowlingPlayers);
        bowlingList.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false));
        bowlingList.setFocusable(false);
        bowlingList.setAdapter(bowlingAdapter);

        // The recent balls run left to right in the order showMatch adds them to recentBalls.
        ballsList = findViewById(R.id.rvBalls);
        ballsAdapter = new BallAdapter(getApplicationContext(), recentBalls);
        ballsList.setLayoutManager(
                new LinearLayoutManager(getApplicationContext(),
                        LinearLayoutManager.HORIZONTAL, false));
        ballsList.setFocusable(false);
        ballsList.setAdapter(ballsAdapter);

        // Clicking the scorecard header shows the scorecard layout and hides the summary, and
        // scrolls back to the top. The summary divider is made INVISIBLE rather than GONE, so it
        // keeps its space and the tab row does not shift.
        scorecardTitleLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        scorecardLayout.setVisibility(View.VISIBLE);
                        summaryLayout.setVisibility(View.GONE);

                        summaryDivider.setVisibility(View.INVISIBLE);
                        scorecardDivider.setVisibility(View.VISIBLE);

                        scorecardTab.setTextColor(
                                getResources().getColor(R.color.colorBlue));
                        summaryTab.setTextColor(
                                getResources().getColor(R.color.colorLightGray));

                        scrollView.scrollTo(0, 0);

                        // These flags are read by showMatch on the next refresh of a started match
                        // to keep this tab open.
                        showingScorecard = true;
                        showingSummary = false;
                    }
                }
        );

        // This mirrors the scorecard click: the summary layout is shown, the scorecard is hidden,
        // the colours are swapped and the view scrolls to the top.
        summaryTitleLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        summaryLayout.setVisibility(View.VISIBLE);
                        scorecardLayout.setVisibility(View.GONE);

                        summaryDivider.setVisibility(View.VISIBLE);
                        scorecardDivider.setVisibility(View.INVISIBLE);

                        summaryTab.setTextColor(
                                getResources().getColor(R.color.colorBlue));
                        scorecardTab.setTextColor(
                                getResources().getColor(R.color.colorLightGray));

                        scrollView.scrollTo(0, 0);

                        showingScorecard = false;
                        showingSummary = true;
                    }
                }
        );

        // The fetch is started last because showMatch writes to the views and notifies the
        // adapters created above.
        fetchLiveMatch();
    }


    /**
     * Requests the match once per call. A call made while a request is in flight returns at once,
     * because fetchSubscription is cleared only in onCompleted or onError. A non-empty
     * leagueMatchKey from the intent wins; otherwise PrefKeys.matchKey is used. It is only called
     * from onCreate.
     */
    private void fetchLiveMatch() {

        userId = Prefs.getInt("UserId", 0);
        String leagueKey;

        if (fetchSubscription != null) {
            return;
        }

        if (leagueMatchKey != null && !leagueMatchKey.isEmpty()) {
            leagueKey = leagueMatchKey;
        } else {
            leagueKey = PrefKeys.matchKey;
        }

        // Both subscribeOn and observeOn use Schedulers.io(), so onNext runs off the main thread.
        // That is why showMatch posts its work with runOnUiThread.
        fetchSubscription = RepositoryProvider.getRepository().fetchLiveMatch(leagueKey, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseLiveMatch>() {

                    @Override
                    public void onCompleted() {
                        fetchSubscription = null;
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The field is cleared before the failure is reported so a later call to
                        // fetchLiveMatch can start a new request.
                        fetchSubscription = null;
                        showRequestFailed();
                    }

                    @Override
                    public void onNext(ResponseLiveMatch responseLiveMatch) {

                        String match;

                        // Only a status equal to "success", ignoring case, reaches showMatch. Any
                        // other status leaves the wait layout showing.
                        if (responseLiveMatch.getStatus().equalsIgnoreCase("success")) {

                            match = responseLiveMatch.getData().getJsonResponse();

                            showMatch(match);
                        }
                    }
                });
    }


    /**
     * Rebuilds the whole screen from one JSON string. All list work is done inside runOnUiThread
     * because the lists back the adapters and are notified at the end. Each call first empties
     * every list, so the result reflects only this response and nothing builds up across
     * refreshes.
     */
    private void showMatch(final String match) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String adjName, bdjName;

                tabsLayout.setVisibility(View.VISIBLE);
                waitLayout.setVisibility(View.GONE);

                if (teamAPlayers.size() > 0) { teamAPlayers.clear(); }
                if (teamBPlayers.size() > 0) { teamBPlayers.clear(); }
                if (teamAPlayingXiNames.size() > 0) { teamAPlayingXiNames.clear(); }
                if (teamBPlayingXiNames.size() > 0) { teamBPlayingXiNames.clear(); }

                if (recentBalls.size() > 0) { recentBalls.clear(); }
                if (battingOrderNames.size() > 0) { battingOrderNames.clear(); }
                if (bowlingOrderNames.size() > 0) { bowlingOrderNames.clear(); }
                if (battingPlayers.size() > 0) { battingPlayers.clear(); }
                if (bowlingPlayers.size() > 0) { bowlingPlayers.clear(); }

                // The response data holds the match as a JSON string, so it is parsed here into a
                // LiveMatch.
                Gson gsonTeam = new Gson();
                LiveMatch liveMatch = gsonTeam.fromJson(match, LiveMatch.class);

                // For a started match only views are made visible, never hidden; the open tab
                // comes from the flags the tab clicks set. A status other than "started" or
                // "completed" leaves visibility as it was.
                if (liveMatch.getData().getCard().getStatus().equalsIgnoreCase("started")) {

                    if (showingSummary) {

                        summaryTitleLayout.setVisibility(View.VISIBLE);
                        summaryLayout.setVisibility(View.VISIBLE);

                        scorecardTitleLayout.setVisibility(View.VISIBLE);

                    } else if (showingScorecard) {

                        summaryTitleLayout.setVisibility(View.VISIBLE);

                        scorecardLayout.setVisibility(View.VISIBLE);
                        scorecardTitleLayout.setVisibility(View.VISIBLE);

                    }

                } else if (liveMatch.getData().getCard().getStatus()
                        .equalsIgnoreCase("completed")) {

                    // unsubscribe() is called and the field is nulled, so the same check here and in onPause
                    // never acts on it twice.
                    if (pollSubscription != null) {
                        pollSubscription.unsubscribe();
                        pollSubscription = null;
                    }

                    // A completed match shows only the scorecard: the summary header and body are
                    // hidden and the scorecard tab is coloured as selected.
                    summaryTitleLayout.setVisibility(View.GONE);
                    summaryLayout.setVisibility(View.GONE);

                    scorecardTitleLayout.setVisibility(View.VISIBLE);
                    scorecardLayout.setVisibility(View.VISIBLE);

                    scorecardTab.setTextColor(
                            getResources().getColor(R.color.colorBlue));

                    liveMatch.getData().getCard().getMsgs().getCompleted();
                }


                // Only the first space-separated word of each team name is shown, in both the long
                // and the short name views. For example "Alpha Beta" shows as "Alpha", and a name
                // with no space is shown whole.
                adjName = liveMatch.getData().getCard().getTeams().getA()
                        .getName().split(" ")[0];
                bdjName = liveMatch.getData().getCard().getTeams().getB()
                        .getName().split(" ")[0];

                teamANameView.setText(adjName);
                teamBNameView.setText(bdjName);
                teamAShortNameView.setText(adjName);
                teamBShortNameView.setText(bdjName);

                // Each side's score and overs are written once its first innings exists. Until then
                // its views keep their previous or layout text. For example, runs 145 and wickets
                // 3 show "145/3", and overs 18.2 show "18.2 Ov".
                if (liveMatch.getData().getCard().getInnings().getA1() != null) {

                    teamAScoreView.setText(
                            liveMatch.getData().getCard().getInnings().getA1().getRuns() + "/"
                                    + liveMatch.getData().getCard().getInnings().getA1().getWickets());

                    teamAOversView.setText(
                            liveMatch.getData().getCard().getInnings().getA1().getOvers() + " Ov");
                }
                if (liveMatch.getData().getCard().getInnings().getB1() != null) {

                    teamBScoreView.setText(
                            liveMatch.getData().getCard().getInnings().getB1().getRuns() + "/"
                                    + liveMatch.getData().getCard().getInnings().getB1().getWickets());

                    teamBOversView.setText(
                            liveMatch.getData().getCard().getInnings().getB1().getOvers() + " Ov");
                }


                // The playing XI names are copied only when present, so a side with none gets no
                // players in its lists.
                if (liveMatch.getData().getCard().getTeams().getA()
                        .getMatch().getPlayingXi() != null) {

                    teamAPlayingXiNames.addAll(
                            liveMatch.getData().getCard().getTeams().getA()
                                    .getMatch().getPlayingXi());
                }

                if (liveMatch.getData().getCard().getTeams().getB()
                        .getMatch().getPlayingXi() != null) {

                    teamBPlayingXiNames.addAll(
                            liveMatch.getData().getCard().getTeams().getB()
                                    .getMatch().getPlayingXi());
                }


                // When the card names no batting team, or names one other than "a" or "b" ignoring
                // case, the batting and bowling name lists stay empty. Then the batting and
                // bowling adapters show nothing.
                if (liveMatch.getData().getCard().getNow().getBattingTeam() != null) {

                    if (liveMatch.getData().getCard().getNow().getBattingTeam()
                            .equalsIgnoreCase("a")) {

                        // If a current bowler is named, only that bowler is listed. Otherwise the
                        // whole bowling order of the other side's first innings is read, once that
                        // innings exists.
                        if (liveMatch.getData().getCard().getNow().getBowler() != null) {

                            bowler = liveMatch.getData().getCard().getNow().getBowler();
                            bowlingOrderNames.add(bowler);

                        } else if (liveMatch.getData().getCard().getInnings().getB1() != null) {

                            bowlingOrderNames.addAll(liveMatch.getData().getCard().getInnings()
                                    .getB1().getBowlingOrder());
                        }

                        // When neither batter is named, the whole batting order of side A's first
                        // innings is listed. When at least one is named, only the named ones are
                        // listed: for example a striker "x" with no non-striker gives just ["x"].
                        if (liveMatch.getData().getCard().getNow().getStriker() == null
                                && liveMatch.getData().getCard().getNow().getNonstriker() == null) {

                            battingOrderNames.addAll(liveMatch.getData().getCard().getInnings().getA1().getBattingOrder());

                        } else {

                            if (liveMatch.getData().getCard().getNow().getStriker() != null) {

                                // striker, nonStriker and bowler keep their last value across
                                // refreshes, since they are only assigned when the card names
                                // them.
                                striker = liveMatch.getData().getCard().getNow().getStriker();
                                battingOrderNames.add(striker);
                            }

                            if (liveMatch.getData().getCard().getNow().getNonstriker() != null) {

                                nonStriker = liveMatch.getData().getCard().getNow().getNonstriker();
                                battingOrderNames.add(nonStriker);
                            }
                        }

                    } else if (liveMatch.getData().getCard().getNow().getBattingTeam()
                            .equalsIgnoreCase("b")) {

                        // This mirrors the "a" branch with the sides swapped: bowlers come from
                        // side A's first innings and batters from side B's.
                        if (liveMatch.getData().getCard().getNow().getBowler() != null) {

                            bowler = liveMatch.getData().getCard().getNow().getBowler();
                            bowlingOrderNames.add(bowler);

                        } else if (liveMatch.getData().getCard().getInnings().getA1() != null) {

                            bowlingOrderNames.addAll(liveMatch.getData().getCard().getInnings().getA1().getBowlingOrder());
                        }

                        if (liveMatch.getData().getCard().getNow().getStriker() == null
                                && liveMatch.getData().getCard().getNow().getNonstriker() == null) {

                            battingOrderNames.addAll(liveMatch.getData().getCard().getInnings().getB1().getBattingOrder());

                        } else {

                            if (liveMatch.getData().getCard().getNow().getStriker() != null) {

                                striker = liveMatch.getData().getCard().getNow().getStriker();
                                battingOrderNames.add(striker);
                            }

                            if (liveMatch.getData().getCard().getNow().getNonstriker() != null) {

                                nonStriker = liveMatch.getData().getCard().getNow().getNonstriker();
                                battingOrderNames.add(nonStriker);
                            }
                        }

                    }
                }

                // The card is written back to JSON so its players object can be looked up by name
                // strings with org.json.
                String matchcard = gsonTeam.toJson(liveMatch.getData().getCard());
                JSONObject jo, jo_players;
                JSONArray ja_now, ja_recent;

                try {
                    jo = new JSONObject(matchcard);
                    jo_players = jo.getJSONObject("players");

                    // Names not found under players are skipped, so each Player list follows the
                    // order of its name list minus the missing names. A name that appears twice
                    // gives two rows.
                    for (int i = 0; i < teamAPlayingXiNames.size(); i++) {

                        if (jo_players.has(teamAPlayingXiNames.get(i))) {

                            Player player = gsonTeam.fromJson(
                                    jo_players.getJSONObject(teamAPlayingXiNames.get(i)).toString(),
                                    Player.class);

                            teamAPlayers.add(player);
                        }
                    }

                    for (int i = 0; i < teamBPlayingXiNames.size(); i++) {

                        if (jo_players.has(teamBPlayingXiNames.get(i))) {

                            Player player = gsonTeam.fromJson(
                                    jo_players.getJSONObject(teamBPlayingXiNames.get(i)).toString(),
                                    Player.class);

                            teamBPlayers.add(player);
                        }
                    }


                    for (int i = 0; i < battingOrderNames.size(); i++) {

                        if (jo_players.has(battingOrderNames.get(i))) {

                            Player player = gsonTeam.fromJson(
                                    jo_players.getJSONObject(battingOrderNames.get(i)).toString(),
                                    Player.class);

                            battingPlayers.add(player);

                        }
                    }

                    for (int i = 0; i < bowlingOrderNames.size(); i++) {

                        if (jo_players.has(bowlingOrderNames.get(i))) {

                            Player player = gsonTeam.fromJson(
                                    jo_players.getJSONObject(bowlingOrderNames.get(i)).toString(),
                                    Player.class);

                            bowlingPlayers.add(player);
                        }
                    }

                    // Each entry of recent_overs_str is read as an array whose element at index 1
                    // is the array of ball strings. For example, entries whose ball arrays are
                    // [b1, b2, b3] and then [b4] give recentBalls b3, b2, b1, b4.
                    ja_now = jo.getJSONObject("now").getJSONArray("recent_overs_str");

                    // each over's balls are added in reverse order
                    for (int i = 0; i < ja_now.length(); i++) {

                        ja_recent = ja_now.getJSONArray(i).getJSONArray(1);

                        for (int j = ja_recent.length() - 1; j >= 0; j--) {

                            String ball = ja_recent.getString(j);
                            recentBalls.add(ball);
                        }
                    }

                } catch (JSONException e) {
                    // A JSONException ends parsing at that point but keeps what was added. For
                    // example, if "now" is missing, the Player lists are filled but recentBalls
                    // stays empty.
                    e.printStackTrace();
                }

                // The lists were cleared above, so every adapter is told, even when parsing
                // stopped early.
                ballsAdapter.notifyDataSetChanged();

                // Two adapters share each team list, so both adapters on each list are notified.
                teamABatsmenAdapter.notifyDataSetChanged();
                teamBBowlingAdapter.notifyDataSetChanged();

                teamABowlingAdapter.notifyDataSetChanged();
                teamBBatsmenAdapter.notifyDataSetChanged();

                battingAdapter.notifyDataSetChanged();
                bowlingAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Sets the logo and name colour for each side from the static PrefKeys.teamOneKey and
     * PrefKeys.teamTwoKey, compared to a fixed set of keys while ignoring case. A key that matches
     * none leaves the layout's default logo and colour. The keys in the second group all use the
     * same colour resource, while each key in the first group has its own.
     */
    private void applyTeamLogos() {

        if (PrefKeys.teamOneKey.equalsIgnoreCase("pslt20_2019_iu")) {

            teamALogoView.setImageResource(R.drawable.ic_islamabad);
            teamANameView.setTextColor(getResources().getColor(R.color.colorIslamabad));

        } else if (PrefKeys.teamOneKey.equalsIgnoreCase("pslt20_2019_lq")) {

            teamALogoView.setImageResource(R.drawable.ic_lahore);
            teamANameView.setTextColor(getResources().getColor(R.color.colorLahore));

        } else if (PrefKeys.teamOneKey.equalsIgnoreCase("pslt20_2019_kk")) {

            teamALogoView.setImageResource(R.drawable.ic_karachi);
            teamANameView.setTextColor(getResources().getColor(R.color.colorKarachi));

        } else if (PrefKeys.teamOneKey.equalsIgnoreCase("pslt20_2019_ms")) {

            teamALogoView.setImageResource(R.drawable.ic_multan);
            teamANameView.setTextColor(getResources().getColor(R.color.colorMultan));

        } else if (PrefKeys.teamOneKey.equalsIgnoreCase("pslt20_2019_pz")) {

            teamALogoView.setImageResource(R.drawable.ic_peshawar);
            teamANameView.setTextColor(getResources().getColor(R.color.colorPeshawar));

        } else if (PrefKeys.teamOneKey.equalsIgnoreCase("pslt20_2019_qg")) {

            teamALogoView.setImageResource(R.drawable.ic_quetta);
            teamANameView.setTextColor(getResources().getColor(R.color.colorQuetta));

        }else if (PrefKeys.teamOneKey.equalsIgnoreCase("icc_wc_2019_ind")) {

            teamALogoView.setImageResource(R.mipmap.ic_india);
            teamANameView.setTextColor(getResources().getColor(R.color.colorQuetta));

        }else if (PrefKeys.teamOneKey.equalsIgnoreCase("icc_wc_2019_rsa")) {

            teamALogoView.setImageResource(R.mipmap.ic_southafrica);
            teamANameView.setTextColor(getResources().getColor(R.color.colorQuetta));

        }else if (PrefKeys.teamOneKey.equalsIgnoreCase("icc_wc_2019_ban")) {

            teamALogoView.setImageResource(R.mipmap.ic_bangladesh);
            teamANameView.setTextColor(getResources().getColor(R.color.colorQuetta));

        }else if (PrefKeys.teamOneKey.equalsIgnoreCase("icc_wc_2019_nz")) {

            teamALogoView.setImageResource(R.mipmap.ic_newziland);
            teamANameView.setTextColor(getResources().getColor(R.color.colorQuetta));

        }else if (PrefKeys.teamOneKey.equalsIgnoreCase("icc_wc_2019_pak")) {

            teamALogoView.setImageResource(R.mipmap.ic_pakistan);
            teamANameView.setTextColor(getResources().getColor(R.color.colorQuetta));

        }else if (PrefKeys.teamOneKey.equalsIgnoreCase("icc_wc_2019_sl")) {

            teamALogoView.setImageResource(R.mipmap.ic_sirilanka);
            teamANameView.setTextColor(getResources().getColor(R.color.colorQuetta));

        }else if (PrefKeys.teamOneKey.equalsIgnoreCase("icc_wc_2019_afg")) {

            teamALogoView.setImageResource(R.mipmap.ic_afghanistan);
            teamANameView.setTextColor(getResources().getColor(R.color.colorQuetta));

        }else if (PrefKeys.teamOneKey.equalsIgnoreCase("icc_wc_2019_wi")) {

            teamALogoView.setImageResource(R.mipmap.ic_westindies);
            teamANameView.setTextColor(getResources().getColor(R.color.colorQuetta));

        }else if (PrefKeys.teamOneKey.equalsIgnoreCase("icc_wc_2019_aus")) {

            teamALogoView.setImageResource(R.mipmap.ic_australia);
            teamANameView.setTextColor(getResources().getColor(R.color.colorQuetta));

        }else if (PrefKeys.teamOneKey.equalsIgnoreCase("icc_wc_2019_eng")) {

            teamALogoView.setImageResource(R.mipmap.ic_england);
            teamANameView.setTextColor(getResources().getColor(R.color.colorQuetta));

        }

        // This is the same key table applied to the second side's logo and name views.
        if (PrefKeys.teamTwoKey.equalsIgnoreCase("pslt20_2019_iu")) {

            teamBLogoView.setImageResource(R.drawable.ic_islamabad);
            teamBNameView.setTextColor(getResources().getColor(R.color.colorIslamabad));

        } else if (PrefKeys.teamTwoKey.equalsIgnoreCase("pslt20_2019_lq")) {

            teamBLogoView.setImageResource(R.drawable.ic_lahore);
            teamBNameView.setTextColor(getResources().getColor(R.color.colorLahore));

        } else if (PrefKeys.teamTwoKey.equalsIgnoreCase("pslt20_2019_kk")) {

            teamBLogoView.setImageResource(R.drawable.ic_karachi);
            teamBNameView.setTextColor(getResources().getColor(R.color.colorKarachi));

        } else if (PrefKeys.teamTwoKey.equalsIgnoreCase("pslt20_2019_ms")) {

            teamBLogoView.setImageResource(R.drawable.ic_multan);
            teamBNameView.setTextColor(getResources().getColor(R.color.colorMultan));

        } else if (PrefKeys.teamTwoKey.equalsIgnoreCase("pslt20_2019_pz")) {

            teamBLogoView.setImageResource(R.drawable.ic_peshawar);
            teamBNameView.setTextColor(getResources().getColor(R.color.colorPeshawar));

        } else if (PrefKeys.teamTwoKey.equalsIgnoreCase("pslt20_2019_qg")) {

            teamBLogoView.setImageResource(R.drawable.ic_quetta);
            teamBNameView.setTextColor(getResources().getColor(R.color.colorQuetta));

        }else if (PrefKeys.teamTwoKey.equalsIgnoreCase("icc_wc_2019_ind")) {

            teamBLogoView.setImageResource(R.mipmap.ic_india);
            teamBNameView.setTextColor(getResources().getColor(R.color.colorQuetta));

        }else if (PrefKeys.teamTwoKey.equalsIgnoreCase("icc_wc_2019_rsa")) {

            teamBLogoView.setImageResource(R.mipmap.ic_southafrica);
            teamBNameView.setTextColor(getResources().getColor(R.color.colorQuetta));

        }else if (PrefKeys.teamTwoKey.equalsIgnoreCase("icc_wc_2019_ban")) {

            teamBLogoView.setImageResource(R.mipmap.ic_bangladesh);
            teamBNameView.setTextColor(getResources().getColor(R.color.colorQuetta));

        }else if (PrefKeys.teamTwoKey.equalsIgnoreCase("icc_wc_2019_nz")) {

            teamBLogoView.setImageResource(R.mipmap.ic_newziland);
            teamBNameView.setTextColor(getResources().getColor(R.color.colorQuetta));

        }else if (PrefKeys.teamTwoKey.equalsIgnoreCase("icc_wc_2019_pak")) {

            teamBLogoView.setImageResource(R.mipmap.ic_pakistan);
            teamBNameView.setTextColor(getResources().getColor(R.color.colorQuetta));

        }else if (PrefKeys.teamTwoKey.equalsIgnoreCase("icc_wc_2019_sl")) {

            teamBLogoView.setImageResource(R.mipmap.ic_sirilanka);
            teamBNameView.setTextColor(getResources().getColor(R.color.colorQuetta));

        }else if (PrefKeys.teamTwoKey.equalsIgnoreCase("icc_wc_2019_afg")) {

            teamBLogoView.setImageResource(R.mipmap.ic_afghanistan);
            teamBNameView.setTextColor(getResources().getColor(R.color.colorQuetta));

        }else if (PrefKeys.teamTwoKey.equalsIgnoreCase("icc_wc_2019_wi")) {

            teamBLogoView.setImageResource(R.mipmap.ic_westindies);
            teamBNameView.setTextColor(getResources().getColor(R.color.colorQuetta));

        }else if (PrefKeys.teamTwoKey.equalsIgnoreCase("icc_wc_2019_aus")) {

            teamBLogoView.setImageResource(R.mipmap.ic_australia);
            teamBNameView.setTextColor(getResources().getColor(R.color.colorQuetta));

        }else if (PrefKeys.teamTwoKey.equalsIgnoreCase("icc_wc_2019_eng")) {

            teamBLogoView.setImageResource(R.mipmap.ic_england);
            teamBNameView.setTextColor(getResources().getColor(R.color.colorQuetta));

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's home item closes the screen. The item is still passed to the superclass,
        // and its result is returned.
        if (item.getItemId() == android.R.id.home) {

            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Clearing the field here lets the check run again later without acting on the
        // subscription twice.
        super.onPause();

        // unsubscribe() is called and the field is cleared when the screen pauses, so the completed-match
        // branch does not call it again.
        if (pollSubscription != null) {
            pollSubscription.unsubscribe();
            pollSubscription = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A request still open here would deliver to a screen that is gone.
        if (fetchSubscription != null) fetchSubscription.unsubscribe();
    }

    @Override
    protected void onResume() {
        // Nothing restarts a fetch on resume; the only request is the one started in onCreate.
        super.onResume();
    }
}
