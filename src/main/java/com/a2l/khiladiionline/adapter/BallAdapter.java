/*
 * Shows a list of ball strings as styled chips in a RecyclerView. Each bind trims the string,
 * picks a background and text colour from the trimmed value, then sets it as the text.
 */
package com.a2l.khiladiionline.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a2l.khiladiionline.R;

import java.util.List;

public class BallAdapter extends RecyclerView.Adapter<BallAdapter.BallViewHolder> {

    private Context context;
    private List<String> balls;

    public class BallViewHolder extends RecyclerView.ViewHolder {
        TextView ball;

        public BallViewHolder(View v) {
            super(v);
            ball = (TextView) v.findViewById(R.id.tvBall);

        }
    }

    public BallAdapter(Context context, List<String> balls) {
        this.context = context;
        this.balls = balls;
    }

    @Override
    public BallViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_ball, parent, false);
        return new BallViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BallViewHolder holder, final int position) {

        // A string longer than one character loses its first character before matching, so "10"
        // shows as "0" and a two-character entry ending in 6 is styled as a six; single-character
        // and empty strings pass through unchanged.
        String ball = balls.get(position);
        if (ball.length()>1) {
            ball = ball.substring(1);
        }

        // Matching ignores case: "w" or "W" gets the out style with white text, "4" and "6" share
        // one highlighted style, and anything else, an empty string included, falls to the plain
        // style with black text.
        if (ball.equalsIgnoreCase("w")) {
            holder.ball.setBackgroundResource(R.drawable.drawable_out_ball);
            holder.ball.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }
        else if (ball.equalsIgnoreCase("6") || ball.equalsIgnoreCase("4")) {
            holder.ball.setBackgroundResource(R.drawable.drawable_sixer_ball);
            holder.ball.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }
        else {
            holder.ball.setBackgroundResource(R.drawable.drawable_zero_ball);
            holder.ball.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }
        holder.ball.setText(ball);

    }

    @Override
    public int getItemCount() {
        return balls.size();
    }

}
