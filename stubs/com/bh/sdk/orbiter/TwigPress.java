// Stand-in for the channel's further plugin that the channel adapter starts with the game's
// activity: its init is logged.
package com.bh.sdk.orbiter;

public class TwigPress {

    private static final TwigPress instance = new TwigPress();

    public static TwigPress spokespersonSubprime() {
        return instance;
    }

    public void jamPromiscuous() {
        com.bh.sdk.disobedience.SdkUtil.log("channel plugin stand-in: init");
    }
}
