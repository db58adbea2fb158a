/*
 * Passes each received message string unchanged to HostBridge.kidPublicity.
 */
package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.HostBridge;

public class PublicityCallback extends CallbackHandler {

	@Override
	public void callback(String message) {
		HostBridge.kidPublicity(message);
	}
}
