/*
 * Reports game results to Google Play Games. Each public method posts a Runnable to the UI thread
 * of the activity given to the constructor. That Runnable submits a leaderboard score or unlocks
 * achievements through the activity's game helper API client. Sign-in is checked only when the
 * Runnable runs, so calls made while signed out send nothing and are not retried later. The
 * activity reference is the only shared state.
 */
package com.fenriren.killerballoon.ah;

import com.google.android.gms.games.Games;
import com.fenriren.killerballoon.R;
import com.fenriren.killerballoon.playgame.GBaseGameActivity;

public class Achievements {
	/**
	 * Supplies the UI thread, the string resources that hold leaderboard and achievement IDs, and
	 * the game helper. It is set once by the constructor and is never checked for null.
	 */
	private GBaseGameActivity act;

	public Achievements(GBaseGameActivity activity) {
		act = activity;
	}

	public void UnlockPoint(final int finalScore) {
		act.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// This check runs on the UI thread when the Runnable executes, not when
				// UnlockPoint is called.
				if (act.getGameHelper().isSignedIn()) {
					// The score is submitted before any tier test, so a score below 500 still
					// reaches the leaderboard.
					Games.Leaderboards.submitScore(act.getGameHelper().getApiClient(),
							act.getString(R.string.leaderboard_), finalScore);
					// The checks are separate, not else-if, so one score unlocks every tier at or
					// below it; 2600 unlocks the 500, 1000, 1500, 2000 and 2500 tiers.
					if (finalScore >= 500) {
						Games.Achievements.unlock(act.getGameHelper().getApiClient(),
								act.getString(R.string.achievement_i__500_point_));
					}
					
					if (finalScore >= 1000) {
						Games.Achievements.unlock(act.getGameHelper().getApiClient(),
								act.getString(R.string.achievement_ii__1000_point_));
					}
					if (finalScore >= 1500) {
						Games.Achievements.unlock(act.getGameHelper().getApiClient(),
								act.getString(R.string.achievement_iii__1500_point_));
					}
					if (finalScore >= 2000) {
						Games.Achievements.unlock(act.getGameHelper().getApiClient(),
								act.getString(R.string.achievement_iv__2000_point_));
					}
					if (finalScore >= 2500) {
						Games.Achievements.unlock(act.getGameHelper().getApiClient(),
								act.getString(R.string.achievement_v__2500_point_));
					}
					
					if (finalScore >= 3000) {
						Games.Achievements.unlock(act.getGameHelper().getApiClient(),
								act.getString(R.string.achievement_vi__3000_point_));
					}
					
					if (finalScore >= 3500) {
						Games.Achievements.unlock(act.getGameHelper().getApiClient(),
								act.getString(R.string.achievement_vii__3500_point_));
					}
					
					if (finalScore >= 4000) {
						Games.Achievements.unlock(act.getGameHelper().getApiClient(),
								act.getString(R.string.achievement_viii__4000_point));
					}
					
					// There is no 4500 tier, so any score from 4000 to 4999 stops at the 4000
					// tier.
					if (finalScore >= 5000) {
						Games.Achievements.unlock(act.getGameHelper().getApiClient(),
								act.getString(R.string.achievement_xi__5000_point));
					}
				}
			}
		});
	}

	public void UnlockCombo(final int countCombo) {
		act.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (act.getGameHelper().isSignedIn()) {
					// Combo tiers need an exact match, unlike score tiers. A count of 3 unlocks
					// nothing, and odd counts or counts above 10 never unlock anything. A caller
					// must therefore report each even count as it is reached.
					if (countCombo == 2) {
						Games.Achievements.unlock(act.getGameHelper().getApiClient(),
								act.getString(R.string.achievement_combo_2_));
					}
					if (countCombo == 4) {
						Games.Achievements.unlock(act.getGameHelper().getApiClient(),
								act.getString(R.string.achievement_combo_4_));
					}
					if (countCombo == 6) {
						Games.Achievements.unlock(act.getGameHelper().getApiClient(),
								act.getString(R.string.achievement_combo_6_));
					}
					if (countCombo == 8) {
						Games.Achievements.unlock(act.getGameHelper().getApiClient(),
								act.getString(R.string.achievement_combo_8_));
					}
					if (countCombo == 10) {
						Games.Achievements.unlock(act.getGameHelper().getApiClient(),
								act.getString(R.string.achievement_combo_10_));
					}
				}
			}
		});

	}

	/**
	 * Like the two methods after it, this unlocks a single achievement with no condition except
	 * sign-in. Calling it again just repeats the unlock request.
	 */
	public void UnlockComeBack() {
		act.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (act.getGameHelper().isSignedIn()) {
					Games.Achievements.unlock(act.getGameHelper().getApiClient(),
							act.getString(R.string.achievement_welcome_back_));
				}
			}
		});

	}

	public void UnlockGameOver() {
		act.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (act.getGameHelper().isSignedIn()) {
					Games.Achievements.unlock(act.getGameHelper().getApiClient(),
							act.getString(R.string.achievement_you_lost_p));
				}
			}
		});

	}

	public void UnlockHowto() {
		act.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (act.getGameHelper().isSignedIn()) {
					Games.Achievements.unlock(act.getGameHelper().getApiClient(),
							act.getString(R.string.achievement_learning_play_a_game));
				}
			}
		});

	}
}
