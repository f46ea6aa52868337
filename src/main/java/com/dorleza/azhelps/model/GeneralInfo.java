/*
 * Holds app-wide settings taken from a MiddlewareGeneralInfo response as one persisted Realm
 * object. fromMiddleware builds a new instance, fixes its primary key at 1, and copies each text
 * value and the home card list across. Every public getter and setter only forwards to the
 * matching realmGet$ or realmSet$ method of GeneralInfoRealmProxyInterface. Those methods are the
 * only code that touches the fields, so a subclass that overrides them changes what all public
 * accessors read and write. Because fromMiddleware always uses id 1, any two instances it builds
 * share one primary key value.
 */
package com.dorleza.azhelps.model;

import com.dorleza.azhelps.model.middleware.MiddlewareGeneralInfo;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.GeneralInfoRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

/**
 * Extends RealmObject so Realm can store it, and implements the proxy interface whose realmGet$
 * and realmSet$ methods hold the field access.
 */
public class GeneralInfo extends RealmObject implements GeneralInfoRealmProxyInterface {

    /**
     * Primary key. fromMiddleware always sets it to 1, so every instance built there has the same
     * key.
     */
    @PrimaryKey
    private int id;

    private String azhelpsTwitterHandle;
    private String azicPhoneNumber;
    private String copyrightMessage;
    private String helpdeskPhoneNumber;

    /**
     * faqUrl comes from the android entry of the middleware's savingsFaqs. The other links come
     * from top-level middleware values.
     */
    private String faqUrl;
    private String mailOrderRequestMessageUrl;
    private String marketingOptInUrl;
    private String termsOfUseUrl;
    private String azHelpsLearnMoreUrl;

    /**
     * Cards for the home screen, one per entry of the middleware's homeCards map, with each map
     * key used as a card id.
     */
    private RealmList<HomeCardInfo> homeCards;

    /**
     * Benefit messages are copied as given. The class does no formatting or checking on them.
     */
    private String retailSavingsBenefitMessageOne;
    private String retailSavingsBenefitMessageTwo;
    private String mailOrderSavingsBenefitMessage;

    /**
     * Realm requires a public no-argument constructor to instantiate model objects, and
     * fromMiddleware also starts from it before filling the fields through setters.
     */
    public GeneralInfo() {
    }

    /**
     * Builds an unmanaged instance; nothing is written to a Realm here. A null middleware throws
     * NullPointerException, and so does a null savingsFaqs or a null homeCards map, because both
     * are dereferenced.
     */
    public static GeneralInfo fromMiddleware(MiddlewareGeneralInfo middleware) {
        GeneralInfo generalInfo = new GeneralInfo();
        // Always stored under the same id
        generalInfo.setId(1);
        generalInfo.setCopyrightMessage(middleware.appCopyright);
        generalInfo.setHelpdeskPhoneNumber(middleware.savingsCardCallHelpDesk);
        generalInfo.setAzicPhoneNumber(middleware.savingsCardCallAzic);
        generalInfo.setAzhelpsTwitterHandle(middleware.azhelpsTwitterHandle);
        generalInfo.setTermsOfUseUrl(middleware.termsOfUse);
        generalInfo.setMarketingOptInUrl(middleware.marketingOptIn);
        // savingsFaqs is dereferenced here, so if it is missing the call throws before the
        // remaining fields are set.
        generalInfo.setFaqUrl(middleware.savingsFaqs.android);
        generalInfo.setMailOrderRequestMessageUrl(middleware.mailOrderRequestMessage);
        generalInfo.setAzHelpsLearnMoreUrl(middleware.azHelpsLearnMoreUrl);
        // Each call builds a fresh list of new HomeCardInfo objects from the map, so two calls
        // never share card instances.
        generalInfo.setHomeCards(HomeCardInfo.fromMiddleware(middleware.homeCards));
        generalInfo.setMailOrderSavingsBenefitMessage(middleware.mailOrderSavingsBenefitMessage);
        generalInfo.setRetailSavingsBenefitMessageOne(middleware.retailSavingsBenefitMessageOne);
        generalInfo.setRetailSavingsBenefitMessageTwo(middleware.retailSavingsBenefitMessageTwo);

        return generalInfo;
    }

