package au.com.soltedex.interpolationguru;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Base for an EditText whose right compound drawable acts as a button; the view passed to onTouch
 * must be an EditText or the cast fails.
 */
public abstract class RightDrawableOnTouchListener implements View.OnTouchListener {
    private int fuzz = 10;

    /**
     * Override to process on-touch. Should return true if you handle the event or false if you want the event to keep propagating.
     */
    public abstract boolean onDrawableTouch(final View view, final MotionEvent event);

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Drawable drawable = null;
        Drawable[] compoundDrawables = ((EditText) v).getCompoundDrawables();
        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right-hand
        // drawable.
        if (compoundDrawables != null && compoundDrawables.length == 4)
            drawable = compoundDrawables[2];

        // Only ACTION_DOWN is tested; a drawable with alpha 0 is treated as hidden and never
        // receives the touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN && drawable != null && drawable.getAlpha() != 0) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            Rect bounds = drawable.getBounds();
            // Hit box spans from the drawable's width left of the right edge to the right padding,
            // widened by fuzz pixels on each side; other touches return false and keep
            // propagating. The event is in the view's own coordinates, so its right edge is its
            // width.
            if (x >= (v.getWidth() - bounds.width() - fuzz) && x <= (v.getWidth() - v.getPaddingRight() + fuzz)
                    && y >= (v.getPaddingTop() - fuzz) && y <= ((v.getHeight() - v.getPaddingBottom()) + fuzz)) {
                return onDrawableTouch(v, event);
            }
        }
        return false;
    }
}
