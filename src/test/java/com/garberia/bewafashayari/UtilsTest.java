/*
 * Tests the Utils helpers: saving a bitmap and reading it back, resizing so the longer side fits a
 * maximum, showing an alert with its message, and hiding the keyboard with or without a view.
 * Native graphics mode gives bitmaps real pixel data, so the colour read back can be compared.
 */
package com.garberia.bewafashayari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.garberia.bewafashayari.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilsTest {

    @Test
    public void photoRoundTripsAndAMissingOneIsNull() {
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // Returns true once the bitmap has been written under the name "one".
        assertTrue(Utils.createPhotoFile("one", bitmap));
        Bitmap read = Utils.getPhotoFile("one");
        assertEquals(4, read.getWidth());
        assertEquals(Color.RED, read.getPixel(1, 1));
        // Reading a name that was never written must give null rather than throw.
        assertNull(Utils.getPhotoFile("never"));
        // createImageFile must return an existing directory.
        assertTrue(Utils.createImageFile().isDirectory());
    }

    @Test
    public void resizeKeepsTheAspectOnEitherSide() {
        // The longer side is scaled to the maximum and the other side keeps the ratio: 400×200
        // with a maximum of 100 becomes 100×50.
        Bitmap wide = Utils.resizeImageWithMax(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888), 100);
        assertEquals(100, wide.getWidth());
        assertEquals(50, wide.getHeight());
        Bitmap tall = Utils.resizeImageWithMax(Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888), 100);
        assertEquals(50, tall.getWidth());
        assertEquals(100, tall.getHeight());
        Bitmap square = Utils.resizeImageWithMax(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888), 100);
        // A square image shrinks to 100 on each side; only the height is checked here.
        assertEquals(100, square.getHeight());
    }

    @Test
    public void createAlertShowsTheDialogAndHideKeyboardTakesAView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The final null argument must be accepted while the dialog is built and shown.
        Utils.createAlert(activity, "Title", "Message", "OK", null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Message", shadowOf(dialog).getMessage());
        Utils.hideKeyboard(activity, activity.getWindow().getDecorView());
        // A null view must not throw.
        Utils.hideKeyboard(activity, null);
    }
}
