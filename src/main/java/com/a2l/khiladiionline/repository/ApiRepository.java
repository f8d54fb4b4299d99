package com.a2l.khiladiionline.repository;

import c.b_2;
import c.f_2;
import c.f.e;

import com.a2l.khiladiionline.api.models.account.AuthResponse;
import com.a2l.khiladiionline.api.models.leagueconfig.LeagueConfigResponse;
import com.a2l.khiladiionline.api.models.leaderboard.LeaderboardResponse;
import com.a2l.khiladiionline.api.models.match.MatchList;
import com.a2l.khiladiionline.api.models.banner.BannerList;
import com.a2l.khiladiionline.api.models.scoring.ScoreSubmission;
import com.a2l.khiladiionline.api.models.stats.StatList;
import com.a2l.khiladiionline.api.models.prediction.questions.QuestionnaireEnvelope;
import com.a2l.khiladiionline.api.models.prediction.answers.AnswerSubmission;
import com.a2l.khiladiionline.api.models.user.RegisterRequest;
import com.a2l.khiladiionline.api.models.user.UserResponse;
import com.a2l.khiladiionline.api.models.liveMatchModels.ResponseLiveMatch;
import com.a2l.khiladiionline.api.network.ApiClient;
import com.a2l.khiladiionline.data.AppData;

/**
 * Each method wraps one ApiCalls request in a new b_2 and passes completion, error and every value
 * to its own subscriber unchanged.
 */
public class ApiRepository extends BaseRepository<ApiClient.ApiCalls>
{
    public ApiRepository(ApiClient.ApiCalls api, AppData preferences)
    {
        super(api, preferences);
    }

    public b_2<AuthResponse> fetchSettings()
    {
        // The api request is made inside call(), so nothing is sent until that callback runs, and
        // each run sends a fresh request.
        return b_2.a(new b_2.a_2<AuthResponse>()
        {
            @Override
            public void call(final f_2<? super AuthResponse> subscriber)
            {
               // Completion and error are passed on as the inner request reports them, so callers
               // see the same end of stream.
               api.getAuth().b(e.b()).a(e.b()).b(new f_2<AuthResponse>()
               {
                   @Override
                   public void a()
                   {
                       subscriber.a();
                   }

                   @Override
                   public void a(Throwable e)
                   {
                       subscriber.a(e);
                   }

                   @Override
                   public void a(AuthResponse authResponse)
                   {
                       subscriber.a(authResponse);
                   }
               });
            }
        });
    }

    /**
     * Fetches recent matches for key with getRecentMatches. The key is passed as it is, and null
     * is not checked here.
     */
    public b_2<Object> fetchByKey(final String key)
    {
        return b_2.a(new b_2.a_2<Object>()
        {
            @Override
            public void call(final f_2<? super Object> subscriber)
            {
                // Values arrive untyped as Object, so callers must cast them to whatever
                // getRecentMatches really emits.
                api.getRecentMatches(key).b(e.b()).a(e.b()).b(new f_2<Object>()
                {
                    @Override
                    public void a()
                    {
                        subscriber.a();
                    }

                    @Override
                    public void a(Throwable e)
                    {
                        subscriber.a(e);
                    }

                    @Override
                    public void a(Object s)
                    {
                        subscriber.a(s);
                    }
                });
            }
        });
    }

    /**
     * Fetches provider news for token with getProviderNews. Results are forwarded untyped, with no
     * parsing or caching here.
     */
    public b_2<Object> fetchByToken(final String token)
    {
        return b_2.a(new b_2.a_2<Object>()
        {
            @Override
            public void call(final f_2<? super Object> subscriber)
            {
                api.getProviderNews(token).b(e.b()).a(e.b()).b(new f_2<Object>()
                {
                    @Override
                    public void a()
                    {
                        subscriber.a();
                    }

                    @Override
                    public void a(Throwable e)
                    {
                        subscriber.a(e);
                    }

                    @Override
                    public void a(Object s)
                    {
                        subscriber.a(s);
                    }
                });
            }
        });
    }

