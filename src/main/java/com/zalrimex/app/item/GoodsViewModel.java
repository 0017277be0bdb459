package com.zalrimex.app.item;

/**
 * One tag line of a consult record: its name and value, bound to item_consult_record_tag.
 * topItem tells whether the line belongs to the newest record.
 */
public class GoodsViewModel {
    public final String title;
    public final String value;
    public final boolean topItem;

    public GoodsViewModel(String title, String value, boolean topItem) {
        this.title = title;
        this.value = value;
        this.topItem = topItem;
    }
}
