/*
 * Taps each row of MoreActivity and AboutUsActivity and checks the intent it sends. Rows that open
 * app screens are started through host so their toolbar title and content can be read, and are
 * then finished and stepped away. Rows that leave the app, such as rate, Facebook and contact, are
 * only inspected as intents. Logout is checked by opening More again and finding the logout row
 * hidden.
 */
package com.a2l.khiladiionline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.a2l.khiladiionline.activities.MoreActivity;
import com.a2l.khiladiionline.activities.moreScreens.AboutUsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MoreTest extends AppTestCase {

    private MoreActivity openMore() {
        return host.start(new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class));
    }

    /**
     * A click only queues the intent. It is taken off the application's queue here, so host.step
     * never starts it and the caller decides whether to.
     */
    private Intent tap(Activity screen, int rowId) {
        screen.findViewById(rowId).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensItsScreenAndLogoutHidesItself() {
        signIn(101);
        MoreActivity more = openMore();
        // rows and titles are paired by index, and each row must open a screen whose toolbar shows
        // the matching title.
        int[] rows = {R.id.layoutPrivacy, R.id.layoutTerms, R.id.layoutFairPlay, R.id.layoutAbout, R.id.layoutContact,
                R.id.layoutHelp, R.id.layoutPlay, R.id.layoutFaqs};
        int[] titles = {R.string.title_privacy_policy, R.string.title_Terms_use, R.string.lbl_fair_play, R.string.title_about_us,
                R.string.title_contact_us, R.string.title_help_support, R.string.title_how_to_play, R.string.title_faqs};
        for (int i = 0; i < rows.length; i++) {
            Activity info = host.start(tap(more, rows[i]));
            Toolbar toolbar = info.findViewById(R.id.toolbar);
            assertEquals(info.getString(titles[i]), toolbar.getTitle().toString());
            // More than 20 characters counts as real content rather than an empty or placeholder
            // label.
            assertTrue(((TextView) info.findViewById(R.id.tvContent)).getText().length() > 20);
            // finish followed by step pops the info screen and resumes More, so the next tap comes
            // from More in front.
            info.finish();
            host.step();
        }

        Intent rate = tap(more, R.id.layoutRate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate row is expected to point at the store listing for this package.
        assertTrue(rate.getDataString().contains("details?id=com.a2l.khiladiionline"));

        more.findViewById(R.id.layoutLogout).performClick();
        host.step();
        // A new MoreActivity opened after logout is expected to hide its logout row.
        assertEquals(View.GONE, openMore().findViewById(R.id.layoutLogout).getVisibility());
    }

    @Test
    public void aboutUsActionsSendTheirIntents() {
        AboutUsActivity about = host.start(new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class));
        about.findViewById(R.id.btnFacebook).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://www.facebook.com/pages/examplegamespage/", page.getDataString());

        about.findViewById(R.id.btnContact).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The contact button sends a chooser, whose EXTRA_INTENT holds the mail intent checked
        // below.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("contact@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