    /**
     * Fetches season points for code with getSeasonPoints. The value is passed on as Object,
     * exactly as it was received.
     */
    public b_2<Object> fetchByCode(final String code)
    {
        return b_2.a(new b_2.a_2<Object>()
        {
            @Override
            public void call(final f_2<? super Object> subscriber)
            {
                api.getSeasonPoints(code).b(e.b()).a(e.b()).b(new f_2<Object>()
                {
                    @Override
                    public void a()
                    {
                        subscriber.a();
                    }

                    @Override
                    public void a(Throwable e)
                    {
                        subscriber.a(e);
                    }

                    @Override
                    public void a(Object s)
                    {
                        subscriber.a(s);
                    }
                });
            }
        });
    }

    /**
     * Posts request under uid with postAccount and forwards the UserResponse. Nothing is stored
     * locally, unlike fetchByCoordinates.
     */
    public b_2<UserResponse> submitWithBody(final String uid, final RegisterRequest request)
    {
        return b_2.a(new b_2.a_2<UserResponse>()
        {
            @Override
            public void call(final f_2<? super UserResponse> subscriber)
            {
                api.postAccount(uid, request).b(e.b()).a(e.b()).b(new f_2<UserResponse>()
                {
                    @Override
                    public void a()
                    {
                        subscriber.a();
                    }

                    @Override
                    public void a(Throwable e)
                    {
                        subscriber.a(e);
                    }

                    @Override
                    public void a(UserResponse userResponse)
                    {
                        subscriber.a(userResponse);
                    }
                });
            }
        });
    }

    /**
     * Fetches the live match for mid in seasonId. Both values go to getLiveMatch without any range
     * check.
     */
    public b_2<ResponseLiveMatch> fetchLiveMatch(final String mid, final int seasonId)
    {
        return b_2.a(new b_2.a_2<ResponseLiveMatch>()
        {
            @Override
            public void call(final f_2<? super ResponseLiveMatch> subscriber)
            {
                api.getLiveMatch(mid, seasonId).b(e.b()).a(e.b()).b(new f_2<ResponseLiveMatch>()
                {
                    @Override
                    public void a()
                    {
                        subscriber.a();
                    }

                    @Override
                    public void a(Throwable e)
                    {
                        subscriber.a(e);
                    }

                    @Override
                    public void a(ResponseLiveMatch s)
                    {
                        subscriber.a(s);
                    }
                });
            }
        });
    }

    /**
     * Fetches all league matches for name with getAllLeagueMatches and forwards the MatchList as
     * received.
     */
    public b_2<MatchList> fetchByName(final String name)
    {
        return b_2.a(new b_2.a_2<MatchList>()
        {
            @Override
            public void call(final f_2<? super MatchList> subscriber)
            {
                api.getAllLeagueMatches(name).b(e.b()).a(e.b()).b(new f_2<MatchList>()
                {
                    @Override
                    public void a()
                    {
                        subscriber.a();
                    }

                    @Override
                    public void a(Throwable e)
                    {
                        subscriber.a(e);
                    }

                    @Override
                    public void a(MatchList s)
                    {
                        subscriber.a(s);
                    }
                });
            }
        });
    }

    /**
     * Fetches the leaderboard for key, filter and index. All three reach getLeaderboard in that
     * order, with no validation here.
     */
    public b_2<LeaderboardResponse> fetchByKeyAndIndex(final String key, final String filter, final int index)
    {
        return b_2.a(new b_2.a_2<LeaderboardResponse>()
        {
            @Override
            public void call(final f_2<? super LeaderboardResponse> subscriber)
            {
                api.getLeaderboard(key, filter, index).b(e.b()).a(e.b()).b(new f_2<LeaderboardResponse>()
                {
                    @Override
                    public void a()
                    {
                        subscriber.a();
                    }

                    @Override
                    public void a(Throwable e)
                    {
                        subscriber.a(e);
                    }

                    @Override
                    public void a(LeaderboardResponse rewardList)
                    {
                        subscriber.a(rewardList);
                    }
                });
            }
        });
    }

    /**
     * Sends submission with notifyPlayer. Any reply is forwarded as Object, so callers should rely
     * mainly on completion or error.
     */
    public b_2<Object> submitRequest(final ScoreSubmission submission)
    {
        return b_2.a(new b_2.a_2<Object>()
        {
            @Override
            public void call(final f_2<? super Object> subscriber)
            {
                api.notifyPlayer(submission).b(e.b()).a(e.b()).b(new f_2<Object>()
                {
                    @Override
                    public void a()
                    {
                        subscriber.a();
                    }

                    @Override
                    public void a(Throwable e)
                    {
                        subscriber.a(e);
                    }

                    @Override
                    public void a(Object s)
                    {
                        subscriber.a(s);
                    }
                });
            }
        });
    }

