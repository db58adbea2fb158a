// Stand-in for the game engine's player interface (an Egret runtime launcher): only the handler
// type through which the game page calls native code.
package org.egret.runtime.launcherInterface;

public interface INativePlayer {

    interface INativeInterface {
        void callback(String message);
    }
}
