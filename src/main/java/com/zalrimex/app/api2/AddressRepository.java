/*
 * Wraps the address endpoints of AddressApi in RxJava Observables that emit HttpResult instead of
 * HttpResponse. Each public method builds its request body, which is an AddressEntity, a HashMap
 * or a Gson JsonObject. It then calls the nested Proxy obtained from get() and composes the reply
 * through a new HttpResultTransformer. Proxy forwards every call unchanged to the service returned
 * by getOrCreate(), and the service type comes from getServiceClass(). getInstance() always
 * returns the one AddressRepository held in Proxy.INSTANCE.
 */
package com.zalrimex.app.api2;

import com.google.gson.JsonObject;
import com.zalrimex.app.api.AddressApi;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.AddressEntity;
import com.zalrimex.app.entity.AddressPickerEntity;
import com.zalrimex.app.entity.OrderAddressListModel;
import com.zalrimex.app.entity.RecognizeAddressModel;
import com.zalrimex.app.entity.param.AddressIdentityVerifyParam;

import io.pritatec.http.base.CachedServiceProvider;
import io.pritatec.http.base.LazyValue;
import io.pritatec.http.entity.HttpResponse;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.transform.HttpResultTransformer;
import io.pritatec.http.transform.base.BaseTransformer;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class AddressRepository extends LazyValue<AddressRepository.Proxy> {

    public static AddressRepository getInstance() {
        return Proxy.INSTANCE;
    }

    public Observable<HttpResult> addAddress(AddressEntity address) {
        return get().addAddress(address).compose(new HttpResultTransformer<>());
    }

    /**
     * Sends the prize address as a flat map keyed by request field names, with address stored
     * under "street". The two ids are boxed Integers, so an activityId of 12 goes into the map as
     * the number 12, not as a string.
     */
    public Observable<HttpResult> addWinPrizeAddress(String userName, String cellphone,
                                             String provinceName, String cityName, String districtName, String address,
                                             int activityId, int customerTakeActivityId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", userName);
        map.put("cellphone", cellphone);
        map.put("province", provinceName);
        map.put("city", cityName);
        map.put("district", districtName);
        map.put("street", address);
        map.put("activity_id", activityId);
        map.put("customer_take_activity_id", customerTakeActivityId);
        return get().addWinPrizeAddress(map).compose(new HttpResultTransformer<>());
    }

    @Override
    protected Proxy create() {
        return new Proxy();
    }

    public Observable<HttpResult> deleteAddress(int addressId) {
        // The id travels as a one-property JSON object, so an addressId of 7 becomes
        // {"address_id":7}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("address_id", addressId);
        return get().deleteAddress(jsonObject).compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult> editAddress(AddressEntity address) {
        return get().editAddress(address).compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult<List<AddressEntity>>> getAddressList() {
        Observable<HttpResponse<List<AddressEntity>>> addressList = get().getAddressList();
        HttpResultTransformer<List<AddressEntity>> transformer = new HttpResultTransformer<>();
        // Turns on network-error notification for the address list; getOrderAddressList does the
        // same, while every other call here except verifyAddressIdentity keeps the transformer
        // defaults.
        transformer.setNotifyNetworkError(true);
        return addressList.compose(transformer);
    }

    public Observable<HttpResult<JsonObject>> getCityList() {
        // getGatEnabled() is read from ThemeManager at call time and sent as the gatEnable
        // argument. Changing that setting therefore affects later requests but not Observables
        // already built.
        return get().getCityList(ThemeManager.getInstance().getGatEnabled()).compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult<List<AddressPickerEntity.District>>> getDistrictList(int cityId) {
        return get().getDistrictList(cityId).compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult<OrderAddressListModel>> getOrderAddressList(int orderId) {
        Observable<HttpResponse<OrderAddressListModel>> orderAddressList = get().getOrderAddressList(orderId);
        HttpResultTransformer<OrderAddressListModel> transformer = new HttpResultTransformer<>();
        transformer.setNotifyNetworkError(true);
        return orderAddressList.compose(transformer);
    }

    public Observable<HttpResult<JsonObject>> getOrderCityList(int orderId) {
        return get().getOrderCityList(orderId).compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult<RecognizeAddressModel>> getRecognizeAddress(String address) {
        // The free text is sent under the single "text" key, and the reply is parsed into a
        // RecognizeAddressModel.
        HashMap<String, Object> map = new HashMap<>();
        map.put("text", address);
        return get().getRecognizeAddress(map).compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult> verifyAddressIdentity(String identity, int identityType) {
        // Uses raw Observable and HttpResponse types, so the resulting HttpResult carries no typed
        // payload.
        Observable<HttpResponse> verifyCall = get().verifyAddressIdentity(new AddressIdentityVerifyParam(identity, identityType));
        BaseTransformer transformer = new HttpResultTransformer<>();
        // Unlike the list methods, this one sets setNotifyError rather than setNotifyNetworkError.
        // That setter is reached through BaseTransformer, which is why the variable is declared
        // with that type.
        transformer.setNotifyError(true);
        return verifyCall.compose(transformer);
    }

    /**
     * Implements AddressApi purely by delegation and adds no logic of its own. A new AddressApi
     * method therefore needs a forwarding method here and a wrapper in the outer class.
     */
    static class Proxy extends CachedServiceProvider<AddressApi> implements AddressApi {
        /**
         * Being a static final field of this nested class, it is built once, thread-safely by the
         * JVM, when Proxy is first initialized; every getInstance() call returns it.
         */
        static final AddressRepository INSTANCE = new AddressRepository();

        @Override
        public Observable<HttpResponse> addAddress(AddressEntity addressEntity) {
            return getOrCreate().addAddress(addressEntity);
        }

        @Override
        public Observable<HttpResponse> addWinPrizeAddress(HashMap<String, Object> map) {
            return getOrCreate().addWinPrizeAddress(map);
        }

        @Override
        protected Class<AddressApi> getServiceClass() {
            return AddressApi.class;
        }

        @Override
        public Observable<HttpResponse> deleteAddress(JsonObject addressId) {
            return getOrCreate().deleteAddress(addressId);
        }

        @Override
        public Observable<HttpResponse> editAddress(AddressEntity addressEntity) {
            return getOrCreate().editAddress(addressEntity);
        }

        @Override
        public Observable<HttpResponse<List<AddressEntity>>> getAddressList() {
            return getOrCreate().getAddressList();
        }

        @Override
        public Observable<HttpResponse<JsonObject>> getCityList(int gatEnable) {
            return getOrCreate().getCityList(gatEnable);
        }

        @Override
        public Observable<HttpResponse<List<AddressPickerEntity.District>>> getDistrictList(int cityId) {
            return getOrCreate().getDistrictList(cityId);
        }

        @Override
        public Observable<HttpResponse<OrderAddressListModel>> getOrderAddressList(int orderId) {
            return getOrCreate().getOrderAddressList(orderId);
        }

        @Override
        public Observable<HttpResponse<JsonObject>> getOrderCityList(int orderId) {
            return getOrCreate().getOrderCityList(orderId);
        }

        @Override
        public Observable<HttpResponse<RecognizeAddressModel>> getRecognizeAddress(HashMap<String, Object> map) {
            return getOrCreate().getRecognizeAddress(map);
        }

        @Override
        public Observable<HttpResponse> verifyAddressIdentity(AddressIdentityVerifyParam addressIdentityVerifyParam) {
            return getOrCreate().verifyAddressIdentity(addressIdentityVerifyParam);
        }
    }
}
