/*
 * Gives InfoActivity the FAQ layout, title and faqs.txt, and the base class does the rest.
 */
package com.a2l.khiladiionline.activities.moreScreens;

import com.a2l.khiladiionline.R;

/**
 * Shows the faqs.txt asset as HTML under its own title.
 */
public class FAQsActivity extends InfoActivity {

    public FAQsActivity() {
        super(R.layout.activity_faqs, R.string.title_faqs, "faqs.txt");
    }
}
