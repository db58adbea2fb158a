package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.ReportDais;

public class PublicityCallback extends CallbackHandler {

	@Override
	public void callback(String message) {
		ReportDais.kidPublicity(message);
	}
}
