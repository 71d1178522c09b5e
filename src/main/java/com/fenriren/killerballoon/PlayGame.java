/*
 * Runs one timed round of a balloon-popping game: it loads textures, fonts, sounds and a Box2D
 * world walled on four sides, fills the scene with physics balloons, and counts down a clock whose
 * end frees the resources and passes the score to SystemGame.GameOver. Each touch spawns a dart
 * whose colour cycles with mDartCount. When the dart's animation ends, a small box at the touch
 * point is tested against the balloons, and a colour match scores with combo bonuses. Any balloon
 * that is hit is destroyed and replaced, so balloons and balloonTypes stay parallel and full.
 * OnCreateScene must run before OnCreateResource, which uses the scene, fonts, world and colorBox
 * it creates.
 */
package com.fenriren.killerballoon;

import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.fenriren.killerballoon.ah.Achievements;
import com.fenriren.killerballoon.playgame.GBaseGameActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TickerText;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.svg.opengl.texture.atlas.bitmap.SVGBitmapTextureAtlasTextureRegionFactory;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.debug.Debug;

/**
 * Registered as the scene's touch listener, so each touch-down reaches onSceneTouchEvent and may
 * throw a dart.
 */
public class PlayGame implements IOnSceneTouchListener{
	private Config config = new Config();

	// ===========================================================
	// Fields
	// ===========================================================
	private GBaseGameActivity activity;
	private Engine engine;
	private SmoothCamera mCamera;
	private SceneManager sceneManager;
	private SystemGame systemGame;

	private Scene scene;

	private Sound mScoreSound;
	private Sound mFailSound;
	private Sound mOverSound;

	// Header
	private Text scoreText;
	private Text pointText;
	private Text killerText;
	private Text timeText;
	private Text pointTimeText;

	private Font mFont;
	private Font mFont2;

	/**
	 * Remaining clock value, starting at 60 and shown in pointTimeText; once it reaches 0 the
	 * update handler takes its end-of-round branch.
	 */
	private int timePoint = 60;
	/**
	 * Running score, shown in pointText and passed to GameOver at the end.
	 */
	private int textPoint = 0;
	private Toast toast;
	/**
	 * Last combo bonus, set by ComboBonus only when the combo is 3 or more and shown in that
	 * toast.
	 */
	private int tempScore;


	// Dart
	private ITiledTextureRegion[] svgDartTextureRegion;
	private BuildableBitmapTextureAtlas dartTextureAtlas;
	/**
	 * Number of darts thrown so far; its value mod 3 selects both the dart texture and the colour
	 * code a dart matches.
	 */
	private int mDartCount = 0;
	/**
	 * Number of balloons created so far; its value mod 3 selects the balloon image and its type
	 * code.
	 */
	private int mFaceCount = 0;
	
	// BackgroundImage
	private Sprite bg;
	private BitmapTextureAtlas bgTextureAtlas;
	private ITextureRegion bgTextureRegion;

	// Balloon
	private boolean gameStart = true;
	private BitmapTextureAtlas mBitmapTextureAtlas;
	private BitmapTextureAtlas balloonTextureAtlas;
	private TiledTextureRegion balloonTextureRegion;
	private PhysicsWorld mPhysicsWorld;
	/**
	 * Parallel to balloonTypes; index i in each list describes the same balloon.
	 */
	private ArrayList<Sprite> balloons = new ArrayList<Sprite>();
	private ArrayList<Integer> balloonTypes = new ArrayList<Integer>();
	private TextureRegion mRedTextureRegion;
	private TextureRegion mYellowTextureRegion;
	private TextureRegion mBlueTextureRegion;
	private boolean throwStatus = true;
	private boolean throwDart=false;
	/**
	 * Darts still on screen: raised in ThrowArrow, lowered when a dart's fade ends, and touches
	 * are ignored while it is 3.
	 */
	private int throwCount =0;
	/**
	 * Grows by 10 per update call, so the clock drops one step every 100 frames, whatever the
	 * frame rate.
	 */
	private int pTime=0;
	/**
	 * Consecutive matching hits; a mismatch or a complete miss sets it back to 0.
	 */
	private int countCombo=0;
	private boolean collideStatus;
	private boolean mPhysicsSwitch=false;
	/**
	 * Last loop index in DartCondition that found no collision; used to detect a dart that hit
	 * nothing.
	 */
	private int lastMissIndex=0;


