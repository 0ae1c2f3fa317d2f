/*
 * Checks three things: saving writes a PNG into the app's DCIM folder, which the creations screen
 * then lists and shows; the creations screen opens empty before any save; and sharing captures the
 * card into AppData.card_bitmap and hands it on through a send chooser. cards counts the creations
 * grid's cells through its adapter.
 */
package com.weldavia.engagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SaveShareTest extends AppTest {

	static int cards(A13 mine) {
		return ((GridView) mine.findViewById(R.id.grid)).getAdapter().getCount();
	}

	@Test
	public void saveKeepsTheCardInMyCreations() throws Exception {
		final CreateCardActivity editor = openCard();
		// A positive width means the card has been laid out, so a capture taken now has a real
		// size.
		waitFor(() -> editor.main_card.getWidth() > 0);
		// The card's views are drawn on the UI thread only, the capture for the save too.
		final boolean[] drawnElsewhere = { false };
		// The wrapped background records whether any draw during the save runs off the main
		// looper.
		editor.img_main_card.setBackground(new ColorDrawable(Color.WHITE) {
			@Override
			public void draw(Canvas canvas) {
				drawnElsewhere[0] |= Looper.myLooper() != Looper.getMainLooper();
				super.draw(canvas);
			}
		});
		editor.findViewById(R.id.save).performClick();
		waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
		assertFalse(drawnElsewhere[0]);
		// Engagement Cards is the app name, the same DCIM folder that A13 lists.
		File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Engagement Cards").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);
		A13 mine = next(editor, A13.class);
		assertEquals(1, cards(mine));
		// The cell shows the saved card, scaled to the cell, not the loader's 48 x 48 stub or error image.
		final GridView grid = (GridView) mine.findViewById(R.id.grid);
		// The cell counts as loaded only when it holds a bitmap wider than 48 whose height keeps
		// the frame's ratio. For example, a 480 by 320 frame shown 240 wide must be 160 high.
		waitFor(() -> {
			Drawable shown = ((ImageView) grid.getChildAt(0).findViewById(R.id.img_sticker)).getDrawable();
			if (!(shown instanceof BitmapDrawable)) {
				return false;
			}
			Bitmap card = ((BitmapDrawable) shown).getBitmap();
			return card.getWidth() > 48 && card.getHeight()
					== editor.img_main_card.getHeight() * card.getWidth() / editor.img_main_card.getWidth();
		});
	}

	@Test
	public void myCreationsOpensEmptyBeforeTheFirstSave() {
		SlashActivity slash = Robolectric.buildActivity(SlashActivity.class).setup().get();
		tile(slash, 1).performClick();
		assertEquals(0, cards(next(slash, A13.class)));
	}

	@Test
	public void shareHandsTheCardToOtherApps() throws Exception {
		final CreateCardActivity editor = openCard();
		waitFor(() -> editor.main_card.getWidth() > 0);
		editor.findViewById(R.id.share).performClick();
		// Share captures at once: the bitmap already has the card's width before the next screen
		// is built.
		assertEquals(editor.main_card.getWidth(), AppData.card_bitmap.getWidth());
		A18 share = next(editor, A18.class);
		assertNotNull(((ImageView) share.findViewById(R.id.img_share)).getDrawable());
		share.findViewById(R.id.btn_share).performClick();
		// The started intent is the chooser, so the send intent is read from its EXTRA_INTENT
		// extra.
		Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
