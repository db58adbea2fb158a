package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.ReportDais;

public class NorthwardCallback extends CallbackHandler {

	@Override
	public void callback(String message) {
		ReportDais.northwardPicky(message);
	}

}
