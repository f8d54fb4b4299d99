/*
 * Supplies the five onboarding screens to a pager in a fixed order, creating a new fragment for
 * each position from 0 to 4 when the pager asks for it.
 */
package com.a2l.khiladiionline.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.a2l.khiladiionline.ui.OnboardingFiveFragment;
import com.a2l.khiladiionline.ui.OnboardingFourFragment;
import com.a2l.khiladiionline.ui.OnboardingOneFragment;
import com.a2l.khiladiionline.ui.OnboardingThreeFragment;
import com.a2l.khiladiionline.ui.OnboardingTwoFragment;

public class TabsPagerAdapter extends FragmentPagerAdapter {

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The pager only asks for positions below getCount, so the final null return is not reached
     * while the count stays at 5; adding a screen needs a new case and a higher count together.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new OnboardingOneFragment();
            case 1:
                return new OnboardingTwoFragment();
            case 2:
                return new OnboardingThreeFragment();
            case 3:
                return new OnboardingFourFragment();
            case 4:
                return new OnboardingFiveFragment();
        }

        return null;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases in getItem.
        return 5;
    }
}
