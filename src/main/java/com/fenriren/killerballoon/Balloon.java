/*
 * Holds a balloon's x and y position, fixed at construction; no setters.
 */
package com.fenriren.killerballoon;

public class Balloon {
	private int pX;
	private int pY;

	public Balloon(int _pX, int _pY) {
		pX = _pX;
		pY = _pY;
	}

	public int GetpX() {
		return pX;
	}

	public int GetpY() {
		return pY;
	}
}
