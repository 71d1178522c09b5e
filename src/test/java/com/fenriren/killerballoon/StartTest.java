/*
 * Watches the launch without waiting: the splash first, then the main menu once the timer fires.
 */
package com.fenriren.killerballoon;

import static org.junit.Assert.assertEquals;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends GameDriver {
	@Test
	public void showsTheLogoOnWhiteThenTheMainMenu() throws Exception {
		// Built here rather than through launch, whose idle would skip past the splash.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(SceneManager.AllScenes.SPLASH, current());
		Background background = scene().getBackground();
		// Channels run from 0 to 1, so a product of 1 means all three are 1: white.
		assertEquals(1f, background.getRed() * background.getGreen() * background.getBlue(), 0);
		Entity logo = child(0);
		assertEquals(40, logo.getX(), 0);
		assertEquals(300, logo.getY(), 0);

		idle(3100);
		assertEquals(SceneManager.AllScenes.MAIN, current());
		assertEquals(11, scene().getChildCount());
	}
}
