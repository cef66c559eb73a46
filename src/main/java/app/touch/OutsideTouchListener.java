/*
 * Hands touches that land outside a dialog's content area to the dialog as rewritten events, so
 * that the dialog's own touch handling decides what to do with them; touches inside pass through.
 * The content rectangle is rebuilt on each touch from the window offset captured at construction
 * plus the content view's current position and size.
 */
package app.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;

    public final int left;
    public final int top;
    /**
     * This is the scaled window touch slop for the dialog's context, used to place the rewritten
     * pre-P event.
     */
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect windowBounds) {
        this.dialog = dialog;
        left = windowBounds.left;
        top = windowBounds.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        final View content = v.findViewById(android.R.id.content);

        // Example: a window at left 100, top 200 with content at 0,50 sized 300 by 400 gives the
        // rectangle 100,250 to 400,650; a touch at 50,300 is outside it.
        int l = left + content.getLeft();
        int r = l + content.getWidth();
        int t = top + content.getTop();
        int b = t + content.getHeight();
        RectF rectF = new RectF(l, t, r, b);

        // Returning false leaves inside touches to normal view handling.
        if (rectF.contains(event.getX(), event.getY())) {
            // Inside
            return false;
        }

        // Outside
        MotionEvent cancel = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            cancel.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Before P: report a down event placed just beyond the touch slop
            cancel.setAction(MotionEvent.ACTION_DOWN);
            // For a slop of 16 the point becomes -17,-17. On these releases the action set here
            // replaces any earlier one, so every outside touch becomes a down.
            cancel.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        v.performClick();

        // The dialog's answer on the rewritten copy becomes this listener's result.
        return dialog.onTouchEvent(cancel);
    }
}
