/*
 * Wraps the cart endpoints of CartApi as Observables of HttpResult. Each public method builds a
 * request body from its arguments, either a param object, a HashMap or a JsonObject, and calls the
 * matching method on the nested CartService. It then composes the response with a new
 * HttpResultTransformer. CartService implements CartApi by forwarding every call to the instance
 * from getOrCreate(). The one CartRepository is stored in CartService's static field, while
 * create() hands the LazyValue base a new CartService. The two add methods also report failures to
 * SensorsTracker, and two read methods set transformer flags before composing.
 */
package com.zalrimex.app.api2;

import com.google.gson.JsonObject;
import com.zalrimex.app.entity.AddCartEntity;
import com.zalrimex.app.entity.AddonItemModel;
import com.zalrimex.app.entity.ShopCartDataEnttiy;
import com.zalrimex.app.entity.ShopCartVerifyModel;
import com.zalrimex.app.entity.param.AddCartParam;
import com.zalrimex.app.entity.param.AddonCarParam;
import com.zalrimex.app.entity.param.CartQtyParam;
import com.zalrimex.app.entity.param.CartSelectParam;
import com.zalrimex.app.entity.param.ChooseFreeSampleParam;
import com.zalrimex.app.entity.param.ChooseGiftParam;
import com.zalrimex.app.entity.param.DeleteCartParam;
import com.zalrimex.app.sensorsdata.SensorsTracker;

import io.pritatec.http.base.CachedServiceProvider;
import io.pritatec.http.base.LazyValue;
import io.pritatec.http.entity.HttpResponse;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.transform.HttpResultTransformer;
import io.pritatec.http.transform.base.BaseTransformer;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Shared repository for cart requests. Methods call the value field directly, except selectLine,
 * which goes through get().
 */
public class CartRepository extends LazyValue<CartRepository.CartService> {
    /**
     * Reading CartService.instance triggers CartService's class initialization on first use, and
     * that initialization constructs the CartRepository. The JVM runs the initializer once, so
     * callers receive the object that field holds.
     */
    public static CartRepository getInstance() {
        return CartService.instance;
    }

    @Override
    protected CartService create() {
        // Every call builds a fresh CartService. How often this runs is up to the LazyValue base.
        return new CartService();
    }

    /**
     * 加入购物车
     */
    public Observable<HttpResult<AddCartEntity>> addToCart(String productId, int quantity) {
        // Integer.parseInt runs before any Observable exists. A null or non-numeric productId
        // therefore throws NumberFormatException to the caller directly and never reaches
        // doOnError. For example, "12" becomes 12, while "12a" throws.
        return value
                .addShopCart(new AddCartParam(Integer.parseInt(productId), quantity))
                .compose(new HttpResultTransformer<AddCartEntity>())
                .doOnError(throwable -> SensorsTracker.trackSystemError(2, throwable.getMessage()));
    }

    /**
     * 加入附属购物车
     */
    public Observable<HttpResult<AddonItemModel>> addAddonToCart(int productId, int addon_id) {
        // doOnError only observes the failure. It reports code 18 with the throwable's message,
        // which may be null, and the error still reaches subscribers. The ids are passed
        // unconverted, unlike addToCart's string id.
        return value
                .addonShopCart(new AddonCarParam(productId, addon_id))
                .compose(new HttpResultTransformer<AddonItemModel>())
                .doOnError(throwable -> SensorsTracker.trackSystemError(18, throwable.getMessage()));
    }

    /**
     * 取消赠品活动
     */
    public Observable<HttpResult<ShopCartDataEnttiy>> cancelGift(int gift_activity_id, int product_id) {
        // Reuses ChooseGiftParam with the activity id first and the product id second. Unlike the
        // add methods, failures here are not sent to SensorsTracker.
        return value
                .cancelGift(new ChooseGiftParam(gift_activity_id, product_id))
                .compose(new HttpResultTransformer<>());
    }

    /**
     * 选择赠送小样
     */
    public Observable<HttpResult<ShopCartDataEnttiy>> chooseFreeSample(List<Integer> gift_activity_ids, int init, List<ChooseFreeSampleParam.ProductItem> choose_items) {
        // chooseFreeSample and chooseGift build an identical ChooseFreeSampleParam from the same
        // arguments. Only the endpoint differs.
        return value
                .chooseFreeSample(new ChooseFreeSampleParam(gift_activity_ids, init, choose_items))
                .compose(new HttpResultTransformer<>());
    }

