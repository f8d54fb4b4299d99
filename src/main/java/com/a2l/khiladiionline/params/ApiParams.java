/*
 * Builds an ordered map of auth query parameters through chained with* calls. The LinkedHashMap
 * keeps the keys in call order, and a repeated call overwrites the earlier value.
 */
package com.a2l.khiladiionline.params;

import android.content.Context;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.data.RepositoryProvider;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query parameters of the auth call. The access key, secret key and app id are read from the
 * settings (api_access_key, api_secret_key, api_app_id); the device id is given.
 */
public class ApiParams
{
    private final Map<String, String> params = new LinkedHashMap<>();
    /**
     * The context is taken when the object is built, so RepositoryProvider.init must have run
     * first, or the string lookups fail on a null context.
     */
    private final Context context = RepositoryProvider.getContext();

    public ApiParams withAccessKey()
    {
        params.put("AccessKey", context.getString(R.string.api_access_key));
        return this;
    }

    public ApiParams withSecretKey()
    {
        params.put("SecretKey", context.getString(R.string.api_secret_key));
        return this;
    }

    public ApiParams withAppId()
    {
        params.put("AppId", context.getString(R.string.api_app_id));
        return this;
    }

    public ApiParams withDeviceId(String deviceId)
    {
        params.put("DeviceId", deviceId);
        return this;
    }

    /**
     * Returns the live map rather than a copy, so later with* calls still change what a caller
     * holds.
     */
    public Map<String, String> getParams()
    {
        return params;
    }
}
