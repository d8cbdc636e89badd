/*
 * printToasts keeps an index, toastsShown, so each call prints only the toasts shown since the
 * previous call. dump walks the view tree depth first, printing one line for each TextView with
 * its text and one line for each other leaf view with only its class name. start prints the
 * window, then the toasts, and for Dmparkour repeats this for the pay dialog and for the dialog
 * that confirming it opens.
 */
package com.selvomex.ttdm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import mm.sms.purchasesdk.ui.SdkDialog;

import standin.StandInServer;

/**
 * The start, not a test (Surefire's patterns do not take its name): under Robolectric it starts
 * the server stand-in, the app from its manifest and Dmparkour, or the activity that
 * -Dactivity=CLASS names, and prints what they show. Dmparkour then pays for product 1 as Lua
 * would, and confirms the pay dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
	/**
	 * The index of the first toast not yet printed; both printToasts calls in start share it.
	 */
	private int toastsShown;

	@Test
	public void start() throws Exception {
		// Started before the activity is built, so the activity's https calls already reach the
		// local server.
		StandInServer.start();
		System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
		// Defaults to Dmparkour; a named class that is not an Activity makes asSubclass throw
		// ClassCastException.
		Class<? extends Activity> cls = Class.forName(System.getProperty("activity", Dmparkour.class.getName()))
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(cls).setup().get();
		System.out.println("Started " + cls.getName());
		dump(activity.getWindow().getDecorView());
		printToasts();
		if (activity instanceof Dmparkour) {
			// Pays for product 1, and Lua function id 1 is the one that receives the result.
			Dmparkour.doPay("1", 1);
			Dialog pay = ShadowDialog.getLatestDialog();
			System.out.println("Dialog \"" + shadowOf(pay).getTitle() + "\"");
			dump(pay.getWindow().getDecorView());
			// CONFIRM is the id that SdkDialog gives its confirm button.
			pay.findViewById(SdkDialog.CONFIRM).performClick();
			// Runs what the click posted, so the latest dialog is now the one the click opened.
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("Dialog \"" + shadowOf(ShadowDialog.getLatestDialog()).getTitle() + "\"");
			dump(ShadowDialog.getLatestDialog().getWindow().getDecorView());
			printToasts();
		}
	}

	private void printToasts() {
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toastsShown < toasts.size(); toastsShown++) {
			// The toast's text is read by reflection from the shadow's text field.
			System.out.println("Toast \"" + ReflectionHelpers.getField(shadowOf(toasts.get(toastsShown)), "text") + "\"");
		}
	}

	private static void dump(View view) {
		// Buttons and EditTexts are TextViews too, so they print with their text.
		if (view instanceof TextView) {
			System.out.println("  " + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				dump(((ViewGroup) view).getChildAt(i));
			}
		} else {
			System.out.println("  " + view.getClass().getSimpleName());
		}
	}
}
