package com.urbanairship.wallet.pass;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the wallet pass built from a savings card (id, number, issuer name, title and
 * fields), built by LoyaltyPass.Builder; the library class behind the code's names is not
 * identified. It is the Pass handed to WalletPassListener.onCreateFromPage.
 */
public class LoyaltyPass extends Pass {

    private final String id;
    private final String number;
    private final String issuerName;
    private final String title;
    private final List<Field> fields;

    private LoyaltyPass(Builder builder) {
        id = builder.id;
        number = builder.number;
        issuerName = builder.issuerName;
        title = builder.title;
        fields = new ArrayList<>(builder.fields);
    }

    @Override
    public String toString() {
        return "id=" + id + ", number=" + number + ", issuer=" + issuerName + ", title=" + title + ", fields=" + fields;
    }

    public static class Builder {
        private final List<Field> fields = new ArrayList<>();
        private String id;
        private String number;
        private String issuerName;
        private String title;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setNumber(String number) {
            this.number = number;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setIssuerName(String issuerName) {
            this.issuerName = issuerName;
            return this;
        }

        public Builder addField(Field field) {
            fields.add(field);
            return this;
        }

        public LoyaltyPass build() {
            return new LoyaltyPass(this);
        }
    }
}
