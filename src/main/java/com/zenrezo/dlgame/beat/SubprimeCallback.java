package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.ReportDais;

public class SubprimeCallback extends CallbackHandler {

	@Override
	public void callback(String message) {
		ReportDais.spokespersonSubprime(message);
	}

}
