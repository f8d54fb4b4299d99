/*
 * Requests the stats list from fetchOffers for a date formatted as yyyy-MM-dd and shows its items
 * in a vertical list, with a loading view during the request and an empty-state view when there
 * are no items. The first request uses today's date. Choosing another date from the menu's date
 * picker shows the loading view again and calls loadPrizes. Results arrive on an IO thread and are
 * handed to the UI thread by showPrizes, which replaces the list contents. onDestroy unsubscribes
 * a request still pending.
 */
package com.a2l.khiladiionline.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;

import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.Subscription;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.activities.moreScreens.HowToPlayActivity;
import com.a2l.khiladiionline.adapter.PrizeAdapter;
import com.a2l.khiladiionline.api.models.stats.StatItem;
import com.a2l.khiladiionline.api.models.stats.StatList;
import com.a2l.khiladiionline.data.RepositoryProvider;
import com.a2l.khiladiionline.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PrizesActivity extends BaseActivity {
    private Toolbar toolbar;
    private RecyclerView prizesRecycler;

    private PrizeAdapter adapter;
    /**
     * The adapter holds this same list, so showPrizes changes it in place and then notifies the
     * adapter.
     */
    private List<StatItem> prizes = new ArrayList<>();
    private Subscription subscription;

    private View loadingView;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prizes);

        toolbar = findViewById(R.id.toolbar);
        loadingView = findViewById(R.id.avLoading);
        emptyView = findViewById(R.id.ivPrizes);

        setupToolbar(toolbar, getString(R.string.title_prizes));

        prizesRecycler = findViewById(R.id.rvOffers);
        prizesRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new PrizeAdapter(getApplicationContext(), prizes);
        prizesRecycler.setAdapter(adapter);

        Date date = Calendar.getInstance().getTime();
        // Gives a value such as yyyy-MM-dd for today, the same shape onDateSet builds by hand.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = dateFormat.format(date);

        loadPrizes(currentDate);
    }

    private void loadPrizes(final String date) {
        // Only one request at a time: while subscription is open this returns without requesting.
        // onError and onCompleted clear it.
        if (subscription != null && !subscription.isUnsubscribed()) {
            return;
        }

        // Callbacks run on an IO thread because of observeOn(Schedulers.io()), so UI changes in
        // showPrizes go through runOnUiThread.
        subscription = RepositoryProvider.getRepository().fetchOffers(date)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<StatList>() {
                    @Override
                    public void onNext(StatList response) {
                        showPrizes(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        subscription = null;
                        // The loading view is passed to the shared failure display from
                        // BaseActivity.
                        showRequestFailed(loadingView);
                    }

                    @Override
                    public void onCompleted() {
                        subscription = null;
                    }
                });
    }

    private void showPrizes(final StatList statList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingView.setVisibility(View.GONE);

                // Clearing first means a new date's results replace the earlier ones instead of
                // being added after them.
                if (prizes.size()>0) {
                    prizes.clear();
                }

                if (statList.getItems().size() > 0) {
                    prizes.addAll(statList.getItems());
                    adapter.notifyDataSetChanged();
                    prizesRecycler.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                } else {
                    // With an empty response the list is emptied and only the empty view shows.
                    adapter.notifyDataSetChanged();
                    prizesRecycler.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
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
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_date_picker, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // There is no early return, so after finish() the id is still checked against the menu
        // items and passed to super.
        if (id == android.R.id.home) {
            finish();
        }
        if (id == R.id.menu_date_picker) {
            showDatePicker();
        } else if (id == R.id.menu_about) {
            Intent intent = new Intent(PrizesActivity.this, HowToPlayActivity.class);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, and DatePickerDialog takes that same 0-based month, so the
        // dialog opens on today.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(PrizesActivity.this, R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // The picker reports 0-based months, so 1 is added: March arrives as 2, becomes 3,
                // and is padded to "03"; day 7 becomes "07", giving yyyy-MM-dd.
                month = month + 1;
                String mon = month > 9 ? String.valueOf(month) : "0" + month;
                String dayOfMon = dayOfMonth > 9 ? String.valueOf(dayOfMonth) : "0" + dayOfMonth;
                String currentDate = year + "-" + mon + "-" + dayOfMon;

                // The loading view is shown and the empty view hidden before the request;
                // showPrizes or the failure display then changes them again.
                loadingView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                loadPrizes(currentDate);
            }
        }, year, month, day);
        dialog.setTitle(R.string.lbl_select_date);
        dialog.show();
    }
}
