package com.dallerel.hamsteradventure;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: runs GameActivity through its lifecycle in Robolectric, as the Android host would.
 * Run it with mvn -q test -Dtest=GameLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

	@Test
	public void launch() {
		// Sends all Log output to stdout so the run can be followed.
		ShadowLog.stream = System.out;
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).create().start().resume();
		// Runs queued messages, the init result among them, before _InitFinish is printed;
		// otherwise it would print false.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Purchases ready: " + controller.get()._InitFinish);
		controller.pause().stop().destroy();
	}
}
