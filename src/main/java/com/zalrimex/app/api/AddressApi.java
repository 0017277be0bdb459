/*
 * Retrofit declarations for the address endpoints: the user's saved addresses and their creation,
 * editing and deletion, city and district lists for pickers, identity verification, address
 * recognition and the shipping address for a lottery prize. Each method returns an RxJava
 * Observable of the shared HttpResponse wrapper. The paths are kept as constants, so the
 * annotations and any other caller use the same strings.
 */
package com.zalrimex.app.api;

import com.google.gson.JsonObject;
import com.zalrimex.app.entity.AddressEntity;
import com.zalrimex.app.entity.AddressPickerEntity;
import com.zalrimex.app.entity.OrderAddressListModel;
import com.zalrimex.app.entity.RecognizeAddressModel;
import com.zalrimex.app.entity.param.AddressIdentityVerifyParam;

import io.pritatec.http.entity.HttpResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AddressApi {

	/**
	 * Order checkout and the user profile use separate path prefixes for the address list and the
	 * city list.
	 */
	String ADDRESS_LIST_ORDER = "/v1/order/shipping/address/list";
	String ADDRESS_LIST = "/v1/user/address/list";
	String CITY_LIST_ORDER = "/v1/order/address/allcity";
	String CITY_LIST = "/v1/user/address/allcity";
	String ADDRESS_IDENTITY_VERIFY = "/v1/address/identity/verify";
	String DISTRICT_LIST = "/v1/user/address/districts";
	String ADD_ADDRESS = "/v1/user/address/create";
	String EDIT_ADDRESS = "/v1/user/address/edit";
	String DELETE_ADDRESS = "/v1/user/address/delete";
	String RECOGNIZE_ADDRESS = "/v1/user/address/recognize";
	String ADD_WIN_PRIZE_ADDRESS = "/v1/lottery/award-entity/update-address";

	/**
	 * The Java parameter is named enableGat but is sent as the type query parameter, unlike
	 * getCityList, which sends it as enable_gat.
	 */
	@GET(CITY_LIST_ORDER)
	io.reactivex.Observable<HttpResponse<JsonObject>> getOrderCityList(@Query("type") int enableGat);

	@GET(CITY_LIST)
	io.reactivex.Observable<HttpResponse<JsonObject>> getCityList(@Query("enable_gat") int enableGat);

	@GET(ADDRESS_LIST)
	io.reactivex.Observable<HttpResponse<List<AddressEntity>>> getAddressList();

	/**
	 * The checkout address list takes a type query and yields an OrderAddressListModel, not the
	 * plain List that getAddressList returns.
	 */
	@GET(ADDRESS_LIST_ORDER)
	io.reactivex.Observable<HttpResponse<OrderAddressListModel>> getOrderAddressList(@Query("type") int orderType);

	/**
	 * Add, edit, verify, delete and prize-address calls return a raw HttpResponse, so no typed
	 * payload is parsed from their replies.
	 */
	@POST(ADD_ADDRESS)
	io.reactivex.Observable<HttpResponse> addAddress(@Body AddressEntity address);

	@POST(EDIT_ADDRESS)
	io.reactivex.Observable<HttpResponse> editAddress(@Body AddressEntity address);

	@GET(DISTRICT_LIST)
	io.reactivex.Observable<HttpResponse<List<AddressPickerEntity.District>>> getDistrictList(@Query("city_id") int cityId);

	@POST(ADDRESS_IDENTITY_VERIFY)
	io.reactivex.Observable<HttpResponse> verifyAddressIdentity(@Body AddressIdentityVerifyParam param);

	/**
	 * The body is a free-form JsonObject, so the caller chooses the keys that identify the
	 * address.
	 */
	@POST(DELETE_ADDRESS)
	io.reactivex.Observable<HttpResponse> deleteAddress(@Body JsonObject jsonObject);

	/**
	 * Recognition takes a map body whose keys the caller fills and returns the parsed fields as a
	 * RecognizeAddressModel.
	 */
	@POST(RECOGNIZE_ADDRESS)
	io.reactivex.Observable<HttpResponse<RecognizeAddressModel>> getRecognizeAddress(@Body HashMap<String, Object> map);

	@POST(ADD_WIN_PRIZE_ADDRESS)
	io.reactivex.Observable<HttpResponse> addWinPrizeAddress(@Body HashMap<String, Object> map);
}
