/*
 * Fills the Tune SDK user profile from a registered user, then reports a registration event.
 */
package com.dorleza.azhelps.utils;

import com.dorleza.azhelps.model.User;

import java.text.ParseException;

public class TuneRegistrationTracker {
    public static void trackRegistration(User user, String id) {
        com.tune.Tune tune = com.tune.Tune.getInstance();
        tune.setUserEmail(user.getEmail());
        tune.setUserName(user.getFirstName() + " " + user.getLastName());

        try {
            // An unparseable birth date is printed and the age skipped.
            tune.setAge(DateUtils.ageInYears(DateUtils.parseIsoDate(user.getDateOfBirth())));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Anything other than "male", in any case, is sent as female.
        tune.setGender(user.getGender().equalsIgnoreCase("male") ? com.tune.TuneGender.MALE : com.tune.TuneGender.FEMALE);
        tune.setUserId(id);

        tune.measureEvent("registration");
    }
}
