/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.entity;

public interface IEntity {
	void setAlpha(float pAlpha);
}
