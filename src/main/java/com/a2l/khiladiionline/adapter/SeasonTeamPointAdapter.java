/*
 * Shows a points table as a RecyclerView list, one row per TeamStanding with its name and its
 * played, won, tied, lost, no-result, net run rate and points values. RecyclerView calls
 * onCreateViewHolder and onBindViewHolder, which hand off to buildViewHolder and bindItem. The
 * holder looks up its TextViews once per inflated row, and each bind rewrites all eight of them
 * for whatever position the row now shows.
 */
package com.a2l.khiladiionline.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.api.models.pointstable.standings.TeamStanding;
import com.a2l.khiladiionline.listeners.ItemClickContract;

import java.util.List;

public class SeasonTeamPointAdapter extends RecyclerView.Adapter<SeasonTeamPointAdapter.SeasonTeamPointViewHolder> {

    /**
     * Row count and row contents both come from this list, read by index at bind time.
     */
    private List<TeamStanding> seasonTeamPoints;
    private Context context;
    private ItemClickContract.OnItemClickListener itemClickListener;

    public SeasonTeamPointAdapter(Context context, List<TeamStanding> seasonTeamPoints) {
        this.context = context;
        this.seasonTeamPoints = seasonTeamPoints;
    }

    public void setItemClickListener(ItemClickContract.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public SeasonTeamPointAdapter.SeasonTeamPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SeasonTeamPointAdapter.SeasonTeamPointViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return seasonTeamPoints.size();
    }

    public SeasonTeamPointAdapter.SeasonTeamPointViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row gets the parent's layout params while RecyclerView
        // decides when to add it.
        View viewItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_season_team_point, parent, false);
        return new SeasonTeamPointViewHolder(viewItem);
    }

    public void bindItem(SeasonTeamPointViewHolder holder, final int position) {
        TeamStanding standing = seasonTeamPoints.get(position);
        holder.teamName.setText(standing.getName());
        // String concatenation turns each stat into text before setText; an int passed directly
        // would be read by TextView as a string resource id.
        holder.played.setText(standing.getPlayed()+"");
        holder.wins.setText(standing.getWon()+"");
        holder.tied.setText(standing.getTied()+"");
        holder.lost.setText(standing.getLost()+"");
        holder.noResult.setText(standing.getNoResult()+"");
        holder.netRunRate.setText(standing.getNetRunRate()+"");
        holder.points.setText(standing.getPoints()+"");
    }

    public class SeasonTeamPointViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each field is filled in the constructor from a layout id; wins comes from tvWin and
         * netRunRate from tvNetRR.
         */
        TextView teamName,played,wins,lost,tied,noResult,netRunRate,points;

        public SeasonTeamPointViewHolder(View itemView) {
            super(itemView);
            teamName = (TextView) itemView.findViewById(R.id.tvName);
            played = (TextView) itemView.findViewById(R.id.tvPlayed);
            wins = (TextView) itemView.findViewById(R.id.tvWin);
            tied = (TextView) itemView.findViewById(R.id.tvTied);
            lost = (TextView) itemView.findViewById(R.id.tvLost);
            noResult= (TextView) itemView.findViewById(R.id.tvNoResult);
            netRunRate= (TextView) itemView.findViewById(R.id.tvNetRR);
            points= (TextView) itemView.findViewById(R.id.tvPoints);
        }
    }
}
