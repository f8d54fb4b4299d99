/*
 * Runs a full-screen tutorial: a ViewPager fed by TabsPagerAdapter, with a circle indicator bound
 * to it. The indicator's page listener records the selected page in currentPage and switches
 * between Skip plus Next and Done. Next advances one page from currentPage. Skip and Done both
 * open MainActivity and close this screen.
 */
package com.a2l.khiladiionline.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.adapter.TabsPagerAdapter;
import com.viewpagerindicator.CirclePageIndicator;

public class OnboardingActivity extends AppCompatActivity {

    ViewPager viewPager;
    CirclePageIndicator indicator;
    TextView skipView, doneView, nextView;
    int currentPage = 0;

    /**
     * Opens the tutorial from any Context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, OnboardingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        // Full-screen flags hide the status bar while the tutorial shows.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        viewPager = findViewById(R.id.tutorialViewPager);
        indicator = findViewById(R.id.indicator);
        skipView = findViewById(R.id.tvSkip);
        doneView = findViewById(R.id.tvDone);
        nextView = findViewById(R.id.tvNext);

        TabsPagerAdapter pagerAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewPager);

        // The listener is given to the indicator, which was bound to the pager just above, and it
        // reports page selections from there.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                currentPage = i;
                if (i == 0) {
                    doneView.setVisibility(View.GONE);
                    skipView.setVisibility(View.VISIBLE);
                    nextView.setVisibility(View.VISIBLE);
                } else if (i == 4) {
                    doneView.setVisibility(View.VISIBLE);
                    skipView.setVisibility(View.GONE);
                    nextView.setVisibility(View.GONE);
                } else {
                    nextView.setVisibility(View.VISIBLE);
                    skipView.setVisibility(View.VISIBLE);
                    doneView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves one page on from the last selected index, for example from page 2 to page
                // 3.
                viewPager.setCurrentItem(currentPage + 1);
            }
        });

        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishOnboarding();
            }
        });

        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishOnboarding();
            }
        });
    }

    private void finishOnboarding() {
        MainActivity.start(this);
        // Finishing removes the tutorial from the back stack, so Back from MainActivity does not
        // return here.
        this.finish();
    }
}
