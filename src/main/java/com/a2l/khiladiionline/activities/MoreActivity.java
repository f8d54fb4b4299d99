/*
 * Shows a menu of information screens plus rate and logout rows, all dispatched by one onClick
 * keyed on the tapped view's id. Each information row starts its own screen, and the rate row
 * opens the app's store listing through an ACTION_VIEW intent. The logout row is shown only when a
 * nonzero UserId is stored.
 */
package com.a2l.khiladiionline.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.activities.moreScreens.AboutUsActivity;
import com.a2l.khiladiionline.activities.moreScreens.ContactUsActivity;
import com.a2l.khiladiionline.activities.moreScreens.FAQsActivity;
import com.a2l.khiladiionline.activities.moreScreens.FairPlayPolicyActivity;
import com.a2l.khiladiionline.activities.moreScreens.HelpAndSupportActivity;
import com.a2l.khiladiionline.activities.moreScreens.HowToPlayActivity;
import com.a2l.khiladiionline.activities.moreScreens.PrivacyPolicyActivity;
import com.a2l.khiladiionline.activities.moreScreens.TermsOfUseActivity;
import com.a2l.khiladiionline.ui.BaseActivity;
import com.pixplicity.easyprefs.library.Prefs;

public class MoreActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private View termsLayout, fairPlayLayout, privacyLayout, aboutLayout, contactLayout,
            helpLayout, rateLayout, playLayout, faqsLayout, logoutLayout;
    private int userId;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_more);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        privacyLayout = findViewById(R.id.layoutPrivacy);
        termsLayout = findViewById(R.id.layoutTerms);
        fairPlayLayout = findViewById(R.id.layoutFairPlay);
        aboutLayout = findViewById(R.id.layoutAbout);
        contactLayout = findViewById(R.id.layoutContact);
        helpLayout = findViewById(R.id.layoutHelp);
        rateLayout = findViewById(R.id.layoutRate);
        playLayout = findViewById(R.id.layoutPlay);
        faqsLayout = findViewById(R.id.layoutFaqs);
        logoutLayout = findViewById(R.id.layoutLogout);

        setupToolbar(toolbar, getString(R.string.title_more));

        // A stored id of 0 means no login, so the logout row is hidden.
        userId = Prefs.getInt("UserId", 0);
        if (userId == 0) {
            logoutLayout.setVisibility(View.GONE);
        } else {
            logoutLayout.setVisibility(View.VISIBLE);
        }

        // Every row shares this activity as its listener, so onClick tells them apart by view id.
        privacyLayout.setOnClickListener(this);
        termsLayout.setOnClickListener(this);
        fairPlayLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        contactLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        playLayout.setOnClickListener(this);
        faqsLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home closes the screen and still reaches the superclass handler.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutPrivacy:
                startActivity(new Intent(MoreActivity.this, PrivacyPolicyActivity.class));
                break;
            case R.id.layoutTerms:
                startActivity(new Intent(MoreActivity.this, TermsOfUseActivity.class));
                break;
            case R.id.layoutFairPlay:
                startActivity(new Intent(MoreActivity.this, FairPlayPolicyActivity.class));
                break;
            case R.id.layoutAbout:
                startActivity(new Intent(MoreActivity.this, AboutUsActivity.class));
                break;
            case R.id.layoutContact:
                startActivity(new Intent(MoreActivity.this, ContactUsActivity.class));
                break;
            case R.id.layoutHelp:
                startActivity(new Intent(MoreActivity.this, HelpAndSupportActivity.class));
                break;
            case R.id.layoutRate:
                // An implicit intent, so whichever installed app handles the URI opens it.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.a2l.khiladiionline&hl=en")));
                break;
            case R.id.layoutPlay:
                startActivity(new Intent(MoreActivity.this, HowToPlayActivity.class));
                break;
            case R.id.layoutFaqs:
                startActivity(new Intent(MoreActivity.this, FAQsActivity.class));
                break;
            case R.id.layoutLogout:
                // Logout resets UserId to 0, the value these screens read as not logged in, and
                // sets FirstTime to false before closing this screen.
                Prefs.putInt("UserId", 0);
                Prefs.edit().commit();
                Prefs.putBoolean("FirstTime", false);
                Toast.makeText(getApplicationContext(), "Logout Successfully..!", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }
}
