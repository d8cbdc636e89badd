/*
 * Walks the tree depth first: a TextView gives its text and a newline, a ViewGroup joins the texts
 * of its children, and any other view, or null, gives an empty string.
 */
package com.selvomex.ttdm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The texts a view shows, one a line. */
public final class TestViews {

	public static String text(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "\n";
		}
		StringBuilder text = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			text.append(text(((ViewGroup) view).getChildAt(i)));
		}
		return text.toString();
	}
}
