/*
 * Shows the fair play policy. onCreate loads the layout, titles the toolbar and renders the
 * fair_play_policy.txt asset as HTML in the content view, and the toolbar's up arrow closes the
 * screen.
 */
package com.a2l.khiladiionline.activities.moreScreens;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.ui.BaseActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FairPlayPolicyActivity extends BaseActivity {
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fair_play_policy);
        toolbar = findViewById(R.id.toolbar);
        TextView tvContent = findViewById(R.id.tvContent);

        setupToolbar(toolbar, getString(R.string.lbl_fair_play));
        // Once parsed as HTML, newlines from the asset count only as whitespace, so visible breaks
        // come from tags in the file.
        tvContent.setText(Html.fromHtml(readAssetText()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After finish() there is no break, so the super call still runs and its result is
        // returned.
        switch(item.getItemId()){
            case android.R.id.home:
                finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Decodes the asset with the platform default charset and rejoins its lines with "\n". Any
     * exception ends the read, and the text gathered so far is returned, which is empty if the
     * file cannot be opened.
     */
    private String readAssetText() {
        StringBuilder buf = new StringBuilder();
        InputStream json = null;
        InputStreamReader isReader = null;
        BufferedReader reader = null;
        try {
            String text;
            json = getResources().getAssets().open("fair_play_policy.txt", AssetManager.ACCESS_UNKNOWN);
            isReader = new InputStreamReader(json);
            reader = new BufferedReader(isReader);
            while ((text = reader.readLine()) != null) {
                buf.append(text);
                buf.append("\n");
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            // The null guards cover a failure before a stream was created; if open throws, none of
            // the three exists.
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

}
