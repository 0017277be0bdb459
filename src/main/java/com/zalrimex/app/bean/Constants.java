/*
 * Holds the app's shared constants, grouped into nested holder classes: event keys, storage and
 * argument keys, codes for sorts, statuses and types, and page route names. No member keeps state
 * or runs logic. Every field is a static final int or String set from a literal, so each is a
 * compile-time constant that the compiler copies into every class that reads it. After changing a
 * value, recompile all dependent classes, or they keep the old value. The groups are separate
 * namespaces only: the same value often appears in several groups, and a value carries nothing
 * that tells which group it came from.
 */
package com.zalrimex.app.bean;

import org.jetbrains.annotations.NotNull;

/**
 * Only PAGE_SIZE sits directly on Constants. Everything else lives one level down, so callers
 * write Constants.Group.NAME.
 */
public final class Constants {
    /**
     * Holds the same number as API.DEFAULT_SIZE but is a separate constant, so changing one leaves
     * the other at 20.
     */
    public static final int PAGE_SIZE = 20;
    public static class RxBusEventKey {
        /**
         * Keys are compared as whole strings, and Java string equality is case-sensitive. Two
         * names with equal values would be indistinguishable, so each new key needs a value not
         * used elsewhere in this group. This value is also the start of RX_EVENT_LOGIN_SUCCESS, so
         * any match by prefix instead of equals would confuse the two.
         */
        public static final String RX_EVENT_LOGIN = "rx_event_login";
        public static final String RX_EVENT_LOGIN_SUCCESS = "rx_event_login_success";
        @NotNull
        public static final String RX_EVENT_LOGOUT_ACCOUNT = "rx_event_logout_account";
        public static final String RX_EVENT_SHARE_SUCCESS = "rx_event_share";

        /**
         * The three photo keys differ after the common rx_event_select_ part, and none equals
         * another.
         */
        public static final String RX_EVENT_SELECT_SINGLE_PHOTO = "rx_event_select_single_photo";
        public static final String RX_EVENT_SELECT_PREVIEW_PHOTO = "rx_event_select_preview_photo";
        public static final String RX_EVENT_SELECT_PHOTO = "rx_event_select_photo";
        public static final String RX_EVENT_UPDATE_SELECT_ADDRESS = "rx_event_update_select_address";

        /**
         * Distinct from RX_EVENT_REFRESH_SHOP_CART, RX_EVENT_UPDATE_CART and
         * RX_EVENT_ADDON_SHOP_CART. All four are different strings, so a match on one never fires
         * for the others.
         */
        public static final String RX_EVENT_SELECT_PRODUCT_ATTR = "rx_event_select_product_attr";
        public static final String RX_EVENT_REFRESH_SHOP_CART = "rx_event_refresh_shop_cart";

        /**
         * The three address keys are separate strings, so each one stands for only its own case:
         * changed, empty or selected.
         */
        public static final String RX_EVENT_ADDRESSES_CHANGED = "rx_event_addresses_changed";//地址更新
        public static final String RX_EVENT_ADDRESS_EMPTY = "rx_event_address_empty";//地址为空
        public static final String RX_EVENT_ADDRESS_SELECTED = "rx_event_address_selected";//地址已选择

        public static final String RX_EVENT_COMMENT_SUCCESS = "rx_event_comment_success";//评论成功
        public static final String RX_EVENT_PAYMENT_SUCCESS = "rx_event_payment_success";//支付成功

        public static final String RX_EVENT_FLAVOR_SUCCESS = "rx_event_flavor_success";//口味选择成功
        public static final String RX_EVENT_COLLECT_SUCCESS = "rx_event_collect_success";//商品收藏成功
        public static final String RX_EVENT_ROUND_TABLE_COMMENT_SUCCESS = "rx_event_round_table_comment_success";//圆桌评论成功
        public static final String RX_EVENT_ROUND_TABLE_VOTE = "rx_event_round_table_vote";//圆桌投票成功

        public static final String RX_EVENT_UPDATE_CART = "rx_event_update_cart";                //更新购物车信息
        /**
         * Differs from RX_EVENT_SELECT_COUPON only by the _order suffix, so RX_EVENT_SELECT_COUPON
         * is a prefix of this value. Compare with equals, not startsWith.
         */
        public static final String RX_EVENT_SELECT_COUPON_ORDER = "rx_event_select_coupon_order";//下单选择优惠券成功
        /**
         * Likewise, RX_EVENT_CANCEL_USE_COUPON is a prefix of this value. The two keys are still
         * unequal under equals.
         */
        public static final String RX_EVENT_CANCEL_USE_COUPON_ORDER = "rx_event_cancel_use_coupon_order";//下单选择取消使用优惠券
        public static final String RX_EVENT_SUBMIT_ORDER = "rx_event_submit_order";                    //提交订单
        public static final String RX_EVENT_SAVE_PAYMENT_IDENTITY = "rx_event_save_payment_identity";//需要第三方证件号

        /**
         * Shorter twin of RX_EVENT_SELECT_COUPON_ORDER. The two differ only in the trailing
         * _order.
         */
        public static final String RX_EVENT_SELECT_COUPON = "rx_event_select_coupon";//优惠券详情页选中可用优惠券
        public static final String RX_EVENT_REFRESH_COUPON_LIST = "rx_event_refresh_coupon_list";//刷新优惠券列表

