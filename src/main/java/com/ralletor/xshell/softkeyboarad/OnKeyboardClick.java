/*
 * Receives each key press other than the mode-change key as a string.
 */
package com.ralletor.xshell.softkeyboarad;

/**
 * 键盘的点击回调事件
 *
 */

public interface OnKeyboardClick {

    public void onClick(String input);
}
