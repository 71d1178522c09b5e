/* Stand-in for AndEngine's Box2D extension, handing the physics on to gdx-box2d. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.Entity;

/** Bodies at the shape's centre, sized by its scaled box, at 32 pixels a metre. */
public class PhysicsFactory {
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

	public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction) {
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	public static Body createBoxBody(PhysicsWorld pPhysicsWorld, Entity pShape, BodyType pBodyType,
			FixtureDef pFixtureDef) {
		PolygonShape boxShape = new PolygonShape();
		boxShape.setAsBox(scaled(pShape.getWidth(), pShape) / 2, scaled(pShape.getHeight(), pShape) / 2);
		return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, boxShape);
	}

	public static Body createCircleBody(PhysicsWorld pPhysicsWorld, Entity pShape, BodyType pBodyType,
			FixtureDef pFixtureDef) {
		CircleShape circleShape = new CircleShape();
		circleShape.setRadius(scaled(pShape.getWidth(), pShape) / 2);
		return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, circleShape);
	}

	/** A length of the shape, scaled, in metres. */
	private static float scaled(float pLength, Entity pShape) {
		return pLength * pShape.getScale() / PIXEL_TO_METER_RATIO_DEFAULT;
	}

	private static Body createBody(PhysicsWorld pPhysicsWorld, Entity pShape, BodyType pBodyType,
			FixtureDef pFixtureDef, Shape pBox2DShape) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		// The body takes no angle from the shape's rotation, unlike AndEngine, which turns the
		// body to it.
		bodyDef.position.set((pShape.getX() + pShape.getWidth() / 2) / PIXEL_TO_METER_RATIO_DEFAULT,
				(pShape.getY() + pShape.getHeight() / 2) / PIXEL_TO_METER_RATIO_DEFAULT);
		Body body = pPhysicsWorld.createBody(bodyDef);
		pFixtureDef.shape = pBox2DShape;
		body.createFixture(pFixtureDef);
		pBox2DShape.dispose();
		return body;
	}
}
