/*
 * Holds a game role's stats as strings. Most stats default to "0", while playerId and serverId
 * stay null until they are set. validate checks only those two identifiers.
 */
package com.bh.sdk;

import android.annotation.SuppressLint;

public class RoleInfo {

    private String playerId;
    private String serverId;
    private String balance = "0";
    private String diamonds = "0";
    private String roleLevel = "0";
    private String power = "0";
    private String vipLevel = "0";
    private String rank = "0";
    private String gold = "0";
    private String coin = "0";
    private String score = "0";

    public String getDiamonds() {
        return diamonds;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPower() {
        return power;
    }

    public String getBalance() {
        return balance;
    }

    public String getGold() {
        return gold;
    }

    public String getScore() {
        return score;
    }

    public String getServerId() {
        return serverId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getCoin() {
        return coin;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getRank() {
        return rank;
    }

    public void setDiamonds(String diamonds) {
        this.diamonds = diamonds;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    /**
     * Returns "success" or the name of the first bad field. A null or empty playerId gives
     * "Playerid"; the NullPointerException from a null value is caught. A null roleInfo also ends
     * in "Playerid". For serverId, an empty value sets "Serverid" and falls through to the final
     * return, and null is caught the same way. Example: playerId "p1" with serverId "" returns
     * "Serverid". Numeric fields are not checked, so "abc" passes.
     */
    @SuppressLint("NewApi")
    public static String validate(RoleInfo roleInfo) {
        String information = "success";

        try {
            if (roleInfo.getPlayerId().isEmpty()) {
                information = "Playerid";
                return information;
            }
        } catch (Exception e) {
            information = "Playerid";
            return information;
        }
        try {
            if (roleInfo.getServerId().isEmpty())
                information = "Serverid";
        } catch (Exception e) {
            information = "Serverid";
            return information;
        }

        return information;
    }


}
