/*
 * Shows a leaderboard for a chosen date. onCreate wires a horizontal match strip and a vertical
 * leaderboard list to lists this activity shares with their adapters, then requests today's board.
 * loadLeaderBoard runs the repository call on the io scheduler and passes each response to
 * showLeaderBoard. That method switches to the UI thread, fills the current user's summary fields
 * and refills leaderBoardUsers before notifying the adapter. The options menu opens a date picker
 * whose choice reloads the board, and tapping a leaderboard row opens a points card built from the
 * same list.
 */
package com.a2l.khiladiionline.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.Subscription;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.activities.moreScreens.HowToPlayActivity;
import com.a2l.khiladiionline.adapter.LeaderboardAdapter;
import com.a2l.khiladiionline.adapter.MatchAdapter;
import com.a2l.khiladiionline.api.models.leaderboard.LeaderboardEntry;
import com.a2l.khiladiionline.api.models.leaderboard.LeaderboardResponse;
import com.a2l.khiladiionline.api.models.match.MatchSummary;
import com.a2l.khiladiionline.ui.BaseActivity;
import com.a2l.khiladiionline.listeners.ItemClickContract;
import com.a2l.khiladiionline.data.RepositoryProvider;
import com.a2l.khiladiionline.params.PrefKeys;
import com.pixplicity.easyprefs.library.Prefs;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MatchLeaderBoardActivity extends BaseActivity implements ItemClickContract.OnItemClickListener {

    private RecyclerView leaderBoardRecycler, matchesRecycler;
    private Toolbar toolbar;
    private TextView myRankView, totalPointsView, highestPointsView, powerPlayView,
            overToBatView, matchPredictionView, noDataView;
    private View leaderboardLayout, loadingView;
    private LeaderboardAdapter leaderBoardAdapter;
    /**
     * Backing list given to the leaderboard adapter. showLeaderBoard clears and refills this same
     * instance, then calls notifyDataSetChanged on that adapter, and onItemClick indexes into it
     * by the tapped position.
     */
    private List<LeaderboardEntry> leaderBoardUsers = new ArrayList<>();

    private MatchAdapter matchesAdapter;
    /**
     * Nothing in this activity adds to this list after it is handed to the match strip adapter.
     */
    private List<MatchSummary> matches = new ArrayList<>();

    /**
     * The last leaderboard request. loadLeaderBoard returns early while it is open, so only one
     * request runs at a time.
     */
    private Subscription subscription;

    private String seriesKey, matchKey;
    /**
     * Re-read from preferences before each request; 0 is the default when no UserId is stored.
     */
    private int userId = 0;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_match_leader_board);

        leaderBoardRecycler = (RecyclerView) findViewById(R.id.rvLeaderBoard);
        matchesRecycler = (RecyclerView) findViewById(R.id.rvMatches);
        myRankView = (TextView) findViewById(R.id.tvMyRank);
        totalPointsView = (TextView) findViewById(R.id.tvTotalpoints);
        powerPlayView = (TextView) findViewById(R.id.tvPowerPlay);
        overToBatView = (TextView) findViewById(R.id.tvOverToBat);
        matchPredictionView = (TextView) findViewById(R.id.tvMatchPrediction);
        highestPointsView = (TextView) findViewById(R.id.tvHighestPoints);
        noDataView = (TextView) findViewById(R.id.tvNodataFound);
        leaderboardLayout = findViewById(R.id.layoutLeaderBoard);
        loadingView = findViewById(R.id.avLoading);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar, getString(R.string.title_leaderboard));


        matchesAdapter = new MatchAdapter(getApplicationContext(), matches);
        // The match strip scrolls sideways and reports taps to this activity; onItemClick drops
        // those taps by checking the tapped view's parent.
        RecyclerView.LayoutManager mLayoutManager
                = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        matchesRecycler.setLayoutManager(mLayoutManager);
        matchesRecycler.setAdapter(matchesAdapter);
        matchesAdapter.setOnItemClickListener(this);


        leaderBoardAdapter = new LeaderboardAdapter(getApplicationContext(), leaderBoardUsers);
        // Both adapters report to the same onItemClick, so the handler has to tell their taps
        // apart.
        leaderBoardAdapter.setListener(this);
        RecyclerView.LayoutManager layoutManager
                = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        leaderBoardRecycler.setLayoutManager(layoutManager);
        leaderBoardRecycler.setAdapter(leaderBoardAdapter);

        // Read once here; the date picker listener uses these same fields when it reloads, so
        // later picks reuse them.
        seriesKey = PrefKeys.matchKey;
        matchKey = PrefKeys.seasonKey;
        // Today's date in yyyy-MM-dd, the same shape onDateSet builds by hand for a picked date.
        Date currentDate = Calendar.getInstance().getTime();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDateString = dateFormat.format(currentDate);
        loadLeaderBoard(seriesKey, matchKey, currentDateString);

    }

    private void loadLeaderBoard(final String seriesKey, String matchKey,
                                 String currentDateString) {
        // A request still in flight blocks a new one, so a date picked during loading is dropped,
        // not queued.
        if (subscription != null && !subscription.isUnsubscribed())
            return;

        // Re-read on every call so a login or logout since the last load is picked up.
        userId = Prefs.getInt("UserId", 0);
        // Both subscribe and observe use the io scheduler, so every callback runs off the main
        // thread; showLeaderBoard therefore posts its view changes with runOnUiThread.
        subscription = RepositoryProvider.getRepository().fetchLeaderboard(currentDateString, matchKey, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<LeaderboardResponse>() {
                    @Override
                    public void onCompleted() {
                        // Clearing the field reopens the gate checked at the top of this method.
                        subscription = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error clears the field as well, so a later date pick can try again.
                        subscription = null;
                        showRequestFailed(loadingView);
                    }

                    @Override
                    public void onNext(final LeaderboardResponse response) {
                        showLeaderBoard(response);
                    }
                });
    }

    private void showLeaderBoard(final LeaderboardResponse response) {
        // Views may only be changed on the main thread, and this is called from an io callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingView.setVisibility(View.GONE);
                leaderboardLayout.setVisibility(View.VISIBLE);

                // The no-data visibility set here is provisional: when the response carries a
                // leaderboard list, the check below overrides it, e.g. 10 old rows and an empty
                // new list end with the view shown.
                if (leaderBoardUsers.size() > 0) {
                    leaderBoardUsers.clear();
                    noDataView.setVisibility(View.GONE);
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                }

                // When the response has no user data, the summary fields keep the text from the
                // previous load.
                if (response.getData().getUserData() != null) {
                    myRankView.setText("" + response.getData().getUserData().getRank());
                    totalPointsView.setText("" + response.getData().getUserData().getTotalPoints());
                    highestPointsView.setText("" + response.getData().getUserData().getHighestPoints());
                    overToBatView.setText("" + response.getData().getUserData().getOverToBatPoints());
                    matchPredictionView.setText("" + response.getData().getUserData().getQPredictionPoints());
                    powerPlayView.setText("" + response.getData().getUserData().getPowerPlayPoints());
                }

                // Rows are appended only after any old rows were cleared above, so the list ends
                // up holding exactly the new rows.
                if (response.getData().getLeaderboard() != null) {
                    if (response.getData().getLeaderboard().size() > 0) {
                        noDataView.setVisibility(View.GONE);
                    } else {
                        noDataView.setVisibility(View.VISIBLE);
                    }
                    leaderBoardUsers.addAll(response.getData().getLeaderboard());
                    leaderBoardAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A request still open here would deliver to a screen that is gone.
        if (subscription != null) subscription.unsubscribe();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_date_picker, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home does not return early; it also runs the id checks below and the superclass handler.
        if (id == android.R.id.home) {
            finish();
        }
        if (id == R.id.menu_date_picker) {
            showDatePicker();
        } else if (id == R.id.menu_about) {
            startActivity(new Intent(MatchLeaderBoardActivity.this, HowToPlayActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }


    private void showDatePicker() {
        // The dialog opens on today's date; Calendar.MONTH counts from 0, as DatePickerDialog
        // expects.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog
                (MatchLeaderBoardActivity.this, R.style.datepicker, new DatePickerDialog.OnDateSetListener() {

                    @Override

                    public void onDateSet(DatePicker view, int year, int selectedMonth, int selectedDay) {
                        // The picker reports months from 0, so one is added and single digits get
                        // a leading zero, e.g. month 2 and day 5 become "03" and "05".
                        selectedMonth = selectedMonth + 1;
                        String month, day;
                        month = "" + selectedMonth;
                        if (selectedMonth < 10) {
                            month = "0" + selectedMonth;
                        }
                        day = "" + selectedDay;
                        if (selectedDay < 10) {
                            day = "0" + selectedDay;
                        }
                        String date = year + "-" + month + "-" + day;
                        // The loading view is shown after the request is started; showLeaderBoard
                        // hides it when data arrives.
                        loadLeaderBoard(seriesKey, matchKey, date);
                        loadingView.setVisibility(View.VISIBLE);
                    }

                }, year, month, day);
        datePickerDialog.setTitle(R.string.lbl_select_date);
        datePickerDialog.show();
    }


    /**
     * Shows the tapped leaderboard row; a tap in the match strip has no card. The highest-points
     * field is copied from the current user's summary, not from the tapped row.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Taps from the match strip arrive here too; comparing the row's parent with that recycler
        // filters them out.
        if (view.getParent() == matchesRecycler) return;
        AlertDialog.Builder alertdialogCard = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.layout_points_card_other_user, null);
        alertdialogCard.setView(mView);
        TextView name = (TextView) mView.findViewById(R.id.tvName);
        TextView rank = (TextView) mView.findViewById(R.id.tvMyRank);
        TextView total = (TextView) mView.findViewById(R.id.tvTotalpoints);
        TextView powerPlay = (TextView) mView.findViewById(R.id.tvPowerPlay);
        TextView overTobat = (TextView) mView.findViewById(R.id.tvOverToBat);
        TextView matchPred = (TextView) mView.findViewById(R.id.tvMatchPrediction);
        TextView highPoints = (TextView) mView.findViewById(R.id.tvHighestPoints);

        // position indexes leaderBoardUsers, so it must match the rows the adapter currently
        // shows.
        name.setText(leaderBoardUsers.get(position).getUserName());
        rank.setText("" + leaderBoardUsers.get(position).getRank());
        total.setText("" + leaderBoardUsers.get(position).getTotalPoints());
        highPoints.setText(highestPointsView.getText().toString());
        overTobat.setText("" + leaderBoardUsers.get(position).getOverToBatPoints());
        matchPred.setText("" + leaderBoardUsers.get(position).getQPredictionPoints());
        powerPlay.setText("" + leaderBoardUsers.get(position).getPowerPlayPoints());

        AlertDialog alertDialog = alertdialogCard.create();
        alertDialog.show();
    }
}
