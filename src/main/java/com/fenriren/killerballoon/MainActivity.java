/*
 * Boots the game through AndEngine's start sequence, which calls these methods in order: engine
 * options for a fixed portrait camera, the splash's resources, the splash as first scene, then a
 * 3-second timer that switches the scene manager to the main menu. The same camera goes to the
 * engine, the splash and the scene manager, which also receives each key press and the stop
 * signal.
 */
package com.fenriren.killerballoon;

import android.view.KeyEvent;

import com.fenriren.killerballoon.SceneManager.AllScenes;
import com.fenriren.killerballoon.playgame.GBaseGameActivity;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;

/**
 * Starts the game: the splash scene, then the main menu once the timer has passed.
 */
public class MainActivity extends GBaseGameActivity {
	private Config config = new Config();
	private SmoothCamera camera;
	private Splash splash;
	private SceneManager sceneManager;

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new SmoothCamera(0, 0, config.getCameraWidth(), config.getCameraHight(), 0, 0, 0);
		// The ratio policy keeps the camera's width-to-height ratio on any screen size.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
				config.getCameraWidth(), config.getCameraHight()), camera);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		splash = new Splash(this, mEngine, camera);
		splash.LoadResource();
		// AndEngine waits for this callback before it asks for the scene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		sceneManager = new SceneManager(this, mEngine, camera);
		sceneManager.setCurrentScene(AllScenes.SPLASH);
		pOnCreateSceneCallback.onCreateSceneFinished(splash.OnCreate());
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		mEngine.registerUpdateHandler(new TimerHandler(3f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Removed on its first firing, so the spent timer leaves the update loop.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				sceneManager.setCurrentScene(AllScenes.MAIN);
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		sceneManager.setKeys(keyCode, event);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStop() {
		super.onStop();
		sceneManager.setOnStop(true);
	}
}
