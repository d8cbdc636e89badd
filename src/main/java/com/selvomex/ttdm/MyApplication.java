package com.selvomex.ttdm;

import android.app.Application;

import com.billing.sdkplus.plus.BillingPlus;

public class MyApplication extends Application {
	@Override
	public void onCreate() {
		// This runs before any activity is created, so the billing SDK is loaded before
		// Dmparkour.onCreate calls init.
		super.onCreate();

		// billing SDK
		BillingPlus.getInstance().load(getApplicationContext());
	}

}
