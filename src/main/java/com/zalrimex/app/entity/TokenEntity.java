package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of GET /v1/user/token: the bearer token and the session id the web pages take.
 */
public class TokenEntity {
    @SerializedName("token")
    String token;

    @SerializedName(value = "session_id", alternate = {"sessionId"})
    String sessionId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
