/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
