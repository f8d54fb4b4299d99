/*
 * Plain in-memory holder of a player's name, team, score and active flag; it carries no JSON
 * annotations.
 */
package com.a2l.khiladiionline.api.models.player;

public class PlayerSession {


    private String playerName;
    private String teamName;
    private int score;
    private boolean active;

    /**
     * Leaves both strings null, the score at 0 and active false.
     */
    public PlayerSession() {
    }

    /**
     * Only the team name and the active flag have setters afterwards, so the name and the score
     * stay fixed once constructed.
     */
    public PlayerSession(String playerName, String teamName, int score, boolean active) {
        this.playerName = playerName;
        this.teamName = teamName;
        this.score = score;
        this.active = active;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getScore() {
        return score;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
