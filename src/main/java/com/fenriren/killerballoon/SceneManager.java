/*
 * Switches the engine between the main menu, game and how-to scenes, building a fresh controller
 * object on each switch and recording which scene is current. The current scene and the last
 * PlayGame are static, so every SceneManager instance shares them.
 */
package com.fenriren.killerballoon;

import android.view.KeyEvent;

import com.fenriren.killerballoon.playgame.GBaseGameActivity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;

public class SceneManager {

	private Engine engine;
	private SmoothCamera camera;
	private GBaseGameActivity activity;
	private static PlayGame objPlaygame;
	public static enum AllScenes {
		MAIN, GAME, SPLASH, HOWTO
	}

	public MainGame mainGame;

	private static AllScenes currentScene;

	private SoundGame sg;

	private KeyEvent keyEvent;

	private int keyCode;

	public AllScenes getCurrentScene() {
		return currentScene;
	}

	public SceneManager(GBaseGameActivity act, Engine engine1,
			SmoothCamera camera1) {
		activity = act;
		engine = engine1;
		camera = camera1;

		sg = new SoundGame(activity, engine);
	}

	public void setCurrentScene(AllScenes scene) {
		switch (scene) {
		case MAIN:
		
			// Each call builds a new MainGame, so the menu textures load again. The scene is
			// created before its resources and handed to the engine last.
			mainGame = new MainGame(activity, engine, camera, this);
			mainGame.OnCreateScene();
			mainGame.onCreateResources();
			
			

			engine.setScene(mainGame.GetScene());

			break;
		case GAME:

			PlayGame playGame = new PlayGame(activity, engine, camera, this);
			playGame.OnCreateScene();
			playGame.OnCreateResource();
			engine.setScene(playGame.getScene());
			objPlaygame = playGame;
			break;
		case HOWTO:
			Howto howto=new Howto(activity, engine, camera, this);
			howto.CreateScene();
			howto.LoadResource();
			engine.setScene(howto.GetScene());
			break;
		// SPLASH builds nothing here, yet currentScene below is still set to it.
		default:
			break;
		}
		currentScene = scene;
	}

	public void setKeys(int keyCode, KeyEvent keyEvent) {
		
		
	}

	public void setOnStop(Boolean onStop) {

	}

}
