/*
 * Retrofit 1 implementation of the network contract. init stores the URLs and metadata, builds two
 * RestAdapters that share one header interceptor, and creates an ApiService proxy from each. Every
 * ApiCalls method then forwards its arguments to one of the two proxies and returns that
 * Observable unchanged, adding no threading, retries or error handling. The proxies exist only
 * after init, so calling any ApiCalls method first dereferences a null service field and throws
 * NullPointerException. getApiCalls returns this same object, so the client and its call set share
 * a single state.
 */
package com.a2l.khiladiionline.api.network;

import com.a2l.khiladiionline.api.models.account.AuthResponse;
import com.a2l.khiladiionline.api.models.match.MatchList;
import com.a2l.khiladiionline.api.models.banner.BannerList;
import com.a2l.khiladiionline.api.models.scoring.ScoreSubmission;
import com.a2l.khiladiionline.api.models.stats.StatList;
import com.a2l.khiladiionline.api.models.prediction.questions.QuestionnaireEnvelope;
import com.a2l.khiladiionline.api.models.prediction.answers.AnswerSubmission;
import com.a2l.khiladiionline.api.models.leaderboard.LeaderboardResponse;
import com.a2l.khiladiionline.api.models.leagueconfig.LeagueConfigResponse;
import com.a2l.khiladiionline.api.models.liveMatchModels.ResponseLiveMatch;
import com.a2l.khiladiionline.api.models.user.RegisterRequest;
import com.a2l.khiladiionline.api.models.user.UserResponse;
import com.a2l.khiladiionline.params.ApiParams;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.Map;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

public class ApiClientImpl implements ApiClient, ApiClient.ApiCalls {

    private String primaryUrl;
    private String secondaryUrl;

    /**
     * Default client metadata, kept until init overwrites all four.
     */
    private String platform = "android";
    private String appVersion = "1.0.3";
    private String deviceType = "none";
    private String userId = "0";

    private RestAdapter primaryAdapter;
    private RestAdapter secondaryAdapter;

    /**
     * Package-private Retrofit proxies, null until init creates them. Each sends requests to its
     * own adapter's base URL.
     */
    ApiService primaryService;
    ApiService secondaryService;

    @Override
    public void init(String primaryUrl, String secondaryUrl, String platform, String appVersion, String deviceType, String userId) {
        this.primaryUrl = primaryUrl;
        this.secondaryUrl = secondaryUrl;
        this.platform = platform;
        this.appVersion = appVersion;
        this.deviceType = deviceType;
        this.userId = userId;
        // Primary adapter: requests go to primaryUrl with the shared interceptor and Retrofit
        // logging switched off.
        primaryAdapter = new RestAdapter.Builder()
                .setEndpoint(this.primaryUrl)
                .setRequestInterceptor(headerInterceptor)
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .build();

        // create returns a dynamic proxy that turns each ApiService annotation into an HTTP
        // request against this adapter's endpoint.
        primaryService = primaryAdapter.create(ApiService.class);

        // Same configuration as the primary adapter, but bound to secondaryUrl, which all non-auth
        // calls use.
        secondaryAdapter = new RestAdapter.Builder()
                .setEndpoint(this.secondaryUrl)
                .setRequestInterceptor(headerInterceptor)
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .build();

        secondaryService = secondaryAdapter.create(ApiService.class);

    }

    /**
     * Adds a JSON Content-Type header to every request on both adapters. This field initializer
     * runs during construction, before init can be called, so it is already non-null when the
     * adapters are built.
     */
    RequestInterceptor headerInterceptor = new RequestInterceptor() {
        @Override
        public void intercept(RequestFacade request) {
            request.addHeader("Content-Type", "application/json");

        }
    };

    // auth goes to the primary endpoint, all other calls to the secondary one
    @Override
    public rx.Observable<AuthResponse> getAuth() {
        // Assembles the auth query parameters in ApiParams: access key, secret key, app id and the
        // Firebase device token stored in preferences. The token falls back to an empty string
        // when the preference is unset. ApiService's QueryMap then sends every entry in the URL of
        // GET /auth/.
        Map<String, String> map = new ApiParams()
                .withAccessKey()
                .withSecretKey()
                .withAppId()
                .withDeviceId(Prefs.getString("FirebaseDeviceToken", ""))
                .getParams();
        return primaryService.getAuth(map);
    }

    @Override
    public rx.Observable<Object> getRecentMatches(String league_key) {
        return secondaryService.getRecentMatches(league_key);
    }

    @Override
    public rx.Observable<Object> getProviderNews(String league_key) {
        return secondaryService.getProviderNews(league_key);
    }

    @Override
    public rx.Observable<Object> getSeasonPoints(String league_key) {
        return secondaryService.getSeasonPoints(league_key);
    }

    @Override
    public rx.Observable<UserResponse> postAccount(String path, RegisterRequest regRequestPost) {
        // path fills the {path} segment of /Account/{path}/, so the caller chooses which account
        // endpoint receives the registration body.
        return secondaryService.postAccount(path, regRequestPost);
    }

    @Override
    public rx.Observable<ResponseLiveMatch> getLiveMatch(String matchKey, int userId) {
        return secondaryService.getLiveMatch(matchKey, userId);
    }

    @Override
    public rx.Observable<MatchList> getAllLeagueMatches(String leagueKey) {
        return secondaryService.getAllLeagueMatches(leagueKey);
    }

    @Override
    public rx.Observable<LeaderboardResponse> getLeaderboard(String date, String leagueKey, int userId) {
        return secondaryService.getLeaderboard(date, leagueKey, userId);
    }

    @Override
    public rx.Observable<Object> notifyPlayer(ScoreSubmission scoreSubmission) {
        return secondaryService.notifyPlayer(scoreSubmission);
    }

    @Override
    public rx.Observable<LeagueConfigResponse> getLeagueConfig(int userId, double versionNo, int deviceType) {
        return secondaryService.getLeagueConfig(userId, versionNo, deviceType);
    }

    @Override
    public rx.Observable<StatList> getAllOffers(String date) {
        return secondaryService.getAllOffers(date);
    }

    @Override
    public rx.Observable<QuestionnaireEnvelope> getUserPredictions(int userId, String matchKey) {
        return secondaryService.getUserPredictions(userId, matchKey);
    }

    @Override
    public rx.Observable<BannerList> getNotifications(int userId) {
        return secondaryService.getNotifications(userId);
    }

    @Override
    public rx.Observable<Object> postQuestionnaire(AnswerSubmission answerSubmission) {
        return secondaryService.postQuestionnaire(answerSubmission);
    }

    @Override
    public ApiCalls getApiCalls() {
        // The class implements ApiCalls itself, so it hands back this same instance.
        return this;
    }
}
