/*
 * Builds the splash screen, a scene with a white background and one logo sprite centred in the
 * camera. The constructor only keeps the activity, engine and camera. LoadResource loads the logo
 * texture into SplashTR, and OnCreate then places that texture in a new scene and returns it.
 */
package com.fenriren.killerballoon;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class Splash  {
	private BitmapTextureAtlas SplashTA;
	private ITextureRegion SplashTR;
	private Scene splashScene;
	private BaseGameActivity activity;
	private Engine engine;
	private SmoothCamera camera;
	public Splash(BaseGameActivity act,Engine eng,SmoothCamera cam){
	this.activity=act;
	this.engine=eng;
	this.camera=cam;
try {
activity.runOnUiThread(new Runnable() {
	@Override
	public void run() {
		
	}
});

	}catch(Exception e){
		
		e.printStackTrace();
	}

	}
	public void LoadResource(){
		// The base path is static state shared by the whole factory, so the asset name below
		// resolves under gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SplashTA=new BitmapTextureAtlas(activity.getTextureManager(),480,800);	
		SplashTR=BitmapTextureAtlasTextureRegionFactory.createFromAsset(SplashTA, activity, "splash-logo.png", 0, 0);
		// The atlas is uploaded here, so the sprite built later in OnCreate has a loaded texture
		// to draw.
		SplashTA.load();
	}

	/**
	 * Uses SplashTR, so LoadResource must have run first.
	 */
	public Scene OnCreate(){
		splashScene=new Scene();
		 splashScene.setBackground(new Background(1.0f,1.0f,1.0f));
		 Sprite spr=new Sprite(0, 0, SplashTR, engine.getVertexBufferObjectManager());
		 // Centres the sprite using its own size; for example, a 480-wide camera and a 300-wide
		 // logo give x = (480 - 300) / 2 = 90.
		 spr.setPosition((camera.getWidth()-spr.getWidth()) / 2, (camera.getHeight()-spr.getHeight()) / 2); 
		splashScene.attachChild(spr);
		
	return splashScene;	
		
	}
}
