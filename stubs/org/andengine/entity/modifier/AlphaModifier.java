/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Moves the alpha from one value to another over its duration, then reports that it finished. */
public class AlphaModifier implements IEntityModifier {
	private final float mDuration, mFromAlpha, mToAlpha;
	private float mSecondsElapsed;
	private boolean mFinished;
	private boolean mAutoUnregisterWhenFinished;

	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
		mDuration = pDuration;
		mFromAlpha = pFromAlpha;
		mToAlpha = pToAlpha;
	}

	@Override
	public void onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return;
		}
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		pItem.setAlpha(mFromAlpha + (mToAlpha - mFromAlpha) * mSecondsElapsed / mDuration);
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			onModifierFinished(pItem);
		}
	}

	protected void onModifierFinished(IEntity pItem) {
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public boolean isAutoUnregisterWhenFinished() {
		return mAutoUnregisterWhenFinished;
	}

	@Override
	public void setAutoUnregisterWhenFinished(boolean pAutoUnregisterWhenFinished) {
		mAutoUnregisterWhenFinished = pAutoUnregisterWhenFinished;
	}
}
