/*
 * Fetches the match list for the season key held in PrefKeys and shows it through
 * UpcomingMatchAdapter. onCreate wires the list and starts one load. The stored subscription keeps
 * a second request out until the first ends, and the answer is copied on the main thread into the
 * list that the adapter holds.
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
import com.a2l.khiladiionline.adapter.UpcomingMatchAdapter;
import com.a2l.khiladiionline.api.models.match.MatchList;
import com.a2l.khiladiionline.api.models.match.MatchSummary;
import com.a2l.khiladiionline.data.RepositoryProvider;
import com.a2l.khiladiionline.listeners.ItemClickContract;
import com.a2l.khiladiionline.params.PrefKeys;
import com.a2l.khiladiionline.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the season's matches (teams, start time, venue) from the league's match list.
 */
public class FixturesActivity extends BaseActivity implements ItemClickContract.OnItemClickListener {

    private RecyclerView fixturesRecycler;
    private UpcomingMatchAdapter adapter;
    /**
     * Shared with the adapter by reference. It is changed only through clear and addAll, so the
     * adapter always sees the current rows.
     */
    private List<MatchSummary> matches = new ArrayList<>();
    private View loadingView;
    /**
     * Non-null while a fetch runs. The completion and error callbacks reset it to null.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fixtures);

        Toolbar toolbar = findViewById(R.id.toolbar);
        loadingView = findViewById(R.id.avLoading);
        setupToolbar(toolbar, getString(R.string.title_fixtures));

        fixturesRecycler = findViewById(R.id.rvFixtures);
        fixturesRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new UpcomingMatchAdapter(getApplicationContext(), matches);
        adapter.setItemClickListener(this);
        fixturesRecycler.setAdapter(adapter);

        loadFixtures();
    }

    private void loadFixtures() {
        // One request at a time; completion and error clear the handle.
        if (subscription != null) return;

        // seasonKey is the value PrefKeys read when that class first loaded, so a season stored
        // later is not seen by this request.
        subscription = RepositoryProvider.getRepository().fetchLeagueMatches(PrefKeys.seasonKey)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<MatchList>() {
                    @Override
                    public void onCompleted() {
                        subscription = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        subscription = null;
                        // The loading view goes to BaseActivity's failure handling, and any rows
                        // already shown stay.
                        showRequestFailed(loadingView);
                    }

                    @Override
                    public void onNext(final MatchList matchList) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.setVisibility(View.GONE);
                                // Clearing first means a repeated answer replaces the rows. A null
                                // match list leaves the list empty but still hides the spinner.
                                matches.clear();
                                if (matchList.getMatches() != null)
                                    matches.addAll(matchList.getMatches());
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        // A fixture row has no screen of its own.
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the screen, and super still gets the item afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
