/*
 * Collects the fields of one mail-order reimbursement claim through setters. The class has no
 * getters or logic, and each field stays null until its setter is called. The medications list is
 * built from Prescription results by createMedicationsListFrom and then passed to setMedications.
 */
package com.dorleza.azhelps.model.middleware;

import com.dorleza.azhelps.model.Prescription;

import io.realm.RealmResults;

import java.util.List;

/**
 * Mail-order reimbursement claim: the member's card id, address and contact details, the date of
 * the purchase, the medications and the receipt photo as image bytes.
 */
public class MiddlewareReimbursement {
    private String memberId;
    private String streetAddress1;
    private String streetAddress2;
    private String city;
    private String state;
    private String zipCode;
    /**
     * Dates here and in dateOfBirth are plain strings; no format or validity is checked when they
     * are set.
     */
    private String dateOfTransaction;
    private String firstName;
    private String lastName;
    private List<MiddlewareMedicationSelection> medications;
    private String phoneNumber;
    private String phoneType;
    private String dateOfBirth;
    private String email;
    private String gender;
    /**
     * Holds the raw image bytes of the receipt. setReceiptPhoto keeps the caller's array itself,
     * so later writes to that array change this claim.
     */
    private byte[] receiptPhoto;

    public MiddlewareReimbursement() {
    }

    /**
     * Static and stateless: it only forwards to MiddlewareMedicationSelection.createFrom and does
     * not store the result, so callers still need setMedications.
     */
    public static List<MiddlewareMedicationSelection> createMedicationsListFrom(RealmResults<Prescription> prescriptions) {
        return MiddlewareMedicationSelection.createFrom(prescriptions);
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setStreetAddress1(String streetAddress1) {
        this.streetAddress1 = streetAddress1;
    }

    public void setStreetAddress2(String streetAddress2) {
        this.streetAddress2 = streetAddress2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setDateOfTransaction(String dateOfTransaction) {
        this.dateOfTransaction = dateOfTransaction;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Stores the list reference as given, and null and empty lists are accepted.
     */
    public void setMedications(List<MiddlewareMedicationSelection> medications) {
        this.medications = medications;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setReceiptPhoto(byte[] receiptPhoto) {
        this.receiptPhoto = receiptPhoto;
    }
}
