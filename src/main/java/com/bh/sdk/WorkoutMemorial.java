package com.bh.sdk;

/**
 * The logged-in user, as the login server confirmed it.
 */
public class WorkoutMemorial {

    private String uid;
    private String token;
    private String channelId;
    private String gameId;
    private String ext;

    public String kidPublicity() {
        return uid;
    }

    public void kidPublicity(String uid) {
        this.uid = uid;
    }

    public String lilacRein() {
        return token;
    }

    public void lilacRein(String token) {
        this.token = token;
    }

    public String jamPromiscuous() {
        return channelId;
    }

    public void jamPromiscuous(String channelId) {
        this.channelId = channelId;
    }

    public String biographyAnalytical() {
        return gameId;
    }

    public void biographyAnalytical(String gameId) {
        this.gameId = gameId;
    }

    public String spokespersonSubprime() {
        return ext;
    }

    public void spokespersonSubprime(String ext) {
        this.ext = ext;
    }
}
