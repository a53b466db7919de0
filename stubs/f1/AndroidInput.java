package f1;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for libGDX's AndroidInput: the game view's touches and caught keys
 * are queued as they come and handed to the input processor on the next frame (processEvents), as
 * touchDown/touchDragged/touchUp(x, y, pointer, 0), keyDown/keyTyped/keyUp and scrolled. deltaX/deltaY
 * are each pointer's last movement, touched whether it is down.
 */
public class AndroidInput implements app.engine.Input, View.OnTouchListener, View.OnKeyListener, View.OnGenericMotionListener {
    public a1.InputProcessor processor;
    public final int[] touchX = new int[20], touchY = new int[20], deltaX = new int[20], deltaY = new int[20];
    public final boolean[] touched = new boolean[20];
    public boolean hasMultitouch = true;
    public final java.util.Set<Integer> caughtKeys = new java.util.HashSet<>();
    private final java.util.List<int[]> queue = new java.util.ArrayList<>();
    private static final int KEY_DOWN = 0, KEY_UP = 1, TOUCH_DOWN = 2, TOUCH_UP = 3, TOUCH_DRAGGED = 4, KEY_TYPED = 5, SCROLLED = 6;

    public AndroidInput(GameActivityBase app, android.content.Context context, Object view, GameConfig config) {
        if (view instanceof View) {
            ((View) view).setOnTouchListener(this);
            ((View) view).setOnKeyListener(this);
            ((View) view).setOnGenericMotionListener(this);
            ((View) view).requestFocus();
        }
    }

    /** setInputProcessor */
    public void setInputProcessor(a1.InputProcessor processor) {
        synchronized (this) {
            this.processor = processor;
        }
    }

    @Override
    public void catchKey(int keycode) {
        caughtKeys.add(keycode);
    }

    @Override
    public synchronized boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        int index = event.getActionIndex();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // The Android pointer id is used as the pointer number directly, while libGDX maps
                // each id to the lowest free slot.
                touch(TOUCH_DOWN, event.getPointerId(index), (int) event.getX(index), (int) event.getY(index));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                touch(TOUCH_UP, event.getPointerId(index), (int) event.getX(index), (int) event.getY(index));
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++)
                    touch(TOUCH_DRAGGED, event.getPointerId(i), (int) event.getX(i), (int) event.getY(i));
                break;
        }
        return true;
    }

    private void touch(int type, int pointer, int x, int y) {
        if (pointer < 0 || pointer >= 20) return;
        deltaX[pointer] = type == TOUCH_DRAGGED ? x - touchX[pointer] : 0;
        deltaY[pointer] = type == TOUCH_DRAGGED ? y - touchY[pointer] : 0;
        touchX[pointer] = x;
        touchY[pointer] = y;
        touched[pointer] = type != TOUCH_UP;
        queue.add(new int[]{type, x, y, pointer});
    }

    @Override
    public synchronized boolean onKey(View view, int keyCode, KeyEvent event) {
        // ACTION_MULTIPLE events queue nothing here, while libGDX turns them into one keyTyped per
        // character of getCharacters.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            queue.add(new int[]{KEY_DOWN, keyCode});
            // As AndroidInput: a key with a character is also typed ('\b' for DEL, '\n' for ENTER).
            int c = keyCode == KeyEvent.KEYCODE_DEL ? '\b' : keyCode == KeyEvent.KEYCODE_ENTER ? '\n' : event.getUnicodeChar();
            if (c != 0) queue.add(new int[]{KEY_TYPED, c});
        }
        else if (event.getAction() == KeyEvent.ACTION_UP) queue.add(new int[]{KEY_UP, keyCode});
        return caughtKeys.contains(keyCode);
    }

    /** A mouse wheel, as AndroidMouseHandler: scrolled by minus the sign of each scroll axis. */
    @Override
    public synchronized boolean onGenericMotion(View view, MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_SCROLL) return false;
        queue.add(new int[]{SCROLLED, (int) -Math.signum(event.getAxisValue(MotionEvent.AXIS_HSCROLL)),
                (int) -Math.signum(event.getAxisValue(MotionEvent.AXIS_VSCROLL))});
        return true;
    }

    /** Hands the queued events to the processor; the backend calls it every frame before render. */
    public void processEvents() {
        int[][] events;
        a1.InputProcessor processor;
        synchronized (this) {
            events = queue.toArray(new int[0][]);
            queue.clear();
            processor = this.processor;
        }
        if (processor == null) return;
        for (int[] e : events) {
            switch (e[0]) {
                case KEY_DOWN: processor.keyDown(e[1]); break;
                case KEY_UP: processor.keyUp(e[1]); break;
                case KEY_TYPED: processor.keyTyped((char) e[1]); break;
                case SCROLLED: processor.scrolled(e[1], e[2]); break;
                // The button is always 0 here, while libGDX takes it from the event's button
                // state, so a mouse right click gives 1.
                case TOUCH_DOWN: processor.touchDown(e[1], e[2], e[3], 0); break;
                case TOUCH_UP: processor.touchUp(e[1], e[2], e[3], 0); break;
                case TOUCH_DRAGGED: processor.touchDragged(e[1], e[2], e[3]); break;
            }
        }
    }
}
