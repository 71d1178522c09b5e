/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/** Keeps the asset paths drawn into it, in order. */
public class BitmapTextureAtlas implements ITexture {
	private final ArrayList<String> mTextureAtlasSources = new ArrayList<String>();
	private final TextureManager mTextureManager;

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight) {
		this(pTextureManager, pWidth, pHeight, TextureOptions.DEFAULT);
	}

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
			TextureOptions pTextureOptions) {
		// Width, height and options are dropped, unlike AndEngine, which keeps them as the
		// texture's size and settings.
		mTextureManager = pTextureManager;
	}

	public ArrayList<String> getTextureAtlasSources() {
		return mTextureAtlasSources;
	}

	public void clearTextureAtlasSources() {
		mTextureAtlasSources.clear();
	}

	@Override
	public void load() {
		mTextureManager.loadTexture(this);
	}

	@Override
	public void unload() {
		mTextureManager.unloadTexture(this);
	}
}
