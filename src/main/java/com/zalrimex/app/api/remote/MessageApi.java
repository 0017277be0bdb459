/*
 * Exposes the message-center HTTP calls as RxJava Observables of HttpResult. It follows the same
 * pattern as the other remote APIs: MessageApi is a LazyValue that creates a MessageService.
 * MessageService forwards each call to the interface instance from getOrCreate(). Each public
 * method composes an HttpResultTransformer over the service's HttpResponse stream, and the shared
 * instance is held in MessageService.INSTANCE.
 */
package com.zalrimex.app.api.remote;

import com.zalrimex.app.entity.MessageCenterEntity;
import com.zalrimex.app.entity.MessageListEntity;
import com.zalrimex.app.entity.MessageUnreadEntity;

import io.pritatec.http.base.CachedServiceProvider;
import io.pritatec.http.base.LazyValue;
import io.pritatec.http.entity.HttpResponse;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.transform.HttpResultTransformer;
import io.pritatec.http.transform.base.BaseTransformer;
import io.reactivex.Observable;

import java.util.List;

public class MessageApi extends LazyValue<MessageApi.MessageService> {
    /**
     * Returns the single shared MessageApi held by the nested service class.
     */
    public static MessageApi getInstance() {
        return MessageService.INSTANCE;
    }

    public Observable<HttpResult<List<MessageCenterEntity>>> getMessageCenter() {
        BaseTransformer transformer = new HttpResultTransformer<List<MessageCenterEntity>>();
        // No notify flag is set here, so the transformer's defaults apply. The other two methods
        // turn on network-error notification.
        return get().getMessageCenter()
                .compose(transformer);
    }

    public Observable<HttpResult<MessageListEntity>> getMessageList(int page, int pageSize, int chatMsgType) {

        BaseTransformer transformer = new HttpResultTransformer<MessageListEntity>();
        // Only the network-error flag is turned on. The general error flag keeps its default.
        transformer.setNotifyNetworkError(true);
        return get().getMessageList(page, pageSize, chatMsgType)
                .compose(transformer);
    }

    public Observable<HttpResult<MessageUnreadEntity>> getUnreadMessageNum() {
        BaseTransformer transformer = new HttpResultTransformer<MessageUnreadEntity>();
        transformer.setNotifyNetworkError(true);
        // The public name getUnreadMessageNum maps to the service method getMessageUnreadNum.
        return get().getMessageUnreadNum()
                .compose(transformer);
    }

    @Override
    protected MessageService create() {
        return new MessageService();
    }

    /**
     * The interface is fully qualified because it shares the simple name MessageApi with the
     * enclosing class.
     */
    static class MessageService extends CachedServiceProvider<com.zalrimex.app.api.MessageApi> implements com.zalrimex.app.api.MessageApi {
        final static MessageApi INSTANCE = new MessageApi();

        @Override
        protected Class<com.zalrimex.app.api.MessageApi> getServiceClass() {
            return com.zalrimex.app.api.MessageApi.class;
        }

        @Override
        public Observable<HttpResponse<MessageListEntity>> getMessageList(int page, int pageSize, int chatMsgType) {
            // Paging arguments pass through in the same order, with no range checks here.
            return getOrCreate().getMessageList(page, pageSize, chatMsgType);
        }

        @Override
        public Observable<HttpResponse<List<MessageCenterEntity>>> getMessageCenter() {
            return getOrCreate().getMessageCenter();
        }

        @Override
        public Observable<HttpResponse<MessageUnreadEntity>> getMessageUnreadNum() {
            return getOrCreate().getMessageUnreadNum();
        }
    }
}
