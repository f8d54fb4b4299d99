/*
 * Takes one video ad from the league config that AppData stored and plays it in a VideoView. The
 * completion listener closes the screen, so the ad runs to its end unless the user leaves first.
 */
package com.a2l.khiladiionline.activities;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.api.models.leagueconfig.LeagueConfigData;
import com.a2l.khiladiionline.api.models.leagueconfig.VideoAd;
import com.a2l.khiladiionline.data.AppData;
import com.a2l.khiladiionline.ui.BaseActivity;

/**
 * Plays the video ad that the stored league config lists: the one of the "AdType" extra where one
 * is given, else the first. It closes when the video ends, and at once when there is no ad.
 */
public class AdPlayerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_player);

        // AdType defaults to 0. With no extra, chooseAd first looks for an ad whose type is "0"
        // and only then falls back to the first ad.
        VideoAd ad = chooseAd(new AppData(this).getConfig(), getIntent().getIntExtra("AdType", 0));
        // Without a config or ads, the screen finishes before any view is wired, so no player is
        // ever started.
        if (ad == null) {
            finish();
            return;
        }

        VideoView videoView = findViewById(R.id.videoView);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                finish();
            }
        });
        videoView.setVideoURI(Uri.parse(ad.getPath()));
        videoView.start();
    }

    /**
     * Types are compared as text: extra 2 matches an ad with type "2". If nothing matches, the
     * first listed ad is used. A null config, or a null or empty list, gives null.
     */
    private VideoAd chooseAd(LeagueConfigData config, int adType) {
        if (config == null || config.getVideoAds() == null || config.getVideoAds().isEmpty()) return null;
        for (VideoAd ad : config.getVideoAds()) {
            if (String.valueOf(adType).equals(ad.getType())) return ad;
        }
        return config.getVideoAds().get(0);
    }
}
