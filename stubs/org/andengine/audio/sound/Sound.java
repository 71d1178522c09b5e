/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.audio.sound;

public class Sound {
	private int mPlayCount;

	public void play() {
		mPlayCount++;
	}

	public int getPlayCount() {
		return mPlayCount;
	}
}
