/*
 * Requests season standings for PrefKeys.seasonKey on an IO thread and shows them in a vertical
 * list inside a card. On the UI thread the untyped response is turned back into JSON, its Status
 * field is checked and its Data field is parsed into a StandingsResponse, in the same way
 * NewsActivity reads news. Only the teams of the first group in the first round are listed. A
 * placeholder image shows when there is no data or no rounds. Taps on rows reach onItemClick,
 * which does nothing.
 */
package com.a2l.khiladiionline.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.Subscription;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.adapter.SeasonTeamPointAdapter;
import com.a2l.khiladiionline.api.models.pointstable.standings.Standings;
import com.a2l.khiladiionline.api.models.pointstable.standings.StandingsResponse;
import com.a2l.khiladiionline.api.models.pointstable.standings.TeamStanding;
import com.a2l.khiladiionline.listeners.ItemClickContract;
import com.a2l.khiladiionline.data.RepositoryProvider;
import com.a2l.khiladiionline.params.PrefKeys;
import com.a2l.khiladiionline.ui.BaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SeasonPointsActivity extends BaseActivity implements ItemClickContract.OnItemClickListener {

    private Toolbar toolbar;
    private RecyclerView pointsRecycler;
    private SeasonTeamPointAdapter adapter;

    private Subscription subscription;
    /**
     * Shared with the adapter; showPoints appends to it and then notifies the adapter.
     */
    private List<TeamStanding> points = new ArrayList<>();

    private View loadingView;
    private View cardView;
    private View placeholderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_season_points);

        toolbar = findViewById(R.id.toolbar);
        pointsRecycler = findViewById(R.id.rvSeasonPoints);
        loadingView = findViewById(R.id.avLoading);
        cardView = findViewById(R.id.cvSeasonPoints);
        placeholderView = findViewById(R.id.ivPlaceHolder);

        setupToolbar(toolbar, getString(R.string.title_points_table));
        pointsRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new SeasonTeamPointAdapter(this, points);
        adapter.setItemClickListener(this);
        pointsRecycler.setAdapter(adapter);

        loadPoints();

    }

    private void loadPoints() {
        // A request is skipped while subscription is non-null; the onError and onCompleted
        // callbacks reset it to null.
        if (subscription != null) {
            return;
        }

        // Uses the same season key that NewsActivity passes to fetchProviderNews.
        subscription = RepositoryProvider.getRepository().fetchSeasonPoints(PrefKeys.seasonKey)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<Object>() {
                    // Runs on an IO thread because of observeOn(Schedulers.io()), so showPoints
                    // moves the work to the UI thread.
                    @Override
                    public void onNext(Object response) {
                        showPoints(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        subscription = null;
                        showRequestFailed(loadingView);
                    }

                    @Override
                    public void onCompleted() {
                        subscription = null;
                    }
                });
    }

    private void showPoints(final Object response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingView.setVisibility(View.GONE);

                // A default-constructed response has null data, which leads to the placeholder
                // branch further down.
                StandingsResponse standingsResponse = new StandingsResponse();

                Gson gson = new Gson();
                // The untyped response is serialized back to JSON so its Status and Data fields
                // can be read by name.
                String jsonElement = gson.toJson(response);

                try {
                    JSONObject countryObject = new JSONObject(jsonElement);
                    // Status is matched ignoring case. Otherwise, or on a JSONException,
                    // standingsResponse stays default-constructed, and the placeholder shows.
                    if (countryObject.getString("Status").equalsIgnoreCase("success")) {
                        // Data is read as JSON text and parsed a second time into the typed
                        // StandingsResponse.
                        standingsResponse = gson.fromJson(countryObject.getString("Data"), StandingsResponse.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // With no data the placeholder shows, and the card stays in whatever visibility
                // the layout gives it.
                if (standingsResponse.getData() != null) {
                    Standings standings = standingsResponse.getData().getPoints();
                    if (standings.getRounds().size() > 0) {
                        cardView.setVisibility(View.VISIBLE);
                        // Only round 0, group 0 is taken; teams in later groups or rounds are not
                        // added to the list.
                        points.addAll(standings.getRounds().get(0).getGroups().get(0).getTeams());
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty rounds list means the season has no table yet, so the
                        // placeholder shows in place of the card.
                        placeholderView.setVisibility(View.VISIBLE);
                    }
                } else {
                    placeholderView.setVisibility(View.VISIBLE);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
