/*
 * Exposes the server calls of ApiClient.ApiCalls to the app as RxJava 1 Observables. Each public
 * method captures its arguments. On every subscription it calls the matching api method on the io
 * scheduler and relays its callbacks, so results and errors reach the subscriber on an io thread
 * rather than the main thread. The api and preferences fields come from BaseRepository. Of these
 * methods only fetchLeagueConfig touches preferences, saving the received config before the
 * response goes on. No method sends a request until its Observable is subscribed.
 */
package com.a2l.khiladiionline.repository;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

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
 * Each method wraps one ApiCalls request in a new Observable and passes completion, error and every value
 * to its own subscriber unchanged.
 */
public class ApiRepository extends BaseRepository<ApiClient.ApiCalls>
{
    /**
     * Keeps api and preferences in the BaseRepository fields without checks; a null api only fails
     * once a returned Observable is subscribed, and a null preferences only inside
     * fetchLeagueConfig's onNext.
     */
    public ApiRepository(ApiClient.ApiCalls api, AppData preferences)
    {
        super(api, preferences);
    }

    /**
     * Requests getAuth with no arguments and relays it. BaseActivity.decodeAndRefresh subscribes
     * to this and clears its pending marker only in onCompleted or onError, so both must keep
     * reaching subscriber or later refreshes would be skipped.
     */
    public Observable<AuthResponse> fetchAuth()
    {
        return Observable.create(new Observable.OnSubscribe<AuthResponse>()
        {
            @Override
            public void call(final Subscriber<? super AuthResponse> subscriber)
            {
               // subscribeOn starts the getAuth subscription on an io thread, and observeOn
               // delivers the three callbacks below on an io thread too, so subscriber never runs
               // on the main thread; screens must hop to it for view work, as
               // BaseActivity.showRequestFailed does with runOnUiThread.
               api.getAuth().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Subscriber<AuthResponse>()
               {
                   @Override
                   public void onCompleted()
                   {
                       subscriber.onCompleted();
                   }

                   @Override
                   public void onError(Throwable e)
                   {
                       subscriber.onError(e);
                   }

                   @Override
                   public void onNext(AuthResponse authResponse)
                   {
                       // The AuthResponse is only relayed; nothing here stores it, and
                       // decodeAndRefresh's own onNext is empty.
                       subscriber.onNext(authResponse);
                   }
               });
            }
        });
    }

    /**
     * Fetches recent matches for leagueKey with getRecentMatches. The key is passed as it is, and null
     * is not checked here.
     */
    public Observable<Object> fetchRecentMatches(final String leagueKey)
    {
        // leagueKey is captured when the method is called, so every subscription resends that same
        // key, and two subscriptions make two requests.
        return Observable.create(new Observable.OnSubscribe<Object>()
        {
            @Override
            public void call(final Subscriber<? super Object> subscriber)
            {
                api.getRecentMatches(leagueKey).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Subscriber<Object>()
                {
                    @Override
                    public void onCompleted()
                    {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // The Throwable from getRecentMatches goes on as it is, with no retry,
                        // wrapping or fallback value.
                        subscriber.onError(e);
                    }

                    @Override
                    public void onNext(Object s)
                    {
                        // Values are untyped, so a subscriber must cast them itself to whatever
                        // getRecentMatches emits.
                        subscriber.onNext(s);
                    }
                });
            }
        });
    }

    /**
     * Fetches provider news for leagueKey with getProviderNews. Results are forwarded untyped, with no
     * parsing or caching here.
     */
    public Observable<Object> fetchProviderNews(final String leagueKey)
    {
        return Observable.create(new Observable.OnSubscribe<Object>()
        {
            @Override
            public void call(final Subscriber<? super Object> subscriber)
            {
                // Same io threading as fetchAuth: the news reaches subscriber on an io thread, not
                // the main one.
                api.getProviderNews(leagueKey).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Subscriber<Object>()
                {
                    @Override
                    public void onCompleted()
                    {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        subscriber.onError(e);
                    }

                    @Override
                    public void onNext(Object s)
                    {
                        subscriber.onNext(s);
                    }
                });
            }
        });
    }

    /**
     * Fetches season points for leagueKey with getSeasonPoints. The value is passed on as Object,
     * exactly as it was received.
     */
    public Observable<Object> fetchSeasonPoints(final String leagueKey)
    {
        // Like the other fetches, each subscription makes a new getSeasonPoints request with the
        // captured leagueKey.
        return Observable.create(new Observable.OnSubscribe<Object>()
        {
            @Override
            public void call(final Subscriber<? super Object> subscriber)
            {
                // If getSeasonPoints emits several values, each is forwarded in order, then
                // completion; after onError or onCompleted the subscribe wrapper lets no further
                // calls through.
                api.getSeasonPoints(leagueKey).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Subscriber<Object>()
                {
                    @Override
                    public void onCompleted()
                    {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        subscriber.onError(e);
                    }

                    @Override
                    public void onNext(Object s)
                    {
                        subscriber.onNext(s);
                    }
                });
            }
        });
    }

    /**
     * Posts request under path with postAccount and forwards the UserResponse. Nothing is stored
     * locally, unlike fetchLeagueConfig.
     */
    public Observable<UserResponse> postAccount(final String path, final RegisterRequest request)
    {
        // Nothing is posted until subscription, and each subscription posts request again under
        // path, so subscribing twice sends the request twice.
        return Observable.create(new Observable.OnSubscribe<UserResponse>()
        {
            @Override
            public void call(final Subscriber<? super UserResponse> subscriber)
            {
                api.postAccount(path, request).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Subscriber<UserResponse>()
                {
                    @Override
                    public void onCompleted()
                    {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        subscriber.onError(e);
                    }

                    @Override
                    public void onNext(UserResponse userResponse)
                    {
                        // The UserResponse is relayed as is; a caller that needs the user kept
                        // must store it itself.
                        subscriber.onNext(userResponse);
                    }
                });
            }
        });
    }

    /**
     * Fetches the live match for matchKey as userId sees it. Both values go to getLiveMatch without any range
     * check.
     */
    public Observable<ResponseLiveMatch> fetchLiveMatch(final String matchKey, final int userId)
    {
        return Observable.create(new Observable.OnSubscribe<ResponseLiveMatch>()
        {
            @Override
            public void call(final Subscriber<? super ResponseLiveMatch> subscriber)
            {
                // userId is an int, so there is no null case; any value, including 0 or a negative
                // number, is sent as is.
                api.getLiveMatch(matchKey, userId).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Subscriber<ResponseLiveMatch>()
                {
                    @Override
                    public void onCompleted()
                    {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        subscriber.onError(e);
                    }

                    @Override
                    public void onNext(ResponseLiveMatch s)
                    {
                        // Every ResponseLiveMatch that getLiveMatch emits is relayed, so a call
                        // that emits repeatedly yields repeated updates here.
                        subscriber.onNext(s);
                    }
                });
            }
        });
    }

    /**
     * Fetches all league matches for leagueKey with getAllLeagueMatches and forwards the MatchList as
     * received.
     */
    public Observable<MatchList> fetchLeagueMatches(final String leagueKey)
    {
        return Observable.create(new Observable.OnSubscribe<MatchList>()
        {
            @Override
            public void call(final Subscriber<? super MatchList> subscriber)
            {
                // No check on leagueKey here; an empty or null key is passed straight to
                // getAllLeagueMatches.
                api.getAllLeagueMatches(leagueKey).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Subscriber<MatchList>()
                {
                    @Override
                    public void onCompleted()
                    {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        subscriber.onError(e);
                    }

                    @Override
                    public void onNext(MatchList s)
                    {
                        // The MatchList reaches subscriber on an io thread, so any list or adapter
                        // update must be posted to the main thread.
                        subscriber.onNext(s);
                    }
                });
            }
        });
    }

    /**
     * Fetches the leaderboard for date, leagueKey and userId. All three reach getLeaderboard in that
     * order, with no validation here.
     */
    public Observable<LeaderboardResponse> fetchLeaderboard(final String date, final String leagueKey, final int userId)
    {
        return Observable.create(new Observable.OnSubscribe<LeaderboardResponse>()
        {
            @Override
            public void call(final Subscriber<? super LeaderboardResponse> subscriber)
            {
                // date and leagueKey are both Strings, so swapping them at a call site still
                // compiles; the order here must match getLeaderboard's.
                api.getLeaderboard(date, leagueKey, userId).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Subscriber<LeaderboardResponse>()
                {
                    @Override
                    public void onCompleted()
                    {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // A leaderboard error reaches subscriber as is; the screen decides how to
                        // report it, for example with BaseActivity.showRequestFailed.
                        subscriber.onError(e);
                    }

                    @Override
                    public void onNext(LeaderboardResponse leaderboard)
                    {
                        subscriber.onNext(leaderboard);
                    }
                });
            }
        });
    }

    /**
     * Sends submission through notifyPlayer and relays the untyped reply. Each subscription sends
     * it again, so subscribing twice submits the score twice, and nothing is sent without a
     * subscriber.
     */
    public Observable<Object> submitScore(final ScoreSubmission submission)
    {
        return Observable.create(new Observable.OnSubscribe<Object>()
        {
            @Override
            public void call(final Subscriber<? super Object> subscriber)
            {
                api.notifyPlayer(submission).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Subscriber<Object>()
                {
                    @Override
                    public void onCompleted()
                    {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // A failed submission reaches subscriber only through this call; there is
                        // no retry here, so resubmitting is left to the caller.
                        subscriber.onError(e);
                    }

                    @Override
                    public void onNext(Object s)
                    {
                        subscriber.onNext(s);
                    }
                });
            }
        });
    }

    /**
     * Fetches league config for userId, versionNo and deviceType, and saves its config to preferences
     * before forwarding.
     */
    public Observable<LeagueConfigResponse> fetchLeagueConfig(final int userId, final double versionNo, final int deviceType)
    {
        return Observable.create(new Observable.OnSubscribe<LeagueConfigResponse>()
        {
            @Override
            public void call(final Subscriber<? super LeagueConfigResponse> subscriber)
            {
                // Arguments go in the order userId, versionNo, deviceType; versionNo stays a
                // double and is not rounded before the call.
                api.getLeagueConfig(userId, versionNo, deviceType).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Subscriber<LeagueConfigResponse>()
                {
                    @Override
                    public void onCompleted()
                    {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // An error skips saveConfig, so whatever config an earlier success stored
                        // stays in preferences.
                        subscriber.onError(e);
                    }

                    @Override
                    public void onNext(LeagueConfigResponse s)
                    {
                        // Store the received config before passing the response on
                        preferences.saveConfig(s.getData());
                        // Saving first means a subscriber reading preferences in its onNext
                        // already finds the new config. If saveConfig or getData throws an
                        // ordinary exception, the subscribe wrapper routes it to onError above,
                        // and this line is never reached.
                        subscriber.onNext(s);
                    }
                });
            }
        });
    }

    /**
     * Fetches offers for date with getAllOffers and forwards them typed as StatList.
     */
    public Observable<StatList> fetchOffers(final String date)
    {
        return Observable.create(new Observable.OnSubscribe<StatList>()
        {
            @Override
            public void call(final Subscriber<? super StatList> subscriber)
            {
                // date is sent as given; no format is imposed here, so callers must supply what
                // getAllOffers expects.
                api.getAllOffers(date).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Subscriber<StatList>()
                {
                    @Override
                    public void onCompleted()
                    {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        subscriber.onError(e);
                    }

                    @Override
                    public void onNext(StatList items)
                    {
                        subscriber.onNext(items);
                    }
                });
            }
        });
    }

    /**
     * Fetches the user's predictions for userId and matchKey and forwards the
     * QuestionnaireEnvelope unchanged.
     */
    public Observable<QuestionnaireEnvelope> fetchPredictions(final int userId, final String matchKey)
    {
        return Observable.create(new Observable.OnSubscribe<QuestionnaireEnvelope>()
        {
            @Override
            public void call(final Subscriber<? super QuestionnaireEnvelope> subscriber)
            {
                // userId comes before matchKey here, the reverse of fetchLiveMatch, and both are
                // sent unchecked.
                api.getUserPredictions(userId, matchKey).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Subscriber<QuestionnaireEnvelope>()
                {
                    @Override
                    public void onCompleted()
                    {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        subscriber.onError(e);
                    }

                    @Override
                    public void onNext(QuestionnaireEnvelope questionnaire)
                    {
                        subscriber.onNext(questionnaire);
                    }
                });
            }
        });
    }

    /**
     * Fetches notifications, passing userId to getNotifications, and forwards the result typed as
     * BannerList.
     */
    public Observable<BannerList> fetchNotifications(final int userId)
    {
        return Observable.create(new Observable.OnSubscribe<BannerList>()
        {
            @Override
            public void call(final Subscriber<? super BannerList> subscriber)
            {
                // userId is the only argument to getNotifications, and each subscription fetches
                // the list afresh.
                api.getNotifications(userId).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Subscriber<BannerList>()
                {
                    @Override
                    public void onCompleted()
                    {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        subscriber.onError(e);
                    }

                    @Override
                    public void onNext(BannerList notifications)
                    {
                        // The BannerList is relayed as received, with no filtering or sorting
                        // here.
                        subscriber.onNext(notifications);
                    }
                });
            }
        });
    }

    /**
     * Sends submission through postQuestionnaire and relays the untyped reply. Like submitScore,
     * every subscription posts the answers again, and nothing is sent until one subscribes.
     */
    public Observable<Object> submitAnswers(final AnswerSubmission submission)
    {
        return Observable.create(new Observable.OnSubscribe<Object>()
        {
            @Override
            public void call(final Subscriber<? super Object> subscriber)
            {
                api.postQuestionnaire(submission).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Subscriber<Object>()
                {
                    @Override
                    public void onCompleted()
                    {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // Errors from postQuestionnaire pass through as is; the answers are not
                        // kept here for a retry.
                        subscriber.onError(e);
                    }

                    @Override
                    public void onNext(Object o)
                    {
                        // The reply is untyped; callers wanting its content must cast it.
                        subscriber.onNext(o);
                    }
                });
            }
        });
    }
}
