package com.dorleza.azhelps.ui.activity;

final class EditUserMedicationMapper implements rx.functions.Func1 {
    private static final EditUserMedicationMapper INSTANCE = new EditUserMedicationMapper();

    private EditUserMedicationMapper() {
        // Intentionally empty
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    /**
     * Stateless: whether the Realm object is loaded. Any other input type throws
     * ClassCastException.
     */
    @Override
    public Object call(Object medication) {
        return ((io.realm.RealmObject) medication).isLoaded();
    }
}
