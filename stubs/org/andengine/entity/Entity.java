/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;

/**
 * Position, size, scale about the centre, colour, children and entity modifiers. The touch and
 * collision tests use the scaled box.
 */
public class Entity implements IEntity {
	protected float mX;
	protected float mY;
	protected float mWidth;
	protected float mHeight;
	protected float mScale = 1;
	protected float mRotation;
	protected float mAlpha = 1;
	protected float mRed = 1, mGreen = 1, mBlue = 1;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getGreen() {
		return mGreen;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getScale() {
		return mScale;
	}

	public void setScale(float pScale) {
		mScale = pScale;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	@Override
	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void attachChild(Entity pEntity) {
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachChild(Entity pEntity) {
		pEntity.mParent = null;
		return mChildren.remove(pEntity);
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	/** Left, top, right and bottom of the box scaled about its centre. */
	private float[] box() {
		float dx = mWidth * (mScale - 1) / 2, dy = mHeight * (mScale - 1) / 2;
		return new float[] { mX - dx, mY - dy, mX + mWidth + dx, mY + mHeight + dy };
	}

	public boolean contains(float pX, float pY) {
		float[] b = box();
		return pX >= b[0] && pX <= b[2] && pY >= b[1] && pY <= b[3];
	}

	public boolean collidesWith(Entity pOther) {
		float[] a = box(), b = pOther.box();
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	/** Touch areas override this; the position is local to the entity. */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		return false;
	}

	/** Modifiers first, then the children; either may change during the update. */
	public void onUpdate(float pSecondsElapsed) {
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished() && modifier.isAutoUnregisterWhenFinished()) {
				mEntityModifiers.remove(modifier);
			}
		}
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** Frees nothing: there are no GPU buffers. */
	public void dispose() {
	}

	public void reset() {
	}
}
