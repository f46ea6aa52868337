package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.AppTest;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.Medication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Base of the tests of the screens after the terms: the user has agreed and chosen medications,
 * done through the app's services as SignUpActivity and WelcomeAndTermsOfUseActivity do it.
 */
public abstract class OnboardingTest extends AppTest {

    protected void onboard(String... epsilonCodes) {
        SignUpActivity host = new SignUpActivity();
        ((ComponentProvider) app).getComponent().inject(host);
        List<List<Medication>> served = new ArrayList<>();
        host.medicationService.updateMedications().subscribe(served::add);
        waitFor(() -> !served.isEmpty());
        List<Medication> chosen = new ArrayList<>();
        for (Medication medication : served.get(0)) {
            if (Arrays.asList(epsilonCodes).contains(medication.getEpsilonCode())) {
                chosen.add(medication);
            }
        }
        host.medicationService.createPrescriptions(chosen, new HashMap<>()).subscribe();
        WelcomeAndTermsOfUseActivity welcome = new WelcomeAndTermsOfUseActivity();
        ((ComponentProvider) app).getComponent().inject(welcome);
        welcome.userService.setupUser("ga-1");
    }
}