        public static final String RX_EVENT_ORDER_USE_COUPON = "rx_event_order_use_coupon";//成功使用优惠券
        public static final String RX_EVENT_ORDER_USE_POINTS = "rx_event_order_use_points";//成功使用积分
        public static final String RX_EVENT_CANCEL_USE_COUPON = "rx_event_cancel_use_coupon";//取消使用优惠券

        public static final String RX_EVENT_SHOW_HOMEPAGE = "rx_event_show_homepage";
        /**
         * From here on, most values are the constant name in upper case rather than the lower-case
         * rx_event_ form used above. The case matters, because a lower-cased copy of this string
         * would not be equal to it.
         */
        public static final String RX_EVENT_REFRESH_IDENTITY_CARD_LIST = "RX_EVENT_REFRESH_IDENTITY_CARD_LIST";
        public static final String RX_EVENT_CONFIRM_RECEIVE_SUCCESS = "RX_EVENT_CONFIRM_RECEIVE_SUCCESS";
        public static final String RX_EVENT_REFRESH_DARK_WORDS = "RX_EVENT_REFRESH_DARK_WORDS";

        public static final String RX_EVENT_UPLOAD_ID_PICTURE_SUCCESS = "RX_EVENT_UPLOAD_ID_PICTURE_SUCCESS";
        public static final String RX_EVENT_SET_REDUCE_PRICE_SUCCESS = "RX_EVENT_SET_REDUCE_PRICE_SUCCESS";
        public static final String RX_EVENT_WITHDRAW_SUCCESS = "RX_EVENT_WITHDRAW_SUCCESS";

        public static final String RX_EVENT_NEW_USER_GET_COUPON_SUCCESS = "RX_EVENT_NEW_USER_GET_COUPON_SUCCESS";

        public static final String RX_EVENT_ADDON_SUBTOTAL = "RX_EVENT_ADDON_SUBTOTAL";
        public static final String RX_EVENT_BIND_PHONE_SUCCESS = "RX_EVENT_BIND_PHONE_SUCCESS";

        public static final String RX_EVENT_POST_SALE_HANDLE_REFRESH = "RX_EVENT_POST_SALE_HANDLE_REFRESH";
        /**
         * Breaks the upper-case run of values around it: this one is written in lower case.
         * Senders and listeners must use the constant rather than retyping the text.
         */
        public static final String RX_EVENT_WECHAT_PAY_CALLBACK = "rx_event_wechat_pay_callback";

        public static final String RX_EVENT_CHANGE_HOME_TAB = "RX_EVENT_CHANGE_HOME_TAB";

        public static final String RX_EVENT_ADDON_SHOP_CART = "RX_EVENT_ADDON_SHOP_CART";

        /**
         * This value starts with the whole of RX_EVENT_SHOP_LIST_IS_TOP's value, so only exact
         * equality keeps the two keys apart.
         */
        public static final String RX_EVENT_SHOP_LIST_IS_TOP_VISIBALE = "RX_EVENT_SHOP_LIST_IS_TOP_VISIBALE";//加价购列表是否顶部可见
        public static final String RX_EVENT_SHOP_LIST_IS_TOP = "RX_EVENT_SHOP_LIST_IS_TOP";//加价购列表是否顶部
    }

    public static class Database {
        /**
         * The only member of its group; the full literal, including its suffix, is the value.
         */
        public static final String DB_NAME = "com.example.cecsfn_mobile_db_2";
    }

    public static final class API {
        /**
         * Same number as PAGE_SIZE but declared separately, so the two can drift apart if either
         * is edited.
         */
        public static final int DEFAULT_SIZE = 20;
    }

    public static final class SharedPreferenceKey {
        /**
         * Plain lower-case keys. Two entries with equal values would read and write the same slot
         * of whatever key-value store they are used with, so each value here must stay unique.
         */
        public static final String WELCOME_PAGE_OPENED = "welcome_page_opened";//是否已经打开过欢迎页
        public static final String TERMS_AGREED = "terms_agreed";//是否同意过协议
        public static final String SHARE_COUPON_DIALOG_SHOW = "share_coupon_dialog_show";
    }

    /**
     * About {@link android.app.Activity} / {@link android.app.Fragment} etc.
     */
    public static final class Key {
        @NotNull
        public static final String FLAG = "flag";
        /**
         * Keys for passing arguments. The receiving side must read with the same constant, because
         * a key that differs in any character or in case finds nothing.
         */
        public static final String SINGLE_SELECT = "single_select";
        public static final String NUM = "num";
        public static final String INDEX = "index";
        public static final String PRODUCT_ID = "product_id";
        public static final String BLOG_ID = "blog_id";
        public static final String COMMENT_ID = "comment_id";
        public static final String AUTO_JUMP = "auto_jump";
        public static final String SEARCH_SCENE_TYPE = "search_scene_type";
        public static final String QUERY = "query";
        @NotNull
        public static final String DATA = "data";
        /**
         * A separate key from DATA, so both values can sit side by side under different names in
         * the same key space.
         */
        public static final String DATA2 = "data2";
        @NotNull
        public static final String USER = "user";
        public static final String ACCOUNT = "account";
        public static final String BUSINESS_TYPE = "business_type";//订单 积分 是否是票券业务

