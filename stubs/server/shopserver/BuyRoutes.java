/*
 * Part of the shop server stand-in (see ShopServer): cart maths (promotions, gifts, samples, delivery
 * lines, coupons, shipping, tax), checkout, orders and their logistics, cashier and payment status,
 * after-sale requests, order comments, coupons and the points centre.
 */
package shopserver;

import static shopserver.ShopServer.arr;
import static shopserver.ShopServer.b;
import static shopserver.ShopServer.d;
import static shopserver.ShopServer.i;
import static shopserver.ShopServer.l;
import static shopserver.ShopServer.list;
import static shopserver.ShopServer.money;
import static shopserver.ShopServer.o;
import static shopserver.ShopServer.page;
import static shopserver.ShopServer.r2;
import static shopserver.ShopServer.s;
import static shopserver.ShopServer.slice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members. register wires the shop's cart, coupon, checkout, order, payment,
 * after-sale, comment and points routes onto a ShopServer, and the helpers below build their
 * replies. All mutable state lives in the server (products, coupons, comments, paid numbers, seq)
 * and in each ShopServer.User (cart, gifts, chosen coupons, points, orders, after-sales). Nearly
 * every reply is recomputed from that state through totals, so changing a price rule in totals
 * changes the cart, the confirm page and new orders together.
 */
final class BuyRoutes {
    private BuyRoutes() {
    }

    /**
     * Order status codes paired with the names shown to the user, in lifecycle order. An order
     * goes pending, then processing once paid, then shipments after one step, then complete on
     * confirmation; only a pending one can become canceled. state() looks codes up here and
     * returns unknown codes unchanged.
     */
    static final String[][] ORDER_STATES = {{"pending", "待付款"}, {"processing", "待发货"}, {"shipments", "已发货"},
            {"complete", "已完成"}, {"canceled", "已取消"}};
    /**
     * 30 minutes, i.e. 1,800,000 ms. refresh cancels a pending order older than this, and the
     * cashier and the order view count down to it from created_ms.
     */
    static final long PAY_WINDOW_MS = 30 * 60_000L;
    /** The cashier's methods by org_code, with the names it lists them under (an order keeps the name). */
    static final Map<String, String> PAY_NAMES = Map.of("alipay", "支付宝", "airwallex", "微信支付", "allpay", "银联支付", "jd", "京东支付");
    /** An order message's link: the app's page types (PageRouter) have no order page; 15 opens the Mine tab with its orders. */
    static final int ORDERS = 15;

    /** Checked cart lines priced for the user, grouped by store, with every amount the cart and order show. */
    static final class Totals {
        /**
         * Keyed by store id in the order stores first appear in the cart, because the map is a
         * LinkedHashMap. Each value holds synthetic lines (item_id, product_id, qty, unit, store)
         * that checkout passes to createOrder and that confirm maps back to cart rows through
         * item_id.
         */
        final Map<Integer, List<JsonObject>> byStore = new LinkedHashMap<>();
        /**
         * Per store, the lines' subtotal minus that store's reduce promotion. It is the base for
         * store coupons, tax and the free-shipping test.
         */
        final Map<Integer, Double> storeNet = new LinkedHashMap<>();
        /**
         * Ids of the user's coupons that actually took money off, in the order they were
         * requested. Callers prune their stored selections to this list, so coupons that did not
         * apply are dropped.
         */
        final List<Long> couponsUsed = new ArrayList<>();
        double subtotal, promo, vipSave, coupon, shipping, shippingDiscount, tax, pointsDiscount, weight;
        /**
         * points is the number of points really applied after every cap. count is the total
         * quantity of checked, buyable lines, and a zero here is how callers detect an empty
         * checkout.
         */
        int points, count;

        /**
         * vipSave is not subtracted because subtotal is already built from the level-discounted
         * unit prices. Example: subtotal 200, promo 20, coupon 10, points 5, shipping 12 fully
         * waived and tax 16.5 give 200-20-10-5+12-12+16.5 = 181.5.
         */
        double grand() {
            return r2(subtotal - promo - coupon - pointsDiscount + shipping - shippingDiscount + tax);
        }
    }

