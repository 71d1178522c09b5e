/* Stand-in for AndEngine (GLES2): a plain replacement that draws nothing. */
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	public static void e(Throwable pThrowable) {
		Log.e("AndEngine", "", pThrowable);
	}
}
