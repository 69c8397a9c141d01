/*
 * Retrofit service with two GET endpoints, resolved against the client's host, returning the
 * status categories and the apps list.
 */
package com.garberia.bewafashayari.APIs;

import com.garberia.bewafashayari.models.AppsModel;
import com.garberia.bewafashayari.models.CategoryModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIInterface {
    @GET("/apis/bewafa_shayari/select_status.php")
    Call<CategoryModel> doGetStatus();

    @GET("/apps/api/apps.php")
    Call<AppsModel> doGetApps();
}
