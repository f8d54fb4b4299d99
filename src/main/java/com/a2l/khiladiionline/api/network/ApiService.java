/*
 * Retrofit 1 declaration of the server's HTTP endpoints. Each method annotation gives the verb and
 * the relative path, and each parameter annotation says whether an argument becomes a query
 * parameter, a path segment or a request body. ApiClientImpl builds two proxies from this
 * interface, one per base URL, and each path is resolved against whichever base URL its proxy was
 * built for. Each method returns an RxJava Observable: the request is sent on subscription, and
 * since no converter is set, the reply is parsed with Retrofit's default Gson converter into the
 * declared type.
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

import java.util.Map;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;

public interface ApiService {

    /**
     * QueryMap appends every map entry as a query parameter, so all the auth fields travel in the
     * URL query string.
     */
    @GET("/auth/")
    rx.Observable<AuthResponse> getAuth(@QueryMap Map<String, String> parameters);

    /**
     * versionNo is a double and is written in its string form, so 1.0 is sent as VersionNo=1.0.
     */
    @GET("/Flash/GetLeagueConfig")
    rx.Observable<LeagueConfigResponse> getLeagueConfig(@Query("UserId") int userId,@Query("VersionNo") double versionNo,@Query("DeviceType") int deviceType);

    @GET("/LeagueMatch/AllRecentMatches")
    rx.Observable<Object> getRecentMatches(@Query("LeagueKey") String league_key);

    @GET("/News/GetProviderNews")
    rx.Observable<Object> getProviderNews(@Query("LeagueKey") String league_key);

    @GET("/LeagueMatch/SeasonPoints")
    rx.Observable<Object> getSeasonPoints(@Query("LeagueKey") String league_key);

    @GET("/LeagueMatch/AllLeagueMatches")
    rx.Observable<MatchList> getAllLeagueMatches(@Query("LeagueKey") String leagueKey);

    /**
     * Query names mix cases, with lowercase "date" next to LeagueKey and UserId, and they are sent
     * exactly as written.
     */
    @GET("/LeaderBoard/GetLeaderboard")
    rx.Observable<LeaderboardResponse> getLeaderboard(@Query("date") String date, @Query("LeagueKey") String leagueKey, @Query("UserId") int userId);

    /**
     * Headers sets a fixed User-Agent for this request only; the adapter's interceptor still adds
     * Content-Type.
     */
    @Headers("User-Agent: notifyleague")
    @POST("/Flash/NotifyPlayer")
    rx.Observable<Object> notifyPlayer(@Body ScoreSubmission scoreSubmission);

    /**
     * The caller's string fills {path}, and the RegisterRequest goes as the serialized body.
     */
    @POST("/Account/{path}/")
    rx.Observable<UserResponse> postAccount(@Path("path") String path, @Body RegisterRequest regRequestPost);

    @GET("/UpdateLiveMatch/UpdateLiveMatch")
    rx.Observable<ResponseLiveMatch> getLiveMatch(@Query("MatchKey") String matchKey, @Query("UserId") int userId);

    @GET("/Flash/GetAllOffers")
    rx.Observable<StatList> getAllOffers(@Query("date") String date);

    /**
     * The query name is lowercase "matchKey", unlike "MatchKey" in getLiveMatch, and servers often
     * treat the two differently.
     */
    @GET("/PredictionApi/UserPredictions")
    rx.Observable<QuestionnaireEnvelope> getUserPredictions(@Query("UserId") int userId, @Query("matchKey") String matchKey);

    @POST("/MatchPredquestionnaire/PostMatchPredQuestionnaire")
    rx.Observable<Object> postQuestionnaire(@Body AnswerSubmission answerSubmission);

    /**
     * The user id is sent as the "UserId" query parameter, and the reply is parsed into a
     * BannerList.
     */
    @GET("/Notification/GetAllNotifications")
    rx.Observable<BannerList> getNotifications(@Query("UserId") int userId);
}
