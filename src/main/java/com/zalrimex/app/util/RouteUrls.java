/*
 * Builds relative detail-page route paths, passing the id as a query parameter.
 */
package com.zalrimex.app.util;

public class RouteUrls {
    public static String productDetailUrl(String id) {
        return "/extra/products/pages/detail?id=" +id;
    }

    public static String articleDetailUrl(int id) {
        return "/extra/article/pages/detail?blog_id=" + id;
    }
}
