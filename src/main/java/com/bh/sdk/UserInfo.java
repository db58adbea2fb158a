/*
 * Holds the login result that UnionSdk builds from a successful authentication reply and passes to
 * the game's onLoginResult.
 */
package com.bh.sdk;

/**
 * The logged-in user, as the login server confirmed it.
 */
public class UserInfo {

    /**
     * An empty uid in a success reply still makes the login count as failed.
     */
    private String uid;
    private String token;
    private String channelId;
    /**
     * Filled from SdkManager's configured game id, not from the reply.
     */
    private String gameId;
    private String ext;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
