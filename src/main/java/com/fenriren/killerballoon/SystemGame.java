/*
 * Shows the game-over screen and sends the player on from it. The constructor loads four fonts
 * once. Each GameOver call loads the two button textures, builds a new scene with the title, the
 * score, two tappable text entries and two Play Games buttons, and sets that scene on the engine
 * directly. Tapping continue or main menu unloads the button textures and fonts, then asks the
 * SceneManager for the GAME or MAIN scene. The buttons open the leaderboard or achievements
 * screen, or start sign-in when no player is signed in.
 */
package com.fenriren.killerballoon;

import android.graphics.Color;
import android.widget.Toast;

import com.google.android.gms.games.Games;
import com.fenriren.killerballoon.playgame.GBaseGameActivity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.HorizontalAlign;

public class SystemGame {

	private GBaseGameActivity activity;
	private SmoothCamera camera;
	private Engine engine;
	private Scene scene;
	private Config config;
	/**
	 * mFont (80pt) draws the title, and mFont2 (36pt) draws the score and the two menu entries.
	 */
	private Font mFont,mFont2,mFont3,mFont4;
	private Toast toast;
	private SceneManager sceneManager;
	/**
	 * Both sprites are rebuilt on every GameOver call from the texture regions loaded just before
	 * them.
	 */
	private Sprite btnrk,btnah;
	private BitmapTextureAtlas  btnrkBitmapTextureAtlas,btnahBitmapTextureAtlas;
	private ITextureRegion btnrkTiledTextureRegion,btnahTiledTextureRegion;
	/**
	 * Loads the fonts up front, so GameOver only has to load the button images; each font is
	 * rasterised at its point size into a 256x256 bilinear atlas.
	 */
	public SystemGame(GBaseGameActivity activity,Engine _eng,SmoothCamera _cam,Config _config,SceneManager _scm){
		this.activity=activity;
		this.camera=_cam;
		this.engine=_eng;
		this.config=_config;
		this.sceneManager=_scm;
		final ITexture droidFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		final ITexture droidFontTexture2 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		final ITexture droidFontTexture3 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
         mFont = FontFactory.createFromAsset(activity.getFontManager(), droidFontTexture, activity.getAssets(), "Arabica.ttf", 80f, true, Color.WHITE);
         mFont.load();
 		mFont2= FontFactory.createFromAsset(activity.getFontManager(), droidFontTexture2, activity.getAssets(), "f2.ttf", 36f, true, Color.WHITE);
		mFont2.load();
		 mFont3= FontFactory.createFromAsset(activity.getFontManager(), droidFontTexture2, activity.getAssets(), "f2.ttf", 32f, true, Color.WHITE);
 		mFont3.load();
 		
 		 mFont4= FontFactory.createFromAsset(activity.getFontManager(), droidFontTexture3, activity.getAssets(), "f2.ttf", 28f, true, Color.WHITE);
 		mFont4.load();
 		// Toast.makeText needs a thread with a Looper, so the toast is created on the UI thread
 		// and assigned later; toast can still be null right after the constructor returns.
 		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				toast =Toast. makeText(activity,"",1000);
		}
		});
	}


	/**
	 * Builds and shows a new scene on every call; score is only converted to text, so any int
	 * value, negative included, is printed as it is.
	 */
	public void GameOver(int score){
		scene=new Scene();
		scene.setBackground(new Background(66/255f,66/255f,66/255f));
		// These calls must run before the sprites below are built, because the sprites take the
		// texture regions these calls assign.
		setBtnbtnah();
		setBtnbtnrk();	
		
		
		 // The coordinates given here are replaced by the setPosition calls further down, which
		 // centre each text on its measured size.
		 final Text tvGame=new Text(config.getCameraWidth()/2, config.getCameraHight()/2-100,mFont,"GAME OVER",new TextOptions(HorizontalAlign.CENTER),activity.getVertexBufferObjectManager());
		 final Text  scoreLabel = new Text(config.getCameraWidth()/2, config.getCameraHight()/2-100, mFont2, "you score ", new TextOptions(HorizontalAlign.CENTER),activity.  getVertexBufferObjectManager());
		 final Text  score_= new Text(config.getCameraWidth()/2, config.getCameraHight()/2-100, mFont2, score+"", new TextOptions(HorizontalAlign.CENTER),activity. getVertexBufferObjectManager());
		 final Text con = new Text(config.getCameraWidth()/2, config.getCameraHight()/2-50, mFont2, "continue", new TextOptions(HorizontalAlign.CENTER),activity. getVertexBufferObjectManager()) {
			 	
				 @Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					 // Only ACTION_UP acts, and returning true for every action marks the touch as
					 // handled by this entry.
					 switch(pSceneTouchEvent.getAction())
					 {
					 case TouchEvent.ACTION_UP:
						 // Resets the scene, releases the screen's textures and fonts, and only
						 // then asks the SceneManager for the GAME scene.
						 scene.reset();
						 unloadResources();
						 System.gc();
					 sceneManager.setCurrentScene(SceneManager.AllScenes. GAME);

					 break;

					 }
						 return true; 
				 }
			 };

			 final Text mm = new Text(config.getCameraWidth()/2, config.getCameraHight()/2, mFont2, "main menu", new TextOptions(HorizontalAlign.CENTER),activity. getVertexBufferObjectManager()) {
				 @Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					 switch(pSceneTouchEvent.getAction())
					 {
					 
					 case TouchEvent.ACTION_UP:
						 // Same tear-down as continue, except the scene is disposed, and the next
						 // scene is MAIN.
						 scene.dispose();
						 unloadResources();
						 System.gc();
						 sceneManager.setCurrentScene(SceneManager.AllScenes. MAIN);
					 break;
					 }
					 
					 return true; 

				 }
			 };
			 
			 
			 
			 
			btnrk = new Sprite(0, 0, 132,130, btnrkTiledTextureRegion, activity.getVertexBufferObjectManager()) {
					 @Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						 switch(pSceneTouchEvent.getAction())
						 {
						 
						 case TouchEvent.ACTION_UP:
		
							 try{
								 // Runs the Play Games calls on the UI thread; a signed-in player
								 // gets the leaderboard named by R.string.leaderboard_ with
								 // request code 0, and anyone else is sent into the sign-in flow
								 // instead.
								 activity.runOnUiThread(new  Runnable() {										
								 
									 public void run() {										
										
											
											if(activity.getGameHelper().isSignedIn()){												
											 activity.startActivityForResult( Games. Leaderboards.getLeaderboardIntent(  activity.getGameHelper().getApiClient(),  activity.getString(R.string.leaderboard_)),0);								
											
											}else{	
												
												
												activity.runOnUiThread(new Runnable() {								
													@Override
													public void run() {
											 activity.getGameHelper().beginUserInitiatedSignIn();	
													}	
												});
											}
											

										}
								 });
							 }catch(Exception e){
								// A failure is only printed, and the touch still counts as
								// handled.
								e.printStackTrace(); 
							 }	
							 
							
						 break;
						 }
		 						 return true; 
					 }
				 };	
				 
					btnah = new Sprite(0, 0, 202, 130, btnahTiledTextureRegion, activity.getVertexBufferObjectManager()) {
						 @Override
							public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							 switch(pSceneTouchEvent.getAction())
							 {
							 
							 case TouchEvent.ACTION_UP:
			
								 try{
									 // Follows the same flow as the leaderboard button, but opens
									 // the achievements screen with request code 5001.
									 activity.runOnUiThread(new  Runnable() {										
									 
										 public void run() {
												
												if(activity.getGameHelper().isSignedIn()){
													activity.startActivityForResult( Games. Achievements.getAchievementsIntent(  activity.getGameHelper().getApiClient() ), 5001);								
																						
												}else{
										
													
													activity.runOnUiThread(new Runnable() {								
														@Override
														public void run() {
												 activity.getGameHelper().beginUserInitiatedSignIn();	
														}	
													});
												}
												

											}
									 });
								 }catch(Exception e){
									e.printStackTrace(); 
								 }	
								 
								
							 break;
							 }
			 						 return true; 
						 }
					 };	
			
			 // Each text is centred horizontally and stacked at a fixed offset from the vertical
			 // centre: the title at -200, the label at -100, the score at 0, continue at +80 and
			 // main menu at +150. For example, an 800-high camera and a 40-high label give y =
			 // (800 - 40) / 2 - 100 = 280.
			 tvGame.setPosition((camera.getWidth()-tvGame.getWidth()) / 2,((camera.getHeight()-tvGame.getHeight()) / 2)-200);
			 scoreLabel.setPosition((camera.getWidth() - scoreLabel.getWidth()) / 2,((camera.getHeight()-scoreLabel.getHeight()) / 2)-100 );
			 score_.setPosition((camera.getWidth() - score_.getWidth()) / 2,((camera.getHeight()-score_.getHeight()) / 2)-0 );	
			 con.setPosition((camera.getWidth()-con.getWidth())/2,((camera.getHeight()-con.getHeight()) / 2)+80 );
			 mm.setPosition((camera.getWidth()-mm.getWidth())/2,((camera.getHeight()-mm.getHeight()) / 2)+150 );
			 
			 // The buttons share a row 280 below centre, each shifted 100 from the middle; with a
			 // 480-wide camera, the 202-wide achievements button lands at x = (480 - 202) / 2 +
			 // 100 = 239.
			 btnah.setPosition((camera.getWidth()-btnah.getWidth())/2+100,((camera.getHeight()-btnah.getHeight()) / 2)+280 );
			 btnrk.setPosition((camera.getWidth()-btnrk.getWidth())/2-100,((camera.getHeight()-btnrk.getHeight()) / 2)+280 );
			scene.attachChild(scoreLabel);
			scene.attachChild(score_);
			scene.attachChild(mm);
			scene.attachChild(tvGame);
			scene.attachChild(con);
			scene.attachChild(btnah);
			scene.attachChild(btnrk);
			// Only these four entities are registered as touch areas, so the title and score
			// labels ignore touches even though they are attached.
			scene.registerTouchArea(btnah);
			scene.registerTouchArea(btnrk);
			scene.registerTouchArea(con);
			scene.registerTouchArea(mm);
			// The scene goes straight to the engine here; the SceneManager is only called when
			// continue or main menu is tapped.
			engine.setScene(scene);
			
	}

	/** Releases the textures this screen loaded, once it is left. */
	private void unloadResources(){
		// Both text handlers call this just before switching scenes, and it releases the atlases
		// currently held in the fields.
		btnrkBitmapTextureAtlas.unload();
		btnahBitmapTextureAtlas.unload();
		mFont.unload();
		mFont2.unload();
		mFont3.unload();
		mFont4.unload();
	}

	/**
	 * Each call creates a new atlas sized exactly to the 132x130 image and overwrites the field,
	 * so unloadResources reaches only the latest atlas.
	 */
	private void  setBtnbtnrk(){
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		btnrkBitmapTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 132,130, TextureOptions.BILINEAR);
		btnrkTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(btnrkBitmapTextureAtlas, activity, "rk.png", 0, 0);
		btnrkBitmapTextureAtlas.load();	
		}
	private void  setBtnbtnah(){
		// The base path is set again here because it is factory-wide state that another loader may
		// have changed since the last call.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		btnahBitmapTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 202, 130, TextureOptions.BILINEAR);
		btnahTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(btnahBitmapTextureAtlas, activity, "ah.png", 0, 0);
		btnahBitmapTextureAtlas.load();	
		}
	
	}
