/*
 * Declares only the accessor pairs; the six list fields (brandDashboardFooter, brands,
 * communicationPreferences, indicationIsis, indications, questions) use raw RealmList, where
 * Realm's generated interface names the element type, so the compiler does not check what they
 * hold.
 */
package io.realm;

import com.dorleza.azhelps.model.DosageInformation;

/**
 * Stand-in for the interface Realm's annotation processor generates for
 * com.dorleza.azhelps.model.Medication: one realmGet$/realmSet$ pair per stored field.
 */
public interface MedicationRealmProxyInterface {
    public String realmGet$atlasNumber();
    public void realmSet$atlasNumber(String atlasNumber);
    public RealmList realmGet$brandDashboardFooter();
    public void realmSet$brandDashboardFooter(RealmList brandDashboardFooter);
    public String realmGet$brandName();
    public void realmSet$brandName(String brandName);
    public RealmList realmGet$brands();
    public void realmSet$brands(RealmList brands);
    public RealmList realmGet$communicationPreferences();
    public void realmSet$communicationPreferences(RealmList communicationPreferences);
    public String realmGet$copyrightYear();
    public void realmSet$copyrightYear(String copyrightYear);
    public DosageInformation realmGet$dosageInformation();
    public void realmSet$dosageInformation(DosageInformation dosageInformation);
    public String realmGet$epsilonCode();
    public void realmSet$epsilonCode(String epsilonCode);
    public String realmGet$foregroundColor();
    public void realmSet$foregroundColor(String foregroundColor);
    public String realmGet$genericName();
    public void realmSet$genericName(String genericName);
    public String realmGet$guideUrl();
    public void realmSet$guideUrl(String guideUrl);
    public Boolean realmGet$hasPrescription();
    public void realmSet$hasPrescription(Boolean hasPrescription);
    public RealmList realmGet$indicationIsis();
    public void realmSet$indicationIsis(RealmList indicationIsis);
    public RealmList realmGet$indications();
    public void realmSet$indications(RealmList indications);
    public int realmGet$isiBodyLines();
    public void realmSet$isiBodyLines(int isiBodyLines);
    public String realmGet$isiUrl();
    public void realmSet$isiUrl(String isiUrl);
    public String realmGet$lastUpdated();
    public void realmSet$lastUpdated(String lastUpdated);
    public String realmGet$logoUrl();
    public void realmSet$logoUrl(String logoUrl);
    public String realmGet$nationalDrugsCode();
    public void realmSet$nationalDrugsCode(String nationalDrugsCode);
    public String realmGet$offerDetailsUrl();
    public void realmSet$offerDetailsUrl(String offerDetailsUrl);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String phoneNumber);
    public String realmGet$prescribingInformationLabel();
    public void realmSet$prescribingInformationLabel(String prescribingInformationLabel);
    public String realmGet$prescribingInformationUrl();
    public void realmSet$prescribingInformationUrl(String prescribingInformationUrl);
    public RealmList realmGet$questions();
    public void realmSet$questions(RealmList questions);
    public String realmGet$savingsOfferText();
    public void realmSet$savingsOfferText(String savingsOfferText);
}
