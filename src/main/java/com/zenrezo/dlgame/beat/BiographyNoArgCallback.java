/*
 * Calls the no-argument HostBridge.biographyAnalytical on every message, discarding the message
 * text.
 */
package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.HostBridge;

public class BiographyNoArgCallback extends CallbackHandler {
	@Override
	public void callback(String message) {
		HostBridge.biographyAnalytical();
	}
}
