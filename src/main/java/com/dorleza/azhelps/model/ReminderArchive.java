/*
 * Stores a snapshot of one reminder as a Realm record keyed by id: its time, pi text and link,
 * taken flag, medication names, epsilon code, the prescription it came from and the refill-only
 * flag. fromTodayItem is the way in, copying each value from a TodayItem through the public
 * setters. Every public getter and setter forwards to a matching realmGet$ or realmSet$ accessor,
 * and those accessors are the only code that touches the fields. A Realm proxy that overrides them
 * can therefore read and write the stored object instead of the fields.
 */
package com.dorleza.azhelps.model;

import io.realm.RealmObject;
import io.realm.ReminderArchiveRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class ReminderArchive extends RealmObject implements ReminderArchiveRealmProxyInterface {

	/**
	 * As the primary key, a Realm holds at most one ReminderArchive per id. fromTodayItem reuses
	 * the TodayItem's id, so archiving the same item twice targets the same key.
	 */
	@PrimaryKey
	private String id;
	private Date date;
	private String piText;
	private String piUrl;
	private boolean taken;
	private String epsilonCode;
	private String medicationBrandName;
	private String medicationGenericName;
	private String prescriptionId;
	private boolean shouldRepresentOnlyRefillReminder;

	/**
	 * A new instance starts as not taken; the other fields stay null or false until they are set.
	 */
	public ReminderArchive(){
		taken = false;
	}

	/**
	 * Copies all ten values, filling prescriptionId from the TodayItem's originating prescription
	 * id. The result is a new unmanaged object and reaches the database only when a caller saves
	 * it.
	 */
	public static ReminderArchive fromTodayItem(TodayItem todayItem){
		ReminderArchive reminderArchive = new ReminderArchive();
		reminderArchive.setId(todayItem.getId());
		reminderArchive.setDate(todayItem.getDate());
		reminderArchive.setPiText(todayItem.getPiText());
		reminderArchive.setPiUrl(todayItem.getPiUrl());
		reminderArchive.setTaken(todayItem.isTaken());
		reminderArchive.setPrescriptionId(todayItem.getOriginatingPrescriptionId());
		reminderArchive.setMedicationBrandName(todayItem.getMedicationBrandName());
		reminderArchive.setMedicationGenericName(todayItem.getMedicationGenericName());
		reminderArchive.setEpsilonCode(todayItem.getEpsilonCode());
		reminderArchive.setShouldRepresentOnlyRefillReminder(todayItem.getShouldRepresentOnlyRefillReminder());
		return reminderArchive;
	}

	/**
	 * The getters call realmGet$ instead of reading the fields, so they return stored values on a
	 * proxy as well as on a plain instance.
	 */
	public Date getDate() {
		return realmGet$date();
	}

	public String getEpsilonCode() {
		return realmGet$epsilonCode();
	}

	public String getId() {
		return realmGet$id();
	}

	public String getMedicationBrandName() {
		return realmGet$medicationBrandName();
	}

	public String getMedicationGenericName() {
		return realmGet$medicationGenericName();
	}

	public String getPiText() {
		return realmGet$piText();
	}

	public String getPiUrl() {
		return realmGet$piUrl();
	}

	public String getPrescriptionId() {
		return realmGet$prescriptionId();
	}

	public boolean getShouldRepresentOnlyRefillReminder() {
		return realmGet$shouldRepresentOnlyRefillReminder();
	}

	public boolean isTaken() {
		return realmGet$taken();
	}

	/**
	 * These plain field reads and writes are the hooks a Realm proxy overrides, so code added to
	 * these bodies does not run where a proxy replaces them.
	 */
	@Override
	public Date realmGet$date() {
		return date;
	}

	@Override
	public String realmGet$epsilonCode() {
		return epsilonCode;
	}

	@Override
	public String realmGet$id() {
		return id;
	}

	@Override
	public String realmGet$medicationBrandName() {
		return medicationBrandName;
	}

	@Override
	public String realmGet$medicationGenericName() {
		return medicationGenericName;
	}

	@Override
	public String realmGet$piText() {
		return piText;
	}

	@Override
	public String realmGet$piUrl() {
		return piUrl;
	}

	@Override
	public String realmGet$prescriptionId() {
		return prescriptionId;
	}

	@Override
	public boolean realmGet$shouldRepresentOnlyRefillReminder() {
		return shouldRepresentOnlyRefillReminder;
	}

	@Override
	public boolean realmGet$taken() {
		return taken;
	}

	@Override
	public void realmSet$date(Date date) {
		this.date = date;
	}

	@Override
	public void realmSet$epsilonCode(String epsilonCode) {
		this.epsilonCode = epsilonCode;
	}

	@Override
	public void realmSet$id(String id) {
		this.id = id;
	}

	@Override
	public void realmSet$medicationBrandName(String medicationBrandName) {
		this.medicationBrandName = medicationBrandName;
	}

	@Override
	public void realmSet$medicationGenericName(String medicationGenericName) {
		this.medicationGenericName = medicationGenericName;
	}

	@Override
	public void realmSet$piText(String piText) {
		this.piText = piText;
	}

	@Override
	public void realmSet$piUrl(String piUrl) {
		this.piUrl = piUrl;
	}

	@Override
	public void realmSet$prescriptionId(String prescriptionId) {
		this.prescriptionId = prescriptionId;
	}

	@Override
	public void realmSet$shouldRepresentOnlyRefillReminder(boolean shouldRepresentOnlyRefillReminder) {
		this.shouldRepresentOnlyRefillReminder = shouldRepresentOnlyRefillReminder;
	}

	@Override
	public void realmSet$taken(boolean taken) {
		this.taken = taken;
	}

	/**
	 * The setters forward to realmSet$. On a managed object, Realm accepts these calls only inside
	 * an open write transaction.
	 */
	public void setDate(Date date) {
		realmSet$date(date);
	}

	public void setEpsilonCode(String epsilonCode) {
		realmSet$epsilonCode(epsilonCode);
	}

	public void setId(String id) {
		realmSet$id(id);
	}

	public void setMedicationBrandName(String medicationBrandName) {
		realmSet$medicationBrandName(medicationBrandName);
	}

	public void setMedicationGenericName(String medicationGenericName) {
		realmSet$medicationGenericName(medicationGenericName);
	}

	public void setPiText(String piText) {
		realmSet$piText(piText);
	}

	public void setPiUrl(String piUrl) {
		realmSet$piUrl(piUrl);
	}

	public void setPrescriptionId(String prescriptionId) {
		realmSet$prescriptionId(prescriptionId);
	}

	public void setShouldRepresentOnlyRefillReminder(boolean shouldRepresentOnlyRefillReminder) {
		realmSet$shouldRepresentOnlyRefillReminder(shouldRepresentOnlyRefillReminder);
	}

	public void setTaken(boolean taken) {
		realmSet$taken(taken);
	}
}