	// ===========================================================
	// Constructors
	// ===========================================================
	public PlayGame(GBaseGameActivity activity, Engine engine,
			SmoothCamera camera, SceneManager sceneManager) {
		this.activity = activity;
		this.engine = engine;
		this.mCamera = camera;
		this.sceneManager = sceneManager;
		achievements=new Achievements(this.activity);
		// Toast.makeText needs a thread with a Looper, so the shared toast is built on the UI
		// thread, where ShowScoreCombo and ShowBad later update it.
		activity.runOnUiThread(new Runnable() {
			public void run() {
					toast = Toast.makeText(activity, "", 2000);
			}
		});
	}


	public void OnCreateScene() {
		scene = new Scene();

		SVGBitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		// create Dart resource
		dartTextureAtlas = new BuildableBitmapTextureAtlas(activity
				.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);

		// Index 0, 1 and 2 must line up with the balloon type codes, since a hit scores only when
		// a dart's index equals the balloon's type. Each SVG is drawn at 1024x1024 and cut into 4
		// columns by 6 rows, giving 24 frames.
		this.svgDartTextureRegion = new ITiledTextureRegion[3];
		this.svgDartTextureRegion[0] = SVGBitmapTextureAtlasTextureRegionFactory
				.<BuildableBitmapTextureAtlas> createTiledFromAsset(
						this.dartTextureAtlas, this.activity, "dart_r.svg",
						1024, 1024, 4, 6);
		this.svgDartTextureRegion[1] = SVGBitmapTextureAtlasTextureRegionFactory
				.<BuildableBitmapTextureAtlas> createTiledFromAsset(
						this.dartTextureAtlas, this.activity, "dart_b.svg",
						1024, 1024, 4, 6);
		this.svgDartTextureRegion[2] = SVGBitmapTextureAtlasTextureRegionFactory
				.<BuildableBitmapTextureAtlas> createTiledFromAsset(
						this.dartTextureAtlas, this.activity, "dart_y.svg",
						1024, 1024, 4, 6);
		// The regions can be used only after build places them in the atlas and load uploads it;
		// three 1024 tiles fit in the 2048x2048 atlas with zero margins.
		try {
			this.dartTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0/* pMarginX */, 0/* pMarginY */, 0/* pVerticesToTexturePixelsOffset */));
			this.dartTextureAtlas.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
		}		
		
		
		// create Font
		ITexture droidFontTexture = new BitmapTextureAtlas(activity
				.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// Each font gets its own texture because the two fonts are rendered at different sizes, 42
		// and 32.
		ITexture droidFontTexture2 = new BitmapTextureAtlas(activity
				.getTextureManager(), 256, 256, TextureOptions.BILINEAR);

		this.mFont = FontFactory.createFromAsset(activity.getFontManager(),
				droidFontTexture, activity.getAssets(), "Arabica.ttf", 42,
				true, 0xFFFFFFFF);
		this.mFont2 = FontFactory.createFromAsset(activity.getFontManager(),
				droidFontTexture2, activity.getAssets(), "Arabica.ttf", 32,
				true, 0xFFFFFFFF);
		this.mFont.load();
		this.mFont2.load();
		
		// create physic
		this.mPhysicsWorld = new PhysicsWorld(new Vector2(0, -1.6f), false);

		final VertexBufferObjectManager vBOM = activity
				.getVertexBufferObjectManager();

		// A thin floor sits 10px above the bottom edge, and a 70px roof covers the header band, so
		// balloons stay out of the score area.
		final Rectangle ground = new Rectangle(0, config.getCameraHight()-10, config.getCameraWidth(),
				2, vBOM);
		final Rectangle roof = new Rectangle(0, 0, config.getCameraWidth(), 70, vBOM);
		final Rectangle left = new Rectangle(0, 0, 2, config.getCameraHight(), vBOM);
		final Rectangle right = new Rectangle(config.getCameraWidth()-2, 0, 2,
				config.getCameraHight(), vBOM);

		// The arguments are density, elasticity and friction; the side walls get friction 1, while
		// the floor and roof (wallFixtureDef2) have none.
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0,
				1, 1);
		final FixtureDef wallFixtureDef2 = PhysicsFactory.createFixtureDef(0, 1, 0);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, ground,
				BodyDef.BodyType.StaticBody, wallFixtureDef2);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, roof,
				BodyDef.BodyType.StaticBody, wallFixtureDef2);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, left,
				BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, right,
				BodyDef.BodyType.StaticBody, wallFixtureDef);
		
		// Shows the colour of the next dart. It starts light blue because the first throw makes
		// mDartCount 1, which selects texture index 1.
		colorBox=new Rectangle(config.getCameraWidth() - 80, 10, 60,
					60, vBOM);
		colorBox.setColor(98f/255f, 201f/255f, 1);

		// Registering the world as an update handler steps the physics on every scene update,
		// moving the connected sprites.
		scene.registerUpdateHandler(this.mPhysicsWorld);
		
		
		// scene
		scene.setOnSceneTouchListener(this);

	}
	
	public void OnCreateResource(){
		// Children are drawn in the order they are attached, so the background goes first and sits
		// under the text, colorBox and balloons.
		setBackgroundImage();
		setHead();
		createSound();
		scene.attachChild(this.colorBox);
		

		// Balloon
		mBitmapTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 35, 135,
				TextureOptions.BILINEAR);
		mRedTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, activity, "b_2.png", 0,
						0);
		mYellowTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, activity, "b_3.png", 0,
						45);
		mBlueTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, activity, "b_1.png", 0,
						90);
		mBitmapTextureAtlas.load();

		// LoadFace needs the balloon regions loaded just above it.
		LoadFace();
		scene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Called every frame; while time remains it advances the clock, and otherwise it
				// tears the round down.
				if (timePoint != 0) {
					pTime=pTime+10;
					if(pTime==1000){
					    timePoint = timePoint - 1;
					    pointTimeText.setText(timePoint+"");
					    pTime=0;
					    // flip gravity every two seconds
					    if(timePoint%2==0){
					    	// Fires on even clock values. For example, at 58 the switch turns true
					    	// and gravity becomes +1.6 (downward); at 56 it turns back to -1.6
					    	// (upward).
					    	mPhysicsSwitch=!mPhysicsSwitch;
							if(mPhysicsSwitch){
								mPhysicsWorld.setGravity(new Vector2(0, 1.6f));
							}
							if(!mPhysicsSwitch){
								mPhysicsWorld.setGravity(new Vector2(0, -1.6f));
							}
					    }
					}
				} else {
					// detach all text from scene
					scoreText.detachSelf();
					scoreText.dispose();
					pointText.detachSelf();
					pointText.dispose();
					timeText.detachSelf();
					timeText.dispose();
					pointTimeText.detachSelf();
					pointTimeText.dispose();
					// The scene is disposed and the atlases and fonts are unloaded before
					// SystemGame builds the game-over screen.
					scene.dispose();
					bgTextureAtlas.unload();
					dartTextureAtlas.unload();
					mBitmapTextureAtlas.unload();
					mFont.unload();
					mFont2.unload();
					System.gc();
					
					// goto game over screen
					systemGame = new SystemGame(activity, engine, mCamera, config,
							sceneManager);
					// Unlock Achievment GameOver
					achievements.UnlockGameOver();

					// Play Sound
					mOverSound.play();

					// show game over screen with the final score
					systemGame.GameOver(textPoint);

				}

			}
		});

	}

	public Scene getScene() {
		return this.scene;
	}

	private void setHead() {
		scoreText = new Text(30, 10, mFont, activity.getResources().getString(R.string.play_score),
				new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 10), activity.getVertexBufferObjectManager());
		// The score field reserves room for "XXXXXX".length() = 6 characters.
		pointText = new Text(scoreText.getWidth() + 30 + 10, 10, mFont, "0",
						"XXXXXX".length(), new TickerText.TickerTextOptions(
								HorizontalAlign.CENTER, 10), activity
								.getVertexBufferObjectManager());

		timeText = new Text(30, 40, mFont, activity.getResources().getString(R.string.play_time),
				new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 10),
				activity.getVertexBufferObjectManager());
		pointTimeText = new Text(timeText.getWidth() + 30 + 10, 40, mFont, "0",
				"XXXX".length(), new TickerText.TickerTextOptions(
						HorizontalAlign.CENTER, 10), activity
						.getVertexBufferObjectManager());

		killerText = new Text(0, 0, mFont2, activity.getResources().getString(R.string.play_killballoon),
				new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 10),
				activity.getVertexBufferObjectManager());

		// This right-aligns the title 90px from the right edge, which leaves room for colorBox at
		// width-80.
		killerText
				.setPosition(config.getCameraWidth() - killerText.getWidth() - 90,
						40);

		// Attached Text
		scene.attachChild(scoreText);
		scene.attachChild(pointText);
		scene.attachChild(timeText);
		scene.attachChild(pointTimeText);
		scene.attachChild(killerText);
	}

	/**
	 * All sounds load from sfx/; if a load fails, the IOException is logged and the remaining
	 * sound fields stay null.
	 */
	private void createSound() {
		// Sound
		SoundFactory.setAssetBasePath("sfx/");
		try {

			this.mScoreSound = SoundFactory.createSoundFromAsset(this.engine
					.getSoundManager(), activity, "score.ogg");
			this.mFailSound = SoundFactory.createSoundFromAsset(this.engine
					.getSoundManager(), activity, "select.mp3");
			this.mOverSound = SoundFactory.createSoundFromAsset(this.engine
					.getSoundManager(), activity, "gameover.mp3");
		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	private void setBackgroundImage() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		bgTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),
				1024, 1024, TextureOptions.DEFAULT);
		bgTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bgTextureAtlas, activity, "bg_game.png", 0, 0);
		bgTextureAtlas.load();

		// The background is stretched to the full camera size, whatever the image's size.
		bg = new Sprite(0, 0, config.getCameraWidth(),
						config.getCameraHight(), bgTextureRegion,
						activity.getVertexBufferObjectManager());

		scene.attachChild(bg);
	}

	
	/**
	 * Number of balloons kept on screen. removeFace adds a replacement for each balloon it
	 * removes, so balloons.size() stays at this value, and DartCondition's miss test depends on
	 * that.
	 */
	private int maxFace=35; 
	private void LoadFace(){
		for(int i=0;i<maxFace;i++){
			// Spawn range: x from 10 to width-50 and y from 60 to height-50, both inclusive.
			int x=randInt(10,config.getCameraWidth()-50);
			int y=randInt(60,config.getCameraHight()-50);
			addFace(x,y);
		}
	}
	
	public static int randInt(int min, int max) {
	    // nextInt(n) returns 0..n-1, so the result covers min..max inclusive; for example,
	    // randInt(10, 750) gives one of 741 values. It requires max >= min.
	    return new Random().nextInt((max - min) + 1) + min;
	}

	private void addFace(final float pX, final float pY) {	    
		mFaceCount++;

		Sprite face = null;
		Body body = null;

		// Balloons use density 1, elasticity 1 and friction 1, so they bounce fully off the walls
		// and off each other.
		final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1,
				1, 1);

		// Trace: the first call makes mFaceCount 1, giving a yellow circle of type 2; then a blue
		// circle of type 1; then a red box of type 0; and the cycle repeats.
		if (mFaceCount % 3 == 0) {
			face = new Sprite(pX, pY, mRedTextureRegion,
					activity.getVertexBufferObjectManager());
			face.setScale(2);
			body = PhysicsFactory.createBoxBody(this.mPhysicsWorld, face,
					BodyDef.BodyType.DynamicBody, objectFixtureDef);
			balloonTypes.add(0);
		} else if (mFaceCount % 3 == 1) {
			face = new Sprite(pX, pY, mYellowTextureRegion,
					activity.getVertexBufferObjectManager());
			face.setScale(2);
			body = PhysicsFactory.createCircleBody(this.mPhysicsWorld, face,
					BodyDef.BodyType.DynamicBody, objectFixtureDef);
			balloonTypes.add(2);
		} else if (mFaceCount % 3 == 2) {
			face = new Sprite(pX, pY, mBlueTextureRegion,
					activity.getVertexBufferObjectManager());
			face.setScale(2);
			body = PhysicsFactory.createCircleBody(this.mPhysicsWorld, face,
					BodyDef.BodyType.DynamicBody, objectFixtureDef);
			balloonTypes.add(1);
		}

		// balloonTypes and balloons are parallel lists; index i in one must describe index i in
		// the other.
		scene.registerTouchArea(face);
		scene.attachChild(face);

		// The connector copies the body's position and rotation onto the sprite on every physics
		// step.
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face,
				body, true, true));

		// Added after its type entry so that both lists grow together and keep the same indexes.
		balloons.add(face);

	}

	/**
	 * The balloon is found by index i rather than by the face argument. Its physics connector is
	 * looked up by shape before the sprite is detached, then the body is destroyed.
	 */
	private void removeFace(final Sprite face,int i) {
		collideStatus=true;
		final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(this.balloons.get(i));
		mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
		mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());

		this.scene.unregisterTouchArea(this.balloons.get(i));
		this.scene.detachChild(this.balloons.get(i));
		// Both lists lose index i together so that the later entries stay aligned.
		this.balloons.remove(i);
		balloonTypes.remove(i);		
		System.gc();
		
		
		 Random rand = new Random();
		 // The replacement spawns at x in 0..width-51 and y in 0..height-51, a wider range than
		 // LoadFace uses.
		 int x = rand.nextInt(config.getCameraWidth()-50);
		 int y = rand.nextInt(config.getCameraHight()-50);

		 addFace(x,y);
	}

	private Rectangle colorBox;

	/**
	 * The dart is drawn 85px right of and 10px above the touch point, and all three branches
	 * differ only in the texture picked by mDartCount mod 3.
	 */
	private void ThrowArrow(final float x, final float y) {
		throwDart = true;
		mDartCount++;
		throwCount++;
		
		if (mDartCount % 3 == 0) {
			final AnimatedSprite dart = new AnimatedSprite(x + 85, y - 10,
					this.svgDartTextureRegion[0], activity
							.getVertexBufferObjectManager());
			dart.setScale(1.75f);
			final Rectangle dartBox = new Rectangle(0, 0, 10, 10, activity
					.getVertexBufferObjectManager());
			DartCondition(dart, x, y, dartBox);
		} else if (mDartCount % 3 == 1) {
			final AnimatedSprite dart = new AnimatedSprite(x + 85, y - 10,
					this.svgDartTextureRegion[1], activity
							.getVertexBufferObjectManager());
			dart.setScale(1.75f);
			final Rectangle dartBox = new Rectangle(0, 0, 10, 10, activity
					.getVertexBufferObjectManager());
			DartCondition(dart, x, y, dartBox);
		} else if (mDartCount % 3 == 2) {
			final AnimatedSprite dart = new AnimatedSprite(x + 85, y - 10,
					this.svgDartTextureRegion[2], activity
							.getVertexBufferObjectManager());
			dart.setScale(1.75f);
			final Rectangle dartBox = new Rectangle(0, 0, 10, 10, activity
					.getVertexBufferObjectManager());
			DartCondition(dart, x, y, dartBox);
		}

	}

	private void DartCondition(final AnimatedSprite dart, final float x,
			final float y, final Rectangle dartBox) {
		// Later throws change mDartCount before this dart lands, so its colour is kept here.
		final int dartIndex = mDartCount % 3;
		// The fade is registered only when the animation ends; once it finishes, cleanup runs on
		// the update thread so the scene graph is changed between frames, and throwCount drops to
		// free a throw slot.
		final IEntityModifier iem = new AlphaModifier(0.5f, 0, 1) {
			@Override
			protected void onModifierFinished(IEntity pItem) {				
				super.onModifierFinished(pItem);
				
				activity.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						throwCount=throwCount-1;
						dartBox.setPosition(-10, -10);
						scene.detachChild(dart);
						scene.unregisterTouchArea(dart);
						System.gc();
					}
				});
				
			}
		};
		iem.setAutoUnregisterWhenFinished(true);
		// The 24 frames at 25ms each, with no looping, take about 600ms before the hit test runs.
		dart.animate(25, false, new AnimatedSprite.IAnimationListener() {

			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
					int pInitialLoopCount) {
				
				// Previews the next dart: for example, mDartCount 1 gives v 2, which shows yellow,
				// the colour of texture 2 used by the next throw. The same code runs again at the
				// end because throws made during the animation change mDartCount.
				int v = mDartCount + 1;
				if (v%3 == 0) {
					colorBox.setColor(1, 0, 0);
				} else if (v%3 == 1) {
					colorBox.setColor(98f/255f, 201f/255f, 1);
				} else if (v%3 == 2) {
					colorBox.setColor(252f/255f, 1, 0);
				}
			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
					int pOldFrameIndex, int pNewFrameIndex) {
			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
					int pRemainingLoopCount, int pInitialLoopCount) {
			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				
				int v = mDartCount + 1;
				if (v%3 == 0) {
					colorBox.setColor(1, 0, 0);
				} else if (v%3 == 1) {
					colorBox.setColor(98f/255f, 201f/255f, 1);
				} else if (v%3 == 2) {
					colorBox.setColor(252f/255f, 1, 0);
				}
				
				
				// The hit box is the touch point raised 10px, not the drawn dart, and it is never
				// attached to the scene.
				dartBox.setPosition(x, y - 10);
				dart.registerEntityModifier(iem);
				// Only the first balloon that overlaps counts, because every hit ends the loop
				// with break.
				for (int i = 0; i < balloons.size(); i++) {

					if (dartBox.collidesWith(balloons.get(i))) {
						// A dart pops a balloon when its index (dartIndex) equals the balloon's
						// type code.
						if (balloonTypes.get(i) == 0
								&& dartIndex == 0) {
							mScoreSound.play();
							countCombo = countCombo + 1;
							ComboBonus();
							ShowScoreCombo();
						} else if (balloonTypes.get(i) == 1
								&& dartIndex == 1) {
							mScoreSound.play();
							countCombo = countCombo + 1;
							ComboBonus();
							ShowScoreCombo();
						} else if (balloonTypes.get(i) == 2
								&& dartIndex == 2) {
							mScoreSound.play();
							countCombo = countCombo + 1;
							ComboBonus();
							ShowScoreCombo();
						} else {
							mFailSound.play();
							ShowBad();
							countCombo = 0;
							textPoint = textPoint + 10;
						}

						// The list changes here, but the break below stops the loop before any
						// index is reused.
						removeFace(balloons.get(i),i);

						pointText.setText("" + textPoint);

						// Achievement combo point
						achievements.UnlockCombo(countCombo);
						achievements.UnlockPoint(textPoint);
						break;
					}
					// Reaches balloons.size()-1 only if no earlier index broke out of the loop.
					lastMissIndex = i;
				}
				// the dart hit no balloon at all
				if(lastMissIndex==maxFace-1){
					// Reached only when the loop checked all 35 balloons without a hit (last i is
					// 34); a hit at index k instead leaves k-1 or 0. A miss still adds 5 points.
					textPoint=textPoint+5;
					lastMissIndex=0;
					mFailSound.play();
					countCombo = 0;
					pointText.setText("" + textPoint);
				}

			}
		});
		scene.attachChild(dart);
	}

	// Combo Bonus

	private void ComboBonus() {
		// countCombo has already been raised for this hit. Hits 1 and 2 add 50; hits 3 to 9 add
		// 100 plus 50 for each step past 3, so the fifth hit adds 200; from 10 on, each hit adds
		// 500.
		if (countCombo == 3) {
			textPoint = textPoint + 100;
			this.tempScore=100;
		} else if (countCombo == 4) {
			textPoint = textPoint + 150;
			this.tempScore=150;
		} else if (countCombo == 5) {
			textPoint = textPoint + 200;
			this.tempScore=200;
		} else if (countCombo == 6) {
			textPoint = textPoint + 250;
			this.tempScore=250;
		} else if (countCombo == 7) {
			textPoint = textPoint + 300;
			this.tempScore=300;
		} else if (countCombo == 8) {
			textPoint = textPoint + 350;
			this.tempScore=350;
		} else if (countCombo == 9) {
			textPoint = textPoint + 400;
			this.tempScore=400;
		} else if (countCombo >= 10) {
			textPoint = textPoint + 500;
			this.tempScore=500;
		} else {
			textPoint = textPoint + 50;
		}
	}

	private void ShowScoreCombo() {
		// The runnable reads countCombo and tempScore when it runs on the UI thread, so it shows
		// their values at that moment.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if( countCombo>=3){
				    toast.setText(activity.getResources().getString(R.string.play_Per) + countCombo +" "+activity.getResources().getString(R.string.play_Score2)+tempScore);
				}else{
				    toast.setText(activity.getResources().getString(R.string.play_Per) + countCombo);
				}
			    toast.show();
			}
		});
	}

	private void ShowBad() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				toast.setText(activity.getResources().getString(R.string.play_Bad));
			    toast.show();
			}
		});
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Only touch-downs throw. A touch-down is consumed even when three darts are already out
		// and nothing is thrown.
		if (pSceneTouchEvent.isActionDown()) {
			if(throwCount !=3){
			ThrowArrow(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		}
			return true;
		}
		return false;
	}

	private Achievements achievements;

}
