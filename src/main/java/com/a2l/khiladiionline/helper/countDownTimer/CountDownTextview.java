/*
 * setTime cancels any running timer, shows the starting value at once, and then lets a
 * CountDownTimer redraw the text about once a second. onFinish writes zero, so the view ends on
 * 00:00:00.
 */
package com.a2l.khiladiionline.helper.countDownTimer;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A TextView that counts down by itself, once a second, from the time given to setTime, shown as
 * hours:minutes:seconds. Hours may pass 24 and minutes 60; they are added up.
 */
public class CountDownTextview extends TextView
{
    private CountDownTimer timer;

    public CountDownTextview(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setTime(int hours, int minutes, int seconds)
    {
        // Cancelling the old timer first keeps two timers from writing over each other's text.
        if (timer != null) timer.cancel();
        // A negative total is clamped to zero. The long literals keep a large number of hours from
        // overflowing int.
        long total = Math.max(0, hours * 3600L + minutes * 60L + seconds) * 1000L;
        show(total);
        timer = new CountDownTimer(total, 1000L)
        {
            @Override
            public void onTick(long left)
            {
                show(left);
            }

            @Override
            public void onFinish()
            {
                show(0);
            }
        };
        timer.start();
    }

    private void show(long millis)
    {
        long s = millis / 1000L;
        // Hours are not reduced modulo 24: 90061 seconds gives 25 hours, 1 minute and 1 second,
        // shown as 25:01:01.
        setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", s / 3600, (s / 60) % 60, s % 60));
    }
}
