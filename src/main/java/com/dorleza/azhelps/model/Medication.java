/*
 * Medication data, read from JSON through the Gson SerializedName keys and stored by Realm under
 * the epsilonCode primary key. Each public getter and setter calls its realmGet$ or realmSet$
 * counterpart instead of touching the field, so a Realm proxy subclass can override field access
 * in those methods. Two static helpers work with other models: one builds a medication from a
 * legacy record, and one picks the safety-information URL for a prescription. The picker tries the
 * indication-specific list first and falls back to the medication-wide URL.
 */
package com.dorleza.azhelps.model;

import com.dorleza.azhelps.model.old.realm.OldMedication;
import com.dorleza.azhelps.realm.RealmString;
import com.google.gson.annotations.SerializedName;

import io.realm.MedicationRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Medication extends RealmObject implements MedicationRealmProxyInterface {

    @SerializedName(value = "atlas_number")
    private String atlasNumber;
    @SerializedName(value = "brand_dashboard_footer")
    private RealmList<RealmString> brandDashboardFooter;
    @SerializedName(value = "brand_name")
    private String brandName;
    @SerializedName(value = "brand_infos")
    private RealmList<BrandInfo> brands;
    @SerializedName(value = "communications_preference")
    private RealmList<CommunicationPreference> communicationPreferences;
    @SerializedName(value = "copyright_year")
    private String copyrightYear;
    @SerializedName(value = "dosage_information")
    private DosageInformation dosageInformation;
    /**
     * Primary key, so Realm allows only one stored medication per code. MedicationHistory copies
     * this value as its medicationCode to refer back to the medication.
     */
    @SerializedName(value = "epsilon_code")
    @PrimaryKey
    private String epsilonCode;
    @SerializedName(value = "foreground_color")
    private String foregroundColor;
    @SerializedName(value = "generic_name")
    private String genericName;
    @SerializedName(value = "guide_url")
    private String guideUrl;
    /**
     * Defaults to false on any new instance. fromOldAzMedication is the only code shown that sets
     * it to true.
     */
    private Boolean hasPrescription = false;
    /**
     * Per-indication safety-information entries, searched by getIsiUrlForPrescription before it
     * falls back to isiUrl.
     */
    @SerializedName(value = "indicationIsis")
    private RealmList<IndicationISI> indicationIsis;
    @SerializedName(value = "indications")
    private RealmList<RealmString> indications;
    /**
     * A primitive, so it reads 0 when never set. The legacy conversion sets it to 2.
     */
    @SerializedName(value = "isi_body_lines")
    private int isiBodyLines;
    @SerializedName(value = "isi_url")
    private String isiUrl;
    @SerializedName(value = "last_updated")
    private String lastUpdated;
    @SerializedName(value = "logo_url")
    private String logoUrl;
    @SerializedName(value = "national_drugs_code")
    private String nationalDrugsCode;
    @SerializedName(value = "offer_detais_url")
    private String offerDetailsUrl;
    @SerializedName(value = "phone_number")
    private String phoneNumber;
    @SerializedName(value = "pi_label")
    private String prescribingInformationLabel;
    @SerializedName(value = "pi_url")
    private String prescribingInformationUrl;
    @SerializedName(value = "questions")
    private RealmList<Question> questions;
    @SerializedName(value = "savings_offer_text")
    private String savingsOfferText;

    // Converts a legacy stored medication; only Crestor is migrated, anything else yields null.
    public static Medication fromOldAzMedication(OldMedication azMedication) {
        // The literal calls equalsIgnoreCase, so a null medication name gives false and yields
        // null rather than throwing. Callers must handle the null result.
        if (azMedication == null || !"Crestor".equalsIgnoreCase(azMedication.getMedicationName())) {
            return null;
        }

        // Only the fields set below are filled. Every other field stays null, apart from the false
        // default of hasPrescription, which is overridden further down.
        Medication medication = new Medication();
        medication.setBrandName("CRESTOR®");
        medication.setGenericName("(rosuvastatin calcium)");

        // A new list holding exactly one indication, attached to the still-unmanaged medication.
        RealmList<RealmString> indications = new RealmList<>();
        indications.add(new RealmString("High Cholesterol"));
        medication.setIndications(indications);

        medication.setOfferDetailsUrl("https://www.content.example/app-content/branded/crestor/CR_BR_ART_3/index.html");
        // The phone number is stored as HTML anchor markup rather than plain digits, so whatever
        // displays it must render the markup.
        medication.setPhoneNumber("<a href=\\\"tel:1-800-555-0100\\\">1-800-555-0100</a>");
        // Sets the primary key, so once stored this medication takes the single slot Realm allows
        // for that code.
        medication.setEpsilonCode("CRT");
        medication.setPrescribingInformationLabel("Prescribing Information");
        medication.setPrescribingInformationUrl("http://www.pi.example/crestor/crestor.pdf#page=1");
        medication.setIsiBodyLines(2);
        medication.setIsiUrl("https://www.content.example/app-content/branded/crestor/CR_BR_ART_1/index.html");

        // Overrides the false field default, marking the migrated medication as prescribed.
        medication.setHasPrescription(true);
        return medication;
    }

    /**
     * Returns the URL of the first IndicationISI whose indication equals the prescription's
     * indication, ignoring case; otherwise it returns the medication-wide isiUrl. For example, a
     * prescription indication "high cholesterol" matches an entry "High Cholesterol" and returns
     * that entry's URL. The prescription, its medication, the indicationIsis list and the
     * prescription's indication must all be non-null, or a NullPointerException is thrown.
     */
    public static String getIsiUrlForPrescription(Prescription prescription) {
        Medication azMedication = prescription.getAzMedication();
        for (IndicationISI isi : azMedication.getIndicationIsis()) {
            // The first match returns at once, so later entries with the same indication are never
            // used.
            if (prescription.getIndication().equalsIgnoreCase(isi.getIndication())) {
                return isi.getIsiUrl();
            }
        }
        // Fallback when no entry matches or the list is empty; this value may itself be null.
        return azMedication.getIsiUrl();
    }

    /**
     * Every public accessor delegates to its realmGet$ or realmSet$ method, so keep that
     * indirection when adding a field.
     */
    public String getAtlasNumber() {
        return realmGet$atlasNumber();
    }

    public RealmList<RealmString> getBrandDashboardFooter() {
        return realmGet$brandDashboardFooter();
    }

    public String getBrandName() {
        return realmGet$brandName();
    }

    public RealmList<BrandInfo> getBrands() {
        return realmGet$brands();
    }

    public RealmList<CommunicationPreference> getCommunicationPreferences() {
        return realmGet$communicationPreferences();
    }

    public String getCopyrightYear() {
        return realmGet$copyrightYear();
    }

    public DosageInformation getDosageInformation() {
        return realmGet$dosageInformation();
    }

    /**
     * The realmGet$ and realmSet$ overrides implement MedicationRealmProxyInterface and are the
     * only methods that read or write the fields directly.
     */
    @Override
    public String realmGet$atlasNumber() {
        return atlasNumber;
    }

    public String getEpsilonCode() {
        return realmGet$epsilonCode();
    }

    public String getForegroundColor() {
        return realmGet$foregroundColor();
    }

    public String getGenericName() {
        return realmGet$genericName();
    }

    public String getGuideUrl() {
        return realmGet$guideUrl();
    }

    /**
     * A boxed Boolean, so it returns null if null was passed to setHasPrescription. Unboxing that
     * result would throw.
     */
    public Boolean getHasPrescription() {
        return realmGet$hasPrescription();
    }

    public RealmList<IndicationISI> getIndicationIsis() {
        return realmGet$indicationIsis();
    }

    public RealmList<RealmString> getIndications() {
        return realmGet$indications();
    }

    public int getIsiBodyLines() {
        return realmGet$isiBodyLines();
    }

    public String getIsiUrl() {
        return realmGet$isiUrl();
    }

    public String getLastUpdated() {
        return realmGet$lastUpdated();
    }

    public String getLogoUrl() {
        return realmGet$logoUrl();
    }

    public String getNationalDrugsCode() {
        return realmGet$nationalDrugsCode();
    }

    public String getOfferDetailsUrl() {
        return realmGet$offerDetailsUrl();
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public String getPrescribingInformationLabel() {
        return realmGet$prescribingInformationLabel();
    }

    public String getPrescribingInformationUrl() {
        return realmGet$prescribingInformationUrl();
    }

    public RealmList<Question> getQuestions() {
        return realmGet$questions();
    }

    public String getSavingsOfferText() {
        return realmGet$savingsOfferText();
    }

    public void setAtlasNumber(String atlasNumber) {
        realmSet$atlasNumber(atlasNumber);
    }

    public void setBrandDashboardFooter(RealmList<RealmString> brandDashboardFooter) {
        realmSet$brandDashboardFooter(brandDashboardFooter);
    }

    public void setBrandName(String brandName) {
        realmSet$brandName(brandName);
    }

    public void setBrands(RealmList<BrandInfo> brands) {
        realmSet$brands(brands);
    }

    public void setCommunicationPreferences(RealmList<CommunicationPreference> communicationPreferences) {
        realmSet$communicationPreferences(communicationPreferences);
    }

    public void setCopyrightYear(String copyrightYear) {
        realmSet$copyrightYear(copyrightYear);
    }

    public void setDosageInformation(DosageInformation dosageInformation) {
        realmSet$dosageInformation(dosageInformation);
    }

    public void setEpsilonCode(String epsilonCode) {
        realmSet$epsilonCode(epsilonCode);
    }

    public void setForegroundColor(String foregroundColor) {
        realmSet$foregroundColor(foregroundColor);
    }

    public void setGenericName(String genericName) {
        realmSet$genericName(genericName);
    }

    public void setGuideUrl(String guideUrl) {
        realmSet$guideUrl(guideUrl);
    }

    public void setHasPrescription(Boolean hasPrescription) {
        realmSet$hasPrescription(hasPrescription);
    }

    public void setIndicationIsis(RealmList<IndicationISI> indicationIsis) {
        realmSet$indicationIsis(indicationIsis);
    }

    public void setIndications(RealmList<RealmString> indications) {
        realmSet$indications(indications);
    }

    public void setIsiBodyLines(int isiBodyLines) {
        realmSet$isiBodyLines(isiBodyLines);
    }

    public void setIsiUrl(String isiUrl) {
        realmSet$isiUrl(isiUrl);
    }

    public void setLastUpdated(String lastUpdated) {
        realmSet$lastUpdated(lastUpdated);
    }

    public void setLogoUrl(String logoUrl) {
        realmSet$logoUrl(logoUrl);
    }

    public void setNationalDrugsCode(String nationalDrugsCode) {
        realmSet$nationalDrugsCode(nationalDrugsCode);
    }

    public void setOfferDetailsUrl(String offerDetailsUrl) {
        realmSet$offerDetailsUrl(offerDetailsUrl);
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    public void setPrescribingInformationLabel(String prescribingInformationLabel) {
        realmSet$prescribingInformationLabel(prescribingInformationLabel);
    }

    public void setPrescribingInformationUrl(String prescribingInformationUrl) {
        realmSet$prescribingInformationUrl(prescribingInformationUrl);
    }

    public void setQuestions(RealmList<Question> questions) {
        realmSet$questions(questions);
    }

    public void setSavingsOfferText(String savingsOfferText) {
        realmSet$savingsOfferText(savingsOfferText);
    }

    /**
     * The proxy interface uses raw RealmList types, so the typed public getters rely on an
     * unchecked conversion of these results.
     */
    @Override
    public RealmList realmGet$brandDashboardFooter() {
        return brandDashboardFooter;
    }

    @Override
    public String realmGet$brandName() {
        return brandName;
    }

    @Override
    public RealmList realmGet$brands() {
        return brands;
    }

    @Override
    public RealmList realmGet$communicationPreferences() {
        return communicationPreferences;
    }

    @Override
    public String realmGet$copyrightYear() {
        return copyrightYear;
    }

    @Override
    public DosageInformation realmGet$dosageInformation() {
        return dosageInformation;
    }

    @Override
    public String realmGet$epsilonCode() {
        return epsilonCode;
    }

    @Override
    public String realmGet$foregroundColor() {
        return foregroundColor;
    }

    @Override
    public String realmGet$genericName() {
        return genericName;
    }

    @Override
    public String realmGet$guideUrl() {
        return guideUrl;
    }

    @Override
    public Boolean realmGet$hasPrescription() {
        return hasPrescription;
    }

    @Override
    public RealmList realmGet$indicationIsis() {
        return indicationIsis;
    }

    @Override
    public RealmList realmGet$indications() {
        return indications;
    }

    @Override
    public int realmGet$isiBodyLines() {
        return isiBodyLines;
    }

    @Override
    public String realmGet$isiUrl() {
        return isiUrl;
    }

    @Override
    public String realmGet$lastUpdated() {
        return lastUpdated;
    }

    @Override
    public String realmGet$logoUrl() {
        return logoUrl;
    }

    @Override
    public String realmGet$nationalDrugsCode() {
        return nationalDrugsCode;
    }

    @Override
    public String realmGet$offerDetailsUrl() {
        return offerDetailsUrl;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String realmGet$prescribingInformationLabel() {
        return prescribingInformationLabel;
    }

    @Override
    public String realmGet$prescribingInformationUrl() {
        return prescribingInformationUrl;
    }

    @Override
    public RealmList realmGet$questions() {
        return questions;
    }

    @Override
    public String realmGet$savingsOfferText() {
        return savingsOfferText;
    }

    @Override
    public void realmSet$atlasNumber(String atlasNumber) {
        this.atlasNumber = atlasNumber;
    }

    @Override
    public void realmSet$brandDashboardFooter(RealmList brandDashboardFooter) {
        this.brandDashboardFooter = brandDashboardFooter;
    }

    @Override
    public void realmSet$brandName(String brandName) {
        this.brandName = brandName;
    }

    @Override
    public void realmSet$brands(RealmList brands) {
        this.brands = brands;
    }

    @Override
    public void realmSet$communicationPreferences(RealmList communicationPreferences) {
        this.communicationPreferences = communicationPreferences;
    }

    @Override
    public void realmSet$copyrightYear(String copyrightYear) {
        this.copyrightYear = copyrightYear;
    }

    @Override
    public void realmSet$dosageInformation(DosageInformation dosageInformation) {
        this.dosageInformation = dosageInformation;
    }

    @Override
    public void realmSet$epsilonCode(String epsilonCode) {
        this.epsilonCode = epsilonCode;
    }

    @Override
    public void realmSet$foregroundColor(String foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    @Override
    public void realmSet$genericName(String genericName) {
        this.genericName = genericName;
    }

    @Override
    public void realmSet$guideUrl(String guideUrl) {
        this.guideUrl = guideUrl;
    }

    @Override
    public void realmSet$hasPrescription(Boolean hasPrescription) {
        this.hasPrescription = hasPrescription;
    }

    @Override
    public void realmSet$indicationIsis(RealmList indicationIsis) {
        this.indicationIsis = indicationIsis;
    }

    @Override
    public void realmSet$indications(RealmList indications) {
        this.indications = indications;
    }

    @Override
    public void realmSet$isiBodyLines(int isiBodyLines) {
        this.isiBodyLines = isiBodyLines;
    }

    @Override
    public void realmSet$isiUrl(String isiUrl) {
        this.isiUrl = isiUrl;
    }

    @Override
    public void realmSet$lastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    @Override
    public void realmSet$logoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    @Override
    public void realmSet$nationalDrugsCode(String nationalDrugsCode) {
        this.nationalDrugsCode = nationalDrugsCode;
    }

    @Override
    public void realmSet$offerDetailsUrl(String offerDetailsUrl) {
        this.offerDetailsUrl = offerDetailsUrl;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void realmSet$prescribingInformationLabel(String prescribingInformationLabel) {
        this.prescribingInformationLabel = prescribingInformationLabel;
    }

    @Override
    public void realmSet$prescribingInformationUrl(String prescribingInformationUrl) {
        this.prescribingInformationUrl = prescribingInformationUrl;
    }

    @Override
    public void realmSet$questions(RealmList questions) {
        this.questions = questions;
    }

    @Override
    public void realmSet$savingsOfferText(String savingsOfferText) {
        this.savingsOfferText = savingsOfferText;
    }
}
