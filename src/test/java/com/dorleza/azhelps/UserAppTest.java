package com.dorleza.azhelps;

import com.dorleza.azhelps.di.RetrofitModule;
import com.dorleza.azhelps.model.ConfigurationService;
import com.dorleza.azhelps.model.GeneralInfo;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.utils.MainThreadExecutor;

import io.realm.Realm;

import retrofit2.Retrofit;

/**
 * An AppTest whose app has what the launch flow leaves behind: the general info and a local user,
 * optionally registered with the server stand-in, each through the app's own services.
 */
public abstract class UserAppTest extends AppTest {

    protected Retrofit retrofit() {
        RetrofitModule module = new RetrofitModule(app.getCacheDir(), app.getResources());
        return module.provideRetrofitWithBaseUrl(module.provideGson(), module.provideBaseUrl());
    }

    protected Realm startedApp(boolean registered) {
        Realm realm = realm();
        new ConfigurationService(retrofit(), realm, new MainThreadExecutor(app)).updateGeneralInfo().subscribe();
        new UserService(retrofit(), realm).setupUser("ga-1");
        waitFor(() -> realm.where(GeneralInfo.class).count() > 0);
        if (registered) {
            new UserService(retrofit(), realm).registerNewUser().subscribe();
            waitFor(() -> realm.where(User.class).findFirst().getServerId() != null);
        }
        return realm;
    }
}
