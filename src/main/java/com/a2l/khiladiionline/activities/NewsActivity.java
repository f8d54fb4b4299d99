/*
 * Shows a shimmer placeholder while provider news for the season key is requested on an IO thread,
 * then on the UI thread turns the untyped response back into JSON, checks its Status field and
 * parses its Data field into a NewsEnvelope. Parsed items are appended to the list the horizontal
 * adapter shares, and the first one fills the detail pane: title, date, time, provider and an HTML
 * description. A tap on the strip comes back through onItemClick, which fills the same pane from
 * the tapped position. onDestroy unsubscribes any request still pending.
 */
package com.a2l.khiladiionline.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.Subscription;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.adapter.NewsAdapter;
import com.a2l.khiladiionline.api.models.news.NewsEnvelope;
import com.a2l.khiladiionline.api.models.news.NewsItem;
import com.a2l.khiladiionline.listeners.ItemClickContract;
import com.a2l.khiladiionline.data.RepositoryProvider;
import com.a2l.khiladiionline.params.PrefKeys;
import com.a2l.khiladiionline.ui.BaseActivity;
import com.google.gson.Gson;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's click listener, so taps on strip items come back here as positions into
 * newsItems.
 */
public class NewsActivity extends BaseActivity implements ItemClickContract.OnItemClickListener {

    private Toolbar toolbar;
    private RecyclerView newsRecycler;
    private LinearLayout newsLayout;

    private TextView titleView;
    private TextView dateView;
    private TextView timeView;
    private TextView providerView;
    private WebView descriptionView;

    private NewsAdapter adapter;
    private Subscription subscription;
    /**
     * The adapter is built over this same list, so items appended here only appear after
     * notifyDataSetChanged.
     */
    private List<NewsItem> newsItems = new ArrayList<>();

    private ShimmerLayout shimmerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        toolbar = findViewById(R.id.toolbar);
        newsRecycler = findViewById(R.id.rvNews);
        newsLayout = findViewById(R.id.layoutNews);

        titleView = findViewById(R.id.tvTitle);
        dateView = findViewById(R.id.tvDate);
        timeView = findViewById(R.id.tvTime);
        providerView = findViewById(R.id.tvProvider);
        descriptionView = findViewById(R.id.wvDescription);

        shimmerLayout = findViewById(R.id.shimmerLayout);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmerAnimation();

        setupToolbar(toolbar, getString(R.string.title_news));

        // Horizontal, so the news items form a scrolling strip above the detail pane.
        newsRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new NewsAdapter(this, newsItems);
        adapter.setListener(this);
        newsRecycler.setAdapter(adapter);

        // The WebView starts at 100 percent scale with a default font size of 36 for the HTML
        // description.
        descriptionView.setInitialScale(100);
        descriptionView.getSettings().setDefaultFontSize(36);

        newsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Consumes clicks so they don't reach the views below.
            }
        });

        // The season is taken from PrefKeys.seasonKey, not from the intent.
        loadNews(PrefKeys.seasonKey);
    }

    /**
     * Only one request runs at a time: while subscription is set this returns at once. Only the
     * onError and onCompleted clear it.
     */
    private void loadNews(String seasonId) {
        if (subscription != null) {
            return;
        }

        // observeOn(Schedulers.io()) means onNext, onError and onCompleted all run on a background
        // thread, which is why showNews posts its work with runOnUiThread.
        subscription = RepositoryProvider.getRepository().fetchProviderNews(seasonId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onNext(Object response) {
                        showNews(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        subscription = null;
                        // The shimmer view is passed so the failure display can work on the
                        // placeholder that is still visible.
                        showRequestFailed(shimmerLayout);
                    }

                    @Override
                    public void onCompleted() {
                        subscription = null;
                    }
                });
    }

    private void showNews(final Object response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmerAnimation();

                // Kept as the fallback when Status is not success or the JSON cannot be read, so
                // the code below always has an envelope to inspect.
                NewsEnvelope newsEnvelope = new NewsEnvelope();
                Gson gson = new Gson();
                // The response arrives as a plain Object, so Gson serializes it back to a JSON
                // string that JSONObject can query by field name.
                String jsonElement = gson.toJson(response);

                try {
                    JSONObject countryObject = new JSONObject(jsonElement);
                    // The match ignores case, so both "success" and "SUCCESS" pass; getString
                    // throws JSONException if Status is missing, which the catch below absorbs.
                    if (countryObject.getString("Status").equalsIgnoreCase("success")) {
                        // Data is read back as JSON text and parsed a second time into the typed
                        // NewsEnvelope.
                        newsEnvelope = gson.fromJson(countryObject.getString("Data"), NewsEnvelope.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Items are appended to the same list the adapter holds, so notifyDataSetChanged
                // below must still run after this loop. A default envelope has no items.
                int size = newsEnvelope.getData() != null ? newsEnvelope.getData().getItems().size() : 0;
                for (int i = 0; i < size; i++) {
                    newsItems.add(newsEnvelope.getData().getItems().get(i));
                }

                if (newsItems.size()>0) {
                    titleView.setText(newsItems.get(0).getTitle());
                    // Updated is split on "T": for a value shaped like yyyy-MM-ddTHH:mm:ss, index
                    // 0 is the date part and index 1 the time part.
                    dateView.setText(newsItems.get(0).getUpdated().split("T")[0]);
                    timeView.setText(newsItems.get(0).getUpdated().split("T")[1]);

                    // The description is loaded as HTML markup encoded as UTF-8.
                    descriptionView.loadData(newsItems.get(0).getDescription(), "text/html", "utf-8");
                    providerView.setText(newsItems.get(0).getProvider().getName());
                }

                adapter.notifyDataSetChanged();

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
        // The toolbar's up arrow closes the screen; the call still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes newsItems, the same list the adapter draws, so row n shows item n.
        titleView.setText(newsItems.get(position).getTitle());
        dateView.setText(newsItems.get(position).getUpdated().split("T")[0]);
        timeView.setText(newsItems.get(position).getUpdated().split("T")[1]);

        providerView.setText(newsItems.get(position).getProvider().getName());
        descriptionView.loadData(newsItems.get(position).getDescription(), "text/html", "utf-8");
    }
}
