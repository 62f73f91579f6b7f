/*
 * Exercises the engine-facing methods that XQGEActivity gives GameActivity under Robolectric: text
 * rendering to PNG, blocking HTTP calls that record errors, the edit box, music, sound effects and
 * device queries. Each test starts from a resumed activity with an idled main looper. Calls that
 * post UI work are followed by another idle before state is checked. Players and pools are
 * inspected through their Robolectric shadows, and what the engine received through the Engine
 * log.
 */
package com.dallerel.xqgelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.dallerel.hamsteradventure.GameActivity;
import com.dallerel.hamsteradventure.GameActivityTest;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class XQGEActivityTest {
	private ActivityController<GameActivity> controller;
	private XQGEActivity activity;

	@Before
	public void setUp() {
		controller = Robolectric.buildActivity(GameActivity.class).create().start().resume();
		activity = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Fixes size 24 and leaves the six trailing strings empty, so only the name and font face vary
	 * between calls.
	 */
	private Bitmap textBitmap(String name, String fontFace) {
		byte[] png = activity.loadTextBitmap(name, 24, fontFace, true, false, "", "", "", "", "", "");
		return BitmapFactory.decodeByteArray(png, 0, png.length);
	}

	@Test
	public void loadTextBitmapDrawsTheNamedStringAsPng() {
		// A name that resolves to no string sets the baseline width; a real name must draw more
		// than ten times wider, with or without the ui:: prefix.
		Bitmap blank = textBitmap("ui::no_such_string", "");
		Bitmap plain = textBitmap("app_name", "");
		Bitmap prefixed = textBitmap("ui::app_name", "serif");
		assertTrue(plain.getHeight() > 0);
		assertTrue(plain.getWidth() > 10 * blank.getWidth());
		assertTrue(prefixed.getWidth() > 10 * blank.getWidth());
		int[] pixels = new int[plain.getWidth() * plain.getHeight()];
		plain.getPixels(pixels, 0, plain.getWidth(), 0, 0, plain.getWidth(), plain.getHeight());
		boolean drawn = false;
		// Any non-zero pixel, that is anything but fully transparent black, proves text was drawn.
		for (int pixel : pixels) {
			drawn |= pixel != 0;
		}
		assertTrue(drawn);
	}

	/**
	 * An empty body passes length 0, which HttpServer treats as chunked encoding; closing the
	 * stream still ends the response with no content.
	 */
	private static void respond(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	@Test
	public void httpRequestsReturnBodyOrRecordTheError() throws Exception {
		int closedPort;
		// Binding port 0 and closing it at once yields a port with nothing listening, for the
		// connection-failure cases.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		String closed = "http://127.0.0.1:" + closedPort;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/ok", exchange -> respond(exchange, 200, "hello\nworld".getBytes(StandardCharsets.UTF_8)));
		server.createContext("/echo", exchange -> respond(exchange, 201, exchange.getRequestBody().readAllBytes()));
		server.createContext("/missing", exchange -> respond(exchange, 404, new byte[0]));
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			// The body comes back with its newline removed, so lines are joined without a
			// separator.
			assertEquals("helloworld", activity.httpRequestByGET(base + "/ok", 2000));
			// The echo handler returns the POST body, so it must be sent unchanged; status 201
			// counts as success too.
			assertEquals("score=42", activity.httpRequestByPOST(base + "/echo", 2000, "score=42"));

			// On an HTTP error the result is null and the code and reason phrase are recorded; a
			// refused connection records -1 and still some message.
			assertNull(activity.httpRequestByGET(base + "/missing", 2000));
			assertEquals("404", activity.getLastErrorCode());
			assertEquals("Not Found", activity.getLastErrorMessage());
			assertNull(activity.httpRequestByPOST(closed + "/echo", 2000, "x"));
			assertEquals("-1", activity.getLastErrorCode());
			assertNotNull(activity.getLastErrorMessage());
			assertNull(activity.httpRequestByPOST(base + "/missing", 2000, "x"));
			assertEquals("404", activity.getLastErrorCode());
			assertNull(activity.httpRequestByGET(closed + "/ok", 2000));
			assertEquals("-1", activity.getLastErrorCode());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void editBoxForwardsTextAndKeysToTheEngine() throws Exception {
		// Before any box is shown, the text is empty and hideKeyInput returns false.
		assertEquals("", activity.getEditText());
		assertFalse(activity.hideKeyInput());
		activity.addEditToScreen();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isShowEdit());

		activity.setEditText("Hello");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Hello", activity.getEditText());
		// Reads from another thread, as the engine would, while the main looper keeps being idled;
		// the result must match the main-thread read.
		FutureTask<String> fromEngine = new FutureTask<String>(() -> activity.getEditText());
		new Thread(fromEngine).start();
		while (!fromEngine.isDone()) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("Hello", fromEngine.get());
		// The engine must have received the text as hello, in lower case.
		assertTrue(GameActivityTest.logged("Engine").contains("androidInputKeyEvent hello"));

		activity.showKeyInput(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(InputType.TYPE_CLASS_NUMBER, activity.m_myEditView.getInputType());
		// Enter sends two newlines to the engine and Back a newline then a carriage return.
		activity.m_myEditView.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertTrue(GameActivityTest.logged("Engine").contains("androidInputKeyEvent \n\n"));
		activity.m_myEditView.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(GameActivityTest.logged("Engine").contains("androidInputKeyEvent \n\r"));

		// Returns true now because a box was showing; the box is gone once the posted work runs.
		assertTrue(activity.hideKeyInput());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isShowEdit());

		activity.showKeyInput(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(InputType.TYPE_CLASS_TEXT, activity.m_myEditView.getInputType());
		activity.removeEditFormScreen();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isShowEdit());
	}

	@Test
	public void musicPlaysLoopsPausesResumesTakesVolumeAndStops() {
		String path = new File(activity.getFilesDir(), "bgm.mp3").getAbsolutePath();
		// Registers a 60000 ms track with no preparation delay for that path, so the shadow player
		// can load it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
		final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		// Each play call creates a new player, so index 0 is the first play and index 1 the
		// second.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

		// Flag 1 asks for looping; 0, below, asks for a single play.
		activity.playMusic(path, 1);
		MediaPlayer player = players.get(0);
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());

		// The activity lifecycle must pause the music and resume it.
		controller.pause().saveInstanceState(new Bundle());
		assertFalse(player.isPlaying());
		controller.resume();
		assertTrue(player.isPlaying());

		// Volume arrives as a percentage, so 50 becomes 0.5. It is kept for the next player, as
		// the second play's right volume shows.
		activity.setMusicVolume(50);
		assertEquals(0.5f, shadowOf(player).getLeftVolume(), 0.001f);
		activity.stopMusic();
		// stopMusic releases the player, leaving it in the END state.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

		activity.playMusic(path, 0);
		assertFalse(players.get(1).isLooping());
		assertEquals(0.5f, shadowOf(players.get(1)).getRightVolume(), 0.001f);
	}

	@Test
	public void effectsLoadPlayOnceOrLoopedStopAndFree() {
		String path = new File(activity.getFilesDir(), "jump.ogg").getAbsolutePath();
		// An id that was never loaded plays nothing and returns -1.
		assertEquals(-1, activity.playEffec(7, 100));
		int soundId = activity.loadEffect(path);
		assertTrue(soundId > 0);
		assertEquals(soundId, activity.loadEffect(path));

		assertTrue(activity.playEffec(soundId, 50) > 0);
		int stream = activity.playEffecLoop(soundId, 100);
		assertTrue(stream > 0);
		ShadowSoundPool pool = shadowOf(activity.m_mySound.mSoundPool);
		List<ShadowSoundPool.Playback> playbacks = pool.getPathPlaybacks(path);
		// Volume 50 becomes 0.5 per side with no pan, priority 1, loop 0 and rate 1; the looped
		// play differs only in loop -1.
		assertEquals(new ShadowSoundPool.Playback(soundId, 0.5f, 0.5f, 1, 0, 1.0f), playbacks.get(0));
		assertEquals(new ShadowSoundPool.Playback(soundId, 1.0f, 1.0f, 1, -1, 1.0f), playbacks.get(1));
		activity.stopEffect(stream);

		activity.freeEffect(soundId);
		// Freeing twice is allowed; afterwards the id plays nothing and returns -1.
		activity.freeEffect(soundId);
		assertEquals(-1, activity.playEffecLoop(soundId, 100));
	}

	@Test
	public void deviceAndSystemServices() {
		// Expected values are those of the Robolectric environment the test runs in, for example a
		// 320 by 470 screen at 160 dpi.
		assertEquals(35, activity.getSDKVersion());
		assertEquals("15", activity.getOSVersion());
		assertEquals("robolectric", activity.getDeviceModel());
		assertEquals(activity.getDeviceModel(), XQGEActivity.getStaticDeviceModel());
		assertEquals("robolectric", activity.getDeviceName());
		assertFalse(activity.isSimulator());
		assertEquals("en_US", activity.getDefaultLocale());
		assertEquals("en", activity.getCurrentLanguage());
		assertEquals(160, activity.getDPI());
		assertEquals(320, activity.getScreenWidth());
		assertEquals(470, activity.getScreenHeight());
		assertEquals(0, activity.getRotation());
		// Width below height gives 1, and the reverse gives 0.
		assertEquals(1, activity.getNativeOrientation(320, 470));
		assertEquals(0, activity.getNativeOrientation(470, 320));
		assertEquals(new File(activity.getFilesDir(), "save.dat").getPath(), activity.getDataFilePath("save.dat"));
		assertEquals("com.dallerel.hamsteradventure", activity.getPackName());
		assertEquals(XQGEActivity.class, activity.getXQGEClass());
		// random(n) must stay within 0 to n-1; 50 draws of random(3) check only the bounds.
		for (int i = 0; i < 50; i++) {
			int value = activity.random(3);
			assertTrue(value >= 0 && value < 3);
		}

		activity.vibrate();
		assertEquals(400L, shadowOf((android.os.Vibrator) activity.getSystemService(android.content.Context.VIBRATOR_SERVICE)).getMilliseconds());
		activity.toast("hi", Toast.LENGTH_SHORT);
		assertEquals("hi", ShadowToast.getTextOfLatestToast());
		activity.setOrientationLandscape();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		activity.setOrientationPortrait();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		activity.setNotSleep();
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// With checkActivities on, startActivity fails for intents no registered activity matches,
		// so each browser gets an http VIEW filter first.
		shadowOf(activity.getApplication()).checkActivities(true);
		ComponentName browser = new ComponentName("org.example.web", "org.example.web.View");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
		IntentFilter http = new IntentFilter(Intent.ACTION_VIEW);
		http.addCategory(Intent.CATEGORY_DEFAULT);
		http.addDataScheme("http");
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, http);
		activity.openUrl("http://127.0.0.1/");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Uri.parse("http://127.0.0.1/"), intent.getData());
		// With only another browser present, openUrl sends an implicit view intent with no
		// component.
		assertNull(intent.getComponent());
		ComponentName stock = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(stock);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(stock, http);
		activity.openUrl("http://127.0.0.1/");
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// Once the stock browser is installed, openUrl targets its activity explicitly.
		assertEquals("com.android.browser.BrowserActivity", intent.getComponent().getClassName());
		activity.LOGE("engine error");
		List<String> engineLog = GameActivityTest.logged(XQGEActivity.ENGINE_TAG);
		assertEquals("engine error", engineLog.get(engineLog.size() - 1));
	}
}
