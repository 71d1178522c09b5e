/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Entity> mTouchAreas = new ArrayList<Entity>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private Background mBackground = new Background(0, 0, 0);
	private boolean mBackgroundEnabled = true;

	public Scene() {
		super(0, 0, 0, 0);
	}

	public void setBackground(Background pBackground) {
		mBackground = pBackground;
	}

	public Background getBackground() {
		// Null while the background is disabled, unlike AndEngine, which returns it regardless and
		// reports the flag separately.
		return mBackgroundEnabled ? mBackground : null;
	}

	public void setBackgroundEnabled(boolean pEnabled) {
		mBackgroundEnabled = pEnabled;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void registerTouchArea(Entity pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(Entity pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		super.onUpdate(pSecondsElapsed);
	}

	/** Touch areas under the point first, until one takes it; else the scene's listener. */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		for (Entity area : new ArrayList<Entity>(mTouchAreas)) {
			// The local point is only the touch minus the area's position; AndEngine also undoes
			// rotation and scale.
			if (area.contains(x, y) && area.onAreaTouched(pSceneTouchEvent, x - area.getX(), y - area.getY())) {
				return true;
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