    /**
     * Routes go in through s.on or s.user, with the user in r.u, and each handler returns the
     * reply or throws ShopServer.Fail with a code and message. pastOrders runs during
     * registration, so seed products, stores, users and promotions must already be loaded before
     * this is called.
     */
    static void register(ShopServer s) {
        // ---- cart
        s.on("GET /v1/cart/my", r -> cart(s, r.u));
        s.on("GET /v1/cart/num", r -> o("total_count", count(r.u)));
        s.on("POST /v1/cart/add", r -> {
            // A missing, zero or negative qty is treated as 1.
            addToCart(s, r.u, r.num("product_id"), r.num("qty") > 0 ? r.num("qty") : 1);
            return o("total_count", count(r.u));
        });
        // Adds one unit of the chosen product, then returns the rule's progress (met or not,
        // remaining gap) so the add-ons page can refresh its tip.
        s.on("POST /v1/cart/add-on-item", r -> {
            addToCart(s, r.u, r.num("product_id"), 1);
            return addon(s, r.u, r.num("rule_id"));
        });
        s.on("GET /v1/cart/promotion-subtotal", r -> addon(s, r.u, r.num("rule_id")));
        s.on("POST /v1/cart/select", r -> select(s, r, true));
        s.on("POST /v1/cart/unselect", r -> select(s, r, false));
        s.on("POST /v1/cart/select-all", r -> {
            // Applies to every line, including sold-out or off-sale ones; a checked value of 1
            // selects and anything else clears.
            for (JsonObject item : r.u.cart) item.addProperty("checked", r.num("checked") == 1);
            return cart(s, r.u);
        });
        s.on("POST /v1/cart/delete", r -> {
            List<Long> ids = r.ids("item_ids");
            // Ids that match no line are ignored, so deleting stale ids is harmless.
            r.u.cart.removeIf(item -> ids.contains(l(item, "item_id")));
            return cart(s, r.u);
        });
        s.on("POST /v1/cart/qty", r -> {
            JsonObject item = cartItem(r.u, r.num("item_id"));
            int qty = r.num("qty");
            JsonObject p = s.products.get(i(item, "product_id"));
            // All checks run before the quantity is written: first at least one, then the
            // per-person limit, then the stock. A failed request leaves the line unchanged.
            if (qty < 1) throw new ShopServer.Fail("400", "数量至少为1");
            if (qty > i(p, "buy_limit")) throw new ShopServer.Fail("400", "每人限购" + i(p, "buy_limit") + "件");
            if (qty > i(p, "stock")) throw new ShopServer.Fail("400", "库存不足，仅剩" + i(p, "stock") + "件");
            item.addProperty("qty", qty);
            return cart(s, r.u);
        });
        // Shared by the gift and free-sample dialogs. The rule must exist and its threshold must
        // be met. Ids come from product_ids and then from items[].product_id, without duplicates.
        // The result replaces the whole earlier choice for that rule rather than adding to it.
        ShopServer.Fn chooseGift = r -> {
            JsonObject rule = promotion(s, r.num("rule_id"));
            if (rule == null) throw new ShopServer.Fail("400", "活动不存在");
            if (!meets(s, r.u, rule)) throw new ShopServer.Fail("400", "未满足活动条件：" + s(rule, "tip"));
            List<Integer> chosen = new ArrayList<>();
            for (long id : r.ids("product_ids")) chosen.add((int) id);
            for (JsonObject item : list(r.b.get("items"))) if (!chosen.contains(i(item, "product_id"))) chosen.add(i(item, "product_id"));
            // Keeps only ids that appear as whole numbers in the rule's gifts array text. With
            // gifts [101,102], 101 stays but 10 is dropped, because \b10\b does not match inside
            // 101.
            chosen.removeIf(id -> !rule.getAsJsonArray("gifts").toString().matches(".*\\b" + id + "\\b.*"));
            // The limit is tested after filtering, so ids that are not gifts do not count toward
            // gift_limit.
            if (chosen.size() > i(rule, "gift_limit")) throw new ShopServer.Fail("400", "最多可选" + i(rule, "gift_limit") + "件");
            r.u.gifts.put(i(rule, "id"), chosen);
            return cart(s, r.u);
        };
        s.on("POST /v1/cart/choose-gift", chooseGift);
        s.on("POST /v1/cart/choose-free-sample", chooseGift);
        s.on("POST /v1/cart/cancel-gift", r -> {
            // The cast makes List.remove take an object, removing the product id rather than the
            // element at that index. A rule with no choices gets a fresh empty list, so the call
            // does nothing.
            r.u.gifts.getOrDefault(r.num("rule_id"), new ArrayList<>()).remove((Integer) r.num("product_id"));
            return cart(s, r.u);
        });
        s.on("POST /v1/cart/select-line", r -> {
            // Remembers the delivery line per store (group_id). totals and cart read it with 1 as
            // the default.
            r.u.lines.put(r.num("group_id"), r.num("line_id"));
            return cart(s, r.u);
        });
        s.on("GET /v1/cart/verify", r -> {
            // No coupons or points are passed because only the count of checked, buyable units is
            // needed here.
            Totals t = totals(s, r.u, List.of(), 0);
            if (t.count == 0) return o("is_match", false, "tips", "请先选择要结算的商品", "match_delivery_method", "");
            for (JsonObject item : r.u.cart) {
                JsonObject p = s.products.get(i(item, "product_id"));
                // Only checked lines are tested. A sold-out product that is still checked fails
                // here too, since its qty exceeds a stock of zero or less.
                if (b(item, "checked") && i(item, "qty") > i(p, "stock")) {
                    return o("is_match", false, "tips", s(p, "name") + " 库存不足", "match_delivery_method", "");
                }
            }
            // For every promotion carrying gifts (gift and sample rules alike) whose threshold is
            // met and where nothing is chosen yet, this picks the rule's first gift so the order
            // is not placed without one.
            if (r.num("auto_add_gift") == 1) {
                for (JsonObject rule : list(s.seed.get("promotions"))) {
                    if (rule.has("gifts") && meets(s, r.u, rule) && r.u.gifts.getOrDefault(i(rule, "id"), List.of()).isEmpty()) {
                        r.u.gifts.put(i(rule, "id"), new ArrayList<>(List.of(rule.getAsJsonArray("gifts").get(0).getAsInt())));
                    }
                }
            }
            return o("is_match", true, "tips", "", "match_delivery_method", "express");
        });
        s.user("POST /v1/cart/coupon/use", r -> {
            // The request replaces the cart selection. If none of the coupons applies, the
            // selection is cleared and the call fails. Otherwise only the applied ones are kept
            // and also copied to orderCoupons, so the confirm page opens with the same coupons.
            r.u.cartCoupons.clear();
            r.u.cartCoupons.addAll(couponIds(s, r));
            Totals t = totals(s, r.u, r.u.cartCoupons, 0);
            if (t.couponsUsed.isEmpty()) {
                r.u.cartCoupons.clear();
                throw new ShopServer.Fail("400", "优惠券未满足使用条件");
            }
            r.u.cartCoupons.retainAll(t.couponsUsed);
            r.u.orderCoupons.clear();
            r.u.orderCoupons.addAll(t.couponsUsed);
            return cart(s, r.u);
        });
        s.user("GET /v1/cart/coupon/cancel", r -> {
            r.u.cartCoupons.clear();
            // Clears both the cart and the order selection so the two pages stay in step.
            r.u.orderCoupons.clear();
            return cart(s, r.u);
        });

        // ---- coupons
        s.user("GET /v1/user/coupon/list", r -> {
            List<JsonObject> mine = new ArrayList<>();
            // A status of 0 or a missing status lists unused coupons (1); 2 and 3 list used and
            // expired ones as couponStatus defines them.
            for (JsonObject c : r.u.coupons) if (couponStatus(c) == Math.max(1, r.num("status"))) mine.add(couponOut(s, c));
            // The page size defaults to 10 and the page number is at least 1.
            int size = r.num("page_size") > 0 ? r.num("page_size") : 10;
            return o("count", mine.size(), "coupon_list", slice(mine, Math.max(1, r.num("page")), size));
        });
        s.user("POST /v1/user/coupon/bind", r -> {
            for (JsonObject c : s.coupons.values()) {
                // The code is compared trimmed and ignoring case. Ownership is checked per
                // template id, so one code grants at most one coupon per user, whatever state the
                // earlier one is in.
                if (s(c, "bind_code").equalsIgnoreCase(r.str("code").trim())) {
                    if (owns(r.u, i(c, "id"))) throw new ShopServer.Fail("400", "该兑换码已使用");
                    return grant(s, r.u, c, "兑换码");
                }
            }
            throw new ShopServer.Fail("400", "兑换码无效");
        });
        s.user("POST /v1/user/coupon/draw", r -> {
            JsonObject last = null;
            // Each requested coupon needs a matching template and sign, and must not be owned yet.
            // A failure midway throws after earlier coupons in the same request were already
            // granted, and those grants remain.
            for (JsonObject want : list(r.b.get("coupons"))) {
                JsonObject c = s.coupons.get(i(want, "id"));
                if (c == null || !s(c, "sign").equals(s(want, "sign"))) throw new ShopServer.Fail("400", "优惠券不存在");
                if (owns(r.u, i(c, "id"))) throw new ShopServer.Fail("400", "已经领取过了");
                last = grant(s, r.u, c, "领取");
            }
            // An empty or missing coupons list fails; otherwise the reply describes the last
            // coupon granted.
            if (last == null) throw new ShopServer.Fail("400", "请选择优惠券");
            return last;
        });
        s.user("POST /v1/order/coupons", r -> {
            // With derate_type coupon_id the request's ids are priced; otherwise the stored order
            // selection is used.
            List<Long> selected = r.str("derate_type").equals("coupon_id") ? r.ids("derate_value") : r.u.orderCoupons;
            Totals none = totals(s, r.u, List.of(), 0);
            JsonArray available = new JsonArray(), unavailable = new JsonArray();
            long bestId = 0;
            double bestSave = 0;
            for (JsonObject c : r.u.coupons) {
                if (couponStatus(c) != 1) continue;
                // Each unused coupon is priced alone against the checked lines: a positive saving
                // lists it as available, and zero lists it as unavailable.
                double save = totals(s, r.u, List.of(l(c, "coupon_id")), 0).coupon;
                (save > 0 ? available : unavailable).add(orderCoupon(s, c, selected.contains(l(c, "coupon_id"))));
                // Strictly greater, so the first coupon with the top saving stays best when
                // several tie.
                if (save > bestSave) {
                    bestSave = save;
                    bestId = l(c, "coupon_id");
                }
            }
            // The combined saving of the selection. is_best_coupon is true only when the selection
            // is exactly the single best coupon.
            double save = totals(s, r.u, selected, 0).coupon;
            return o("available", available, "unavailable", unavailable, "best_coupon_ids", bestId > 0 ? arr(bestId) : arr(),
                    "coupon_save", save, "currency_symbol", cur(s), "is_best_coupon", bestId > 0 && selected.equals(List.of(bestId)),
                    "tips", none.count == 0 ? "请先选择商品" : "已选优惠券，共省");
        });
        s.user("POST /v1/order/coupon/use", r -> {
            // Priced with the points already chosen. orderCoupons becomes only the coupons that
            // applied, and cartCoupons is left alone.
            List<Long> ids = couponIds(s, r);
            Totals t = totals(s, r.u, ids, r.u.usePoints);
            if (t.couponsUsed.isEmpty()) throw new ShopServer.Fail("400", "优惠券未满足使用条件");
            r.u.orderCoupons.clear();
            r.u.orderCoupons.addAll(t.couponsUsed);
            return couponUse(s, r.u);
        });
        s.user("GET /v1/order/coupon/cancel", r -> {
            r.u.orderCoupons.clear();
            return couponUse(s, r.u);
        });

        // ---- checkout
        s.user("GET /v1/order/my", r -> {
            // Fails with 800402 when no checked line can be bought, which the app treats as a
            // changed cart. Opening the page always resets the points used to 0.
            if (totals(s, r.u, List.of(), 0).count == 0) throw new ShopServer.Fail("800402", "购物车商品已变更，请返回购物车重新结算");
            r.u.usePoints = 0;
            // Picks the best coupon only when the app asks for it and none is chosen yet, so a
            // user's own choice is not replaced.
            if (r.num("is_auto_use_coupon") == 1 && r.u.orderCoupons.isEmpty()) {
                long best = bestCoupon(s, r.u);
                if (best > 0) r.u.orderCoupons.add(best);
            }
            // A stored address id that no longer exists is reset to 0, so address() falls back to
            // the default address or else the first one.
            if (address(r.u, r.u.addressId) == null) r.u.addressId = 0;
            return confirm(s, r.u);
        });
        s.user("POST /v1/order/address/change", r -> {
            // address() with a positive id returns null when the id is unknown, so the id is
            // stored only after it is checked.
            if (address(r.u, r.num("address_id")) == null) throw new ShopServer.Fail("400", "地址不存在");
            r.u.addressId = r.num("address_id");
            return collection(s, r.u, totals(s, r.u, r.u.orderCoupons, r.u.usePoints));
        });
        s.user("POST /v1/order/points/use", r -> {
            // A request above the balance fails. Zero or a missing value means the most points
            // allowed; a positive value is stored as asked, and totals applies the caps on each
            // pricing.
            if (r.num("use_points") > r.u.points) throw new ShopServer.Fail("400", "积分不足");
            r.u.usePoints = r.num("use_points") > 0 ? r.num("use_points") : maxPoints(s, r.u);
            return couponUse(s, r.u);
        });
        s.user("POST /v1/order/points/cancel", r -> {
            r.u.usePoints = 0;
            return couponUse(s, r.u);
        });
        // Checkout reprices everything from the current cart, coupons and points; nothing from the
        // confirm page is trusted. The request's points are limited to the balance here, and
        // totals then applies the 50% cap.
        s.user("POST /v1/order/checkout", r -> {
            JsonObject addr = address(r.u, r.num("address_id"));
            if (addr == null) throw new ShopServer.Fail("400", "请先填写收货地址");
            List<Long> ids = r.str("derate_type").equals("coupon_id") ? r.ids("derate_value") : r.u.orderCoupons;
            Totals t = totals(s, r.u, ids, Math.min(r.num("use_points"), r.u.points));
            if (t.count == 0) throw new ShopServer.Fail("800402", "购物车商品已变更，请返回购物车重新结算");
            List<JsonObject> lines = new ArrayList<>();
            t.byStore.values().forEach(lines::addAll);
            // Stock is checked again just before ordering. Any checked line above the current
            // stock fails with 800403 and leaves nothing changed.
            for (JsonObject line : lines) {
                JsonObject p = s.products.get(i(line, "product_id"));
                if (i(line, "qty") > i(p, "stock")) throw new ShopServer.Fail("800403", s(p, "name") + " 库存不足，请返回购物车");
            }
            // createOrder takes stock, marks coupons used and deducts points. The cart is cleared
            // only afterwards, because createOrder reads the chosen gifts through u.gifts.
            JsonObject order = createOrder(s, r.u, lines, t, addr, 1);
            // Copies the strictest identity requirement among the order's stores, which the order
            // view and the payment success page read later.
            order.addProperty("identity_type", i(identityRule(s, t), "identity_type"));
            if (i(order, "identity_type") == 2 && r.u.orderPhotos != null) { // the photos uploaded on the confirm page
                for (String side : r.u.orderPhotos.keySet()) order.add(side, r.u.orderPhotos.get(side));
                order.addProperty("id_img_verify_status", "1");
                // The uploaded photos are used by one order only.
                r.u.orderPhotos = null;
            }
            // Only checked lines leave the cart. Gifts, both coupon selections and points reset so
            // the next checkout starts fresh.
            r.u.cart.removeIf(item -> b(item, "checked"));
            r.u.gifts.clear();
            r.u.cartCoupons.clear();
            r.u.orderCoupons.clear();
            r.u.usePoints = 0;
            return o("order_number", s(order, "order_number"), "need_pay", true, "link_type", "");
        });
        s.user("GET /v1/order/identity/verify", r -> {
            JsonObject addr = address(r.u, r.num("address_id"));
            if (addr == null) throw new ShopServer.Fail("400", "地址不存在");
            // Validates the consignee's ID number saved on the address and fails with 800406,
            // which asks the user to complete the real-name details.
            if (!UserRoutes.validId(s(addr, "id_card"))) {
                throw new ShopServer.Fail("800406", "收货人身份证号未通过校验，请补充实名信息");
            }
            return o("is_pass", 1);
        });
        s.user("POST /v1/payment/identity/create", r -> paymentPerson(r));
        s.user("POST /v1/payment/identity/update", r -> paymentPerson(r));

        // ---- orders
        pastOrders(s);
        s.user("GET /v1/user/order/list", r -> {
            String status = r.str("status", "all"), kw = r.str("keyword").trim();
            List<JsonObject> out = new ArrayList<>();
            // Walks the orders from newest to oldest. refresh runs first, so timed-out orders show
            // as canceled and paid ones as shipped.
            for (int k = r.u.orders.size() - 1; k >= 0; k--) {
                JsonObject order = refresh(s, r.u.orders.get(k));
                if (!status.equals("all") && !status.isEmpty() && !s(order, "status").equals(status)) continue;
                // The keyword matches either the order number or any text in the order's item rows
                // as JSON, such as a product name.
                if (!kw.isEmpty() && !s(order, "order_number").contains(kw) && !orderOut(s, r.u, order).get("items").toString().contains(kw)) continue;
                out.add(orderOut(s, r.u, order));
            }
            int size = r.num("page_size") > 0 ? r.num("page_size") : 10;
            return o("count", out.size(), "order_list", slice(out, Math.max(1, r.num("page")), size));
        });
        s.user("GET /v1/user/order/detail", r -> orderOut(s, r.u, order(s, r.u, r.str("order_number"))));
        s.user("GET /v1/user/order/logisticstrack", r -> {
            JsonObject order = order(s, r.u, r.str("order_number"));
            JsonArray tracks = new JsonArray();
            List<String[]> steps = steps(s, order);
            // Steps are added in reverse so the newest comes first. The carrier is fixed and the
            // tracking number is built from the order number.
            for (int k = steps.size() - 1; k >= 0; k--) {
                tracks.add(o("track_desc", steps.get(k)[1], "updated_at", steps.get(k)[0], "section_name", "", "section_code", "",
                        "is_show_section_code", 0));
            }
            return o("track_info", arr(o("carriers_title", "顺丰速运", "carriers_link", "", "track_number", "SF" + s(order, "order_number"),
                    "description", steps.isEmpty() ? "等待发货" : steps.get(steps.size() - 1)[1])), "track_list", tracks);
        });
        s.user("POST /v1/user/order/cancel", r -> {
            JsonObject order = order(s, r.u, r.str("order_number"));
            // Only unpaid orders can be cancelled here; cancel restores stock, coupons and points.
            if (!s(order, "status").equals("pending")) throw new ShopServer.Fail("400", "当前订单状态不能取消");
            cancel(s, r.u, order, "用户取消");
            return o("order_number", s(order, "order_number"));
        });
        s.user("POST /v1/user/order/complete", r -> {
            JsonObject order = order(s, r.u, r.str("order_number"));
            // Receipt can be confirmed from processing as well as shipments, so a user need not
            // wait for the shipping step.
            if (!s(order, "status").equals("shipments") && !s(order, "status").equals("processing")) {
                throw new ShopServer.Fail("400", "当前订单状态不能确认收货");
            }
            order.addProperty("status", "complete");
            order.addProperty("complete_ms", System.currentTimeMillis());
            UserRoutes.message(r.u, 3, "订单已完成", "订单 " + s(order, "order_number") + " 已确认收货，欢迎评价", ORDERS, "");
            return o("order_number", s(order, "order_number"));
        });
        s.user("GET /v1/order/check_re_buy", r -> {
            // The order number arrives as increment_id. The reply lists only non-gift items whose
            // current stock is below the quantity ordered.
            JsonObject order = order(s, r.u, r.str("increment_id"));
            JsonArray failures = new JsonArray();
            for (JsonObject item : list(order.get("items"))) {
                JsonObject p = s.products.get(i(item, "product_id"));
                if (b(item, "gift") || i(p, "stock") >= i(item, "qty")) continue;
                failures.add(o("product_id", i(p, "id"), "name", s(p, "name"), "image_url", s.img(CatalogRoutes.image(p)), "qty", i(item, "qty"),
                        "price", d(p, "price"), "final_price", d(p, "final_price"), "sku", s(p, "sku"), "status", 0, "status_name", "库存不足",
                        "error_tips", "库存不足", "buy_limit", i(p, "buy_limit"), "checked", false, "children", arr()));
            }
            return o("failure_items", failures, "tips", failures.size() == 0 ? "" : "部分商品库存不足，其余商品将加入购物车");
        });
        s.user("POST /v1/order/re_buy", r -> {
            JsonObject order = order(s, r.u, r.str("increment_id"));
            int added = 0;
            // Each non-gift item in stock is added at the ordered qty, capped by stock. addToCart
            // may still throw (off sale, buy limit), and lines added before that stay in the cart.
            for (JsonObject item : list(order.get("items"))) {
                JsonObject p = s.products.get(i(item, "product_id"));
                if (b(item, "gift") || i(p, "stock") <= 0) continue;
                addToCart(s, r.u, i(p, "id"), Math.min(i(item, "qty"), i(p, "stock")));
                added++;
            }
            if (added == 0) throw new ShopServer.Fail("400", "商品均已售罄");
            return o("total_count", count(r.u));
        });
        s.user("POST /v1/user/order/upload_img", r -> {
            JsonObject order = order(s, r.u, r.str("order_number"));
            order.addProperty("id_front", s.storeUpload(r.str("id_front_img")));
            order.addProperty("id_back", s.storeUpload(r.str("id_back_img")));
            // Marks the photos as submitted so that success no longer asks for them.
            order.addProperty("id_img_verify_status", "1");
            return o("order_number", s(order, "order_number"));
        });

        // ---- payment
        s.user("GET /v1/payment/cashier", r -> {
            // refresh runs first so an order past the window is reported as cancelled instead of
            // offered for payment.
            JsonObject order = refresh(s, order(s, r.u, r.str("order_number")));
            if (!s(order, "status").equals("pending")) throw new ShopServer.Fail("130020103", "订单" + state(s(order, "status")));
            // Seconds left in the window. Example: an order placed 10 minutes ago gives 1200 s,
            // and the tip shows 1200/60 = 20 minutes. Alipay is marked as the default method.
            long left = (l(order, "created_ms") + PAY_WINDOW_MS - System.currentTimeMillis()) / 1000;
            return o("count_down", left, "order", o("business_type", i(order, "business_type"), "grand_total", d(order, "grand_total"),
                            "original_symbol", cur(s), "total_used_points", i(order, "points_used"), "order_num", s(order, "order_number")),
                    "payment_methods", arr(method(s, "alipay", "alipay_payment", 1), method(s, "airwallex", "wechat", 0),
                            method(s, "allpay", "vtpayment_payment", 0), method(s, "jd", "jd_payment", 0)),
                    "block", o("pay_cashier_tips", "请在 " + left / 60 + " 分钟内完成支付，超时订单将自动取消"));
        });
        // Builds a client payload for the chosen provider, with a random hex nonce as the
        // signature. Any org_code other than alipay, jd or allpay gets the WeChat-style query
        // string. This route does not change the order's status.
        s.user("GET /v1/payment/app/params", r -> {
            JsonObject order = order(s, r.u, r.str("order_number"));
            if (!s(order, "status").equals("pending")) throw new ShopServer.Fail("130020103", "订单" + state(s(order, "status")));
            String no = s(order, "order_number"), amount = money(d(order, "grand_total"));
            String nonce = Long.toHexString(s.random.nextLong());
            String params;
            switch (r.str("org_code")) {
                case "alipay":
                    params = "app_id=local&method=alipay.trade.app.pay&biz_content={\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + amount
                            + "\"}&sign=" + nonce;
                    break;
                case "jd":
                    params = ShopServer.GSON.toJson(o("order_id", no, "merchant", "local", "app_id", "local", "sign_data", nonce));
                    break;
                case "allpay":
                    params = ShopServer.GSON.toJson(o("order_number", no, "amount", amount, "method", r.str("method_code"), "sign", nonce));
                    break;
                default:
                    params = "appid=" + s(s.seed.getAsJsonObject("theme"), "wechat_login_key") + "&partnerid=local&prepay_id=" + no
                            + "&noncestr=" + nonce + "&timestamp=" + System.currentTimeMillis() / 1000 + "&package=Sign=WXPay&sign=" + nonce;
            }
            // Records the display name the order will show; an unknown org_code records an empty
            // string.
            order.addProperty("payment_method", PAY_NAMES.getOrDefault(r.str("org_code"), ""));
            return o("params", params, "org_code", r.str("org_code"), "method_code", r.str("method_code"));
        });
        s.user("GET /v1/payment/ispay", r -> payStatus(s, r.u, r.str("order_number"), true));
        // type 1 asks for a final answer; any other type returns the order number while the order
        // is still unpaid.
        s.user("GET /v1/payment/repay", r -> payStatus(s, r.u, r.str("order_number"), r.num("type") == 1));
        s.user("GET /v1/payment/success", r -> success(s, r.u, r.str("order_number")));
        s.user("GET /v1/points_center/success", r -> success(s, r.u, r.str("order_number")));

        // ---- after-sale
        s.user("GET /v1/user/rma/reason_list", r -> {
            // Reason ids are 1-based positions in the seed list. fillRma maps
            // customer_rma_reason_id back by the same position, so reordering the seed list
            // changes what stored ids mean.
            JsonArray reasons = new JsonArray();
            int k = 0;
            for (JsonElement e : s.seed.getAsJsonArray("rma_reasons")) {
                k++;
                reasons.add(o("id", k, "index", k, "name", e.getAsString(), "show_frontend", 1, "website_id", 1));
            }
            return o("list", reasons, "pagination", page(1, 50, reasons.size()));
        });
        s.user("GET /v1/user/rma/logistics_company", r -> {
            JsonArray out = new JsonArray();
            int k = 0;
            for (JsonElement e : s.seed.getAsJsonArray("logistics_companies")) out.add(o("id", ++k, "logistics_company", e.getAsString()));
            return o("list", out);
        });
        s.user("GET /v1/user/rma/order_items", r -> o("items", rmaItems(s, r.u, order(s, r.u, r.str("increment_id")), null)));
        s.user("POST /v1/user/rma/create", r -> {
            // After-sales are allowed only once an order is paid and not cancelled. The id comes
            // from the shared sequence, and fillRma validates and fills the request before the
            // record is stored.
            JsonObject order = refresh(s, order(s, r.u, r.str("increment_id")));
            if (s(order, "status").equals("pending") || s(order, "status").equals("canceled")) {
                throw new ShopServer.Fail("400", "该订单不能申请售后");
            }
            JsonObject rma = o("id", s.seq.incrementAndGet(), "order_number", s(order, "order_number"), "created_ms", System.currentTimeMillis(),
                    "consult", arr());
            fillRma(s, r, order, rma);
            r.u.rmas.add(rma);
            consult(rma, "买家", "提交售后申请", s(rma, "remark"));
            return o("rma_master_id", l(rma, "id"));
        });
        s.user("POST /v1/user/rma/update", r -> {
            JsonObject rma = rma(r.u, r.num("rma_master_id"));
            // Editing is allowed only while the request is under review (status 1). created_ms is
            // reset, which restarts the review clock and every later step.
            if (rmaStatus(s, rma) != 1) throw new ShopServer.Fail("400", "售后单已审核，不能修改");
            fillRma(s, r, order(s, r.u, s(rma, "order_number")), rma);
            rma.addProperty("created_ms", System.currentTimeMillis());
            consult(rma, "买家", "修改售后申请", s(rma, "remark"));
            return "ok";
        });
        s.user("POST /v1/user/rma/cancel", r -> {
            JsonObject rma = rma(r.u, r.num("rma_master_id"));
            // Anything but a finished request can be withdrawn; canceled makes rmaStatus return 3
            // from then on.
            if (rmaStatus(s, rma) == 9) throw new ShopServer.Fail("400", "售后已完成，不能撤销");
            rma.addProperty("canceled", true);
            consult(rma, "买家", "撤销售后申请", "");
            return "ok";
        });
        s.user("POST /v1/user/rma/return", r -> {
            JsonObject rma = rma(r.u, r.num("rma_master_id"));
            // where the app offers the logistics form: the detail at 1 and 2, the order row at 6
            if (!List.of(1, 2, 6).contains(rmaStatus(s, rma))) throw new ShopServer.Fail("400", "当前状态无需寄回");
            // Setting returned_ms moves the request into the sent-back, refunding and done steps
            // counted from this moment.
            rma.addProperty("returned_ms", System.currentTimeMillis());
            rma.addProperty("logistics", r.str("logistics_company") + " " + r.str("carrier_code"));
            consult(rma, "买家", "已寄回商品", r.str("logistics_company") + " " + r.str("carrier_code"));
            return "ok";
        });
        s.user("GET /v1/user/rma/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            // Newest first; the page size is read from limit rather than page_size, with a default
            // of 10.
            for (int k = r.u.rmas.size() - 1; k >= 0; k--) out.add(rmaOut(s, r.u, r.u.rmas.get(k)));
            int size = r.num("limit") > 0 ? r.num("limit") : 10;
            return o("list", slice(out, Math.max(1, r.num("page")), size), "pagination", page(Math.max(1, r.num("page")), size, out.size()));
        });
        s.user("GET /v1/user/rma/detail", r -> rmaOut(s, r.u, rma(r.u, r.num("rma_master_id"))));
        s.user("GET /v1/user/rma/update_info", r -> {
            JsonObject rma = rma(r.u, r.num("rma_master_id"));
            JsonObject out = rmaOut(s, r.u, rma);
            // Adds the fields the edit form needs: the current images again, the order's status
            // and the stored reason id.
            out.add("image_url_save", out.get("image_url"));
            out.addProperty("order_status", s(order(s, r.u, s(rma, "order_number")), "status"));
            out.addProperty("customer_rma_reason_id", i(rma, "reason_id"));
            return out;
        });
        s.user("GET /v1/user/rma/consult_list", r -> o("list", rma(r.u, r.num("rma_master_id")).get("consult")));