        /**
         * These three values are upper case while the keys around them are lower case. Each must
         * be used exactly as written.
         */
        public static final String ORDER_STATUS = "ORDER_STATUS";
        public static final String RETURN_TYPE = "RETURN_TYPE";
        public static final String SELECT_POST_SALE_DATA = "SELECT_POST_SALE_DATA";
        public static final String RMA_MASTER_ID = "rma_master_id";
        public static final String CANCEL_TYPE = "cancel_type";
        public static final String CANCEL_REASON = "cancel_reason";
        public static final String ORDER_NUMBER = "order_number";
        public static final String COUPON_VALUE = "coupon_value";
        public static final String COUPON_TYPE = "coupon_type";
        public static final String IS_AUTO_USE_COUPON = "is_auto_use_coupon";

        public static final String IS_ENABLE_GAT = "is_enable_gat";
    }

    /**
     * Pay Params
     */
    public static final class PayKey {
        @NotNull
        public static final int PAY_SUCCESS = 0;
        /**
         * Only these two outcome codes are defined, 0 and 1. Any other int matches neither name.
         */
        public static final int PAY_FAIL = 1;
    }

    /**
     * 首页各部分标题
     */
    public static final class HOME_NAME {
        /**
         * Component names, each starting with C. ADS, BLANKSPACE and TITLE hold the same strings
         * as CADS, CBLANKSPACE and TITLE in ProductDescription, so a string alone cannot say which
         * group it came from.
         */
        public static final String ADS = "CAds";//广告（Banner）
        public static final String NOTICE = "CNotice";//公告
        public static final String CACTIVITIES = "CActivities";//活动
        public static final String CAROUSEL = "CCarousel";//轮播
        public static final String CNEWUSER = "CNewUser";//新用户专区
        public static final String CVIDEO = "CVideo";//视频
        public static final String CHOTSPOTS = "CHotSpots";//作品诞生地
        public static final String FLOAT = "CFloatAds";//悬浮（左下角坐标）
        public static final String RECOMMEND = "CProductRecommend";//商品精选
        public static final String CGIVINGS = "CGivings";//赠品组件
        /**
         * The value ends in Flashsale with a lower-case s. A component name spelled FlashSale
         * would not match it.
         */
        public static final String CFLASHSALE = "CFlashsale";//Flash sale
        public static final String PRODUCT = "CProduct";
        public static final String TITLE = "CTitle";
        public static final String CCOUPON = "CCoupon";
        public static final String BLANKSPACE = "CBlankspace";
        public static final String BACK_TOP = "CBackTop";//返回顶部

    }

    /**
     * Banner指示器排列样式
     */
    public static final class BANNER_INDICATOR {
        /**
         * Numbered from 1, so an int left at its default of 0 matches none of these styles.
         */
        public static final int DOT = 1;//点
        public static final int STRIP = 2;//长条
        public static final int TEXT = 3;//文字
    }

    /**
     * 首页广告样式
     */
    public static final class HOME_ADS {
        /**
         * The codes run 1 to 9 and then jump to 11. No style here has the value 10, so a 10
         * matches none of them.
         */
        public static final int ROW_WITH_ONE = 1;//一行一个
        public static final int ROW_WITH_TWO = 2;//一行两个
        public static final int ROW_WITH_THREE = 3;//一行三个
        public static final int ROW_WITH_FOUR = 4;//一行四个
        public static final int ROW_WITH_ALL = 5;//一行一整个
        public static final int ONE_LARGE_TWO_SMALL = 6;//一大两小
        public static final int ONE_LARGE_FOUR_SMALL = 7;//一大四小
        public static final int LARGE_SLIDE = 8;//大幅图自动轮播
        public static final int SMALL_SLIDE = 9;//小幅图轮播
        public static final int ROW_WITH_FIVE = 11;//一行5个
    }


    /**
     * 首页商品tab切换样式
     */
    public static final class HOME_PRODUCT_TAB {
        /**
         * Four tab styles numbered 1 to 4. 0 and anything above 4 have no name.
         */
        public static final int TEXT_WITH_INDICATOR = 1;//底部布满显示下划线
        public static final int TEXT_WITH_INDICATOR_TRANSPARENT_BG = 2;//文字带下滑线 背景透明
        public static final int HOVER_TEXT_WITH_BG = 3;//气泡tab
        public static final int ROUND_BG = 4;//白底 圆角 红点白字
    }


    /**
     * 商品列表排序
     */
    public static final class SEARCH_SORT {
        public static final String SYNTHESIZE = "";                 //默认排序
        /**
         * Each value is a short field code plus _d for descending or _a for ascending. For
         * example, p_d and p_a share the price code p and differ only in direction.
         */
        public static final String LATEST_PRODUCT = "ot_d";         //最新商品（降序）
        public static final String SALE_DESCEND = "sv_d";           //销量（降序）
        public static final String PRICE_DESCEND = "p_d";           //价格（降序）
        public static final String PRICE_ASCEND = "p_a";            //价格（升序）
        public static final String DISCOUNT_DESCEND = "s_d";        //折扣（降序）
    }

    /**
     * 商品搜索类型
     */
    public static final class SearchType {
        /**
         * Numbered from 0, so keyword also equals an unset int field. Note the lower-case field
         * names in this group.
         */
        public static final int keyword = 0;
        public static final int category = 1;
        public static final int multi = 2;
    }

