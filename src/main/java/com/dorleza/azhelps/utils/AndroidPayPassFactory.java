package com.dorleza.azhelps.utils;

import android.content.Context;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.model.SavingsCard;
import com.urbanairship.wallet.pass.a_2;
import com.urbanairship.wallet.pass.c_2;

/**
 * Builds a wallet pass from a savings card.
 */
public class AndroidPayPassFactory {
    /**
     * Fields are added in the order GRP, PCN, BIN, ID. Each value is taken straight from the card,
     * with no formatting.
     */
    public static c_2 build(Context context, SavingsCard details) {
        c_2 googlePass = new c_2.a_2()
                .a("YOUR_PASS_UUID")
                .b("YOUR_PASS_NUMBER")
                .d(context.getString(R.string.android_pay_issuer_name))
                .c(context.getString(R.string.android_pay_message_title))
                .a(new a_2.a_3()
                        .a("GRP")
                        .b(details.getGroupNumber())
                        .a())
                .a(new a_2.a_3()
                        .a("PCN")
                        .b(details.getPcn())
                        .a())
                .a(new a_2.a_3()
                        .a("BIN")
                        .b(details.getBin())
                        .a())
                .a(new a_2.a_3()
                        .a("ID")
                        .b(details.getMemberId())
                        .a())
                .a();

        return googlePass;
    }
}
