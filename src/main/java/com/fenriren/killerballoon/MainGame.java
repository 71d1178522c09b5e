/*
 * Builds and runs the title menu scene: a background stretched to the camera, a header image, the
 * app name, a start label and seven buttons. The owner must call OnCreateScene first, which
 * creates the empty scene and loads the font, and then onCreateResources, which loads each image
 * into its own texture atlas, builds the sprites with their touch handlers, places them and
 * attaches them. The start and how-to buttons ask the shared SceneManager for the next scene and
 * then dispose this scene and unload its textures. The leaderboard, achievement and two link
 * buttons do their work on the UI thread. A pressed look is shown by redrawing the contents of a
 * button's atlas.
 */
package com.fenriren.killerballoon;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.android.gms.games.Games;
import com.fenriren.killerballoon.SceneManager.AllScenes;
import com.fenriren.killerballoon.ah.Achievements;
import com.fenriren.killerballoon.playgame.GBaseGameActivity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.HorizontalAlign;

public class MainGame {

	private GBaseGameActivity activity;
	private Engine engine;
	private SmoothCamera camera;
	/**
	 * Supplies the camera width and height that the background sprite is stretched to.
	 */
	private Config config = new Config();
	private Sprite bg, head, bgBtnStart, btnah, btnrk, btnmo, btnrt, btnfb,
			btndev;
	private Scene scene;
	private ITextureRegion backgroundTiledTextureRegion;
	private ITextureRegion headTiledTextureRegion;
	private ITextureRegion btnrkTiledTextureRegion;
	private ITextureRegion btnahTiledTextureRegion;
	private ITextureRegion btnStartTiledTextureRegion;
	private ITextureRegion btndevTiledTextureRegion;
	private ITextureRegion btnfbTiledTextureRegion;
	private ITextureRegion btnrtTiledTextureRegion;
	private ITextureRegion btnmoTiledTextureRegion;
	private BitmapTextureAtlas headBitmapTextureAtlas;
	private BitmapTextureAtlas btnrkBitmapTextureAtlas;
	private BitmapTextureAtlas btnahBitmapTextureAtlas;
	private BitmapTextureAtlas btnStartBitmapTextureAtlas;
	private BitmapTextureAtlas backgroundBitmapTextureAtlas;
	private BitmapTextureAtlas btndevBitmapTextureAtlas;
	private BitmapTextureAtlas btnfbBitmapTextureAtlas;
	private BitmapTextureAtlas btnrtBitmapTextureAtlas;
	private BitmapTextureAtlas btnmoBitmapTextureAtlas;
	private Integer pX[] = new Integer[5];
	private Integer pY[] = new Integer[5];
	private Text logoText, startText;
	private Font mFont;
	private TiledTextureRegion dartTiledTextureRegion;
	private BitmapTextureAtlas dartBitmapTextureAtlas;
	private SharedPreferences SP;
	private Boolean run = true, blue = true, switchBtn = true;
	private SceneManager sceneManager;
	private Toast toast;
	private Achievements achievements;
	private int countDart = 0;
	/**
	 * Image-name pairs indexed by button (0 start, 1 rt, 2 mo, 3 dev): strOld holds the normal
	 * image and strNew the pressed one, and setDefaultList fills both.
	 */
	private String[] strOld = new String[4], strNew = new String[4];

