/*
 * Pins down how DialogAsync shares one instance under Robolectric. Repeated show calls through
 * getInstance reach a single dialog, and only the dismiss that balances the last show closes it.
 * Closing it, or showing it on a destroyed activity, drops the shared instance, so the next
 * getInstance builds a new dialog.
 */
package com.garberia.bewafashayari;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garberia.bewafashayari.utils.DialogAsync;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DialogAsyncTest {

    @Test
    public void nestedCallersShowOnceAndTheLastDismissCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogAsync dialog = DialogAsync.getInstance(activity);
        dialog.show();
        DialogAsync.getInstance(activity).show();
        assertTrue(dialog.isShowing());

        DialogAsync.getInstance(activity).dismiss();
        // Two shows and one dismiss: the dialog must stay open.
        assertTrue(dialog.isShowing());
        DialogAsync.getInstance(activity).dismiss();
        assertFalse(dialog.isShowing());
        // Once it is closed, getInstance must hand out a fresh dialog instead of the closed one.
        assertNotSame(dialog, DialogAsync.getInstance(activity));
    }

    @Test
    public void aDestroyedActivityResetsTheDialog() {
        // The activity is already destroyed, so show must not display anything and must leave no
        // shared instance behind.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().destroy().get();
        DialogAsync dialog = DialogAsync.getInstance(activity);
        dialog.show();
        assertFalse(dialog.isShowing());
        assertNotSame(dialog, DialogAsync.getInstance(activity));
    }

    @Test
    public void aDialogDismissedAfterItsActivityDiedIsNotReused() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        DialogAsync stale = DialogAsync.getInstance(first.get());
        stale.show();
        first.destroy();
        // Dismissing after the owning activity died must still clear the shared instance;
        // otherwise the next activity would reuse a dialog tied to a dead window.
        DialogAsync.getInstance(first.get()).dismiss();

        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        DialogAsync dialog = DialogAsync.getInstance(next);
        dialog.show();
        assertNotSame(stale, dialog);
        // The new dialog belongs to the live activity and actually shows.
        assertTrue(dialog.isShowing());
        dialog.dismiss();
    }
}
