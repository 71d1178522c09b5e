/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * Builds the engine from the game's options, shows a plain view that hands its touches to the
 * engine, and runs the game's create callbacks in order. The update loop runs while resumed.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {
	protected Engine mEngine;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		View view = new View(this);
		view.setOnTouchListener((v, event) -> mEngine.onTouch(v, event));
		setContentView(view);
		onCreateResources(() -> onCreateScene(scene -> {
			mEngine.setScene(scene);
			onPopulateScene(scene, () -> {
			});
		}));
	}

	@Override
	protected void onResume() {
		super.onResume();
		mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
	}

	public Engine getEngine() {
		return mEngine;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}
}
