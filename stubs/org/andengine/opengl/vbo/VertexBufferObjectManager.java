/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.opengl.vbo;

/** Holds no buffers: nothing is drawn. */
public class VertexBufferObjectManager {
}
