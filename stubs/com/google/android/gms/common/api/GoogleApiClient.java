/* Stand-in for Google Play services' GoogleApiClient: no server; it keeps what the game sends. */
package com.google.android.gms.common.api;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Connected or not; while connected it keeps the unlocked achievements and each board's best score. */
public class GoogleApiClient {
	private boolean mConnected;
	private final Set<String> mUnlockedAchievements = new LinkedHashSet<String>();
	private final Map<String, Long> mBestScores = new HashMap<String, Long>();

	public boolean isConnected() {
		return mConnected;
	}

	public void connect() {
		mConnected = true;
	}

	public Set<String> getUnlockedAchievements() {
		return mUnlockedAchievements;
	}

	public Map<String, Long> getBestScores() {
		return mBestScores;
	}

	/** As the real client, it refuses calls before it is connected. */
	public void checkConnected() {
		if (!mConnected) {
			throw new IllegalStateException("GoogleApiClient is not connected yet.");
		}
	}
}