    /**
     * 产品属性 选项
     */
    public static final class ProductAttr {
        /**
         * COLOR_URL (2) and COLOR (3) are separate codes. A check for one does not cover the
         * other.
         */
        public static final int TEXT = 1;
        public static final int COLOR_URL = 2;
        public static final int COLOR = 3;
        public static final int IMAGE = 4;
    }

    /**
     * 消息类型
     */
    public static final class MessageType {
        /**
         * Three message kinds numbered 1 to 3.
         */
        public static final int ACTIVITY = 1;
        public static final int ASSET = 2;
        public static final int SYSTEM = 3;
    }

    /**
     * 商品消息通知 跳转类型
     */
    public static final class MessageLinkType {
        /**
         * Link codes run 1 to 20 without gaps, one per target. Many targets also have a String
         * route in PageLinkType. An int code never equals a String, so moving between the two
         * needs an explicit mapping.
         */
        public static final int HOME = 1;
        public static final int COUPON_LIST = 2;
        public static final int GOODS_DETAIL = 3;
        public static final int GOODS_LIST = 4;
        public static final int URL = 5;
        public static final int ROUND_TABLE_DETAIL = 6;
        public static final int MEMBER_CENTER = 7;
        public static final int RIGHTS_INTERESTS = 8;
        public static final int USER_POINTS = 9;
        public static final int USER_GROWTH = 10;
        public static final int POINTS_CENTER = 11;
        public static final int EXCHANGE_GOODS = 12;
        public static final int DOUBLE_POINTS_LIST = 13;
        public static final int EXCHANGE_RECORD = 14;
        public static final int MINE = 15;
        public static final int ADDON_GOODS_LIST = 16;
        public static final int LUCK_DRAW = 17;
        public static final int MY_PRIZE = 18;
        public static final int BRAND_DETAILS = 19;
        public static final int SHOP_DETAILS = 20;
    }

    /**
     * 订单类型
     */
    public static final class OrderBusinessType {
        /**
         * Codes 1 to 3. The comment on Key.BUSINESS_TYPE names the same three kinds.
         */
        public static final int NORMAL = 1;
        public static final int TICKET = 2;
        public static final int POINTS = 3;
    }


    /**
     * 订单状态
     */
    public static final class OrderStatus {
        /**
         * Match on the value, not the name: PAID is processing, SHIPPED is shipments and FINISHED
         * is complete. None of these strings contains its constant's name.
         */
        public static final String ALL = "all";
        public static final String PENDING = "pending";//unpaid
        public static final String PAID = "processing";
        public static final String SHIPPED = "shipments";
        public static final String FINISHED = "complete";//已完成
        public static final String CANCELED = "canceled";//已取消
    }

    /**
     * 积分兑换 商品类型
     */
    public static final class PointsExchangeType {
        /**
         * Uses 1 and 2 as ExchangeGoodsType and ExchangeGoodsLinkType do. A COUPON value from any
         * of the three groups equals the others, so the int alone does not show which group it
         * came from.
         */
        public static final int PRODUCT = 1;
        public static final int COUPON = 2;
    }

    /**
     * 优惠券状态 优惠券类型
     */
    public static final class CouponStatus {
        /**
         * Each value starts with coupon- and a hyphen, unlike the underscore style of most other
         * string codes here.
         */
        public static final String ACTIVE = "coupon-active";
        public static final String EXPIRED = "coupon-expired";
        public static final String USED = "coupon-used";
        public static final String ABANDONED = "coupon-abandoned";
    }

    /**
     * 赠品状态
     */
    public static final class CartGiftStatus {
        /**
         * DEFAULT is 0, the same as an unset int, so an uninitialised status reads as DEFAULT
         * rather than as any sale state.
         */
        public static final int DEFAULT = 0;
        public static final int ON_SALE = 1;
        public static final int OFF_SALE = 2;
        public static final int SELL_OUT = 3;
    }


    /**
     * 优惠券码 活动码
     */
    public static final class CouponType {
        /**
         * Two name strings that tell which kind of coupon identifier goes with a value.
         */
        public static final String COUPON_CODE = "coupon_code";
        public static final String COUPON_ID = "coupon_id";
    }


    /**
     * 赠品 试用品
     */
    public static final class GiftType {
        /**
         * Two item kinds told apart by exact string.
         */
        public static final String GIFT = "gift";
        public static final String FREE_SAMPLE = "free_sample";
    }

    /**
     * 默认选择地址 是页面路由
     */
    public static final class SelectAddressType {
        /**
         * VIEW is 0, so an int that was never set reads as VIEW, not SELECT.
         */
        public static final int VIEW = 0;
        public static final int SELECT = 1;
    }

    /**
     * 首页跳转选中页面
     */
    public static final class MainActivityTab {
        /**
         * Tab positions 0 to 4 in order. Any code that turns a position into a tab relies on this
         * order.
         */
        public static final int HOME = 0;
        public static final int CATEGORY = 1;
        public static final int BRAND = 2;
        public static final int CART = 3;
        public static final int MINE = 4;
        /**
         * 99 lies outside the 0 to 4 range of the tab values above, so it can never equal a tab
         * position despite sharing the group.
         */
        public static final int MAX_CART_NUM = 99;
    }

