/*
 * Shows ScoreAttempt items as ball chips in a RecyclerView, reusing the ball row layout. The style
 * depends on whether an attempt is valid and whether its label is "w", and the text is the label
 * itself.
 */
package com.a2l.khiladiionline.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.api.models.scoring.ScoreAttempt;

import java.util.List;

public class OverBallAdapter extends RecyclerView.Adapter<OverBallAdapter.OverBallViewHolder> {

    private Context context;
    private List<ScoreAttempt> overBalls;

    public OverBallAdapter(Context context, List<ScoreAttempt> overBalls) {
        this.context = context;
        this.overBalls = overBalls;
    }

    @Override
    public OverBallViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_ball, parent, false);
        return new OverBallViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OverBallViewHolder holder, final int position) {

        final ScoreAttempt overBall = overBalls.get(position);

        // Checks run in order: a valid attempt labelled "w" in any case gets the out style, any
        // other valid attempt gets the flash style with white text, and every invalid attempt gets
        // the plain style with black text whatever its label. Calling equalsIgnoreCase on the
        // literal keeps a null label from throwing here.
        if (overBall.isValid() && "w".equalsIgnoreCase(overBall.getLabel())) {
            holder.ball.setBackgroundResource(R.drawable.drawable_out_ball);
            holder.ball.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }
        else if (overBall.isValid()) {
            holder.ball.setBackgroundResource(R.drawable.drawable_flash_over);
            holder.ball.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }
        else {
            holder.ball.setBackgroundResource(R.drawable.drawable_zero_ball);
            holder.ball.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }

        // A null label shows no text.
        if (overBall.getLabel() != null) {
            holder.ball.setText(overBall.getLabel());
        } else {
            holder.ball.setText("");
        }

    }


    @Override
    public int getItemCount() {
        return overBalls.size();
    }


    /**
     * Holds the single text view of an item_single_ball row.
     */
    public class OverBallViewHolder extends RecyclerView.ViewHolder {

        TextView ball;

        public OverBallViewHolder(View v) {
            super(v);

            ball = (TextView) v.findViewById(R.id.tvBall);

        }

    }

}
