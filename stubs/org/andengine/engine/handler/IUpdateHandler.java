/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
