/*
 * Retrofit declarations for the message center: a list of MessageCenterEntity entries for the
 * index, a paged list of one message type, and the unread count.
 */
package com.zalrimex.app.api;

import com.zalrimex.app.entity.MessageCenterEntity;
import com.zalrimex.app.entity.MessageListEntity;
import com.zalrimex.app.entity.MessageUnreadEntity;

import io.pritatec.http.entity.HttpResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MessageApi {

    String MESSAGE_CENTER = "/v1/message/index";
    String MESSAGE_List = "/v1/message/list";
    String MESSAGE_UNREAD = "/v1/message/unread";

    @GET(MESSAGE_CENTER)
    io.reactivex.Observable<HttpResponse<List<MessageCenterEntity>>> getMessageCenter();

    /**
     * The type query picks which messages to list, and page with page_size do the paging.
     */
    @GET(MESSAGE_List)
    io.reactivex.Observable<HttpResponse<MessageListEntity>> getMessageList(@Query("type") int type, @Query("page") int page, @Query("page_size") int pageSize);

    @GET(MESSAGE_UNREAD)
    io.reactivex.Observable<HttpResponse<MessageUnreadEntity>> getMessageUnreadNum();
}
