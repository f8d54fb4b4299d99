/*
 * Holds a T api and AppData preferences in protected fields for subclasses such as ApiRepository.
 */
package com.a2l.khiladiionline.repository;

import com.a2l.khiladiionline.data.AppData;

public class BaseRepository<T>
{
    protected T api;
    protected AppData preferences;

    public BaseRepository(T api, AppData preferences)
    {
        this.api = api;
        this.preferences = preferences;
    }
}
