/*
 * Binds a list of Banner items to alert rows in a RecyclerView, showing each item's title,
 * description and an icon chosen from its type id. The adapter keeps a reference to the caller's
 * list and reads it on every bind and count, so edits to that list appear only after the
 * RecyclerView is told to refresh. Row clicks go to the listener registered through
 * setOnItemClickListener.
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
import com.a2l.khiladiionline.api.models.banner.Banner;
import com.a2l.khiladiionline.listeners.ItemClickContract.OnItemClickListener;

import java.util.List;

public class AlertAdapter extends RecyclerView.Adapter<AlertAdapter.AlertViewHolder> {

    private Context context;
    private List<Banner> alerts;
    private OnItemClickListener listener;

    /**
     * Caches the views of one item_single_alert row so binding does not repeat the findViewById
     * lookups.
     */
    public class AlertViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView description;
        TextView time;
        ImageView image;

        public AlertViewHolder(View v) {
            super(v);

            image = v.findViewById(R.id.ivImage);
            title = v.findViewById(R.id.tvTitle);
            description = v.findViewById(R.id.tvDescription);
            time = v.findViewById(R.id.tvTime);

        }

    }

    public AlertAdapter(Context context, List<Banner> alerts) {
        this.context = context;
        this.alerts = alerts;
    }

    /**
     * The row click handler calls this listener directly, so set it before any row can be clicked.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public AlertViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_alert, parent, false);
        return new AlertViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AlertViewHolder holder, final int position) {

        final Banner beanProduct = alerts.get(position);

        holder.title.setText(beanProduct.getTitle());
        holder.description.setText(beanProduct.getDescription());

        // Compares the boxed type id by value: ids 1, 3, 4 and 5 each get their own icon, and any
        // other id, 2 included, gets the generic alert icon.
        if (beanProduct.getTypeId().equals(1)) {   // News
            holder.image.setImageResource(R.drawable.ic_alert_news);
        }
        else if (beanProduct.getTypeId().equals(3)) {
            holder.image.setImageResource(R.drawable.ic_alert_live);
        }
        else if (beanProduct.getTypeId().equals(4)) {
            holder.image.setImageResource(R.drawable.ic_wheel);
        }
        else if (beanProduct.getTypeId().equals(5)) {   // Prize
            holder.image.setImageResource(R.drawable.ic_alert_prize);
        }
        else {
            holder.image.setImageResource(R.drawable.ic_alert);
        }

        // Each bind installs a fresh listener that reports the position captured when this row was
        // bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return alerts.size();
    }

}
