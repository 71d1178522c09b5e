/*
 * Fixed 480x800 camera size, exposed through instance getters and to package classes.
 */
package com.fenriren.killerballoon;

public class Config {
	protected static final int CAMERA_WIDTH = 480;
	protected static final int CAMERA_HEIGHT = 800;

	public int getCameraWidth() {
		return CAMERA_WIDTH;
	}

	public int getCameraHight() {
		return CAMERA_HEIGHT;
	}
}
