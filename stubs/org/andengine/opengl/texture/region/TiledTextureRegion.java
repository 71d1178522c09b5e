/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** Its width and height are one tile's. */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileCount;

	public TiledTextureRegion(ITexture pTexture, float pWidth, float pHeight, int pTileColumns, int pTileRows) {
		super(pTexture, pWidth / pTileColumns, pHeight / pTileRows);
		mTileCount = pTileColumns * pTileRows;
	}

	@Override
	public int getTileCount() {
		return mTileCount;
	}
}
