package com.dorleza.azhelps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.content.ContextCompat;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.ui.activity.SplashScreenActivity;
import com.dorleza.azhelps.ui.activity.WelcomeAndTermsOfUseActivity;
import com.urbanairship.UAirship;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;

public class AzHelpApplicationTest extends AppTest {

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void startConfiguresPushResolvesLauncherAndInjectsWorkingServices() throws Exception {
        Object push = UAirship.shared().getPushManager();
        assertTrue((Boolean) field(push, "userNotificationsEnabled"));
        assertNotNull(((Map<?, ?>) field(push, "actionGroups")).get("az_button_group"));
        Object factory = field(push, "notificationFactory");
        assertEquals(R.drawable.ic_notification, field(factory, "smallIconId"));
        assertEquals(ContextCompat.getColor(app, R.color.mulberry), field(factory, "color"));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());

        WelcomeAndTermsOfUseActivity screen = new WelcomeAndTermsOfUseActivity();
        ((ComponentProvider) app).getComponent().inject(screen);
        ((UserService) field(screen, "userService")).setupUser("ga-1");
        assertEquals("ga-1", realm().where(User.class).findFirst().getGoogleAnalyticsId());
    }
}
