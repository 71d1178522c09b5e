/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.engine.camera;

public class SmoothCamera extends Camera {
	public SmoothCamera(float pX, float pY, float pWidth, float pHeight, float pMaxVelocityX,
			float pMaxVelocityY, float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
	}
}