    public static final class CountryCode {
        /**
         * Two-letter upper-case codes in the ISO 3166-1 alpha-2 form. The comparison is
         * case-sensitive, so lower-case input would not match.
         */
        public static final String CHINA = "CN";
        public static final String HONGKONG = "HK";
        public static final String TAIWAN = "TW";
        public static final String MACAO = "MO";
    }

    public static final class PaymentMethod {
        /**
         * Three of the four values end in _payment and the first does not.
         */
        public static final String WECHAT = "wechat";
        public static final String ALIPAY_PAYMENT = "alipay_payment";
        public static final String JD_PAYMENT = "jd_payment";
        public static final String VTPAYMENT_PAYMENT = "vtpayment_payment";
    }

    public static final class PaymentOrg {
        /**
         * None of these values equals any PaymentMethod value, even where one is the start of
         * another, so a method string and an org string are not interchangeable.
         */
        public static final String ALIPAY = "alipay";
        public static final String EPAYMENTS = "epayments";
        public static final String ALLPAY = "allpay";
        public static final String AIRWALLEX = "airwallex";
        public static final String JD = "jd";
    }

    public static final class PopupWindowType {
        /**
         * BIRTHDAY and UPGRADE hold the same strings as in RightsInterestsType. The other two
         * popup kinds exist only here.
         */
        public static final String BIRTHDAY = "birthday";//生日福利
        public static final String UPGRADE = "upgrade";//升级福利
        public static final String REGISTER_SEND_COUPON = "register_send_coupon";//注册送券
        public static final String SET_BIRTHDAY = "set_birthday";//设置生日
    }

    public static final class RightsInterestsType {
        /**
         * Equal to PopupWindowType.BIRTHDAY and UPGRADE. A string from either group compares equal
         * to the other.
         */
        public static final String BIRTHDAY = "birthday";//生日福利
        public static final String UPGRADE = "upgrade";//升级福利
    }

    public static final class AccountAuthType {
        /**
         * The codes are 1, 2, 4 and 6, and 3 and 5 have no name. The 6 here equals
         * SmsType.SECURITY_BIND_PHONE, while SmsType uses 10 for its own logout code, so numbers
         * from these two groups must not be swapped.
         */
        public static final int AUTH_FIND_PWD = 1;//去修改密码
        public static final int AUTH_CHANGE_PHONE = 2;//去更换手机号
        public static final int AUTH_BIND_EMAIL = 4;//去绑定邮箱
        public static final int AUTH_LOG_OUT_ACCOUNT = 6;//去注销账户
    }

    public static final class LoginAutoJumpType {
        /**
         * Route names for what follows a login. Each is a distinct lower-case string.
         */
        public static final String TO_SETTLE = "to_settle";//去结算页
        public static final String NO_JUMP = "no_jump";//不跳转
        public static final String RECEIVE_COUPON_DIALOG = "receive_coupon_dialog";//领券弹窗
        public static final String HOME_PAGE_RECEIVE_COUPON = "home_page_receive_coupon";//首页领券
        public static final String LUCK_DRAW = "luck_draw";//积分抽奖领取优惠券
        public static final String NEW_USER_ZONE_GET_COUPON = "new_user_zone_get_coupon";//新人专区领取优惠券
        public static final String PRODUCT_DETAIL_TO_COLLECT = "product_detail_to_collect";//商详页去收藏
        public static final String PRODUCT_DETAIL_ALERT_STOCK = "product_detail_alert_stock";//跳到商详页设置到货提醒
        public static final String PRODUCT_DETAIL_REDUCE_PRICE_NOTICE = "product_detail_reduce_price_notice";//跳到商详页设置降价提醒
        public static final String COLLECT_LIST_REDUCE_PRICE_NOTICE = "collect_list_reduce_price_notice";//收藏列表设置降价提醒
        public static final String MY_PRIZE = "my_prize";//我的奖品
    }

    /**
     * 上传身份证操作类型
     */
    public static final class UploadIdImgState {
        /**
         * The codes are 1, 2 and 4, and 3 has no name in this group.
         */
        public static final int UPLOAD = 1;//上传图片
        public static final int EDIT = 2;//编辑状态
        public static final int LOOK = 4;//浏览状态
    }

    /**
     * 积分记录-积分-日志种类
     */
    public static final class PointsState {
        public static final String ALL = "";             //全部
        /**
         * These are Strings, while Action.INCOME and Action.PAY are the ints 1 and 2. Calling
         * "1".equals with an Integer 1 returns false, so converting between them must be explicit.
         */
        public static final String INCOME = "1";         //收入
        public static final String PAY = "2";            //支出
        public static final String FROZEN = "3";         //冻结
    }

    /**
     * 权益记录-日志种类
     */
    public static final class RightInterestState {
        /**
         * States numbered 1 to 4. 0 has no name.
         */
        public static final int NOT_RECEIVE = 1;          //未领取
        public static final int RECEIVE = 2;              //已领取
        public static final int EXPIRED = 3;              //已失效
        public static final int ABANDONED = 4;            //已废弃
    }


    /**
     * 分享、权益类跳转页面标记
     */
    public static final class RightInterestFlag {
        /**
         * Upper-case keys, unlike the lower-case ones in Key. Readers must use these exact
         * constants.
         */
        public static final String TYPE = "TYPE";             //类型（生日礼、等级礼）
        public static final String ID = "ID";               //页面Id
    }


