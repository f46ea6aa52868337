package com.urbanairship.wallet.pass;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the wallet pass built from a savings card (id, number, issuer name, title and
 * fields), built by c_2.a_2 (a(id), b(number), d(issuer name), c(title), a(field), a() builds);
 * the library class behind these names is not identified. It is the Pass handed to
 * WalletPassListener.onCreateFromPage.
 */
public class c_2 extends Pass {

    private final String id;
    private final String number;
    private final String issuerName;
    private final String title;
    private final List<com.urbanairship.wallet.pass.a_2> fields;

    private c_2(a_2 builder) {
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

    public static class a_2 {
        private final List<com.urbanairship.wallet.pass.a_2> fields = new ArrayList<>();
        private String id;
        private String number;
        private String issuerName;
        private String title;

        public a_2 a(String id) {
            this.id = id;
            return this;
        }

        public a_2 b(String number) {
            this.number = number;
            return this;
        }

        public a_2 c(String title) {
            this.title = title;
            return this;
        }

        public a_2 d(String issuerName) {
            this.issuerName = issuerName;
            return this;
        }

        public a_2 a(com.urbanairship.wallet.pass.a_2 field) {
            fields.add(field);
            return this;
        }

        public c_2 a() {
            return new c_2(this);
        }
    }
}
