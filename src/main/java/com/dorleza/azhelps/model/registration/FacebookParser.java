/*
 * Turns a Graph API user JSON object into a Registration. The name, gender and email strings are
 * copied across with optString, so a missing key never throws. The birthday is set only when it
 * matches the strict MM/dd/yyyy pattern. FIELD_LIST names the fields a request must ask for so
 * these keys come back at all.
 */
package com.dorleza.azhelps.model.registration;

import com.dorleza.azhelps.model.Registration;
import com.dorleza.azhelps.utils.StrictDateFormat;

import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookParser {
    /**
     * Sent as the request's "fields" parameter by RegistrationService; every key read in parse
     * must stay in this list.
     */
    public static final String FIELD_LIST = "id,first_name,last_name,gender,email,birthday";

    /**
     * A single static formatter shared by every parse call.
     */
    private static final StrictDateFormat FACEBOOK_BIRTHDAY_FORMAT_FULL_DATE = new StrictDateFormat("MM/dd/yyyy", Locale.US);

    public Registration parse(JSONObject data) throws JSONException {
        Registration registration = new Registration();

        registration.setFirstName(data.optString("first_name"));
        registration.setLastName(data.optString("last_name"));
        registration.setGender(data.optString("gender"));
        registration.setEmail(data.optString("email"));

        String birthdayString = data.optString("birthday");
        // A missing birthday, or any value not in full MM/dd/yyyy form, skips this branch and
        // leaves the date of birth unset.
        if (FACEBOOK_BIRTHDAY_FORMAT_FULL_DATE.isValidDate(birthdayString)) {
            Date birthday = FACEBOOK_BIRTHDAY_FORMAT_FULL_DATE.parseOrDefault(birthdayString, null);
            registration.setDateOfBirth(birthday);
        }

        return registration;
    }
}
