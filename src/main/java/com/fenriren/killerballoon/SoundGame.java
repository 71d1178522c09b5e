/*
 * Keeps the activity and engine it is given; nothing else is done with them here.
 */
package com.fenriren.killerballoon;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.BaseGameActivity;

public class SoundGame {
	private BaseGameActivity act;
	private Engine engine;
	
	
	
	
	public SoundGame(BaseGameActivity act1,Engine engine1) {
		act=act1;
		engine=engine1;
		
	}
	
	

}
