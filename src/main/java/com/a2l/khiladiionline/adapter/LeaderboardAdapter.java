/*
 * Shows a leaderboard as one row per entry with rank, user name and total points, and passes row
 * taps on to a listener. onCreateViewHolder inflates item_single_mleaderboard,
 * LeaderboardViewHolder finds its views once, and onBindViewHolder fills the row and attaches a
 * fresh click handler. setListener must be called before any row can be tapped, because the
 * handler calls the listener without a null check.
 */
package com.a2l.khiladiionline.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.api.models.leaderboard.LeaderboardEntry;
import com.a2l.khiladiionline.listeners.ItemClickContract;

import java.util.List;

public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.LeaderboardViewHolder> {

    private Context context;
    private List<LeaderboardEntry> items;
    private ItemClickContract.OnItemClickListener listener;

    public LeaderboardAdapter(Context context, List<LeaderboardEntry> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public LeaderboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_mleaderboard, parent, false);
        return new LeaderboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LeaderboardViewHolder holder, final int position) {
        LeaderboardEntry item = items.get(position);

        // Rank and total are concatenated with an empty string to turn them into text, so rank 3
        // shows "3".
        holder.rank.setText(""+item.getRank());
        holder.name.setText(item.getUserName());
        holder.totalPoints.setText(""+item.getTotalPoints());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position this row had when it was last bound; the receiver looks the
                // entry up itself.
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(ItemClickContract.OnItemClickListener listener) {
        this.listener = listener;
    }

    public class LeaderboardViewHolder extends RecyclerView.ViewHolder {

        TextView rank;
        TextView name;
        TextView matchPoints;
        TextView leaguePoints;
        TextView totalPoints;

        /**
         * Looks up the five views once per inflated row so binds reuse them.
         */
        public LeaderboardViewHolder(View view) {
            super(view);

            rank = view.findViewById(R.id.tvRank);
            name = view.findViewById(R.id.tvName);
            matchPoints = view.findViewById(R.id.tvMatchPoint);
            leaguePoints = view.findViewById(R.id.tvLeaguePoint);
            totalPoints = view.findViewById(R.id.tvTotalPoints);
        }
    }
}
