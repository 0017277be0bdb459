/*
 * Models a paged history of points exchanges as Gson reads it: a "pagination" object and a "rows"
 * array. PaginationDTO holds an overall total and a nested CurrentDTO with the limit, offset and
 * page of the returned slice, and ExchangeGoodsEntity imports this same nested class for its own
 * pagination. Each RowsDTO is one exchange with its ids, the linked item's details, points, price,
 * quantity, time and status, the time and status kept as raw strings. No method computes anything;
 * values arrive through Gson's reflective field access or through the setters and constructors.
 */
package com.zalrimex.app.entity.points;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExchangeRecordEntity {

    /**
     * Refers to the nested PaginationDTO below, not the com.zalrimex.app.entity.PaginationDTO
     * used by ExchangeGoodsEntity. Values cannot be passed between the two types.
     */
    @SerializedName("pagination")
    PaginationDTO pagination;
    /**
     * Null, not empty, when "rows" is missing or null in the JSON.
     */
    @SerializedName("rows")
    List<RowsDTO> rows;

    public PaginationDTO getPagination() {
        return pagination;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    public void setPagination(PaginationDTO pagination) {
        this.pagination = pagination;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    /**
     * This is the class ExchangeGoodsEntity imports, so changing a field or key here changes how
     * both the goods list and the record list parse their pagination.
     */
    public static class PaginationDTO {

        /**
         * Primitive, so it reads 0 both when the key is absent and when the server sends 0.
         */
        @SerializedName("total")
        int total;
        /**
         * Null when "current" is absent, so a call chain like getCurrent().getPage() needs a
         * guard.
         */
        @SerializedName("current")
        CurrentDTO current;

        public CurrentDTO getCurrent() {
            return current;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent(CurrentDTO current) {
            this.current = current;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * All three fields are primitive and fall back to 0 when missing; they are stored as sent,
         * with no check that offset agrees with page and limit, so page 2 with limit 10 is kept as
         * is whatever offset arrives.
         */
        public static class CurrentDTO {

            @SerializedName("limit")
            int limit;
            @SerializedName("offset")
            int offset;
            @SerializedName("page")
            int page;

            public int getLimit() {
                return limit;
            }

            public int getOffset() {
                return offset;
            }

            public int getPage() {
                return page;
            }

            public void setLimit(int limit) {
                this.limit = limit;
            }

            public void setOffset(int offset) {
                this.offset = offset;
            }

            public void setPage(int page) {
                this.page = page;
            }
        }
    }

    /**
     * One exchange record; ids such as id, incrementId and pointsProductId are strings, so leading
     * zeros or non-numeric characters are kept exactly as received.
     */
    public static class RowsDTO {

        @SerializedName("id")
        String id;
        @SerializedName("points_product_id")
        String pointsProductId;
        @SerializedName("user_id")
        String userId;
        @SerializedName("link_id")
        String linkId;
        /**
         * An int, so it defaults to 0 when the key is missing.
         */
        @SerializedName("link_type")
        int linkType;
        @SerializedName("link_image_url")
        String linkImageUrl;
        @SerializedName("link_name")
        String linkName;
        @SerializedName("exchange_points")
        int exchangePoints;
        @SerializedName("increment_id")
        String incrementId;
        /**
         * Kept as the raw text from the JSON; nothing here parses it into a date, so its format is
         * whatever the server sends.
         */
        @SerializedName("exchange_time")
        String exchangeTime;
        /**
         * Primitive int, 0 when the key is absent.
         */
        @SerializedName("exchange_num")
        int exchangeNum;
        @SerializedName("currency_symbol")
        String currencySymbol;
        /**
         * A double, so amounts carry binary rounding; format before showing and avoid exact
         * comparisons.
         */
        @SerializedName("exchange_price")
        double exchangePrice;
        /**
         * A String, unlike the int linkType, so any check on it must compare text.
         */
        @SerializedName("order_status")
        String orderStatus;


        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public int getExchangeNum() {
            return exchangeNum;
        }

        public int getExchangePoints() {
            return exchangePoints;
        }

        public double getExchangePrice() {
            return exchangePrice;
        }

        public String getExchangeTime() {
            return exchangeTime;
        }

        public String getId() {
            return id;
        }

        public String getIncrementId() {
            return incrementId;
        }

        public String getLinkId() {
            return linkId;
        }

        public String getLinkImageUrl() {
            return linkImageUrl;
        }

        public String getLinkName() {
            return linkName;
        }

        public int getLinkType() {
            return linkType;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getPointsProductId() {
            return pointsProductId;
        }

        public String getUserId() {
            return userId;
        }

        public void setCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
        }

        public void setExchangeNum(int exchangeNum) {
            this.exchangeNum = exchangeNum;
        }

        public void setExchangePoints(int exchangePoints) {
            this.exchangePoints = exchangePoints;
        }

        public void setExchangePrice(double exchangePrice) {
            this.exchangePrice = exchangePrice;
        }

        public void setExchangeTime(String exchangeTime) {
            this.exchangeTime = exchangeTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIncrementId(String incrementId) {
            this.incrementId = incrementId;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
        }

        public void setLinkImageUrl(String linkImageUrl) {
            this.linkImageUrl = linkImageUrl;
        }

        public void setLinkName(String linkName) {
            this.linkName = linkName;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setPointsProductId(String pointsProductId) {
            this.pointsProductId = pointsProductId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Takes fourteen arguments in field declaration order; several neighbouring parameters are
         * Strings, so passing two of them in swapped order still compiles and silently stores the
         * wrong values.
         */
        public RowsDTO(String id, String pointsProductId, String userId, String linkId, int linkType, String linkImageUrl, String linkName, int exchangePoints, String incrementId, String exchangeTime, int exchangeNum, String currencySymbol, double exchangePrice, String orderStatus) {
            this.id = id;
            this.pointsProductId = pointsProductId;
            this.userId = userId;
            this.linkId = linkId;
            this.linkType = linkType;
            this.linkImageUrl = linkImageUrl;
            this.linkName = linkName;
            this.exchangePoints = exchangePoints;
            this.incrementId = incrementId;
            this.exchangeTime = exchangeTime;
            this.exchangeNum = exchangeNum;
            this.currencySymbol = currencySymbol;
            this.exchangePrice = exchangePrice;
            this.orderStatus = orderStatus;
        }

        /**
         * Gson uses this constructor to create each row before it writes the fields.
         */
        public RowsDTO() {
        }
    }
}
