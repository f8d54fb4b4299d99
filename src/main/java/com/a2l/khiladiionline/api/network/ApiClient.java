/*
 * Contract for the app's network layer: init sets up the endpoints and client metadata, and
 * getApiCalls hands out the nested ApiCalls set. Each method in that set returns an RxJava 1
 * Observable for one server call. The implementation builds its services inside init, so init has
 * to run before any call is made through getApiCalls. ApiCalls mirrors ApiService method for
 * method, except that getAuth takes no arguments here, because the implementation assembles its
 * query map itself.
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

public interface ApiClient {

    /**
     * Takes two base URLs and four metadata strings. In the implementation, primaryUrl serves only
     * the auth call and secondaryUrl every other call, and a second call rebuilds both services.
     */
    void init(String primaryUrl, String secondaryUrl, String platform, String appVersion, String deviceType, String userId);

    /**
     * Typed server calls. Each returns an Observable that the caller subscribes to, and replies
     * declared as Object are left unparsed into any model.
     */
    interface ApiCalls{

        rx.Observable<LeagueConfigResponse> getLeagueConfig(int userId, double versionNo, int deviceType);

        rx.Observable<AuthResponse> getAuth();

        rx.Observable<Object> getRecentMatches(String league_key);

        rx.Observable<Object> getProviderNews(String league_key);

        rx.Observable<Object> getSeasonPoints(String league_key);

        rx.Observable<UserResponse> postAccount(String path, RegisterRequest regRequestPost);

        rx.Observable<ResponseLiveMatch> getLiveMatch(String matchKey, int userId);

        rx.Observable<MatchList> getAllLeagueMatches(String leagueKey);

        rx.Observable<LeaderboardResponse> getLeaderboard(String date, String leagueKey, int userId);

        rx.Observable<Object> notifyPlayer(ScoreSubmission scoreSubmission);

        rx.Observable<StatList> getAllOffers(String date);

        rx.Observable<QuestionnaireEnvelope> getUserPredictions(int userId, String matchKey);

        rx.Observable<BannerList> getNotifications(int userId);
        rx.Observable<Object> postQuestionnaire(AnswerSubmission answerSubmission);
    }

    /**
     * The implementation returns itself here, so the calls share the state that init set.
     */
    ApiCalls getApiCalls();
}
