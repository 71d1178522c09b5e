/*
 * Creates one Play Games helper in onCreate, starts it on each onStart and hands it to subclasses
 * and tests.
 */
package com.fenriren.killerballoon.playgame;

import android.os.Bundle;

import com.google.example.games.basegameutils.GameHelper;

import org.andengine.ui.activity.BaseGameActivity;

/**
 * An AndEngine game activity that owns the Play Games sign-in helper.
 */
public abstract class GBaseGameActivity extends BaseGameActivity {
	private GameHelper mHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Built before super.onCreate, which starts AndEngine's engine callbacks.
		mHelper = new GameHelper(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		mHelper.onStart(this);
	}

	public GameHelper getGameHelper() {
		return mHelper;
	}
}
