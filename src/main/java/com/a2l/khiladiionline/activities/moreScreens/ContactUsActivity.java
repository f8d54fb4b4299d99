/*
 * Gives InfoActivity the contact layout, title and contact_us.txt, and InfoActivity does all the
 * loading and display.
 */
package com.a2l.khiladiionline.activities.moreScreens;

import com.a2l.khiladiionline.R;

/**
 * Shows the contact_us.txt asset as HTML under its own title.
 */
public class ContactUsActivity extends InfoActivity {

    public ContactUsActivity() {
        super(R.layout.activity_contact_us, R.string.title_contact_us, "contact_us.txt");
    }
}
