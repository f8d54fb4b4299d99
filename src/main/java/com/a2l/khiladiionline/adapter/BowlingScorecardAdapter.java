/*
 * Fills one scorecard row per bowler from the list given at construction. onCreateViewHolder
 * inflates item_single_bowling_sorecard, BowlingViewHolder finds its seven text views once, and
 * onBindViewHolder writes the name and six bowling figures each time a row is shown or recycled. A
 * null figure shows "0". Every player must have a match, innings, first innings and bowling
 * record, since each field read walks that chain without checks.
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
 * One row per bowler, with every figure read from the bowling record of the innings returned by
 * getFirst() on the player's match.
 */
public class BowlingScorecardAdapter extends RecyclerView.Adapter<BowlingScorecardAdapter.BowlingViewHolder> {

    private Context context;
    private List<Player> players;

    public BowlingScorecardAdapter(Context context, List<Player> players) {
        this.context = context;
        this.players = players;
    }

    @Override
    public BowlingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_bowling_sorecard, parent, false);
        return new BowlingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BowlingViewHolder holder, int position) {
        Player player = players.get(position);

            // Only the name's text is set here; its colour is never changed by this adapter.
            holder.name.setText(player.getFullname());

        // The same rule holds for all six figures: a non-null value is concatenated with an empty
        // string, so 2 wickets shows "2", and null shows "0" so a recycled row never keeps the
        // previous bowler's number.
        if( player.getMatch().getInnings().getFirst().getBowling().getRuns() != null) {
            holder.runs.setText("" + player.getMatch().getInnings().getFirst().getBowling().getRuns());
        }else
        {
            holder.runs.setText("0");
        }
        if( player.getMatch().getInnings().getFirst().getBowling().getBalls() != null) {
            holder.balls.setText("" + player.getMatch().getInnings().getFirst().getBowling().getBalls());
        }else
        {
            holder.balls.setText("0");
        }
        if( player.getMatch().getInnings().getFirst().getBowling().getWickets() != null) {
            holder.wickets.setText("" + player.getMatch().getInnings().getFirst().getBowling().getWickets());
        }else
        {
            holder.wickets.setText("0");
        }
        if( player.getMatch().getInnings().getFirst().getBowling().getExtras() != null) {
            holder.extras.setText("" + player.getMatch().getInnings().getFirst().getBowling().getExtras());
        }else
        {
            holder.extras.setText("0");
        }
        if( player.getMatch().getInnings().getFirst().getBowling().getDots() != null) {
            holder.dots.setText("" + player.getMatch().getInnings().getFirst().getBowling().getDots());
        }else
        {
            holder.dots.setText("0");
        }
        // Overs are printed exactly as the model holds them, with no conversion from balls.
        if(player.getMatch().getInnings().getFirst().getBowling().getOvers() != null) {
            holder.overs.setText("" + player.getMatch().getInnings().getFirst().getBowling().getOvers());
        }else
        {
            holder.overs.setText("0");
        }

    }

    @Override
    public int getItemCount() {
        // One row per player; an empty list shows no rows.
        return players.size();
    }

    /**
     * Caches the row's views; all seven ids must exist in item_single_bowling_sorecard, and the
     * extras field reads tvExtra.
     */
    public class BowlingViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView runs;
        TextView balls;
        TextView wickets;
        TextView overs;
        TextView dots;
        TextView extras;

        public BowlingViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.tvName);
            runs = view.findViewById(R.id.tvRuns);
            balls = view.findViewById(R.id.tvBalls);
            wickets = view.findViewById(R.id.tvWickets);
            overs = view.findViewById(R.id.tvOvers);
            dots = view.findViewById(R.id.tvDots);
            extras = view.findViewById(R.id.tvExtra);
        }
    }
}
