package com.a2l.khiladiionline.ui;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.api.models.account.AuthResponse;
import com.a2l.khiladiionline.api.models.score.keys.ScoreKeys;
import com.a2l.khiladiionline.api.models.user.UserProfile;
import com.a2l.khiladiionline.data.RepositoryProvider;
import com.a2l.khiladiionline.helper.StringHelper;
import com.pixplicity.easyprefs.library.Prefs;

public abstract class BaseActivity extends AppCompatActivity
{
    /**
     * The last auth fetch. Completion and error clear it; a fetch that ended before it was
     * stored here counts as ended too, so the next call may start a new fetch.
     */
    static Subscription pendingRequest;

    /**
     * Decodes token with the total score key, giving an empty string if decoding throws. Unless
     * one is pending, it also starts an auth fetch.
     */
    public static String decodeAndRefresh(String token)
    {
        String p = "";

        try
        {
            p = StringHelper.decode(token, ScoreKeys.totalScoreKey);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // Only one auth fetch runs at a time, but the decoded value is still returned.
        if(pendingRequest != null && !pendingRequest.isUnsubscribed())
            return p;

        pendingRequest = RepositoryProvider.getRepository().fetchAuth().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Subscriber<AuthResponse>()
        {
            @Override
            public void onCompleted()
            {
                pendingRequest = null;
            }

            @Override
            public void onError(Throwable e)
            {
                pendingRequest = null;
            }

            @Override
            public void onNext(AuthResponse authResponse)
            {

            }
        });

        return p;
    }

    public void setupToolbar(Toolbar toolbar, String str_title)
    {
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null)
        {
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayHomeAsUpEnabled(true);
            toolbar.setTitle(str_title);
        }
    }

    /** Hooks a screen may override; the base does nothing in them. */
    protected void onContentReady()
    {
    }

    protected void onDataReady()
    {
    }

    /**
     * Stores the profile the server returned for this user; its UserId replaces the stored one.
     */
    protected static void storeUserProfile(UserProfile userProfile)
    {
        Prefs.putInt("UserId", userProfile.getUserId().intValue());
        Prefs.putString("UserName", userProfile.getName());
        Prefs.putString("UserEmail", userProfile.getEmail());
        Prefs.putString("UserPhone", userProfile.getPhone());
    }

    /**
     * For a request that failed: hides the given views, such as its loader, and asks the user to
     * check the connection. It may be called from the thread that delivers the error.
     */
    protected void showRequestFailed(final View... hidden)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                for (View view : hidden)
                    view.setVisibility(View.GONE);
                Toast.makeText(BaseActivity.this, R.string.internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
