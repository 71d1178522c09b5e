/*
 * Builds the how-to-play screen: a full-screen background image and one button that returns to the
 * main scene. The constructor stores the activity, engine, camera and scene manager, and creates
 * an Achievements helper. CreateScene makes the scene and loads both texture atlases. LoadResource
 * builds sprites from those regions and attaches them, and GetScene hands the scene to the caller.
 * Releasing the button switches to the main scene, disposes this scene, unloads both atlases and
 * calls UnlockHowto.
 */
package com.fenriren.killerballoon;

import com.fenriren.killerballoon.ah.Achievements;
import com.fenriren.killerballoon.playgame.GBaseGameActivity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Call CreateScene before LoadResource: the latter attaches to the scene and uses texture regions
 * loaded there.
 */
public class Howto {
	private SmoothCamera camera;
	private Engine engine;
	private GBaseGameActivity activity;

	private BitmapTextureAtlas backgroundBitmapTextureAtlas;
	private ITextureRegion backgroundTiledTextureRegion;
	private BitmapTextureAtlas mainBitmapTextureAtlas;
	private ITextureRegion btnMainTiledTextureRegion;

	private Sprite btnMain;
	private Sprite bg;

	private Scene scene;
	private Config config = new Config();
	private SceneManager sceneManager;
	private Achievements achievements;

	public Howto(GBaseGameActivity act, Engine eng, SmoothCamera cam,SceneManager _sc) {
		activity = act;
		engine = eng;
		camera = cam;
		sceneManager=_sc;
		achievements=new Achievements(activity);

	}

	public void CreateScene() {
		scene = new Scene();
		this.setBackgroundImage();

	}

	public void LoadResource() {
		// The background is stretched to the full camera size, 480x800, from the top-left corner.
		bg = new Sprite(0f, 0f, config.getCameraWidth(),
				config.getCameraHight(), backgroundTiledTextureRegion,
				activity.getVertexBufferObjectManager());

		// The button is 250x63, the same size as its atlas and image region; the anonymous
		// subclass supplies the touch handler.
		btnMain = new Sprite(0f, 0f, 250, 63, btnMainTiledTextureRegion,
				activity.getVertexBufferObjectManager()) {

			// when button is touch
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only a finger lifting off the button acts. Every action returns true, so the
				// touch is consumed.
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_UP:
					// The scene change, dispose, unload and achievement call are posted to the
					// Android UI thread rather than run in the touch callback.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							sceneManager.setCurrentScene(SceneManager.AllScenes.MAIN);
							scene.dispose();
							backgroundBitmapTextureAtlas.unload();
							mainBitmapTextureAtlas.unload();
							achievements.UnlockHowto();
						}
					});

					break;
				default:
					break;
				}

				return true;
			}

		};
		// Centered horizontally and 280 below mid-height: x = 240 - 125 = 115, y = 400 + 280 =
		// 680, so the button's bottom edge sits at 743 of 800.
		btnMain.setPosition(config.getCameraWidth() / 2 - btnMain.getWidth()
				/ 2, (config.getCameraHight() / 2 + 280));

		scene.attachChild(bg);
		scene.attachChild(btnMain);
		// Without registration the scene never routes touches to onAreaTouched.
		scene.registerTouchArea(btnMain);

	}

	public Scene GetScene() {
		return this.scene;
	}

	private void setBackgroundImage() {
		// The base path is static, so it applies to both createFromAsset calls below.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// A 1024x1024 atlas holds the background image at its origin.
		this.backgroundBitmapTextureAtlas = new BitmapTextureAtlas(
				this.activity.getTextureManager(), 1024, 1024,
				TextureOptions.NEAREST_PREMULTIPLYALPHA);
		this.backgroundTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.backgroundBitmapTextureAtlas,
						this.activity, "how.png", 0, 0);
		this.backgroundBitmapTextureAtlas.load();

		// This atlas is exactly the button size, so main.png fills it at offset 0,0.
		this.mainBitmapTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 250, 63, TextureOptions.DEFAULT);
		this.btnMainTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mainBitmapTextureAtlas, this.activity, "main.png",
						0, 0);

		this.mainBitmapTextureAtlas.load();

	}
}
