/* Stand-in for AndEngine's Box2D extension, handing the physics on to gdx-box2d. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.Entity;

/** Moves its shape to its body after each physics step. */
public class PhysicsConnector {
	private final Entity mShape;
	private final Body mBody;
	private final boolean mUpdatePosition, mUpdateRotation;

	public PhysicsConnector(Entity pShape, Body pBody, boolean pUpdatePosition, boolean pUpdateRotation) {
		mShape = pShape;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	public Entity getShape() {
		return mShape;
	}

	public Body getBody() {
		return mBody;
	}

	void onUpdate() {
		if (mUpdatePosition) {
			float ratio = PhysicsFactory.PIXEL_TO_METER_RATIO_DEFAULT;
			mShape.setPosition(mBody.getPosition().x * ratio - mShape.getWidth() / 2,
					mBody.getPosition().y * ratio - mShape.getHeight() / 2);
		}
		if (mUpdateRotation) {
			mShape.setRotation((float) Math.toDegrees(mBody.getAngle()));
		}
	}
}
