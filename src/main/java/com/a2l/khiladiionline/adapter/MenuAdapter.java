/*
 * Shows one card per player session with its team name and an icon, highlighting active sessions,
 * and reports card taps to a listener. onCreateViewHolder inflates item_single_menu,
 * MenuViewHolder finds the name, icon and card views once, and onBindViewHolder fills them and
 * attaches a click handler. setListener must be called before a card is tapped, since the handler
 * calls the listener without a null check.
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
import com.a2l.khiladiionline.api.models.player.PlayerSession;
import com.a2l.khiladiionline.listeners.ItemClickContract;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    private Context context;
    private List<PlayerSession> items;
    private ItemClickContract.OnItemClickListener listener;

    public MenuAdapter(Context context, List<PlayerSession> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_menu, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, final int position) {
        PlayerSession item = items.get(position);

        holder.name.setText(item.getTeamName());
        // The int returned by getScore() is passed as a drawable resource id, so it must name an
        // existing drawable.
        holder.icon.setImageResource(item.getScore());

        // Both branches set a background so a recycled card never keeps the highlight of the
        // session it showed before: active gives the yellow rounded background, inactive the white
        // one.
        if (item.isActive()) {
            holder.card.setBackground(context.getDrawable(R.drawable.bg_round_yellow));
        } else {
            holder.card.setBackground(context.getDrawable(R.drawable.bg_round_white));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position bound to this card; the receiver maps it back to the
                // session.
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

    public class MenuViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        ImageView icon;
        CardView card;

        public MenuViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.tvName);
            icon = view.findViewById(R.id.ivLogo);
            card = view.findViewById(R.id.cvMenu);
        }
    }
}
