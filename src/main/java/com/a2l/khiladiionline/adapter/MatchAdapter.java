/*
 * Binds MatchSummary items to match rows in a RecyclerView: each row gets two team logos and name
 * colours chosen from the team keys, the two team names split from the match name, the venue, and
 * a day/month/year date built from the start time. The adapter keeps a reference to the caller's
 * list and reads it on every bind and count. formatDateTime turns the start-time string into the
 * date text, and row clicks go to the listener registered through setOnItemClickListener.
 */
package com.a2l.khiladiionline.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.api.models.match.MatchSummary;
import com.a2l.khiladiionline.listeners.ItemClickContract.OnItemClickListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.MatchViewHolder> {

    /**
     * Used only to resolve colour resources while binding.
     */
    private Context context;
    private List<MatchSummary> matches;
    private OnItemClickListener listener;

    public MatchAdapter(Context context, List<MatchSummary> matches) {
        this.context = context;
        this.matches = matches;
    }

    /**
     * The row click handler calls this listener directly, so it has to be set before any row can
     * be clicked.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_leaderboard_match, parent, false);
        return new MatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MatchViewHolder holder, final int position) {

        final MatchSummary match = matches.get(position);

        // Team 1 is matched case-insensitively against two groups of keys, the first six mapping
        // to drawable logos and the rest to mipmap logos, and each match also sets the team A name
        // colour. A key that matches none leaves logo and colour untouched, so a recycled holder
        // keeps the values from its previous binding.
        if (match.getTeam1Key().equalsIgnoreCase("pslt20_2019_iu")) {
            holder.team1Logo.setImageResource(R.drawable.ic_islamabad);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorIslamabad));
        }
        else if (match.getTeam1Key().equalsIgnoreCase("pslt20_2019_lq")) {
            holder.team1Logo.setImageResource(R.drawable.ic_lahore);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorLahore));
        }
        else if (match.getTeam1Key().equalsIgnoreCase("pslt20_2019_kk")) {
            holder.team1Logo.setImageResource(R.drawable.ic_karachi);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorKarachi));
        }
        else if (match.getTeam1Key().equalsIgnoreCase("pslt20_2019_ms")) {
            holder.team1Logo.setImageResource(R.drawable.ic_multan);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorMultan));
        }
        else if (match.getTeam1Key().equalsIgnoreCase("pslt20_2019_pz")) {
            holder.team1Logo.setImageResource(R.drawable.ic_peshawar);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorPeshawar));
        }
        else if (match.getTeam1Key().equalsIgnoreCase("pslt20_2019_qg")) {
            holder.team1Logo.setImageResource(R.drawable.ic_quetta);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorQuetta));
        }
        else if (match.getTeam1Key().equalsIgnoreCase("icc_wwc_2019_ind")) {
            holder.team1Logo.setImageResource(R.mipmap.ic_india);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorMultan));
        }
        else if (match.getTeam1Key().equalsIgnoreCase("icc_wwc_2019_rsa")) {
            holder.team1Logo.setImageResource(R.mipmap.ic_southafrica);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorLahore));
        }
        else if (match.getTeam1Key().equalsIgnoreCase("icc_wwc_2019_ban")) {
            holder.team1Logo.setImageResource(R.mipmap.ic_bangladesh);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorLahore));
        }
        else if (match.getTeam1Key().equalsIgnoreCase("icc_wwc_2019_nz")) {
            holder.team1Logo.setImageResource(R.mipmap.ic_newziland);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorQuetta));
        }
        else if (match.getTeam1Key().equalsIgnoreCase("icc_wwc_2019_pak")) {
            holder.team1Logo.setImageResource(R.mipmap.ic_pakistan);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorLahore));
        }
        else if (match.getTeam1Key().equalsIgnoreCase("icc_wwc_2019_sl")) {
            holder.team1Logo.setImageResource(R.mipmap.ic_sirilanka);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorMultan));
        }
        else if (match.getTeam1Key().equalsIgnoreCase("icc_wwc_2019_afg")) {
            holder.team1Logo.setImageResource(R.mipmap.ic_afghanistan);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorKarachi));
        }
        else if (match.getTeam1Key().equalsIgnoreCase("icc_wwc_2019_wi")) {
            holder.team1Logo.setImageResource(R.mipmap.ic_westindies);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorKarachi));
        }
        else if (match.getTeam1Key().equalsIgnoreCase("icc_wwc_2019_aus")) {
            holder.team1Logo.setImageResource(R.mipmap.ic_australia);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorQuetta));
        }
        else if (match.getTeam1Key().equalsIgnoreCase("icc_wwc_2019_eng")) {
            holder.team1Logo.setImageResource(R.mipmap.ic_england);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorMultan));
        }

        // Team 2 is checked only against the second group of keys, so a team 2 key from the first
        // group changes neither logo nor colour here and the holder keeps what it last showed.
        if (match.getTeam2Key().equalsIgnoreCase("icc_wwc_2019_ind")) {
            holder.team2Logo.setImageResource(R.mipmap.ic_india);
            holder.teamBName.setTextColor(context.getResources().getColor(R.color.colorIslamabad));
        }
        else if (match.getTeam2Key().equalsIgnoreCase("icc_wwc_2019_rsa")) {
            holder.team2Logo.setImageResource(R.mipmap.ic_southafrica);
            holder.teamBName.setTextColor(context.getResources().getColor(R.color.colorLahore));
        }
        else if (match.getTeam2Key().equalsIgnoreCase("icc_wwc_2019_ban")) {
            holder.team2Logo.setImageResource(R.mipmap.ic_bangladesh);
            holder.teamBName.setTextColor(context.getResources().getColor(R.color.colorLahore));
        }
        else if (match.getTeam2Key().equalsIgnoreCase("icc_wwc_2019_nz")) {
            holder.team2Logo.setImageResource(R.mipmap.ic_newziland);
            holder.teamBName.setTextColor(context.getResources().getColor(R.color.colorMultan));
        }
        else if (match.getTeam2Key().equalsIgnoreCase("icc_wwc_2019_pak")) {
            holder.team2Logo.setImageResource(R.mipmap.ic_pakistan);
            holder.teamBName.setTextColor(context.getResources().getColor(R.color.colorLahore));
        }
        else if (match.getTeam2Key().equalsIgnoreCase("icc_wwc_2019_sl")) {
            holder.team2Logo.setImageResource(R.mipmap.ic_sirilanka);
            holder.teamBName.setTextColor(context.getResources().getColor(R.color.colorMultan));
        }
        else if (match.getTeam2Key().equalsIgnoreCase("icc_wwc_2019_afg")) {
            holder.team2Logo.setImageResource(R.mipmap.ic_afghanistan);
            holder.teamBName.setTextColor(context.getResources().getColor(R.color.colorMultan));
        }
        else if (match.getTeam2Key().equalsIgnoreCase("icc_wwc_2019_wi")) {
            holder.team2Logo.setImageResource(R.mipmap.ic_westindies);
            holder.teamBName.setTextColor(context.getResources().getColor(R.color.colorKarachi));
        }
        else if (match.getTeam2Key().equalsIgnoreCase("icc_wwc_2019_aus")) {
            holder.team2Logo.setImageResource(R.mipmap.ic_australia);
            holder.teamBName.setTextColor(context.getResources().getColor(R.color.colorQuetta));
        }
        else if (match.getTeam2Key().equalsIgnoreCase("icc_wwc_2019_eng")) {
            holder.team2Logo.setImageResource(R.mipmap.ic_england);
            holder.teamBName.setTextColor(context.getResources().getColor(R.color.colorMultan));
        }

        // The names come from splitting the match name on the literal, case-sensitive "vs" with
        // surrounding spaces kept, so "Alpha vs Beta" gives "Alpha " and " Beta". The name needs
        // at least one "vs" for index 1 to exist, and with several occurrences only the text
        // before the first and between the first and second is shown.
        holder.teamAName.setText(match.getMatchName().split("vs")[0]);
        holder.teamBName.setText(match.getMatchName().split("vs")[1]);
        holder.venue.setText(match.getVenue());
        // An unparseable start time shows as an empty string instead of failing the bind.
        holder.dateTime.setText(formatDateTime(match.getStartTime()));

        // Each bind installs a fresh listener that reports the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });

    }

    /**
     * Parses a start time of the form yyyy-MM-dd'T'HH:mm:ss, adds five hours and returns the
     * resulting calendar date as day/month/year; on a ParseException it logs the error and returns
     * the empty string.
     */
    private String formatDateTime(String time) {
        String dateTime = "";
        // The pattern has no zone field, so the text is read in the device's default time zone;
        // parse(String) also ignores any characters after the seconds, such as fractional seconds.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

        try {
            Date matchTime = df.parse(time);
            Calendar c = Calendar.getInstance();
            c.setTime(matchTime);
            // shift the parsed start time by five hours
            c.add(Calendar.HOUR, 5);

            // Because the shift happens before the fields are read it can roll the date: a start
            // at 21:30 on a month's last day becomes 02:30 the next day, so the next month's first
            // day is shown, and likewise the year at year end.
            int year = c.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, hence the + 1: the third month reads 2 and is shown as
            // 3.
            int month = c.get(Calendar.MONTH) + 1;
            String date = String.valueOf(c.get(Calendar.DAY_OF_MONTH));

            // Days and months are not zero-padded, so day 5 of month 3 gives "5/3/" followed by
            // the year; the time of day is dropped.
            dateTime = date + "/" + month + "/" + year;
            // Logs the shifted instant at error level as Date.toString prints it in the default
            // zone.
            Log.e("MatchTime", String.valueOf(c.getTime()));
        } catch (ParseException e) {
            Log.e("TimeExp", e.toString());
        }

        return dateTime;
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }


    /**
     * Caches the six views of one item_single_leaderboard_match row; teamAName with team1Logo and
     * teamBName with team2Logo are the pairs onBindViewHolder styles together.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder {

        TextView teamAName;
        TextView teamBName;
        TextView venue;
        TextView dateTime;
        ImageView team1Logo;
        ImageView team2Logo;

        public MatchViewHolder(View v) {
            super(v);

            teamAName = v.findViewById(R.id.tvTeamAName);
            teamBName = v.findViewById(R.id.tvTeamBName);
            venue = v.findViewById(R.id.tvVenue);
            dateTime = v.findViewById(R.id.tvDateTime);
            team1Logo = v.findViewById(R.id.ivTeam1Logo);
            team2Logo = v.findViewById(R.id.ivTeam2Logo);

        }

    }

}
