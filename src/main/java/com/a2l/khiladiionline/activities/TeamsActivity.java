/*
 * Shows a fixed list of ten teams in a two-column grid, built in code rather than fetched.
 * onCreate fills teamList first and then hands it to the TeamAdapter, which is wired to this
 * activity's click callback. The toolbar's home button closes the screen.
 */
package com.a2l.khiladiionline.activities;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.adapter.TeamAdapter;
import com.a2l.khiladiionline.api.models.teams.TeamInfo;
import com.a2l.khiladiionline.ui.BaseActivity;
import com.a2l.khiladiionline.listeners.ItemClickContract;

import java.util.ArrayList;
import java.util.List;

public class TeamsActivity extends BaseActivity implements ItemClickContract.OnItemClickListener {

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private TeamAdapter teamAdapter;

    private List<TeamInfo> teamList = new ArrayList<TeamInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teams);

        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.rvTeams);
        setupToolbar(toolbar, getString(R.string.title_tournament_team));
        // Must run before the adapter is built, because the adapter is given this same list.
        populateTeams();

        teamAdapter = new TeamAdapter(getApplicationContext(), teamList);
        // Two columns, so the ten entries fill five rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        // Item clicks from the adapter come back to onItemClick, which takes no action.
        teamAdapter.setItemClickListener(this);
        recyclerView.setAdapter(teamAdapter);
    }

    private void populateTeams() {

        // Each entry pairs a display name and a key string with a background drawable and an icon
        // resource; list order is grid order.
        teamList.add(new TeamInfo("Pakistan", "icc_wc_2019_pak",R.drawable.bg_round_corner_green, R.mipmap.ic_pakistan));
        teamList.add(new TeamInfo("New Zealand", "icc_wc_2019_nz",R.drawable.bg_kings, R.mipmap.ic_newziland));
        teamList.add(new TeamInfo("India", "icc_wc_2019_ind",R.drawable.bg_kings, R.mipmap.ic_india));
        teamList.add(new TeamInfo("Bangaladesh", "icc_wc_2019_ban",R.drawable.bg_round_corner_green, R.mipmap.ic_bangladesh));
        teamList.add(new TeamInfo("South Africa", "icc_wc_2019_rsa",R.drawable.bg_round_corner_green, R.mipmap.ic_southafrica));
        teamList.add(new TeamInfo("Srilanka", "icc_wc_2019_sl",R.drawable.bg_kings, R.mipmap.ic_sirilanka));
        teamList.add(new TeamInfo("West Indies", "icc_wc_2019_wi",R.drawable.bg_united, R.mipmap.ic_westindies));
        teamList.add(new TeamInfo("Afghanistan", "icc_wc_2019_afg",R.drawable.bg_kings, R.mipmap.ic_afghanistan));
        teamList.add(new TeamInfo("Australia", "icc_wc_2019_aus",R.drawable.bg_zalmi, R.mipmap.ic_australia));
        teamList.add(new TeamInfo("England", "icc_wc_2019_eng",R.drawable.bg_kings, R.mipmap.ic_england));
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, and the call still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
