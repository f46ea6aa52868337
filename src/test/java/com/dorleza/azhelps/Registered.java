package com.dorleza.azhelps;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorleza.azhelps.di.RetrofitModule;
import com.dorleza.azhelps.model.ConfigurationService;
import com.dorleza.azhelps.model.HealthCareCoverage;
import com.dorleza.azhelps.model.MedicationService;
import com.dorleza.azhelps.model.PharmacyPreference;
import com.dorleza.azhelps.model.Registration;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.utils.MainThreadExecutor;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Retrofit;

/**
 * A user registered for savings the app's way: the catalogue from the server, one AZ
 * prescription, the registration form, then POST v1/users.
 */
public final class Registered {

    /** The Retrofit the graph gives the services, built by the app's own module. */
    public static Retrofit retrofit(Application app) {
        RetrofitModule module = new RetrofitModule(app.getCacheDir(), app.getResources());
        return module.provideRetrofitWithBaseUrl(module.provideGson(), module.provideBaseUrl());
    }

    /**
     * Loads the general info (as the splash does), then registers a commercial, retail user with
     * a prescription of the catalogue's first medication.
     */
    public static User register(AppTest test) {
        Retrofit retrofit = retrofit(test.app);
        UserService users = new UserService(retrofit, test.realm());
        users.setupUser("ga-1");
        Object[] done = new Object[1];
        new ConfigurationService(retrofit, test.realm(), new MainThreadExecutor(test.app)).updateGeneralInfo()
                .subscribe(info -> done[0] = info);
        test.waitFor(() -> done[0] != null);
        done[0] = null;
        MedicationService medications = new MedicationService(retrofit, test.realm());
        medications.updateMedications().first()
                .flatMap(catalogue -> medications.createPrescriptions(catalogue.subList(0, 1), new HashMap<>()))
                .subscribe(prescriptions -> done[0] = prescriptions);
        test.waitFor(() -> done[0] != null);
        Registration registration = new Registration();
        registration.setFirstName("Ann");
        registration.setLastName("Lee");
        registration.setEmail("ann@example.com");
        registration.setZipCode("62701");
        registration.setGender("female");
        registration.setDateOfBirth(new Date(0));
        registration.setHealthCoverage(HealthCareCoverage.COMMERCIAL);
        registration.setPharmacyPreference(PharmacyPreference.RETAIL_PHARMACY);
        registration.setCommunicationOptions(new ArrayList<>());
        done[0] = null;
        users.updateUserRegistration(registration, new ArrayList<>(), true)
                .flatMap(user -> users.registerNewUser())
                .subscribe(user -> done[0] = user);
        test.waitFor(() -> done[0] != null);
        return (User) done[0];
    }

    /** The text of the visible text views under the view, one a line, in layout order. */
    public static String shown(View view) {
        StringBuilder text = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private Registered() {
    }
}
