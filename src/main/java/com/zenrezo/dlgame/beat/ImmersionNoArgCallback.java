/*
 * Calls HostBridge.immersionMatte for each message, without using the message text.
 */
package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.HostBridge;

public class ImmersionNoArgCallback extends CallbackHandler {
	@Override
	public void callback(String message) {
		HostBridge.immersionMatte();
	}
}
