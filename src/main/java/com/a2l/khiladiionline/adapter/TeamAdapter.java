/*
 * Lists teams as cards, one row per TeamInfo, using the same create/bind split as the other
 * adapters. onCreateViewHolder inflates a row through buildViewHolder, and onBindViewHolder fills
 * it through bindItem with a card background, a logo and a name taken from the TeamInfo at that
 * position.
 */
package com.a2l.khiladiionline.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.api.models.teams.TeamInfo;
import com.a2l.khiladiionline.listeners.ItemClickContract;

import java.util.List;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.TeamViewHolder> {

    private List<TeamInfo> teams;
    private Context context;
    private ItemClickContract.OnItemClickListener itemClickListener;

    public TeamAdapter(Context context, List<TeamInfo> teams) {
        this.context = context;
        this.teams = teams;
    }

    public void setItemClickListener(ItemClickContract.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public TeamAdapter.TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TeamAdapter.TeamViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    public TeamAdapter.TeamViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView, not the inflater, attaches the row; viewType is
        // not read because every row uses one layout.
        View viewItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_single_team, parent, false);
        return new TeamViewHolder(viewItem);
    }

    public void bindItem(TeamViewHolder holder, final int position) {
        TeamInfo team = teams.get(position);
        // The values of getPlayers() and getRank() are used as drawable resource ids for the card
        // background and the logo, so each team must carry such ids; for the card, 0 removes the
        // background.
        holder.card.setBackgroundResource(team.getPlayers());
        holder.logo.setImageResource(team.getRank());
        // The TextView receives the result of toString(), so getTeamName() must not be null for
        // any team.
        holder.name.setText(team.getTeamName().toString());
    }

    public class TeamViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name;
        /**
         * Its background is replaced on every bind, so a recycled card never keeps the previous
         * team's background.
         */
        CardView card;
        public TeamViewHolder(View itemView) {
            super(itemView);
            logo = (ImageView) itemView.findViewById(R.id.ivTeamLogo);
            name = (TextView) itemView.findViewById(R.id.tvTeamName);
            card = (CardView) itemView.findViewById(R.id.cvTeam);
        }
    }


}
