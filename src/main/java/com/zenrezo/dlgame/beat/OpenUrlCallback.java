package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.ReportDais;
import com.zenrezo.dlgame.disobedience.MicLog;

public class OpenUrlCallback extends CallbackHandler {
	@Override
	public void callback(String message) {
		// Logs the incoming message before passing it to ReportDais.immersionMatte.
		MicLog.debug("openUrl:" + message);
		ReportDais.immersionMatte(message);
	}
}
