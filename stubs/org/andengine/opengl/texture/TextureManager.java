/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.opengl.texture;

import java.util.HashSet;

/** Keeps the textures loaded and not yet unloaded; nothing is drawn. */
public class TextureManager {
	private final HashSet<ITexture> mTexturesLoaded = new HashSet<ITexture>();

	public void loadTexture(ITexture pTexture) {
		mTexturesLoaded.add(pTexture);
	}

	public void unloadTexture(ITexture pTexture) {
		mTexturesLoaded.remove(pTexture);
	}
}
