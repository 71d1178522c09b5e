/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.audio.sound;

/** There is no sound device: playing does nothing. */
public class Sound {
	public void play() {
	}
}
