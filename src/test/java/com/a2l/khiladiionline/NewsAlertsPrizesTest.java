/*
 * Drives the news, alerts and prizes screens against the backend's canned data. News shows its
 * first item in a detail panel and swaps it for any strip item that is tapped. Alerts list a
 * signed-in user's notifications with an icon chosen by type. Prizes change with the day picked
 * from the menu and fall back to an empty view. Stopping the server or failing the news status
 * covers the failure paths, where each screen hides its loader and shows the internet error toast.
 */
package com.a2l.khiladiionline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.a2l.khiladiionline.activities.AlertsActivity;
import com.a2l.khiladiionline.activities.NewsActivity;
import com.a2l.khiladiionline.activities.PrizesActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NewsAlertsPrizesTest extends AppTestCase {

    /**
     * Reads a TextView's text by id under any view, so one helper serves every screen; the id must
     * name a TextView.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void newsShowsTheFirstItemThenATappedOne() {
        NewsActivity news = host.start(new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class));
        // Ids are looked up under the decor view, which holds the whole window.
        View screen = news.getWindow().getDecorView();
        // The title fills once the news reply is bound, so a non-empty title marks the end of
        // loading.
        host.until(() -> text(screen, R.id.tvTitle).length() > 0);
        assertEquals("Australia bat first at Lord's", text(screen, R.id.tvTitle));
        assertEquals("2019-06-25", text(screen, R.id.tvDate));
        assertEquals("09:05:00", text(screen, R.id.tvTime));
        assertEquals("League Desk", text(screen, R.id.tvProvider));
        assertEquals(View.GONE, news.findViewById(R.id.shimmerLayout).getVisibility());

        RecyclerView strip = news.findViewById(R.id.rvNews);
        assertEquals(3, strip.getAdapter().getItemCount());
        // Clicking a freshly bound strip row at position 2 is expected to load that item into the
        // panel, and only title and provider are checked after it.
        Host.row(strip, 2).performClick();
        assertEquals("Pakistan look to bounce back", text(screen, R.id.tvTitle));
        assertEquals("Match Wire", text(screen, R.id.tvProvider));
    }

    @Test
    public void alertsListTheUsersNotificationsWithTheIconOfEachType() {
        signIn(101);
        AlertsActivity alerts = host.start(new Intent(RuntimeEnvironment.getApplication(), AlertsActivity.class));
        RecyclerView list = alerts.findViewById(R.id.rvAlerts);
        host.until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("Match is live;Over to bat;New prize;Team news;", Host.rows(list, R.id.tvTitle));
        // Icons pair with rows by index, one per alert type, in the same order as the titles
        // above.
        int[] icons = {R.drawable.ic_alert_live, R.drawable.ic_wheel, R.drawable.ic_alert_prize, R.drawable.ic_alert_news};
        for (int i = 0; i < icons.length; i++) {
            ImageView icon = Host.row(list, i).findViewById(R.id.ivImage);
            // getCreatedFromResId gives the drawable resource the image was made from, so icons
            // are compared by id rather than by pixels.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * Set by the prizes test before prizeTitles reads it.
     */
    private PrizesActivity prizes;

    private String prizeTitles() {
        return Host.rows(prizes.findViewById(R.id.rvOffers), R.id.tvTitle);
    }

    @Test
    public void prizesShowTodayThenAnotherDayThenTheEmptyView() {
        prizes = host.start(new Intent(RuntimeEnvironment.getApplication(), PrizesActivity.class));
        // Today's two prizes must arrive before a day is picked, so any later change comes from
        // the picked day.
        host.until(() -> prizeTitles().equals("Top scorer of the day;Best over;"));
        host.pickDay(prizes, -1);
        host.until(() -> prizeTitles().equals("Prediction champion;"));
        // While rows show, the empty-state image stays hidden.
        assertEquals(View.GONE, prizes.findViewById(R.id.ivPrizes).getVisibility());
        host.pickDay(prizes, -2);
        // Two days back has no prizes, so the image shows and the list hides.
        host.until(() -> prizes.findViewById(R.id.ivPrizes).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, prizes.findViewById(R.id.rvOffers).getVisibility());
    }

    @Test
    public void screensThatCannotFetchStopLoadingAndSaySo() {
        server.stop();
        // loaders and screens are paired by index: news waits on its shimmer, while alerts and
        // prizes wait on their loading view.
        int[] loaders = {R.id.shimmerLayout, R.id.avLoading, R.id.avLoading};
        Class<?>[] screens = {NewsActivity.class, AlertsActivity.class, PrizesActivity.class};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = host.start(new Intent(RuntimeEnvironment.getApplication(), screens[i]));
            View loader = screen.findViewById(loaders[i]);
            host.until(() -> loader.getVisibility() == View.GONE);
            assertEquals(screen.getString(R.string.internet_error), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void newsWithoutSuccessShowsNoItems() {
        // A failure status in the news data is expected to leave the strip empty while the shimmer
        // still goes away.
        server.data("news").addProperty("Status", "failure");
        NewsActivity news = host.start(new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class));
        host.until(() -> news.findViewById(R.id.shimmerLayout).getVisibility() == View.GONE);
        assertEquals(0, ((RecyclerView) news.findViewById(R.id.rvNews)).getAdapter().getItemCount());
    }
}
