/*
 * Part of the shop server stand-in (see ShopServer): startup configuration, home, categories, brands,
 * stores, search with filters and sorting, product detail and promotions, recommendations, sharing
 * and help content, all computed from the seed catalog.
 */
package shopserver;

import static shopserver.ShopServer.arr;
import static shopserver.ShopServer.b;
import static shopserver.ShopServer.d;
import static shopserver.ShopServer.i;
import static shopserver.ShopServer.list;
import static shopserver.ShopServer.o;
import static shopserver.ShopServer.page;
import static shopserver.ShopServer.r2;
import static shopserver.ShopServer.s;
import static shopserver.ShopServer.slice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

final class CatalogRoutes {
    private CatalogRoutes() {
    }

    static void register(ShopServer s) {
        // ---- startup
        s.on("GET /v1/page/global_configs", r -> {
            JsonObject theme = s.seed.getAsJsonObject("theme").deepCopy();
            for (String key : new String[]{"address", "security", "coupon", "share_commission", "rec_to_friend", "identity",
                    "order_pending", "order_shipping", "order_completed", "order_canceled", "favorite", "comment",
                    "customer_service", "setting", "profile", "rma"}) {
                theme.addProperty("app_homepage_" + key + "_icon", s.img("/img/icon-" + key + ".png"));
            }
            for (String tab : new String[]{"my", "cart", "brand", "category", "home"}) {
                theme.addProperty("app_bottom_tab_" + tab + "_default_icon", s.img("/img/tab-" + tab + ".png"));
                theme.addProperty("app_bottom_tab_" + tab + "_checked_icon", s.img("/img/tab-" + tab + "-on.png"));
            }
            for (String key : new String[]{"app_order_paid_icon", "app_cart_empty_icon", "app_message_page_promotion_icon",
                    "app_message_page_promotion_empty_icon", "app_message_page_sysmsg_icon", "app_message_page_asset_icon",
                    "app_message_page_asset_empty_icon", "app_default_avatar", "app_global_default_product_img",
                    "app_search_result_empty_icon", "app_search_icon_url", "app_user_center_icon", "app_recommend_image_url",
                    "app_share_image_site_icon", "app_scan_img_url", "app_guide_img", "app_product_list_add_cart_icon",
                    "app_detail_page_home_icon", "app_detail_page_cart_icon", "app_detail_page_service_icon",
                    "app_detail_favorite_icon", "app_detail_not_in_favorite_icon", "app_order_list_empty_icon",
                    "app_address_list_empty_icon", "app_coupon_list_empty_icon", "app_out_of_stock_icon", "app_logo_img",
                    "app_no_network_icon", "app_my_award_icon", "app_shortcut_service_icon", "app_shortcut_cart_icon",
                    "app_shortcut_home_icon", "app_shortcut_login_logo"}) {
                theme.addProperty(key, s.img("/img/" + key + ".png"));
            }
            theme.addProperty("app_recommend_url", s.img(s(theme, "app_recommend_url")));
            theme.addProperty("website_domain", s.base + "/");
            return theme;
        });
        s.on("GET /v1/start/image", r -> {
            JsonObject sp = s.seed.getAsJsonObject("splash");
            return o("image_url", s.img(s(sp, "image")), "target_type", i(sp, "target_type"),
                    "target_url", s(sp, "target_url"), "category_name", s(sp, "category_name"));
        });
        s.on("GET /v1/app/version", r -> {
            JsonObject v = s.seed.getAsJsonObject("app_version").deepCopy();
            v.addProperty("update_url", s.img(s(v, "update_url")));
            return v;
        });
        s.on("GET /v1/cps/promotion_channel", r -> o("expires", 7 * 86400,
                "promotion_source", "app", "promotion_userid", 0,
                "track_code", Integer.toHexString(r.str("imdi_md5").hashCode()), "wtag", "", "itag", ""));
        s.on("GET /v1/page/exchange_rate", r -> s.seed.getAsJsonObject("exchange_rate"));
        s.on("GET /v1/user/terms", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : list(s.seed.get("terms"))) out.add(o("title", s(t, "title"), "url", s.img(s(t, "url"))));
            return out;
        });
        s.on("GET /v1/user/help_service", r -> {
            JsonArray tabs = new JsonArray();
            for (JsonObject tab : list(s.seed.get("help"))) {
                JsonArray items = new JsonArray();
                for (JsonObject item : list(tab.get("items"))) items.add(o("title", s(item, "title"), "url", s.img(s(item, "url"))));
                tabs.add(o("key", s(tab, "key"), "name", s(tab, "name"), "status", true, "items", items));
            }
            JsonObject banner = o("image_url", s.img("/img/help-banner.png"), "image_link", "", "wap_image_link", "");
            return ShopServer.GSON.toJson(o("images", o("type", 1, "indicator_type", 1, "slides", arr(banner)), "tabs", tabs));
        });

        // ---- home
        s.on("GET /v1/home/index", r -> home(s, r.u, r.s));
        s.on("POST /v1/fetch", r -> {
            List<JsonObject> found = search(s, r, p -> true);
            int page = Math.max(1, r.num("page")), size = r.num("size") > 0 ? r.num("size") : 20;
            return o("pagination", page(page, size, found.size()), "products", products(s, r.u, slice(found, page, size)));
        });
        s.on("POST /v1/recommend/product_list", r -> {
            List<JsonObject> all = recommend(s, r.u, 0);
            int cursor = r.num("p_cursor"), size = r.num("page_size") > 0 ? r.num("page_size") : 10;
            List<JsonObject> part = all.subList(Math.min(cursor, all.size()), Math.min(all.size(), cursor + size));
            return o("p_cursor", cursor + part.size(), "pagination", page(cursor / size + 1, size, all.size()),
                    "products", products(s, r.u, part), "rec_id", "rec-" + r.str("page_type"), "rec_source", "sales",
                    "recommend_mark", "");
        });
        s.on("POST /v1/recommend/product_list_by_type", r -> {
            List<JsonObject> rec = recommend(s, r.u, r.num("product_id"));
            String limit = r.str("rec_limit");
            int max = limit.contains("_") ? Integer.parseInt(limit.substring(limit.indexOf('_') + 1)) : 12;
            return o("recommends", arr(o("rec_id", "rec-" + r.str("page_type"), "rec_label", "为你推荐", "rec_type",
                    r.str("page_type"), "rec_source", "sales", "recommend_mark", "",
                    "products", products(s, r.u, slice(rec, 1, max)))));
        });
        s.on("POST /v1/promotion/gifts", r -> {
            JsonArray gifts = new JsonArray();
            for (long ruleId : r.ids("rule_ids")) {
                JsonObject rule = BuyRoutes.promotion(s, (int) ruleId);
                JsonArray ps = new JsonArray();
                if (rule != null) {
                    for (JsonElement id : rule.getAsJsonArray("gifts")) ps.add(product(s, r.u, s.products.get(id.getAsInt())));
                }
                gifts.add(o("rule_id", ruleId, "products", ps));
            }
            return o("gifts", gifts);
        });

        // ---- categories, brands, stores
        s.on("GET /v1/categories", r -> {
            JsonArray trees = new JsonArray();
            for (JsonObject c : list(s.seed.get("categories"))) trees.add(categoryTree(s, c));
            // template 2: each second level with its own children (the third level) under it
            return o("template_type", 2, "category_trees", trees);
        });
        s.on("GET /v1/category/info", r -> {
            // a link without a category (the new-user message's, 全场) opens category 0, which the product list reads as the whole range
            JsonObject c = r.num("category_id") == 0 ? o("id", 0, "name", "全部商品") : category(s, r.num("category_id"));
            if (c == null) throw new ShopServer.Fail("404", "分类不存在");
            return o("category_id", i(c, "id"), "category_name", s(c, "name"), "title", s(c, "name"),
                    "subtitle", countIn(s, r.num("category_id")) + " 件商品", "description", "",
                    "banner", s.img("/img/cat-" + i(c, "id") + ".png"), "display_mode", 1);
        });
        s.on("GET /v1/brands", r -> {
            Map<String, List<JsonObject>> byLetter = new TreeMap<>();
            for (JsonObject bd : s.brands.values()) {
                byLetter.computeIfAbsent(s(bd, "name").substring(0, 1).toUpperCase(), k -> new ArrayList<>()).add(bd);
            }
            JsonArray indexes = new JsonArray(), lists = new JsonArray(), recommended = new JsonArray();
            for (char c = 'A'; c <= 'Z'; c++) {
                String letter = String.valueOf(c);
                indexes.add(o("name", letter, "is_has", byLetter.containsKey(letter)));
            }
            byLetter.forEach((letter, bs) -> {
                JsonArray brief = new JsonArray();
                for (JsonObject bd : bs) brief.add(brand(s, bd));
                JsonObject first = bs.get(0);
                lists.add(o("index", letter, "name", letter, "id", i(first, "id"), "image_url", s.img("/img/brand-" + i(first, "id") + ".png"),
                        "brands", brief));
            });
            s.brands.values().stream().sorted(Comparator.comparingDouble(bd -> -sales(s, "brand", i(bd, "id")))).limit(4)
                    .forEach(bd -> recommended.add(brand(s, bd)));
            return o("brand_indexes", indexes, "brand_list", lists, "recommend_list", recommended);
        });
        s.on("GET /v1/brand/info", r -> {
            JsonObject bd = s.brands.get(r.num("brand_id"));
            if (bd == null) throw new ShopServer.Fail("404", "品牌不存在");
            return o("image_url", s.img("/img/brand-" + i(bd, "id") + ".png"), "short_description", s(bd, "description"));
        });
        s.on("GET /v1/store/category_list", r -> o("categories", s.seed.get("store_categories")));
        s.on("GET /v1/stores", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject st : s.stores.values()) {
                if (r.num("category_id") > 0 && i(st, "category") != r.num("category_id")) continue;
                List<JsonObject> top = search(s, null, p -> i(p, "store") == i(st, "id"));
                JsonArray ps = new JsonArray();
                for (JsonObject p : slice(top, 1, 3)) {
                    ps.add(o("product_id", i(p, "id"), "name", s(p, "name"), "image_url", s.img(image(p)),
                            "final_price", d(p, "final_price"), "price", d(p, "price")));
                }
                rows.add(o("id", i(st, "id"), "name", s(st, "name"), "address", s(st, "address"),
                        "logo", s.img("/img/store-" + i(st, "id") + ".png"), "products", ps));
            }
            int page = Math.max(1, r.num("page")), size = r.num("page_size") > 0 ? r.num("page_size") : 10;
            return o("pagination", page(page, size, rows.size()), "rows", slice(rows, page, size));
        });
        s.on("GET /v1/store/detail", r -> {
            JsonObject st = s.stores.get(r.num("id"));
            if (st == null) throw new ShopServer.Fail("404", "店铺不存在");
            return o("name", s(st, "name"), "address", s(st, "address"), "full_address", s(st, "address"),
                    "description", s(st, "name") + "，满" + i(st, "free_shipping") + "元包邮",
                    "logo", s.img("/img/store-" + i(st, "id") + ".png"), "poster", s.img("/img/store-poster-" + i(st, "id") + ".png"),
                    "service_time", s(st, "service_time"), "telephone", s(st, "telephone"));
        });

        // ---- search
        s.on("POST /v1/search/kw", r -> result(s, r, p -> true));
        s.on("POST /v1/category/product_list", r -> result(s, r, p -> true));
        s.on("POST /v1/brand/product_list", r -> result(s, r, p -> true));
        s.on("POST /v1/store/product_list", r -> result(s, r, p -> true));
        s.on("POST /v1/double_points/product_list", r -> result(s, r, p -> b(p, "double_points")));
        s.on("POST /v1/addons/product_list", r -> {
            JsonObject rule = BuyRoutes.promotion(s, r.num("rule_id"));
            JsonObject out = result(s, r, p -> rule == null || i(rule, "store") == 0 || i(rule, "store") == i(p, "store"));
            if (rule != null) {
                out.add("promotion", o("id", i(rule, "id"), "rule_type", s(rule, "type"), "show_weight", false,
                        "suit_scope", i(rule, "store") == 0 ? "全场商品适用" : s(s.stores.get(i(rule, "store")), "name") + "商品适用", "tip", BuyRoutes.ruleTip(s, r.u, rule)));
            }
            return out;
        });
        s.on("GET /v1/search/hotword/list", r -> {
            JsonArray hot = new JsonArray(), hide = new JsonArray();
            for (JsonObject w : list(s.seed.get("hot_words"))) {
                hot.add(o("word", s(w, "word"), "icon", s.img(s(w, "icon")), "landing_page_url", s.img(s(w, "landing"))));
            }
            for (JsonElement w : s.seed.getAsJsonArray("hide_words")) hide.add(o("word", w.getAsString(), "landing_page_url", ""));
            return o("hot_items", hot, "hide_items", hide);
        });
        s.on("GET /v1/search/suggest", r -> {
            String q = r.str("query").trim().toLowerCase();
            JsonArray out = new JsonArray();
            if (q.isEmpty()) return out;
            for (JsonObject p : s.products.values()) {
                if (!b(p, "gift_only") && !b(p, "off_sale") && text(s, p).contains(q) && out.size() < 10) out.add(o("text", s(p, "name")));
            }
            return out;
        });
        s.on("GET /v1/search/word/redirect_url", r -> {
            for (JsonObject w : list(s.seed.get("hot_words"))) {
                if (s(w, "word").equals(r.str("word")) && !s(w, "landing").isEmpty()) return o("landing_page_url", s.img(s(w, "landing")));
            }
            return o("landing_page_url", "");
        });

        // ---- product
        s.on("GET /v1/product/detail", r -> detail(s, r.u, r.num("product_id")));
        s.on("GET /v1/product/promotion", r -> o("status", "0", "message", "success", "data", promotion(s, r.u, need(s, r.num("product_id")))));
        s.on("GET /v1/product/async_aggregation", r -> {
            JsonObject p = need(s, r.num("product_id"));
            JsonObject st = s.stores.get(i(p, "store"));
            return o("comment_count", commentCount(s, i(p, "id")), "comments", slice(productComments(s, i(p, "id"), 0), 1, 3),
                    "favourite", o("is_favourite", r.u.favs.contains(i(p, "id"))),
                    "recommends", arr(o("rec_id", "rec-dt", "rec_label", "看了又看", "rec_type", "dt", "rec_source", "sales",
                            "recommend_mark", "", "products", products(s, r.u, slice(recommend(s, r.u, i(p, "id")), 1, 6)))),
                    "store", o("store_id", i(st, "id"), "name", s(st, "name"), "second_name", s(st, "name"),
                            "full_address", s(st, "address"), "logo_url", s.img("/img/store-" + i(st, "id") + ".png")));
        });
        s.on("GET /v1/product/comment_count", r -> commentCount(s, r.num("product_id")));
        s.on("GET /v1/product/comment_list", r -> {
            List<JsonObject> all = productComments(s, r.num("product_id"), r.num("type"));
            int size = r.num("page_size") > 0 ? r.num("page_size") : 10;
            return o("count", all.size(), "comments", slice(all, Math.max(1, r.num("page")), size));
        });

        // ---- sharing
        s.on("GET /v1/user/share/params", r -> {
            String url = r.str("path") + "?id=" + r.str("product_id") + "&scene=" + r.str("scene") + "&sc_team_id=" + r.str("sc_team_id");
            return o("status", "0", "message", "success", "data", o("url", url,
                    "qr_code_url", s.img("/img/qr-" + Integer.toHexString(url.hashCode()) + ".png"),
                    "qr_code_buffer", "data:image/png;base64," + Base64.getEncoder().encodeToString(ShopServer.qrPng(url, 200))));
        });
        s.on("GET /v1/page/act/share/screen_hot", r -> o("screen_hot_img_src", s.img("/img/act-" + r.num("page_id") + ".png"),
                "url_path", "/page/act?id=" + r.num("page_id"), "wechat_share_img_src", s.img("/img/act-share-" + r.num("page_id") + ".png")));
    }

    // ---------------------------------------------------------------- home

    static JsonObject home(ShopServer s, ShopServer.User u, ShopServer.Session session) {
        JsonArray content = new JsonArray();
        JsonArray slides = new JsonArray();
        for (JsonObject bd : s.brands.values()) {
            slides.add(o("image_url", s.img("/img/banner-brand-" + i(bd, "id") + ".png"),
                    "image_link", "type=brand_detail&brand_id=" + i(bd, "id") + "&brand_name=" + s(bd, "name"), "start_time", ""));
        }
        slides.add(o("image_url", s.img("/img/banner-lottery.png"),
                "image_link", "type=lottery&id=" + i(s.seed.getAsJsonObject("lottery"), "id"), "start_time", ""));
        JsonArray notices = new JsonArray();
        for (JsonObject rule : list(s.seed.get("promotions"))) {
            notices.add(o("content", s(rule, "tip"), "click_type", 0, "link_url", ""));
        }
        content.add(o("name", "CNotice", "notices", notices, "notice_text_color", "#333333"));
        // the seed's linked notices, one a bar, so each stays on screen (a bar of two or more flips)
        for (JsonObject notice : list(s.seed.get("home_notices"))) {
            content.add(o("name", "CNotice", "notices", arr(o("content", s(notice, "content"), "click_type", 2,
                    "link_url", s(notice, "link_url"))), "notice_text_color", "#333333"));
        }
        content.add(o("name", "CCarousel", "type", 1, "slides", slides, "indicator_type", 1, "main_height", 360));
        // hot spots: one image split into a left and a right area (375-wide design units), one brand each
        JsonArray spots = new JsonArray();
        for (JsonObject bd : s.brands.values()) {
            if (spots.size() == 2) break;
            spots.add(o("display_index", spots.size() + 1, "left", spots.size() * 188, "top", 0, "width", 187, "height", 150,
                    "link_type", "brand_detail", "link_desc", s(bd, "name"),
                    "spot_link", "type=brand_detail&brand_id=" + i(bd, "id") + "&brand_name=" + s(bd, "name")));
        }
        content.add(o("name", "CHotSpots", "image_url", s.img("/img/hotspots.png"), "hotspots", spots));
        // ads, type 2: two a row, each opening a top category's product list
        JsonArray ads = new JsonArray();
        for (JsonObject c : list(s.seed.get("categories"))) {
            ads.add(o("image_url", s.img("/img/ad-cat-" + i(c, "id") + ".png"), "jump_anchor", "",
                    "image_link", "type=product_list&category_id=" + i(c, "id") + "&category_name=" + s(c, "name")));
        }
        content.add(o("name", "CAds", "type", 2, "ad_images", ads));
        JsonArray couponCards = new JsonArray();
        for (JsonObject c : s.coupons.values()) {
            if (c.has("bind_code") || c.has("points")) continue;
            couponCards.add(o("img_url", s.img("/img/coupon-" + i(c, "id") + ".png"), "rule_id", String.valueOf(i(c, "id")),
                    "sign", s(c, "sign"), "coupon_desc", s(c, "name") + " " + s(c, "desc")));
        }
        content.add(o("name", "CCoupon", "tpl_type", 2, "coupons", couponCards, "coupon_color", "#E5474C", "coupon_text_color", "#FFFFFF"));
        // new-user zone: each new-user coupon with the in-stock products it applies to (final price from its threshold up)
        long now = System.currentTimeMillis(), hour = 3_600_000L;
        List<JsonObject> byDiscount = search(s, null, p -> i(p, "stock") > 0);
        byDiscount.sort(Comparator.comparingDouble(p -> d(p, "final_price") / d(p, "price")));
        JsonArray newUserRounds = new JsonArray();
        for (JsonObject c : s.coupons.values()) {
            if (!b(c, "new_user")) continue;
            List<JsonObject> fit = search(s, null, p -> i(p, "stock") > 0 && d(p, "final_price") >= d(c, "threshold"));
            fit.sort(Comparator.comparingDouble(p -> d(p, "final_price")));
            String start = ShopServer.time(now), end = ShopServer.time(now + i(c, "days") * 24 * hour);
            newUserRounds.add(o("async_id", String.valueOf(i(c, "id")), "async_name", s(c, "name"), "name", s(c, "name"),
                    "async_start", start, "async_end", end, "start_time", start, "end_time", end, "product_ids", ids(slice(fit, 1, 4)),
                    "isShowMore", o("status", false), "coupon", o("async_start", start, "async_end", end, "coupon_name", s(c, "name"),
                            "coupon_object", s(c, "desc"), "coupon_value", ShopServer.money(d(c, "value")), "currency_symbol", BuyRoutes.cur(s),
                            "rule_id", i(c, "id"), "sign", s(c, "sign"), "type", 2)));
        }
        content.add(o("name", "CNewUser", "tpl_type", 2, "type", o("selected", 1, "options", arr(1, 2)), "text", o("content", "新人专享", "color", "#E5474C"),
                "coupon_color", "#E5474C", "coupon_text_color", "#FFFFFF", "background_color", "#FFF1F1", "is_show_discount", true,
                "is_show_btn", o("status", true, "btn_color", "#E5474C"), "rounds", newUserRounds));
        // flash sale: a round running now and the next one, each with three of the biggest discounts
        JsonArray flashRounds = new JsonArray();
        for (int k = 0; k < 2; k++) {
            long from = now + (k == 0 ? -hour : 3 * hour), to = from + 3 * hour;
            String start = ShopServer.time(from), end = ShopServer.time(to);
            flashRounds.add(o("async_id", String.valueOf(k + 1), "async_name", "限时抢购", "name", start.substring(11, 16) + "场",
                    "async_start", start, "async_end", end, "start_time", start, "end_time", end,
                    "product_ids", ids(slice(byDiscount, k + 1, 3)), "isShowMore", o("status", false)));
        }
        content.add(o("name", "CFlashsale", "tpl_type", 3, "tab_bg_color", "#E5474C", "background_color", "#FFFFFF",
                "add_btn_color", "#E5474C", "rounds", flashRounds));
        // video: the cover image, and the uploaded video the player is pointed at
        content.add(o("name", "CVideo", "type", 2, "img_height", 400, "background_color", "#FFFFFF", "image_url", s.img("/img/video-cover.png"),
                "upload", 1, "upload_video", o("duration", 15, "src", s.img("/video/home.mp4"), "url", s.img("/video/home.mp4")),
                "mv_url", o("src", "")));
        content.add(o("name", "CBlankspace", "blank_height", "20", "background_color", "#F5F5F5"));
        content.add(o("name", "CTitle", "type", o("selected", 1, "options", arr(1, 2)), "text", o("content", "热卖推荐", "fontSize", "16",
                "align", "left", "color", "#333333", "fontWeight", "bold", "backgroundColor", "#FFFFFF", "isShowUnderline", false,
                "isShowMore", o("status", false, "option", 0, "selected", 0, "link", ""))));
        JsonArray tabs = new JsonArray();
        for (JsonObject c : list(s.seed.get("categories"))) {
            tabs.add(o("tab_name", s(c, "name"), "set_type", 2, "product_cat", String.valueOf(i(c, "id")), "brand_id", "",
                    "product_ids", new JsonArray(), "is_show_more", o("status", false)));
        }
        content.add(o("name", "CProduct", "display_type", 2, "tpl_type", 2, "product_tab", o("tabs", tabs, "show_num", 6,
                "tab_style", 1, "background_color", "#FFFFFF", "tab_selected_color", "#E5474C", "is_show_discount", true,
                "is_show_btn", o("status", true, "btn_color", "#E5474C"))));
        List<String> ids = new ArrayList<>();
        for (JsonObject p : slice(recommend(s, u, 0), 1, 4)) ids.add(String.valueOf(i(p, "id")));
        content.add(o("name", "CProduct", "display_type", 1, "tpl_type", 1, "product_only", o("set_type", 1, "product_ids", ids,
                "show_num", 4, "background_color", "#FFFFFF", "is_show_discount", true, "is_show_btn", o("status", true, "btn_color", "#E5474C"))));
        // gift zone: the store's gift rule, its gifts fetched by /v1/promotion/gifts
        JsonArray givings = new JsonArray();
        for (JsonObject rule : list(s.seed.get("promotions"))) {
            if (!s(rule, "type").equals("gift")) continue;
            givings.add(o("async_id", String.valueOf(i(rule, "id")), "async_name", s(rule, "label"), "async_desc", s(rule, "tip"),
                    "name", "赠品专区", "desc", s(rule, "tip"), "async_start", "2026-12-01 00:00:00", "async_end", "2027-01-31 23:59:59",
                    "start_time", "2026-12-01 00:00:00", "end_time", "2027-01-31 23:59:59",
                    "link_url", "type=addons_product_list&id=" + i(rule, "id"), "product_ids", new JsonArray()));
        }
        content.add(o("name", "CGivings", "display_tpl", 2, "add_btn_color", "#E5474C", "givings", givings));
        content.add(o("name", "CProductRecommend", "tpl_type", 2, "text", o("content", "猜你喜欢"), "product_only", o("show_num", recommend(s, u, 0).size(),
                "background_color", "#FFFFFF", "is_show_discount", true, "is_show_btn", o("status", true, "btn_color", "#E5474C"))));
        content.add(o("name", "CFloatAds", "remark", "优惠券", "image_url", s.img("/img/float-ad.png"), "image_link", "type=coupon_list"));
        content.add(o("name", "CBackTop"));
        return o("title", "首页", "page_style", 1, "content", ShopServer.GSON.toJson(content), "popup_window", UserRoutes.popup(s, u, session));
    }

    /** The products' ids, as strings. */
    static List<String> ids(List<JsonObject> products) {
        List<String> out = new ArrayList<>();
        for (JsonObject p : products) out.add(String.valueOf(i(p, "id")));
        return out;
    }

    // ---------------------------------------------------------------- catalog helpers

    static JsonObject need(ShopServer s, int productId) {
        JsonObject p = s.products.get(productId);
        if (p == null) throw new ShopServer.Fail("500", "商品不存在或已下架");
        return p;
    }

    static String image(JsonObject p) {
        return "/img/p" + i(p, "id") + ".png";
    }

    static JsonObject category(ShopServer s, int id) {
        for (JsonObject c : list(s.seed.get("categories"))) {
            JsonObject found = inTree(c, id);
            if (found != null) return found;
        }
        return null;
    }

    /** The category with that id in c's tree (c itself, or a category at any level under it), or null. */
    static JsonObject inTree(JsonObject c, int id) {
        if (i(c, "id") == id) return c;
        for (JsonObject sub : list(c.get("children"))) {
            JsonObject found = inTree(sub, id);
            if (found != null) return found;
        }
        return null;
    }

    /** The top category id holding a leaf category. */
    static int topCategory(ShopServer s, int leaf) {
        for (JsonObject c : list(s.seed.get("categories"))) {
            if (inTree(c, leaf) != null) return i(c, "id");
        }
        return leaf;
    }

    /** Whether a product's category is cid or lies under it. */
    static boolean within(ShopServer s, int leaf, int cid) {
        JsonObject c = category(s, cid);
        return leaf == cid || c != null && inTree(c, leaf) != null;
    }

    static JsonObject categoryTree(ShopServer s, JsonObject c) {
        JsonArray children = new JsonArray();
        for (JsonObject sub : list(c.get("children"))) children.add(categoryTree(s, sub));
        return o("id", i(c, "id"), "category_id", i(c, "id"), "name", s(c, "name"), "banner", s.img("/img/cat-" + i(c, "id") + ".png"),
                "image_url", s.img("/img/cat-" + i(c, "id") + ".png"), "level", 1, "children", children, "sub_categories", children);
    }

    static int countIn(ShopServer s, int cid) {
        return search(s, null, p -> cid == 0 || within(s, i(p, "category"), cid)).size();
    }

    static JsonObject brand(ShopServer s, JsonObject bd) {
        return o("id", i(bd, "id"), "brand_id", i(bd, "id"), "name", s(bd, "name"), "cn_name", s(bd, "cn_name"), "image_url", s.img("/img/brand-" + i(bd, "id") + ".png"),
                "index", s(bd, "name").substring(0, 1).toUpperCase(), "icon_url", s.img("/img/brand-" + i(bd, "id") + ".png"));
    }

    static double sales(ShopServer s, String field, int id) {
        return s.products.values().stream().filter(p -> i(p, field) == id).mapToDouble(p -> d(p, "sales")).sum();
    }

    static String text(ShopServer s, JsonObject p) {
        JsonObject bd = s.brands.get(i(p, "brand"));
        JsonObject c = category(s, i(p, "category"));
        return (s(p, "name") + " " + s(p, "sku") + " " + s(bd, "name") + " " + s(bd, "cn_name") + " "
                + (c == null ? "" : s(c, "name"))).toLowerCase();
    }

    /** Filters and sorts the catalog by the request's search fields (kw, cid, brands, store, price, stock, sort). */
    static List<JsonObject> search(ShopServer s, ShopServer.Req r, Predicate<JsonObject> extra) {
        List<JsonObject> out = new ArrayList<>();
        String kw = r == null ? "" : r.str("kw", r.str("keyword")).trim().toLowerCase();
        int cid = r == null ? 0 : r.num("cid") > 0 ? r.num("cid") : r.num("category_id");
        List<Long> brandIds = r == null ? List.of() : r.ids("brands");
        List<Long> storeIds = new ArrayList<>(r == null ? List.of() : r.ids("store"));
        if (r != null && r.num("store_id") > 0) storeIds.add((long) r.num("store_id"));
        if (r != null && r.num("brand_id") > 0) brandIds = List.of((long) r.num("brand_id"));
        List<Long> ids = r == null ? List.of() : r.ids("ids");
        String range = r == null ? "" : r.str("price_range");
        for (JsonObject p : s.products.values()) {
            if (b(p, "gift_only") || b(p, "off_sale") || !extra.test(p)) continue;
            if (!kw.isEmpty() && !text(s, p).contains(kw)) continue;
            if (cid > 0 && !within(s, i(p, "category"), cid)) continue;
            if (!brandIds.isEmpty() && !brandIds.contains((long) i(p, "brand"))) continue;
            if (!storeIds.isEmpty() && !storeIds.contains((long) i(p, "store"))) continue;
            if (!ids.isEmpty() && !ids.contains((long) i(p, "id"))) continue;
            if (r != null && r.num("is_in_stock") == 1 && i(p, "stock") <= 0) continue;
            if (range.contains(",")) { // "min,max" as PriceFilterViewModel.getPriceValue writes it, either side may be empty
                String[] lh = range.split(",", -1);
                double price = d(p, "final_price");
                if (!lh[0].isEmpty() && price < Double.parseDouble(lh[0])) continue;
                if (lh.length > 1 && !lh[1].isEmpty() && price > Double.parseDouble(lh[1])) continue;
            }
            out.add(p);
        }
        String sort = r == null ? "sv_d" : r.str("sort");
        Comparator<JsonObject> order = null;
        switch (sort) {
            case "ot_d": order = Comparator.comparingInt(p -> -i(p, "id")); break;
            case "sv_d": order = Comparator.comparingDouble(p -> -d(p, "sales")); break;
            case "p_d": order = Comparator.comparingDouble(p -> -d(p, "final_price")); break;
            case "p_a": order = Comparator.comparingDouble(p -> d(p, "final_price")); break;
            case "s_d": order = Comparator.comparingDouble(p -> d(p, "final_price") / d(p, "price")); break;
            default:
                if (!ids.isEmpty()) order = Comparator.comparingInt(p -> ids.indexOf((long) i(p, "id")));
        }
        if (order != null) out.sort(order);
        return out;
    }

    /** SearchResultEntity: the page of products and the filter aggregations of the whole match. */
    static JsonObject result(ShopServer s, ShopServer.Req r, Predicate<JsonObject> extra) {
        List<JsonObject> found = search(s, r, extra);
        int page = Math.max(1, r.num("page")), size = r.num("size") > 0 ? r.num("size") : 20;
        Map<String, JsonArray> letters = new TreeMap<>();
        Map<Integer, JsonObject> storesSeen = new TreeMap<>(), catsSeen = new TreeMap<>();
        for (JsonObject p : found) {
            JsonObject bd = s.brands.get(i(p, "brand"));
            String letter = s(bd, "name").substring(0, 1).toUpperCase();
            JsonArray inLetter = letters.computeIfAbsent(letter, k -> new JsonArray());
            JsonObject brief = o("brand_id", i(bd, "id"), "name", s(bd, "name"));
            if (!inLetter.contains(brief)) inLetter.add(brief);
            JsonObject st = s.stores.get(i(p, "store"));
            storesSeen.put(i(st, "id"), o("key", i(st, "id"), "name", s(st, "name"), "level", 1, "attribute_values", new JsonArray()));
            JsonObject c = category(s, i(p, "category"));
            catsSeen.put(i(c, "id"), o("key", i(c, "id"), "name", s(c, "name")));
        }
        JsonArray brandsIndex = new JsonArray();
        letters.forEach((k, v) -> brandsIndex.add(o("key", k, "name", k, "brands", v)));
        JsonArray tree = new JsonArray();
        for (JsonObject c : list(s.seed.get("categories"))) tree.add(categoryTree(s, c));
        JsonObject out = o("aggregations", o("attributes", new JsonArray(), "brands_index", brandsIndex, "brands_has_more", false,
                        "categories", new ArrayList<>(catsSeen.values()), "stores", new ArrayList<>(storesSeen.values()),
                        "categories_tree", tree),
                "operation_categories", new ArrayList<>(catsSeen.values()).stream().map(c -> o("id", i(c, "key"), "name", s(c, "name"))).toArray(),
                "pagination", page(page, size, found.size()), "products", products(s, r.u, slice(found, page, size)),
                "word_warning", o("is_show", 0, "original_keyword", r.str("kw"), "new_keyword", ""));
        if (r.num("store_id") > 0 && s.stores.containsKey(r.num("store_id"))) {
            JsonObject st = s.stores.get(r.num("store_id"));
            out.add("store_banner", o("store_id", i(st, "id"), "icon_url", s.img("/img/store-" + i(st, "id") + ".png"),
                    "store_title", s(st, "name")));
        }
        return out;
    }

    /** Products people buy most, in the same category first when a product is given, without gifts. */
    static List<JsonObject> recommend(ShopServer s, ShopServer.User u, int productId) {
        JsonObject of = s.products.get(productId);
        List<JsonObject> all = search(s, null, p -> i(p, "id") != productId);
        if (of != null) {
            int top = topCategory(s, i(of, "category"));
            all.sort(Comparator.comparingInt(p -> topCategory(s, i(p, "category")) == top ? 0 : 1));
        }
        return all;
    }

    static JsonArray products(ShopServer s, ShopServer.User u, List<JsonObject> ps) {
        JsonArray out = new JsonArray();
        for (JsonObject p : ps) out.add(product(s, u, p));
        return out;
    }

    /** ProductEntity as the lists show it: a product with one spec is type 0 with no spu (a card adds it to the cart), one with specs type 1. */
    static JsonObject product(ShopServer s, ShopServer.User u, JsonObject p) {
        JsonObject bd = s.brands.get(i(p, "brand"));
        JsonObject st = s.stores.get(i(p, "store"));
        double price = d(p, "price"), fin = d(p, "final_price");
        int inCart = 0;
        for (JsonObject item : u == null ? List.<JsonObject>of() : u.cart) if (i(item, "product_id") == i(p, "id")) inCart += i(item, "qty");
        JsonArray tags = new JsonArray();
        JsonObject rule = BuyRoutes.storeRule(s, i(p, "store"), "reduce");
        if (rule != null) tags.add(s(rule, "tip"));
        JsonObject c = category(s, i(p, "category"));
        return o("product_id", String.valueOf(i(p, "id")), "name", s(p, "name"), "spu_title", s(p, "name"), "short_title", s(p, "name"),
                "spu_image", s.img(image(p)), "image_url", s.img(image(p)), "merchant_sku", s(p, "sku"), "spu", s(p, "spu"),
                "store_id", String.valueOf(i(st, "id")), "store_name", s(st, "name"), "merchant_id", String.valueOf(i(st, "id")),
                "short_description", s(bd, "description"), "foreign_name", s(bd, "name"), "merchant_currency", s.seed.get("currency").getAsString(),
                "price", price, "final_price", fin, "vip_price", BuyRoutes.unitPrice(s, u, p),
                "brand_id", String.valueOf(i(bd, "id")), "brand_name", s(bd, "name"), "brand_cn_name", s(bd, "cn_name"),
                "brand_alias_name", s(bd, "cn_name"), "is_in_stock", i(p, "stock") > 0 ? 1 : 0, "product_type", p.has("spu") ? 1 : 0,
                "operation_categories", arr(o("id", i(c, "id"), "name", s(c, "name"))), "cart_num", String.valueOf(inCart),
                "weight", d(p, "weight"), "activity_description", rule == null ? "" : s(rule, "tip"), "coupon_tags", tags,
                "reference_currency", "CNY", "reference_price", ShopServer.money(price), "sales_percentage", discountPercent(price, fin),
                "sales_discount", discount(price, fin), "product_tags", b(p, "double_points") ? "双倍积分" : "",
                "sales_tags", new JsonArray(), "sale_num", String.valueOf(i(p, "sales")), "show_new_tag", i(p, "id") >= 1020 ? 1 : 0,
                "is_show_sku_image", 0, "table_id", 0, "table_title", "");
    }

    static String discount(double price, double fin) {
        return price <= 0 || fin >= price ? "" : String.format("%.1f", fin / price * 10);
    }

    static String discountPercent(double price, double fin) {
        return price <= 0 || fin >= price ? "" : String.valueOf(Math.round((1 - fin / price) * 100));
    }

    /** ProductDetailData: the product with its SKU siblings (same spu), brand, store and comments. */
    static JsonObject detail(ShopServer s, ShopServer.User u, int productId) {
        JsonObject p = need(s, productId);
        JsonObject bd = s.brands.get(i(p, "brand"));
        JsonObject st = s.stores.get(i(p, "store"));
        JsonObject promo = promotion(s, u, p);
        JsonArray images = arr(s.img(image(p)), s.img("/img/p" + i(p, "id") + "-2.png"));
        String desc = ShopServer.GSON.toJson(arr(o("name", "CDescription", "text", s(p, "name") + "，品牌：" + s(bd, "cn_name")),
                o("name", "CGallery", "images", arr(s.img("/img/p" + i(p, "id") + "-d1.png")))));
        JsonObject product = o("id", String.valueOf(i(p, "id")), "name", s(p, "name"), "short_name", s(p, "name"), "sku", s(p, "sku"),
                "spu", s(p, "spu", "sku"), "url", "/product/" + i(p, "id"), "base_image_url", s.img(image(p)), "images", images,
                "short_description", s(bd, "description"), "description", "<p>" + s(p, "name") + "</p>",
                "product_desc", java.net.URLEncoder.encode(desc, java.nio.charset.StandardCharsets.UTF_8),
                "foreign_name", s(bd, "name"), "foreign_short_description", "", "foreign_description", "", "nutrition", "", "detail_faq", "",
                "buy_limit", i(p, "buy_limit"), "is_in_stock", i(p, "stock") > 0 ? 1 : 0, "price", d(p, "price"),
                "final_price", d(p, "final_price"), "currency_symbol", s.seed.get("currency").getAsString(), "reference_currency", "CNY",
                "reference_price", d(p, "price"), "sales_discount", discount(d(p, "price"), d(p, "final_price")),
                "sales_percentage", discountPercent(d(p, "price"), d(p, "final_price")), "level_price", promo.get("level_price"),
                "levels_price", promo.get("levels_price"), "points_label", promo.get("points_label"), "coupons_group", promo.get("coupons_group"),
                "promotions", promo.get("promotions"), "specification_items", arr(o("key", "品牌", "value", s(bd, "cn_name")),
                        o("key", "规格", "value", s(p, "spec", "name")), o("key", "货号", "value", s(p, "sku"))),
                "freight_rule", "满" + i(st, "free_shipping") + "元包邮", "detail_template_id", 1, "subscribe_price",
                u.priceAlerts.getOrDefault(i(p, "id"), 0.0), "exchange_price", 0, "exchange_points", 0);
        JsonArray skuInfo = new JsonArray(), values = new JsonArray();
        if (p.has("spu")) {
            int k = 0;
            for (JsonObject sib : s.products.values()) {
                if (!s(sib, "spu").equals(s(p, "spu"))) continue;
                k++;
                JsonObject attr = o("attribute_key", 1, "attribute_value_key", k, "attribute_key_value", "规格",
                        "attribute_value_key_value", s(sib, "spec"));
                skuInfo.add(o("product_id", String.valueOf(i(sib, "id")), "attributes", arr(attr)));
                values.add(o("key", k, "name", s(sib, "spec"), "value", s(sib, "spec"), "image_url", s.img(image(sib)),
                        "is_in_stock", i(sib, "stock") > 0 ? 1 : 0));
            }
        }
        JsonObject current = null;
        for (JsonElement e : skuInfo) if (s(e, "product_id").equals(String.valueOf(i(p, "id")))) current = e.getAsJsonObject();
        JsonObject c = category(s, i(p, "category"));
        return o("product", product, "brand", o("brand_id", i(bd, "id"), "name", s(bd, "name"), "cn_name", s(bd, "cn_name"),
                        "icon_url", s.img("/img/brand-" + i(bd, "id") + ".png")),
                "store", o("store_id", i(st, "id"), "name", s(st, "name"), "second_name", s(st, "name"),
                        "full_address", s(st, "address"), "logo_url", s.img("/img/store-" + i(st, "id") + ".png")),
                "store_settings", o("delivery_description", "3-5天送达", "shipping_description", "满" + i(st, "free_shipping") + "元包邮",
                        "tax_description", "跨境税率 " + Math.round(d(st, "tax_rate") * 1000) / 10.0 + "%"),
                "spu_info", o("sku_info", skuInfo, "current_product_id", String.valueOf(i(p, "id")),
                        "attributes", skuInfo.size() == 0 ? new JsonArray() : arr(o("key", 1, "name", "规格", "type", 4, "attr_values", values)),
                        "current_product_attributes", current == null ? new JsonArray() : current.get("attributes")),
                "comment_count", commentCount(s, i(p, "id")), "comments", slice(productComments(s, i(p, "id"), 0), 1, 3),
                "favourite", o("is_favourite", u.favs.contains(i(p, "id"))), "operation_categories", arr(o("id", i(c, "id"), "name", s(c, "name"))),
                "activities", new JsonArray(), "coupon", o("expired_time_text", ""), "recommends", new JsonArray(),
                "share_commission", promo.get("share_commission"));
    }

    /** ProductPromotionEntity: the store's rules, store coupons (received or not) and member prices. */
    static JsonObject promotion(ShopServer s, ShopServer.User u, JsonObject p) {
        JsonArray items = new JsonArray();
        for (JsonObject rule : list(s.seed.get("promotions"))) {
            if (i(rule, "store") != 0 && i(rule, "store") != i(p, "store")) continue;
            items.add(o("id", i(rule, "id"), "label", s(rule, "label"), "tip", s(rule, "tip"), "url", "type=addons_product_list&id=" + i(rule, "id")));
        }
        JsonArray received = new JsonArray(), unreceived = new JsonArray();
        for (JsonObject c : s.coupons.values()) {
            if (c.has("bind_code") || (i(c, "store") != 0 && i(c, "store") != i(p, "store"))) continue;
            boolean has = BuyRoutes.owns(u, i(c, "id"));
            (has ? received : unreceived).add(BuyRoutes.storeCoupon(s, c, has));
        }
        JsonArray levels = new JsonArray();
        for (JsonObject lv : list(s.seed.get("levels"))) levels.add(levelPrice(s, p, lv));
        return o("product_id", i(p, "id"), "price", d(p, "price"), "final_price", d(p, "final_price"), "is_in_stock", i(p, "stock") > 0 ? 1 : 0,
                "promotions", o("items", items, "single", null), "coupons_group", o("received", received, "unreceived", unreceived),
                "level_price", levelPrice(s, p, UserRoutes.level(s, u)), "levels_price", levels,
                "points_label", (b(p, "double_points") ? "双倍积分：" : "可得积分：") + (int) (d(p, "final_price") * (b(p, "double_points") ? 2 : 1)),
                "reference_price", d(p, "price"), "sales_percentage", discountPercent(d(p, "price"), d(p, "final_price")),
                "sales_discount", discount(d(p, "price"), d(p, "final_price")), "subscribe_price", u.priceAlerts.getOrDefault(i(p, "id"), 0.0),
                "share_commission", o("amount", r2(d(p, "final_price") * 0.05), "rate", 0.05, "shared_rate", 0.05, "tips", "分享可得 5% 返现"));
    }

    /** LevelPriceEntity: the level's price, its 折 (the app appends 折) and percent saved against the product's price ("0": none). */
    static JsonObject levelPrice(ShopServer s, JsonObject p, JsonObject lv) {
        double price = r2(d(p, "final_price") * d(lv, "discount"));
        String saved = discountPercent(d(p, "price"), price);
        return o("level_name", s(lv, "title"), "icon_url", s.img("/img/level-" + i(lv, "level") + ".png"), "price", price,
                "reference_price", ShopServer.money(price), "discount_calculated", discount(d(p, "price"), price),
                "discount_calculated_percentage", saved.isEmpty() ? "0" : saved);
    }

    static List<JsonObject> productComments(ShopServer s, int productId, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (int k = s.comments.size() - 1; k >= 0; k--) {
            JsonObject c = s.comments.get(k);
            if (!s(c, "product_id").equals(String.valueOf(productId))) continue;
            if (type == 2 && c.getAsJsonArray("images").size() == 0) continue;
            if (type == 3 && i(c, "score") < 5) continue;
            out.add(c);
        }
        return out;
    }

    static JsonObject commentCount(ShopServer s, int productId) {
        List<JsonObject> all = productComments(s, productId, 0);
        int images = productComments(s, productId, 2).size(), five = productComments(s, productId, 3).size();
        double avg = all.stream().mapToInt(c -> i(c, "score")).average().orElse(5);
        return o("count", all.size(), "count_with_image", images, "star_num", (int) Math.round(avg),
                "five_star", all.isEmpty() ? "100%" : Math.round(five * 100.0 / all.size()) + "%");
    }
}
