/* Stand-in for Google's sample GameHelper: no sign-in service; the sign-in is kept in its own preferences. */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;

/** Signed out until the player signs in; one who signed in before is signed in again at start. */
public class GameHelper {
	private static final String KEY_SIGNED_IN = "signed_in";

	private final SharedPreferences mPreferences;
	private final GoogleApiClient mGoogleApiClient = new GoogleApiClient();

	public GameHelper(Activity pActivity) {
		mPreferences = pActivity.getSharedPreferences("GameHelper", Context.MODE_PRIVATE);
	}

	public void onStart(Activity pActivity) {
		if (mPreferences.getBoolean(KEY_SIGNED_IN, false)) {
			mGoogleApiClient.connect();
		}
	}

	public boolean isSignedIn() {
		return mGoogleApiClient.isConnected();
	}

	public GoogleApiClient getApiClient() {
		return mGoogleApiClient;
	}

	public void beginUserInitiatedSignIn() {
		mPreferences.edit().putBoolean(KEY_SIGNED_IN, true).commit();
		mGoogleApiClient.connect();
	}
}
