/*
 * Drives an Android KeyboardView from one or more XML keyboard layouts that a subclass supplies
 * through getResourceId, and turns key presses into strings for an OnKeyboardClick listener. Each
 * show() rebuilds the layouts in initKeyboard, optionally swaps the chosen default layout into
 * slot 0, attaches the shared action listener and displays slot 0. The mode-change key toggles
 * between layouts 0 and 1, tracked by isSecondKeyboard. Every other key is mapped to a string and
 * passed to the click listener, which must be set before such a key is pressed.
 */
package com.ralletor.xshell.softkeyboarad;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyboard {
    public static final String KEYCODE_CANCEL = "-3";
    /**
     * True while layout 1 is displayed; initKeyboard resets it to false because the view restarts
     * on layout 0.
     */
    private boolean isSecondKeyboard = false;

    public static final String KEYCODE_DELETE = "-5";
    /**
     * Same digits as the raw key code 67901 that onKey maps to this value.
     */
    public static final String KEYCODE_CLEAR = "67901";
    public Activity act;
    public Context ctx;
    private OnKeyboardClick mClickListener;
    private KeyboardView keyboardView;
    private List<Keyboard> keyboardList;
    private int[] resourceId;
    /**
     * Index into the getResourceId array of the layout to show first; the default -1 and the value
     * 0 both leave the order unchanged.
     */
    private int defalutKeyboard=-1;
    public void setDefalutKeyboard(int defalutKeyboard) {
        this.defalutKeyboard = defalutKeyboard;
    }

    private boolean isShow = false;

    public boolean isShow() {
        return isShow;
    }

    public KeyboardView getKeyboardView() {
        return keyboardView;
    }

    /**
     * Called from initKeyboard on every show, so the action listener is reattached each time.
     */
    public void setOnKeyboardActionListener() {
        keyboardView.setOnKeyboardActionListener(listener);
    }

    /**
     * 为键盘设置点击事件
     */
    public void setOnkeyboardClick(OnKeyboardClick clickListener) {
        this.mClickListener = clickListener;
    }

    public OnKeyboardClick getOnKeyboardClick() {
        return mClickListener;
    }

    public BaseKeyboard(Activity act, Context ctx, KeyboardView kView) {
        this.act = act;
        this.ctx = ctx;
        this.keyboardView = kView;
    }

    /**
     * 显示自定义键盘
     */
    public void show() {
        // Runs even when the view is already visible, so a repeated show resets it to the first
        // layout.
        initKeyboard();
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
            // isShow changes only when visibility actually changes.
            isShow = true;
        }
    }

    /**
     * 初始化键盘
     */
    private void initKeyboard() {
        resourceId = getResourceId();
        // Index 0 is already first, so no swap is needed; -1 matches no index in the swap loop.
        if(defalutKeyboard!=0){
            setDefalutFristKeyboard();
        }
        keyboardList = new ArrayList<>();
        isSecondKeyboard = false;
        setOnKeyboardActionListener();
        for (int i = 0; i < resourceId.length; i++) {
            Keyboard keyboard = new Keyboard(ctx, resourceId[i]);
            keyboardList.add(keyboard);
        }
        // Requires at least one resource id; an empty array makes get(0) throw
        // IndexOutOfBoundsException.
        keyboardView.setKeyboard(keyboardList.get(0));
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(true);
    }
    /**
     * 设置默认键盘
     *
     */
    private void setDefalutFristKeyboard(){
        // Swaps the default entry with slot 0 in the returned array, e.g. {a, b} with
        // defalutKeyboard 1 becomes {b, a}; an index outside the array changes nothing.
        for (int i = 0; i < resourceId.length; i++) {
            if(i==defalutKeyboard){
                int startId=resourceId[0];
                resourceId[0]=resourceId[i];
                resourceId[i]=startId;
            }
        }
    }

    public abstract int[] getResourceId();

    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void swipeUp() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void onText(CharSequence text) {

        }

        @Override
        public void onRelease(int primaryCode) {

        }

        @Override
        public void onPress(int primaryCode) {

        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            String keyValue = "";
            // Toggles between layouts 0 and 1, so it relies on getResourceId having returned at
            // least two ids.
            if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
                if (isSecondKeyboard) {
                    isSecondKeyboard=false;
                    keyboardView.setKeyboard(keyboardList.get(0));
                } else {
                    isSecondKeyboard=true;
                    keyboardView.setKeyboard(keyboardList.get(1));
                }
            } else {
                // Android's delete and cancel codes become the "-5" and "-3" constants, a few
                // custom codes become fixed strings, and any other code becomes a single
                // character.
                if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    keyValue = BaseKeyboard.KEYCODE_DELETE;
                } else if (primaryCode == 67901) {
                    keyValue = BaseKeyboard.KEYCODE_CLEAR;
                } else if (primaryCode == 67805) {
                    keyValue = "00";
                } else if (primaryCode == 67803) {
                    keyValue = "000";
                } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                    keyValue = KEYCODE_CANCEL;
                } else if (primaryCode == 67801) {
                    keyValue = "600";
                }else if (primaryCode == 67802) {
                    keyValue = "601";
                }else if (primaryCode == 67804) {
                    keyValue = "300";
                }else if (primaryCode == 67806) {
                    keyValue = "002";
                } else {
                    // For example code 49 becomes "1" and code 65 becomes "A".
                    keyValue = Character.toString((char) primaryCode);
                }
                // A null listener here throws NullPointerException.
                mClickListener.onClick(keyValue);
            }

        }
    };

    /**
     * 隐藏自定义键盘
     */
    public void hide() {
        // Only a VISIBLE view is hidden; an INVISIBLE one is left as is and isShow keeps its
        // value.
        int visibility = keyboardView.getVisibility();
        if (visibility == View.VISIBLE) {
            keyboardView.setVisibility(View.GONE);
            isShow = false;
        }
    }
}
