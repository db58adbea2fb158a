/*
 * Holds one game role as plain text fields. UnionSdk.setRoleInfo stores the object only after the
 * static validate accepts it. Pay, survey and role breakpoint reports then read the stored
 * object's getters, so setter calls made on it after acceptance show up in later requests.
 */
package com.bh.sdk;

/**
 * The game's role, as setRoleInfo takes it. All fields are text; playerid and serverid are needed.
 */
public class GameRoleInfo {

    private String sendType;
    /**
     * Sent as playerid in the pay order request and as roleid in role breakpoint reports.
     */
    private String playerId;
    private String roleName;
    /**
     * Role breakpoint reports send roleName as rolename and roleLevel as level; survey also sends
     * vipLevel.
     */
    private String roleLevel;
    private String vipLevel;
    /**
     * Sent as serverid in the pay order request and as clientid in role breakpoint reports.
     */
    private String serverId;
    private String laborUnion;
    private String serverName;
    private String roleCreateTime;
    private String roleLevelMTime;
    private String extension;

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getLaborUnion() {
        return laborUnion;
    }

    public void setLaborUnion(String laborUnion) {
        this.laborUnion = laborUnion;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public String getRoleLevelMTime() {
        return roleLevelMTime;
    }

    public void setRoleLevelMTime(String roleLevelMTime) {
        this.roleLevelMTime = roleLevelMTime;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    /**
     * Checks role as RoleInfo.validate checks its role: "success", "Playerid" or "Serverid".
     */
    public static String validate(GameRoleInfo role) {
        // Only playerId and serverId are copied, so the other fields never change the result; a
        // null role throws NullPointerException here.
        RoleInfo info = new RoleInfo();
        info.setPlayerId(role.playerId);
        info.setServerId(role.serverId);
        return RoleInfo.validate(info);
    }
}
