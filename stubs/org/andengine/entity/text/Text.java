/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Its width is the text measured with its font; its height is the font's size. It holds at most the
 * characters reserved when it was built, as AndEngine's vertex buffer does.
 */
public class Text extends Entity {
	private final Font mFont;
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, TextOptions pTextOptions,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pTextOptions, pVertexBufferObjectManager);
	}

	public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum,
			TextOptions pTextOptions, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, pFont.getSize());
		mFont = pFont;
		mCharactersMaximum = pCharactersMaximum;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(CharSequence pText) {
		if (pText.length() > mCharactersMaximum) {
			throw new IllegalArgumentException("Characters maximum of " + mCharactersMaximum + " exceeded: " + pText);
		}
		mText = pText;
		mWidth = mFont.measureText(pText);
	}
}
