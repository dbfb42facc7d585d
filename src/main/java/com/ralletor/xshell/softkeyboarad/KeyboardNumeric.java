/*
 * Numeric keyboard whose single layout is looked up by the name xinyusoft_numeric among the app's
 * xml resources on each show; the override below only delegates to BaseKeyboard.
 */
package com.ralletor.xshell.softkeyboarad;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.KeyboardView;

public class KeyboardNumeric extends BaseKeyboard {


    public KeyboardNumeric(Activity act, Context ctx, KeyboardView kView) {
        super(act, ctx, kView);
    }

    @Override
    public int[] getResourceId() {
        int resourceid1 = act.getResources().getIdentifier("xinyusoft_numeric", "xml", ctx.getPackageName());
        return new int[]{resourceid1};
    }

    @Override
    public void setOnKeyboardActionListener() {
        super.setOnKeyboardActionListener();
    }

}
