/*
 * Shows or hides the soft keyboard for a view through the application context's
 * InputMethodManager, so only a View is needed.
 */
package com.elredor.gtp.auditapp.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elredor.gtp.auditapp.App;

public class KeyboardUtils {
    private KeyboardUtils(){
        throw new UnsupportedOperationException();
    }

    public static void showKeyboard(View view){
        final InputMethodManager inputMethodManager = (InputMethodManager) App.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view){
        final InputMethodManager inputMethodManager = (InputMethodManager) App.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding works by the view's window token, so any view in the focused window can be
        // passed.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
