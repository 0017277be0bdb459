/*
 * Gson fills one vote option. vote_count, is_vote and vote_percent each have a setter, so a vote
 * can be recorded in place on the object.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One option of a round-table vote: its title, the votes it has and whether the user chose it.
 */
public class VoteItemEntity {
    @SerializedName("id")
    int id;

    @SerializedName("title")
    String title;

    @SerializedName("vote_count")
    int vote_count;

    @SerializedName("is_vote")
    boolean is_vote;

    /**
     * Taken from the JSON and never recomputed here, so a change to vote_count needs its own
     * setVote_percent call to keep the two consistent.
     */
    @SerializedName("vote_percent")
    int vote_percent;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getVote_count() {
        return vote_count;
    }

    /**
     * The accessors is_vote and set_vote follow the field's name rather than bean naming.
     */
    public boolean is_vote() {
        return is_vote;
    }

    public void set_vote(boolean vote) {
        is_vote = vote;
    }

    public void setVote_count(int vote_count) {
        this.vote_count = vote_count;
    }

    public int getVote_percent() {
        return vote_percent;
    }

    public void setVote_percent(int vote_percent) {
        this.vote_percent = vote_percent;
    }
}
