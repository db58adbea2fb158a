package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.ReportDais;

public class JamCallback extends CallbackHandler {
	@Override
	public void callback(String message) {
		ReportDais.jamPromiscuous(message);
	}
}
