package com.dorleza.azhelps.di;

import android.content.res.Resources;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.NetworkHelper;
import com.dorleza.azhelps.realm.RealmDouble;
import com.dorleza.azhelps.realm.RealmDoubleListAdapter;
import com.dorleza.azhelps.realm.RealmInteger;
import com.dorleza.azhelps.realm.RealmIntegerListAdapter;
import com.dorleza.azhelps.realm.RealmString;
import com.dorleza.azhelps.realm.RealmStringListAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import dagger.Module;
import dagger.Provides;

import io.realm.RealmList;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The network side of the graph: one OkHttp client on the HTTP cache, the Gson that reads the
 * server's JSON into the Realm models, and the Retrofits built on them.
 */
@Module
public class RetrofitModule {
  private static final long HTTP_CACHE_SIZE = 10 * 1024 * 1024;

  private final Resources resources;

  private final OkHttpClient client;

  public RetrofitModule(File cacheDir, Resources resources) {
    this.resources = resources;
    this.client = new OkHttpClient.Builder()
        .cache(new Cache(cacheDir, HTTP_CACHE_SIZE))
        .addInterceptor(NetworkHelper.getInterceptor())
        .build();
  }

  /**
   * The list fields of the models hold JSON arrays of plain values; dates come as ISO 8601
   * ("2024-01-15T00:00:00Z").
   */
  @Provides
  @Singleton
  public Gson provideGson() {
    return new GsonBuilder()
        .registerTypeAdapter(new TypeToken<RealmList<RealmString>>() {}.getType(), new RealmStringListAdapter())
        .registerTypeAdapter(new TypeToken<RealmList<RealmInteger>>() {}.getType(), new RealmIntegerListAdapter())
        .registerTypeAdapter(new TypeToken<RealmList<RealmDouble>>() {}.getType(), new RealmDoubleListAdapter())
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ssX")
        .create();
  }

  @Provides
  @Named("baseUrl")
  public String provideBaseUrl() {
    return resources.getString(R.string.base_url);
  }

  /**
   * Strings (the message bodies) are read as they come; everything else goes through Gson.
   */
  @Provides
  @Singleton
  public Retrofit provideRetrofitWithBaseUrl(Gson gson, @Named("baseUrl") String baseUrl) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build();
  }

  /**
   * The Retrofit of the lifestyle articles, which are served from the same server.
   */
  @Provides
  @Singleton
  @Named("lifestyle")
  public Retrofit provideRetrofit(Gson gson) {
    return provideRetrofitWithBaseUrl(gson, provideBaseUrl());
  }
}
