/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
