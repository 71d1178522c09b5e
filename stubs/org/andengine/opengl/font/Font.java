/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final Paint mPaint = new Paint();
	private final float mSize;
	private final ITexture mTexture;

	Font(ITexture pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
		mSize = pSize;
		mTexture = pTexture;
	}

	public float getSize() {
		return mSize;
	}

	public float measureText(CharSequence pText) {
		return mPaint.measureText(pText, 0, pText.length());
	}

	public void load() {
		// Loads only the texture; AndEngine also registers the font with its font manager.
		mTexture.load();
	}

	public void unload() {
		mTexture.unload();
	}
}
