package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.ReportDais;

public class ConcussionNoArgCallback extends CallbackHandler {

	@Override
	public void callback(String message) {
		ReportDais.concussionAccretion();
	}

}