    /**
     * Each public getter reads through its realmGet$ method rather than the field, so whatever
     * overrides those methods supplies the values.
     */
    public String getAzHelpsLearnMoreUrl() {
        return realmGet$azHelpsLearnMoreUrl();
    }

    public String getAzhelpsTwitterHandle() {
        return realmGet$azhelpsTwitterHandle();
    }

    public String getAzicPhoneNumber() {
        return realmGet$azicPhoneNumber();
    }

    public String getCopyrightMessage() {
        return realmGet$copyrightMessage();
    }

    public String getFaqUrl() {
        return realmGet$faqUrl();
    }

    public String getHelpdeskPhoneNumber() {
        return realmGet$helpdeskPhoneNumber();
    }

    public RealmList<HomeCardInfo> getHomeCards() {
        return realmGet$homeCards();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getMailOrderRequestMessageUrl() {
        return realmGet$mailOrderRequestMessageUrl();
    }

    public String getMailOrderSavingsBenefitMessage() {
        return realmGet$mailOrderSavingsBenefitMessage();
    }

    public String getMarketingOptInUrl() {
        return realmGet$marketingOptInUrl();
    }

    public String getRetailSavingsBenefitMessageOne() {
        return realmGet$retailSavingsBenefitMessageOne();
    }

    public String getRetailSavingsBenefitMessageTwo() {
        return realmGet$retailSavingsBenefitMessageTwo();
    }

    public String getTermsOfUseUrl() {
        return realmGet$termsOfUseUrl();
    }

    /**
     * These realmGet$ and realmSet$ methods implement GeneralInfoRealmProxyInterface and are the
     * only code that reads or writes the fields directly.
     */
    @Override
    public String realmGet$azHelpsLearnMoreUrl() {
        return azHelpsLearnMoreUrl;
    }

    @Override
    public String realmGet$azhelpsTwitterHandle() {
        return azhelpsTwitterHandle;
    }

    @Override
    public String realmGet$azicPhoneNumber() {
        return azicPhoneNumber;
    }

    @Override
    public String realmGet$copyrightMessage() {
        return copyrightMessage;
    }

    @Override
    public String realmGet$faqUrl() {
        return faqUrl;
    }

    @Override
    public String realmGet$helpdeskPhoneNumber() {
        return helpdeskPhoneNumber;
    }

    /**
     * Uses the raw RealmList type declared by the interface. getHomeCards hands this list back as
     * RealmList<HomeCardInfo> without any check on its elements.
     */
    @Override
    public RealmList realmGet$homeCards() {
        return homeCards;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$mailOrderRequestMessageUrl() {
        return mailOrderRequestMessageUrl;
    }

    @Override
    public String realmGet$mailOrderSavingsBenefitMessage() {
        return mailOrderSavingsBenefitMessage;
    }

    @Override
    public String realmGet$marketingOptInUrl() {
        return marketingOptInUrl;
    }

    @Override
    public String realmGet$retailSavingsBenefitMessageOne() {
        return retailSavingsBenefitMessageOne;
    }

    @Override
    public String realmGet$retailSavingsBenefitMessageTwo() {
        return retailSavingsBenefitMessageTwo;
    }

    @Override
    public String realmGet$termsOfUseUrl() {
        return termsOfUseUrl;
    }

    @Override
    public void realmSet$azHelpsLearnMoreUrl(String azHelpsLearnMoreUrl) {
        this.azHelpsLearnMoreUrl = azHelpsLearnMoreUrl;
    }

    @Override
    public void realmSet$azhelpsTwitterHandle(String azhelpsTwitterHandle) {
        this.azhelpsTwitterHandle = azhelpsTwitterHandle;
    }

    @Override
    public void realmSet$azicPhoneNumber(String azicPhoneNumber) {
        this.azicPhoneNumber = azicPhoneNumber;
    }

    @Override
    public void realmSet$copyrightMessage(String copyrightMessage) {
        this.copyrightMessage = copyrightMessage;
    }

    @Override
    public void realmSet$faqUrl(String faqUrl) {
        this.faqUrl = faqUrl;
    }

    @Override
    public void realmSet$helpdeskPhoneNumber(String helpdeskPhoneNumber) {
        this.helpdeskPhoneNumber = helpdeskPhoneNumber;
    }

    /**
     * Accepts a raw RealmList, so the element type is only enforced by the typed setHomeCards that
     * calls this.
     */
    @Override
    public void realmSet$homeCards(RealmList homeCards) {
        this.homeCards = homeCards;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$mailOrderRequestMessageUrl(String mailOrderRequestMessageUrl) {
        this.mailOrderRequestMessageUrl = mailOrderRequestMessageUrl;
    }

    @Override
    public void realmSet$mailOrderSavingsBenefitMessage(String mailOrderSavingsBenefitMessage) {
        this.mailOrderSavingsBenefitMessage = mailOrderSavingsBenefitMessage;
    }

    @Override
    public void realmSet$marketingOptInUrl(String marketingOptInUrl) {
        this.marketingOptInUrl = marketingOptInUrl;
    }

    @Override
    public void realmSet$retailSavingsBenefitMessageOne(String retailSavingsBenefitMessageOne) {
        this.retailSavingsBenefitMessageOne = retailSavingsBenefitMessageOne;
    }

    @Override
    public void realmSet$retailSavingsBenefitMessageTwo(String retailSavingsBenefitMessageTwo) {
        this.retailSavingsBenefitMessageTwo = retailSavingsBenefitMessageTwo;
    }

    @Override
    public void realmSet$termsOfUseUrl(String termsOfUseUrl) {
        this.termsOfUseUrl = termsOfUseUrl;
    }

    /**
     * Each public setter writes through its realmSet$ method. fromMiddleware uses these setters,
     * so it follows the same write path.
     */
    public void setAzHelpsLearnMoreUrl(String azHelpsLearnMoreUrl) {
        realmSet$azHelpsLearnMoreUrl(azHelpsLearnMoreUrl);
    }

    public void setAzhelpsTwitterHandle(String azhelpsTwitterHandle) {
        realmSet$azhelpsTwitterHandle(azhelpsTwitterHandle);
    }

    public void setAzicPhoneNumber(String azicPhoneNumber) {
        realmSet$azicPhoneNumber(azicPhoneNumber);
    }

    public void setCopyrightMessage(String copyrightMessage) {
        realmSet$copyrightMessage(copyrightMessage);
    }

    public void setFaqUrl(String faqUrl) {
        realmSet$faqUrl(faqUrl);
    }

    public void setHelpdeskPhoneNumber(String helpdeskPhoneNumber) {
        realmSet$helpdeskPhoneNumber(helpdeskPhoneNumber);
    }

    public void setHomeCards(RealmList<HomeCardInfo> homeCards) {
        realmSet$homeCards(homeCards);
    }

    /**
     * Changing the id changes the primary key; fromMiddleware calls this with 1.
     */
    public void setId(int id) {
        realmSet$id(id);
    }

    public void setMailOrderRequestMessageUrl(String mailOrderRequestMessageUrl) {
        realmSet$mailOrderRequestMessageUrl(mailOrderRequestMessageUrl);
    }

    public void setMailOrderSavingsBenefitMessage(String mailOrderSavingsBenefitMessage) {
        realmSet$mailOrderSavingsBenefitMessage(mailOrderSavingsBenefitMessage);
    }

    public void setMarketingOptInUrl(String marketingOptInUrl) {
        realmSet$marketingOptInUrl(marketingOptInUrl);
    }

    public void setRetailSavingsBenefitMessageOne(String retailSavingsBenefitMessageOne) {
        realmSet$retailSavingsBenefitMessageOne(retailSavingsBenefitMessageOne);
    }

    public void setRetailSavingsBenefitMessageTwo(String retailSavingsBenefitMessageTwo) {
        realmSet$retailSavingsBenefitMessageTwo(retailSavingsBenefitMessageTwo);
    }

    public void setTermsOfUseUrl(String termsOfUseUrl) {
        realmSet$termsOfUseUrl(termsOfUseUrl);
    }

}
