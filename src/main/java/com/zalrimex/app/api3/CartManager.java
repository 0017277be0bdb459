package com.zalrimex.app.api3;

import com.zalrimex.app.api2.CartRepository;
import com.zalrimex.app.entity.AddCartEntity;

import io.pritatec.http.entity.HttpResult;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The number of items in the cart, shared by the tab badge, the product page and the quick
 * functions dialog. fetchCartCount() asks the shop and every subscriber of getCartCount() sees
 * the new number.
 */
public class CartManager {

    private static volatile CartManager instance;

    private final BehaviorSubject<Integer> cartCount = BehaviorSubject.createDefault(0);

    private CartManager() {
    }

    public static CartManager getInstance() {
        if (instance == null) {
            synchronized (CartManager.class) {
                if (instance == null) {
                    instance = new CartManager();
                }
            }
        }
        return instance;
    }

    public Observable<Integer> getCartCount() {
        return cartCount;
    }

    public int currentCartCount() {
        Integer value = cartCount.getValue();
        return value == null ? 0 : value;
    }

    public void setCartCount(int count) {
        cartCount.onNext(count);
    }

    public Observable<HttpResult<AddCartEntity>> fetchCartCount() {
        return CartRepository.getInstance().getCartCount()
                .doOnNext((HttpResult<AddCartEntity> result) -> {
                    AddCartEntity entity = result.getResult();
                    setCartCount(entity == null ? 0 : entity.getTotalCount());
                });
    }
}
