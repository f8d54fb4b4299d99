/*
 * Base for screens that show one bundled text asset as HTML. A subclass fixes the layout, title
 * and asset name in its constructor. onCreate then inflates that layout, sets the toolbar title,
 * reads the whole asset and puts the parsed HTML into tvContent.
 */
package com.a2l.khiladiionline.activities.moreScreens;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.ui.BaseActivity;

import java.io.InputStream;
import java.util.Scanner;

/**
 * An info screen of the contact, help and FAQ kind: its asset text as HTML under its title.
 */
public abstract class InfoActivity extends BaseActivity {

    private final int layout, title;
    private final String asset;

    /**
     * Subclasses call this from a no-argument constructor, which is the form Android uses to
     * create activities, so each screen's values are fixed before onCreate runs.
     */
    protected InfoActivity(int layout, int title, String asset) {
        this.layout = layout;
        this.title = title;
        this.asset = asset;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        setupToolbar(findViewById(R.id.toolbar), getString(title));

        TextView tvContent = findViewById(R.id.tvContent);
        // try-with-resources closes the Scanner and the asset stream even when reading fails.
        try (InputStream in = getAssets().open(asset); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // file as one token. An empty file makes next() throw, which the catch takes, and
            // tvContent keeps its layout text.
            tvContent.setText(Html.fromHtml(scanner.useDelimiter("\\A").next()));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
