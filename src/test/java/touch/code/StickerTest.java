/*
 * Robolectric tests of the card editor's sticker and text features, which drive the activity
 * through its views and through built touch events. The card helper finds the sticker view as the
 * first child of the for_text container, and touch turns flat x,y pairs into multi-pointer events.
 * Each test opens a fresh card, waits until the views it needs are ready, then checks that view's
 * stickers list.
 */
package touch.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldavia.engagement.AppTest;
import com.weldavia.engagement.CreateCardActivity;
import com.weldavia.engagement.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StickerTest extends AppTest {

	static StickerView card(CreateCardActivity editor) {
		return (StickerView) ((ViewGroup) editor.findViewById(R.id.for_text)).getChildAt(0);
	}

	static MotionEvent touch(long time, int action, float... xy) {
		// The values are read as x,y pairs, so an odd last value is dropped; touch(t, ACTION_MOVE,
		// 1, 2, 3, 4) gives two pointers, at (1,2) and (3,4).
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			// Pointer ids equal their index, so the pointer index packed into an action names the
			// same finger.
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Down time and event time are both set to time; the remaining arguments are zero or one
		// for meta state, buttons, precision, device, edges, source and flags.
		return MotionEvent.obtain(time, time, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void aTappedStickerGoesOnTheCard() throws Exception {
		CreateCardActivity editor = openCard();
		final LinearLayout categories = (LinearLayout) editor.findViewById(R.id.linear_for_sticker1);
		// Categories are added after the card opens, so the count is checked only once the first
		// one is there.
		waitFor(() -> categories.getChildCount() > 0);
		// The category whose status is "0" is left out.
		assertEquals(2, categories.getChildCount());
		categories.getChildAt(0).findViewById(R.id.img_sticker).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.sticker_gridview1) != null);
		Dialog stickers = ShadowDialog.getLatestDialog();
		assertEquals("Hearts", ((TextView) stickers.findViewById(R.id.text_for_stick)).getText().toString());
		GridView grid = (GridView) stickers.findViewById(R.id.sticker_gridview1);
		assertEquals(2, grid.getAdapter().getCount());
		// The adapter builds the second sticker's cell directly, so the click needs no laid-out
		// grid.
		grid.getAdapter().getView(1, null, grid).performClick();
		assertEquals(1, card(editor).stickers.size());
		assertFalse(stickers.isShowing());
	}

	@Test
	public void stickersMoveResizeAndDelete() throws Exception {
		CreateCardActivity editor = openCard();
		final StickerView card = card(editor);
		// The view has no size until layout, so stickers are added only after its width becomes
		// positive.
		waitFor(() -> card.getWidth() > 0);
		card.addImage(editor, new BitmapDrawable(editor.getResources(), Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
		card.addImage(editor, new BitmapDrawable(editor.getResources(), Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
		StickerView.Sticker below = card.stickers.get(0), top = card.stickers.get(1);
		// The touch starts where the last added sticker sits, and below is checked to show that
		// only that sticker moved.
		float x = top.x, y = top.y;
		long t = SystemClock.uptimeMillis();

		// One finger drags the top sticker only.
		card.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, x, y));
		card.dispatchTouchEvent(touch(t + 10, MotionEvent.ACTION_MOVE, x + 50, y + 5));
		card.dispatchTouchEvent(touch(t + 20, MotionEvent.ACTION_UP, x + 50, y + 5));
		assertEquals(x + 50, top.x, 0.01f);
		assertEquals(y + 5, top.y, 0.01f);
		assertEquals(x, below.x, 0.01f);

		// Two fingers spread from 20 to 40 pixels apart: twice the size.
		x += 50;
		y += 5;
		card.dispatchTouchEvent(touch(t + 30, MotionEvent.ACTION_DOWN, x - 10, y));
		// The shifted index marks pointer 1 as the finger going down; the fingers start 20 apart
		// (x-10 to x+10) and the next move puts them 40 apart, so the scale is 40 / 20 = 2.
		card.dispatchTouchEvent(touch(t + 40, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 10, y, x + 10, y));
		card.dispatchTouchEvent(touch(t + 50, MotionEvent.ACTION_MOVE, x - 20, y, x + 20, y));
		card.dispatchTouchEvent(touch(t + 60, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 20, y, x + 20, y));
		card.dispatchTouchEvent(touch(t + 70, MotionEvent.ACTION_UP, x - 20, y));
		assertEquals(2f, top.scale, 0.01f);

		// A double tap on it asks, and Yes deletes that sticker.
		card.dispatchTouchEvent(touch(t + 1000, MotionEvent.ACTION_DOWN, x, y));
		card.dispatchTouchEvent(touch(t + 1050, MotionEvent.ACTION_UP, x, y));
		card.dispatchTouchEvent(touch(t + 1150, MotionEvent.ACTION_DOWN, x, y));
		card.dispatchTouchEvent(touch(t + 1200, MotionEvent.ACTION_UP, x, y));
		ShadowDialog.getLatestDialog().findViewById(R.id.dial_yes).performClick();
		assertEquals(1, card.stickers.size());
		assertSame(below, card.stickers.get(0));
	}

	@Test
	public void doneAddsTheTextUnlessItIsBlank() {
		CreateCardActivity editor = openCard();
		// The blank text goes first, so the single sticker at the end shows that only "Anna" was
		// added.
		for (String text : new String[] { "   ", "Anna" }) {
			editor.findViewById(R.id.text).performClick();
			Dialog box = ShadowDialog.getLatestDialog();
			((EditText) box.findViewById(R.id.main_editext1)).setText(text);
			idle();
			box.findViewById(R.id.btn_done1).performClick();
			assertFalse(box.isShowing());
		}
		assertEquals(1, card(editor).stickers.size());
	}
}
