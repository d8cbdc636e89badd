/*
 * Tells whether an asset exists by opening it. The stream is closed at once, and any IOException
 * means false.
 */
package com.billing.sdkplus.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class AssetUtil {

	public static boolean hasAsset(Context context, String name) {
		try (InputStream in = context.getAssets().open(name)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