    /**
     * Fetches league config for lid at lat and lng, and saves its config to preferences before
     * forwarding.
     */
    public b_2<LeagueConfigResponse> fetchByCoordinates(final int lid, final double lat, final int lng)
    {
        return b_2.a(new b_2.a_2<LeagueConfigResponse>()
        {
            @Override
            public void call(final f_2<? super LeagueConfigResponse> subscriber)
            {
                api.getLeagueConfig(lid, lat, lng).b(e.b()).a(e.b()).b(new f_2<LeagueConfigResponse>()
                {
                    @Override
                    public void a()
                    {
                        subscriber.a();
                    }

                    @Override
                    public void a(Throwable e)
                    {
                        subscriber.a(e);
                    }

                    @Override
                    public void a(LeagueConfigResponse s)
                    {
                        // Store the received config before passing the response on
                        preferences.saveConfig(s.getData());
                        subscriber.a(s);
                    }
                });
            }
        });
    }

    /**
     * Fetches offers for tag with getAllOffers and forwards them typed as StatList.
     */
    public b_2<StatList> fetchByTag(final String tag)
    {
        return b_2.a(new b_2.a_2<StatList>()
        {
            @Override
            public void call(final f_2<? super StatList> subscriber)
            {
                api.getAllOffers(tag).b(e.b()).a(e.b()).b(new f_2<StatList>()
                {
                    @Override
                    public void a()
                    {
                        subscriber.a();
                    }

                    @Override
                    public void a(Throwable e)
                    {
                        subscriber.a(e);
                    }

                    @Override
                    public void a(StatList items)
                    {
                        subscriber.a(items);
                    }
                });
            }
        });
    }

    /**
     * Fetches the user's predictions for seasonId and mobile and forwards the
     * QuestionnaireEnvelope unchanged.
     */
    public b_2<QuestionnaireEnvelope> fetchByIdAndName(final int seasonId, final String mobile)
    {
        return b_2.a(new b_2.a_2<QuestionnaireEnvelope>()
        {
            @Override
            public void call(final f_2<? super QuestionnaireEnvelope> subscriber)
            {
                api.getUserPredictions(seasonId, mobile).b(e.b()).a(e.b()).b(new f_2<QuestionnaireEnvelope>()
                {
                    @Override
                    public void a()
                    {
                        subscriber.a();
                    }

                    @Override
                    public void a(Throwable e)
                    {
                        subscriber.a(e);
                    }

                    @Override
                    public void a(QuestionnaireEnvelope channels)
                    {
                        subscriber.a(channels);
                    }
                });
            }
        });
    }

    /**
     * Fetches notifications, passing limit to getNotifications, and forwards the result typed as
     * BannerList.
     */
    public b_2<BannerList> fetchById(final int limit)
    {
        return b_2.a(new b_2.a_2<BannerList>()
        {
            @Override
            public void call(final f_2<? super BannerList> subscriber)
            {
                api.getNotifications(limit).b(e.b()).a(e.b()).b(new f_2<BannerList>()
                {
                    @Override
                    public void a()
                    {
                        subscriber.a();
                    }

                    @Override
                    public void a(Throwable e)
                    {
                        subscriber.a(e);
                    }

                    @Override
                    public void a(BannerList news)
                    {
                        subscriber.a(news);
                    }
                });
            }
        });
    }

    /**
     * Posts the answers in submission with postQuestionnaire. Any reply is forwarded as Object.
     */
    public b_2<Object> submitUpdate(final AnswerSubmission submission)
    {
        return b_2.a(new b_2.a_2<Object>()
        {
            @Override
            public void call(final f_2<? super Object> subscriber)
            {
                api.postQuestionnaire(submission).b(e.b()).a(e.b()).b(new f_2<Object>()
                {
                    @Override
                    public void a()
                    {
                        subscriber.a();
                    }

                    @Override
                    public void a(Throwable e)
                    {
                        subscriber.a(e);
                    }

                    @Override
                    public void a(Object o)
                    {
                        subscriber.a(o);
                    }
                });
            }
        });
    }
}
