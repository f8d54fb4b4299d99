/*
 * Shows the privacy policy. onCreate loads the layout, titles the toolbar and renders the
 * privacy_policy.txt asset as HTML in the content view, and the toolbar's up arrow closes the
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

public class PrivacyPolicyActivity extends BaseActivity {
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        toolbar = findViewById(R.id.toolbar);
        TextView tvContent = findViewById(R.id.tvContent);

        setupToolbar(toolbar, getString(R.string.title_privacy_policy));
        // HTML parsing turns the asset's newlines into whitespace, so paragraphs must be marked
        // with tags.
        tvContent.setText(Html.fromHtml(readAssetText()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With no break after finish(), the super call also runs and supplies the return value.
        switch(item.getItemId()){
            case android.R.id.home:
                finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the asset text line by line; any exception stops the read, and what was gathered,
     * empty if open failed, is returned.
     */
    private String readAssetText() {
        StringBuilder buf = new StringBuilder();
        InputStream json = null;
        InputStreamReader isReader = null;
        BufferedReader reader = null;
        try {
            String text;
            json = getResources().getAssets().open("privacy_policy.txt", AssetManager.ACCESS_UNKNOWN);
            // Naming UTF-8 keeps non-ASCII characters in the policy decoding the same whatever the
            // device's default charset is.
            isReader = new InputStreamReader(json,"UTF-8");
            reader = new BufferedReader(isReader);
            while ((text = reader.readLine()) != null) {
                buf.append(text);
                buf.append("\n");
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            // The guards skip streams that were never assigned because an earlier step threw.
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
