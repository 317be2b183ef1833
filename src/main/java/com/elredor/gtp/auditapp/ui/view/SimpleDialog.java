package com.elredor.gtp.auditapp.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;

import com.elredor.gtp.auditapp.App;
import com.elredor.gtp.auditapp.R;

/**
 * Shows themed AlertDialogs. OK and Cancel report back through the listener with the tag given
 * when the dialog was shown, so one listener can tell several dialogs apart.
 */
public class SimpleDialog {

    @Nullable SimpleDialogListener simpleDialogListener;

    public interface SimpleDialogListener {
        /**
         * isPositive is true for OK and false for Cancel; tag is the dialogTag passed to
         * showSimpleDialog.
         */
        void onUserRespondedToSimpleDialog(boolean isPositive, String tag);
    }

    public SimpleDialog() {
    }

    public SimpleDialog(@Nullable SimpleDialogListener simpleDialogListener) {
        this.simpleDialogListener = simpleDialogListener;
    }

    public void setSimpleDialogListener(@Nullable SimpleDialogListener simpleDialogListener) {
        this.simpleDialogListener = simpleDialogListener;
    }

    public void showSimpleDialog(Context dialogContext, @StringRes int dialogTitle, @StringRes int dialogMessage, String dialogTag) {
        showSimpleDialog(dialogContext, App.get().getString(dialogTitle), App.get().getString(dialogMessage), dialogTag);
    }

    public void showSimpleDialog(Context dialogContext, String dialogTitle, String dialogMessage, String dialogTag) {
        // Instantiate an AlertDialog.Builder, and set the title and message of the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext, R.style.CustomDialogTheme);
        builder.setTitle(dialogTitle)
                .setMessage(dialogMessage);

        //Set positive buttons listener and the appropriate text
        builder.setPositiveButton(App.get().getString(R.string.ok), (dialog, which) -> {
            // The listener field is read when the button is pressed, so a listener set after
            // show() still gets the answer; without one the button only closes the dialog.
            if (simpleDialogListener != null)
                simpleDialogListener.onUserRespondedToSimpleDialog(true, dialogTag);
            dialog.dismiss();
        });

        //Set negative button listener and the appropriate text
        builder.setNegativeButton(App.get().getString(R.string.cancel), (dialog, id) -> {
            if (simpleDialogListener != null)
                simpleDialogListener.onUserRespondedToSimpleDialog(false, dialogTag);
            dialog.cancel();
        });

        // Create and show the AlertDialog
        AlertDialog dialog = builder.create();
        // Touching outside would close the dialog without either button callback running, so it is
        // turned off.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void showInfoDialog(Context context, String title, String message) {
        // Instantiate an AlertDialog.Builder, and set the title and message of the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogTheme);
        builder.setTitle(title)
                .setMessage(message);

        //Set positive buttons listener and the appropriate text
        builder.setPositiveButton(App.get().getString(R.string.ok), (dialog, which) -> dialog.dismiss());

        // Create and show the AlertDialog
        AlertDialog dialog = builder.create();
        // The same outside-touch rule applies as for showSimpleDialog, although no listener is
        // involved here.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
