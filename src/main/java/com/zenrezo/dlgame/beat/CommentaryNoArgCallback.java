package com.zenrezo.dlgame.beat;

import com.zenrezo.dlgame.ReportDais;

public class CommentaryNoArgCallback extends CallbackHandler {

	@Override
	public void callback(String message) {
		ReportDais.commentaryHand();
	}

}
