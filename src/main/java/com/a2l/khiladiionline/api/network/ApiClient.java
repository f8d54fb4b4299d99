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

/**
 * Facade over the HTTP layer. Call init before using getApiCalls, since the implementation only
 * creates its services there.
 */
public interface ApiClient {

    /**
     * Arguments are positional strings of one type. Swapping two of them compiles but sends wrong
     * values.
     */
    void init(String primaryUrl, String secondaryUrl, String platform, String appVersion, String deviceType, String userId);

    /**
     * App-facing calls. Signatures mirror ApiService except getAuth, which builds its own
     * parameters.
     */
    interface ApiCalls{

        reactive.ResultStream<LeagueConfigResponse> getLeagueConfig(int userId, double versionNo, int deviceType);

        /**
         * Takes no arguments because the implementation assembles the credential parameters
         * itself.
         */
        reactive.ResultStream<AuthResponse> getAuth();

        reactive.ResultStream<Object> getRecentMatches(String league_key);

        reactive.ResultStream<Object> getProviderNews(String league_key);

        reactive.ResultStream<Object> getSeasonPoints(String league_key);

        reactive.ResultStream<UserResponse> postAccount(String path, RegisterRequest regRequestPost);

        reactive.ResultStream<ResponseLiveMatch> getLiveMatch(String matchKey, int userId);

        reactive.ResultStream<MatchList> getAllLeagueMatches(String leagueKey);

        reactive.ResultStream<LeaderboardResponse> getLeaderboard(String date, String leagueKey, int userId);

        reactive.ResultStream<Object> notifyPlayer(ScoreSubmission scoreSubmission);

        reactive.ResultStream<StatList> getAllOffers(String date);

        reactive.ResultStream<QuestionnaireEnvelope> getUserPredictions(int userId, String matchKey);

        reactive.ResultStream<BannerList> getNotifications(int userId);
        reactive.ResultStream<Object> postQuestionnaire(AnswerSubmission answerSubmission);
    }

    /**
     * May return the same object that implements ApiClient, so ApiClient and ApiCalls share state.
     */
    ApiCalls getApiCalls();
}
