/*
 * Passes each received message string unchanged to HostBridge.northwardPicky.
 */
package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.HostBridge;

public class NorthwardCallback extends CallbackHandler {

	@Override
	public void callback(String message) {
		HostBridge.northwardPicky(message);
	}

}
