package com.garberia.bewafashayari;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garberia.bewafashayari.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, against the API server at the base-URL setting
 * (stubs/server), and prints what the main screen lists. Not in the plain test run: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void mainScreen() throws Exception {
        // launch needs a server at the base-URL port and fails if the progress dialog never
        // closes.
        MainActivity activity = MainActivityTest.launch();
        print(activity, "Categories", R.id.rvCategory, R.id.inf_category_tv_category_name);
        print(activity, "Home apps", R.id.rvHomeApps, R.id.tvAppName);
        print(activity, "More apps", R.id.rvMoreApps, R.id.tvAppName);
    }

    private void print(MainActivity activity, String title, int list, int text) {
        RecyclerView recyclerView = (RecyclerView) activity.findViewById(list);
        System.out.println(title + ":");
        // getChildCount covers only rows laid out on screen, so a long list prints just what fits.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            System.out.println("  " + ((TextView) recyclerView.getChildAt(i).findViewById(text)).getText());
        }
    }
}
