// Stand-in for cocos2d-x's PSNetwork helper: the engine is not rebuilt, so init only says it ran.
package org.cocos2dx.utils;

import android.app.Activity;

public final class PSNetwork {

	public static void init(Activity activity) {
		System.out.println("PSNetwork.init " + activity.getClass().getSimpleName());
	}
}
