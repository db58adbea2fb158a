// Stand-in for the channel's further plugin that the channel adapter starts with the game's
// activity: its init is logged.
package com.bh.sdk.orbiter;

public class ChannelPlugin {

    private static final ChannelPlugin instance = new ChannelPlugin();

    public static ChannelPlugin getInstance() {
        return instance;
    }

    public void init() {
        com.bh.sdk.disobedience.SdkUtil.log("channel plugin stand-in: init");
    }
}
