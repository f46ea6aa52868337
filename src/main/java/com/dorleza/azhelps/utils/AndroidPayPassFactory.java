/*
 * Builds an Urban Airship wallet LoyaltyPass from a SavingsCard. The issuer name and title come
 * from the app's string resources. The card's group number, PCN, BIN and member ID become four
 * labelled fields. The method keeps no state and needs the Context only to resolve those strings.
 */
package com.dorleza.azhelps.utils;

import android.content.Context;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.model.SavingsCard;
import com.urbanairship.wallet.pass.Field;
import com.urbanairship.wallet.pass.LoyaltyPass;

public class AndroidPayPassFactory {
    public static LoyaltyPass build(Context context, SavingsCard details) {
        // The id and number are fixed literals, so every pass built here carries the same two
        // values whatever card is passed in.
        LoyaltyPass googlePass = new LoyaltyPass.Builder()
                .setId("YOUR_PASS_UUID")
                .setNumber("YOUR_PASS_NUMBER")
                .setIssuerName(context.getString(R.string.android_pay_issuer_name))
                .setTitle(context.getString(R.string.android_pay_message_title))
                .addField(new Field.Builder()
                        .setName("GRP")
                        .setValue(details.getGroupNumber())
                        .build())
                .addField(new Field.Builder()
                        .setName("PCN")
                        .setValue(details.getPcn())
                        .build())
                .addField(new Field.Builder()
                        .setName("BIN")
                        .setValue(details.getBin())
                        .build())
                .addField(new Field.Builder()
                        .setName("ID")
                        .setValue(details.getMemberId())
                        .build())
                .build();

        return googlePass;
    }
}
