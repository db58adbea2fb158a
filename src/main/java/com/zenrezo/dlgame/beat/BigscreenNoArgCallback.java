package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.ReportDais;

public class BigscreenNoArgCallback extends CallbackHandler {
	@Override
	public void callback(String message) {
		ReportDais.bigscreenSeparating();
	}
}
