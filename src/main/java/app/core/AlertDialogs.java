package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.functions.Action;
import logging.Logger;
import de.oblefen.net.common.R;

/**
 * Every dialog here uses AppAlertDialogTheme and is only created, not shown; the caller must call
 * show().
 */
public final class AlertDialogs {

    /**
     * Create an alert dialog with the given Strings
     * @param context Context to use
     * @param title Title of the dialog
     * @param message Main message
     */
    public static Dialog createMessageDialog(final Context context, final String title, final String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppAlertDialogTheme);
        // The null listener means the OK button only dismisses the dialog.
        return builder.setTitle(title)
                      .setMessage(message)
                      .setNeutralButton(R.string.dialog_action_ok, null)
                      .create();
    }
    
    /**
     * Create an alert dialog with the given Strings
     * @param context Context to use
     * @param title Title of the dialog
     * @param actionMsg Main message
     * @param action Action to be run when the 'OK' button is clicked
     */
    public static Dialog createMessageDialogWithAction(final Context context, final String title, final String actionMsg,
                                                       final Action action) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppAlertDialogTheme);
        return builder.setTitle(title)
                      .setMessage(actionMsg)
                      .setNeutralButton(R.string.dialog_action_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // Anything thrown by the action is logged, so the click cannot
                                    // crash the app. This includes the NullPointerException raised
                                    // when action is null; the dialog still dismisses.
                                    action.run();
                                } catch (Throwable throwable) {
                                    Logger.logException(throwable);
                                }
                            }
                      })
                      .create();
    }

    /**
     * Create a dialog with a yes and a no button.
     * @param context Context to use
     * @param title Title resource of the dialog
     * @param message Message resource of the dialog
     * @param yes Action run when 'yes' is clicked, may be null
     * @param no Action run when 'no' is clicked, may be null
     * @return The created dialog
     */
    public static Dialog createYesNoDialog(final Context context, final int title, final int message, final Action yes, final Action no) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppAlertDialogTheme);
        // title and message are string resource ids, unlike createMessageDialog, which takes
        // finished strings.
        return builder.setMessage(message)
                      .setTitle(title)
                      .setPositiveButton(R.string.dialog_action_yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // A null action leaves the button to dismiss the dialog and do
                                    // nothing else.
                                    if (yes != null) {
                                        yes.run();
                                    }
                                } catch (Throwable throwable) {
                                    Logger.logException(throwable);
                                }
                            }
                      })
                      .setNegativeButton(R.string.dialog_action_no, new DialogInterface.OnClickListener() {
                          @Override
                          public void onClick(DialogInterface dialog, int which) {
                              try {
                                  if (no != null) {
                                      no.run();
                                  }
                              } catch (Throwable throwable) {
                                  Logger.logException(throwable);
                              }
                          }
                      })
                      .create();
    }

    /**
     * Create an alert dialog.
     * @param context Context to use
     * @param titleId Title of the dialog
     * @param messageId Main message
     */
    public static Dialog createAlertDialog(final Context context, final int titleId, final int messageId) {
        // Both ids are resolved with getString, which throws if a resource id does not exist.
        return createMessageDialog(context, context.getString(titleId), context.getString(messageId));
    }
}
