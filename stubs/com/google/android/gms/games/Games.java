/* Stand-in for Google Play Games: no server; what is sent stays in the GoogleApiClient. */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
	public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

	public static final class Leaderboards {
		public static void submitScore(GoogleApiClient pApiClient, String pLeaderboardId, long pScore) {
			pApiClient.checkConnected();
			// Unlike Play Games, nothing is sent to a server; each board's highest score is kept
			// in the client's map.
			pApiClient.getBestScores().merge(pLeaderboardId, pScore, Math::max);
		}

		public static Intent getLeaderboardIntent(GoogleApiClient pApiClient, String pLeaderboardId) {
			pApiClient.checkConnected();
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra(EXTRA_LEADERBOARD_ID,
					pLeaderboardId);
		}
	}

	public static final class Achievements {
		public static void unlock(GoogleApiClient pApiClient, String pAchievementId) {
			pApiClient.checkConnected();
			pApiClient.getUnlockedAchievements().add(pAchievementId);
		}

		public static Intent getAchievementsIntent(GoogleApiClient pApiClient) {
			pApiClient.checkConnected();
			return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
		}
	}
}
