package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.ReportDais;

public class MineralCallback extends CallbackHandler{

	@Override
	public void callback(String message) {
		ReportDais.engineerMineral(message);
	}

}
