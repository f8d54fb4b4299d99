/*
 * A fragment whose whole view is the fragment_onboarding_two layout; onCreateView inflates it
 * against container for layout params but does not attach it, since the fragment manager adds it.
 */
package com.a2l.khiladiionline.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.a2l.khiladiionline.R;

public class OnboardingTwoFragment extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_onboarding_two, container, false);
    }
}
