/*
 * Turns a leaderboard into one toast on the activity. No rows gives a "no data" toast; otherwise
 * each row gets one numbered line, in the order given.
 */
package com.billing.sdkplus;

import com.billing.sdkplus.callback.LeaderboardCallback;

import java.util.List;
import java.util.Map;

final class LeaderboardResultCallback implements LeaderboardCallback {
	private FeeActivity activity;

	LeaderboardResultCallback(FeeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(List<Map.Entry<String, Long>> rows) {
		if (rows.isEmpty()) {
			activity.showToast("排行榜暂无数据");
			return;
		}
		StringBuilder text = new StringBuilder("排行榜:");
		// Rows are numbered from 1, so [("a",90),("b",70)] shows "排行榜:\n1. a 90\n2. b 70".
		for (int i = 0; i < rows.size(); i++) {
			text.append('\n').append(i + 1).append(". ").append(rows.get(i).getKey()).append(' ')
					.append(rows.get(i).getValue());
		}
		activity.showToast(text.toString());
	}
}
