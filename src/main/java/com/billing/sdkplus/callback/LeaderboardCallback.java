/*
 * Receives leaderboard rows as name-to-score entries; BillingPlus.getLeaderboard sorts them before
 * the call.
 */
package com.billing.sdkplus.callback;

import java.util.List;
import java.util.Map;

/**
 * Gets the user names with their scores, highest first.
 */
public interface LeaderboardCallback {
	void onResult(List<Map.Entry<String, Long>> rows);
}
