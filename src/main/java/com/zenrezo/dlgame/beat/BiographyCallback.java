/*
 * Forwards each received message string unchanged to HostBridge.biographyAnalytical.
 */
package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.HostBridge;

public class BiographyCallback extends CallbackHandler {

	@Override
	public void callback(String message) {
		HostBridge.biographyAnalytical(message);
	}
}
