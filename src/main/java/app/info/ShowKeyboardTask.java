/*
 * Runnable that asks the input method manager to show the soft keyboard for a view, posted by
 * ViewUtil.focusAndShowKeyboard. Any exception, including a null service, is swallowed.
 */
package app.info;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardTask implements Runnable {
    final Context context;
    final View view;

    ShowKeyboardTask(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void run() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(view, 0);
        } catch (Exception unused) {
        }
    }
}
