/*
 * Passes each received message string unchanged to HostBridge.spokespersonSubprime.
 */
package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.HostBridge;

public class SubprimeCallback extends CallbackHandler {

	@Override
	public void callback(String message) {
		HostBridge.spokespersonSubprime(message);
	}

}
