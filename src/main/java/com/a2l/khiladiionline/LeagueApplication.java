/*
 * Sets up app-wide state at process start: Prefs over the default shared preferences, then the
 * repository that all screen requests share.
 */
package com.a2l.khiladiionline;

import android.app.Application;

import com.a2l.khiladiionline.data.RepositoryProvider;
import com.pixplicity.easyprefs.library.Prefs;

/**
 * The start: sets up the preferences helper and the repository before the first screen.
 */
public class LeagueApplication extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        new Prefs.Builder().setContext(this).setUseDefaultSharedPreference(true).build();
        // This must come after the Prefs builder, because RepositoryProvider.init reads UserId
        // through Prefs.
        RepositoryProvider.init(this);
    }
}
