/*
 * Holds the name string of the pre-register receive callback as a constant.
 */
package com.zenrezo.dlgame.bust;

public class CallbackNames {
    public static final String RECEIVE_PRE_REGISTER_CALLBACK = "RECEIVE_PRE_REGISTER_CALLBACK";
}