	@SuppressWarnings("unused")
	public MainGame(GBaseGameActivity gBase, Engine engine1,
			SmoothCamera camera1, SceneManager sceneManager1) {
		activity = gBase;
		engine = engine1;
		camera = camera1;
		sceneManager = sceneManager1;
		// The preference read and write run later on the UI thread, so toast, SP and achievements
		// may still be null when the constructor returns.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				toast = Toast.makeText(activity, "", 1000);
				SP = PreferenceManager.getDefaultSharedPreferences(activity);
				// A stored count of 1 means the game was started before
				int count = SP.getInt("count", 0);
				Boolean fb = SP.getBoolean("facebook_pref", false);
				// Once count 1 is stored, a later construction, such as each return to the main
				// scene through SceneManager, calls UnlockComeBack instead of writing the flag
				// again.
				if (count == 1) {
					achievements = new Achievements(activity);
					achievements.UnlockComeBack();
				} else {
					Editor e = SP.edit();
					e.putInt("count", 1);
					e.commit();
				}
			}
		});
	}

	/**
	 * Needs OnCreateScene to have run, because the two Text objects read mFont and everything is
	 * attached to scene. Each set* helper loads its atlas before the sprite using that region is
	 * built below.
	 */
	public void onCreateResources() {

		this.setBackgroundImage();
		this.setHead();
		this.setAssetDart();
		// Fills the image-name pairs the touch handlers pass to SwitchBtnImage, so it must run
		// before any button can be touched.
		this.setDefaultList();
		this.setBtnStart();
		this.setBtnbtnrk();
		this.setBtnbtnah();
		this.setBtnbtnFb();
		this.setBtnbtnRT();
		this.setBtnbtnMO();
		this.setBtnbtnDev();

		// The background region is stretched to the full camera size from config, whatever the
		// image's own size.
		bg = new Sprite(0, 0, config.getCameraWidth(), config.getCameraHight(),
				backgroundTiledTextureRegion,
				activity.getVertexBufferObjectManager());
		head = new Sprite(0, 0, 432, 109, headTiledTextureRegion,
				activity.getVertexBufferObjectManager());

		// A press draws the pressed image into the atlas, and a release restores the normal one
		// before leaving for the game scene.
		bgBtnStart = new Sprite(0, 0, 432, 109, btnStartTiledTextureRegion,
				activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					SwitchBtnImage(btnStartBitmapTextureAtlas, strNew, 0);
					break;
				case TouchEvent.ACTION_UP:
					SwitchBtnImage(btnStartBitmapTextureAtlas, strOld, 0);
					// setCurrentScene builds the game scene and hands it to the engine before this
					// scene is disposed and its atlases and font are unloaded, so the old scene is
					// no longer the engine's scene when its textures go.
					activity.runOnUiThread(new Runnable() {
						public void run() {
							sceneManager.setCurrentScene(AllScenes.GAME);
							scene.dispose();
							unloadResources();
						}
					});

					break;
				case TouchEvent.ACTION_MOVE:
					// switchBtn stays true, so dragging always restores the normal image.
					if (switchBtn)
						SwitchBtnImage(btnStartBitmapTextureAtlas, strOld, 0);
					break;
				}
				// Returning true for every action marks the touch as handled by this button.
				return true;
			}

		};

		btnrk = new Sprite(0, 0, 132, 130, btnrkTiledTextureRegion,
				activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_UP:
					try {
						activity.runOnUiThread(new Runnable() {
							public void run() {

								// When signed in, the leaderboard named by R.string.leaderboard_
								// opens with request code 0; otherwise a user-initiated sign-in
								// starts instead.
								if (activity.getGameHelper().isSignedIn()) {
									activity.startActivityForResult(
											Games.Leaderboards.getLeaderboardIntent(
													activity.getGameHelper()
															.getApiClient(), activity.getString(R.string.leaderboard_)), 0);
								} else {
									activity.runOnUiThread(new Runnable() {
										public void run() {
											activity.getGameHelper()
													.beginUserInitiatedSignIn();
										}
									});
								}
							}
						});

					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}
				return true;
			}

		};
		btnah = new Sprite(0, 0, 202, 130, btnahTiledTextureRegion,
				activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_UP:
					try {
						activity.runOnUiThread(new Runnable() {
							public void run() {

								if (activity.getGameHelper().isSignedIn()) {
									// Request code 5001 marks the result of the achievements
									// screen, while the leaderboard button uses 0.
									activity.startActivityForResult(Games.Achievements
											.getAchievementsIntent(activity
													.getGameHelper()
													.getApiClient()), 5001);
								} else {
									activity.runOnUiThread(new Runnable() {
										public void run() {
											activity.getGameHelper()
													.beginUserInitiatedSignIn();
										}
									});
								}
							}
						});

					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}
				return true;
			}

		};

		btnfb = new Sprite(0, 0, 198, 60, btnfbTiledTextureRegion,
				activity.getVertexBufferObjectManager());
		// Uses index 1, the rt.png / rt2.png pair. A drag over the button restores the normal
		// image, and a release restores it and opens the link with an ACTION_VIEW intent.
		btnrt = new Sprite(0, 0, 198, 60, btnrtTiledTextureRegion,
				activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					SwitchBtnImage(btnrtBitmapTextureAtlas, strNew, 1);
					break;
				case TouchEvent.ACTION_UP:
					SwitchBtnImage(btnrtBitmapTextureAtlas, strOld, 1);
					try {
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								activity.startActivity(new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://play.google.com/store/apps/details?id=com.example.killerballoon")));

							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}

					break;
				case TouchEvent.ACTION_MOVE:
					SwitchBtnImage(btnrtBitmapTextureAtlas, strOld, 1);
					break;
				}
				return true;
			}

		};
		// Follows the same press, drag and release pattern as the rt button, with index 2 and its
		// own link.
		btnmo = new Sprite(0, 0, 198, 60, btnmoTiledTextureRegion,
				activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					SwitchBtnImage(btnmoBitmapTextureAtlas, strNew, 2);
					break;
				case TouchEvent.ACTION_UP:
					SwitchBtnImage(btnmoBitmapTextureAtlas, strOld, 2);
					try {
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								activity.startActivity(new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://play.google.com/store/search?q=pub:EXAMPLESTUDIO")));
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case TouchEvent.ACTION_MOVE:
					SwitchBtnImage(btnmoBitmapTextureAtlas, strOld, 2);
					break;
				}
				return true;
			}

		};
		// Uses index 3. A release leaves for the HOWTO scene in the same order as the start
		// button: the new scene is set first, then this scene is disposed and unloaded.
		btndev = new Sprite(0, 0, 198, 60, btndevTiledTextureRegion,
				activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					SwitchBtnImage(btndevBitmapTextureAtlas, strNew, 3);
					break;
				case TouchEvent.ACTION_UP:
					SwitchBtnImage(btndevBitmapTextureAtlas, strOld, 3);
					activity.runOnUiThread(new Runnable() {
						public void run() {
							sceneManager.setCurrentScene(AllScenes.HOWTO);
							scene.dispose();
							unloadResources();
						}
					});
					break;
				case TouchEvent.ACTION_MOVE:
					SwitchBtnImage(btndevBitmapTextureAtlas, strOld, 3);
					break;
				}
				return true;
			}

		};

		// The starting position 100,40 is replaced just below, once the text width is known.
		logoText = new Text(100, 40, mFont, activity.getResources().getString(
				R.string.app_name), new TextOptions(HorizontalAlign.CENTER),
				activity.getVertexBufferObjectManager());
		// Centres the title horizontally: a 480-wide camera and 300-wide text give x = (480 - 300)
		// / 2 = 90. y stays fixed at 50.
		logoText.setPosition(
				(camera.getWidth() - this.logoText.getWidth()) / 2, 50);
		startText = new Text(100, 40, mFont, activity.getResources().getString(
				R.string.start_game), new TextOptions(HorizontalAlign.CENTER),
				activity.getVertexBufferObjectManager());
		head.setPosition(24, 15);
		// At 170,530 the label falls inside the start button's box (x 24 to 456, y 487 to 596), so
		// it sits over the button image.
		startText.setPosition(170, 530);
		bgBtnStart.setPosition(24, 487);
		btnrk.setPosition(80, 345);
		btnah.setPosition(245, 345);
		btnfb.setPosition(40, 620);
		btnrt.setPosition(243, 620);
		btnmo.setPosition(40, 695);
		btndev.setPosition(243, 695);
		// With the scene background off, the full-camera bg sprite is the only backdrop.
		scene.setBackgroundEnabled(false);
		// Children draw in attach order, so bg is drawn first and the two Text objects last, above
		// the buttons.
		scene.attachChild(bg);
		scene.attachChild(head);
		scene.attachChild(btnrk);
		scene.attachChild(btnah);
		scene.attachChild(bgBtnStart);
		scene.attachChild(btnfb);
		scene.attachChild(btnrt);
		scene.attachChild(btnmo);
		scene.attachChild(btndev);
		scene.attachChild(logoText);
		scene.attachChild(startText);
		// Only the seven buttons receive touches; bg, head and the texts are attached but not
		// registered.
		scene.registerTouchArea(btnrk);
		scene.registerTouchArea(btnah);
		scene.registerTouchArea(bgBtnStart);
		scene.registerTouchArea(btndev);
		scene.registerTouchArea(btnmo);
		scene.registerTouchArea(btnrt);
		scene.registerTouchArea(btnfb);
	}

	/**
	 * Must run before onCreateResources: it creates the scene that method attaches to, and a white
	 * antialiased size-62 font from font/Arabica.ttf on a 256x256 atlas.
	 */
	public void OnCreateScene() {
		scene = new Scene();
		BitmapTextureAtlas mFontTexture;
		FontFactory.setAssetBasePath("font/");
		mFontTexture = new BitmapTextureAtlas(activity.getTextureManager(),
				256, 256, TextureOptions.BILINEAR);
		mFont = FontFactory.createFromAsset(activity.getFontManager(),
				mFontTexture, activity.getAssets(), "Arabica.ttf", 62f, true,
				Color.WHITE);
		mFont.load();
	}

	public Scene GetScene() {
		return scene;
	}

	/** Releases the textures this screen loaded, once it is left. */
	private void unloadResources() {
		backgroundBitmapTextureAtlas.unload();
		headBitmapTextureAtlas.unload();
		btnStartBitmapTextureAtlas.unload();
		btnrkBitmapTextureAtlas.unload();
		btnahBitmapTextureAtlas.unload();
		btnfbBitmapTextureAtlas.unload();
		btnrtBitmapTextureAtlas.unload();
		btnmoBitmapTextureAtlas.unload();
		btndevBitmapTextureAtlas.unload();
		mFont.unload();
	}

	private void setAssetDart() {

	}

	private void setDefaultList() {
		pX[0] = 154;
		pY[0] = 392;

		pX[1] = 234;
		pY[1] = 468;

		pX[2] = 327;
		pY[2] = 385;

		pX[3] = 424;
		pY[3] = 485;

		pX[4] = 496;
		pY[4] = 397;

		strOld[0] = "btn_start.png";
		strNew[0] = "btn_start2.png";
		strOld[1] = "rt.png";
		strNew[1] = "rt2.png";

		strOld[2] = "mo.png";
		strNew[2] = "mo2.png";
		strOld[3] = "dev.png";
		strNew[3] = "dev2.png";
	}

	/**
	 * Swaps the image a button shows by clearing its atlas and drawing strBtnImage[index] into it
	 * at 0,0. The sprite keeps its existing region over the same atlas area, so it picks up the
	 * new image. The returned region is not kept. index must be 0 to 3, and the asset base path
	 * must still be "gfx/".
	 */
	private void SwitchBtnImage(BitmapTextureAtlas btn,
			final String[] strBtnImage, final int index) {
		btn.clearTextureAtlasSources();
		BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(btn,
				activity, strBtnImage[index], 0, 0, 1, 1);
	}

	private void setBackgroundImage() {
		// Each loader sets the gfx/ base path itself, so the helpers do not depend on their call
		// order.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The 1024x1024 atlas only has to hold bg_main.png; the sprite, not the region, sets the
		// drawn size.
		backgroundBitmapTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.NEAREST_PREMULTIPLYALPHA);
		backgroundTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(backgroundBitmapTextureAtlas, activity,
						"bg_main.png", 0, 0);
		backgroundBitmapTextureAtlas.load();

	}

	private void setBtnStart() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The atlas is sized exactly to the 432x109 image. SwitchBtnImage later draws the pressed
		// image into this same atlas, so that image must fit within these bounds too.
		btnStartBitmapTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 432, 109,
				TextureOptions.BILINEAR);
		btnStartTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(btnStartBitmapTextureAtlas, activity,
						"btn_start.png", 0, 0);
		btnStartBitmapTextureAtlas.load();
	}

	private void setBtnbtnrk() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The atlas is exactly the 132x130 size at which the rk sprite is drawn.
		btnrkBitmapTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 132, 130, TextureOptions.BILINEAR);
		btnrkTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(btnrkBitmapTextureAtlas, activity, "rk.png",
						0, 0);
		btnrkBitmapTextureAtlas.load();
	}

	private void setBtnbtnah() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The atlas matches the 202x130 size of the ah sprite.
		btnahBitmapTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 202, 130, TextureOptions.BILINEAR);
		btnahTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(btnahBitmapTextureAtlas, activity, "ah.png",
						0, 0);
		btnahBitmapTextureAtlas.load();
	}

	private void setBtnbtnFb() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		btnfbBitmapTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 198, 60, TextureOptions.BILINEAR);
		btnfbTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(btnfbBitmapTextureAtlas, activity, "fb.png",
						0, 0);
		btnfbBitmapTextureAtlas.load();
	}

	private void setBtnbtnRT() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The 198x60 atlases for rt, mo and dev also receive the pressed images from
		// SwitchBtnImage, so rt2.png, mo2.png and dev2.png must fit in them.
		btnrtBitmapTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 198, 60, TextureOptions.BILINEAR);
		btnrtTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(btnrtBitmapTextureAtlas, activity, "rt.png",
						0, 0);
		btnrtBitmapTextureAtlas.load();
	}

	private void setBtnbtnMO() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		btnmoBitmapTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 198, 60, TextureOptions.BILINEAR);
		btnmoTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(btnmoBitmapTextureAtlas, activity, "mo.png",
						0, 0);
		btnmoBitmapTextureAtlas.load();
	}

	private void setBtnbtnDev() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		btndevBitmapTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 198, 60, TextureOptions.BILINEAR);
		btndevTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(btndevBitmapTextureAtlas, activity, "dev.png",
						0, 0);
		btndevBitmapTextureAtlas.load();
	}

	private void setHead() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Sized like the start button, 432x109; the head sprite is drawn at that size at 24,15.
		headBitmapTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 432, 109, TextureOptions.BILINEAR);
		headTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(headBitmapTextureAtlas, activity, "head.png",
						0, 0);
		headBitmapTextureAtlas.load();
	}

}
