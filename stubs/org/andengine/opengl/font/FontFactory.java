/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(FontManager pFontManager, ITexture pTexture,
			AssetManager pAssetManager, String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
		// The font manager is ignored, whereas AndEngine's font keeps it.
		return new Font(pTexture, Typeface.createFromAsset(pAssetManager, sAssetBasePath + pAssetPath),
				pSize, pAntiAlias, pColor);
	}
}
