/*
 * Holds endpoint addresses as compile-time string constants: one for pre-registration, one for
 * game link lookup and one for the client index page.
 */
package com.zenrezo.dlgame.bust;

public class UrlConstants {
    public static final String PRE_REGISTER_URL = "http://api.alpha.example/v2/preRegister";
    public static final String GAME_LINK_URL = "https://gamelink.beta.example/v2/system/getGameLink";
    public static final String CLIENT_INDEX_URL = "http://client.gamma.example/Client/index_dongnanya_mywg.html";
}
