/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TickerText {
	public static class TickerTextOptions extends TextOptions {
		public TickerTextOptions(HorizontalAlign pHorizontalAlign, float pCharactersPerSecond) {
			super(pHorizontalAlign);
		}
	}
}
