package com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.RemoteInputActivity.KeySender;

import app.proto.Messages;

/**
 * Square touch area that turns swipes into D-pad keys and taps into centre presses. The key
 * repeats while the finger stays away from its start point.
 */
public class TrackpadView extends View {

    // swipe movements
    private static final int LEFT = 1;
    private static final int RIGHT = 2;
    private static final int UP = 3;
    private static final int DOWN = 4;
    /**
     * TAP also means "no direction yet". Resetting direction to 0 puts it back to TAP.
     */
    private static final int TAP = 0;

    public float downX;
    public float downY;
    public long downTime;
    public int repeatDelay = 0;
    public RepeatHandler repeatHandler;
    /**
     * Pixel distance along the swipe axis. Below deadZone there is no repeat, below slowThreshold
     * a slow repeat, below fastThreshold a medium one, and fast beyond that.
     */
    public int deadZone;
    /**
     * Compared against the squared distance, so 400 means 20 px from the down point.
     */
    public int moveSlop;
    public int slowThreshold;
    public int fastThreshold;
    /**
     * Repeat intervals in ms. A larger distance picks a shorter interval.
     */
    public int slowDelay;
    public int mediumDelay;
    public int fastDelay;
    public int longPressTimeout;
    /**
     * -1 means no pointer is being tracked.
     */
    public int pointerId = -1;
    public boolean longPressFired = false;
    public int direction = TAP;
    public boolean vibrated = false;
    public Vibrator vibrator;

    public interface TrackpadListener {
    }

    /**
     * Must be a KeySender. Every key send casts to it, so any other TrackpadListener throws
     * ClassCastException on the first touch.
     */
    public TrackpadListener listener;

    public TrackpadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        context.getResources();
        deadZone = 20;
        moveSlop = 400;
        slowThreshold = 30;
        fastThreshold = 75;
        slowDelay = 800;
        mediumDelay = 600;
        fastDelay = 300;

        ViewConfiguration vc = ViewConfiguration.get(context);
        longPressTimeout = vc.getLongPressTimeout();
        repeatHandler = new RepeatHandler();
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    private long getTime() {
        return System.currentTimeMillis();
    }

    /**
     * Example: a distance of 50 px is past slowThreshold (30) but under fastThreshold (75), so the
     * key repeats every 600 ms.
     */
    private void setTimer(float position) {
        if (position < deadZone) {
            // stop repeating
            repeatDelay = 0;
            repeatHandler.removeMessages(0);
        } else if (position < slowThreshold) {
            // slow repeat
            repeatDelay = slowDelay;
            repeatHandler.sendEmptyMessageDelayed(0, repeatDelay);
        } else if (position < fastThreshold) {
            // medium repeat
            repeatDelay = mediumDelay;
            repeatHandler.sendEmptyMessageDelayed(0, repeatDelay);
        } else {
            // fast repeat
            repeatDelay = fastDelay;
            repeatHandler.sendEmptyMessageDelayed(0, repeatDelay);
        }
    }

