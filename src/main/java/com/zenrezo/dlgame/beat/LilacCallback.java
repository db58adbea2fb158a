/*
 * Hands each received message string unchanged to HostBridge.lilacRein.
 */
package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.HostBridge;

public class LilacCallback extends CallbackHandler{

	@Override
	public void callback(String message) {
		HostBridge.lilacRein(message);
	}

}