    /**
     * 获取积分历史列表专用-日志种类
     */
    public static final class Action {
        /**
         * Int forms of the two directions that PointsState spells as Strings.
         */
        public static final int INCOME = 1;         //收入
        public static final int PAY = 2;            //支出
    }


    /**
     * 兑换
     */
    public static final class ExchangeGoodsType {
        /**
         * ALL is 0, the unset int value. GOODS and COUPON use the same 1 and 2 as
         * PointsExchangeType.
         */
        public static final int ALL = 0;         //全部
        public static final int GOODS = 1;         //代表兑换商品
        public static final int COUPON = 2;         //代表兑换优惠券
    }

    /**
     * 兑换
     */
    public static final class ExchangeGoodsStatus {
        /**
         * Two states. The codes start at 1, so 0 has no name.
         */
        public static final int EXCHANGEABLE = 1;         //可兑换
        public static final int ROBBED_ALL = 2;         //全部抢光
    }

    /**
     * 兑换排序条件
     */
    public static final class ExchangeGoodsSort {
        /**
         * Lower-case sort keys. The two points orders differ only in the _desc and _asc suffix.
         */
        public static final String RECOMMEND = "recommend";         //排序规则	1.想要积分兑换的券推荐在最前面2.等级降序>商品排序值降序>商品id
        public static final String POINTS_DESC = "points_desc";         //按照积分降序
        public static final String POINTS_ASC = "points_asc";         //按照积分升序
    }

    /**
     * 兑换跳转类型
     */
    public static final class ExchangeGoodsLinkType {
        /**
         * Same 1 and 2 as ExchangeGoodsType.GOODS and COUPON, so one int serves both groups.
         */
        public static final int GOODS = 1;         //代表兑换商品（允许跳转详情）
        public static final int COUPON = 2;       //代表兑换优惠券（不允许跳转详情）
    }


    public static final class PointsRelationType {
        /**
         * NO is 0, so an unset int reads as no relation. 1 to 3 name the linked kinds.
         */
        public static final int NO = 0;       //未关联
        public static final int ORDER = 1;       //关联订单
        public static final int RIGHT_INTEREST = 2;       //关联权益
        public static final int EXCHANGE_COUPON = 3;       //关联积分兑换优惠券
    }

    public static final class AppStartMode {
        /**
         * Four start modes numbered 1 to 4. 0 has no name.
         */
        public static final int ICON_START = 1;//图标启动
        public static final int PUSH_START = 2;//消息推送启动
        public static final int SCHEME_START = 3;//广告启动
        public static final int BACKGROUND_START = 4;//从后台唤起
    }

    /**
     * 短信验证码类型
     */
    public static final class SmsType {
        /**
         * Only 6 and 10 are named. These numbers do not line up with AccountAuthType, where 6
         * means the logout case.
         */
        public static final int SECURITY_BIND_PHONE = 6;//绑定手机号（用于验证）
        public static final int SECURITY_LOGOUT_ACCOUNT = 10;//注销账户
    }

    /**
     * RmaStatus
     * 退货管理RMA_ManageReturn
     */
    public static final class RmaStatus {
        /**
         * Statuses run 0 to 9 without gaps. STATUS_DEFAULT is 0, so an unset int reads as that
         * status.
         */
        public static final int STATUS_DEFAULT = 0;//暂不存在的状态
        public static final int STATUS_WAIT_HANDLE = 1;//未处理
        public static final int STATUS_REFUSE = 2;//拒绝
        public static final int STATUS_CLOSED = 3;//已关闭
        public static final int STATUS_WAIT_CHECK = 4;//待审核
        public static final int STATUS_CHECKED = 5;//已待退货
        public static final int STATUS_RETURN_GOODS = 6;//已退货
        public static final int STATUS_RECEIVE_GOODS = 7;//已收货
        public static final int STATUS_REFUND_MONEY = 8;//已退款
        public static final int STATUS_COMPLETE = 9;//已完成
    }

    /**
     * Rma ReturnType
     * 申请售后-退货类型	ReturnType
     */
    public static final class RmaProcessType {
        /**
         * Each TYPE_n has the value n, so a received number maps to its name by its digit.
         */
        public static final int TYPE_0 = 0;//默认值
        public static final int TYPE_1 = 1;//退货退款
        public static final int TYPE_2 = 2;//作废
        public static final int TYPE_3 = 3;//补发
        public static final int TYPE_4 = 4;//换货
        public static final int TYPE_5 = 5;
        public static final int TYPE_6 = 6;
        public static final int TYPE_7 = 7;
        public static final int TYPE_8 = 8;
        public static final int TYPE_9 = 9;
    }

    /**
     * 最优优惠券状态
     * 1领取优惠券
     * 2使用优惠券
     */
    public static final class OptimalCouponState {
        /**
         * RECEIVE_COUPON is 1 here and in ReceivedCouponStatus, but 2 means different things in
         * the two groups, so they cannot share a switch.
         */
        public static final int RECEIVE_COUPON = 1;
        public static final int USE_COUPON = 2;
    }

    /**
     * 优惠券列表中是否领取优惠券 1是已领取 2是未领取
     */
    public static final class ReceivedCouponStatus {
        /**
         * Same 1 as OptimalCouponState.RECEIVE_COUPON. Here 2 is the not-received state, not a use
         * state.
         */
        public static final int RECEIVE_COUPON = 1;
        public static final int UNRECEIVED_COUPON = 2;
    }

