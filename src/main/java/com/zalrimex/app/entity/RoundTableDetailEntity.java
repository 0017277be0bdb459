/*
 * Describes one blog post in full as Gson builds it from JSON: text, image, counters, attached
 * products and, for voting posts, the vote title, items, limit, status and remaining time.
 * isRoundTable, isPk and isVote each compare blog_type with one fixed code. At most one of them is
 * true, and none is true for codes other than 1, 2 and 3. The accessors only read and write
 * fields, with no validation.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoundTableDetailEntity {


    /**
     * Example: a value of 2 makes isPk true and both isRoundTable and isVote false.
     */
    @SerializedName("blog_type")
    int blog_type;

    @SerializedName("collect_count")
    int collect_count;

    @SerializedName("comments_count")
    int comments_count;

    @SerializedName("content")
    String content;

    @SerializedName("create_time")
    String create_time;

    /**
     * desc, imageUrl and title start as empty strings and keep them when their keys are missing,
     * because Gson runs the implicit no-arg constructor. The other String fields stay null in that
     * case.
     */
    @SerializedName("desc")
    String desc = "";

    @SerializedName("id")
    int id;

    @SerializedName("image_url")
    String imageUrl = "";

    /**
     * An int, not a boolean, so callers compare it with a number rather than testing it directly.
     */
    @SerializedName("is_collect")
    int is_collect;

    /**
     * Read from JSON independently of blog_type: is_vote() returns this flag, while isVote() tests
     * blog_type == 3, and the two can disagree.
     */
    @SerializedName("is_vote")
    boolean is_vote;

    @SerializedName("products")
    List<ProductEntity> products;

    @SerializedName("title")
    String title = "";

    @SerializedName("vote_items")
    List<VoteItemEntity> voteItemEntityList;

    @SerializedName("vote_count")
    int vote_count;

    @SerializedName("vote_limit")
    int vote_limit;

    /**
     * Kept as the raw JSON string; nothing here parses it.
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

    public int getComments_count() {
        return comments_count;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public List<ProductEntity> getProducts() {
        return products;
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

    /**
     * True only for blog_type 3; it does not look at is_vote.
     */
    public boolean isVote() {
        return blog_type == 3;
    }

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

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public void setProducts(List<ProductEntity> products) {
        this.products = products;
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
     * The only setter for is_vote; setBlog_type does not change it.
     */
    public void set_vote(boolean is_vote) {
        this.is_vote = is_vote;
    }
}
