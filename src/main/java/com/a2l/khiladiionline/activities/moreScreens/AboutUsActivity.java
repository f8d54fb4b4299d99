/*
 * Shows the about screen. onCreate loads the layout, titles the toolbar and fills the content view
 * with HTML read from the about_us.txt asset. Two public handlers that take a View send the user
 * out of the app: one opens a Facebook page, preferring the app over the web, and the other offers
 * a mail app addressed to the contact mailbox.
 */
package com.a2l.khiladiionline.activities.moreScreens;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.ui.BaseActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AboutUsActivity extends BaseActivity {
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        toolbar = findViewById(R.id.toolbar);
        TextView tvContent = findViewById(R.id.tvContent);

        setupToolbar(toolbar, getString(R.string.title_about_us));
        // Html.fromHtml treats newlines in the asset as plain whitespace, so visible line breaks
        // have to come from tags in the file such as br or p.
        tvContent.setText(Html.fromHtml(readAssetText()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is the toolbar's up arrow, and finish() closes this screen; with no break, control
        // still reaches the super call, whose result is returned.
        switch(item.getItemId()){
            case android.R.id.home:
                finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the whole asset into one string. If opening or reading throws, the exception is
     * dropped and the text read so far is returned, so a missing asset gives an empty string and a
     * blank screen.
     */
    private String readAssetText() {
        StringBuilder buf = new StringBuilder();
        InputStream json = null;
        InputStreamReader isReader = null;
        BufferedReader reader = null;
        try {
            String text;
            json = getResources().getAssets().open("about_us.txt", AssetManager.ACCESS_UNKNOWN);
            isReader = new InputStreamReader(json);
            reader = new BufferedReader(isReader);
            while ((text = reader.readLine()) != null) {
                // readLine strips each line ending, so one is added back: lines "a" and "b" give
                // "a\nb\n".
                buf.append(text);
                buf.append("\n");
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            // Each close is guarded because the try can stop before a stream exists; if open
            // throws, all three are still null.
            try {
                if (isReader != null)
                    isReader.close();

                if (json != null)
                    json.close();

                if (reader != null)
                    reader.close();
            }catch (Exception e){
                e.getMessage();
            }
        }
        return buf.toString();
    }

    public void facebookOnClick(View btnView){
        openFacebookPage("https://www.facebook.com/examplegamespage/","examplegamespage/");
    }

    // Opens the page in the Facebook app, falling back to the web page when no app handles the link
    public final void openFacebookPage(String facebookUrl,String facebookPageUrl)
    {
        String uri = "fb://facewebmodal/f?href=" + facebookUrl;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        // Zero matches means no installed activity accepts the fb scheme link, so the intent is
        // pointed at the web pages path with the second argument appended, for a browser to open.
        if (getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() == 0) {
            intent.setData(Uri.parse("https://www.facebook.com/pages/" + facebookPageUrl));
        }
        startActivity(intent);
    }

    public void btnContactOnclick(View v){
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The rfc822 message type limits the chooser to apps that handle email; EXTRA_EMAIL takes
        // a String array, hence the one-element array.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL  , new String[]{"contact@mail.example"});

        try {
            // If no app can take the intent, startActivity throws ActivityNotFoundException and a
            // toast tells the user instead.
            startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch(ActivityNotFoundException ex) {
            Toast.makeText(AboutUsActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
