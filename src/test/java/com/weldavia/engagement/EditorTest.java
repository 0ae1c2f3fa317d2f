/*
 * Drives the card editor under Robolectric: choosing a card through the chooser, then the help,
 * promotion and text dialogs, checking views and the static state the screens share. Each test
 * builds the launch screen before the editor, either by tapping through or through openCard.
 * waitFor pumps the main looper until the asynchronous loads land.
 */
package com.weldavia.engagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ads.network.ExtraAdsData;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class EditorTest extends AppTest {

	@Test
	public void startOpensTheChosenCardAtFullWidth() throws Exception {
		SlashActivity slash = Robolectric.buildActivity(SlashActivity.class).setup().get();
		tile(slash, 0).performClick();
		final A4 chooser = next(slash, A4.class);
		// The chooser sets its adapter only after its feed task posts back, so the adapter is null
		// until then.
		waitFor(() -> chooser.grid.getAdapter() != null);
		// The card whose status is "0" is left out.
		assertEquals(2, chooser.grid.getAdapter().getCount());
		// Position 1 picks the second kept card, whose address in the test feed is card2.png.
		chooser.grid.performItemClick(null, 1, 1);
		assertEquals("http://127.0.0.1:8765/img/card2.png", SelectedCard.Imagelink);

		final CreateCardActivity editor = next(chooser, CreateCardActivity.class);
		// The card image arrives asynchronously. Once it is in place, the card frame's width must
		// equal the display width in pixels.
		waitFor(() -> editor.main_card.getDrawable() != null);
		assertEquals(editor.getResources().getDisplayMetrics().widthPixels, editor.img_main_card.getWidth());
		assertEquals(View.VISIBLE, ((AdView) editor.findViewById(R.id.mainLayout1)).getVisibility());
		assertTrue(editor.mInterstitialAd.isLoaded());
	}

	@Test
	public void aCardThatFailsToLoadStillFreesTheEditor() throws Exception {
		Robolectric.buildActivity(SlashActivity.class).setup();
		SelectedCard.Imagelink = "http://127.0.0.1:8765/img/missing.png";
		Robolectric.buildActivity(CreateCardActivity.class).setup();
		// The editor's blocking progress dialog closes although the card is missing.
		final Dialog progress = ShadowDialog.getLatestDialog();
		// The dialog is captured before the wait because a later dialog would change what
		// getLatestDialog returns.
		waitFor(() -> !progress.isShowing());
	}

	@Test
	public void helpOpensAndCloses() {
		CreateCardActivity editor = openCard();
		editor.findViewById(R.id.btn_help).performClick();
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		help.findViewById(R.id.btn_close).performClick();
		assertFalse(help.isShowing());
	}

	@Test
	public void promotionShowsTheFirstOtherAppAndOpensIt() throws Exception {
		CreateCardActivity editor = openCard();
		editor.findViewById(R.id.btn_fullscreen_extra_Ads).performClick();
		final Dialog promotion = ShadowDialog.getLatestDialog();
		final ImageView picture = (ImageView) promotion.findViewById(R.id.img_fullscreen);
		// The picture appears only after the promotion feed is read, and that read also fills
		// ExtraAdsData.ap_link.
		waitFor(() -> picture.getDrawable() != null);
		// The feed's first entry links back to this app and is left out.
		assertEquals("market://details?id=com.example.promo7", ExtraAdsData.ap_link.get(0));
		assertEquals(View.GONE, promotion.findViewById(R.id.txt_wait).getVisibility());
		// Tapping the picture starts a view of the first kept link and dismisses the dialog.
		picture.performClick();
		assertEquals(ExtraAdsData.ap_link.get(0), shadowOf(editor).getNextStartedActivity().getDataString());
		assertFalse(promotion.isShowing());

		editor.findViewById(R.id.btn_fullscreen_extra_Ads).performClick();
		Dialog again = ShadowDialog.getLatestDialog();
		again.findViewById(R.id.btn_close).performClick();
		assertFalse(again.isShowing());
	}

	@Test
	public void textDialogStylesThePreview() {
		CreateCardActivity editor = openCard();
		editor.findViewById(R.id.text).performClick();
		Dialog box = ShadowDialog.getLatestDialog();
		EditText field = (EditText) box.findViewById(R.id.main_editext1);
		TextView preview = (TextView) box.findViewById(R.id.main_textview1);

		// The preview follows the field as it changes. Four letters show at size 30; the
		// 27-character text drops to 20, so longer texts get a smaller size.
		field.setText("Anna");
		assertEquals("Anna", preview.getText().toString());
		assertEquals(30f, preview.getTextSize(), 0.01f);
		field.setText("Anna and Tom, together ever");
		assertEquals(20f, preview.getTextSize(), 0.01f);

		int[] buttons = { R.id.btn_left1, R.id.btn_center1, R.id.btn_right1 };
		int[] gravities = { Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT };
		for (int i = 0; i < 3; i++) {
			box.findViewById(buttons[i]).performClick();
			assertEquals(gravities[i], preview.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		}

		// Every font of the list loads from its asset.
		ListView fonts = (ListView) box.findViewById(R.id.list_view_text1);
		// 27 is the length of AppData.font_array1. Each pick must give the preview a Typeface
		// object different from the previous one.
		assertEquals(27, fonts.getAdapter().getCount());
		for (int i = 0; i < 27; i++) {
			Typeface before = preview.getTypeface();
			fonts.performItemClick(null, i, i);
			assertNotSame(before, preview.getTypeface());
		}

		// Choosing the blur group and then its third texture paints the text with a shader instead
		// of a flat colour.
		box.findViewById(R.id.btn_blur1).performClick();
		((GridView) box.findViewById(R.id.gridview_color1)).performItemClick(null, 2, 2);
		assertNotNull(preview.getPaint().getShader());

		GridView colours = (GridView) box.findViewById(R.id.grid_view_shade1);
		// A plain colour cell sets the text colour and clears the texture shader left by the step
		// above.
		colours.performItemClick(null, 2, 2);
		assertEquals(AppData.font_color_array1[2], preview.getCurrentTextColor());
		assertEquals(null, preview.getPaint().getShader());
		// The first cell opens the colour picker on green.
		colours.performItemClick(null, 0, 0);
		// Accepting the picker unchanged keeps its starting colour. idle runs the main looper so
		// the result reaches the preview before the check.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Color.GREEN, preview.getCurrentTextColor());

		// The background button opens a picker too, and accepting it sets the preview box
		// background to opaque yellow.
		box.findViewById(R.id.btn_color1).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(0xffffff00, ((ColorDrawable) box.findViewById(R.id.relative_layout1).getBackground()).getColor());
	}
}
