/*
 * Checks that FacebookParser turns Facebook profile JSON into a Registration. One test checks it
 * through the savings registration form that the Registration prefills; the other checks partial
 * and empty profiles directly. The first test passes the parsed Registration to
 * SavingsRegistrationActivity as an intent extra together with the FACEBOOK registration type. It
 * then waits for the form to fill before reading its fields.
 */
package com.dorleza.azhelps.model.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.AppTest;
import com.dorleza.azhelps.model.Registration;
import com.dorleza.azhelps.ui.activity.SavingsRegistrationActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class FacebookParserTest extends AppTest {

    /**
     * JUnit 4 creates a new test instance per test method, so this parser is never shared between
     * tests.
     */
    private final FacebookParser parser = new FacebookParser();

    /**
     * Casts to EditText, so an id bound to another view class fails with ClassCastException.
     */
    private String text(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void profilePrefillsTheRegistrationForm() throws Exception {
        Registration registration = parser.parse(new JSONObject("{\"id\":\"42\",\"first_name\":\"Ann\","
                + "\"last_name\":\"Lee\",\"email\":\"ann@example.com\",\"gender\":\"female\",\"birthday\":\"01/15/1980\"}"));
        Intent intent = new Intent(app, SavingsRegistrationActivity.class)
                .putExtra("registration_type", RegistrationType.FACEBOOK)
                .putExtra("registration_model", registration);
        Activity screen = Robolectric.buildActivity(SavingsRegistrationActivity.class, intent).setup().get();
        // Waits both for the field to exist and for its text, since the form may be filled after
        // setup returns.
        waitFor(() -> screen.findViewById(R.id.first_name) != null && !text(screen, R.id.first_name).isEmpty());

        assertEquals("Ann", text(screen, R.id.first_name));
        assertEquals("Lee", text(screen, R.id.last_name));
        assertEquals("ann@example.com", text(screen, R.id.email));
        // The birthday reaches the form in the same MM/dd/yyyy text it had in the profile.
        assertEquals("01/15/1980", text(screen, R.id.date_of_birth));
        RadioGroup gender = screen.findViewById(R.id.radio_group_gender);
        // For "female" the second radio button (index 1) is checked, so this relies on the order
        // of the group's buttons.
        assertTrue(((RadioButton) gender.getChildAt(1)).isChecked());
    }

    @Test
    public void onlyAFullBirthdaySetsTheDateOfBirthAndMissingFieldsStayEmpty() throws Exception {
        // A birthday with only month and day, or only a year, leaves the date of birth null.
        assertNull(parser.parse(new JSONObject("{\"birthday\":\"01/15\"}")).getDateOfBirth());
        assertNull(parser.parse(new JSONObject("{\"birthday\":\"1980\"}")).getDateOfBirth());
        Registration empty = parser.parse(new JSONObject("{}"));
        assertNull(empty.getDateOfBirth());
        // A missing email becomes an empty string, while a missing birthday stays null.
        assertEquals("", empty.getEmail());
    }
}
