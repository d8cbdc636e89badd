// Stand-in for cocos2d-x's PSNative helper: the engine is not rebuilt, so init only says it ran.
package org.cocos2dx.utils;

import android.app.Activity;

public final class PSNative {

	public static void init(Activity activity) {
		System.out.println("PSNative.init " + activity.getClass().getSimpleName());
	}
}
