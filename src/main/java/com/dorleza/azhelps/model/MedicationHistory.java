/*
 * Records which medication and indication a prescription used, stored by Realm through the same
 * realmGet$/realmSet$ pattern as Medication. The medication is kept only by its epsilonCode
 * string, not as a link to the Medication object.
 */
package com.dorleza.azhelps.model;

import io.realm.MedicationHistoryRealmProxyInterface;
import io.realm.RealmObject;

public class MedicationHistory extends RealmObject implements MedicationHistoryRealmProxyInterface {

    private String indication;
    private String medicationCode;

    /**
     * Copies the prescription's indication and its medication's epsilonCode. The prescription and
     * its medication must be non-null. The result is a new object, unmanaged until written to
     * Realm.
     */
    public static MedicationHistory fromAzMedicationPrescription(Prescription prescription) {
        MedicationHistory medicationHistory = new MedicationHistory();
        medicationHistory.setIndication(prescription.getIndication());
        medicationHistory.setMedicationCode(prescription.getAzMedication().getEpsilonCode());
        return medicationHistory;
    }

    public String getIndication() {
        return realmGet$indication();
    }

    @Override
    public String realmGet$indication() {
        return indication;
    }

    public String getMedicationCode() {
        return realmGet$medicationCode();
    }

    @Override
    public String realmGet$medicationCode() {
        return medicationCode;
    }

    public void setIndication(String indication) {
        realmSet$indication(indication);
    }

    @Override
    public void realmSet$indication(String indication) {
        this.indication = indication;
    }

    public void setMedicationCode(String medicationCode) {
        realmSet$medicationCode(medicationCode);
    }

    @Override
    public void realmSet$medicationCode(String medicationCode) {
        this.medicationCode = medicationCode;
    }
}
