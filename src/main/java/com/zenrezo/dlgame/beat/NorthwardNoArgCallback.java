/*
 * Calls HostBridge.onGameLoaded on each message, without using the message text.
 */
package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.HostBridge;

public class NorthwardNoArgCallback extends CallbackHandler {

	@Override
	public void callback(String message) {
		HostBridge.onGameLoaded();
	}

}
