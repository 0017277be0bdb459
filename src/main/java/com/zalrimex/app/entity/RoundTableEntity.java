/*
 * Describes one blog post as a list item. It has the same blog_type codes and vote fields as
 * RoundTableDetailEntity, plus a share count, a has_comment value and one embedded
 * RoundTableCommentEntity. Gson fills it from JSON. isRoundTable, isPk and isVote each compare
 * blog_type with a single code, so codes other than 1, 2 and 3 make all three false.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoundTableEntity {


    @SerializedName("blog_type")
    int blog_type;

    @SerializedName("collect_count")
    int collect_count;

    /**
     * A single nested comment object, decoded with the same Gson mappings as any other
     * RoundTableCommentEntity; it is null when the JSON lacks the key.
     */
    @SerializedName("comment")
    RoundTableCommentEntity comment;

    @SerializedName("comments_count")
    int comments_count;

    /**
     * Unlike RoundTableDetailEntity, desc, image_url and title have no empty-string defaults, so a
     * missing key leaves them null and callers must check.
     */
    @SerializedName("desc")
    String desc;

    /**
     * An int rather than a boolean, stored separately from comment; this class does not keep the
     * two in step.
     */
    @SerializedName("has_comment")
    int has_comment;

    @SerializedName("id")
    int id;

    @SerializedName("image_url")
    String image_url;

    /**
     * Also an int flag, as in RoundTableDetailEntity.
     */
    @SerializedName("is_collect")
    int is_collect;

    @SerializedName("share_count")
    int share_count;

    @SerializedName("title")
    String title;

    /**
     * Independent of blog_type: is_vote() returns this JSON flag, while isVote() tests blog_type
     * == 3.
     */
    @SerializedName("is_vote")
    boolean is_vote;

    @SerializedName("vote_items")
    List<VoteItemEntity> voteItemEntityList;

    @SerializedName("vote_count")
    int vote_count;

    @SerializedName("vote_limit")
    int vote_limit;

    /**
     * Stored as the raw string from JSON, without parsing.
     */
    @SerializedName("vote_remaining_time")
    String vote_remaining_time;

    @SerializedName("vote_status")
    int vote_status;

    @SerializedName("vote_title")
    String vote_title;

    public int getBlog_type() {
        return blog_type;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public RoundTableCommentEntity getComment() {
        return comment;
    }

    public int getComments_count() {
        return comments_count;
    }

    public String getDesc() {
        return desc;
    }

    public int getHas_comment() {
        return has_comment;
    }

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getShare_count() {
        return share_count;
    }

    public String getTitle() {
        return title;
    }

    public List<VoteItemEntity> getVoteItemEntityList() {
        return voteItemEntityList;
    }

    public int getVote_count() {
        return vote_count;
    }

    public int getVote_limit() {
        return vote_limit;
    }

    public String getVote_remaining_time() {
        return vote_remaining_time;
    }

    public int getVote_status() {
        return vote_status;
    }

    public String getVote_title() {
        return vote_title;
    }

    public boolean is_vote() {
        return is_vote;
    }

    public boolean isVote() {
        return blog_type == 3;
    }

    /**
     * Example: blog_type 2 gives true here and false from isRoundTable and isVote.
     */
    public boolean isPk() {
        return blog_type == 2;
    }


    public boolean isRoundTable() {
        return blog_type == 1;
    }

    public void setBlog_type(int blog_type) {
        this.blog_type = blog_type;
    }

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
    }

    /**
     * Stores the passed RoundTableCommentEntity by reference, replacing the embedded comment.
     */
    public void setComment(RoundTableCommentEntity comment) {
        this.comment = comment;
    }

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHas_comment(int has_comment) {
        this.has_comment = has_comment;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVoteItemEntityList(List<VoteItemEntity> voteItemEntityList) {
        this.voteItemEntityList = voteItemEntityList;
    }

    public void setVote_count(int vote_count) {
        this.vote_count = vote_count;
    }

    public void setVote_limit(int vote_limit) {
        this.vote_limit = vote_limit;
    }

    public void setVote_remaining_time(String vote_remaining_time) {
        this.vote_remaining_time = vote_remaining_time;
    }

    public void setVote_status(int vote_status) {
        this.vote_status = vote_status;
    }

    public void setVote_title(String vote_title) {
        this.vote_title = vote_title;
    }

    /**
     * The only way to change is_vote after decoding; setBlog_type leaves it alone.
     */
    public void set_vote(boolean is_vote) {
        this.is_vote = is_vote;
    }
}
