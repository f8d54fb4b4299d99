/*
 * Gives InfoActivity the help layout, title and help_and_support.txt, and all loading and display
 * happen in the base class.
 */
package com.a2l.khiladiionline.activities.moreScreens;

import com.a2l.khiladiionline.R;

/**
 * Shows the help_and_support.txt asset as HTML under its own title.
 */
public class HelpAndSupportActivity extends InfoActivity {

    public HelpAndSupportActivity() {
        super(R.layout.activity_help_and_support, R.string.title_help_support, "help_and_support.txt");
    }
}
