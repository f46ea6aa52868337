/*
 * Carries sign-up data as a Parcelable across Android component boundaries: name, gender, email,
 * zip code, birth date, question answers, coverage and pharmacy choices, and communication
 * options. writeToParcel and the Parcel constructor must write and read the same fields in the
 * same order, and CREATOR calls that constructor to rebuild an instance. A null date or enum is
 * encoded as a sentinel number so that it comes back as null.
 */
package com.dorleza.azhelps.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public class Registration implements Parcelable {
    /**
     * Android's Parcelable contract uses this to rebuild instances from a Parcel and to allocate
     * typed arrays.
     */
    public static final Creator<Registration> CREATOR = new Creator<Registration>() {
        @Override
        public Registration createFromParcel(Parcel in) {
            return new Registration(in);
        }

        @Override
        public Registration[] newArray(int size) {
            return new Registration[size];
        }
    };
    private String firstName;
    private String lastName;
    private String gender;
    private String email;
    private String zipCode;
    private Date dateOfBirth;
    private List<RegistrationQuestion> questions;
    private HealthCareCoverage healthCoverage;
    private PharmacyPreference pharmacyPreference;
    private List<String> communicationOptions;


    /**
     * Empty constructor for building a registration field by field through the setters.
     */
    public Registration() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding, removing or reordering a field on
     * one side without the other shifts every later read.
     */
    protected Registration(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        gender = in.readString();
        email = in.readString();
        zipCode = in.readString();
        long tmpDateOfBirth = in.readLong();
        // 0 stands for null, so a date whose epoch time is exactly 0 also reads back as null.
        dateOfBirth = tmpDateOfBirth == 0 ? null : new Date(tmpDateOfBirth);
        // Pairs with writeTypedList; each element is rebuilt through RegistrationQuestion.CREATOR,
        // and a null list comes back as null.
        questions = in.createTypedArrayList(RegistrationQuestion.CREATOR);
        int healthCoverageIndex = in.readInt();
        // -1 means null, and any other int is an ordinal. Reordering or removing constants in
        // HealthCareCoverage or PharmacyPreference changes what parceled values decode to, and an
        // out-of-range index throws ArrayIndexOutOfBoundsException.
        healthCoverage = healthCoverageIndex == -1 ? null : HealthCareCoverage.values()[healthCoverageIndex];
        int pharmCoverageIndex = in.readInt();
        pharmacyPreference = pharmCoverageIndex == -1 ? null : PharmacyPreference.values()[pharmCoverageIndex];
        communicationOptions = in.createStringArrayList();
    }

    public List<String> getCommunicationOptions() {
        return communicationOptions;
    }

    public void setCommunicationOptions(List<String> communicationOptions) {
        this.communicationOptions = communicationOptions;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public HealthCareCoverage getHealthCoverage() {
        return healthCoverage;
    }

    public void setHealthCoverage(HealthCareCoverage healthCoverage) {
        this.healthCoverage = healthCoverage;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public PharmacyPreference getPharmacyPreference() {
        return pharmacyPreference;
    }

    public void setPharmacyPreference(PharmacyPreference pharmacyPreference) {
        this.pharmacyPreference = pharmacyPreference;
    }

    public List<RegistrationQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<RegistrationQuestion> questions) {
        this.questions = questions;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(gender);
        dest.writeString(email);
        dest.writeString(zipCode);
        // Writes the time in milliseconds, or 0 for a null date, matching the sentinel checked on
        // read.
        dest.writeLong(dateOfBirth != null ? dateOfBirth.getTime() : 0);
        dest.writeTypedList(questions);
        // Writes the ordinal, or -1 for null, matching the checks in the Parcel constructor.
        dest.writeInt(healthCoverage == null ? -1 : healthCoverage.ordinal());
        dest.writeInt(pharmacyPreference == null ? -1 : pharmacyPreference.ordinal());
        dest.writeStringList(communicationOptions);
    }

}
