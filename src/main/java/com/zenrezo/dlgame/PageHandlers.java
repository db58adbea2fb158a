/*
 * GameLauncher.startGame calls this after storing the new engine in Globals.engine and before
 * loading the page, so the page's calls already find their handlers. Each class is registered with
 * the object that CallbackHandler.getInstance returns for it.
 */
package com.zenrezo.dlgame;

import com.zenrezo.dlgame.beat.BigscreenCallback;
import com.zenrezo.dlgame.beat.BigscreenNoArgCallback;
import com.zenrezo.dlgame.beat.BiographyCallback;
import com.zenrezo.dlgame.beat.BiographyNoArgCallback;
import com.zenrezo.dlgame.beat.CallbackHandler;
import com.zenrezo.dlgame.beat.CommentaryNoArgCallback;
import com.zenrezo.dlgame.beat.ConcussionNoArgCallback;
import com.zenrezo.dlgame.beat.ImmersionNoArgCallback;
import com.zenrezo.dlgame.beat.JamCallback;
import com.zenrezo.dlgame.beat.JamNoArgCallback;
import com.zenrezo.dlgame.beat.LilacCallback;
import com.zenrezo.dlgame.beat.MineralCallback;
import com.zenrezo.dlgame.beat.NorthwardCallback;
import com.zenrezo.dlgame.beat.NorthwardNoArgCallback;
import com.zenrezo.dlgame.beat.OpenUrlCallback;
import com.zenrezo.dlgame.beat.PublicityCallback;
import com.zenrezo.dlgame.beat.SubprimeCallback;

/**
 * Registers the page's handlers on the current engine, each under its class name without
 * "Callback", first letter small.
 */
public class PageHandlers {

    /**
     * Each entry must be a CallbackHandler subclass, because registerAll casts it unchecked.
     */
    private static final Class<?>[] HANDLERS = {
            BigscreenCallback.class, BigscreenNoArgCallback.class, BiographyCallback.class,
            BiographyNoArgCallback.class, CommentaryNoArgCallback.class, ConcussionNoArgCallback.class,
            ImmersionNoArgCallback.class, JamCallback.class, JamNoArgCallback.class, LilacCallback.class,
            MineralCallback.class, NorthwardCallback.class, NorthwardNoArgCallback.class,
            OpenUrlCallback.class, PublicityCallback.class, SubprimeCallback.class};

    @SuppressWarnings("unchecked")
    public static void registerAll() {
        for (Class<?> c : HANDLERS) {
            // Every occurrence of "Callback" is removed, not just a suffix: BigscreenNoArgCallback
            // becomes BigscreenNoArg.
            String name = c.getSimpleName().replace("Callback", "");
            // Only the first letter is lowercased, so BigscreenNoArg becomes bigscreenNoArg and
            // OpenUrl becomes openUrl.
            name = Character.toLowerCase(name.charAt(0)) + name.substring(1);
            Globals.engine.registerHandler(name,
                    CallbackHandler.getInstance((Class<? extends CallbackHandler>) c));
        }
    }
}
