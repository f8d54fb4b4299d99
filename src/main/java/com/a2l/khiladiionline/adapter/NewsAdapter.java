/*
 * Lists news items as rows of title and description and reports taps to a listener.
 * onCreateViewHolder inflates item_single_news, NewsViewHolder finds the two text views once, and
 * onBindViewHolder sets their text and a click handler. setListener must be called before a row is
 * tapped, as the handler calls the listener with no null check.
 */
package com.a2l.khiladiionline.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.api.models.news.NewsItem;
import com.a2l.khiladiionline.listeners.ItemClickContract;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    private Context context;
    private List<NewsItem> items;
    private ItemClickContract.OnItemClickListener listener;

    public NewsAdapter(Context context, List<NewsItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(ItemClickContract.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_news, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, final int position) {
        NewsItem newsItem = items.get(position);

        holder.title.setText(newsItem.getTitle());
        // Shows getDescriptionText() as plain text in the row.
        holder.description.setText(newsItem.getDescriptionText());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the bound position is sent, not the NewsItem, so the receiver looks the
                // item up in its own copy of the list.
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView description;

        public NewsViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.tvTitle);
            description = view.findViewById(R.id.tvDescription);
        }
    }
}
