/*
 * Keyboard with two layouts, xinyusoft_letter first and xinyusoft_symbols second, so
 * BaseKeyboard's mode-change key toggles between them and setDefalutKeyboard(1) starts on the
 * second.
 */
package com.ralletor.xshell.softkeyboarad;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.KeyboardView;

/**
 * 键盘类
 */
public class KeyboardStock extends BaseKeyboard {



    public KeyboardStock(Activity act, Context ctx, KeyboardView kView) {
       super(act,ctx,kView);


    }
    @Override
    public int[] getResourceId() {
        int resourceid1 = ctx.getResources().getIdentifier("xinyusoft_letter", "xml", ctx.getPackageName());
        int resourceid2 = ctx.getResources().getIdentifier("xinyusoft_symbols", "xml", ctx.getPackageName());
        return new int[]{resourceid1,resourceid2};
    }
}
