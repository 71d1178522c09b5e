/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.opengl.font;

/** Holds no glyph textures: nothing is drawn. */
public class FontManager {
}
