/*
 * Checks that the installed app launches the splash screen and that the application's dependency
 * component injects a user service able to store a user in the app's Realm.
 */
package com.dorleza.azhelps;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.ui.activity.SplashScreenActivity;
import com.dorleza.azhelps.ui.activity.WelcomeAndTermsOfUseActivity;

import java.lang.reflect.Field;

import org.junit.Test;

public class AzHelpApplicationTest extends AppTest {

    /**
     * getDeclaredField looks only at the object's own class, so the field must be declared there
     * and not inherited.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void startResolvesLauncherAndInjectsWorkingServices() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());

        // The activity is only constructed as a target for injection; it is never started.
        WelcomeAndTermsOfUseActivity screen = new WelcomeAndTermsOfUseActivity();
        ((ComponentProvider) app).getComponent().inject(screen);
        ((UserService) field(screen, "userService")).setupUser("ga-1");
        // findFirst is enough because the base class deletes the Realm before each test, leaving
        // the user just set up as the only one.
        assertEquals("ga-1", realm().where(User.class).findFirst().getGoogleAnalyticsId());
    }
}
