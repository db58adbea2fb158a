/*
 * Hands each received message string unchanged to HostBridge.engineerMineral.
 */
package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.HostBridge;

public class MineralCallback extends CallbackHandler{

	@Override
	public void callback(String message) {
		HostBridge.engineerMineral(message);
	}

}
