/*
 * Groups the adapter callbacks as nested interfaces. A screen that implements OnItemClickListener
 * receives the tapped row's view and its adapter position.
 */
package com.a2l.khiladiionline.listeners;

import android.view.View;

import java.util.List;

/**
 * Callbacks that the adapters report to their screens.
 */
public interface ItemClickContract
{
    interface OnItemClickListener
    {
        void onItemClick(View view, int position);
    }

    /** Reports the whole question list whenever an answer is picked. */
    interface PredictionChangeListener
    {
        void onPredictionChanged(List<?> questions);
    }
}