        // ---- comments
        s.user("POST /v1/user/upload_img", r -> {
            JsonArray urls = new JsonArray();
            JsonElement images = r.b.get("image");
            // Takes either an array of image strings or a single image string. Each is stored
            // through storeUpload and its returned URL is listed.
            if (images != null && images.isJsonArray()) {
                for (JsonElement e : images.getAsJsonArray()) urls.add(s.storeUpload(e.getAsString()));
            } else if (!r.str("image").isEmpty()) {
                urls.add(s.storeUpload(r.str("image")));
            }
            if (urls.size() == 0) throw new ShopServer.Fail("400", "请选择图片");
            return o("image_url", urls);
        });
        s.user("GET /v1/user/comment/list_by_order_product", r -> pendingProducts(s, r.u, order(s, r.u, r.str("order_number"))));
        s.user("POST /v1/user/comment/add", r -> {
            JsonObject order = order(s, r.u, r.str("order_number"));
            // Only completed orders can be reviewed, and only products still pending for this user
            // and order are accepted; others in the request are skipped silently.
            if (!s(order, "status").equals("complete")) throw new ShopServer.Fail("400", "确认收货后才能评价");
            JsonArray pending = pendingProducts(s, r.u, order);
            int added = 0;
            for (JsonObject c : list(r.b.get("comments"))) {
                String pid = s(c, "product_id");
                // Matches by searching the pending list's JSON text for the exact product_id
                // string.
                if (!pending.toString().contains("\"product_id\":\"" + pid + "\"")) continue;
                // Empty content fails the whole request, but comments added earlier in the loop
                // stay saved.
                if (s(c, "content").trim().isEmpty()) throw new ShopServer.Fail("400", "请填写评价内容");
                JsonObject p = s.products.get(Integer.parseInt(pid));
                JsonArray images = c.has("images") && c.get("images").isJsonArray() ? c.getAsJsonArray("images") : arr();
                // The score is clamped to 1..5. images doubles as small_images, and a missing or
                // non-array images field becomes an empty array.
                s.comments.add(o("comment_id", String.valueOf(s.seq.incrementAndGet()), "user_id", r.u.id, "order_number", s(order, "order_number"),
                        "product_id", pid, "product_name", s(p, "name"), "product_image", s.img(CatalogRoutes.image(p)), "product_sku", s(p, "sku"),
                        "score", Math.max(1, Math.min(5, i(c, "score"))), "content", s(c, "content"), "images", images, "small_images", images,
                        "customer_name", r.u.nickname, "customer_avatar", s.img(r.u.avatar.isEmpty() ? "/img/avatar.png" : r.u.avatar),
                        "created_at", ShopServer.now(), "is_recommend", "0", "replied_at", "", "reply_content", "", "reply_name", ""));
                added++;
            }
            if (added == 0) throw new ShopServer.Fail("400", "没有待评价的商品");
            // The order is marked commented only when no product is left pending. Each accepted
            // comment earns 10 growth and 10 points.
            if (pendingProducts(s, r.u, order).size() == 0) order.addProperty("commented", 1);
            UserRoutes.addGrowth(r.u, 10 * added, "评价商品");
            UserRoutes.addPoints(r.u, 10 * added, "评价奖励", s(order, "order_number"));
            return o("count", added);
        });
        s.user("GET /v1/user/comment/pending", r -> {
            JsonArray orders = new JsonArray();
            for (JsonObject order : r.u.orders) {
                // Only completed orders with products still waiting for a comment are listed.
                JsonArray products = s(order, "status").equals("complete") ? pendingProducts(s, r.u, order) : arr();
                if (products.size() > 0) orders.add(o("order_number", s(order, "order_number"), "products", products));
            }
            return o("count", orders.size(), "orders", orders);
        });
        s.user("GET /v1/user/comment/completed", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : s.comments) if (l(c, "user_id") == r.u.id) mine.add(c);
            int size = r.num("page_size") > 0 ? r.num("page_size") : 10;
            return o("count", mine.size(), "comments", slice(mine, Math.max(1, r.num("page")), size));
        });
        s.user("GET /v1/user/comment/detail", r -> {
            // Searches every user's comments by id.
            for (JsonObject c : s.comments) if (s(c, "comment_id").equals(r.str("comment_id"))) return c;
            throw new ShopServer.Fail("400", "评价不存在");
        });

        // ---- points centre
        s.on("GET /v1/points_center/index", r -> {
            JsonArray goods = new JsonArray(), couponGoods = new JsonArray();
            // Goods with link_type 2 are coupons; every other link type is listed as a product.
            for (JsonObject g : list(s.seed.get("points_goods"))) (i(g, "link_type") == 2 ? couponGoods : goods).add(pointsGood(s, g));
            return o("points_center_ad_jump_url", "", "products", goods, "coupons", couponGoods,
                    "user", o("available_points", r.u.points, "frozen_points", 0, "avatar_url", s.img("/img/avatar.png"),
                            "near_expired_points_date_time_tips", "", "points_rate", String.valueOf(i(s.seed, "points_rate")),
                            "frozen_points_rules", s.seed.get("frozen_points_rules")));
        });
        s.on("GET /v1/points_center/product/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : list(s.seed.get("points_goods"))) {
                // link_type 0 is the mall's 全部 tab
                if (r.str("link_type").isEmpty() || r.str("link_type").equals("0") || r.str("link_type").equals(s(g, "link_type"))) out.add(pointsGood(s, g));
            }
            // The comparators subtract point values, giving descending or ascending order; any
            // other sort keeps seed order.
            if (r.str("sort").equals("points_desc")) out.sort((x, y) -> i(y, "exchange_points") - i(x, "exchange_points"));
            if (r.str("sort").equals("points_asc")) out.sort((x, y) -> i(x, "exchange_points") - i(y, "exchange_points"));
            int size = r.num("size") > 0 ? r.num("size") : 10;
            return o("pagination", page(Math.max(1, r.num("page")), size, out.size()), "product_list", slice(out, Math.max(1, r.num("page")), size));
        });
        s.on("GET /v1/points_center/product/detail", r -> {
            JsonObject g = pointsGoodSeed(s, r.num("points_product_id"));
            JsonObject data;
            // link_type 1 reuses the catalog product page. Otherwise a product-shaped object is
            // built from the coupon template so the same page can show it.
            if (i(g, "link_type") == 1) {
                data = CatalogRoutes.detail(s, r.u, i(g, "link_id"));
            } else {
                JsonObject c = s.coupons.get(i(g, "link_id"));
                data = o("product", o("name", s(c, "name"), "images", arr(s.img("/img/coupon-" + i(c, "id") + ".png")), "buy_limit", 1,
                        "short_description", s(c, "desc"), "is_in_stock", 1, "currency_symbol", cur(s)),
                        "spu_info", o("sku_info", arr(), "attributes", arr(), "current_product_attributes", arr()));
            }
            JsonObject product = data.getAsJsonObject("product");
            // the points page shows product_desc (商品说明) as plain text, not the product page's encoded blocks
            if (i(g, "link_type") == 1) product.addProperty("product_desc", s(product, "name") + "，" + s(product, "short_description"));
            product.addProperty("id", String.valueOf(i(g, "id")));
            product.addProperty("exchange_points", i(g, "points"));
            product.addProperty("exchange_price", d(g, "price"));
            product.addProperty("link_type", i(g, "link_type"));
            product.addProperty("link_id", i(g, "link_id"));
            // 1 lets the user exchange; 4 is shown when the balance is below the price of one
            // item.
            product.addProperty("show_status", r.u.points >= i(g, "points") ? 1 : 4); // 4: 积分不足
            product.add("exchange_desc", arr("兑换后不退不换", "可用积分：" + r.u.points));
            return data;
        });
        s.user("POST /v1/points_center/exchange", r -> {
            JsonObject g = pointsGoodSeed(s, r.num("points_product_id"));
            int num = Math.max(1, r.num("exchange_num"));
            // The balance must cover points × quantity, and the linked product's stock the
            // quantity. Passing both only stores a draft for the confirm page; nothing is deducted
            // yet.
            if (r.u.points < i(g, "points") * num) throw new ShopServer.Fail("400", "积分不足");
            JsonObject p = s.products.get(i(g, "link_id"));
            if (i(p, "stock") < num) throw new ShopServer.Fail("1620204", "商品已兑完");
            r.u.pointsDraft = o("points_product_id", i(g, "id"), "num", num);
            return o("points_product_id", i(g, "id"), "exchange_num", num);
        });
        s.user("POST /v1/points_center/coupon/checkout", r -> {
            JsonObject g = pointsGoodSeed(s, r.num("points_product_id"));
            // Coupon goods skip the order flow: points are deducted, the coupon is granted and an
            // exchange record is kept without an order number.
            if (i(g, "link_type") != 2) throw new ShopServer.Fail("400", "不是优惠券");
            if (r.u.points < i(g, "points")) throw new ShopServer.Fail("400", "积分不足");
            UserRoutes.addPoints(r.u, -i(g, "points"), "兑换优惠券", "");
            JsonObject c = grant(s, r.u, s.coupons.get(i(g, "link_id")), "积分兑换");
            exchangeRecord(s, r.u, g, 1, "");
            return c;
        });
        s.user("GET /v1/points_center/order/my", r -> {
            // Both the points confirm page and its checkout need the draft saved by the exchange
            // route.
            if (r.u.pointsDraft == null) throw new ShopServer.Fail("800402", "请重新选择兑换商品");
            return confirmPoints(s, r.u);
        });
        s.user("POST /v1/points_center/order/checkout", r -> {
            if (r.u.pointsDraft == null) throw new ShopServer.Fail("800402", "请重新选择兑换商品");
            JsonObject addr = address(r.u, r.num("address_id"));
            if (addr == null) throw new ShopServer.Fail("400", "请先填写收货地址");
            JsonObject g = pointsGoodSeed(s, i(r.u.pointsDraft, "points_product_id"));
            // Example: 500 points each with num 2 costs 1000 points, checked against the balance
            // again because it may have changed since the draft.
            int num = i(r.u.pointsDraft, "num"), cost = i(g, "points") * num;
            if (r.u.points < cost) throw new ShopServer.Fail("400", "积分不足");
            JsonObject p = s.products.get(i(g, "link_id"));
            // A bare Totals with only subtotal and points, so grand() equals the cash part. With
            // byStore empty, createOrder adds no gifts, and business type 3 keeps it from
            // deducting points itself.
            Totals t = new Totals();
            t.subtotal = r2(d(g, "price") * num);
            t.points = cost;
            JsonObject line = o("product_id", i(p, "id"), "qty", num, "unit", d(g, "price"), "store", i(p, "store"),
                    "points_product_id", String.valueOf(i(g, "id")), "used_points", cost);
            JsonObject order = createOrder(s, r.u, List.of(line), t, addr, 3);
            UserRoutes.addPoints(r.u, -cost, "积分兑换", s(order, "order_number"));
            exchangeRecord(s, r.u, g, num, s(order, "order_number"));
            r.u.pointsDraft = null;
            boolean needPay = d(order, "grand_total") > 0;
            // An exchange with no cash part is paid at once, so it moves straight to processing.
            if (!needPay) onPaid(s, s(order, "order_number"));
            return o("order_number", s(order, "order_number"), "need_pay", needPay, "link_type", "");
        });
        s.user("GET /v1/points_center/exchange/record", r -> {
            // A shallow copy, so order_status written here also updates the stored records. Newest
            // come first, and the page size defaults to 20.
            List<JsonObject> rows = new ArrayList<>(r.u.exchanges);
            for (JsonObject row : rows) if (!s(row, "increment_id").isEmpty()) row.addProperty("order_status", s(order(s, r.u, s(row, "increment_id")), "status"));
            java.util.Collections.reverse(rows);
            int size = r.num("size") > 0 ? r.num("size") : 20;
            return o("pagination", page(Math.max(1, r.num("page")), size, rows.size()), "rows", slice(rows, Math.max(1, r.num("page")), size));
        });
    }

    // ---------------------------------------------------------------- cart

    static String cur(ShopServer s) {
        return s.seed.get("currency").getAsString();
    }

    static double unitPrice(ShopServer s, ShopServer.User u, JsonObject p) {
        // Guests (null or id 0) pay final_price. Logged-in users pay it times their level's
        // discount, e.g. 100 × 0.95 = 95.
        return u == null || u.id == 0 ? d(p, "final_price") : r2(d(p, "final_price") * d(UserRoutes.level(s, u), "discount"));
    }

    static int count(ShopServer.User u) {
        // Counts every line's quantity, checked or not, including sold-out ones.
        return u.cart.stream().mapToInt(item -> i(item, "qty")).sum();
    }

    /** A cart line that can no longer be bought: sold out, or taken off sale since it was added. */
    static boolean gone(JsonObject p) {
        return i(p, "stock") <= 0 || b(p, "off_sale");
    }

    static void addToCart(ShopServer s, ShopServer.User u, int productId, int qty) {
        JsonObject p = s.products.get(productId);
        // Gift-only products are refused as if they did not exist, so they reach orders only as
        // chosen gifts.
        if (p == null || b(p, "gift_only")) throw new ShopServer.Fail("400", "商品不存在");
        if (b(p, "off_sale")) throw new ShopServer.Fail("400", "商品已下架");
        if (i(p, "stock") <= 0) throw new ShopServer.Fail("400", "商品已售罄");
        // An existing line for the product is merged. The limit and stock checks apply to the
        // combined quantity, and the line is re-checked. Example: 2 in the cart, adding 2 with a
        // limit of 3 fails and the line stays at 2.
        for (JsonObject item : u.cart) {
            if (i(item, "product_id") == productId) {
                int total = i(item, "qty") + qty;
                if (total > i(p, "buy_limit")) throw new ShopServer.Fail("400", "每人限购" + i(p, "buy_limit") + "件");
                if (total > i(p, "stock")) throw new ShopServer.Fail("400", "库存不足");
                item.addProperty("qty", total);
                item.addProperty("checked", true);
                return;
            }
        }
        if (qty > i(p, "buy_limit")) throw new ShopServer.Fail("400", "每人限购" + i(p, "buy_limit") + "件");
        if (qty > i(p, "stock")) throw new ShopServer.Fail("400", "库存不足");
        // A new line gets its item_id from the server-wide sequence and starts checked.
        u.cart.add(o("item_id", s.seq.incrementAndGet(), "product_id", productId, "qty", qty, "checked", true));
    }

    static JsonObject cartItem(ShopServer.User u, long itemId) {
        for (JsonObject item : u.cart) if (l(item, "item_id") == itemId) return item;
        throw new ShopServer.Fail("400", "购物车商品不存在");
    }

    static Object select(ShopServer s, ShopServer.Req r, boolean checked) {
        List<Long> ids = r.ids("item_ids");
        for (JsonObject item : r.u.cart) {
            // Explicit item ids take precedence. A whole store (group_id) is toggled only when no
            // ids are given.
            boolean inGroup = ids.isEmpty() && r.num("group_id") > 0 && i(s.products.get(i(item, "product_id")), "store") == r.num("group_id");
            if (ids.contains(l(item, "item_id")) || inGroup) item.addProperty("checked", checked);
        }
        return cart(s, r.u);
    }

    static JsonObject promotion(ShopServer s, int id) {
        // null for an unknown id; callers turn that into a failure.
        for (JsonObject rule : list(s.seed.get("promotions"))) if (i(rule, "id") == id) return rule;
        return null;
    }

    static JsonObject storeRule(ShopServer s, int store, String type) {
        for (JsonObject rule : list(s.seed.get("promotions"))) {
            // The first seed promotion of that type for that store, so one reduce rule and one
            // gift rule per store are honoured.
            if (s(rule, "type").equals(type) && i(rule, "store") == store) return rule;
        }
        return null;
    }

    /** The checked amount a rule counts: its store's lines, or all of them for a platform rule. */
    static double ruleBase(ShopServer s, ShopServer.User u, JsonObject rule) {
        double sum = 0;
        for (JsonObject item : u.cart) {
            JsonObject p = s.products.get(i(item, "product_id"));
            // Store 0 counts every checked, buyable line. Example: 2 × 95 in store 1 plus 1 × 60
            // in store 2 give 250 for a platform rule and 190 for a store 1 rule.
            if (b(item, "checked") && !gone(p) && (i(rule, "store") == 0 || i(rule, "store") == i(p, "store"))) {
                sum += unitPrice(s, u, p) * i(item, "qty");
            }
        }
        return r2(sum);
    }

    static boolean meets(ShopServer s, ShopServer.User u, JsonObject rule) {
        // The threshold is inclusive: a base of exactly 199 meets a 199 rule.
        return ruleBase(s, u, rule) >= d(rule, "threshold");
    }

    static String ruleTip(ShopServer s, ShopServer.User u, JsonObject rule) {
        // Without a user the gap is the whole threshold. Example: threshold 199 with a base of 150
        // gives a gap of 49 and the tip ends 还差49.00元, as money formats it.
        double gap = r2(d(rule, "threshold") - (u == null ? 0 : ruleBase(s, u, rule)));
        return gap <= 0 ? "已满足【" + s(rule, "tip") + "】" : s(rule, "tip") + "，还差" + money(gap) + "元";
    }

    /**
     * The single pricing path for the cart, coupon pages, confirm page and checkout. Callers pass
     * which coupons to try and how many points are requested, and read what actually applied from
     * the result.
     */
    static Totals totals(ShopServer s, ShopServer.User u, List<Long> couponIds, int usePoints) {
        Totals t = new Totals();
        for (JsonObject item : u.cart) {
            JsonObject p = s.products.get(i(item, "product_id"));
            // Unchecked, missing and sold-out or off-sale lines add nothing, so they cannot raise
            // totals or count.
            if (!b(item, "checked") || p == null || gone(p)) continue;
            double unit = unitPrice(s, u, p);
            t.byStore.computeIfAbsent(i(p, "store"), k -> new ArrayList<>()).add(o("item_id", l(item, "item_id"),
                    "product_id", i(p, "id"), "qty", i(item, "qty"), "unit", unit, "store", i(p, "store")));
            t.subtotal += unit * i(item, "qty");
            t.vipSave += (d(p, "final_price") - unit) * i(item, "qty");
            t.weight += d(p, "weight") * i(item, "qty");
            t.count += i(item, "qty");
        }
        // Per store: the reduce rule takes one flat discount when the subtotal reaches its
        // threshold. The delivery line's extra is always charged, but free shipping waives only
        // the base fee. Example: 300 with a 200/30 rule nets 270; a base of 10 plus an extra of 5
        // charges 15, and a 199 threshold waives 10; a tax rate of 0.091 adds 24.57.
        for (Map.Entry<Integer, List<JsonObject>> e : t.byStore.entrySet()) {
            JsonObject st = s.stores.get(e.getKey());
            double sub = e.getValue().stream().mapToDouble(x -> d(x, "unit") * i(x, "qty")).sum();
            JsonObject rule = storeRule(s, e.getKey(), "reduce");
            double promo = rule != null && sub >= d(rule, "threshold") ? d(rule, "discount") : 0;
            double net = r2(sub - promo);
            t.promo += promo;
            t.storeNet.put(e.getKey(), net);
            double base = d(st, "shipping");
            t.shipping += base + line(s, u.lines.getOrDefault(e.getKey(), 1)).get("extra").getAsDouble();
            if (net >= d(st, "free_shipping")) t.shippingDiscount += base;
            t.tax += r2(net * d(st, "tax_rate"));
        }
        // open is the pool platform coupons draw from: every store's net, reduced by every coupon
        // taken.
        double open = t.storeNet.values().stream().mapToDouble(Double::doubleValue).sum();
        Map<Integer, Double> left = new LinkedHashMap<>(t.storeNet);
        // Coupons apply in the order given; unknown, non-unused or repeated ids are skipped. Each
        // coupon is capped by its base. Example: nets 100 and 50 with a store 1 coupon worth 20
        // leave open 130 and store 1 at 80; a platform coupon worth 150 then takes only 130.
        for (long id : couponIds) {
            JsonObject c = userCoupon(u, id);
            if (c == null || couponStatus(c) != 1 || t.couponsUsed.contains(id)) continue;
            JsonObject tpl = s.coupons.get(i(c, "rule_id"));
            int store = i(tpl, "store");
            double base = store == 0 ? open : left.getOrDefault(store, 0.0);
            if (base <= 0 || base < d(tpl, "threshold")) continue;
            double off = Math.min(d(tpl, "value"), base);
            t.coupon += off;
            open -= off;
            if (store != 0) left.put(store, base - off);
            t.couponsUsed.add(id);
        }
        // Points may cover half of what remains after coupons, in whole currency units. Example:
        // open 181.3 gives floor(90.65) = 90, which at a rate of 100 allows 9000 points.
        int maxPoints = (int) Math.floor(Math.max(0, open) * 0.5) * i(s.seed, "points_rate");
        // The smallest of the request, the balance and the cap, never negative; pointsDiscount
        // converts it back at the rate.
        t.points = Math.max(0, Math.min(Math.min(usePoints, u.points), maxPoints));
        t.pointsDiscount = r2((double) t.points / i(s.seed, "points_rate"));
        // Per-store net and tax were rounded one by one; the sums are rounded once at the end.
        t.subtotal = r2(t.subtotal);
        t.promo = r2(t.promo);
        t.vipSave = r2(t.vipSave);
        t.coupon = r2(t.coupon);
        t.shipping = r2(t.shipping);
        t.shippingDiscount = r2(t.shippingDiscount);
        t.tax = r2(t.tax);
        return t;
    }

    static JsonObject line(ShopServer s, int id) {
        for (JsonObject line : list(s.seed.get("lines"))) if (i(line, "id") == id) return line;
        // An unknown line id falls back to the first seed line, so a stale selection still prices.
        return list(s.seed.get("lines")).get(0);
    }

    static JsonObject itemOut(ShopServer s, ShopServer.User u, JsonObject item) {
        JsonObject p = s.products.get(i(item, "product_id"));
        // Sold-out or off-sale lines are shown unchecked with the reason, whatever their stored
        // flag.
        boolean ok = !gone(p);
        String why = b(p, "off_sale") ? "已下架" : "已售罄";
        JsonObject rule = storeRule(s, i(p, "store"), "reduce");
        double unit = unitPrice(s, u, p);
        // buy_limit shows the smaller of the limit and the stock, but at least 1. The price-alert
        // tip appears when the current final_price is at or below the price the user asked to be
        // alerted at.
        return o("item_id", l(item, "item_id"), "product_id", String.valueOf(i(p, "id")), "name", s(p, "name"), "image_url", s.img(CatalogRoutes.image(p)),
                "checked", ok && b(item, "checked"), "status", ok ? 1 : 0, "status_name", ok ? "" : why, "qty", i(item, "qty"),
                "price", d(p, "price"), "final_price", unit, "final_price_cny", unit, "buy_limit", Math.min(i(p, "buy_limit"), Math.max(1, i(p, "stock"))),
                "error_tips", !ok ? "商品" + why : i(item, "qty") > i(p, "stock") ? "库存不足，仅剩" + i(p, "stock") + "件" : "",
                "exchange_points", 0, "is_show_vip_price", unit < d(p, "final_price") ? "1" : "0", "cart_product_type_name", "",
                "item_promotion", o("label", rule == null ? "" : s(rule, "label"), "remain_time", ""), "reduce_price_tips",
                u.priceAlerts.containsKey(i(p, "id")) && d(p, "final_price") <= u.priceAlerts.get(i(p, "id")) ? "已降至期望价" : "",
                "attributes", p.has("spec") ? arr(o("name", "规格", "value", s(p, "spec"))) : arr(), "children", arr());
    }

    static JsonObject giftEntity(ShopServer s, ShopServer.User u, JsonObject rule, int groupId) {
        boolean meet = meets(s, u, rule);
        // Choices are shown only while the rule is met; unmet rules show none, although u.gifts
        // keeps them.
        List<Integer> chosen = meet ? u.gifts.getOrDefault(i(rule, "id"), List.of()) : List.of();
        JsonArray items = new JsonArray();
        for (JsonElement id : rule.getAsJsonArray("gifts")) {
            JsonObject p = s.products.get(id.getAsInt());
            boolean on = chosen.contains(id.getAsInt());
            // A gift can be picked (status 1) only when the rule is met and the gift is in stock;
            // otherwise its error tip says how much is still missing.
            items.add(o("item_id", i(p, "id"), "product_id", String.valueOf(i(p, "id")), "name", s(p, "name"), "image_url", s.img(CatalogRoutes.image(p)),
                    "checked", on, "checked_num", on ? 1 : 0, "num", 1, "final_price", 0, "group_id", groupId, "status", meet && i(p, "stock") > 0 ? 1 : 0,
                    "error_tips", meet ? "" : ruleTip(s, u, rule), "attributes", arr()));
        }
        return o("rule_id", i(rule, "id"), "gift_limit", i(rule, "gift_limit"), "checked_count", chosen.size(), "items", items,
                "is_meet", meet ? 1 : 0, "buy_limit", i(rule, "gift_limit"), "short_name", s(rule, "label"));
    }

    /** MultiFreeSampleModel: the rule's gifts as the cart's gift and sample dialogs and gift rows read them. */
    static JsonObject multiGift(ShopServer s, ShopServer.User u, JsonObject rule, JsonObject gift) {
        return o("rule_id", i(rule, "id"), "checked_count", i(gift, "checked_count"), "gift_limit", i(rule, "gift_limit"), "is_multi_item", false,
                "multi_items", arr(o("is_meet", i(gift, "is_meet") == 1, "rule_tip", ruleTip(s, u, rule), "items", gift.get("items"))));
    }

    /** ShopCartPromotionItemEntity: one rule's row (its tag, tip and add-ons link) over the lines listed under it. */
    static JsonObject promotionEntry(ShopServer s, ShopServer.User u, JsonObject rule, JsonArray items) {
        // A null rule gives an empty row that still carries the store's lines, so stores without a
        // reduce rule list their items.
        return o("promotion_id", rule == null ? 0 : i(rule, "id"), "label", rule == null ? "" : s(rule, "label"),
                "tips", rule == null ? "" : ruleTip(s, u, rule), "is_meet", rule != null && meets(s, u, rule), "items", items,
                "promotion_url", rule == null ? "" : "type=addons_product_list&id=" + i(rule, "id"),
                "promotion_url_text", rule != null && meets(s, u, rule) ? "再逛逛" : "去凑单");
    }

    /** ShopCartDataEnttiy: groups per store with promotions, gifts and lines, failures, samples and totals. */
    static JsonObject cart(ShopServer s, ShopServer.User u) {
        // Cart coupons that no longer apply, for example after lines were unchecked, are dropped
        // here, so the stored selection follows the cart.
        Totals t = totals(s, u, u.cartCoupons, 0);
        u.cartCoupons.retainAll(t.couponsUsed);
        Map<Integer, JsonArray> groups = new LinkedHashMap<>();
        JsonArray failures = new JsonArray();
        int checked = 0;
        for (JsonObject item : u.cart) {
            JsonObject p = s.products.get(i(item, "product_id"));
            // Sold-out or off-sale lines go to failure_items instead of their store group and are
            // not counted as checked.
            if (gone(p)) {
                failures.add(itemOut(s, u, item));
                continue;
            }
            if (b(item, "checked")) checked++;
            groups.computeIfAbsent(i(p, "store"), k -> new JsonArray()).add(itemOut(s, u, item));
        }
        JsonArray groupOut = new JsonArray();
        for (Map.Entry<Integer, JsonArray> e : groups.entrySet()) {
            JsonObject st = s.stores.get(e.getKey());
            JsonObject reduce = storeRule(s, e.getKey(), "reduce"), gift = storeRule(s, e.getKey(), "gift");
            JsonArray entries = arr(promotionEntry(s, u, reduce, e.getValue()));
            if (gift != null) {
                JsonObject entry = promotionEntry(s, u, gift, new JsonArray());
                entry.add("gift", giftEntity(s, u, gift, e.getKey()));
                entry.add("multi_gift", multiGift(s, u, gift, entry.getAsJsonObject("gift")));
                entries.add(entry);
            }
            // Gifts chosen under platform or sample rules that fall in this store are appended as
            // 小样 rows at price 0.
            for (JsonObject p : chosenGifts(s, u, e.getKey())) {
                if (gift != null && gift.getAsJsonArray("gifts").contains(p.get("id"))) continue; // shown from multi_gift
                e.getValue().add(o("item_id", 0, "product_id", String.valueOf(i(p, "id")), "name", s(p, "name"), "image_url", s.img(CatalogRoutes.image(p)),
                        "checked", true, "status", 1, "qty", 1, "price", d(p, "price"), "final_price", 0, "buy_limit", 1, "error_tips", "",
                        "cart_product_type_name", "小样", "attributes", arr(), "children", arr()));
            }
            int lineId = u.lines.getOrDefault(e.getKey(), 1);
            double net = t.storeNet.getOrDefault(e.getKey(), 0.0);
            JsonArray lines = new JsonArray();
            // Every seed delivery line is offered per store, each with its own shipping amount and
            // the store's tax on its net.
            for (JsonObject line : list(s.seed.get("lines"))) {
                lines.add(o("id", i(line, "id"), "title", s(line, "title"), "delivery_desc", s(line, "desc"), "selected", i(line, "id") == lineId,
                        "shipping_amount", d(st, "shipping") + d(line, "extra"), "tax_amount", r2(net * d(st, "tax_rate")),
                        "tax_type", 1, "buy_limit_tips", ""));
            }
            double weight = 0;
            // Weight counts only this store's checked, buyable lines.
            for (JsonObject line : t.byStore.getOrDefault(e.getKey(), List.of())) weight += d(s.products.get(i(line, "product_id")), "weight") * i(line, "qty");
            // Example: free shipping at 199 with a net of 150 shows 再买49.00元包邮, as money formats
            // it; a gap of zero or less shows 已包邮.
            double gap = r2(d(st, "free_shipping") - net);
            groupOut.add(o("group_id", e.getKey(), "store_name", s(st, "name"), "group_promotion_items", entries,
                    "total_weight", r2(weight), "shipping_amount", t.byStore.containsKey(e.getKey()) ? d(st, "shipping") + d(line(s, lineId), "extra") : 0,
                    "tax_type", 1, "tax_amount", r2(net * d(st, "tax_rate")), "is_show_line_options", true, "lines", lines, "error_tips", "",
                    "top_tips", "", "bottom_tips", gap > 0 ? "再买" + money(gap) + "元包邮" : "已包邮",
                    "store_coupons_group", storeCoupons(s, u, e.getKey())));
        }
        JsonObject sample = null;
        // Each sample rule overwrites the previous one, so the last in the seed is shown. Its
        // group is the store of its first gift.
        for (JsonObject rule : list(s.seed.get("promotions"))) {
            if (!s(rule, "type").equals("sample")) continue;
            sample = giftEntity(s, u, rule, i(s.products.get(rule.getAsJsonArray("gifts").get(0).getAsInt()), "store"));
            sample.add("multi_free_sample", multiGift(s, u, rule, sample));
        }
        JsonObject optimal = optimal(s, u, u.cartCoupons);
        return o("group", groupOut, "failure_items", failures, "free_sample", sample, "optimal_coupon", optimal,
                "available_num", usableCoupons(s, u), "checked_count", checked, "total_count", count(u), "currency_symbol", cur(s),
                "subtotal", t.subtotal, "subtotal_discount_amount", t.promo, "coupon_discount_amount", t.coupon,
                "discount_amount", r2(t.promo + t.coupon), "shipping_amount", t.shipping, "shipping_discount_amount", t.shippingDiscount,
                "tax_amount", t.tax, "tax_discount_amount", 0, "tax_type", 1, "grand_total", t.grand(), "grand_total_cny", t.grand(),
                "total_weight", r2(t.weight), "new_user_discount", 0, "vip_price_save", t.vipSave,
                "user_level_title", u.id == 0 ? "" : s(UserRoutes.level(s, u), "title"), "limit_tips", "", "cart_tips", "",
                "use_coupon", useCoupon(s, u, u.cartCoupons, t), "is_use_coupon", !u.cartCoupons.isEmpty(), "is_pay_together", true,
                "is_show_tax", true, "verification", checked > 0, "store_name_redirect_detail", true, "is_show_shipping_fee_in_cart", true,
                "isEmpty", u.cart.isEmpty());
    }

    static JsonObject addon(ShopServer s, ShopServer.User u, int ruleId) {
        // Reports a rule's progress for the add-ons page; weight sums the checked lines in the
        // rule's scope.
        JsonObject rule = promotion(s, ruleId);
        if (rule == null) throw new ShopServer.Fail("400", "活动不存在");
        double weight = 0;
        for (JsonObject item : u.cart) {
            JsonObject p = s.products.get(i(item, "product_id"));
            if (b(item, "checked") && (i(rule, "store") == 0 || i(rule, "store") == i(p, "store"))) weight += d(p, "weight") * i(item, "qty");
        }
        return o("rule_id", ruleId, "currency_symbol", cur(s), "is_meet", meets(s, u, rule) ? 1 : 0, "meet_tip", ruleTip(s, u, rule),
                "subtotal", ruleBase(s, u, rule), "weight", r2(weight), "meet_max_weight", 0, "black_tips", "", "coupon_tip", "", "black_items", arr());
    }

    // ---------------------------------------------------------------- coupons

    static boolean owns(ShopServer.User u, int ruleId) {
        if (u == null) return false;
        // Ownership is per template (rule_id), whatever the coupon's state, so a used or expired
        // coupon still blocks another draw of the same template.
        for (JsonObject c : u.coupons) if (i(c, "rule_id") == ruleId) return true;
        return false;
    }

    static JsonObject userCoupon(ShopServer.User u, long id) {
        for (JsonObject c : u.coupons) if (l(c, "coupon_id") == id) return c;
        return null;
    }

    /** 1 unused, 2 used, 3 expired. */
    static int couponStatus(JsonObject c) {
        // Used takes precedence over expired.
        if (b(c, "used")) return 2;
        return l(c, "expire_ms") < System.currentTimeMillis() ? 3 : 1;
    }

    static JsonObject grant(ShopServer s, ShopServer.User u, JsonObject tpl, String why) {
        long nowMs = System.currentTimeMillis();
        // Each grant is a new coupon with its own id, a code of C plus eight uppercase hex digits,
        // and an expiry the template's days after now.
        JsonObject c = o("coupon_id", s.seq.incrementAndGet(), "rule_id", i(tpl, "id"), "code", "C" + Long.toHexString(s.random.nextLong()).substring(0, 8).toUpperCase(),
                "start_ms", nowMs, "expire_ms", nowMs + i(tpl, "days") * 86_400_000L, "used", false);
        u.coupons.add(c);
        // stripTrailingZeros turns 20.00 into 20 and 12.50 into 12.5 for the message's value
        // fields.
        String value = new java.math.BigDecimal(money(d(tpl, "value"))).stripTrailingZeros().toPlainString();
        UserRoutes.message(u, 2, "优惠券到账", why + "获得【" + s(tpl, "name") + "】" + money(d(tpl, "value")) + "元", 2, "",
                "coupon_value", value, "currency_symbol", cur(s), "coupon_value_str", cur(s) + value);
        return o("coupon_id", l(c, "coupon_id"), "rule_id", i(tpl, "id"), "code", s(c, "code"));
    }

    static JsonObject couponOut(ShopServer s, JsonObject c) {
        JsonObject tpl = s.coupons.get(i(c, "rule_id"));
        // Whole days left, rounded down and never negative.
        long days = Math.max(0, (l(c, "expire_ms") - System.currentTimeMillis()) / 86_400_000L);
        // The coupon_type array is indexed by couponStatus (1..3), so its first entry is never
        // used.
        return o("status", couponStatus(c), "currency_symbol", cur(s), "rule_id", String.valueOf(i(tpl, "id")), "code", s(c, "code"),
                "coupon_type", new String[] {"", "coupon-active", "coupon-used", "coupon-expired"}[couponStatus(c)], "name", s(tpl, "name"), "coupon_value", money(d(tpl, "value")),
                "coupon_mode", 1, "coupon_object", i(tpl, "store") == 0 ? "全场通用" : s(s.stores.get(i(tpl, "store")), "name"),
                "expire_day", days + "天后过期", "start_at", ShopServer.time(l(c, "start_ms")), "expire_at", ShopServer.time(l(c, "expire_ms")),
                "desc", s(tpl, "desc"), "coupon_id", l(c, "coupon_id"));
    }

    static JsonObject orderCoupon(ShopServer s, JsonObject c, boolean selected) {
        JsonObject tpl = s.coupons.get(i(c, "rule_id"));
        return o("coupon_id", l(c, "coupon_id"), "title", s(tpl, "name"), "code", s(c, "code"), "currency_symbol", cur(s),
                "condition", d(tpl, "threshold") > 0 ? "满" + money(d(tpl, "threshold")) + "可用" : "无门槛", "usage", s(tpl, "desc"),
                "type", i(tpl, "store") == 0 ? "平台券" : "店铺券", "discount_type", 1, "discount_value", money(d(tpl, "value")),
                "begin_date", ShopServer.day(l(c, "start_ms")), "end_date", ShopServer.day(l(c, "expire_ms")), "is_selected", selected,
                "is_support_multi", 1);
    }

    static JsonObject storeCoupon(ShopServer s, JsonObject tpl, boolean received) {
        return o("id", String.valueOf(i(tpl, "id")), "sign", s(tpl, "sign"), "coupon_symbol", cur(s), "coupon_value", money(d(tpl, "value")),
                "discount_type", "amount", "label", d(tpl, "threshold") > 0 ? "满" + money(d(tpl, "threshold")) + "可用" : "无门槛",
                "short_title", s(tpl, "name"), "status", received ? "received" : "available", "expired_at", i(tpl, "days") + "天有效",
                "coupon_type_name", i(tpl, "store") == 0 ? "平台券" : "店铺券", "coupon_type", i(tpl, "store") == 0 ? "platform" : "store");
    }

    static JsonObject storeCoupons(ShopServer s, ShopServer.User u, int store) {
        JsonArray received = new JsonArray(), unreceived = new JsonArray();
        for (JsonObject tpl : s.coupons.values()) {
            // Only templates of this store that are drawn freely are listed; code-bound ones are
            // left out. Each is sorted by whether the user owns it.
            if (i(tpl, "store") != store || tpl.has("bind_code")) continue;
            (owns(u, i(tpl, "id")) ? received : unreceived).add(storeCoupon(s, tpl, owns(u, i(tpl, "id"))));
        }
        return o("received", received, "unreceived", unreceived);
    }

    static List<Long> couponIds(ShopServer s, ShopServer.Req r) {
        // coupon_code looks the user's coupon up by its code, trimmed and ignoring case, and
        // yields that single id or fails. Any other derate_type reads a list of ids.
        if (r.str("derate_type").equals("coupon_code")) {
            for (JsonObject c : r.u.coupons) if (s(c, "code").equalsIgnoreCase(r.str("derate_value").trim())) return List.of(l(c, "coupon_id"));
            throw new ShopServer.Fail("400", "优惠码无效");
        }
        return r.ids("derate_value");
    }

    /** How many of the user's unused coupons take something off the checked lines (the coupon page's available list). */
    static int usableCoupons(ShopServer s, ShopServer.User u) {
        int n = 0;
        // Prices each unused coupon on its own, so a coupon counts even if it could not be
        // combined with the current selection.
        for (JsonObject c : u.coupons) if (couponStatus(c) == 1 && totals(s, u, List.of(l(c, "coupon_id")), 0).coupon > 0) n++;
        return n;
    }

    static long bestCoupon(ShopServer s, ShopServer.User u) {
        long best = 0;
        double save = 0;
        for (JsonObject c : u.coupons) {
            // Non-unused coupons count as saving 0. Ties keep the earlier coupon, and 0 is
            // returned when none saves anything.
            double off = couponStatus(c) == 1 ? totals(s, u, List.of(l(c, "coupon_id")), 0).coupon : 0;
            if (off > save) {
                save = off;
                best = l(c, "coupon_id");
            }
        }
        return best;
    }

    /** The best coupon for the checked lines; its tip that it was chosen (use_tips) only when it is applied. */
    static JsonObject optimal(ShopServer s, ShopServer.User u, List<Long> applied) {
        long best = bestCoupon(s, u);
        // With no usable coupon, a logged-in user is offered the first template they can still
        // draw; guests and users with nothing left get null.
        if (best == 0) {
            for (JsonObject tpl : s.coupons.values()) {
                if (tpl.has("bind_code") || owns(u, i(tpl, "id")) || u.id == 0) continue;
                return o("coupon_id", 0, "rule_id", i(tpl, "id"), "is_get", 0, "title", s(tpl, "name"), "discount_amount", d(tpl, "value"),
                        "tips", "领取【" + s(tpl, "name") + "】" + s(tpl, "desc"), "use_tips", "", "is_auto_draw_coupon_success", false, "best_coupons", arr());
            }
            return null;
        }
        JsonObject c = userCoupon(u, best);
        JsonObject tpl = s.coupons.get(i(c, "rule_id"));
        double off = totals(s, u, List.of(best), 0).coupon;
        return o("coupon_id", best, "rule_id", i(tpl, "id"), "is_get", 1, "title", s(tpl, "name"), "discount_amount", off,
                "tips", "使用【" + s(tpl, "name") + "】可省" + money(off) + "元", "use_tips", applied.contains(best) ? "已为您选用最优优惠券，省" + money(off) + "元" : "", "is_auto_draw_coupon_success", false,
                "best_coupons", arr());
    }

    static JsonObject useCoupon(ShopServer s, ShopServer.User u, List<Long> ids, Totals t) {
        StringBuilder names = new StringBuilder();
        // The applied coupons' template names joined with a full-width comma.
        for (long id : t.couponsUsed) names.append(names.length() == 0 ? "" : "，").append(s(s.coupons.get(i(userCoupon(u, id), "rule_id")), "name"));
        long usable = u.coupons.stream().filter(c -> couponStatus(c) == 1).count();
        // With nothing applied, the tip counts all unused coupons, not only those that fit the
        // cart.
        return o("name", names.toString(), "tips", t.couponsUsed.isEmpty() ? usable + "张可用" : "已省",
                "type", t.couponsUsed.isEmpty() ? "" : "coupon_id", "use_coupon_num", t.couponsUsed.size(),
                "value", String.join(",", t.couponsUsed.stream().map(String::valueOf).toArray(String[]::new)));
    }

    // ---------------------------------------------------------------- checkout

    static JsonObject address(ShopServer.User u, long id) {
        JsonObject first = null, preferred = null;
        for (JsonObject a : u.addresses) {
            // A positive id must match exactly, or null is returned. An id of 0 or less picks the
            // default address, else the first one, and null when there are none.
            if (id > 0 && l(a, "address_id") == id) return a;
            if (first == null) first = a;
            if (preferred == null && b(a, "is_default")) preferred = a;
        }
        return id > 0 ? null : preferred != null ? preferred : first;
    }

    /** ConfirmOrderAddressEntity: "address" is the whole address, as the app shows it, "id_card" masked as it masks one; with no address yet every field is empty. */
    static JsonObject confirmAddress(JsonObject a) {
        if (a == null) a = new JsonObject();
        // cellphone falls back to phone. The mask keeps the first and last characters with 16
        // stars between, so an 18-character number stays 18 long; a value under two characters
        // does not match and is left as is.
        return o("address_id", l(a, "address_id"), "name", s(a, "name"), "cellphone", s(a, "cellphone", "phone"), "region", s(a, "province"),
                "city", s(a, "city"), "county", s(a, "district"), "address", s(a, "province") + s(a, "city") + s(a, "district") + s(a, "street"),
                "postcode", s(a, "postcode"), "id_card", s(a, "id_card").replaceAll("^(.).*(.)$", "$1****************$2"),
                "country_code", s(a, "country_code"), "is_default", b(a, "is_default"), "is_valid", true);
    }

    static int maxPoints(ShopServer s, ShopServer.User u) {
        // Requesting unlimited points makes totals return the lower of the balance and the 50%
        // cap.
        return totals(s, u, u.orderCoupons, Integer.MAX_VALUE).points;
    }

    static JsonObject pointsInfo(ShopServer s, ShopServer.User u, Totals t) {
        int max = maxPoints(s, u);
        return o("points", t.points, "points_discount_amount", money(t.pointsDiscount), "available_points", max, "status", max > 0,
                "tips", "共" + u.points + "积分，本单最多可用" + max + "积分", "help_tips", i(s.seed, "points_rate") + "积分抵1元，最多抵扣商品金额的50%",
                "points_rules", arr(i(s.seed, "points_rate") + "积分抵1元", "最多抵扣商品金额的50%"));
    }

    static JsonObject collection(ShopServer s, ShopServer.User u, Totals t) {
        JsonObject addr = confirmAddress(address(u, u.addressId)), rule = identityRule(s, t);
        return o("address", addr, "available_points_info", pointsInfo(s, u, t), "subtotal", t.subtotal, "subtotal_cny", t.subtotal,
                "subtotal_discount_amount", t.promo, "coupon_discount_amount", t.coupon, "discount_amount", r2(t.promo + t.coupon),
                "discount_amount_cny", r2(t.promo + t.coupon), "shipping_amount", t.shipping, "shipping_amount_cny", t.shipping,
                "shipping_discount_amount", t.shippingDiscount, "tax_amount", t.tax, "tax_amount_cny", t.tax, "tax_discount_amount", 0, "tax_type", 1,
                "points", t.points, "points_discount_amount", t.pointsDiscount, "grand_total", t.grand(), "grand_total_cny", t.grand(),
                "new_user_discount", 0, "union_coupon_discount_amount", 0, "exchange_points", 0, "exchange_price", 0,
                "is_need_verify", 0, "both_authentication", bothAuthentication(u, rule), "id_image_status", i(rule, "identity_type"),
                "identity_authentication_type", i(rule, "identity_type"), "identity_authentication_tips", s(rule, "identity_tips"));
    }

    /** 1 when the order takes the ID photos and the user has no payer (none saved, no 实名认证 card): the page then asks for the number and the payer, the photos follow from the order. */
    static int bothAuthentication(ShopServer.User u, JsonObject rule) {
        // Requires identity type 2 and neither a saved payer nor any real-name card.
        return i(rule, "identity_type") == 2 && u.paymentPerson == null && u.idCards.isEmpty() ? 1 : 0;
    }

    /** The checked lines' store with the strictest identity rule (seed: identity_type 1 the consignee's ID number, 2 the ID photos), or none. */
    static JsonObject identityRule(ShopServer s, Totals t) {
        JsonObject rule = o("identity_type", 0, "identity_tips", "");
        // Returns the store object itself, so identity_tips comes from that store. Equal types
        // keep the earlier store, and with no store above 0 the zero rule is returned.
        for (int store : t.byStore.keySet()) if (i(s.stores.get(store), "identity_type") > i(rule, "identity_type")) rule = s.stores.get(store);
        return rule;
    }

    static JsonObject couponUse(ShopServer s, ShopServer.User u) {
        // Reprices with the stored coupons and points and returns only the amounts the confirm
        // page refreshes after a change.
        Totals t = totals(s, u, u.orderCoupons, u.usePoints);
        return o("coupon_discount_amount", t.coupon, "grand_total", t.grand(), "grand_total_cny", t.grand(), "new_user_discount", 0,
                "points_discount_amount", t.pointsDiscount, "points", t.points, "shipping_amount", t.shipping,
                "shipping_discount_amount", t.shippingDiscount, "tax_amount", t.tax, "tax_discount_amount", 0,
                "use_coupon", useCoupon(s, u, u.orderCoupons, t), "available_points_info", pointsInfo(s, u, t));
    }

    /**
     * ConfirmOrderDataEntity from the checked cart lines, chosen gifts, address, coupons and points; "verification" says
     * the lines can be ordered (the footer enables 提交 by it).
     */
    static JsonObject confirm(ShopServer s, ShopServer.User u) {
        Totals t = totals(s, u, u.orderCoupons, u.usePoints);
        JsonArray stores = new JsonArray();
        for (Map.Entry<Integer, List<JsonObject>> e : t.byStore.entrySet()) {
            JsonArray items = new JsonArray();
            // Each priced line is mapped back to its cart row by item_id, so confirm must run
            // before the cart changes.
            for (JsonObject line : e.getValue()) items.add(itemOut(s, u, cartItem(u, l(line, "item_id"))));
            for (JsonObject gift : chosenGifts(s, u, e.getKey())) {
                // Chosen gifts appear under their store as 赠品 rows at price 0.
                items.add(o("item_id", 0, "product_id", String.valueOf(i(gift, "id")), "name", s(gift, "name"), "image_url", s.img(CatalogRoutes.image(gift)),
                        "qty", 1, "price", d(gift, "price"), "final_price", 0, "checked", true, "status", 1, "cart_product_type_name", "赠品",
                        "attributes", arr(), "children", arr()));
            }
            stores.add(o("store_name", s(s.stores.get(e.getKey()), "name"), "error_tips", "", "items", items));
        }
        // the payer saved on a confirm page, else the user's first 实名认证 card
        JsonObject person = u.paymentPerson != null ? u.paymentPerson : u.idCards.isEmpty() ? o("payment_name", "", "identity_no", "")
                : o("payment_name", s(u.idCards.get(0), "name"), "identity_no", s(u.idCards.get(0), "identity"));
        JsonObject coll = collection(s, u, t);
        return o("cart", stores, "address", confirmAddress(address(u, u.addressId)), "collection", coll, "currency_symbol", cur(s),
                "payment_person_info", person, "both_authentication", coll.get("both_authentication"), "verify_id_card", 0, "is_need_verify", 0, "verification", t.count > 0,
                "id_image_status", coll.get("id_image_status"), "identity_authentication_type", coll.get("identity_authentication_type"),
                "identity_authentication_tips", coll.get("identity_authentication_tips"),
                "optimal_coupon", optimal(s, u, u.orderCoupons), "user_level_title", s(UserRoutes.level(s, u), "title"), "vip_price_save", t.vipSave,
                "available_num", usableCoupons(s, u), "bc_limit_switch", false, "bc_limit_tips", "", "is_pay_together", true, "store_enable_gat", false,
                "use_coupon", useCoupon(s, u, u.orderCoupons, t), "use_points_default_select", false);
    }

    static JsonObject confirmPoints(ShopServer s, ShopServer.User u) {
        // Requires pointsDraft; confirmPoints is only reached after the route's null check.
        JsonObject g = pointsGoodSeed(s, i(u.pointsDraft, "points_product_id"));
        JsonObject p = s.products.get(i(g, "link_id"));
        int num = i(u.pointsDraft, "num");
        JsonObject item = o("item_id", 0, "product_id", String.valueOf(i(p, "id")), "name", s(p, "name"), "image_url", s.img(CatalogRoutes.image(p)),
                "qty", num, "price", d(p, "price"), "final_price", d(g, "price"), "exchange_points", i(g, "points"), "checked", true, "status", 1,
                "attributes", arr(), "children", arr());
        // Only subtotal is set, so the collection shows no shipping, tax or discounts, and its
        // grand total is the exchange's cash part.
        Totals t = new Totals();
        t.subtotal = r2(d(g, "price") * num);
        JsonObject coll = collection(s, u, t);
        coll.addProperty("exchange_points", i(g, "points") * num);
        coll.addProperty("exchange_price", t.subtotal);
        return o("cart", arr(o("store_name", s(s.stores.get(i(p, "store")), "name"), "error_tips", "", "items", arr(item))),
                "address", confirmAddress(address(u, u.addressId)), "collection", coll, "currency_symbol", cur(s), "is_need_verify", 0,
                "verify_id_card", 0, "available_num", num, "is_pay_together", true);
    }

    static List<JsonObject> chosenGifts(ShopServer s, ShopServer.User u, int store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rule : list(s.seed.get("promotions"))) {
            // Only rules with gifts whose threshold is currently met count, so gifts drop out when
            // the cart falls below the threshold.
            if (!rule.has("gifts") || !meets(s, u, rule)) continue;
            int giftStore = i(rule, "store");
            for (int id : u.gifts.getOrDefault(i(rule, "id"), List.of())) {
                JsonObject p = s.products.get(id);
                // A platform rule's gift goes under the gift product's own store; sold-out gifts
                // are skipped.
                if ((giftStore == 0 ? i(p, "store") : giftStore) == store && i(p, "stock") > 0) out.add(p);
            }
        }
        return out;
    }

    static Object paymentPerson(ShopServer.Req r) {
        if (r.str("payment_name").trim().isEmpty()) throw new ShopServer.Fail("4003001", "请填写支付人姓名");
        if (!UserRoutes.validId(r.str("identity_no"))) throw new ShopServer.Fail("4003001", "身份证号码不正确");
        // The name is trimmed and the ID upper-cased, so a lowercase x check character is stored
        // as X.
        r.u.paymentPerson = o("payment_name", r.str("payment_name").trim(), "identity_no", r.str("identity_no").trim().toUpperCase());
        return r.u.paymentPerson;
    }

    // ---------------------------------------------------------------- orders

    static JsonObject createOrder(ShopServer s, ShopServer.User u, List<JsonObject> lines, Totals t, JsonObject addr, int businessType) {
        long nowMs = System.currentTimeMillis();
        // The day with its dashes removed, followed by the next server-wide sequence value, which
        // keeps numbers unique.
        String number = ShopServer.day(nowMs).replace("-", "") + (s.seq.incrementAndGet());
        JsonArray items = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject p = s.products.get(i(line, "product_id"));
            // Stock drops and sales rise per line. cancel later adds the stock back.
            p.addProperty("stock", i(p, "stock") - i(line, "qty"));
            p.addProperty("sales", i(p, "sales") + i(line, "qty"));
            items.add(o("product_id", i(p, "id"), "qty", i(line, "qty"), "price", d(line, "unit"), "store", i(p, "store"), "gift", false,
                    "points_product_id", s(line, "points_product_id"), "used_points", i(line, "used_points")));
        }
        // Gifts are taken only for stores with priced lines, one unit each, recorded at price 0
        // with gift true so rebuy, after-sale and comments skip them.
        for (int store : t.byStore.keySet()) {
            for (JsonObject gift : chosenGifts(s, u, store)) {
                gift.addProperty("stock", i(gift, "stock") - 1);
                items.add(o("product_id", i(gift, "id"), "qty", 1, "price", 0, "store", store, "gift", true));
            }
        }
        for (long id : t.couponsUsed) userCoupon(u, id).addProperty("used", true);
        // Only cart orders (type 1) deduct points here; the points exchange deducts its own cost.
        if (businessType == 1 && t.points > 0) UserRoutes.addPoints(u, -t.points, "下单抵扣", number);
        // The order keeps copies of every amount and a deep copy of the address, so later edits to
        // the cart or address do not change it.
        JsonObject order = o("order_number", number, "created_ms", nowMs, "status", "pending", "business_type", businessType, "items", items,
                "subtotal", t.subtotal, "promo", t.promo, "coupon", t.coupon, "coupons", t.couponsUsed, "shipping", t.shipping,
                "shipping_discount", t.shippingDiscount, "tax", t.tax, "points_used", t.points,
                "points_discount", t.pointsDiscount, "grand_total", t.grand(), "address", addr.deepCopy(),
                "commented", 0, "payment_method", "");
        u.orders.add(order);
        UserRoutes.message(u, 3, "订单已提交", "订单 " + number + " 已提交，请在30分钟内完成支付", ORDERS, "");
        return order;
    }

    /** The seed's past orders (past_orders): checked out from a cart as a user does, then dated back and moved on to their status. */
    static void pastOrders(ShopServer s) {
        for (JsonObject past : list(s.seed.get("past_orders"))) {
            ShopServer.User u = s.users.get(l(past, "user"));
            // Each seed order goes through addToCart and totals as a user's checkout would, so
            // stock, limits and prices apply; the cart is cleared afterwards.
            for (JsonObject item : list(past.get("items"))) addToCart(s, u, i(item, "product"), i(item, "qty"));
            Totals t = totals(s, u, new ArrayList<>(), 0);
            List<JsonObject> lines = new ArrayList<>();
            t.byStore.values().forEach(lines::addAll);
            JsonObject order = createOrder(s, u, lines, t, past.getAsJsonObject("address"), 1);
            u.cart.clear();
            // The order is dated days_ago back, marked paid ten minutes later and recorded in
            // s.paid; its status is set directly from the seed.
            long placed = System.currentTimeMillis() - l(past, "days_ago") * 86_400_000L;
            order.addProperty("created_ms", placed);
            order.addProperty("paid_ms", placed + 600_000L);
            order.addProperty("status", s(past, "status"));
            order.addProperty("payment_method", PAY_NAMES.get(s(past, "payment_method")));
            s.paid.add(s(order, "order_number"));
        }
    }

    static JsonObject order(ShopServer s, ShopServer.User u, String number) {
        // Every lookup refreshes the order first, so callers always see its time-driven status. An
        // unknown number fails with 130010201.
        for (JsonObject order : u.orders) if (s(order, "order_number").equals(number)) return refresh(s, order);
        throw new ShopServer.Fail("130010201", "订单不存在");
    }

    static String state(String code) {
        for (String[] st : ORDER_STATES) if (st[0].equals(code)) return st[1];
        return code;
    }

    /** Moves an order on with the clock: unpaid past the window is cancelled, paid is shipped after one step. */
    static JsonObject refresh(ShopServer s, JsonObject order) {
        long nowMs = System.currentTimeMillis();
        if (s(order, "status").equals("pending") && nowMs - l(order, "created_ms") > PAY_WINDOW_MS) {
            // The owner is found by scanning all users, because cancel needs the user to return
            // coupons and points.
            for (ShopServer.User u : s.users.values()) if (u.orders.contains(order)) cancel(s, u, order, "超时未支付");
        }
        // Shipping happens once stepMs has passed since payment. The status change means the
        // shipped message is sent only once.
        if (s(order, "status").equals("processing") && nowMs - l(order, "paid_ms") >= s.stepMs) {
            order.addProperty("status", "shipments");
            for (ShopServer.User u : s.users.values()) {
                if (u.orders.contains(order)) UserRoutes.message(u, 3, "订单已发货", "订单 " + s(order, "order_number") + " 已发货", ORDERS, "");
            }
        }
        return order;
    }

    static void cancel(ShopServer s, ShopServer.User u, JsonObject order, String why) {
        order.addProperty("status", "canceled");
        // Stock of every item, gifts included, is restored.
        for (JsonObject item : list(order.get("items"))) {
            JsonObject p = s.products.get(i(item, "product_id"));
            p.addProperty("stock", i(p, "stock") + i(item, "qty"));
        }
        for (JsonElement id : order.getAsJsonArray("coupons")) {
            JsonObject c = userCoupon(u, id.getAsLong());
            if (c != null) c.addProperty("used", false);
        }
        // Points spent on the order go back to the user with a record naming the order.
        if (i(order, "points_used") > 0) UserRoutes.addPoints(u, i(order, "points_used"), "订单取消退回", s(order, "order_number"));
        UserRoutes.message(u, 3, "订单已取消", "订单 " + s(order, "order_number") + " 已取消（" + why + "）", ORDERS, "");
    }

    static void onPaid(ShopServer s, String number) {
        for (ShopServer.User u : s.users.values()) {
            for (JsonObject order : u.orders) {
                // Only a pending order with that number moves to processing, so paying twice has
                // no further effect.
                if (!s(order, "order_number").equals(number) || !s(order, "status").equals("pending")) continue;
                order.addProperty("status", "processing");
                order.addProperty("paid_ms", System.currentTimeMillis());
                s.paid.add(number);
                int reward = 0;
                for (JsonObject item : list(order.get("items"))) {
                    // Points: each item's price × qty, truncated and doubled for double_points
                    // products. Example: 59.9 × 2 = 119.8 gives 119, or 239 when doubled. Growth
                    // is the grand total truncated.
                    reward += (int) (d(item, "price") * i(item, "qty") * (b(s.products.get(i(item, "product_id")), "double_points") ? 2 : 1));
                }
                if (reward > 0) UserRoutes.addPoints(u, reward, "购物奖励", number);
                UserRoutes.addGrowth(u, (int) d(order, "grand_total"), "购物成长值");
                UserRoutes.message(u, 3, "支付成功", "订单 " + number + " 已支付，仓库正在备货", ORDERS, "");
            }
        }
    }

    static List<String[]> steps(ShopServer s, JsonObject order) {
        List<String[]> out = new ArrayList<>();
        // No steps until the order is paid.
        if (l(order, "paid_ms") == 0) return out;
        JsonArray names = s.seed.getAsJsonArray("logistics_steps");
        long elapsed = System.currentTimeMillis() - l(order, "paid_ms");
        // One step at payment plus one per stepMs, kept below the last step until the order is
        // complete. Example: a stepMs of 60 s, 5 steps and 150 s elapsed show 1 + 2 = 3 steps.
        int shown = s(order, "status").equals("complete") ? names.size() : (int) Math.min(names.size() - 1, 1 + elapsed / s.stepMs);
        for (int k = 0; k < shown; k++) {
            // Step k is dated paid_ms + k × stepMs.
            out.add(new String[]{ShopServer.time(l(order, "paid_ms") + k * s.stepMs), names.get(k).getAsString()});
        }
        return out;
    }

    /** OrderEntity as the list and the detail show it. */
    static JsonObject orderOut(ShopServer s, ShopServer.User u, JsonObject order) {
        Map<Integer, JsonArray> groups = new LinkedHashMap<>();
        JsonArray items = new JsonArray();
        int index = 0;
        for (JsonObject item : list(order.get("items"))) {
            // item_id is the item's 1-based position in the order, the same numbering rmaItems and
            // the after-sale records use.
            index++;
            JsonObject p = s.products.get(i(item, "product_id"));
            JsonObject rma = null; // the row's latest after-sale
            for (JsonObject each : u.rmas) {
                if (!s(each, "order_number").equals(s(order, "order_number"))) continue;
                // The last matching after-sale in the user's list wins, including withdrawn ones.
                for (JsonObject it : list(each.get("item"))) if (i(it, "item_id") == index) rma = each;
            }
            JsonObject out = o("item_id", index, "product_id", String.valueOf(i(p, "id")), "product_name", s(p, "name"),
                    "image_url", s.img(CatalogRoutes.image(p)), "qty_ordered", i(item, "qty"), "price", money(d(item, "price")),
                    "is_show_rma", !b(item, "gift") && (s(order, "status").equals("shipments") || s(order, "status").equals("complete")) ? 1 : 0,
                    "rma_master_id", rma == null ? 0 : l(rma, "id"), "rma_status", rma == null ? 0 : rmaStatus(s, rma), "free_sample", b(item, "gift") ? "赠品" : "", "used_points", i(item, "used_points"),
                    "points_product_id", s(item, "points_product_id"), "attributes", p.has("spec") ? arr(o("name", "规格", "value", s(p, "spec"))) : arr(),
                    "children", arr());
            items.add(out);
            groups.computeIfAbsent(i(item, "store"), k -> new JsonArray()).add(out);
        }
        JsonArray itemGroup = new JsonArray();
        groups.forEach((store, list) -> itemGroup.add(o("store_id", store, "store_name", s(s.stores.get(store), "name"), "items", list)));
        JsonObject a = order.getAsJsonObject("address");
        List<String[]> steps = steps(s, order);
        // The seconds remaining are reported only while pending and never below zero. The shown
        // shipping amount is the shipping minus the waived part.
        long left = (l(order, "created_ms") + PAY_WINDOW_MS - System.currentTimeMillis()) / 1000;
        return o("order_number", s(order, "order_number"), "created_at", ShopServer.time(l(order, "created_ms")),
                "grand_total", money(d(order, "grand_total")), "currency_symbol", cur(s), "status", s(order, "status"),
                "status_name", state(s(order, "status")), "store_name", groups.isEmpty() ? "" : s(s.stores.get(groups.keySet().iterator().next()), "name"),
                "commented", i(order, "commented"), "business_type", i(order, "business_type"), "items", items, "item_group", itemGroup,
                "payment_time_remaining", s(order, "status").equals("pending") ? Math.max(0, left) : 0, "payment_method", s(order, "payment_method"),
                "receiver_name", s(a, "name"), "receiver_cellphone", s(a, "cellphone", "phone"),
                "receiver_address", s(a, "province") + s(a, "city") + s(a, "district") + s(a, "street"), "postcode", s(a, "postcode"),
                "section_name", "", "section_code", "", "is_show_section_code", 0, "id_img_verify_status", s(order, "id_img_verify_status"),
                "is_need_verify", 0, "id_img_can_verify", i(order, "identity_type") == 2 ? 1 : 0, "last_track_desc", steps.isEmpty() ? "" : steps.get(steps.size() - 1)[1],
                "last_track_updated_at", steps.isEmpty() ? "" : steps.get(steps.size() - 1)[0], "subtotal", d(order, "subtotal"),
                "shipping_amount", r2(d(order, "shipping") - d(order, "shipping_discount")), "tax_amount", d(order, "tax"), "tax_type", 1,
                "shipping_discount_amount", d(order, "shipping_discount"), "points_discount_amount", d(order, "points_discount"),
                "total_used_points", i(order, "points_used"), "product_discount_amount", r2(d(order, "promo") + d(order, "coupon")));
    }

    static JsonObject method(ShopServer s, String org, String code, int isDefault) {
        String name = PAY_NAMES.get(org);
        return o("org_code", org, "method_code", code, "name", name, "title", name, "is_default", isDefault, "is_hide", 0,
                "icon", s.img("/img/pay-" + org + ".png"), "icon_url", s.img("/img/pay-" + org + ".png"));
    }

    static Object payStatus(ShopServer s, ShopServer.User u, String number, boolean finished) {
        JsonObject order = order(s, u, number);
        // A paid order is reported by throwing 130020101 with the success message; the app reads
        // that code as paid.
        if (s.paid.contains(number) || l(order, "paid_ms") > 0) throw new ShopServer.Fail("130020101", "支付成功");
        if (s(order, "status").equals("canceled")) throw new ShopServer.Fail("130020103", "订单已取消");
        // Without finished, an unpaid order just returns its number; with it, an unpaid order
        // fails with 130020106.
        if (!finished) return o("order_number", number);
        throw new ShopServer.Fail("130020106", "订单尚未支付");
    }

    static JsonObject success(ShopServer s, ShopServer.User u, String number) {
        JsonObject order = order(s, u, number);
        if (l(order, "paid_ms") == 0) throw new ShopServer.Fail("130020106", "订单尚未支付");
        int reward = 0;
        // The points shown are price × qty truncated per item, without onPaid's doubling.
        for (JsonObject item : list(order.get("items"))) reward += (int) (d(item, "price") * i(item, "qty"));
        // order_id is the last five digits of the creation time in ms. upload_identity_status is 1
        // when the order needs ID photos and none were submitted.
        return o("order", o("order_number", number, "order_id", l(order, "created_ms") % 100000, "currency_symbol", cur(s),
                        "payment_method_name", s(order, "payment_method"), "exchange_points", i(order, "points_used"),
                        "finalPrice", d(order, "grand_total"),
                        "upload_identity_status", i(order, "identity_type") == 2 && s(order, "id_img_verify_status").isEmpty() ? 1 : 0,
                        "points_descs", arr(o("desc", "获得积分", "points", String.valueOf(reward)))),
                "block", o("pay_success_tips", "支付成功，我们将尽快为您发货", "pay_success_ad", ""));
    }

    // ---------------------------------------------------------------- after-sale

    static JsonObject rma(ShopServer.User u, long id) {
        for (JsonObject rma : u.rmas) if (l(rma, "id") == id) return rma;
        throw new ShopServer.Fail("400", "售后单不存在");
    }

    /**
     * The codes as the app's after-sale pages read them (Constants.RmaStatus and the detail's tips and buttons): 1 waiting
     * for review (the detail offers 填写退货物流), 3 closed (withdrawn, or the goods not sent back in time), 6 agreed (the
     * detail offers 取消申请; a refund only waits two steps there before refunding), 7 sent back (waiting for the shop to
     * receive them), 8 refunding, 9 done. Each step takes one logistics step.
     */
    static int rmaStatus(ShopServer s, JsonObject rma) {
        long nowMs = System.currentTimeMillis(), reviewedMs = l(rma, "created_ms") + s.stepMs;
        // Withdrawal overrides every other state.
        if (b(rma, "canceled")) return 3;
        if (l(rma, "returned_ms") > 0) {
            long sent = nowMs - l(rma, "returned_ms");
            // After the goods are sent back: 7 for the first step, 8 for the second, 9 afterwards.
            return sent < s.stepMs ? 7 : sent < 2 * s.stepMs ? 8 : 9;
        }
        // Example with a stepMs of 60 s: status 1 until 60 s after creation. A refund only then
        // shows 6 until 180 s, 8 until 240 s, and 9 afterwards.
        if (nowMs < reviewedMs) return 1;
        if (i(rma, "process_type") == 1) return nowMs < reviewedMs + 2 * s.stepMs ? 6 : nowMs < reviewedMs + 3 * s.stepMs ? 8 : 9;
        // A return waits at 6 for seven days after review and closes as 3 if nothing was sent back
        // by then.
        return nowMs < reviewedMs + RETURN_DAYS * 86_400_000L ? 6 : 3;
    }

    /** Days the user has to send the goods back once a return is agreed. */
    static final int RETURN_DAYS = 7;

    /** The seconds left to act on an agreed return (status 6), as the app counts them down; empty for other statuses and a refund only. */
    static String rmaSecondsLeft(ShopServer s, JsonObject rma, int status) {
        if (status != 6 || i(rma, "process_type") == 1) return "";
        // The same deadline rmaStatus uses, in seconds, never below 1 while the status is still 6.
        long deadline = l(rma, "created_ms") + s.stepMs + RETURN_DAYS * 86_400_000L;
        return String.valueOf(Math.max(1, (deadline - System.currentTimeMillis()) / 1000));
    }

    static void consult(JsonObject rma, String who, String what, String note) {
        // operation_user_type is 2 for the buyer and 1 for any other party.
        rma.getAsJsonArray("consult").add(o("create_time", ShopServer.now(), "create_type", who, "operation_user_type", who.equals("买家") ? 2 : 1,
                "consult", arr(o("name", "操作", "value", what), o("name", "说明", "value", note)), "old_image", arr(), "new_image", arr()));
    }

    static JsonArray rmaItems(ShopServer s, ShopServer.User u, JsonObject order, JsonObject except) {
        JsonArray out = new JsonArray();
        int index = 0;
        for (JsonObject item : list(order.get("items"))) {
            index++;
            // Gifts are skipped but still advance the index, so ids match orderOut's item
            // numbering.
            if (b(item, "gift")) continue;
            int used = 0;
            for (JsonObject other : u.rmas) {
                // The quantity left is the ordered qty minus what other, non-withdrawn requests on
                // this order claim. Example: 3 ordered with 1 in another request leaves 2. except
                // excludes the request being edited, so its own quantities free up again.
                if (other == except || b(other, "canceled") || !s(other, "order_number").equals(s(order, "order_number"))) continue;
                for (JsonObject it : list(other.get("item"))) if (i(it, "item_id") == index) used += i(it, "qty");
            }
            JsonObject p = s.products.get(i(item, "product_id"));
            out.add(o("item_id", index, "product_id", String.valueOf(i(p, "id")), "name", s(p, "name"), "image_url", s.img(CatalogRoutes.image(p)),
                    "qty", i(item, "qty"), "max_item_num", i(item, "qty") - used, "price", money(d(item, "price")), "paid_symbol", cur(s),
                    "refund_amount", money(d(item, "price")), "attr", arr(), "child_item", arr()));
        }
        return out;
    }

    static void fillRma(ShopServer s, ShopServer.Req r, JsonObject order, JsonObject rma) {
        JsonArray allowed = rmaItems(s, r.u, order, rma);
        JsonArray picked = new JsonArray();
        double max = 0;
        for (JsonObject want : list(r.b.get("item"))) {
            for (JsonElement e : allowed) {
                JsonObject it = e.getAsJsonObject();
                if (i(it, "item_id") != i(want, "item_id")) continue;
                // Each requested quantity must be between 1 and what remains for that item, or the
                // whole request fails before anything is written.
                if (i(want, "qty") < 1 || i(want, "qty") > i(it, "max_item_num")) throw new ShopServer.Fail("400", "申请数量超出可售后数量");
                JsonObject copy = it.deepCopy();
                copy.addProperty("qty", i(want, "qty"));
                picked.add(copy);
                // The refund cap comes from the items' price strings. Example: two units at 59.90
                // allow 119.80.
                max += Double.parseDouble(s(it, "price")) * i(want, "qty");
            }
        }
        if (picked.size() == 0) throw new ShopServer.Fail("400", "请选择售后商品");
        // No positive refund_amount means the full cap. A larger amount fails, with 0.001 of slack
        // for rounding.
        double amount = r.dbl("refund_amount") > 0 ? r.dbl("refund_amount") : max;
        if (amount > r2(max) + 0.001) throw new ShopServer.Fail("400", "退款金额不能超过" + money(max));
        String reason = "";
        int k = 0;
        // The reason id is read as a 1-based position in rma_reasons; an id outside the list
        // fails.
        for (JsonElement e : s.seed.getAsJsonArray("rma_reasons")) if (++k == r.num("customer_rma_reason_id")) reason = e.getAsString();
        if (reason.isEmpty()) throw new ShopServer.Fail("400", "请选择售后原因");
        // Fields are written only after every check passes, so a failed edit leaves the earlier
        // data intact.
        rma.add("item", picked);
        // process_type defaults to 1 (refund only), which rmaStatus and rmaOut treat as needing no
        // return.
        rma.addProperty("process_type", r.num("process_type") > 0 ? r.num("process_type") : 1);
        rma.addProperty("refund_amount", r2(amount));
        rma.addProperty("reason_id", r.num("customer_rma_reason_id"));
        rma.addProperty("reason", reason);
        rma.addProperty("remark", r.str("remark"));
        JsonArray images = new JsonArray();
        // image_url may arrive as a JSON-looking list or a comma-separated string. Brackets and
        // quotes are stripped and empty parts dropped.
        for (String url : r.str("image_url").replace("[", "").replace("]", "").replace("\"", "").split(",")) if (!url.trim().isEmpty()) images.add(url.trim());
        rma.add("images", images);
    }

    static JsonObject rmaOut(ShopServer s, ShopServer.User u, JsonObject rma) {
        int status = rmaStatus(s, rma);
        // The first view that finds status 9 records the refund in the log and messages the user;
        // the refunded flag keeps this from repeating.
        if (status == 9 && !b(rma, "refunded")) {
            rma.addProperty("refunded", true);
            consult(rma, "商家", "退款完成", money(d(rma, "refund_amount")) + "元已原路退回");
            UserRoutes.message(u, 3, "退款成功", "售后单 " + l(rma, "id") + " 已退款", ORDERS, "");
        }
        return o("id", l(rma, "id"), "rma_no", "RMA" + l(rma, "id"), "created_at", ShopServer.time(l(rma, "created_ms")),
                "exec_time", rmaSecondsLeft(s, rma, status), "status", status, "return_status", l(rma, "returned_ms") > 0 ? 1 : 0,
                "process_type", i(rma, "process_type"), "refund_amount", money(d(rma, "refund_amount")), "paid_symbol", cur(s),
                "customer_rma_reason", s(rma, "reason"), "remark", s(rma, "remark"), "image_url", rma.get("images"), "item", rma.get("item"),
                "return_address", i(rma, "process_type") == 1 ? null : s.seed.get("return_address"), "order_number", s(rma, "order_number"));
    }

    // ---------------------------------------------------------------- comments and points goods

    static JsonArray pendingProducts(ShopServer s, ShopServer.User u, JsonObject order) {
        JsonArray out = new JsonArray();
        for (JsonObject item : list(order.get("items"))) {
            if (b(item, "gift")) continue;
            String pid = String.valueOf(i(item, "product_id"));
            boolean done = false;
            for (JsonObject c : s.comments) {
                // A product counts as reviewed once this user has a comment for it on this order.
                if (l(c, "user_id") == u.id && s(c, "order_number").equals(s(order, "order_number")) && s(c, "product_id").equals(pid)) done = true;
            }
            JsonObject p = s.products.get(i(item, "product_id"));
            if (!done) {
                out.add(o("product_id", pid, "product_name", s(p, "name"), "product_image", s.img(CatalogRoutes.image(p)), "product_sku", s(p, "sku"),
                        "comment_id", "", "content", "", "score", 5, "images", arr(), "small_images", arr()));
            }
        }
        return out;
    }

    static JsonObject pointsGoodSeed(ShopServer s, int id) {
        for (JsonObject g : list(s.seed.get("points_goods"))) if (i(g, "id") == id) return g;
        // An unknown points item fails as off sale with 1620204.
        throw new ShopServer.Fail("1620204", "商品已下架");
    }

    static JsonObject pointsGood(ShopServer s, JsonObject g) {
        boolean goods = i(g, "link_type") == 1;
        // link_id points at a product for link_type 1 and at a coupon template otherwise.
        JsonObject p = goods ? s.products.get(i(g, "link_id")) : s.coupons.get(i(g, "link_id"));
        return o("points_product_id", String.valueOf(i(g, "id")), "link_id", String.valueOf(i(g, "link_id")), "link_type", i(g, "link_type"),
                "link_name", s(p, "name"), "link_image_url", s.img(goods ? CatalogRoutes.image(p) : "/img/coupon-" + i(p, "id") + ".png"),
                "exchange_points", i(g, "points"), "exchange_price", d(g, "price"), "currency_symbol", cur(s),
                "show_status", goods && i(p, "stock") <= 0 ? 2 : 1);
    }

    static void exchangeRecord(ShopServer s, ShopServer.User u, JsonObject g, int num, String orderNumber) {
        JsonObject good = pointsGood(s, g);
        u.exchanges.add(o("id", String.valueOf(s.seq.incrementAndGet()), "points_product_id", s(good, "points_product_id"), "user_id", String.valueOf(u.id),
                "link_id", s(good, "link_id"), "link_type", i(good, "link_type"), "link_image_url", s(good, "link_image_url"),
                "link_name", s(good, "link_name"), "exchange_points", i(g, "points") * num, "increment_id", orderNumber,
                "exchange_time", ShopServer.now(), "exchange_num", num, "currency_symbol", cur(s), "exchange_price", r2(d(g, "price") * num),
                "order_status", orderNumber.isEmpty() ? "complete" : s(order(s, u, orderNumber), "status")));
    }
}
