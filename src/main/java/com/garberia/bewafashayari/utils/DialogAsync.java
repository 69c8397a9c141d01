/*
 * Serves as a full-screen, non-cancelable progress overlay kept as one static instance.
 * getInstance records the calling activity and creates the dialog on first use. show and dismiss
 * share a static counter, so only the first show displays it. The counter must return to zero
 * before the dialog hides and the singleton is cleared.
 */
package com.garberia.bewafashayari.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.garberia.bewafashayari.R;

/* Shared progress dialog for background jobs; nested show/dismiss calls are counted
   so the dialog is shown once and dismissed when the last caller finishes. */
public class DialogAsync extends Dialog {
    /**
     * The activity last passed to getInstance; onCreate, show and dismiss all read it, even though
     * an existing dialog stays tied to the activity it was built with.
     */
    static Activity activity;
    /**
     * Number of show calls not yet matched by a dismiss.
     */
    static int showCounter = 0;
    public static DialogAsync dialogAsync;

    public static DialogAsync getInstance(Activity act) {
        activity = act;
        if (dialogAsync == null) {
            dialogAsync = new DialogAsync(activity);
        }
        return dialogAsync;
    }

    public DialogAsync(Activity a) {
        super(a);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.progr_dialog_custom);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The theme-aware getColor overload exists only from API 23, hence the version split.
            getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.blur_background, activity.getTheme())));
        } else {
            //noinspection deprecation
            getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.blur_background)));
        }
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Removing the dim leaves the blur_background colour as the only backdrop over the
        // activity.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Back presses and outside touches cannot close it; only dismiss does.
        setCancelable(false);
    }

    @Override
    public Window getWindow() {
        return super.getWindow();
    }

    @Override
    public void show() {
        Log.e("ProgressDialog", "Counter Show:" + showCounter + " act:" + activity.getClass().getSimpleName());
        // Counting before the check means the first show takes the counter to 1 and displays the
        // dialog, while a second show takes it to 2 and only records the extra caller.
        showCounter++;
        if (activity.isDestroyed()) {
            // With the activity gone, the stale singleton is dropped and the count reset so the
            // next getInstance builds a fresh dialog.
            dialogAsync = null;
            showCounter = 0;
        } else {
            if (showCounter == 1) {
                try {
                    super.show();
                } catch (Exception e) {
                    Log.e("DIALOG EXCEP ON SHOW", e + "");
                }
            }
        }
    }

    @Override
    public void dismiss() {

        Log.e("ProgressDialog", "Counter Dismiss:" + showCounter + " act:" + activity.getClass().getSimpleName());
        showCounter--;
        // For example, two shows then one dismiss leaves 1 and the dialog stays up; the second
        // dismiss reaches 0 and hides it, and extra dismisses also land here.
        if (showCounter <= 0) {
            if (!activity.isDestroyed()) {
                try {
                    super.dismiss();
                } catch (Exception e) {
                    Log.e("DIALOG EXCEP ON DISMISS", e + "");
                }
            }
            // Clearing the singleton, even when the activity died, makes the next getInstance
            // bind a new dialog to the current activity.
            dialogAsync = null;
            showCounter = 0;
        }
    }
}
