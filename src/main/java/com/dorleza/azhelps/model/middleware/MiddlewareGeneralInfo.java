/*
 * Gson model for the general-info JSON, mapping snake_case keys onto Java fields and converting
 * itself to the app's GeneralInfo through getInfo. Keys missing from the JSON leave their fields
 * null.
 */
package com.dorleza.azhelps.model.middleware;

import com.dorleza.azhelps.model.GeneralInfo;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * @see GeneralInfo
 */
public class MiddlewareGeneralInfo {
    public class FAQUrls {
        /**
         * The FAQ object holds only the "android" entry.
         */
        @SerializedName(value = "android")
        public String android;
    }
    public class MiddlewareHomeCard {
        /**
         * These fields carry no SerializedName, so the JSON keys must match the Java field names
         * exactly.
         */
        public String body;
        public String button;
        public String title;
    }

    @SerializedName(value = "app_copyright")
    public String appCopyright;
    @SerializedName(value = "azhelps_learn_more")
    public String azHelpsLearnMoreUrl;
    @SerializedName(value = "azhelps_twitter_handle")
    public String azhelpsTwitterHandle;
    @SerializedName(value = "home_cards")
    public Map<String, MiddlewareHomeCard> homeCards;
    @SerializedName(value = "mail_order_request_message")
    public String mailOrderRequestMessage;
    /**
     * The JSON key and field name differ, so the field can be renamed freely but the key cannot.
     */
    @SerializedName(value = "mosavingsbenefit_one")
    public String mailOrderSavingsBenefitMessage;
    @SerializedName(value = "marketing_opt_in")
    public String marketingOptIn;
    @SerializedName(value = "retailsavingsbenefit_one")
    public String retailSavingsBenefitMessageOne;
    @SerializedName(value = "retailsavingsbenefit_two")
    public String retailSavingsBenefitMessageTwo;
    @SerializedName(value = "savings_card_call_azic")
    public String savingsCardCallAzic;
    @SerializedName(value = "savings_card_call_help_desk")
    public String savingsCardCallHelpDesk;
    @SerializedName(value = "savings_faqs")
    public FAQUrls savingsFaqs;
    @SerializedName(value = "terms_of_use")
    public String termsOfUse;

    public GeneralInfo getInfo() {
        // All conversion is delegated to GeneralInfo.fromMiddleware.
        return GeneralInfo.fromMiddleware(this);
    }
}
