/*
 * Lists prizes as display-only rows built from StatItem objects. onCreateViewHolder inflates
 * item_single_prize, PrizeViewHolder finds the row's views once, and onBindViewHolder writes the
 * title, the description and a value line; no click handling is attached.
 */
package com.a2l.khiladiionline.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.api.models.stats.StatItem;

import java.util.List;

public class PrizeAdapter extends RecyclerView.Adapter<PrizeAdapter.PrizeViewHolder> {

    private Context context;
    private List<StatItem> items;

    public PrizeAdapter(Context context, List<StatItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public PrizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_prize, parent, false);
        return new PrizeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PrizeViewHolder holder, int position) {
        StatItem statItem = items.get(position);

        holder.title.setText(statItem.getTitle());
        holder.description.setText(statItem.getDescription());
        // The value is prefixed with "Prize ", so a value of 500 shows "Prize 500".
        holder.value.setText("Prize "+statItem.getValue());
    }

    @Override
    public int getItemCount() {
        // One row per item; an empty list shows no prizes.
        return items.size();
    }

    public class PrizeViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView description;
        TextView value;
        ImageView image;

        /**
         * Looks up the four views once per inflated row so binds reuse them.
         */
        public PrizeViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.tvTitle);
            description = view.findViewById(R.id.tvDescription);
            value = view.findViewById(R.id.tvValue);
            image = view.findViewById(R.id.ivImage);
        }
    }
}
