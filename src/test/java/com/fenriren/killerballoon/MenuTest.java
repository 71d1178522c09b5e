/*
 * Drives the main menu as a player: its title, start text and nine sprites, the start button's
 * pressed image, and what each button opens. Buttons are picked by index among the scene's
 * children, so the tests follow the order in which the menu attaches them. A tap on rank or
 * achievements while signed out signs the player in.
 */
package com.fenriren.killerballoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class MenuTest extends GameDriver {
	/**
	 * Lists the asset paths behind a sprite's texture, which tells the normal start image from the
	 * pressed one.
	 */
	private static String image(Entity button) {
		return ((BitmapTextureAtlas) ((Sprite) button).getTextureRegion().getTexture()).getTextureAtlasSources()
				.toString();
	}

	@Test
	public void showsTitleStartAndButtonsAndPressesStart() throws Exception {
		launch();
		int sprites = 0;
		for (int i = 0; i < scene().getChildCount(); i++) {
			sprites += child(i) instanceof Sprite ? 1 : 0;
		}
		assertEquals(9, sprites);
		text("Killer Balloon");
		text("Start Game");

		Entity start = child(4);
		assertEquals("[gfx/btn_start.png]", image(start));
		// (240, 540) in camera units lies on the start button; pressing swaps in the pressed
		// image, and releasing restores it and opens the game.
		touch(MotionEvent.ACTION_DOWN, 240, 540);
		assertEquals("[gfx/btn_start2.png]", image(start));
		touch(MotionEvent.ACTION_UP, 240, 540);
		assertEquals("[gfx/btn_start.png]", image(start));
		assertEquals(SceneManager.AllScenes.GAME, current());
	}

	@Test
	public void howToPlayLeadsBackToTheMenu() throws Exception {
		launch();
		// The menu's loaded-texture count; the same count after the how-to round trip shows the
		// how-to screen leaves no textures loaded behind it.
		int menu = loaded().size();
		// Tapping rank first signs in, without which the how-to achievement could not be recorded.
		tap(child(2));
		tap(child(8));
		assertEquals(SceneManager.AllScenes.HOWTO, current());
		tap(child(1));
		assertEquals(SceneManager.AllScenes.MAIN, current());
		assertEquals(menu, loaded().size());
		assertTrue(client().getUnlockedAchievements().contains("achievement_learning_play_a_game"));
	}

	@Test
	public void rateAndMoreOpenTheStore() throws Exception {
		launch();
		tap(child(6));
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("http://play.google.com/store/apps/details?id=com.example.killerballoon", rate.getDataString());
		tap(child(7));
		assertEquals("http://play.google.com/store/search?q=pub:EXAMPLESTUDIO",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void rankAndAchievementsSignInFirstThenOpenTheirScreens() throws Exception {
		launch();
		tap(child(3));
		// Signed out, the first tap only signs in and starts no screen.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.getGameHelper().isSignedIn());

		tap(child(2));
		ShadowActivity.IntentForResult board = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(0, board.requestCode);
		assertEquals("leaderboard", board.intent.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));
		tap(child(3));
		ShadowActivity.IntentForResult achievements = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(5001, achievements.requestCode);
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", achievements.intent.getAction());
	}

	@Test
	public void welcomesBackASignedInPlayerOnALaterLaunch() throws Exception {
		launch();
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("count", 0));
		tap(child(2));
		assertTrue(client().getUnlockedAchievements().isEmpty());

		// A second launch makes a new activity; the sign-in saved by the first reconnects it at
		// start, and the game unlocks welcome-back.
		launch();
		assertTrue(client().getUnlockedAchievements().contains("achievement_welcome_back"));
	}

	@Test
	public void aSignedOutPlayerIsNotWelcomedBack() throws Exception {
		launch();
		// With no sign-in on the first launch, the second stays signed out and nothing is
		// recorded.
		launch();
		assertFalse(activity.getGameHelper().isSignedIn());
		assertTrue(client().getUnlockedAchievements().isEmpty());
	}
}
