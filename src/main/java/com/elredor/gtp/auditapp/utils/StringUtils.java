/*
 * Turns a string resource name into its text, passing through numbers and unknown names.
 */
package com.elredor.gtp.auditapp.utils;

import android.content.Context;

public class StringUtils {
    private StringUtils() {
        throw new UnsupportedOperationException();
    }

    /**
     * Input like "42" parses as a number and comes back unchanged; otherwise getIdentifier gives 0
     * for an unknown name, so that name is returned as is.
     */
    public static String getStringResByName(Context context, String string) {
        try {
            Integer.parseInt(string);
            return string;
        } catch (Exception ignored) {}

        int uniqueResourceID = context.getResources().getIdentifier(string, "string", context.getPackageName());
        if (uniqueResourceID > 0) {
            return context.getString(uniqueResourceID);
        } else {
            return string;
        }
    }

}
