/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Plays its region's tiles once, one frame every given number of milliseconds. */
public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private long mFrameDuration;
	private long mElapsed;
	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	/**
	 * pLoop is ignored here, unlike AndEngine, which repeats the run when it is true.
	 */
	public void animate(long pFrameDurationEach, boolean pLoop, IAnimationListener pAnimationListener) {
		mFrameDuration = pFrameDurationEach;
		mAnimationListener = pAnimationListener;
		mElapsed = 0;
		mCurrentTileIndex = 0;
		mAnimationRunning = true;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mAnimationRunning) {
			if (mElapsed == 0) {
				// The listener is called with no null check, so a null listener fails here,
				// whereas AndEngine accepts null.
				mAnimationListener.onAnimationStarted(this, 1);
			}
			mElapsed += Math.round(pSecondsElapsed * 1000);
			int tile = (int) Math.min(mElapsed / mFrameDuration, mTileCount - 1);
			if (tile != mCurrentTileIndex) {
				mAnimationListener.onAnimationFrameChanged(this, mCurrentTileIndex, tile);
				mCurrentTileIndex = tile;
			}
			if (mElapsed >= mFrameDuration * mTileCount) {
				mAnimationRunning = false;
				mAnimationListener.onAnimationLoopFinished(this, 0, 1);
				mAnimationListener.onAnimationFinished(this);
			}
		}
		super.onUpdate(pSecondsElapsed);
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
				int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
