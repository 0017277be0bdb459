package com.zalrimex.app.api3;

import com.zalrimex.app.api.remote.MessageApi;
import com.zalrimex.app.entity.MessageUnreadEntity;

import io.pritatec.http.entity.HttpResult;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The number of unread messages, shown on the message entry and the mine tab.
 * fetchUnreadCount() asks the shop and every subscriber of getUnreadCount() sees the number.
 */
public class UnreadMessageManager {

    private static volatile UnreadMessageManager instance;

    private final BehaviorSubject<Integer> unreadCount = BehaviorSubject.createDefault(0);

    private UnreadMessageManager() {
    }

    public static UnreadMessageManager getInstance() {
        if (instance == null) {
            synchronized (UnreadMessageManager.class) {
                if (instance == null) {
                    instance = new UnreadMessageManager();
                }
            }
        }
        return instance;
    }

    public Observable<Integer> getUnreadCount() {
        return unreadCount;
    }

    public int currentUnreadCount() {
        Integer value = unreadCount.getValue();
        return value == null ? 0 : value;
    }

    public Observable<HttpResult<MessageUnreadEntity>> fetchUnreadCount() {
        return MessageApi.getInstance().getUnreadMessageNum()
                .doOnNext((HttpResult<MessageUnreadEntity> result) -> {
                    MessageUnreadEntity entity = result.getResult();
                    unreadCount.onNext(entity == null ? 0 : entity.getUnreadNum());
                });
    }
}
