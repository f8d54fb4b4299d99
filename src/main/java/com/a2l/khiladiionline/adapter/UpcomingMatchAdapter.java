/*
 * Builds the list of upcoming matches: each row shows two team logos, two team names, the venue
 * and a start date, and a tap on the row is passed to the listener with its position. bindItem
 * chooses each side's logo and name colour by comparing the match's team keys with a fixed set of
 * strings. It then splits the match name into the two side names and formats the start time
 * through formatDate. The click listener must be set with setItemClickListener before any row is
 * tapped, because the tap handler calls it directly.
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
import com.a2l.khiladiionline.listeners.ItemClickContract;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UpcomingMatchAdapter extends RecyclerView.Adapter<UpcomingMatchAdapter.UpcomingMatchViewHolder> {

    private List<MatchSummary> matches;
    private Context context;
    /**
     * Read only when a row is tapped, so it may be set after construction but has to be in place
     * before the first tap.
     */
    private ItemClickContract.OnItemClickListener itemClickListener;

    public UpcomingMatchAdapter(Context context, List<MatchSummary> matches) {
        // Used in bindItem to read the colour resources for the team names.
        this.context = context;
        this.matches = matches;
    }

    public void setItemClickListener(ItemClickContract.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public UpcomingMatchAdapter.UpcomingMatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(UpcomingMatchAdapter.UpcomingMatchViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        // Rows come from the list given to the constructor, read by index when each row is bound.
        return matches.size();
    }

    public UpcomingMatchAdapter.UpcomingMatchViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView controls when the row joins the list; viewType is
        // not read because all rows share one layout.
        View viewItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_single_upcoming_match, parent, false);
        return new UpcomingMatchViewHolder(viewItem);
    }

    public void bindItem(UpcomingMatchViewHolder holder, final int position) {
        // The two sides are handled independently: team1's key picks logo 1 and the colour of name
        // A, then team2's key picks logo 2 and the colour of name B.
        MatchSummary match = matches.get(position);
        // Keys are compared case-insensitively and the first match wins. getTeam1Key() must not be
        // null because equalsIgnoreCase is called on it. When no key matches, neither the logo nor
        // the colour is set, so the row keeps whatever its previous binding left there.
        if(match.getTeam1Key().equalsIgnoreCase("pslt20_2019_iu")){
            holder.team1Logo.setImageResource(R.drawable.ic_islamabad);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorIslamabad));

        }else if(match.getTeam1Key().equalsIgnoreCase("pslt20_2019_lq")){
            holder.team1Logo.setImageResource(R.drawable.ic_lahore);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorLahore));
        }else if(match.getTeam1Key().equalsIgnoreCase("pslt20_2019_kk")){
            holder.team1Logo.setImageResource(R.drawable.ic_karachi);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorKarachi));

        }else if(match.getTeam1Key().equalsIgnoreCase("pslt20_2019_ms")){
            holder.team1Logo.setImageResource(R.drawable.ic_multan);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorMultan));

        }else if(match.getTeam1Key().equalsIgnoreCase("pslt20_2019_pz")){
            holder.team1Logo.setImageResource(R.drawable.ic_peshawar);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorPeshawar));

        }else if(match.getTeam1Key().equalsIgnoreCase("pslt20_2019_qg")){
            holder.team1Logo.setImageResource(R.drawable.ic_quetta);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorQuetta));
        }else if(match.getTeam1Key().equalsIgnoreCase("icc_wc_2019_ind")){
            holder.team1Logo.setImageResource(R.mipmap.ic_india);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorMultan));
        }else if(match.getTeam1Key().equalsIgnoreCase("icc_wc_2019_rsa")){
            holder.team1Logo.setImageResource(R.mipmap.ic_southafrica);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorLahore));
        }else if(match.getTeam1Key().equalsIgnoreCase("icc_wc_2019_ban")){
            holder.team1Logo.setImageResource(R.mipmap.ic_bangladesh);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorLahore));
        }else if(match.getTeam1Key().equalsIgnoreCase("icc_wc_2019_nz")){
            holder.team1Logo.setImageResource(R.mipmap.ic_newziland);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorMultan));
        }else if(match.getTeam1Key().equalsIgnoreCase("icc_wc_2019_pak")){
            holder.team1Logo.setImageResource(R.mipmap.ic_pakistan);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorLahore));
        }else if(match.getTeam1Key().equalsIgnoreCase("icc_wc_2019_sl")){
            holder.team1Logo.setImageResource(R.mipmap.ic_sirilanka);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorMultan));
        }else if(match.getTeam1Key().equalsIgnoreCase("icc_wc_2019_afg")){
            holder.team1Logo.setImageResource(R.mipmap.ic_afghanistan);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorQuetta));
        }else if(match.getTeam1Key().equalsIgnoreCase("icc_wc_2019_wi")){
            holder.team1Logo.setImageResource(R.mipmap.ic_westindies);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorKarachi));
        }else if(match.getTeam1Key().equalsIgnoreCase("icc_wc_2019_aus")){
            holder.team1Logo.setImageResource(R.mipmap.ic_australia);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorQuetta));
        }else if(match.getTeam1Key().equalsIgnoreCase("icc_wc_2019_eng")){
            holder.team1Logo.setImageResource(R.mipmap.ic_england);
            holder.teamAName.setTextColor(context.getResources().getColor(R.color.colorMultan));
        }

        // Mirrors the team1 chain entry for entry; a key added to only one chain would make the
        // same team look different depending on which side it plays.
        if(match.getTeam2Key().equalsIgnoreCase("pslt20_2019_iu")){
            holder.team2Logo.setImageResource(R.drawable.ic_islamabad);
            holder.teamBName.setTextColor(context.getResources().getColor(R.color.colorIslamabad));

        }else if(match.getTeam2Key().equalsIgnoreCase("pslt20_2019_lq")){
            holder.team2Logo.setImageResource(R.drawable.ic_lahore);
            holder.teamBName.setTextColor(context.getResources().getColor(R.color.colorLahore));
        }else if(match.getTeam2Key().equalsIgnoreCase("pslt20_2019_kk")){
            holder.team2Logo.setImageResource(R.drawable.ic_karachi);
            holder.teamBName.setTextColor(context.getResources().getColor(R.color.colorKarachi));

        }else if(match.getTeam2Key().equalsIgnoreCase("pslt20_2019_ms")){
            holder.team2Logo.setImageResource(R.drawable.ic_multan);
            holder.teamBName.setTextColor(context.getResources().getColor(R.color.colorMultan));

        }else if(match.getTeam2Key().equalsIgnoreCase("pslt20_2019_pz")){
            holder.team2Logo.setImageResource(R.drawable.ic_peshawar);
            holder.teamBName.setTextColor(context.getResources().getColor(R.color.colorPeshawar));

        }else if(match.getTeam2Key().equalsIgnoreCase("pslt20_2019_qg")){
            holder.team2Logo.setImageResource(R.drawable.ic_quetta);
            holder.teamBName.setTextColor(context.getResources().getColor(R.color.colorQuetta));
        }else if(match.getTeam2Key().equalsIgnoreCase("icc_wc_2019_ind")){
            holder.team2Logo.setImageResource(R.mipmap.ic_india);
            holder.teamBName.setTextColor(context.getResources().getColor(R.color.colorMultan));
        }else if(match.getTeam2Key().equalsIgnoreCase("icc_wc_2019_rsa")){
            holder.team2Logo.setImageResource(R.mipmap.ic_southafrica);
            holder.teamBName.setTextColor(context.getResources().getColor(R.color.colorLahore));
        }else if(match.getTeam2Key().equalsIgnoreCase("icc_wc_2019_ban")){
            holder.team2Logo.setImageResource(R.mipmap.ic_bangladesh);
            holder.teamBName.setTextColor(context.getResources().getColor(R.color.colorLahore));
        }else if(match.getTeam2Key().equalsIgnoreCase("icc_wc_2019_nz")){
            holder.team2Logo.setImageResource(R.mipmap.ic_newziland);
            holder.teamBName.setTextColor(context.getResources().getColor(R.color.colorMultan));
        }else if(match.getTeam2Key().equalsIgnoreCase("icc_wc_2019_pak")){
            holder.team2Logo.setImageResource(R.mipmap.ic_pakistan);
            holder.teamBName.setTextColor(context.getResources().getColor(R.color.colorLahore));
        }else if(match.getTeam2Key().equalsIgnoreCase("icc_wc_2019_sl")){
            holder.team2Logo.setImageResource(R.mipmap.ic_sirilanka);
            holder.teamBName.setTextColor(context.getResources().getColor(R.color.colorMultan));
        }else if(match.getTeam2Key().equalsIgnoreCase("icc_wc_2019_afg")){
            holder.team2Logo.setImageResource(R.mipmap.ic_afghanistan);
            holder.teamBName.setTextColor(context.getResources().getColor(R.color.colorQuetta));
        }else if(match.getTeam2Key().equalsIgnoreCase("icc_wc_2019_wi")){
            holder.team2Logo.setImageResource(R.mipmap.ic_westindies);
            holder.teamBName.setTextColor(context.getResources().getColor(R.color.colorKarachi));
        }else if(match.getTeam2Key().equalsIgnoreCase("icc_wc_2019_aus")){
            holder.team2Logo.setImageResource(R.mipmap.ic_australia);
            holder.teamBName.setTextColor(context.getResources().getColor(R.color.colorQuetta));
        }else if(match.getTeam2Key().equalsIgnoreCase("icc_wc_2019_eng")){
            holder.team2Logo.setImageResource(R.mipmap.ic_england);
            holder.teamBName.setTextColor(context.getResources().getColor(R.color.colorMultan));
        }

        // split treats "vs" as a regular expression for those two lowercase letters and keeps the
        // spaces around it, so "A vs B" gives "A " and " B". The name must contain "vs" at least
        // once, or index 1 is out of range. Every occurrence splits, so only the text before the
        // first and between the first and second is shown.
        String teamAName = match.getMatchName().split("vs")[0];
        String teamBName = match.getMatchName().split("vs")[1];

        holder.teamAName.setText(teamAName);
        holder.teamBName.setText(teamBName);
        holder.venue.setText(match.getVenue());
        holder.dateTime.setText(match.getStartTime().split("T")[0]);
        // The shown date is formatDate's day/month/year string; when parsing fails the text is set
        // blank.
        holder.dateTime.setText(formatDate(match.getStartTime()));
        // A fresh listener is attached on every bind and replaces the one a recycled row held.
        // position is captured as final, so the tap reports the index the row had when it was
        // bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    /**
     * Parses the start time, moves it forward and returns only the resulting day, month and year.
     * On a ParseException it logs the error and returns finalTime unchanged, so the row shows no
     * date.
     */
    private String formatDate(String time) {
        String finalTime="";
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss";
        // Locale.ENGLISH keeps parsing independent of the device language. parse(String) stops
        // after the seconds field, so trailing text such as fractional seconds or a zone suffix is
        // ignored rather than rejected, and the time is read in the device's default zone.
        DateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);

        try {
            Date date = inputFormat.parse(time);
            // Calendar.getInstance uses the same default zone as inputFormat, so the fields read
            // below describe the same wall-clock time that was parsed.
            Calendar calendar=Calendar.getInstance();
            calendar.setTime(date);
            // shift the start time by five hours before taking the date
            calendar.add(Calendar.HOUR,5);
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so the first month reads as 0 and needs the +1 to
            // print as 1.
            int month = calendar.get(Calendar.MONTH)+1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Parts are joined without zero padding, so day 7 of month 4 prints as 7/4/ followed
            // by the year.
            finalTime=day+"/"+month+"/"+year;
            // Logs the shifted instant at error level on every bind, under the tag MatchTime.
            Log.e("MatchTime", String.valueOf(calendar.getTime()));

        } catch (ParseException e) {
            Log.e("TimeExp",e.toString());
        }

        return finalTime;
    }

    /**
     * Holds the six views found once per inflated row; bindItem sets text, colours and images on
     * them each time the row is reused.
     */
    public class UpcomingMatchViewHolder extends RecyclerView.ViewHolder {

        TextView teamAName,teamBName,venue,dateTime;
        ImageView team1Logo,team2Logo;

        public UpcomingMatchViewHolder(View itemView) {
            super(itemView);
            teamAName = (TextView) itemView.findViewById(R.id.tvTeamAName);
            teamBName = (TextView) itemView.findViewById(R.id.tvTeamBName);
            venue = (TextView) itemView.findViewById(R.id.tvVenue);
            dateTime = (TextView) itemView.findViewById(R.id.tvDateTime);
            team1Logo = (ImageView) itemView.findViewById(R.id.ivTeam1Logo);
            team2Logo = (ImageView) itemView.findViewById(R.id.ivTeam2Logo);
        }
    }
}
