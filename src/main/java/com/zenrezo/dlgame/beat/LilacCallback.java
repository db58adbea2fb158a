package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.ReportDais;

public class LilacCallback extends CallbackHandler{

	@Override
	public void callback(String message) {
		ReportDais.lilacRein(message);
	}

}
