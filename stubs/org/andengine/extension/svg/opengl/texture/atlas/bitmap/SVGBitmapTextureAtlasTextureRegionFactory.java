/* Stand-in for AndEngine's SVG extension: checks the SVG asset is there and renders nothing. */
package org.andengine.extension.svg.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.IOException;

import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class SVGBitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/** Tiles of width / columns by height / rows, at the size asked for. */
	public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas,
			Context pContext, String pAssetPath, int pWidth, int pHeight, int pTileColumns, int pTileRows) {
		try {
			pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading SVG asset: " + sAssetBasePath + pAssetPath, e);
		}
		pBuildableBitmapTextureAtlas.getTextureAtlasSources().add(sAssetBasePath + pAssetPath);
		return new TiledTextureRegion(pBuildableBitmapTextureAtlas, pWidth, pHeight, pTileColumns, pTileRows);
	}
}
