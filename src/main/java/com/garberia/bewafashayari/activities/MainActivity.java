/*
 * Builds the main screen from two network calls and falls back to files saved by earlier
 * successful calls. init sets up the three lists and a Retrofit client whose callbacks run on the
 * main looper, arms the daily alarm, then sends the status and apps calls. Each call shows the
 * shared progress dialog first, and the dismiss in CachedCallback.display balances that show. Each
 * CachedCallback subclass turns its model into adapters. A category tap sends the tapped
 * CategoryBean to StatusActivity as JSON, and an app tap opens the app's link with a view intent.
 */
package com.garberia.bewafashayari.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

import com.garberia.bewafashayari.APIs.APIInterface;
import com.garberia.bewafashayari.R;
import com.garberia.bewafashayari.adapters.AppsAdapter;
import com.garberia.bewafashayari.adapters.CategoryAdapter;
import com.garberia.bewafashayari.adapters.MoreAppsAdapter;
import com.garberia.bewafashayari.models.AppsModel;
import com.garberia.bewafashayari.models.CategoryModel;
import com.garberia.bewafashayari.notification.NotificationHelper;
import com.garberia.bewafashayari.utils.Constants;
import com.garberia.bewafashayari.utils.DialogAsync;
import com.garberia.bewafashayari.utils.Utility;
import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The launcher: fetches the categories with their home apps and the more apps, caches each
 * response in a file and lists them; when the server can't be reached the cached files are shown.
 */
public class MainActivity extends Activity implements CategoryAdapter.MyClickListener {

    /**
     * Holds this activity so the anonymous callbacks and listeners can pass a Context; inside them
     * a bare this would be the callback object.
     */
    Activity activity;
    /**
     * Set in init and read later by the callbacks; onItemClick also reads rvCategory's adapter
     * back from here.
     */
    RecyclerView rvCategory, rvHomeApps, rvMoreApps;
    APIInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
    }

    void init() {
        activity = this;
        rvCategory = (RecyclerView) findViewById(R.id.rvCategory);
        rvHomeApps = (RecyclerView) findViewById(R.id.rvHomeApps);
        rvMoreApps = (RecyclerView) findViewById(R.id.rvMoreApps);
        // A RecyclerView lays out no rows until it has a layout manager, so each list needs one
        // before its adapter arrives.
        rvCategory.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvHomeApps.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvMoreApps.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // Callbacks run on the main thread, as Retrofit's Android platform does on a device.
        apiInterface = new Retrofit.Builder()
                .baseUrl(getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(APIInterface.class);

        NotificationHelper.scheduleRepeatingElapsedNotification(activity);

        // The first of two shows; per DialogAsyncTest, both calls share one dialog and it stays
        // open until both have dismissed it.
        DialogAsync.getInstance(activity).show();
        // The Class token lets onFailure have Gson parse the cached JSON back into this type,
        // because T itself is erased at runtime.
        apiInterface.doGetStatus().enqueue(new CachedCallback<CategoryModel>(Constants.FILE_CATEGORY, CategoryModel.class) {
            @Override
            void show(CategoryModel model) {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                // Each category item is sized from the screen: for example, a screen 1920 px tall
                // gives 1920 / 3 = 640 px by integer division, with the full width.
                CategoryAdapter categoryAdapter = new CategoryAdapter(activity, model.getCategory(), metrics.heightPixels / 3, metrics.widthPixels);
                // MainActivity.this is needed here because a bare this would be the callback.
                categoryAdapter.setOnItemClickListener(MainActivity.this);
                rvCategory.setAdapter(categoryAdapter);

                // Declared final so the click listener can read the tapped row's model back from
                // it.
                final AppsAdapter appsAdapter = new AppsAdapter(activity, model.getHome_apps());
                appsAdapter.setOnItemClickListener(new AppsAdapter.MyClickListener() {
                    @Override
                    public void onItemClick(int position, View v) {
                        openLink(appsAdapter.getItem(position).getLink());
                    }
                });
                rvHomeApps.setAdapter(appsAdapter);
            }
        });
        // The second show for the apps call, balanced by that call's own dismiss in display.
        DialogAsync.getInstance(activity).show();
        apiInterface.doGetApps().enqueue(new CachedCallback<AppsModel>(Constants.FILE_APPS, AppsModel.class) {
            @Override
            void show(AppsModel model) {
                final MoreAppsAdapter moreAppsAdapter = new MoreAppsAdapter(activity, model.getApps());
                moreAppsAdapter.setOnItemClickListener(new MoreAppsAdapter.MyClickListener() {
                    @Override
                    public void onItemClick(int position, View v) {
                        openLink(moreAppsAdapter.getItem(position).getLink());
                    }
                });
                rvMoreApps.setAdapter(moreAppsAdapter);
            }
        });
    }

    @Override
    public void onItemClick(int pos, View v) {
        // Reads the adapter back from the list. Rows only exist to be tapped after the status
        // callback has set a CategoryAdapter, so the cast holds.
        CategoryModel.CategoryBean categoryBean = ((CategoryAdapter) rvCategory.getAdapter()).getItemPositon(pos);
        Intent intent = new Intent(activity, StatusActivity.class);
        // Gson leaves null fields out by default, so a category without cat_icon serializes
        // without that key; MainActivityTest expects this string to equal the served category
        // JSON.
        intent.putExtra("category", new Gson().toJson(categoryBean));
        startActivity(intent);
    }

    void openLink(String link) {
        // Passes the link to whichever app handles a view intent for that URI.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /**
     * Writes a response's body to the cache file and shows it; when the call fails, shows what the
     * cache file holds from the last time. Either way closes this call's share of the progress
     * dialog.
     */
    abstract class CachedCallback<T> implements Callback<T> {
        /**
         * This is the base name only; Utility adds ".txt" when it reads or writes the file.
         */
        private final String file;
        private final Class<T> type;

        CachedCallback(String file, Class<T> type) {
            this.file = file;
            this.type = type;
        }

        /**
         * display calls this only with a non-null model, and always on the main thread because of
         * the callback executor.
         */
        abstract void show(T model);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Retrofit leaves body() null for a non-2xx response, so for example a 404 becomes
            // IOException("HTTP 404") and falls back to the cache like a network failure.
            if (response.body() == null) {
                onFailure(call, new IOException("HTTP " + response.code()));
                return;
            }
            // Saves the parsed model, serialized again, not the raw response. If the write fails
            // it is only logged, and the model is still shown.
            Utility.writeToFile(activity, file, new Gson().toJson(response.body()));
            display(response.body());
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            t.printStackTrace();
            // When no cache file exists, readFromFile returns null, Gson turns a null string into
            // a null model, and display shows the toast.
            display(new Gson().fromJson(Utility.readFromFile(activity, file), type));
        }

        private void display(T model) {
            // Dismisses before choosing between the list and the toast, so both outcomes release
            // this call's share of the dialog.
            DialogAsync.getInstance(activity).dismiss();
            if (model == null) {
                Utility.toast(activity, "Records not available.");
            } else {
                show(model);
            }
        }
    }
}
