/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.audio.sound;

/** There is no sound device: sounds only count their plays. */
public class SoundManager {
}
