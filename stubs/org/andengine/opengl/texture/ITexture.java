/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.opengl.texture;

public interface ITexture {
	void load();

	void unload();
}
