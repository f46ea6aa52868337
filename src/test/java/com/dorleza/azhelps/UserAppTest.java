package com.dorleza.azhelps;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorleza.azhelps.di.RetrofitModule;
import com.dorleza.azhelps.model.ConfigurationService;
import com.dorleza.azhelps.model.GeneralInfo;
import com.dorleza.azhelps.model.HealthCareCoverage;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.model.MedicationService;
import com.dorleza.azhelps.model.PharmacyPreference;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.Registration;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.utils.MainThreadExecutor;
import com.sun.net.httpserver.HttpServer;

import io.realm.Realm;

import org.junit.After;

import retrofit2.Retrofit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.AppServer;

/**
 * An AppTest whose app has what the launch flow leaves behind: the general info and a local user,
 * optionally registered with the server stand-in, each through the app's own services.
 */
public abstract class UserAppTest extends AppTest {

    private HttpServer backend;
    private Retrofit retrofit;

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop(0);
        }
    }

    /**
     * Moves the server stand-in to another port and puts a proxy on the app's port that hands each
     * request on to it, recording "METHOD path body".
     */
    protected List<String> recordRequests() throws IOException {
        List<String> requests = new CopyOnWriteArrayList<>();
        backend = AppServer.start(0);
        server.stop(0);
        server = HttpServer.create(new InetSocketAddress("localhost", AppServer.DEFAULT_PORT), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + new String(body, StandardCharsets.UTF_8));
            HttpURLConnection forward = (HttpURLConnection) new URL("http://localhost:"
                    + backend.getAddress().getPort() + exchange.getRequestURI()).openConnection();
            forward.setRequestMethod(exchange.getRequestMethod());
            exchange.getRequestHeaders().forEach((name, values) -> forward.setRequestProperty(name, values.get(0)));
            if (body.length > 0) {
                forward.setDoOutput(true);
                forward.getOutputStream().write(body);
            }
            int status = forward.getResponseCode();
            InputStream in = status < 400 ? forward.getInputStream() : forward.getErrorStream();
            byte[] answer = in == null ? new byte[0] : in.readAllBytes();
            exchange.getResponseHeaders().set("Content-Type", String.valueOf(forward.getContentType()));
            exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return requests;
    }

    /** The app's Retrofit, for the services the tests run outside the screens (own HTTP cache). */
    protected Retrofit retrofit() {
        if (retrofit == null) {
            RetrofitModule module = new RetrofitModule(new File(app.getCacheDir(), "test"), app.getResources());
            retrofit = module.provideRetrofitWithBaseUrl(module.provideGson(), module.provideBaseUrl());
        }
        return retrofit;
    }

    /**
     * The app's Realm once the general info, the medication catalogue and a local user are stored,
     * as the launch and onboarding flows leave them; registered, the user has also signed up for
     * savings with the server stand-in.
     */
    protected Realm startedApp(boolean registered) {
        Realm realm = realm();
        new ConfigurationService(retrofit(), realm, new MainThreadExecutor(app)).updateGeneralInfo().subscribe();
        new MedicationService(retrofit(), realm).updateMedications().subscribe();
        new UserService(retrofit(), realm).setupUser("ga-1");
        waitFor(() -> realm.where(GeneralInfo.class).count() > 0 && realm.where(Medication.class).count() > 0);
        if (registered) {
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
            UserService userService = new UserService(retrofit(), realm);
            userService.updateUserRegistration(registration, new ArrayList<>(), true)
                    .flatMap(user -> userService.registerNewUser())
                    .subscribe(user -> { }, Throwable::printStackTrace);
            waitFor(() -> realm.where(User.class).findFirst().getServerId() != null);
        }
        return realm;
    }

    /** Stores a prescription of the catalogue's medication with the code, as the medication pick does. */
    protected void prescribe(String code) {
        Realm realm = realm();
        Medication medication = realm.where(Medication.class).equalTo("epsilonCode", code).findFirst();
        new MedicationService(retrofit(), realm).savePrescription(Prescription.createFromMedication(medication, null)).subscribe();
    }

    /**
     * Clicks and lets the main looper run: ButterKnife's click listeners ignore every click until
     * a task they post has run, in this test and the ones after it.
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts the view and its descendants show, one per line. */
    protected static String textOf(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
