package com.fenriren.killerballoon;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.google.android.gms.common.api.GoogleApiClient;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plays the game as a user: launches MainActivity, touches its view and lets the clock run. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameDriver {
	protected MainActivity activity;

	/** Launches the game and waits out the splash. */
	protected void launch() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle(3100);
	}

	protected void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	protected SceneManager.AllScenes current() throws Exception {
		return ((SceneManager) field(activity, "sceneManager")).getCurrentScene();
	}

	/** The textures loaded and not yet unloaded. */
	protected Set<?> loaded() throws Exception {
		return (Set<?>) field(activity.getTextureManager(), "mTexturesLoaded");
	}

	protected GoogleApiClient client() {
		return activity.getGameHelper().getApiClient();
	}

	/** A touch at a point of the camera, given to the view in its own coordinates. */
	protected void touch(int action, float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 480f,
				y * view.getHeight() / 800f, 0));
	}

	protected void tap(Entity entity) {
		float x = entity.getX() + entity.getWidth() / 2, y = entity.getY() + entity.getHeight() / 2;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected Entity child(int index) {
		return scene().getChildByIndex(index);
	}

	protected Text text(String shown) {
		for (int i = 0; i < scene().getChildCount(); i++) {
			if (child(i) instanceof Text && shown.equals(((Text) child(i)).getText().toString())) {
				return (Text) child(i);
			}
		}
		throw new AssertionError("no text " + shown);
	}

	/** Touches start on the main menu. */
	protected void startGame() {
		tap(child(4));
	}

	protected PlayGame game() throws Exception {
		return (PlayGame) field(SceneManager.class, "objPlaygame");
	}

	@SuppressWarnings("unchecked")
	protected List<Sprite> balloons() throws Exception {
		return new ArrayList<Sprite>((List<Sprite>) field(game(), "balloons"));
	}

	protected String score() throws Exception {
		return ((Text) field(game(), "pointText")).getText().toString();
	}

	/** Holds the balloons still in a grid of 70 by 90 cells, six a row, in the game's order. */
	protected void hold() throws Exception {
		PhysicsWorld world = (PhysicsWorld) field(game(), "mPhysicsWorld");
		List<Sprite> balloons = balloons();
		for (int i = 0; i < balloons.size(); i++) {
			Body body = world.getPhysicsConnectorManager().findPhysicsConnectorByShape(balloons.get(i)).getBody();
			body.setType(BodyDef.BodyType.StaticBody);
			body.setTransform((65 + 70 * (i % 6)) / 32f, (145 + 90 * (i / 6)) / 32f, 0);
		}
	}

	/** Throws as aim does, then waits until the dart has landed and faded. */
	protected void throwAt(int type) throws Exception {
		aim(type);
		idle(1200);
	}

	/**
	 * Holds the balloons and throws a dart at the first one of the given type (0 red, 1 blue, 2
	 * yellow); -1 aims below the grid, at no balloon.
	 */
	protected void aim(int type) throws Exception {
		hold();
		int i = ((List<?>) field(game(), "balloonTypes")).indexOf(type);
		float x = i < 0 ? 465 : 60 + 70 * (i % 6), y = i < 0 ? 760 : 150 + 90 * (i / 6);
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected static Object field(Object target, String name) throws Exception {
		Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(target instanceof Class ? null : target);
	}
}
