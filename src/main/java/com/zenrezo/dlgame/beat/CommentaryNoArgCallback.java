/*
 * Calls HostBridge.commentaryHand on every message; the message text is discarded.
 */
package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.HostBridge;

public class CommentaryNoArgCallback extends CallbackHandler {

	@Override
	public void callback(String message) {
		HostBridge.commentaryHand();
	}

}