    /**
     * 选择赠品
     */
    public Observable<HttpResult<ShopCartDataEnttiy>> chooseGift(List<Integer> gift_activity_ids, int init, List<ChooseFreeSampleParam.ProductItem> choose_items) {
        return value
                .chooseGift(new ChooseFreeSampleParam(gift_activity_ids, init, choose_items))
                .compose(new HttpResultTransformer<>());
    }

    /**
     * 删除购物车应用数组 ids[]
     */
    public Observable<HttpResult<ShopCartDataEnttiy>> deleteCartItems(List<Integer> ids) {
        // The ids list goes into DeleteCartParam as given, so an empty list is sent unchanged
        // rather than skipped.
        return value
                .deleteCartItem(new DeleteCartParam(ids))
                .compose(new HttpResultTransformer<>());
    }

    /**
     * 购物车加销品小计
     */
    public Observable<HttpResult<AddonItemModel>> getAddonSubtotal(String compose_shopcart_code) {
        // The code string is the endpoint argument itself, with no param wrapper around it.
        return value
                .getAddonSubtotal(compose_shopcart_code)
                .compose(new HttpResultTransformer<>());
    }

    /**
     * 购物车商品数量
     */
    public Observable<HttpResult<AddCartEntity>> getCartCount() {
        // This and getCartInfo are the only methods here that change transformer flags. The others
        // compose a transformer with its defaults.
        Observable<HttpResponse<AddCartEntity>> cartNum = value.getCartNum();
        // Holding the transformer as the raw BaseTransformer lets the setter be called. The later
        // compose is then an unchecked conversion, and the declared HttpResult<AddCartEntity>
        // return type relies on what the transformer emits.
        BaseTransformer transformer = new HttpResultTransformer<>();
        // Only the notify-error flag is set here, whereas getCartInfo sets the network-error flag
        // instead.
        transformer.setNotifyError(true);
        return cartNum.compose(transformer);
    }

    /**
     * 获取购物车数据
     */
    public Observable<HttpResult<ShopCartDataEnttiy>> getCartInfo() {
        // Same pattern as getCartCount, with the same raw-typed transformer.
        Observable<HttpResponse<ShopCartDataEnttiy>> myCartInfo = value.getMyCartInfo();
        BaseTransformer transformer = new HttpResultTransformer<>();
        transformer.setNotifyNetworkError(true);
        return myCartInfo.compose(transformer);
    }

    /**
     * 修改产品在购物车中的数量
     */
    public Observable<HttpResult<ShopCartDataEnttiy>> modifyCartQuantity(int product_cart_id, int quantity) {
        // Both ints go to CartQtyParam unchecked. A zero or negative quantity is sent exactly as
        // given.
        return value
                .modifyCartQty(new CartQtyParam(product_cart_id, quantity))
                .compose(new HttpResultTransformer<>());
    }

    /**
     * 全选,全不选
     */
    public Observable<HttpResult<ShopCartDataEnttiy>> selectAllCartItems(int checked) {
        // A single-key map is the whole body. For example, checked = 1 gives {"checked": 1}.
        HashMap<String, Object> parmas = new HashMap<>();
        parmas.put("checked", checked);
        return value.selectAllShopCart(parmas)
                .compose(new HttpResultTransformer<>());
    }

    /**
     * 购物车选中应用数组 ids[]
     */
    public Observable<HttpResult<ShopCartDataEnttiy>> selectCartItems(List<Integer> ids, int accept_addon_offers) {
        // Uses the two-argument CartSelectParam constructor, while unselectCartItems uses the
        // one-argument form with ids only.
        return value.selectCartItem(new CartSelectParam(ids, accept_addon_offers))
                .compose(new HttpResultTransformer<>());
    }

    /**
     * 勾选折扣方案
     */
    public Observable<HttpResult<ShopCartDataEnttiy>> selectLine(int group_id, int line_id) {
        // Properties are added line_id first, although the parameters arrive group_id first. For
        // example, selectLine(3, 7) yields {"line_id": 7, "group_id": 3}, so swapping the
        // arguments silently swaps the ids.
        JsonObject parmas = new JsonObject();
        parmas.addProperty("line_id", line_id);
        parmas.addProperty("group_id", group_id);
        return get().selectLine(parmas)
                .compose(new HttpResultTransformer<>());
    }

