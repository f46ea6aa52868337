package com.urbanairship.wallet.pass;

/**
 * Stand-in for a field of the wallet pass (name and value), built by a_3 (a(name), b(value),
 * a() builds); the library class behind these names is not identified.
 */
public class a_2 {

    private final String name;
    private final String value;

    private a_2(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }

    public static class a_3 {
        private String name;
        private String value;

        public a_3 a(String name) {
            this.name = name;
            return this;
        }

        public a_3 b(String value) {
            this.value = value;
            return this;
        }

        public a_2 a() {
            return new a_2(name, value);
        }
    }
}
