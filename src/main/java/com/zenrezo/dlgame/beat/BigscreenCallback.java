package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.ReportDais;

public class BigscreenCallback extends CallbackHandler {
	@Override
	public void callback(String message) {
		ReportDais.bigscreenSeparating(message);
	}
}
