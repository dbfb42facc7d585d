/*
 * Price keyboard with one layout, found by the name xinyusoft_price on each show; the returned
 * array is also kept in the resourceid field.
 */
package com.ralletor.xshell.softkeyboarad;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.KeyboardView;

public class KeyboardPrice extends BaseKeyboard {


      int[] resourceid;

    public KeyboardPrice(Activity act, Context ctx, KeyboardView kView) {
        super(act,ctx,kView);


    }
    @Override
    public int[] getResourceId() {
        int resourceid1 = ctx.getResources().getIdentifier("xinyusoft_price", "xml", ctx.getPackageName());
        resourceid=new int[]{resourceid1};
        return resourceid;
    }
}
