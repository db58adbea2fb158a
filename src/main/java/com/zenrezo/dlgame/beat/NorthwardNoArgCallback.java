package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.ReportDais;

public class NorthwardNoArgCallback extends CallbackHandler {

	@Override
	public void callback(String message) {
		ReportDais.northwardPicky();
	}

}
