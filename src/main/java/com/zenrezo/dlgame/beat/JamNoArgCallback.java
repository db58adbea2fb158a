/*
 * Calls the no-argument HostBridge.jamPromiscuous on each message, ignoring its text.
 */
package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.HostBridge;

public class JamNoArgCallback extends CallbackHandler{

	@Override
	public void callback(String message) {
		HostBridge.jamPromiscuous();
	}

}
