package com.dorleza.azhelps.ui.activity;

final class EditUserMedicationMapper implements rx.c.g_2 {
    private static final EditUserMedicationMapper INSTANCE = new EditUserMedicationMapper();

    private EditUserMedicationMapper() {
        // Intentionally empty
    }

    public static rx.c.g_2 getInstance() {
        return INSTANCE;
    }

    /**
     * A stateless conversion through the static toPrescription. Any other input type throws
     * ClassCastException.
     */
    @Override
    public Object call(Object medication) {
        return EditUserMedicationActivity.toPrescription((io.realm.aw) medication);
    }
}
