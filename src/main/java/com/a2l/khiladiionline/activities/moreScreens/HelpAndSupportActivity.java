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
 * Shows the help_and_support.txt asset as HTML under its own title.
 */
public class HelpAndSupportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_support);
        setupToolbar(findViewById(R.id.toolbar), getString(R.string.title_help_support));

        TextView tvContent = findViewById(R.id.tvContent);
        try (InputStream in = getAssets().open("help_and_support.txt"); Scanner scanner = new Scanner(in, "UTF-8")) {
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