    /**
     * 分享返现入口页面
     */
    public static final class ShareCashbackPageType {
        /**
         * Six entry pages numbered 1 to 6.
         */
        public static final int SHARE_CASHBACK_PRODUCT_DETAILS = 1;//商品详情页
        public static final int SHARE_CASHBACK_PAYMENT_SUCCEEDED = 2;//支付成功页
        public static final int SHARE_CASHBACK_ORDER_LIST = 3;//订单列表页
        public static final int SHARE_CASHBACK_ORDER_DETAILS = 4;//订单详情页
        public static final int SHARE_CASHBACK_ORDER_LOGISTICS_TRACK = 5;//订单物流进度页
        public static final int SHARE_CASHBACK_MY_WALLET = 6;//我的钱包
    }

    /**
     * 分享跳转逻辑
     * 1商品活动列表
     * 2商品详情页
     */
    public static final class ShareByPageType {
        /**
         * Two targets. 0 has no name.
         */
        public static final int ACTIVITY_PAGE = 1;
        public static final int PRODUCT_DETAILS = 2;
    }

    /**
     * 页面路由拼接
     */
    public static final class PageLinkType {
        /**
         * Route names in lower snake case. Match on the value: BRANDS_LIST holds brand_list, not
         * brands_list.
         */
        public static final String HOME = "home";//首页
        public static final String CATEGORY_LIST = "category_list";//分类列表
        public static final String BRANDS_LIST = "brand_list";//商品品牌列表
        public static final String COUPON_LIST = "coupon_list";//优惠券列表
        public static final String MINE = "mine";//个人中心
        public static final String PRODUCT_LIST = "product_list";//商品列表
        public static final String PRODUCT_DETAIL = "product_detail";//商品详情
        public static final String SEARCH = "search";//商品搜索
        public static final String ROUND_TABLE_LIST = "round_table_list";//圆桌列表
        public static final String ROUND_TABLE_DETAIL = "round_table_detail";//圆桌详情

        public static final String HELP_CONTACT = "help_contact";//帮助中心
        public static final String STORE_DETAIL = "store_detail";//门店详情
        public static final String SHOPPING_CART = "shopping_cart";//购物车
        public static final String MEMBER_CENTER = "member_center";//会员中心
        public static final String RIGHTS_INTERESTS = "rights_interests";//权益记录
        public static final String USER_POINTS = "user_points";//用户积分
        public static final String USER_GROWTH = "user_growth";//用户成长值
        public static final String POINTS_CENTER = "points_center";//积分
        public static final String EXCHANGE_GOODS = "exchange_goods";//用户积分兑换列表
        public static final String DOUBLE_POINTS_LIST = "double_points_list";//双倍积分商品列表
        public static final String EXCHANGE_RECORD = "exchange_record";//用户兑换记录
        public static final String LOGIN = "login";//登录
        public static final String WEB_SHARE = "web_share";//网页分享
        public static final String WEBVIEW = "webview";//富文本展示
        public static final String ADDONS_PRODUCT_LIST = "addons_product_list";//加价购商品列表
        public static final String SHARE_COUPON = "share_coupon";//分享优惠券跳转
        public static final String LOTTERY = "lottery";//幸运抽奖
        public static final String LOTTERY_AWARDS = "lottery_awards";//中奖奖品
        public static final String USER_INFO = "user_info";//用户信息
        public static final String BRAND_DETAIL = "brand_detail";//品牌详情
        public static final String POINTS_CENTER_PRODUCT_DETAIL = "points_center_product_detail";//积分商品详情
    }

    /**
     * 赠品 全场商品加价购 三种业务的商品类型
     */
    public static final class ProductDesType {
        /**
         * Three product kinds numbered 1 to 3. The names carry only the number.
         */
        public static final int ONE_TYPE = 1;
        public static final int TWO_TYPE = 2;
        public static final int THREE_TYPE = 3;
    }

    /**
     * 商品详情browse——spl
     */
    public static final class ProductDescription {
        /**
         * Description component names. CBLANKSPACE, CADS and TITLE hold the same strings as in
         * HOME_NAME.
         */
        public static final String CGALLERY = "CGallery"; //banner 和 excel文案
        public static final String CPROPERTIES = "CProperties";//商品规格
        public static final String CBLANKSPACE = "CBlankspace";//空白行
        public static final String CADS = "CAds"; //广告组件
        public static final String CDESCRIPTION = "CDescription"; //代表HTML文本
        public static final String TITLE = "CTitle"; //标题文案
    }

    public static final class TextGravity {
        /**
         * Lower-case gravity words. Matching is exact, so LEFT in upper case does not equal
         * Gravity_LEFT.
         */
        public static final String Gravity_LEFT = "left";
        public static final String Gravity_RIGHT = "right";
        public static final String Gravity_CENTER = "center";
    }

    public static final class MyTextStyle {
        /**
         * Two lower-case style words.
         */
        public static final String TEXTSTYLE_NORMAL = "normal";
        public static final String TEXTSTYLE_BOLD = "bold";
    }

    /**
     * 标题  文案 图片
     */
    public static final class ProductDesTitleType {
        /**
         * Three title layouts numbered 1 to 3.
         */
        public static final int ONE_LINE = 1;
        public static final int TWO_LINE = 2;
        public static final int IMG_LINE = 3;
    }

