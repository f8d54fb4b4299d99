/*
 * Static holder that init fills once. It keeps the application context, builds an ApiClientImpl
 * against the primary and secondary base URLs from resources, and wraps the client's calls
 * together with an AppData in a single ApiRepository. The screens and ApiParams read from here
 * afterwards.
 */
package com.a2l.khiladiionline.data;

import android.content.Context;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.api.network.ApiClient;
import com.a2l.khiladiionline.api.network.ApiClientImpl;
import com.a2l.khiladiionline.repository.ApiRepository;
import com.pixplicity.easyprefs.library.Prefs;

/**
 * Builds the one ApiRepository the screens share. init runs once, from the Application, before any
 * screen asks for the repository.
 */
public class RepositoryProvider
{
    private static Context context;
    private static ApiRepository repository;

    public static void init(Context appContext)
    {
        context = appContext;
        ApiClient client = new ApiClientImpl();
        // The user id is turned into text when init runs. A sign-in that happens afterwards does
        // not change the value the client received here.
        client.init(context.getString(R.string.primary_base_url), context.getString(R.string.secondary_base_url),
                "android", "1.0.3", "2", String.valueOf(Prefs.getInt("UserId", 0)));
        repository = new ApiRepository(client.getApiCalls(), new AppData(context));
    }

    /**
     * Returns null until init has run.
     */
    public static ApiRepository getRepository()
    {
        return repository;
    }

    /** The application context, for the settings that ApiParams reads. */
    public static Context getContext()
    {
        return context;
    }
}
