/*
 * Runs one GET per instance in the background and hands the result to a ResponseCallback on the
 * main thread. requestUrl stores the callback and starts the task; doInBackground returns the body
 * or null; onPostExecute chooses onSuccess or onFailure by that null. An AsyncTask executes once,
 * so each request needs a new HttpTask.
 */
package com.billing.sdkplus.util;

import android.os.AsyncTask;

import com.billing.sdkplus.callback.ResponseCallback;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * One GET request: a 200 answer's body goes to onSuccess, anything else to onFailure. A cancelled
 * task calls neither.
 */
public class HttpTask extends AsyncTask<String, Void, String> {
	private static final String TAG = HttpTask.class.getName();
	private ResponseCallback callback;

	public final void requestUrl(ResponseCallback callback, String url) {
		this.callback = callback;
		// A second call on the same instance throws, since AsyncTask allows only one execute.
		execute(url);
	}

	/**
	 * Adds the params, URL-encoded, to the url's query; null values are left out.
	 */
	public final void requestWithParams(ResponseCallback callback, Map<String, ?> params, String url) {
		StringBuilder query = new StringBuilder(url);
		for (Map.Entry<String, ?> param : params.entrySet()) {
			if (param.getValue() != null) {
				// '?' goes only before the first param of a url without one; e.g. "h/?a=1" plus
				// event_id "pay status" becomes "h/?a=1&event_id=pay+status". The map's order
				// decides the order of the params.
				query.append(query.indexOf("?") < 0 ? '?' : '&')
						.append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8)).append('=')
						.append(URLEncoder.encode(param.getValue().toString(), StandardCharsets.UTF_8));
			}
		}
		requestUrl(callback, query.toString());
	}

	@Override
	protected String doInBackground(String... urls) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
			// Any status other than 200, e.g. 204 or 404, is a failure.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			try (InputStream in = connection.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} catch (IOException e) {
			// Logged only when debug is on; the caller sees onFailure.
			Logger.debug(TAG, "request failed: " + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(String body) {
		// A null body means a non-200 status or an I/O error; an empty 200 body still counts as
		// success.
		if (body == null) {
			callback.onFailure();
		} else {
			callback.onSuccess(body);
		}
	}
}
