package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.ReportDais;

public class JamNoArgCallback extends CallbackHandler{

	@Override
	public void callback(String message) {
		ReportDais.jamPromiscuous();
	}

}
