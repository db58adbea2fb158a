package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.HostBridge;
import com.zenrezo.dlgame.disobedience.MicLog;

public class OpenUrlCallback extends CallbackHandler {
	@Override
	public void callback(String message) {
		// Logs the incoming message before passing it to HostBridge.openUrl.
		MicLog.debug("openUrl:" + message);
		HostBridge.openUrl(message);
	}
}
