/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.opengl.texture;

/** Holds no textures: nothing is drawn. */
public class TextureManager {
}
