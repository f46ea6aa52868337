/*
 * Builds and shows themed alert dialogs, all starting from createBuilder so they share the
 * AlertDialogStyle theme. Each show method puts a title, a message or a view, and buttons on the
 * builder. Methods that take a back-key flag first create the Dialog, attach one of the package's
 * singleton key listeners, and then show it. Button clicks go to the caller's listeners, to
 * singleton listeners that only dismiss, or to wrappers that run a caller listener before or after
 * dismissing. Titles, messages and labels are mostly resource ids, so the Context passed in must
 * be able to resolve them.
 */
package com.dorleza.azhelps.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.dorleza.AZhelps.R;

public class AlertDialogs {
    /**
     * Uses the platform's stock alert title and delegates to the OK dialog overload with
     * cancelable set to true.
     */
    public static void showMessage(Context context, int id) {
        AlertDialogs.showOkDialog(context, android.R.string.dialog_alert_title, id, true);
    }

    /**
     * Both listeners go straight to the builder without wrapping. isCancelable decides whether the
     * user can cancel the dialog instead of pressing a button.
     */
    public static void showTwoButtonDialog(Context context, int titleId, int messageId,
                                           int positiveButtonId, DialogInterface.OnClickListener onPositive,
                                           int negativeButtonId, DialogInterface.OnClickListener onNegative, boolean isCancelable) {
        AlertDialogs.createBuilder(context)
                .setTitle(titleId)
                .setMessage(messageId)
                .setPositiveButton(positiveButtonId, onPositive)
                .setNegativeButton(negativeButtonId, onNegative)
                .setCancelable(isCancelable)
                .show();
    }

    /**
     * Applies the theme in one place; every show method here builds from this, so changing
     * R.style.AlertDialogStyle restyles them all.
     */
    public static AlertDialog.Builder createBuilder(Context context) {
        return new AlertDialog.Builder(context, R.style.AlertDialogStyle);
    }

    //A titleId of 0 leaves the dialog without a title; back key dismissal is optional
    public static void showDialogWithOptions(Context context, int titleId, int messageId, int positiveId, DialogInterface.OnClickListener positiveLister, boolean isCancelable, boolean setBackKeyDismiss) {
        AlertDialog.Builder builder = AlertDialogs.createBuilder(context);

        if (titleId!=0)
        {
            builder.setTitle(titleId);
        }
        // The negative button always uses the platform cancel label and only dismisses, whatever
        // the caller wants.
        builder.setMessage(messageId)
                .setPositiveButton(positiveId, positiveLister)
                .setNegativeButton(android.R.string.cancel, DismissCancelListener.getInstance())
                .setCancelable(isCancelable);


        // The dialog is created rather than shown from the builder so the key listener can be set
        // before show. With setBackKeyDismiss true, back dismisses the dialog even when
        // isCancelable is false, because the listener calls dismiss itself.
        Dialog dialog = builder.create();

        if(setBackKeyDismiss){
            dialog.setOnKeyListener(BackKeyDismissListener.getInstance());
        }

        dialog.show();
    }

    /**
     * onPositive is wrapped by ChainedDismissListener, so it runs while the dialog is still up and
     * the dismissal follows. A null onPositive still gives a working button that only dismisses;
     * showMessageDialog relies on this by passing null.
     */
    public static void showCancellableDialog(Context context, int titleId, int messageId, int positiveId, boolean isCancelable, boolean setBackKeyDismiss, DialogInterface.OnClickListener onPositive) {
        AlertDialog.Builder builder = AlertDialogs.createBuilder(context)
                .setTitle(titleId)
                .setCancelable(isCancelable)
                .setMessage(messageId)
                .setPositiveButton(positiveId, ChainedDismissListener.wrap(onPositive));

        Dialog dialog = builder.create();

        if(setBackKeyDismiss){
            dialog.setOnKeyListener( BackKeyDismissAltListener.getInstance() );
        }

        dialog.show();
    }

    /**
     * okClick goes to the builder unwrapped, and cancelable stays at the builder's default.
     */
    public static void showOkDialog(Context context, int titleId, int messageId, DialogInterface.OnClickListener okClick) {
        AlertDialogs.createBuilder(context)
                .setTitle(titleId)
                .setMessage(messageId)
                .setPositiveButton(android.R.string.ok, okClick)
                .show();
    }

