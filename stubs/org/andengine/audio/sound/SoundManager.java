/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.audio.sound;

/** There is no sound device: it holds nothing. */
public class SoundManager {
}
