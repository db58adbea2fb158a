package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.ReportDais;

public class BiographyCallback extends CallbackHandler {

	@Override
	public void callback(String message) {
		ReportDais.biographyAnalytical(message);
	}
}
