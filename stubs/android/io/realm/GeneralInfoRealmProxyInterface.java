/*
 * Declares only the accessor pairs; homeCards is a raw RealmList, where Realm's generated
 * interface names the element type, so the compiler does not check what the list holds.
 */
package io.realm;

/**
 * Stand-in for the interface Realm's annotation processor generates for
 * com.dorleza.azhelps.model.GeneralInfo: one realmGet$/realmSet$ pair per stored field.
 */
public interface GeneralInfoRealmProxyInterface {
    public String realmGet$azHelpsLearnMoreUrl();
    public void realmSet$azHelpsLearnMoreUrl(String azHelpsLearnMoreUrl);
    public String realmGet$azhelpsTwitterHandle();
    public void realmSet$azhelpsTwitterHandle(String azhelpsTwitterHandle);
    public String realmGet$azicPhoneNumber();
    public void realmSet$azicPhoneNumber(String azicPhoneNumber);
    public String realmGet$copyrightMessage();
    public void realmSet$copyrightMessage(String copyrightMessage);
    public String realmGet$faqUrl();
    public void realmSet$faqUrl(String faqUrl);
    public String realmGet$helpdeskPhoneNumber();
    public void realmSet$helpdeskPhoneNumber(String helpdeskPhoneNumber);
    public RealmList realmGet$homeCards();
    public void realmSet$homeCards(RealmList homeCards);
    public int realmGet$id();
    public void realmSet$id(int id);
    public String realmGet$mailOrderRequestMessageUrl();
    public void realmSet$mailOrderRequestMessageUrl(String mailOrderRequestMessageUrl);
    public String realmGet$mailOrderSavingsBenefitMessage();
    public void realmSet$mailOrderSavingsBenefitMessage(String mailOrderSavingsBenefitMessage);
    public String realmGet$marketingOptInUrl();
    public void realmSet$marketingOptInUrl(String marketingOptInUrl);
    public String realmGet$retailSavingsBenefitMessageOne();
    public void realmSet$retailSavingsBenefitMessageOne(String retailSavingsBenefitMessageOne);
    public String realmGet$retailSavingsBenefitMessageTwo();
    public void realmSet$retailSavingsBenefitMessageTwo(String retailSavingsBenefitMessageTwo);
    public String realmGet$termsOfUseUrl();
    public void realmSet$termsOfUseUrl(String termsOfUseUrl);
}
