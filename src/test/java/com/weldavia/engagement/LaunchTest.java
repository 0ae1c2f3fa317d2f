/*
 * Checks the launch screen and the screen that back opens from it: the launcher entry, the tiles,
 * the promoted icons and their links, the store tiles with their failure toasts, back with and
 * without a connection, and the feed address lookup. launch waits until img_ads5 has an animation,
 * and only then do the tests read the promoted links. Links pointing back to this app are expected
 * to be skipped or replaced.
 */
package com.weldavia.engagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ads.network.ExitAdsData;
import com.ads.network.A26;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LaunchTest extends AppTest {

	/**
	 * This is this app's own store address. Promoted entries carrying it must never be shown as
	 * they are.
	 */
	static final String OWN = "market://details?id=com.weldavia.engagement";

	static SlashActivity launch() throws Exception {
		final SlashActivity slash = Robolectric.buildActivity(SlashActivity.class).setup().get();
		// The tests wait for the animation on img_ads5 before reading App_link fields set from the
		// feed.
		waitFor(() -> slash.img_ads5.getAnimation() != null);
		return slash;
	}

	@Test
	public void theLauncherOpensTheFourTiles() {
		Intent start = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.weldavia.engagement");
		assertEquals(SlashActivity.class.getName(), start.getComponent().getClassName());
		SlashActivity slash = Robolectric.buildActivity(SlashActivity.class, start).setup().get();
		LinearLayout tiles = (LinearLayout) slash.findViewById(R.id.linBottom1);
		assertEquals(4, tiles.getChildCount());
	}

	@Test
	public void promotedIconsLoadAndOpenTheirLinks() throws Exception {
		final SlashActivity slash = launch();
		// Entry 2 links back to this app, so entry 5 stands in its place.
		assertEquals("market://details?id=com.example.promo6", slash.App_link3);
		// Waiting on the intrinsic width, not just on any drawable, waits for the icon image
		// itself.
		waitFor(() -> slash.img_ads1.getDrawable().getIntrinsicWidth() == 96);
		slash.img_ads3.performClick();
		assertEquals(slash.App_link3, shadowOf(slash).getNextStartedActivity().getDataString());
	}

	@Test
	public void rateUsAndMoreAppsOpenTheStore() {
		SlashActivity slash = Robolectric.buildActivity(SlashActivity.class).setup().get();
		tile(slash, 2).performClick();
		assertEquals(OWN, shadowOf(slash).getNextStartedActivity().getDataString());
		tile(slash, 3).performClick();
		assertEquals(AppData.more_apps, shadowOf(slash).getNextStartedActivity().getDataString());

		// With checkActivities(true), startActivity throws for intents that nothing resolves,
		// which sends both tiles into their toast paths.
		shadowOf(slash.getApplication()).checkActivities(true);
		tile(slash, 2).performClick();
		assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
		tile(slash, 3).performClick();
		assertEquals("You don't have Google Play installed OR Internet connection", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backShowsTheExitScreenAndNoReturns() throws Exception {
		SlashActivity slash = launch();
		// With a connection, back finishes the launch screen at once and starts the next screen,
		// without the question asked offline.
		slash.onBackPressed();
		assertTrue(slash.isFinishing());
		final A26 exit = next(slash, A26.class);
		final GridView grid = (GridView) exit.findViewById(R.id.grid);
		waitFor(() -> grid.getAdapter() != null);
		// The exit feed's entry 1 links back to this app and shows the launch feed's replacement.
		assertEquals(6, grid.getAdapter().getCount());
		assertEquals(A10.Replace_APP_Link, ExitAdsData.ap_link.get(1));
		// getView builds a new cell for position 3. Its click starts a view of that entry's link.
		grid.getAdapter().getView(3, null, grid).performClick();
		assertEquals("market://details?id=com.example.promo1", shadowOf(exit).getNextStartedActivity().getDataString());

		exit.findViewById(R.id.btn_NO).performClick();
		assertTrue(exit.isFinishing());
		// Both flags must be set, so the relaunched launch screen begins a new task with nothing
		// behind it.
		int clear = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
		assertEquals(clear, shadowOf(exit).peekNextStartedActivity().getFlags() & clear);
		// The launch screen opened again still knows its own link.
		SlashActivity again = next(exit, SlashActivity.class);
		waitFor(() -> again.img_ads5.getAnimation() != null);
		// The relaunch still replaces entry 2 with entry 5, as on the first launch.
		assertEquals(OWN, A10.Replace_APP_Same);
		assertEquals("market://details?id=com.example.promo6", again.App_link3);
	}

	@Test
	public void exitScreenCloseFinishes() {
		A26 exit = Robolectric.buildActivity(A26.class).setup().get();
		exit.findViewById(R.id.btn_close).performClick();
		assertTrue(exit.isFinishing());
	}

	@Test
	public void withoutConnectionStartWaitsAndBackAsksFirst() {
		offline();
		SlashActivity slash = Robolectric.buildActivity(SlashActivity.class).setup().get();
		assertEquals(View.GONE, slash.findViewById(R.id.btn_view).getVisibility());
		ShadowToast.reset();
		// Offline, the start tile shows a toast instead of starting a screen. The text is compared
		// word for word.
		tile(slash, 0).performClick();
		assertNull(shadowOf(slash).getNextStartedActivity());
		assertEquals("Please Cheack Your Internet Connection !!!", ShadowToast.getTextOfLatestToast());

		// Offline, back asks first. Only the positive button, followed by idle to run the looper,
		// finishes the screen.
		slash.onBackPressed();
		assertNull(shadowOf(slash).getNextStartedActivity());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure want to Exit ?", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(slash.isFinishing());
	}

	@Test
	public void feedAddressesComeFromTheSettings() {
		// The lookup maps a stored key to its address in feeds.conf, and an unknown key gives
		// null.
		assertEquals("http://127.0.0.1:8765/slash.json", JSONParser.getJSONFromUri(A10.SLASH_URL));
		assertNull(JSONParser.getJSONFromUri("unknown"));
		// A feed that can't be read gives an empty object, which the screens' JSONException path handles.
		assertNotNull(new JSONParser().getJSONFromUrl("http://127.0.0.1:8765/missing.json"));
		assertEquals(0, new JSONParser().getJSONFromUrl("http://127.0.0.1:8765/missing.json").length());
	}
}
