/*
 * Fills one scorecard row per batter from the list handed in at construction. RecyclerView
 * inflates item_single_sorecard in onCreateViewHolder, BattingViewHolder looks up the eight text
 * views once, and onBindViewHolder copies the batting figures into them each time a row is shown
 * or recycled. Every figure shows "0" when its value is null. Each player must have a match,
 * innings, first innings and batting record, because every field read walks that chain with no
 * checks.
 */
package com.a2l.khiladiionline.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.api.models.liveMatchModels.scoreCard.Player;

import java.util.List;

/**
 * One row per batter, with every figure read from the batting record of the innings returned by
 * getFirst() on the player's match.
 */
public class BattingScorecardAdapter extends RecyclerView.Adapter<BattingScorecardAdapter.BattingViewHolder> {

    /**
     * Used only to look up the two name colours.
     */
    private Context context;
    /**
     * Kept by reference, so the rows follow whatever list the caller passed; the caller must
     * notify the adapter after changing it.
     */
    private List<Player> players;

    public BattingScorecardAdapter(Context context, List<Player> players) {
        this.context = context;
        this.players = players;
    }

    @Override
    public BattingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_sorecard, parent, false);
        return new BattingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BattingViewHolder holder, int position) {
        Player player = players.get(position);

        // A non-null out string marks the batter as out: the name turns black and the out text is
        // shown. Otherwise the name turns blue and the out text is cleared.
        if(player.getMatch().getInnings().getFirst().getBatting().getOutStr() != null){
            holder.name.setText(player.getFullname());
            holder.outStr.setText(player.getMatch().getInnings().getFirst().getBatting().getOutStr());
            // The colour is set in both branches because a recycled row would otherwise keep the
            // colour of the batter it showed before.
            holder.name.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }
        else if(player.getMatch().getInnings().getFirst().getBatting().getOutStr() == null){
            holder.name.setText(player.getFullname());
            holder.outStr.setText("");
            holder.name.setTextColor(context.getResources().getColor(R.color.colorBlue));
        }

        // All six figures follow one rule: a non-null value becomes text by concatenation with an
        // empty string, so 45 runs shows "45", and a null value shows "0" so a recycled row never
        // keeps the previous batter's number.
        if(player.getMatch().getInnings().getFirst().getBatting().getRuns() != null) {
            holder.runs.setText("" + player.getMatch().getInnings().getFirst().getBatting().getRuns());
        }else
        {
            holder.runs.setText("0");
        }
        if(player.getMatch().getInnings().getFirst().getBatting().getBalls() != null) {
            holder.balls.setText("" + player.getMatch().getInnings().getFirst().getBatting().getBalls());
        }else
        {
            holder.balls.setText("0");
        }
        if(player.getMatch().getInnings().getFirst().getBatting().getFours() != null) {
            holder.fours.setText("" + player.getMatch().getInnings().getFirst().getBatting().getFours());
        }else
        {
            holder.fours.setText("0");
        }

        if(player.getMatch().getInnings().getFirst().getBatting().getSixes() != null) {
            holder.sixes.setText("" + player.getMatch().getInnings().getFirst().getBatting().getSixes());
        }else
        {
            holder.sixes.setText("0");
        }
        if( player.getMatch().getInnings().getFirst().getBatting().getDots() != null) {
            holder.dots.setText("" +  player.getMatch().getInnings().getFirst().getBatting().getDots());
        }else
        {
            holder.dots.setText("0");
        }
        if(player.getMatch().getInnings().getFirst().getBatting().getStrikeRate() != null) {
            // The strike rate is printed exactly as the model holds it; nothing here rounds or
            // formats it.
            holder.strikeRate.setText("" + player.getMatch().getInnings().getFirst().getBatting().getStrikeRate());
        }else
        {
            holder.strikeRate.setText("0");
        }


    }

    @Override
    public int getItemCount() {
        // One row per player; an empty list gives an empty scorecard.
        return players.size();
    }

    /**
     * Caches the row's views so each bind sets text without searching the layout again; all eight
     * ids must exist in item_single_sorecard.
     */
    public class BattingViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView runs;
        TextView balls;
        TextView fours;
        TextView sixes;
        TextView dots;
        TextView strikeRate;
        TextView outStr;

        public BattingViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.tvName);
            runs = view.findViewById(R.id.tvRuns);
            balls = view.findViewById(R.id.tvBalls);
            fours = view.findViewById(R.id.tvFours);
            sixes = view.findViewById(R.id.tvSixes);
            dots = view.findViewById(R.id.tvDots);
            strikeRate = view.findViewById(R.id.tvStrikeRate);
            outStr = view.findViewById(R.id.tvOutStr);
        }
    }
}
