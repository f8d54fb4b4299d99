/*
 * Loads the notifications of the user id stored in Prefs (0 when none is stored) through the
 * shared repository and shows them in a RecyclerView. The adapter holds the same alerts list, so
 * an answer changes that list in place and then tells the adapter. Loading starts once, from
 * onCreate, and the subscription field keeps a second request from starting while one is running.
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
import com.a2l.khiladiionline.adapter.AlertAdapter;
import com.a2l.khiladiionline.api.models.banner.BannerList;
import com.a2l.khiladiionline.api.models.banner.Banner;
import com.a2l.khiladiionline.data.RepositoryProvider;
import com.a2l.khiladiionline.listeners.ItemClickContract;
import com.pixplicity.easyprefs.library.Prefs;
import com.a2l.khiladiionline.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the signed-in user's notifications, each with the icon of its type.
 */
public class AlertsActivity extends BaseActivity implements ItemClickContract.OnItemClickListener {

    private RecyclerView alertsRecycler;
    private AlertAdapter adapter;
    /**
     * This is the very list the adapter reads. It is only cleared and refilled, never reassigned,
     * or the adapter would keep showing the old instance.
     */
    private List<Banner> alerts = new ArrayList<>();
    private View loadingView;
    /**
     * Non-null while a request runs. onCompleted and onError set it back to null, which lets the
     * next load through.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alerts);

        Toolbar toolbar = findViewById(R.id.toolbar);
        loadingView = findViewById(R.id.avLoading);
        setupToolbar(toolbar, getString(R.string.title_alerts));

        alertsRecycler = findViewById(R.id.rvAlerts);
        alertsRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new AlertAdapter(getApplicationContext(), alerts);
        adapter.setOnItemClickListener(this);
        alertsRecycler.setAdapter(adapter);

        loadAlerts();
    }

    private void loadAlerts() {
        // One request at a time; completion and error clear the handle.
        if (subscription != null) return;

        // Both subscribeOn and observeOn use the io scheduler, so every callback runs off the main
        // thread. That is why onNext posts its view work with runOnUiThread.
        subscription = RepositoryProvider.getRepository().fetchNotifications(Prefs.getInt("UserId", 0))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<BannerList>() {
                    @Override
                    public void onCompleted() {
                        subscription = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        subscription = null;
                        // On failure the loading view is handed to showRequestFailed in
                        // BaseActivity, and the list keeps whatever it showed before.
                        showRequestFailed(loadingView);
                    }

                    @Override
                    public void onNext(final BannerList bannerList) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The spinner is hidden on any answer, even one that carries no
                                // banners.
                                loadingView.setVisibility(View.GONE);
                                // Clearing before refilling makes a later answer replace the rows
                                // instead of adding to them. A null banner list leaves the screen
                                // empty.
                                alerts.clear();
                                if (bannerList.getBanners() != null)
                                    alerts.addAll(bannerList.getBanners());
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        // An alert row has no screen of its own.
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow closes the screen, and the item still goes on to the
            // superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
