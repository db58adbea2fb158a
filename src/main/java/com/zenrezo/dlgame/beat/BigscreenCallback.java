/*
 * Forwards each received native message, unchanged, to HostBridge.bigscreenSeparating.
 */
package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.HostBridge;

public class BigscreenCallback extends CallbackHandler {
	@Override
	public void callback(String message) {
		HostBridge.bigscreenSeparating(message);
	}
}