    /**
     * Cancelable is set on the created dialog instead of the builder. The negative button only
     * dismisses, and the back-key flag works on its own, regardless of setCancellable.
     */
    public static void showThreeButtonDialog(Context context, int titleId, int messageId, DialogInterface.OnClickListener positiveClick, int positiveButtonLabel, int negativeButtonLabel, boolean setCancellable, boolean setBackKeyDismiss) {
        Dialog dialog = AlertDialogs.createBuilder(context)
                .setTitle(titleId)
                .setMessage(messageId)
                .setPositiveButton(positiveButtonLabel, positiveClick)
                .setNegativeButton(negativeButtonLabel, DismissNegativeListener.getInstance())
                .create();

        dialog.setCancelable(setCancellable);

        if(setBackKeyDismiss){
            dialog.setOnKeyListener(BackKeyDismissCancelListener.getInstance());
        }

        dialog.show();
    }

    /**
     * Button labels are plain strings, not resource ids. The negative listener is wrapped so that
     * the dismissal comes before it runs; in showCancellableDialog the order is the other way
     * round.
     */
    public static void showStringButtonDialog(Context context, int title, int description, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, String positiveButtonText, String negativeButtonText, boolean setCancellable, boolean setBackKeyDismiss) {
        Dialog dialog = AlertDialogs.createBuilder(context)
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(positiveButtonText, positiveListener)
                .setNegativeButton(negativeButtonText, ChainedDismissAfterListener.wrap(negativeListener))
                .create();

        dialog.setCancelable(setCancellable);

        if(setBackKeyDismiss){
            dialog.setOnKeyListener(StringButtonBackKeyListener.getInstance());
        }

        dialog.show();
    }

    /**
     * The OK button runs no caller code; the shared singleton only dismisses.
     */
    public static void showOkDialog(Context context, int titleId, int messageId, boolean isCancelable) {
        AlertDialogs.createBuilder(context)
                .setTitle(titleId)
                .setCancelable(isCancelable)
                .setMessage(messageId)
                .setPositiveButton(android.R.string.ok, DismissOkListener.getInstance())
                .show();
    }

    /**
     * isCanceless becomes showCancellableDialog's cancelable flag and shouldTouchDismiss its
     * back-key flag. With a null listener, OK just dismisses.
     */
    public static void showMessageDialog(Context context, int titleId, int messageId, boolean isCanceless, boolean shouldTouchDismiss) {
        AlertDialogs.showCancellableDialog(context, titleId, messageId, android.R.string.ok, isCanceless, shouldTouchDismiss, null);
    }

    public static void showMessageDialog(Context context, int titleId, int messageId, boolean isCanceless, boolean shouldTouchDismiss, DialogInterface.OnClickListener onOk) {
        // onOk runs first and the dismissal follows, through the same path as the overload above.
        AlertDialogs.showCancellableDialog(context, titleId, messageId, android.R.string.ok, isCanceless, shouldTouchDismiss, onOk);
    }

    /**
     * Takes the message as a ready string, so text built at run time can be shown.
     */
    public static void showTextDialog(Context context, int titleId, String text) {
        AlertDialogs.createBuilder(context)
                .setTitle(titleId)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, DismissNeutralListener.getInstance())
                .show();
    }

    public static void showTitledDialog(Context context, int messageId, String positiveButtonText, DialogInterface.OnClickListener positiveClick, String negativeButtonText, DialogInterface.OnClickListener negativeClick, boolean isCancelable, boolean setBackKeyDismiss) {
        // messageId goes to setView, so it is taken as a layout resource id and inflated as the
        // body. No title or message is set.
        Dialog dialog = AlertDialogs.createBuilder(context)
                .setView(messageId)
                .setPositiveButton(positiveButtonText, positiveClick)
                .setNegativeButton(negativeButtonText, negativeClick)
                .setCancelable(isCancelable)
                .create();

        if(setBackKeyDismiss){
            dialog.setOnKeyListener(BackKeyDismissTitledListener.getInstance());
        }

        dialog.show();
    }

    public static void showListDialog(Context context, int titleId, String[] items, DialogInterface.OnClickListener onItemClick) {
        // Items take the place of a message, and onItemClick receives the tapped item's index as
        // which.
        AlertDialogs.createBuilder(context)
                .setTitle(titleId)
                .setItems(items, onItemClick)
                .show();
    }
}
