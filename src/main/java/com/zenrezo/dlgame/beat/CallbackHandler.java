/*
 * Base handler for messages from the Egret native player. Its callback ignores the message by
 * default. getInstance keeps one lazily created instance per subclass in a static map keyed by
 * class, so each handler type is shared.
 */
package com.zenrezo.dlgame.beat;

import java.util.HashMap;
import java.util.Map;

import org.egret.runtime.launcherInterface.INativePlayer;

public class CallbackHandler implements INativePlayer.INativeInterface {
	
	private static Map<Class<? extends CallbackHandler>, CallbackHandler> instances = new HashMap<Class<? extends CallbackHandler>, CallbackHandler>();
	
	protected CallbackHandler(){}

	@Override
	public void callback(String message) {
	}
	
	public static <E extends CallbackHandler> CallbackHandler getInstance(Class<E> c){
		if(instances.containsKey(c)){
			return instances.get(c);
		}
		CallbackHandler obj = null;
		try {
			// Reflection needs a no-argument constructor. Any exception leaves obj null, and that
			// null is still cached, so every later call for the same class returns null as well.
			obj = c.newInstance();
		} catch (Exception e) {}
		instances.put(c, obj);
		return obj;
	}
}
