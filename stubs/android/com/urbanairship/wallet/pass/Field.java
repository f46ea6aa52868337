package com.urbanairship.wallet.pass;

/**
 * Stand-in for a field of the wallet pass (name and value), built by Field.Builder; the library
 * class behind the code's names is not identified.
 */
public class Field {

    private final String name;
    private final String value;

    private Field(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }

    public static class Builder {
        private String name;
        private String value;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public Field build() {
            return new Field(name, value);
        }
    }
}
