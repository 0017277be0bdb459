/*
 * Part of the shop server stand-in (see ShopServer): guest token, sign-in (SMS code, password, phone
 * binding), security centre, profile, addresses, identity cards, favourites, messages, member levels,
 * growth and rights, points, wallet and share cash-back, lottery, share-coupon teams and the round table.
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
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class UserRoutes {
    private UserRoutes() {
    }

    static final String[] MESSAGE_TYPES = {"", "促销活动", "我的资产", "系统通知"};

    static void register(ShopServer s) {
        // ---- token and sign-in
        s.on("GET /v1/user/token", r -> {
            ShopServer.Session session = s.newSession();
            ShopServer.log("guest token issued " + session.token.substring(0, 8));
            return o("token", session.token, "session_id", session.sessionId);
        });
        s.on("POST /v1/user/sms/send_captcha", r -> {
            String phone = r.str("cellphone").trim();
            if (!phone.matches("1\\d{10}")) throw new ShopServer.Fail("400", "请输入正确的手机号");
            int type = r.num("type");
            if ((type == 5 || type == 7 || type == 10) && s.findUser(phone) == null) throw new ShopServer.Fail("400", "该手机号未注册");
            if (type == 6 && s.findUser(phone) != null && s.findUser(phone) != r.u) throw new ShopServer.Fail("400", "该手机号已被其他账号绑定");
            s.sendCode(phone, type == 2 ? "voice" : "SMS");
            return o("cellphone", phone);
        });
        s.on("POST /v1/user/email/send_captcha", r -> {
            String email = r.str("email").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ShopServer.Fail("400", "请输入正确的邮箱");
            s.sendCode(email, "e-mail");
            return o("email", email);
        });
        s.on("GET /v1/user/captcha", r -> {
            r.s.captcha = String.format("%04d", s.random.nextInt(10000));
            ShopServer.log("image captcha for session " + r.s.token.substring(0, 8) + ": " + r.s.captcha);
            s.codes.put("image captcha", r.s.captcha); // what the picture shows, for lastCode as for the log
            return o("captcha", "data:image/png;base64," + Base64.getEncoder().encodeToString(ShopServer.captchaPng(r.s.captcha)));
        });
        s.on("POST /v1/user/shortcutlogin", r -> {
            String phone = r.str("cellphone").trim();
            s.checkCode(phone, r.str("sms_code"));
            ShopServer.User u = s.findUser(phone);
            s.login(r, u != null ? u : s.register(phone));
            return o("user_id", r.u.id);
        });
        s.on("POST /v1/user/applogin", r -> passwordLogin(s, r));
        s.on("POST /v1/user/login", r -> {
            Object out = passwordLogin(s, r);
            r.s.wechatCode = "";
            return out;
        });
        s.on("POST /v1/user/app/one_click_login", r -> {
            throw new ShopServer.Fail("400", "一键登录不可用，请使用验证码或密码登录");
        });
        s.on("POST /v1/user/authlogin", r -> {
            if (r.str("code").isEmpty()) throw new ShopServer.Fail("400", "授权失败");
            r.s.wechatCode = r.str("code");
            throw new ShopServer.Fail("4001026", "该微信尚未绑定账号");
        });
        s.on("POST /v1/user/register", r -> {
            if (r.s.wechatCode.isEmpty() && r.str("state").equals("wechat")) throw new ShopServer.Fail("400", "请先微信授权");
            String phone = r.str("cellphone").trim();
            s.checkCode(phone, r.str("sms_code"));
            ShopServer.User u = s.findUser(phone);
            s.login(r, u != null ? u : s.register(phone));
            r.s.wechatCode = "";
            return o("user_id", r.u.id);
        });
        s.on("POST /v1/user/check", r -> {
            if (s.findUser(r.str("username").trim()) == null) throw new ShopServer.Fail("400", "账号不存在");
            return o("username", r.str("username"));
        });
        s.on("GET /v1/user/pwd_forgot", r -> {
            ShopServer.User u = s.findUser(r.str("username").trim());
            if (u == null) throw new ShopServer.Fail("400", "账号不存在");
            return authPage(u, r.str("type"), "找回密码");
        });
        s.on("POST /v1/user/security/auth", r -> {
            String account = r.str("username").trim();
            if (!r.s.captcha.isEmpty() && !r.s.captcha.equals(r.str("captcha").trim()) && !r.str("captcha").isEmpty()) {
                throw new ShopServer.Fail("400", "图形验证码错误");
            }
            ShopServer.User owner = s.findUser(account);
            if (owner == null) throw new ShopServer.Fail("400", "账号不存在");
            if (r.u.id != 0 && owner != r.u) throw new ShopServer.Fail("400", "账号与当前登录账号不一致");
            s.checkCode(account, r.str("code"));
            r.s.authedAccount = account;
            r.s.captcha = "";
            return o("username", account, "scene", r.num("scene"));
        });
        s.on("POST /v1/user/pwd_reset", r -> {
            ShopServer.User u = s.findUser(r.s.authedAccount);
            if (u == null) throw new ShopServer.Fail("400", "请先完成身份验证");
            setPassword(u, r.str("password"));
            r.s.authedAccount = "";
            return o("user_id", u.id);
        });

        // ---- account
        s.on("GET /v1/user/index", r -> userIndex(s, r.u, r.s));
        s.user("GET /v1/user/profile", r -> o("nickname", r.u.nickname, "gender", r.u.gender, "birthday", r.u.birthday,
                "cellphone", mask(r.u.cellphone), "email", r.u.email, "avatar", avatar(s, r.u)));
        s.user("POST /v1/user/profile/modify", r -> {
            if (!r.str("nickname").trim().isEmpty()) r.u.nickname = r.str("nickname").trim();
            if (r.b.has("gender") && r.num("gender") >= 0) r.u.gender = r.num("gender");
            if (!r.str("birthday").isEmpty()) {
                if (!r.u.birthday.isEmpty()) throw new ShopServer.Fail("400", "生日只能设置一次");
                if (!r.str("birthday").matches("\\d{4}-\\d{2}-\\d{2}")) throw new ShopServer.Fail("400", "生日格式不正确");
                r.u.birthday = r.str("birthday");
            }
            return o("nickname", r.u.nickname, "gender", r.u.gender, "birthday", r.u.birthday);
        });
        s.user("POST /v1/user/avatar/modify", r -> {
            r.u.avatar = s.storeUpload(r.str("avatar"));
            return o("avatar", r.u.avatar);
        });
        s.user("GET /v1/user/security", r -> o("cellphone", mask(r.u.cellphone), "email", r.u.email, "has_password", !r.u.password.isEmpty()));
        s.user("GET /v1/user/security/phone", r -> authPage(r.u, "cellphone", "绑定手机"));
        s.user("GET /v1/user/security/email", r -> authPage(r.u, "email", "绑定邮箱"));
        s.user("GET /v1/user/security/auth", r -> authPage(r.u, r.str("type"), r.str("role").equals("bindemail") ? "绑定邮箱" : "更换手机"));
        s.user("POST /v1/user/security/bind", r -> {
            String account = r.str("username").trim();
            ShopServer.User other = s.findUser(account);
            if (other != null && other != r.u) throw new ShopServer.Fail("400", "该账号已被绑定");
            s.checkCode(account, r.str("code"));
            if (r.str("type").equals("email")) r.u.email = account;
            else r.u.cellphone = account;
            return o("username", account);
        });
        s.user("POST /v1/user/security/pwd_change", r -> {
            if (!r.u.password.isEmpty() && !r.u.password.equals(r.str("current_password"))) throw new ShopServer.Fail("400", "原密码错误");
            if (!r.str("password").equals(r.str("confirmation"))) throw new ShopServer.Fail("400", "两次输入的密码不一致");
            setPassword(r.u, r.str("password"));
            return o("user_id", r.u.id);
        });
        s.user("GET /v1/user/security/cancel_tips", r -> o("content", "注销后账号下的订单、优惠券（" + countCoupons(r.u)
                + "张）、积分（" + r.u.points + "）与钱包余额（" + money(r.u.wallet) + "元）将全部清空且无法恢复。"));
        s.user("POST /v1/user/security/cancel", r -> {
            boolean hasAccount = !r.u.cellphone.isEmpty() || !r.u.email.isEmpty();
            if (hasAccount) s.checkCode(r.str("username").trim().isEmpty() ? r.u.cellphone : r.str("username").trim(), r.str("verify_code"));
            for (JsonObject order : r.u.orders) {
                String st = s(BuyRoutes.refresh(s, order), "status");
                if (st.equals("processing") || st.equals("shipments")) throw new ShopServer.Fail("400", "有未完成的订单，暂不能注销");
            }
            s.users.remove(r.u.id);
            r.s.user = new ShopServer.User();
            return o("canceled", true);
        });

        // ---- addresses and identity
        s.user("GET /v1/user/address/list", r -> addresses(s, r.u));
        s.user("GET /v1/order/shipping/address/list", r -> o("rows", addresses(s, r.u),
                "tips", r.u.addresses.isEmpty() ? "请先添加收货地址" : "跨境商品需收货人实名信息"));
        s.user("POST /v1/user/address/create", r -> {
            JsonObject a = checkAddress(r.b.deepCopy());
            a.addProperty("address_id", s.seq.incrementAndGet());
            if (r.u.addresses.isEmpty()) a.addProperty("is_default", 1);
            keepOneDefault(r.u, a);
            r.u.addresses.add(a);
            return addressOut(s, r.u, a);
        });
        s.user("POST /v1/user/address/edit", r -> {
            JsonObject a = BuyRoutes.address(r.u, r.num("address_id"));
            if (a == null) throw new ShopServer.Fail("400", "地址不存在");
            JsonObject changed = checkAddress(r.b.deepCopy());
            for (String key : changed.keySet()) a.add(key, changed.get(key));
            keepOneDefault(r.u, a);
            return addressOut(s, r.u, a);
        });
        s.user("POST /v1/user/address/delete", r -> {
            JsonObject a = BuyRoutes.address(r.u, r.num("address_id"));
            if (a == null) throw new ShopServer.Fail("400", "地址不存在");
            r.u.addresses.remove(a);
            if (b(a, "is_default") && !r.u.addresses.isEmpty()) r.u.addresses.get(0).addProperty("is_default", 1);
            return o("address_id", l(a, "address_id"));
        });
        s.user("POST /v1/user/address/recognize", r -> recognize(s, r.str("text")));
        ShopServer.Fn allCity = r -> {
            JsonObject countries = new JsonObject(), provinces = new JsonObject(), cities = new JsonObject();
            countries.add("0", arr(o("id", 1, "name", "中国", "code", "CN")));
            JsonArray ps = new JsonArray();
            for (JsonObject p : list(s.seed.get("areas"))) {
                ps.add(o("id", i(p, "id"), "name", s(p, "name"), "country_code", "CN"));
                JsonArray cs = new JsonArray();
                for (JsonObject c : list(p.get("cities"))) cs.add(o("id", i(c, "id"), "name", s(c, "name")));
                cities.add(String.valueOf(i(p, "id")), cs);
            }
            provinces.add("1", ps);
            return o("country_list", countries, "province_list", provinces, "city_list", cities);
        };
        s.on("GET /v1/user/address/allcity", allCity);
        s.on("GET /v1/order/address/allcity", allCity);
        s.on("GET /v1/user/address/districts", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : list(s.seed.get("areas"))) {
                for (JsonObject c : list(p.get("cities"))) {
                    if (i(c, "id") != r.num("city_id")) continue;
                    for (JsonElement dist : c.getAsJsonArray("districts")) {
                        out.add(o("id", out.size() + 1, "name", dist.getAsJsonArray().get(0).getAsString(), "postcode", dist.getAsJsonArray().get(1).getAsString()));
                    }
                }
            }
            return out;
        });
        s.user("POST /v1/address/identity/verify", r -> {
            JsonObject a = BuyRoutes.address(r.u, r.num("address_id"));
            if (a == null) throw new ShopServer.Fail("400", "地址不存在");
            if (!validId(r.str("identity_no"))) throw new ShopServer.Fail("800406", "身份证号码不正确");
            a.addProperty("id_card", r.str("identity_no").trim().toUpperCase());
            return addressOut(s, r.u, a);
        });
        s.user("POST /v1/user/identity/verify", r -> {
            String name = r.str("identify_name").trim(), no = r.str("identify_no").trim().toUpperCase();
            if (name.isEmpty()) throw new ShopServer.Fail("4003001", "请填写真实姓名");
            boolean photosOnly = r.num("need_verify_identity_no") == 2; // the person's photos alone: the confirm page's, or a card's new ones
            if (!photosOnly && !validId(no)) throw new ShopServer.Fail("800406", "身份证号码不正确");
            JsonObject card = null;
            for (JsonObject c : r.u.idCards) if (photosOnly ? s(c, "name").equals(name) : s(c, "identity").equals(no)) card = c;
            if (photosOnly) {
                // kept for the order the confirm page submits next
                r.u.orderPhotos = o("id_front", s.storeUpload(r.str("id_front_img")), "id_back", s.storeUpload(r.str("id_back_img")));
                if (card == null) return r.u.orderPhotos;
                no = s(card, "identity");
            }
            if (card == null) {
                card = o("id", s.seq.incrementAndGet(), "created_at", ShopServer.now());
                r.u.idCards.add(card);
            }
            card.addProperty("name", name);
            card.addProperty("identity", no);
            card.addProperty("updated_at", ShopServer.now());
            boolean photos = !r.str("id_front_img").isEmpty() && !r.str("id_back_img").isEmpty();
            if (photos) {
                card.addProperty("front", s.storeUpload(r.str("id_front_img")));
                card.addProperty("back", s.storeUpload(r.str("id_back_img")));
            }
            card.addProperty("identity_img_status", photos || card.has("front") ? "已上传" : "未上传");
            return card;
        });
        s.user("GET /v1/user/identity/authentication_user_list", r -> {
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject c : r.u.idCards) {
                JsonObject out = c.deepCopy();
                out.addProperty("identity", s(c, "identity").replaceAll("^(.{4}).*(.{4})$", "$1**********$2"));
                cards.add(out);
            }
            int size = r.num("page_size") > 0 ? r.num("page_size") : 10;
            return o("count", cards.size(), "list", slice(cards, Math.max(1, r.num("page")), size));
        });

        // ---- favourites and alerts
        s.user("POST /v1/user/favorite/add", r -> {
            int id = r.num("product_id");
            if (r.str("type").equals("blog")) {
                if (!s.blogs.containsKey(id)) throw new ShopServer.Fail("400404", "内容已删除");
                r.u.blogFavs.add(id);
            } else {
                CatalogRoutes.need(s, id);
                r.u.favs.add(id);
            }
            return o("is_favourite", true);
        });
        s.user("POST /v1/user/favorite/del", r -> {
            boolean blog = r.str("type").equals("blog");
            for (long id : r.ids("product_id").isEmpty() ? r.ids("product_ids") : r.ids("product_id")) {
                (blog ? r.u.blogFavs : r.u.favs).remove((int) id);
            }
            return o("is_favourite", false);
        });
        s.user("GET /v1/user/favorite/list", r -> {
            int page = Math.max(1, r.num("page")), size = r.num("size") > 0 ? r.num("size") : 10;
            if (r.str("type").equals("blog")) {
                List<JsonObject> out = new ArrayList<>();
                for (int id : r.u.blogFavs) out.add(blog(s, r.u, s.blogs.get(id)));
                Collections.reverse(out);
                return o("blog_list", slice(out, page, size), "pagination", page(page, size, out.size()));
            }
            List<JsonObject> out = new ArrayList<>();
            for (int id : r.u.favs) {
                JsonObject p = s.products.get(id);
                if (r.num("is_in_stock") == 1 && i(p, "stock") <= 0) continue;
                JsonObject item = CatalogRoutes.product(s, r.u, p);
                item.addProperty("favorite_price", d(p, "final_price"));
                item.addProperty("status", i(p, "stock") > 0 ? 1 : 0);
                item.addProperty("sales_off_percent", s(item, "sales_percentage"));
                item.addProperty("sales_discount_num", s(item, "sales_discount"));
                out.add(item);
            }
            Collections.reverse(out);
            return o("favorite_list", slice(out, page, size), "pagination", page(page, size, out.size()),
                    "word_warning", o("is_show", 0), "operation_categories", arr());
        });
        s.user("POST /v1/user/alert_stock/add", r -> {
            JsonObject p = CatalogRoutes.need(s, r.num("product_id"));
            if (i(p, "stock") > 0) throw new ShopServer.Fail("400", "商品有货，无需订阅");
            r.u.alerts.add(i(p, "id"));
            return o("is_subscribe", true);
        });
        s.user("POST /v1/user/mp/subscribe/product_price_reduce", r -> {
            JsonObject p = CatalogRoutes.need(s, r.num("product_id"));
            double expect = r.dbl("expect_price");
            if (expect <= 0 || expect >= d(p, "final_price")) throw new ShopServer.Fail("400", "期望价需低于当前价 " + money(d(p, "final_price")));
            r.u.priceAlerts.put(i(p, "id"), expect);
            r.u.favs.add(i(p, "id"));
            return o("is_favorite", 1, "subscribe_message", "降至 " + money(expect) + " 元时通知您");
        });

        // ---- messages
        s.on("GET /v1/message/unread", r -> o("unread_message_count", (int) r.u.messages.stream().filter(m -> !b(m, "read")).count()));
        s.user("GET /v1/message/index", r -> {
            JsonArray out = new JsonArray();
            for (int type = 1; type < MESSAGE_TYPES.length; type++) {
                JsonObject latest = null;
                int unread = 0;
                for (JsonObject m : r.u.messages) {
                    if (i(m, "type") != type) continue;
                    latest = m;
                    if (!b(m, "read")) unread++;
                }
                out.add(o("type", type, "title", latest == null ? MESSAGE_TYPES[type] : s(latest, "title"),
                        "received_at", latest == null ? 0 : l(latest, "received_at"), "count", unread));
            }
            return out;
        });
        s.user("GET /v1/message/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (int k = r.u.messages.size() - 1; k >= 0; k--) {
                JsonObject m = r.u.messages.get(k);
                if (i(m, "type") != r.num("type")) continue;
                out.add(m.deepCopy());
                m.addProperty("read", true);
            }
            int size = r.num("page_size") > 0 ? r.num("page_size") : 10;
            return o("count", out.size(), "message_list", slice(out, Math.max(1, r.num("page")), size));
        });

        // ---- member, points, wallet
        s.user("GET /v1/user/vip/info", r -> o("points", r.u.points, "current_level_id", i(level(s, r.u), "id")));
        s.user("GET /v1/user/vip/points", r -> o("available_points", r.u.points, "frozen_points", 0, "frozen_points_rules", s.seed.get("frozen_points_rules"),
                "near_expired_points", 0, "near_expired_points_date_time_tips", "", "block_url", s.img("/page/points-rules")));
        s.user("GET /v1/user/vip/points_records", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (int k = r.u.pointsRecords.size() - 1; k >= 0; k--) {
                JsonObject rec = r.u.pointsRecords.get(k);
                if (r.str("type").isEmpty() || r.str("type").equals(String.valueOf(i(rec, "action")))) out.add(rec);
            }
            int size = r.num("page_size") > 0 ? r.num("page_size") : 20;
            return o("count", out.size(), "points_records", slice(out, Math.max(1, r.num("page")), size));
        });
        s.user("GET /v1/user/vip/levels", r -> {
            JsonArray levels = new JsonArray();
            for (JsonObject lv : list(s.seed.get("levels"))) {
                JsonArray rights = new JsonArray();
                for (JsonElement name : lv.getAsJsonArray("rights")) {
                    rights.add(o("id", String.valueOf(name.getAsString().hashCode()), "title", name.getAsString(), "icon_url", s.img("/img/right.png")));
                }
                JsonObject next = nextLevel(s, lv);
                levels.add(o("id", i(lv, "id"), "level", i(lv, "level"), "title", s(lv, "title"), "icon_url", s.img("/img/level-" + i(lv, "level") + ".png"),
                        "card2_url", s.img("/img/card-" + i(lv, "level") + ".png"), "growth_value", i(lv, "growth"),
                        "next_level_growth_value", next == null ? i(lv, "growth") : i(next, "growth"), "is_current", level(s, r.u) == lv ? 1 : 0,
                        "needed_growth", Math.max(0, i(lv, "growth") - r.u.growth), "upgrade_tips", upgradeTips(s, r.u), "rights_interests", rights));
            }
            return o("points", r.u.points, "avatar", avatar(s, r.u), "show_growth", 1, "current_growth", r.u.growth, "levels", levels,
                    "rules", arr(o("title", "会员规则", "url", s.img("/page/member-rules"))));
        });
        s.user("GET /v1/user/vip/growth", r -> {
            JsonObject lv = level(s, r.u), next = nextLevel(s, lv);
            JsonArray levels = new JsonArray();
            for (JsonObject x : list(s.seed.get("levels"))) {
                levels.add(o("id", i(x, "id"), "level", i(x, "level"), "title", s(x, "title"), "icon_url", s.img("/img/level-" + i(x, "level") + ".png"),
                        "card2_url", s.img("/img/card-" + i(x, "level") + ".png"), "growth_value", i(x, "growth"), "is_current", x == lv ? 1 : 0));
            }
            return o("current_growth", r.u.growth, "current_title", s(lv, "title"), "current_level", i(lv, "level"),
                    "current_icon_url", s.img("/img/level-" + i(lv, "level") + ".png"), "current_card2_url", s.img("/img/card-" + i(lv, "level") + ".png"),
                    "next_level_title", next == null ? "" : s(next, "title"), "needed_growth", next == null ? 0 : i(next, "growth") - r.u.growth,
                    "next_level_growth_value", next == null ? i(lv, "growth") : i(next, "growth"), "upgrade_tips", upgradeTips(s, r.u),
                    "block_url", s.img("/page/growth-rules"), "levels", levels);
        });
        s.user("GET /v1/user/vip/growth_records", r -> {
            List<JsonObject> out = new ArrayList<>(r.u.growthRecords);
            Collections.reverse(out);
            int size = r.num("page_size") > 0 ? r.num("page_size") : 20;
            return o("count", out.size(), "growth_records", slice(out, Math.max(1, r.num("page")), size));
        });
        s.user("GET /v1/user/vip/rights_interests", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject right : list(s.seed.get("rights"))) {
                boolean reached = i(level(s, r.u), "level") >= i(right, "level");
                int status = r.u.rightsReceived.contains(s(right, "type")) ? 2 : reached ? 1 : 0;
                out.add(o("id", i(right, "id"), "type", s(right, "type"), "title", s(right, "title"), "icon_url", s.img("/img/right-" + i(right, "id") + ".png"),
                        "status", status, "popup_window_content", reached ? "" : "升级到" + s(list(s.seed.get("levels")).get(i(right, "level") - 1), "title") + "可领取"));
            }
            return o("rights_interests", out);
        });
        s.user("POST /v1/user/vip/rights_interests/receive", r -> {
            String type = r.str("rights_interests_type");
            for (JsonObject right : list(s.seed.get("rights"))) {
                if (!s(right, "type").equals(type)) continue;
                if (i(level(s, r.u), "level") < i(right, "level")) throw new ShopServer.Fail("400", "会员等级不足");
                if (!r.u.rightsReceived.add(type)) throw new ShopServer.Fail("400", "已经领取过了");
                if (right.has("coupon")) return BuyRoutes.grant(s, r.u, s.coupons.get(i(right, "coupon")), "会员权益");
                return o("rights_interests_type", type);
            }
            throw new ShopServer.Fail("400", "权益不存在");
        });
        s.user("GET /v1/user/wallet/index", r -> o("amount_for_withdrawal", r2(r.u.wallet), "frozen_amount", r2(r.u.frozen),
                "accumulated_amount", r2(r.u.accumulated), "currency_symbol", BuyRoutes.cur(s), "frozen_amount_desc", "提现审核中的金额"));
        s.user("GET /v1/user/wallet/records", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (int k = r.u.walletRecords.size() - 1; k >= 0; k--) {
                JsonObject rec = r.u.walletRecords.get(k);
                // the tabs: 0 all, 1 withdrawals (record status 2-4: withdrawing, done, failed), 2 frozen (5)
                int want = r.num("status"), st = i(rec, "status");
                if (want == 0 || (want == 1 && st >= 2 && st <= 4) || (want == 2 && st == 5)) out.add(rec);
            }
            int size = r.num("page_size") > 0 ? r.num("page_size") : 10;
            return o("page_count", (out.size() + size - 1) / size, "wallet_record_list", slice(out, Math.max(1, r.num("page")), size));
        });
        s.user("POST /v1/user/wallet/withdraw_validate", r -> {
            double min = d(s.seed, "wallet_min_withdraw");
            boolean enough = r.u.wallet >= min;
            return o("withdraw_enable", enough && !r.u.cellphone.isEmpty() ? 1 : 0, "has_bound", r.u.cellphone.isEmpty() ? 0 : 1,
                    "withdraw_desc", enough ? "可提现 " + money(r.u.wallet) + " 元" : "满 " + money(min) + " 元可提现");
        });
        s.user("GET /v1/user/wallet/withdrawal_orders", r -> o("order_list", withdrawable(s, r.u)));
        s.user("POST /v1/user/wallet/withdraw", r -> {
            if (r.u.cellphone.isEmpty()) throw new ShopServer.Fail("400", "请先绑定手机");
            s.checkCode(r.u.cellphone, r.str("captcha"));
            double amount = r2(r.u.wallet);
            if (amount < d(s.seed, "wallet_min_withdraw")) throw new ShopServer.Fail("400", "可提现金额不足");
            r.u.wallet = 0;
            r.u.frozen += amount;
            r.u.walletRecords.add(o("amount", -amount, "status", 2, "created_at", ShopServer.now(), "currency_symbol", BuyRoutes.cur(s),
                    "remark", "提现申请（审核中）"));
            message(r.u, 2, "提现申请已提交", "提现 " + money(amount) + " 元，审核通过后到账", 2, "");
            return o("amount", amount);
        });
        // a page's share-cash-back config: the product detail asks for it as a guest too
        s.on("GET /v1/user/share_commission/page_config", r -> o("status", 1, "icon", s.img("/img/share-cash.png"),
                "share_img", s.img("/img/share-cash-" + r.num("page_type") + ".png")));
        s.user("GET /v1/user/share_commission/detail", r -> o("rule", "好友通过你的分享下单，你可获得实付金额 5% 的返现", "status", 1,
                "share_img", s.img("/img/share-cash.png"), "banner", s.img("/img/share-banner.png"), "link_open_count", 0,
                "get_commission_count", 0, "accumulated_amount", r2(r.u.accumulated), "currrency_symbol", BuyRoutes.cur(s), "icon", s.img("/img/share-cash.png")));
        // a guest shares too (the share panel asks for everyone); only a signed-in sharer is named
        s.on("GET /v1/user/share_commission/url", r -> o("url", r.u.id == 0 ? r.str("url")
                : r.str("url") + (r.str("url").contains("?") ? "&" : "?") + "share_uid=" + r.u.id));

        // ---- share-coupon teams
        s.user("POST /v1/user/share_coupon/create_team", r -> {
            JsonObject act = s.seed.getAsJsonObject("share_coupon");
            for (JsonObject t : s.shareTeams) if (l(t, "leader") == r.u.id) return o("sc_team_id", i(t, "id"));
            JsonObject team = o("id", (int) s.seq.incrementAndGet(), "activity", i(act, "id"), "leader", r.u.id, "members", arr(r.u.id));
            s.shareTeams.add(team);
            return o("sc_team_id", i(team, "id"));
        });
        s.user("GET /v1/user/share_coupon/detail", r -> shareCoupon(s, r));

        // ---- lottery
        s.on("GET /v1/lottery/detail", r -> {
            JsonObject lot = lottery(s, r.num("activity_id"));
            JsonArray awards = new JsonArray(), winners = new JsonArray();
            int k = 0;
            for (JsonObject a : list(lot.get("awards"))) {
                awards.add(o("award_id", i(a, "id"), "award_sort", ++k, "award_type", i(a, "type"), "name", s(a, "name"), "image", s.img("/img/award-" + i(a, "id") + ".png")));
            }
            for (ShopServer.User u : s.users.values()) {
                for (JsonObject prize : u.prizes) winners.add(o("award_name", s(prize, "activity_award_name"), "customer_phone", mask(u.cellphone)));
            }
            return o("activity_id", i(lot, "id"), "activity_type", 1, "short_title", s(lot, "title"), "activity_desc", s(lot, "desc"), "status", 6,
                    "award_list", awards, "winner_records", winners, "winners_list_show", 1, "points", r.u.points,
                    "customer_free_lottery_count", freeDraws(s, r.u, lot), "customer_points_lottery_count", r.u.points / i(lot, "points_per_time"),
                    "use_points_per_time", i(lot, "points_per_time"), "background_color", "#FFE9D6", "background_image", s.img("/img/lottery-bg.png"),
                    "draw_button_image", s.img("/img/lottery-btn.png"), "h5_poster", s.qrImg("/page/lottery"), "h5_url", "/page/lottery",
                    "wmp_poster", s.qrImg("pages/lottery?id=" + i(lot, "id")), "wmp_url", "pages/lottery?id=" + i(lot, "id"));
        });
        s.user("POST /v1/lottery/lucky-draw", r -> draw(s, r.u, lottery(s, r.num("activity_id"))));
        s.user("GET /v1/lottery/awards", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject prize : r.u.prizes) if (r.num("activity_id") == 0 || i(prize, "activity_id") == r.num("activity_id")) out.add(prize);
            Collections.reverse(out);
            int size = r.num("size") > 0 ? r.num("size") : 10, page = Math.max(1, r.num("page"));
            return o("awards_list", slice(out, page, size), "latest_activity_id", i(s.seed.getAsJsonObject("lottery"), "id"),
                    "pagination", page(page, size, out.size()));
        });
        s.user("POST /v1/lottery/award-entity/update-address", r -> {
            for (JsonObject prize : r.u.prizes) {
                if (i(prize, "customer_take_activity_id") != r.num("customer_take_activity_id")) continue;
                if (i(prize, "activity_award_type") != 2) throw new ShopServer.Fail("400", "该奖品无需填写地址");
                if (r.str("name").trim().isEmpty() || !r.str("cellphone").matches("1\\d{10}")) throw new ShopServer.Fail("400", "请填写正确的收货人信息");
                prize.addProperty("receiver_name", r.str("name"));
                prize.addProperty("receiver_phone", r.str("cellphone"));
                prize.addProperty("receiver_address", r.str("province") + r.str("city") + r.str("district") + r.str("street"));
                return prize;
            }
            throw new ShopServer.Fail("400", "奖品不存在");
        });

        // ---- round table
        s.on("GET /v1/blog/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject bl : s.blogs.values()) {
                if (r.num("blog_type") == 0 || r.num("blog_type") == 999 || i(bl, "type") == r.num("blog_type")) out.add(blog(s, r.u, bl));
            }
            int size = r.num("page_size") > 0 ? r.num("page_size") : 10;
            return o("count", out.size(), "blogs", slice(out, Math.max(1, r.num("page")), size));
        });
        s.on("GET /v1/blog/detail", r -> {
            JsonObject bl = blogSeed(s, r.num("blog_id"));
            JsonObject out = blog(s, r.u, bl);
            out.addProperty("content", s(bl, "content"));
            out.addProperty("create_time", ShopServer.now());
            JsonArray ps = new JsonArray();
            for (JsonElement id : bl.getAsJsonArray("products")) ps.add(CatalogRoutes.product(s, r.u, s.products.get(id.getAsInt())));
            out.add("products", ps);
            return out;
        });
        s.on("GET /v1/blog/comment/list", r -> {
            blogSeed(s, r.num("blog_id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.blogComments) {
                if (i(c, "blog_id") != r.num("blog_id") || i(c, "parent_id") != r.num("parent_id")) continue;
                out.add(blogComment(s, r.u, c));
            }
            if (r.num("sort") == 1) out.sort((x, y) -> Long.compare(l(y, "favor_count"), l(x, "favor_count")));
            else Collections.reverse(out);
            int size = r.num("page_size") > 0 ? r.num("page_size") : 10, page = Math.max(1, r.num("page"));
            return o("count", out.size(), "page", page, "comments", slice(out, page, size));
        });
        s.on("GET /v1/blog/comment/detail", r -> blogComment(s, r.u, blogCommentSeed(s, r.num("comment_id"))));
        s.user("POST /v1/blog/comment/add", r -> addBlogComment(s, r, 0));
        s.user("POST /v1/blog/comment/reply", r -> addBlogComment(s, r, r.num("parent_id")));
        s.user("POST /v1/blog/comment/favor", r -> {
            JsonObject c = blogCommentSeed(s, r.num("comment_id"));
            JsonArray fans = c.getAsJsonArray("fans");
            fans.remove(new com.google.gson.JsonPrimitive(r.u.id));
            if (r.num("status") == 1) fans.add(r.u.id);
            return blogComment(s, r.u, c);
        });
        s.user("POST /v1/blog/vote", r -> vote(s, r, false));
        s.user("POST /v1/blog/pk", r -> vote(s, r, true));
        s.on("POST /v1/blog/share/add", r -> {
            JsonObject bl = blogSeed(s, r.num("blog_id"));
            bl.addProperty("share_count", i(bl, "share_count") + 1);
            return o("share_count", i(bl, "share_count"));
        });
    }

    // ---------------------------------------------------------------- users

    static void welcome(ShopServer s, ShopServer.User u) {
        for (JsonObject c : s.coupons.values()) if (b(c, "new_user")) BuyRoutes.grant(s, u, c, "新人礼包");
        message(u, 1, "新人专享", "新人券已放入账户，全场满99可用", 4, "");
        if (u.points > 0) u.pointsRecords.add(o("action", 1, "change_points", u.points, "created_at", ShopServer.now(),
                "points_type", "初始积分", "relation_id", "", "relation_type", 0, "remark", "开户积分"));
        if (u.wallet > 0) u.walletRecords.add(o("amount", u.wallet, "status", 1, "created_at", ShopServer.now(),
                "currency_symbol", s.seed.get("currency").getAsString(), "remark", "分享返现"));
    }

    static Object passwordLogin(ShopServer s, ShopServer.Req r) {
        String account = r.str("username").trim();
        if (!r.s.captcha.isEmpty() && !r.s.captcha.equals(r.str("captcha").trim())) throw new ShopServer.Fail("400", "图形验证码错误");
        ShopServer.User u = s.findUser(account);
        if (u == null || u.password.isEmpty() || !u.password.equals(r.str("password"))) {
            r.s.captcha = "pending";
            throw new ShopServer.Fail("400", "账号或密码错误");
        }
        r.s.captcha = "";
        s.login(r, u);
        return o("user_id", u.id);
    }

    static void setPassword(ShopServer.User u, String password) {
        if (password.length() < 6 || password.length() > 20 || !password.matches(".*[A-Za-z].*") || !password.matches(".*\\d.*")) {
            throw new ShopServer.Fail("400", "密码需为6-20位字母和数字组合");
        }
        u.password = password;
    }

    static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    static String avatar(ShopServer s, ShopServer.User u) {
        return u.avatar.isEmpty() ? s.img("/img/avatar.png") : u.avatar;
    }

    static JsonObject authPage(ShopServer.User u, String type, String title) {
        boolean email = "email".equals(type);
        return o("type", email ? "email" : "cellphone", "account", email ? u.email : mask(u.cellphone), "cellphone", mask(u.cellphone),
                "email", u.email, "block_title", title, "block_content", arr("为了账号安全，需要验证您的身份"),
                "block_security_bindcellphone_tips", u.cellphone.isEmpty() ? "您还未绑定手机" : "已绑定 " + mask(u.cellphone));
    }

    static long countCoupons(ShopServer.User u) {
        return u.coupons.stream().filter(c -> BuyRoutes.couponStatus(c) == 1).count();
    }

    static JsonObject userIndex(ShopServer s, ShopServer.User u, ShopServer.Session session) {
        int pending = 0, processing = 0, shipped = 0, toComment = 0;
        for (JsonObject order : u.orders) {
            String st = s(BuyRoutes.refresh(s, order), "status");
            if (st.equals("pending")) pending++;
            if (st.equals("processing")) processing++;
            if (st.equals("shipments")) shipped++;
            if (st.equals("complete") && BuyRoutes.pendingProducts(s, u, order).size() > 0) toComment++;
        }
        JsonObject lv = level(s, u);
        JsonArray rights = new JsonArray();
        for (JsonObject right : list(s.seed.get("rights"))) {
            if (i(lv, "level") >= i(right, "level") && !u.rightsReceived.contains(s(right, "type"))) {
                rights.add(o("rights_interests_type", s(right, "type"), "ad_image", s.img("/img/right-" + i(right, "id") + ".png")));
            }
        }
        JsonArray terms = new JsonArray();
        for (JsonObject t : list(s.seed.get("terms"))) terms.add(o("title", s(t, "title"), "url", s.img(s(t, "url"))));
        return o("user_id", u.id, "nickname", u.id == 0 ? "" : u.nickname, "avatar", avatar(s, u), "contact_c", u.cellphone, "contact_e", u.email,
                "identity", u.idCards.isEmpty() ? "" : s(u.idCards.get(0), "identity"), "coupon_count", countCoupons(u), "favourite_count", u.favs.size(),
                "currency_symbol", BuyRoutes.cur(s), "to_withdrawal_amount", r2(u.wallet), "level_id", i(lv, "id"), "level_title", s(lv, "title"),
                "level_icon_url", s.img("/img/level-" + i(lv, "level") + ".png"), "level_card_url", s.img("/img/card-" + i(lv, "level") + ".png"),
                "bg_url", s.img("/img/mine-bg.png"), "font_color", "#333333", "pending_order_count", pending, "processing_order_count", processing,
                "shipped_order_count", shipped, "pending_comment_order_count", toComment, "rights_interests", rights, "terms", terms,
                "show_type", "1", "user_type", u.id == 0 ? 0 : 1,
                "popup_window", birthdayPopup(u, session));
    }

    /** The birthday pop-up, while the signed-in user has no birthday: in the first user index after a sign-in only, not again in that session. */
    static JsonObject birthdayPopup(ShopServer.User u, ShopServer.Session session) {
        if (u.id == 0 || !u.birthday.isEmpty() || session.birthdayPopupSent) return null;
        session.birthdayPopupSent = true;
        return o("type", "birthday", "content", "填写生日，生日当月可领生日礼券");
    }

    /** The home pop-up: a right with a pop-up picture that the signed-in user has reached and not received; 立即领取 on it receives that type.
     *  Sent in the first home load after a sign-in only, not again in that session. */
    static JsonObject popup(ShopServer s, ShopServer.User u, ShopServer.Session session) {
        for (JsonObject right : list(s.seed.get("rights"))) {
            if (right.has("popup") && u.id != 0 && !session.popupSent && i(level(s, u), "level") >= i(right, "level") && !u.rightsReceived.contains(s(right, "type"))) {
                session.popupSent = true;
                return o("type", s(right, "type"), "content", s.img(s(right, "popup")));
            }
        }
        return null;
    }

    static JsonObject level(ShopServer s, ShopServer.User u) {
        JsonObject best = null;
        for (JsonObject lv : list(s.seed.get("levels"))) if (best == null || (u != null && u.growth >= i(lv, "growth"))) best = lv;
        return best;
    }

    static JsonObject nextLevel(ShopServer s, JsonObject lv) {
        for (JsonObject x : list(s.seed.get("levels"))) if (i(x, "level") == i(lv, "level") + 1) return x;
        return null;
    }

    static String upgradeTips(ShopServer s, ShopServer.User u) {
        JsonObject next = nextLevel(s, level(s, u));
        return next == null ? "已是最高等级" : "再获得 " + (i(next, "growth") - u.growth) + " 成长值升级为" + s(next, "title");
    }

    /** attrs: key, value, key, value …: the message's attrs, as [{"key", "value"}] (a coupon's coupon_value, currency_symbol, coupon_value_str). */
    static void message(ShopServer.User u, int type, String title, String content, int linkType, String linkId, String... attrs) {
        JsonArray kv = new JsonArray();
        for (int k = 0; k + 1 < attrs.length; k += 2) kv.add(o("key", attrs[k], "value", attrs[k + 1]));
        u.messages.add(o("type", type, "title", title, "content", content, "image", "", "received_at", System.currentTimeMillis() / 1000,
                "category_name", MESSAGE_TYPES[type], "asset_type", type == 2 ? "coupon" : "", "link_type", linkType, "link_id", linkId,
                "attrs", kv, "read", false));
    }

    static void addPoints(ShopServer.User u, int delta, String why, String relation) {
        if (delta == 0) return;
        u.points += delta;
        u.pointsRecords.add(o("action", delta > 0 ? 1 : 2, "change_points", Math.abs(delta), "created_at", ShopServer.now(), "points_type", why,
                "relation_id", relation, "relation_type", relation.isEmpty() ? 0 : 1, "remark", why));
        message(u, 2, "积分变动", why + (delta > 0 ? " +" : " ") + delta + " 积分", 9, "");
    }

    static void addGrowth(ShopServer.User u, int delta, String why) {
        if (delta <= 0) return;
        u.growth += delta;
        u.growthRecords.add(o("change_growth", delta, "remark", why, "action", 1, "growth_type", why, "created_at", ShopServer.now()));
    }

    /** Mainland resident ID: 17 digits and an ISO 7064 MOD 11-2 check character. */
    static boolean validId(String id) {
        id = id == null ? "" : id.trim().toUpperCase();
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int k = 0; k < 17; k++) sum += (id.charAt(k) - '0') * w[k];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    // ---------------------------------------------------------------- addresses

    static JsonObject checkAddress(JsonObject a) {
        a.remove("address_id");
        if (s(a, "name").trim().isEmpty()) throw new ShopServer.Fail("400", "请填写收货人");
        String phone = s(a, "real_cellphone").isEmpty() ? s(a, "cellphone") : s(a, "real_cellphone");
        if (!phone.matches("1\\d{10}")) throw new ShopServer.Fail("400", "请填写正确的手机号");
        a.addProperty("cellphone", phone);
        if (s(a, "province").isEmpty() || s(a, "street").trim().isEmpty()) throw new ShopServer.Fail("400", "请填写完整地址");
        if (!s(a, "id_card").isEmpty() && !validId(s(a, "id_card"))) throw new ShopServer.Fail("800406", "身份证号码不正确");
        return a;
    }

    static void keepOneDefault(ShopServer.User u, JsonObject a) {
        if (!b(a, "is_default")) return;
        for (JsonObject other : u.addresses) if (other != a) other.addProperty("is_default", 0);
    }

    static JsonObject addressOut(ShopServer s, ShopServer.User u, JsonObject a) {
        JsonObject out = a.deepCopy();
        out.addProperty("real_cellphone", s(a, "cellphone"));
        out.addProperty("is_default", b(a, "is_default") ? 1 : 0);
        out.addProperty("is_valid", 1);
        out.addProperty("enable", 1);
        BuyRoutes.Totals t = BuyRoutes.totals(s, u, u.orderCoupons, 0);
        out.addProperty("order_num", t.count);
        out.addProperty("grand_total", t.grand());
        out.addProperty("grand_total_cny", t.grand());
        out.addProperty("coupon_discount_amount", t.coupon);
        return out;
    }

    static JsonArray addresses(ShopServer s, ShopServer.User u) {
        JsonArray out = new JsonArray();
        for (JsonObject a : u.addresses) if (b(a, "is_default")) out.add(addressOut(s, u, a));
        for (JsonObject a : u.addresses) if (!b(a, "is_default")) out.add(addressOut(s, u, a));
        return out;
    }

    /** Splits pasted text into name, phone, province, city, district and street using the seed's areas. */
    static JsonObject recognize(ShopServer s, String text) {
        String rest = text.replaceAll("[,，;；\\n\\t]", " ").trim();
        Matcher phone = Pattern.compile("1\\d{10}").matcher(rest);
        String cell = phone.find() ? phone.group() : "";
        rest = rest.replace(cell, " ");
        String province = "", city = "", county = "", post = "", pCode = "", cCode = "";
        for (JsonObject p : list(s.seed.get("areas"))) {
            for (JsonObject c : list(p.get("cities"))) {
                for (JsonElement dist : c.getAsJsonArray("districts")) {
                    String dn = dist.getAsJsonArray().get(0).getAsString();
                    if (rest.contains(dn) || (rest.contains(s(c, "name")) && county.isEmpty() && city.isEmpty())) {
                        province = s(p, "name");
                        city = s(c, "name");
                        pCode = String.valueOf(i(p, "id"));
                        cCode = String.valueOf(i(c, "id"));
                        if (rest.contains(dn)) {
                            county = dn;
                            post = dist.getAsJsonArray().get(1).getAsString();
                        }
                    }
                }
            }
        }
        String person = "", detail = rest;
        for (String part : rest.split("\\s+")) {
            if (!part.isEmpty() && part.length() <= 4 && !part.contains(province) && !part.contains(county)) {
                person = part;
                break;
            }
        }
        for (String known : new String[]{person, province, city, county}) if (!known.isEmpty()) detail = detail.replace(known, " ");
        detail = detail.replaceAll("\\s+", "").trim();
        return o("person", person, "phonenum", cell, "province", province, "province_code", pCode, "city", city, "city_code", cCode,
                "county", county, "county_code", "", "town", "", "town_code", "", "detail", detail, "text", text, "country_code", "CN", "post_code", post);
    }

    // ---------------------------------------------------------------- wallet, share coupon, lottery

    static JsonArray withdrawable(ShopServer s, ShopServer.User u) {
        JsonArray out = new JsonArray();
        if (u.wallet > 0) {
            out.add(o("order_id", (int) (u.id % 100000), "order_number", "W" + u.id, "currency_symbol", BuyRoutes.cur(s), "status_name", "可提现",
                    "created_at", ShopServer.now(), "amount", r2(u.wallet), "max_withdrawal_amount", r2(u.wallet),
                    "payment_account", mask(u.cellphone), "items", arr()));
        }
        return out;
    }

    static JsonObject shareCoupon(ShopServer s, ShopServer.Req r) {
        JsonObject act = s.seed.getAsJsonObject("share_coupon");
        JsonObject c = s.coupons.get(i(act, "coupon"));
        JsonObject team = null;
        for (JsonObject t : s.shareTeams) if (i(t, "id") == r.num("sc_team_id") || (r.num("sc_team_id") == 0 && l(t, "leader") == r.u.id)) team = t;
        JsonArray joined = new JsonArray();
        ShopServer.User leader = team == null ? r.u : s.users.get(l(team, "leader"));
        if (team != null) {
            for (JsonElement id : team.getAsJsonArray("members")) {
                ShopServer.User m = s.users.get(id.getAsLong());
                if (m != null && m != leader) joined.add(o("nickname", m.nickname, "avatar", avatar(s, m))); // the friends who helped
            }
            if (joined.size() >= i(act, "assist_limit") && !b(team, "rewarded")) {
                team.addProperty("rewarded", true);
                for (JsonElement id : team.getAsJsonArray("members")) {
                    ShopServer.User m = s.users.get(id.getAsLong());
                    if (m != null) BuyRoutes.grant(s, m, c, "助力成功");
                }
            }
        }
        long nowMs = System.currentTimeMillis();
        boolean done = team != null && b(team, "rewarded");
        return o("activity", o("id", String.valueOf(i(act, "id")), "title", s(act, "title"), "description", s(act, "title") + "，满" + i(act, "assist_limit") + "人成团",
                        "assist_limit", i(act, "assist_limit"), "status", 2, "type", 1, "started_at", ShopServer.day(nowMs) + " 00:00:00",
                        "ended_at", ShopServer.day(nowMs + i(act, "days") * 86_400_000L) + " 23:59:59", "share_title", s(act, "title"),
                        "share_image_url", s.img("/img/share-coupon.png")),
                "coupon", o("id", i(c, "id"), "sign", s(c, "sign"), "short_title", s(c, "name"), "coupon_value", money(d(c, "value")),
                        "currency_symbol", BuyRoutes.cur(s), "discount_type", "1", "coupon_type", "store", "coupon_type_name", "店铺券",
                        "label", "满" + money(d(c, "threshold")) + "可用", "expired_at", i(c, "days") + "天有效", "status", done ? "1" : "0"),
                "coupon_title", s(c, "name"), "sc_team_id", team == null ? 0 : i(team, "id"), "team_status", done ? "2" : team == null ? "0" : "1",
                "assist_status", team != null && team.getAsJsonArray("members").toString().contains(String.valueOf(r.u.id)) ? 1 : 0,
                "leader", o("nickname", leader == null ? "" : leader.nickname, "avatar", leader == null ? "" : avatar(s, leader)),
                "join_users", joined, "assist_users", joined);
    }

    static JsonObject lottery(ShopServer s, int id) {
        JsonObject lot = s.seed.getAsJsonObject("lottery");
        if (id != 0 && id != i(lot, "id")) throw new ShopServer.Fail("400", "活动不存在");
        return lot;
    }

    static int freeDraws(ShopServer s, ShopServer.User u, JsonObject lot) {
        String today = ShopServer.day(System.currentTimeMillis());
        if (!today.equals(u.lotteryDay)) {
            u.lotteryDay = today;
            u.lotteryFreeUsed = 0;
        }
        return Math.max(0, i(lot, "free_per_day") - u.lotteryFreeUsed);
    }

    /** One weighted draw: a free draw first, then one that costs points; the prize is granted at once. */
    static JsonObject draw(ShopServer s, ShopServer.User u, JsonObject lot) {
        if (freeDraws(s, u, lot) > 0) {
            u.lotteryFreeUsed++;
        } else if (u.points >= i(lot, "points_per_time")) {
            addPoints(u, -i(lot, "points_per_time"), "抽奖消耗", "");
        } else {
            throw new ShopServer.Fail("400", "抽奖次数已用完，积分不足");
        }
        List<JsonObject> awards = list(lot.get("awards"));
        int total = awards.stream().mapToInt(a -> i(a, "weight")).sum(), pick = s.random.nextInt(total);
        JsonObject won = awards.get(awards.size() - 1);
        for (JsonObject a : awards) {
            pick -= i(a, "weight");
            if (pick < 0) {
                won = a;
                break;
            }
        }
        for (JsonObject a : awards) if (i(a, "id") == s.nextAward) won = a;
        s.nextAward = 0;
        int type = i(won, "type");
        if (type == 0) {
            return o("is_win", 0, "failed_code", 0, "award_id", i(won, "id"), "award_name", s(won, "name"), "award_type", 0, "title", "谢谢参与",
                    "tips", "下次好运", "award_image", s.img("/img/award-" + i(won, "id") + ".png"), "id", 0, "rule_id", 0);
        }
        JsonObject prize = prize(s, u, lot, won, ShopServer.now());
        return o("is_win", 1, "failed_code", 0, "id", l(prize, "customer_take_activity_id"), "award_id", i(won, "id"), "award_name", s(won, "name"), "award_type", type,
                "award_image", s.img("/img/award-" + i(won, "id") + ".png"), "rule_id", i(prize, "rule_id"), "title", "恭喜中奖",
                "tips", type == 2 ? "请填写收货地址" : "奖品已发放到账户");
    }

    /** A won prize, granted at once (a coupon, points) and kept in the user's prizes: a draw's, or a seed user's earlier one. */
    static JsonObject prize(ShopServer s, ShopServer.User u, JsonObject lot, JsonObject won, String drawTime) {
        int type = i(won, "type");
        long take = s.seq.incrementAndGet();
        JsonObject prize = o("activity_id", i(lot, "id"), "customer_take_activity_id", take, "activity_award_id", i(won, "id"),
                "activity_award_name", s(won, "name"), "activity_award_type", type, "activity_award_image", s.img("/img/award-" + i(won, "id") + ".png"),
                "draw_time", drawTime, "coupon_id", 0, "coupon_code", "", "coupon_status", 0, "rule_id", 0, "receiver_name", "",
                "receiver_phone", "", "receiver_address", "", "logistics_company", "", "track_number", "");
        if (type == 1) {
            JsonObject c = BuyRoutes.grant(s, u, s.coupons.get(i(won, "coupon")), "抽奖");
            prize.addProperty("coupon_id", l(c, "coupon_id"));
            prize.addProperty("coupon_code", s(c, "code"));
            prize.addProperty("rule_id", i(c, "rule_id"));
            prize.addProperty("coupon_status", 1);
        } else if (type == 3) {
            addPoints(u, i(won, "points"), "抽奖获得", "");
        }
        u.prizes.add(prize);
        return prize;
    }

    // ---------------------------------------------------------------- round table

    static JsonObject blogSeed(ShopServer s, int id) {
        JsonObject bl = s.blogs.get(id);
        if (bl == null) throw new ShopServer.Fail("400404", "内容已删除");
        return bl;
    }

    static JsonObject blog(ShopServer s, ShopServer.User u, JsonObject bl) {
        int id = i(bl, "id"), comments = 0, collects = 0;
        JsonObject latest = null;
        for (JsonObject c : s.blogComments) {
            if (i(c, "blog_id") == id) {
                comments++;
                if (i(c, "parent_id") == 0) latest = c;
            }
        }
        for (ShopServer.User x : s.users.values()) if (x.blogFavs.contains(id)) collects++;
        JsonArray votes = new JsonArray();
        int total = 0, k = 0;
        boolean voted = false;
        JsonObject tally = bl.has("tally") ? bl.getAsJsonObject("tally") : new JsonObject();
        for (String voter : tally.keySet()) {
            total++;
            if (voter.equals(String.valueOf(u.id))) voted = true;
        }
        if (bl.has("votes")) {
            for (JsonElement v : bl.getAsJsonArray("votes")) {
                k++;
                int count = 0;
                for (String voter : tally.keySet()) if (tally.get(voter).getAsString().equals(String.valueOf(k))) count++;
                votes.add(o("id", k, "title", v.getAsString(), "vote_count", count, "is_vote",
                        tally.has(String.valueOf(u.id)) && tally.get(String.valueOf(u.id)).getAsString().equals(String.valueOf(k)),
                        "vote_percent", total == 0 ? 0 : Math.round(count * 100.0 / total)));
            }
        }
        return o("id", id, "blog_type", i(bl, "type"), "title", s(bl, "title"), "desc", s(bl, "desc"), "image_url", s.img("/img/blog-" + id + ".png"),
                "collect_count", collects, "is_collect", u.blogFavs.contains(id) ? 1 : 0, "comments_count", comments, "has_comment", comments > 0 ? 1 : 0,
                "comment", latest == null ? null : blogComment(s, u, latest), "share_count", i(bl, "share_count"), "is_vote", voted,
                "vote_items", votes, "vote_count", total, "vote_limit", Math.max(1, i(bl, "vote_limit")), "vote_remaining_time", "7天",
                "vote_status", bl.has("votes") ? 1 : 0, "vote_title", bl.has("votes") ? s(bl, "title") : "");
    }

    static JsonObject blogCommentSeed(ShopServer s, int id) {
        for (JsonObject c : s.blogComments) if (i(c, "id") == id) return c;
        throw new ShopServer.Fail("400404", "评论已删除");
    }

    static JsonObject blogComment(ShopServer s, ShopServer.User u, JsonObject c) {
        int replies = 0;
        for (JsonObject x : s.blogComments) if (i(x, "parent_id") == i(c, "id")) replies++;
        JsonArray fans = c.getAsJsonArray("fans");
        // the app's comment rows read the parent of every comment (an empty one under a top-level comment)
        JsonObject parent = o("id", 0, "customer_name", "", "content", "", "is_visible", false);
        if (i(c, "parent_id") != 0) {
            JsonObject p = blogCommentSeed(s, i(c, "parent_id"));
            parent = o("id", i(p, "id"), "customer_name", s(p, "customer_name"), "content", s(p, "content"), "is_visible", true);
        }
        return o("id", i(c, "id"), "parent_id", i(c, "parent_id"), "content", s(c, "content"), "images", c.get("images"),
                "customer_name", s(c, "customer_name"), "customer_avatar", s(c, "customer_avatar"), "create_time", s(c, "create_time"),
                "favor_count", fans.size(), "is_favor", fans.contains(new com.google.gson.JsonPrimitive(u.id)), "reply_count", replies,
                "is_visible", true, "parent_comment", parent);
    }

    static JsonObject addBlogComment(ShopServer s, ShopServer.Req r, int parentId) {
        blogSeed(s, r.num("blog_id"));
        if (parentId != 0) blogCommentSeed(s, parentId);
        if (r.str("content").trim().isEmpty()) throw new ShopServer.Fail("400", "请输入评论内容");
        JsonObject c = o("id", (int) s.seq.incrementAndGet(), "blog_id", r.num("blog_id"), "parent_id", parentId, "content", r.str("content").trim(),
                "images", r.b.has("images") && r.b.get("images").isJsonArray() ? r.b.get("images") : arr(), "customer_name", r.u.nickname,
                "customer_avatar", avatar(s, r.u), "create_time", ShopServer.now(), "fans", arr());
        s.blogComments.add(c);
        return blogComment(s, r.u, c);
    }

    static JsonObject vote(ShopServer s, ShopServer.Req r, boolean pk) {
        JsonObject bl = blogSeed(s, r.num("blog_id"));
        if (!bl.has("votes")) throw new ShopServer.Fail("400406", "投票已结束");
        int option = r.num("vote_id");
        if (option < 1 || option > bl.getAsJsonArray("votes").size()) throw new ShopServer.Fail("400", "选项不存在");
        if (!bl.has("tally")) bl.add("tally", new JsonObject());
        JsonObject tally = bl.getAsJsonObject("tally");
        if (tally.has(String.valueOf(r.u.id))) throw new ShopServer.Fail("400", pk ? "已经站队了" : "已经投过票了");
        tally.addProperty(String.valueOf(r.u.id), option);
        return blog(s, r.u, bl);
    }
}
