/*
 * Plays rounds as a player: the opening layout, throwing darts, scoring, achievements with the
 * leaderboard, and the countdown that ends in game over. Most throws go through GameDriver's hold,
 * which pins the 35 balloons in a grid so that a throw lands on a known colour or, for -1, on
 * nothing.
 */
package com.fenriren.killerballoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PlayTest extends GameDriver {
	/**
	 * Counts the scene's AnimatedSprite children, which these tests take as the darts in flight.
	 */
	private int darts() {
		int darts = 0;
		for (int i = 0; i < scene().getChildCount(); i++) {
			darts += child(i) instanceof AnimatedSprite ? 1 : 0;
		}
		return darts;
	}

	@Test
	public void startShowsHeaderColourBoxAndBalloonsWithinTheWalls() throws Exception {
		launch();
		startGame();
		assertEquals(SceneManager.AllScenes.GAME, current());
		text("Score:");
		text("Time:");
		text("Killer Balloon");
		Entity colorBox = (Entity) field(game(), "colorBox");
		// Green goes from 201/255 to 1 once a throw moves the box on to the next colour.
		assertEquals(201 / 255f, colorBox.getGreen(), 0);
		List<Sprite> balloons = balloons();
		assertEquals(35, balloons.size());
		float firstY = balloons.get(0).getY();

		idle(5000);
		assertNotEquals(firstY, balloons.get(0).getY());
		for (Sprite balloon : balloons) {
			float x = balloon.getX() + balloon.getWidth() / 2, y = balloon.getY() + balloon.getHeight() / 2;
			assertTrue(x > 2 && x < 478 && y > 70 && y < 790);
		}
	}

	@Test
	public void aTouchThrowsTheNextColourAndAtMostThreeFly() throws Exception {
		launch();
		startGame();
		Entity colorBox = (Entity) field(game(), "colorBox");
		hold();
		// (465, 760) lies below the grid, so the dart hits no balloon.
		touch(MotionEvent.ACTION_DOWN, 465, 760);
		idle(100);
		assertEquals(1, darts());
		assertEquals(1, colorBox.getGreen(), 0);
		touch(MotionEvent.ACTION_DOWN, 465, 760);
		touch(MotionEvent.ACTION_DOWN, 465, 760);
		touch(MotionEvent.ACTION_DOWN, 465, 760);
		assertEquals(3, darts());

		// After 1.2 s all three darts have landed and faded; three misses at 5 points each make
		// 15.
		idle(1200);
		assertEquals(0, darts());
		assertEquals("15", score());
	}

	@Test
	public void scoresHitsCombosWrongColoursAndMisses() throws Exception {
		launch();
		startGame();
		throwAt(1);
		assertEquals("50", score());
		assertEquals("Perfect x1", ShadowToast.getTextOfLatestToast());
		// The order 1, 2, 0 keeps the combo going; the third perfect hit adds a +100 bonus, for
		// 200 in all.
		throwAt(2);
		throwAt(0);
		assertEquals("200", score());
		assertEquals("Perfect x3 Bonus +100", ShadowToast.getTextOfLatestToast());
		assertEquals(35, balloons().size());

		// Type 2 is now the wrong colour: 10 points and Bad!, and the next right hit counts as x1
		// again.
		throwAt(2);
		assertEquals("210", score());
		assertEquals("Bad!", ShadowToast.getTextOfLatestToast());
		throwAt(2);
		assertEquals("260", score());
		assertEquals("Perfect x1", ShadowToast.getTextOfLatestToast());
		throwAt(-1);
		assertEquals("265", score());
		// Two darts fly at once: a hit (50) and a miss (5) take 265 to 320.
		aim(1);
		aim(-1);
		idle(1200);
		assertEquals("320", score());
		assertTrue(client().getUnlockedAchievements().isEmpty());
		assertTrue(client().getBestScores().isEmpty());
	}

	@Test
	public void elevenInARowReportsTheScoreTiersAndEvenCombos() throws Exception {
		launch();
		// Signs in first, so that scores and achievements are reported to the client.
		tap(child(2));
		startGame();
		for (int dart = 1; dart <= 11; dart++) {
			throwAt(dart % 3);
		}
		assertEquals("2850", score());
		// 2850 is the best score kept for the board; combo achievements come only at even counts.
		assertEquals(Long.valueOf(2850), client().getBestScores().get("leaderboard"));
		assertEquals(new HashSet<String>(Arrays.asList("achievement_i__500_point", "achievement_ii__1000_point",
				"achievement_iii__1500_point", "achievement_iv__2000_point", "achievement_v__2500_point",
				"achievement_combo_2",
				"achievement_combo_4", "achievement_combo_6", "achievement_combo_8", "achievement_combo_10")),
				client().getUnlockedAchievements());
		for (int dart = 12; dart <= 26; dart++) {
			throwAt(dart % 3);
		}
		assertEquals("10350", score());
	}

	@Test
	public void theCountdownFlipsGravityAndEndsInGameOver() throws Exception {
		launch();
		int menu = loaded().size();
		tap(child(2));
		startGame();
		int game = loaded().size();
		throwAt(-1);
		idle(500);
		assertEquals("59", ((Text) field(game(), "pointTimeText")).getText().toString());
		PhysicsWorld world = (PhysicsWorld) field(game(), "mPhysicsWorld");
		assertEquals(-1.6f, world.getGravity().y, 0);
		idle(2000);
		assertEquals(1.6f, world.getGravity().y, 0);

		// The round is over 1200 + 500 + 2000 + 92500 ms after the start; the score of 5 is the
		// one miss.
		idle(92500);
		text("GAME OVER");
		text("you score ");
		text("5");
		assertTrue(client().getUnlockedAchievements().contains("achievement_you_lost_p"));
		// Continue starts a new round with 35 balloons and no extra textures loaded.
		tap(text("continue"));
		assertEquals(SceneManager.AllScenes.GAME, current());
		assertEquals(35, balloons().size());
		assertEquals(game, loaded().size());

		idle(97000);
		tap(text("main menu"));
		assertEquals(SceneManager.AllScenes.MAIN, current());
		assertEquals(menu, loaded().size());
	}
}
