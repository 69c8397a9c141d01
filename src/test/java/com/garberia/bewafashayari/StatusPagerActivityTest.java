/*
 * Opens StatusPagerActivity at the second of two statuses. It checks the pager's position and page
 * count, that the status text has a typeface, and that tapping the page's picture swaps its
 * drawable for a different one.
 */
package com.garberia.bewafashayari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.bewafashayari.activities.StatusPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatusPagerActivityTest {

    @Test
    public void opensAtThePositionAndShowsTheStatusOverAPictureThatATapSwaps() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusPagerActivity.class)
                .putExtra("category", StatusActivityTest.CATEGORY).putExtra("pos", 1);
        StatusPagerActivity activity = Robolectric.buildActivity(StatusPagerActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        // One page per status in the CATEGORY fixture.
        assertEquals(2, pager.getAdapter().getCount());

        TextView status = null;
        ImageView picture = null;
        // The pager also keeps neighbouring pages as children, in no fixed order, so the page is
        // found by its text rather than by child index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView text = (TextView) pager.getChildAt(i).findViewById(R.id.inf_status_tv_status);
            if (text.getText().toString().equals("second line")) {
                status = text;
                picture = (ImageView) pager.getChildAt(i).findViewById(R.id.inf_status_pager_iv_bg);
            }
        }
        assertNotNull(status);
        assertNotNull(status.getTypeface());
        Drawable first = picture.getDrawable();
        assertNotNull(first);
        picture.performClick();
        assertNotNull(picture.getDrawable());
        // After the tap the picture must hold a different drawable object, not merely a non-null
        // one.
        assertNotSame(first, picture.getDrawable());
    }
}
