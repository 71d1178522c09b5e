/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/** Checks that the sound asset is there; nothing is played aloud. */
public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath)
			throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Sound();
	}
}
