/*
 * Robolectric tests that drive the numeric, price and stock soft keyboards through a real
 * KeyboardView. Each test builds a keyboard on the shared view and shows it with show(), which
 * routes its click callback into clicks. It then taps keys by label using synthetic touch events
 * and compares the collected strings. Control keys report numbers: Del gives "-5", Clear gives
 * "67901" and Hide gives "-3". assertClicks empties the list, so a later check in the same test
 * sees only newer taps.
 */
package com.ralletor.xshell.softkeyboarad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
    private final List<String> clicks = new ArrayList<>();
    private Activity act;
    private KeyboardView view;

    @Before
    public void setUp() {
        act = Robolectric.setupActivity(Activity.class);
        view = new KeyboardView(act, null);
        // The view starts GONE so that a later VISIBLE check proves show() changed it.
        view.setVisibility(View.GONE);
        act.setContentView(view);
    }

    private <T extends BaseKeyboard> T show(T keyboard) {
        keyboard.setOnkeyboardClick(clicks::add);
        keyboard.show();
        return keyboard;
    }

    /** Taps the keys of the shown layout that carry these labels, at their centres. */
    private void tap(String... labels) {
        for (String label : labels) {
            Keyboard.Key key = find(label);
            // Key coordinates are relative to the keyboard inside the view's padding, so padding
            // is added. For example, a key at x 0 with width 100 and left padding 8 is tapped at x
            // 58.
            float x = view.getPaddingLeft() + key.x + key.width / 2f;
            float y = view.getPaddingTop() + key.y + key.height / 2f;
            long t = SystemClock.uptimeMillis();
            // A down and an up at the same point, 10 ms apart, make one tap.
            view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    private Keyboard.Key find(String label) {
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            // String.valueOf turns a null label into "null", so keys without labels are skipped
            // instead of throwing.
            if (label.equals(String.valueOf(key.label))) {
                return key;
            }
        }
        // fail throws, so the return below is never reached and only satisfies the compiler.
        fail("no key " + label + " on the shown layout");
        return null;
    }

    private void assertClicks(String... expected) {
        assertEquals(Arrays.asList(expected), clicks);
        clicks.clear();
    }

    @Test
    public void numericKeysGiveTheirStrings() {
        BaseKeyboard keyboard = show(new KeyboardNumeric(act, act, view));
        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue(keyboard.isShow());
        tap("1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "00", "000", "Del", "Clear", "Hide");
        assertClicks("1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "00", "000", "-5", "67901", "-3");
    }

    @Test
    public void hideHidesOnceAndShowBringsItBack() {
        BaseKeyboard keyboard = show(new KeyboardNumeric(act, act, view));
        keyboard.hide();
        assertEquals(View.GONE, view.getVisibility());
        assertFalse(keyboard.isShow());
        keyboard.hide();
        assertEquals(View.GONE, view.getVisibility());
        assertFalse(keyboard.isShow());
        keyboard.show();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue(keyboard.isShow());
    }

    @Test
    public void priceKeysGiveTheirStrings() {
        show(new KeyboardPrice(act, act, view));
        tap("1", "2", "3", "4", "5", "6", "7", "8", "9", "0", ".", "Del", "Clear", "Hide");
        assertClicks("1", "2", "3", "4", "5", "6", "7", "8", "9", "0", ".", "-5", "67901", "-3");
    }

    @Test
    public void stockSwitchesBetweenLettersAndSymbols() {
        BaseKeyboard keyboard = show(new KeyboardStock(act, act, view));
        // On Java 8 and later, split("") yields the 26 single letters with no leading empty
        // string.
        String[] letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".split("");
        tap(letters);
        assertClicks(letters);
        // "123" switches to the symbol layout and adds no click, as the expected list shows.
        tap("123", "600", "601", "300", "002", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "Del", "Clear", "Hide");
        assertClicks("600", "601", "300", "002", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "-5", "67901", "-3");
        tap("ABC", "A", "Del", "Hide");
        assertClicks("A", "-5", "-3");
        tap("123");
        // The hide and show reset the layout to letters, so "123" must be found and tapped again
        // before "600" exists.
        keyboard.hide();
        keyboard.show();
        tap("123", "600");
        assertClicks("600");
    }

    @Test
    public void defaultLayoutComesFirst() {
        BaseKeyboard keyboard = new KeyboardStock(act, act, view);
        // Index 1 puts the symbol layout first, so "600" can be tapped without "123".
        keyboard.setDefalutKeyboard(1);
        show(keyboard);
        tap("600", "ABC", "A");
        assertClicks("600", "A");
        // An index with no matching layout must still leave "A" tappable after show.
        keyboard.setDefalutKeyboard(7);
        keyboard.show();
        tap("A");
        assertClicks("A");
    }
}
