/*
 * Holds twelve profile fields taken from the update form as a raw Func1, so an Rx chain can pass
 * the server's reply on to the activity's next step. The fields are final, so every call passes
 * the same stored values together with the emitted response.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.UserCreationResponse;
import rx.functions.Func1;

/**
 * Maps the server's UserCreationResponse through updateUserInformationRequest with the form values
 * captured at creation, so the stored user gets the same values the server accepted.
 */
final class UpdateUserInformationFunc implements Func1 {
  private final UpdateUserActivity activity;

  /**
   * Stored exactly as given, including null or empty strings. Nothing here validates or trims
   * them.
   */
  private final String firstName;
  private final String lastName;
  private final String email;
  private final String zipCode;
  private final String address1;
  private final String address2;
  private final String city;
  private final String state;
  private final String phone;
  private final String dob;
  private final String gender;
  private final String phoneType;

  /**
   * Private, so instances come only from create. All twelve parameters are String, so the compiler
   * would not catch two arguments passed in swapped order.
   */
  private UpdateUserInformationFunc(UpdateUserActivity activity, String firstName, String lastName, String email,
      String zipCode, String address1, String address2, String city, String state, String phone, String dob,
      String gender, String phoneType) {
    this.activity = activity;
    this.firstName = firstName;
    this.lastName = lastName;
    this.email = email;
    this.zipCode = zipCode;
    this.address1 = address1;
    this.address2 = address2;
    this.city = city;
    this.state = state;
    this.phone = phone;
    this.dob = dob;
    this.gender = gender;
    this.phoneType = phoneType;
  }

  public static Func1 create(UpdateUserActivity activity, String firstName, String lastName, String email,
      String zipCode, String address1, String address2, String city, String state, String phone, String dob,
      String gender, String phoneType) {
    return new UpdateUserInformationFunc(activity, firstName, lastName, email, zipCode, address1, address2, city,
        state, phone, dob, gender, phoneType);
  }

  @Override
  public Object call(Object response) {
    // The raw Func1 receives Object, so an emission that is not a UserCreationResponse throws
    // ClassCastException here. Whatever updateUserInformationRequest returns becomes the next
    // emission.
    return activity.updateUserInformationRequest(firstName, lastName, email, zipCode, address1, address2, city,
        state, phone, dob, gender, phoneType, (UserCreationResponse) response);
  }
}
