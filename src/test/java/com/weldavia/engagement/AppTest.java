package com.weldavia.engagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import feedserver.FeedServer;

import java.io.IOException;
import java.net.BindException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app under Robolectric against the stand-in feed server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@BeforeClass
	public static void serveFeeds() throws IOException {
		try {
			FeedServer.start(Paths.get("stubs/feedserver/data"));
		} catch (BindException alreadyServing) {
		}
	}

	@After
	public void releaseLoader() {
		// A10 of the next test sets the loader up again.
		ImageLoader.getInstance().destroy();
	}

	/** Runs the main looper until done holds, as the app's tasks finish on other threads. */
	protected static void waitFor(Callable<Boolean> done) throws Exception {
		long deadline = System.currentTimeMillis() + 30000;
		while (!done.call()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			// Picasso's own thread waits on the app's clock, so the clock moves on too.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void offline() {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** The editor on the first card of the feed, as A4 opens it after the launch screen. */
	protected static CreateCardActivity openCard() {
		Robolectric.buildActivity(SlashActivity.class).setup();
		SelectedCard.Imagelink = "http://127.0.0.1:8765/img/card1.png";
		return Robolectric.buildActivity(CreateCardActivity.class).setup().get();
	}

	/** Tile i of the launch screen: start, my creations, rate us, more apps. */
	static View tile(SlashActivity slash, int i) {
		return ((LinearLayout) slash.findViewById(R.id.linBottom1)).getChildAt(i).findViewById(R.id.img_sticker);
	}

	/** The next screen that from started, built from its intent as Android would. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
}
