/*
 * Runs the app's startup chain. Once Firebase returns the device's instance token, the token is
 * saved to Prefs and the league config is requested. That answer either blocks the app with a
 * non-cancelable update dialog or gives the season key. The season's recent matches are then
 * fetched and filtered to that season, and the keys of a first and a second match, with their two
 * team keys, are saved to Prefs. The user is then sent to onboarding or the main screen. Each
 * network result arrives on an io thread and is moved to the UI thread before it is handled, and a
 * subscription field guards each request so a second call is ignored while one is in flight.
 */
package com.a2l.khiladiionline.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.api.models.cards.DataResponse;
import com.a2l.khiladiionline.api.models.cards.MatchDetail;
import com.a2l.khiladiionline.api.models.teams.TeamInfo;
import com.a2l.khiladiionline.api.models.leagueconfig.LeagueConfigResponse;
import com.a2l.khiladiionline.api.models.leagueconfig.VersionDetail;
import com.a2l.khiladiionline.ui.BaseActivity;
import com.a2l.khiladiionline.config.Constants;
import com.a2l.khiladiionline.data.RepositoryProvider;
import com.pixplicity.easyprefs.library.Prefs;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    private final int splashDelayMs = 1000;
    private Boolean firstTime = true;
    /**
     * Holds the league key chosen in applyVersionResponse. It stays empty if the config call
     * fails, and that empty value is what loadSeason then receives.
     */
    private String season = "";
    /**
     * Cards from the response whose season key matches, in response order; both selection loops
     * index into this list.
     */
    private List<MatchDetail> matchCards = new ArrayList<>();
    private Subscription versionSubscription;
    private Subscription seasonSubscription;
    private int userId = 0;
    private double appVersion = 0;
    /**
     * Index reached by the first-match loop; the second-match loop starts from it, so the two
     * matches never share a card. It is also the start of the card filter, where it is 0 on the
     * first response.
     */
    int processedCount = 0;
    private List<TeamInfo> teamList = new ArrayList<TeamInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // 0 when no user has been saved; it is sent as is to fetchLeagueConfig.
        userId = Prefs.getInt("UserId", 0);
        // Parsed from a literal, so the version sent to fetchLeagueConfig is always 3.8.
        appVersion = Double.parseDouble("3.8");

        // The rest of startup begins only in this success callback. The listener is scoped to this
        // activity, so the Tasks API removes it when the activity stops.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(SplashActivity.this, new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                String newToken = instanceIdResult.getToken();
                Log.d("NEW_TOKEN_SPLASH",newToken);
                // UpdateUserDataActivity later reads this key and sends it as the device token.
                Prefs.putString("FirebaseDeviceToken",newToken);
                checkAppVersion();
            }
        });

    }

    public void checkAppVersion() {

        // A non-null subscription means a request is still in flight, so repeated calls do not
        // start a second one.
        if (versionSubscription != null) return;

        // Both subscribeOn and observeOn use io, so every callback below runs off the main thread;
        // any UI work is posted back with runOnUiThread.
        versionSubscription = RepositoryProvider.getRepository().fetchLeagueConfig(userId, appVersion,2)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<LeagueConfigResponse>() {
                    @Override
                    public void onCompleted() {
                        // Cleared only here and in onError, so a new request is allowed once the
                        // stream has ended.
                        versionSubscription = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Without a version answer the season is still loaded, as when the answer
                        // has no data.
                        versionSubscription = null;
                        // Called on the io thread, with season at its current value, which is
                        // empty unless an earlier response set it.
                        loadSeason(season);
                    }

                    @Override
                    public void onNext(LeagueConfigResponse versionInfoResponse) {
                        applyVersionResponse(versionInfoResponse);
                    }
                });
    }

    private void applyVersionResponse(LeagueConfigResponse versionResponse) {
        // Posted to the UI thread because this may show a dialog, and it is called from the io
        // callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (versionResponse.getData() != null) {
                    if (versionResponse.getData().getVersionDetails() != null && versionResponse.getData().getVersionDetails().size() > 0) {

                        // an entry with update type 1 forces an app update
                        String appUpdateMessage = "";
                        boolean versionVisibility = false;
                        for (int i = 0; i < versionResponse.getData().getVersionDetails().size(); i++) {
                            VersionDetail versionInfo = versionResponse.getData().getVersionDetails().get(i);
                            // There is no break, so when several entries have update type 1, the
                            // message of the last one is used.
                            if (versionInfo.getUpdateType() == 1) {
                                versionVisibility = true;
                                appUpdateMessage = versionInfo.getMessage();
                            }
                        }

                        // Returning here means loadSeason never runs, so the app goes no further
                        // than the dialog.
                        if (versionVisibility){
                            showUpdateDialog(appUpdateMessage);
                            return;
                        }

                    }

                    // With no league id, the fixed key pslt20_2019 is used instead; either way the
                    // chosen key is also saved under PrefSeasonKey.
                    if (versionResponse.getData().getLeagueData().getLeagueId() != null) {
                        season = versionResponse.getData().getLeagueData().getLeagueId();
                        Prefs.putString("PrefSeasonKey", season);
                    } else {
                        season = "pslt20_2019";
                        Prefs.putString("PrefSeasonKey", "pslt20_2019");
                    }
                }
                // Also reached when getData() is null, in which case season keeps its earlier
                // value.
                loadSeason(season);
            }
        });
    }

    public void loadSeason(final String season) {

        // Same in-flight guard as in checkAppVersion, cleared in onCompleted and onError.
        if (seasonSubscription != null) return;

        seasonSubscription = RepositoryProvider.getRepository().fetchRecentMatches(season)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        seasonSubscription = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        seasonSubscription = null;
                        // Without matches the app still goes on, as when the season can't be read.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                openNextScreen();
                            }
                        });
                    }

                    @Override
                    public void onNext(Object seasonResponse) {
                        // Passes the season parameter captured by this call, not the field.
                        handleSeasonResponse(seasonResponse, season);
                    }
                });

    }

    /**
     * Serializes the raw response with Gson and reads it back as a JSONObject to check Status.
     * Data is parsed into DataResponse only when Status equals "success", ignoring case. On any
     * other status or a JSONException, the default DataResponse is kept.
     */
    private void handleSeasonResponse(final Object seasonResponse, final String season) {
        // Runs on the UI thread because it shows a Toast and starts the next activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                DataResponse seasonInfo = new DataResponse();

                // Create Gson object
                Gson gson = new Gson();
                // convert java object to JSON format,
                // and returned as JSON formatted string
                String json = gson.toJson(seasonResponse);

                try {
                    //convert JSON string to JSONObject
                    JSONObject jsonObject = new JSONObject(json);
                    String st = jsonObject.getString("Status");

                    // if status is "success",
                    // convert the Data string to a DataResponse object
                    if (st.equalsIgnoreCase("success")) {

                        seasonInfo = gson.fromJson(jsonObject.getString("Data"), DataResponse.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // When nothing was parsed, no keys are written and the earlier Prefs values stay;
                // the next screen still opens.
                if (seasonInfo.getData() != null) {

                   // Keeps only cards whose season key equals the requested season, ignoring case.
                   // For example, with season k and cards of seasons k, x, k, matchCards gets the
                   // first and third.
                   for (int i = processedCount; i<seasonInfo.getData().getCards().size(); i++){
                        if (seasonInfo.getData().getCards().get(i).getSeason().getKey().equalsIgnoreCase(season)) {
                            MatchDetail matchCard = seasonInfo.getData().getCards().get(i);
                            Log.d("match2", matchCard.getKey());
                            matchCards.add(matchCard);
                        }
                    }

                    // first match: the first started or upcoming one, else the last completed one
                    for (int i = processedCount; i < matchCards.size()-1; i++) {
                        // This counter rises once per visited card, including the one that breaks.
                        // Trace with statuses completed, completed, notstarted, notstarted: i=0
                        // and i=1 store completed keys, and i=2 stores the notstarted card and
                        // breaks with processedCount 3. That leaves index 3 for the second match.
                        processedCount = processedCount + 1;
                        Log.d("Card List", String.valueOf(matchCards.get(i).getKey()));
                        // Started and notstarted cards break at once, while completed ones do not,
                        // so a later card can overwrite their keys.
                        if (matchCards.get(i).getStatus().equalsIgnoreCase("started")) {

                            String matchKey = matchCards.get(i).getKey();
                            String sTeamOneKey = matchCards.get(i).getTeams().getTeam1().getMatch().getSeasonTeamKey();
                            String sTeamTwoKey = matchCards.get(i).getTeams().getTeam2().getMatch().getSeasonTeamKey();
                            Prefs.putString("PrefMatchKey", matchKey);
                            Prefs.putString("PrefTeamOneKey", sTeamOneKey);
                            Prefs.putString("PrefTeamTwoKey", sTeamTwoKey);
                            break;

                        } else if (matchCards.get(i).getStatus().equalsIgnoreCase("notstarted")) {

                            String matchKey = matchCards.get(i).getKey();
                            String sTeamOneKey = matchCards.get(i).getTeams().getTeam1().getMatch().getSeasonTeamKey();
                            String sTeamTwoKey = matchCards.get(i).getTeams().getTeam2().getMatch().getSeasonTeamKey();
                            Prefs.putString("PrefMatchKey", matchKey);
                            Prefs.putString("PrefTeamOneKey", sTeamOneKey);
                            Prefs.putString("PrefTeamTwoKey", sTeamTwoKey);
                            break;

                        } else if (matchCards.get(i).getStatus().equalsIgnoreCase("completed")) {

                            String matchKey = matchCards.get(i).getKey();
                            String sTeamOneKey = matchCards.get(i).getTeams().getTeam1().getMatch().getSeasonTeamKey();
                            String sTeamTwoKey = matchCards.get(i).getTeams().getTeam2().getMatch().getSeasonTeamKey();
                            Prefs.putString("PrefMatchKey", matchKey);
                            Prefs.putString("PrefTeamOneKey", sTeamOneKey);
                            Prefs.putString("PrefTeamTwoKey", sTeamTwoKey);

                        } else {
                            // Any other status writes the Constants fallback keys, replacing what
                            // an earlier completed card stored.
                            Prefs.putString("PrefMatchKey", Constants.lastMatchKey);
                            Prefs.putString("PrefTeamOneKey", Constants.lastTeamOneKey);
                            Prefs.putString("PrefTeamTwoKey", Constants.lastTeamTwoKey);
                        }
                    }


                    // second match: continues after the first one
                    for (int i = processedCount; i < matchCards.size(); i++) {
                        // An exception on one card is printed and the loop moves on to the next
                        // card.
                        try {
                            if (matchCards.get(i).getStatus().equalsIgnoreCase("started")) {
                                String matchKey = matchCards.get(i).getKey();
                                Toast.makeText(SplashActivity.this, matchCards.get(i).getKey(), Toast.LENGTH_SHORT).show();
                                String sTeamOneKey = matchCards.get(i).getTeams().getTeam1().getMatch().getSeasonTeamKey();
                                String sTeamTwoKey = matchCards.get(i).getTeams().getTeam2().getMatch().getSeasonTeamKey();
                                Prefs.putString("PrefMatchKey2", matchKey);
                                Prefs.putString("PrefMatch2TeamOneKey", sTeamOneKey);
                                Prefs.putString("PrefMatch2TeamTwoKey", sTeamTwoKey);
                                break;

                            } else if (matchCards.get(i).getStatus().equalsIgnoreCase("notstarted")) {

                                String matchKey = matchCards.get(i).getKey();
                                String sTeamOneKey = matchCards.get(i).getTeams().getTeam1().getMatch().getSeasonTeamKey();
                                String sTeamTwoKey = matchCards.get(i).getTeams().getTeam2().getMatch().getSeasonTeamKey();
                                Prefs.putString("PrefMatchKey2", matchKey);
                                Prefs.putString("PrefMatch2TeamOneKey", sTeamOneKey);
                                Prefs.putString("PrefMatch2TeamTwoKey", sTeamTwoKey);
                                break;

                            } else if (matchCards.get(i).getStatus().equalsIgnoreCase("completed")) {

                                String matchKey = matchCards.get(i).getKey();
                                String sTeamOneKey = matchCards.get(i).getTeams().getTeam1().getMatch().getSeasonTeamKey();
                                String sTeamTwoKey = matchCards.get(i).getTeams().getTeam2().getMatch().getSeasonTeamKey();
                                Prefs.putString("PrefMatchKey2", matchKey);
                                Prefs.putString("PrefMatch2TeamOneKey", sTeamOneKey);
                                Prefs.putString("PrefMatch2TeamTwoKey", sTeamTwoKey);

                            } else {
                                // Same fallback as for the first match, using the second set of
                                // Constants keys.
                                Prefs.putString("PrefMatchKey2", Constants.lastMatchKey2);
                                Prefs.putString("PrefMatch2TeamOneKey", Constants.lastTeamOneKey2);
                                Prefs.putString("PrefMatch2TeamTwoKey", Constants.lastTeamTwoKey2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                }
                // Runs whether or not any card was stored.
                openNextScreen();
            }
        });
    }

    private void openNextScreen() {
        // FirstTime defaults to true, so with no stored flag onboarding opens once, and the flag
        // is cleared before it starts.
        firstTime = Prefs.getBoolean("FirstTime", true);
        if (firstTime) {
            Prefs.putBoolean("FirstTime", false);
            OnboardingActivity.start(this);
            // finish removes the splash, so Back does not return to it.
            finish();
        } else {
            MainActivity.start(this);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A request still open here would deliver to a screen that is gone.
        if (versionSubscription != null) versionSubscription.unsubscribe();
        if (seasonSubscription != null) seasonSubscription.unsubscribe();
    }

    private void showUpdateDialog(String message){
        // An empty server message is replaced by the string resource text.
        if (message.isEmpty()) message = getString(R.string.lbl_update_app);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.lbl_update_required));
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.lbl_update), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The session is reset before the store listing opens through the market URI.
                clearUserSession();
                startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.a2l.khiladiionline"))
                );

                dialog.dismiss();
                finish();
            }
        });
        // With cancelable false, Back and outside taps cannot dismiss the dialog; the update
        // button is the only way out.
        builder.setCancelable(false);
        builder.show();
    }

    private void clearUserSession() {
        Prefs.putInt("UserId", 0);
        // commit writes the pending UserId edit synchronously.
        Prefs.edit().commit();
        // FirstTime false sends the next launch straight to MainActivity instead of onboarding.
        Prefs.putBoolean("FirstTime", false);
    }
}
