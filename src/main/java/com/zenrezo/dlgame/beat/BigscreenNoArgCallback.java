/*
 * Calls HostBridge.bigscreenSeparating with no arguments whenever a message arrives, ignoring its
 * text.
 */
package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.HostBridge;

public class BigscreenNoArgCallback extends CallbackHandler {
	@Override
	public void callback(String message) {
		HostBridge.bigscreenSeparating();
	}
}
