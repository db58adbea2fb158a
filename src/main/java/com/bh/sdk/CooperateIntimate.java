package com.bh.sdk;

/**
 * The game's role, as setRoleInfo takes it. All fields are text; playerid and serverid are needed.
 */
public class CooperateIntimate {

    private String sendType;
    private String playerId;
    private String roleName;
    private String roleLevel;
    private String vipLevel;
    private String serverId;
    private String laborUnion;
    private String serverName;
    private String roleCreateTime;
    private String roleLevelMTime;
    private String extension;

    /** sendtype */
    public String lilacRein() {
        return sendType;
    }

    public void lilacRein(String sendType) {
        this.sendType = sendType;
    }

    /** playerid */
    public String biographyAnalytical() {
        return playerId;
    }

    public void biographyAnalytical(String playerId) {
        this.playerId = playerId;
    }

    /** rolename */
    public String engineerMineral() {
        return roleName;
    }

    public void engineerMineral(String roleName) {
        this.roleName = roleName;
    }

    /** rolelevel */
    public String bigscreenSeparating() {
        return roleLevel;
    }

    public void bigscreenSeparating(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    /** viplevel */
    public String cajoleArouse() {
        return vipLevel;
    }

    public void cajoleArouse(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    /** serverid */
    public String kidPublicity() {
        return serverId;
    }

    public void kidPublicity(String serverId) {
        this.serverId = serverId;
    }

    /** laborunion */
    public String spokespersonSubprime() {
        return laborUnion;
    }

    public void spokespersonSubprime(String laborUnion) {
        this.laborUnion = laborUnion;
    }

    /** servername */
    public String sweatshopViewpoint() {
        return serverName;
    }

    public void sweatshopViewpoint(String serverName) {
        this.serverName = serverName;
    }

    /** roleCreateTime */
    public String immersionMatte() {
        return roleCreateTime;
    }

    public void immersionMatte(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    /** roleLevelMTime */
    public String northwardPicky() {
        return roleLevelMTime;
    }

    public void northwardPicky(String roleLevelMTime) {
        this.roleLevelMTime = roleLevelMTime;
    }

    /** extension */
    public String jamPromiscuous() {
        return extension;
    }

    public void jamPromiscuous(String extension) {
        this.extension = extension;
    }

    /**
     * Checks role as RoleInfo.validate checks its role: "success", "Playerid" or "Serverid".
     */
    public static String jamPromiscuous(CooperateIntimate role) {
        RoleInfo info = new RoleInfo();
        info.setPlayerId(role.playerId);
        info.setServerId(role.serverId);
        return RoleInfo.validate(info);
    }
}
