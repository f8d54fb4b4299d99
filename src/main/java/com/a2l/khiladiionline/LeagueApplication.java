package com.a2l.khiladiionline;

import android.app.Application;

import com.a2l.khiladiionline.data.RepositoryProvider;
import com.b.a.a.a_2;

/**
 * The start: sets up the preferences helper and the repository before the first screen.
 */
public class LeagueApplication extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        a_2.init(this);
        RepositoryProvider.init(this);
    }
}