    public final void dispatchDirection(int direction, boolean longPress) {
        switch (direction) {

            case TAP:
                // The long press goes out once per touch. longPressFired is only cleared when the
                // tracked pointer lifts.
                if (longPress && !longPressFired) {
                    KeySender sender = (KeySender) listener;
                    new Thread(() -> sender.send(Messages.MessageListener.KEYCODE_DPAD_CENTER_LONG_PRESS)).start();
                    longPressFired = true;
                }
                break;
            case UP:
                ((KeySender) listener).send(Messages.MessageListener.KEYCODE_DPAD_UP);
                break;
            case RIGHT:
                ((KeySender) listener).send(Messages.MessageListener.KEYCODE_DPAD_RIGHT);
                break;
            case DOWN:
                ((KeySender) listener).send(Messages.MessageListener.KEYCODE_DPAD_DOWN);
                break;
            case LEFT:
                ((KeySender) listener).send(Messages.MessageListener.KEYCODE_DPAD_LEFT);
                break;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Stops parent views, such as scroll containers, from taking over the gesture while the
        // trackpad is attached.
        getParent().requestDisallowInterceptTouchEvent(true);

    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        repeatDelay = 0;
        repeatHandler.removeMessages(0);
        getParent().requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Keeps the smaller side, so 300x500 measures as 300x300.
        if (width < height) {
            height = width;
        } else {
            width = height;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    @SuppressWarnings("fallthrough")
    public final boolean onTouchEvent(MotionEvent event) {
        // Only the first pointer that went down drives the trackpad.
        int actionIndex;
        int actionMasked = event.getActionMasked();

        switch (actionMasked) {
            // when the user makes initial contact with the trackpad,
            // we just need to make sure the initial pointer is active.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // While one finger is tracked, any other finger that goes down is ignored.
                if (pointerId == -1) {
                    actionIndex = event.getActionIndex();
                    final float x = event.getX(actionIndex);
                    final float y = event.getY(actionIndex);
                    pointerId = event.getPointerId(actionIndex);

                    downX = x;
                    downY = y;

                    downTime = getTime();
                }
                break;

            // A pointer went up. This means that we need to deactivate this pointer.
            // we've already handled any move related action based on distance already, so reset
            // any movement based stats here. Stats can be set when we see a pointer down again.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                actionIndex = event.getActionIndex();
                int activePointerId = event.getPointerId(actionIndex);
                // Only lifting the tracked finger ends the gesture. Lifting another finger changes
                // nothing.
                if (activePointerId == pointerId) {
                    // a tap without a long press sends DPAD_CENTER
                    if (direction == TAP) {
                        if (!longPressFired) {
                            ((KeySender) listener).send(Messages.MessageListener.KEYCODE_DPAD_CENTER);

                        }

                    }
                    pointerId = -1;
                    // Resets to TAP so the next touch starts with no direction.
                    direction = 0;
                    repeatDelay = 0;
                    repeatHandler.removeMessages(0);
                    longPressFired = false;
                }
                break;

            // A pointer has moved within the trackpad. We need to see if this movement
            // counted as a full direction.
            case MotionEvent.ACTION_MOVE:
                float distance;
                int count = event.getPointerCount();
                for (int i = 0; i < count; ++i) {
                    int id = event.getPointerId(i);
                    if (id == pointerId) {
                        final float x = event.getX(i);
                        final float y = event.getY(i);

                        // if we've not moved far enough originally to constitute a 'swipe', we need to
                        // keep checking. We can work out which direction the 'swipe' is based on what
                        // distance has changed the most.
                        if (this.direction == TAP) {
                            float diffX = x - downX;
                            float diffY = y - downY;
                            float distanceSq = diffX * diffX + diffY * diffY;
                            // Example: 15 px right and 14 px down gives 225 + 196 = 421 > 400, so
                            // RIGHT. Equal axes count as horizontal.
                            if (distanceSq > moveSlop) {
                                if (Math.abs(diffX) >= Math.abs(diffY)) {

                                    if (diffX >= 0) {
                                        this.direction = RIGHT;
                                    } else {
                                        this.direction = LEFT;
                                    }
                                } else {
                                    if (diffY >= 0) {
                                        this.direction = DOWN;
                                    } else {
                                        this.direction = UP;
                                    }
                                }
                            }
                        }

                        // moving back against the swipe direction moves the 'from' point along,
                        // so the distance is measured from the furthest point backwards.
                        switch (this.direction) {
                            case UP:
                                if (downY - y < 0) {
                                    downY = y;
                                }
                                distance = downY - y;
                                break;
                            case DOWN:
                                if (y - downY < 0) {
                                    downY = y;
                                }
                                distance = y - downY;
                                break;
                            case LEFT:
                                if (downX - x < 0) {
                                    downX = x;
                                }
                                distance = downX - x;
                                break;
                            case RIGHT:
                                if (x - downX < 0) {
                                    downX = x;
                                }
                                // Example for RIGHT with downX 100: x at 180 gives 80 and x back
                                // at 150 gives 50. Only when x passes 100 does downX follow it, so
                                // the distance never goes below 0.
                                distance = x - downX;
                                break;
                            default:
                                distance = 0.0f;
                                break;
                        }

                        // fire once when no repeat is pending
                        if (!repeatHandler.hasMessages(0)) {
                            // Long press is only checked on move events. It fires on the first
                            // move that arrives after longPressTimeout, not on a timer.
                            boolean longPress = (getTime() - downTime) > longPressTimeout;
                            dispatchDirection(this.direction, longPress);
                        }

                        // check what our movement position is and set our repeatDelay based on this.
                        setTimer(distance);
                    }
                }
                // Edge Touch Detection
                // Vibrate once when the finger leaves the trackpad bounds.
                if (event.getX() < 0 ||
                        event.getY() < 0 ||
                        event.getX() >= getWidth() ||
                        event.getY() >= getHeight()) {
                    // vibrated is cleared only once the finger is back inside, so each exit
                    // vibrates once.
                    if (!vibrated) {
                        vibrator.vibrate(100);
                        vibrated = true;

                    }
                    // Returning here skips the reset of vibrated below while the finger stays
                    // outside.
                    return true;
                }
                vibrated = false;
                break;

            case MotionEvent.ACTION_CANCEL:
                pointerId = -1;
                direction = TAP;
                repeatDelay = 0;
                repeatHandler.removeMessages(0);
                longPressFired = false;
                break;

            default:

        }

        return true;
    }

    public void setListener(TrackpadListener listener) {
        this.listener = listener;
    }

    /*
    This handler is used simply to repeat key presses at certain intervals
    based on which direction is currently being touched. Every press sets
    a new delay based on how much movement there has been.
     */
    public final class RepeatHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // fire our finger direction
                    dispatchDirection(direction, false);
                    // Drops repeats queued by earlier move events so that only the next scheduled
                    // one stays pending.
                    removeMessages(0);
                    // A delay of 0, set in the dead zone or on lift, ends the repeat chain.
                    if (repeatDelay > 0) {
                        sendEmptyMessageDelayed(0, repeatDelay);
                    }
                    break;
            }
        }
    }
}