    public static final class BrandShopType {
        /**
         * BRAND is 1 and SHOP is 2. 0 has no name.
         */
        public static final int BRAND = 1;
        public static final int SHOP = 2;
    }

    /**
     * 购物车页面 全选 or 取消全选
     */
    public static final class selectOrUnselectAllCart {
        /**
         * Two actions. 0 has no name, so an unset int matches neither.
         */
        public static final int SELECT_ALL = 1;
        public static final int UNSELECT_ALL = 2;
    }

    public static final class GoProductDetailsPageType {
        /**
         * Same 1 and 2 as SearchPageType, so the number alone does not say which page group it
         * came from.
         */
        public static final int COMMON_PAGE = 1;//普通跳转
        public static final int ADDON_ACTIVITY_PAGE = 2;//加价购活动页跳转 区分颜色，尺码页面
    }

    public static final class SearchPageType {
        /**
         * Mirrors GoProductDetailsPageType's numbers for the search side.
         */
        public static final int COMMON_PAGE = 1;//普通跳转
        public static final int ADDON_ACTIVITY_PAGE = 2;//加价购活动页跳转
    }

    public static final class BindPhonePageType {
        /**
         * Codes 1 and 2 for the two settings that come before binding.
         */
        public static final int ALERT_STOCK = 1;//商详设置到货提醒
        public static final int REDUCE_PRICE = 2;//商详提降价醒
    }

    public static final class HotHistoryPageType {
        /**
         * HISTORY_PAGE is 0, so an unset int selects history.
         */
        public static final int HISTORY_PAGE = 0;//历史
        public static final int HOT_PAGE = 1;//热门
    }

    public static final class GetAllCityPageType {
        /**
         * Codes 0 to 2. The plain order page is 0, which is also an unset int.
         */
        public static final int CONFIRM_ORDER_PAGE = 0;//订单确定
        public static final int CONFIRM_TICKET_PAGE = 1;//票券订单确定
        public static final int CONFIRM_POINT_PAGE = 2;//积分订单确定
    }

    public static final class JumpEditAddressPageType {
        /**
         * Lower-case snake-case page names.
         */
        public static final String CONFIRM_ORDER_PAGE = "confirm_order_page";
        public static final String LUCK_DRAW_PAGE = "luck_draw_page";
    }

    public static final class UserType {
        /**
         * NEW_USER is 1 and OLD_USER is 2. 0 names neither.
         */
        public static final int NEW_USER = 1;
        public static final int OLD_USER = 2;
    }

    public static final class LuckDrawType {
        /**
         * COMMON is 0, so an unset int reads as the common draw.
         */
        public static final int LUCK_DRAW_COMMON = 0;
        public static final int LUCK_DRAW_POINTS = 1;
    }

    public static final class PrizeType {
        /**
         * 0 is the no-prize outcome and 1 to 3 name the prize kinds. An unset int therefore reads
         * as no prize.
         */
        public static final int PRIZE_FAIL_WIN = 0;
        public static final int PRIZE_COUPON = 1;
        public static final int PRIZE_GOODS = 2;
        public static final int PRIZE_POINTS = 3;
    }

    public static final class ReducePriceNoticePageType {
        /**
         * Three page names in lower snake case.
         */
        public static final String HOME_INDEX_PAGE = "home_index_page";
        public static final String PRODUCT_DETAIL_PAGE = "product_detail_page";
        public static final String USER_FAVORITE_PAGE = "user_favorite_page";
    }

    public static final class IdentityCardVerificationStatus {
        /**
         * Non-ASCII literals. They compare equal only if the source is compiled with the encoding
         * it was saved in, since javac reads literals through the source encoding.
         */
        public static final String Have_Not_Uploaded = "未上传";
        public static final String Have_Already_Uploaded = "已上传";
    }

    public static final class IdentityCardVerifyPage {
        /**
         * Short lower-case action words.
         */
        public static final String IDENTITY_CARD_ADD = "add";
        public static final String IDENTITY_CARD_MODIFY = "modify";
    }

    public static final class LoginPageType {
        /**
         * NORMAL_LOGIN_PAGE is 0, so an unset int picks the normal page.
         */
        public static final int NORMAL_LOGIN_PAGE = 0;
        public static final int ONE_KEY_LOGON_PAGE = 1;
    }

    public static final class ProductVisiblePageType {
        /**
         * Digit strings, not ints. They compare equal only to the same text, so 0 as an int or 00
         * as a string does not match ALL.
         */
        public static final String ALL = "0";
        public static final String HOME_PAGE = "1";
        public static final String ACTIVITY_PAGE = "2";
        public static final String PRODUCT_LIST_PAGE = "3";
        public static final String PRODUCT_RECOMMEND_PAGE = "4";
    }

    public static final class ProductListLayoutStyle {
        /**
         * Also digit strings, 1 to 5. A value read as a number must be turned back into a string,
         * or these strings turned into numbers, before comparing.
         */
        public static final String ROUNDED_CARD_SQUARE = "1";
        public static final String RIGHT_ANGLE_CARD_SQUARE = "2";
        public static final String PURE_LINE_WHITE_BACKGROUND = "3";
        public static final String GREY_BASE_SQUARE_CIRCLE = "4";
        public static final String GRAY_BASE_HIGH_GRAPH = "5";
    }
}
