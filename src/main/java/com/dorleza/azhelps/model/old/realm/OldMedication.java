/*
 * Realm-persisted medication record holding an id and a display name. Each public getter and
 * setter goes through the matching realmGet$ or realmSet$ method instead of touching the field, so
 * a Realm proxy can supply or store the value when the object is managed; on an unmanaged instance
 * those methods just read and write the plain fields.
 */
package com.dorleza.azhelps.model.old.realm;

import io.realm.RealmObject;
import io.realm.OldMedicationRealmProxyInterface;

public class OldMedication extends RealmObject implements OldMedicationRealmProxyInterface {

	public OldMedication() {
	}

	/**
	 * Takes the name first and the id second, the reverse of the field order, so swapped arguments
	 * still compile.
	 */
	public OldMedication(String medicationName, String medicationId) {
		this.medicationName = medicationName;
		this.medicationId = medicationId;
	}

	private String medicationId;
	private String medicationName;

	/**
	 * Field-name strings that match the field identifiers exactly, for places where Realm queries
	 * take a field name; renaming a field means updating these too.
	 */
	public static final String MEDICATION_ID = "medicationId";
	public static final String MEDICATION_NAME = "medicationName";

	public String getMedicationId() {
		return realmGet$medicationId();
	}

	public String getMedicationName() {
		return realmGet$medicationName();
	}

	@Override
	public String realmGet$medicationId() {
		return medicationId;
	}

	@Override
	public String realmGet$medicationName() {
		return medicationName;
	}

	@Override
	public void realmSet$medicationId( String medicationId ) {
		this.medicationId = medicationId;
	}

	@Override
	public void realmSet$medicationName( String medicationName ) {
		this.medicationName = medicationName;
	}

	public void setMedicationId( String medicationId ) {
		realmSet$medicationId( medicationId );
	}

	public void setMedicationName( String medicationName ) {
		realmSet$medicationName( medicationName );
	}

}