    /**
     * 取消选择 ids
     */
    public Observable<HttpResult<ShopCartDataEnttiy>> unselectCartItems(List<Integer> ids) {
        return value.unselectCartItem(new CartSelectParam(ids))
                .compose(new HttpResultTransformer<>());
    }

    /**
     * 购物车结算前检查
     */
    public Observable<HttpResult<ShopCartVerifyModel>> verifyCartData(int aa) {
        // The int is forwarded unchanged as verifyShopCartData's only argument.
        return value.verifyShopCartData(aa)
                .compose(new HttpResultTransformer<>());
    }


    /**
     * Adapter that implements CartApi by passing each argument unchanged to getOrCreate() and
     * returning that Observable as is. getServiceClass names CartApi, the same interface this
     * class implements. Adding a method to CartApi requires another forwarding override here.
     */
    static class CartService extends CachedServiceProvider<com.zalrimex.app.api.CartApi> implements com.zalrimex.app.api.CartApi {

        /**
         * Holds the repository that getInstance() returns. The field is package-private and,
         * unlike its counterparts in the other repositories, not final.
         */
        static CartRepository instance = new CartRepository();


        @Override
        protected Class<com.zalrimex.app.api.CartApi> getServiceClass() {
            return com.zalrimex.app.api.CartApi.class;
        }

        @Override
        public Observable<HttpResponse<AddCartEntity>> addShopCart(AddCartParam parmas) {
            return getOrCreate().addShopCart(parmas);
        }

        @Override
        public Observable<HttpResponse<AddonItemModel>> addonShopCart(AddonCarParam parmas) {
            return getOrCreate().addonShopCart(parmas);
        }

        @Override
        public Observable<HttpResponse<ShopCartDataEnttiy>> cancelGift(ChooseGiftParam parmas) {
            return getOrCreate().cancelGift(parmas);
        }

        @Override
        public Observable<HttpResponse<ShopCartDataEnttiy>> chooseFreeSample(ChooseFreeSampleParam parmas) {
            return getOrCreate().chooseFreeSample(parmas);
        }

        @Override
        public Observable<HttpResponse<ShopCartDataEnttiy>> chooseGift(ChooseFreeSampleParam parmas) {
            return getOrCreate().chooseGift(parmas);
        }

        @Override
        public Observable<HttpResponse<ShopCartDataEnttiy>> deleteCartItem(DeleteCartParam parmas) {
            return getOrCreate().deleteCartItem(parmas);
        }

        @Override
        public Observable<HttpResponse<AddonItemModel>> getAddonSubtotal(String compose_shopcart_code) {
            return getOrCreate().getAddonSubtotal(compose_shopcart_code);
        }

        @Override
        public Observable<HttpResponse<AddCartEntity>> getCartNum() {
            return getOrCreate().getCartNum();
        }

        @Override
        public Observable<HttpResponse<ShopCartDataEnttiy>> getMyCartInfo() {
            return getOrCreate().getMyCartInfo();
        }

        @Override
        public Observable<HttpResponse<ShopCartDataEnttiy>> modifyCartQty(CartQtyParam parmas) {
            return getOrCreate().modifyCartQty(parmas);
        }

        @Override
        public Observable<HttpResponse<ShopCartDataEnttiy>> selectAllShopCart(HashMap<String, Object> parmas) {
            return getOrCreate().selectAllShopCart(parmas);
        }

        @Override
        public Observable<HttpResponse<ShopCartDataEnttiy>> selectCartItem(CartSelectParam parmas) {
            return getOrCreate().selectCartItem(parmas);
        }

        @Override
        public Observable<HttpResponse<ShopCartDataEnttiy>> selectLine(JsonObject parmas) {
            return getOrCreate().selectLine(parmas);
        }

        @Override
        public Observable<HttpResponse<ShopCartDataEnttiy>> unselectCartItem(CartSelectParam parmas) {
            return getOrCreate().unselectCartItem(parmas);
        }

        @Override
        public Observable<HttpResponse<ShopCartVerifyModel>> verifyShopCartData(int any) {
            return getOrCreate().verifyShopCartData(any);
        }
    }
}
