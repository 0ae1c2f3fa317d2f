package touch.code;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Sticker view laid over the card. It draws the stickers it holds; one finger moves the touched
 * sticker and two fingers resize it.
 */
public class StickerView extends View {

	/* One sticker: its drawable, its centre and its scale. */
	static class Sticker {
		Drawable drawable;
		float x, y, scale = 1f;

		Sticker(Drawable drawable, float x, float y) {
			this.drawable = drawable;
			this.x = x;
			this.y = y;
		}

		boolean contains(float px, float py) {
			return Math.abs(px - x) <= drawable.getIntrinsicWidth() * scale / 2
					&& Math.abs(py - y) <= drawable.getIntrinsicHeight() * scale / 2;
		}
	}

	ArrayList<Sticker> stickers = new ArrayList<Sticker>();
	Sticker touched;
	float lastX, lastY, lastSpacing;

	public StickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Adds a sticker at the centre of the view.
	 */
	public void addImage(Context context, Drawable drawable) {
		stickers.add(new Sticker(drawable, getWidth() / 2f, getHeight() / 2f));
		invalidate();
	}

	/**
	 * Removes the sticker that was touched last, if any.
	 */
	public void removeImage() {
		stickers.remove(touched);
		touched = null;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Sticker s : stickers) {
			int w = s.drawable.getIntrinsicWidth() / 2, h = s.drawable.getIntrinsicHeight() / 2;
			canvas.save();
			canvas.translate(s.x, s.y);
			canvas.scale(s.scale, s.scale);
			s.drawable.setBounds(-w, -h, w, h);
			s.drawable.draw(canvas);
			canvas.restore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// The top sticker under the finger is the one drawn last.
			touched = null;
			for (int i = stickers.size() - 1; i >= 0 && touched == null; i--) {
				if (stickers.get(i).contains(event.getX(), event.getY())) {
					touched = stickers.get(i);
				}
			}
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			lastSpacing = spacing(event);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The finger that stays goes on moving the sticker from where it is.
			int stays = event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getX(stays);
			lastY = event.getY(stays);
			break;
		case MotionEvent.ACTION_MOVE:
			if (touched != null) {
				if (event.getPointerCount() == 1) {
					touched.x += event.getX() - lastX;
					touched.y += event.getY() - lastY;
				} else {
					float spacing = spacing(event);
					if (lastSpacing > 0) {
						touched.scale *= spacing / lastSpacing;
					}
					lastSpacing = spacing;
				}
				invalidate();
			}
			lastX = event.getX();
			lastY = event.getY();
			break;
		}
		return true;
	}

	private static float spacing(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}
}
