/*
 * Builds the daily medication reminder list from prescriptions stored in Realm, and keeps an
 * archive of scheduled and taken reminders used for adherence figures. Today's items are
 * regenerated from each enabled prescription's take and refill reminders by
 * convertPrescriptionToTodayItems, then merged with the taken flags already archived for today.
 * syncReminderArchive backfills archive rows for the days since each prescription was last synced.
 * The archive then feeds the per-day, per-week, two-day and streak statistics, each computed as
 * taken versus scheduled counts over date ranges. All reads and writes go through the one Realm
 * given to the constructor, and each write is wrapped in its own
 * beginTransaction/commitTransaction pair.
 */
package com.dorleza.azhelps.model;

import android.content.Context;
import android.support.v4.util.Pair;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.utils.ReminderInstantComparator;

import org.apache.commons.lang3.time.DateUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.Single;

/**
 * Holds no state besides the Realm and the day formatter, so each public method runs its queries
 * afresh and reflects the store at call time.
 */
public class ReminderService {
    /**
     * Used for every query and every write transaction; this class never closes it, so the caller
     * owns its lifecycle.
     */
    private final Realm realm;
    /**
     * Formats a reminder's day as month-day-year in the US locale, the day part handed to
     * ReminderArchiveHelper.generateId when building take and refill item ids.
     */
    private final DateFormat dayFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);

    public ReminderService(Realm realm) {
        this.realm = realm;
    }

    /**
     * Counts archive rows dated within start..end (Realm's between includes both ends) twice, the
     * second time without the taken filter, and returns null when the range holds no rows so
     * callers can drop empty periods. E.g. 3 taken of 4 scheduled gives a status of (start, 3, 4).
     */
    private ArchivePeriodStatus archiveForPeriod(Calendar start, Calendar end) {
        long totalTaken = realm.where(ReminderArchive.class)
                .between("date", start.getTime(), end.getTime())
                .equalTo("taken", true)
                .count();

        long totalScheduled = realm.where(ReminderArchive.class)
                .between("date", start.getTime(), end.getTime())
                .count();

        if (totalScheduled == 0) return null;

        return new ArchivePeriodStatus(start.getTime(), totalTaken, totalScheduled);
    }

    /**
     * Matches archives by id prefix, relying on archive ids beginning with the prescription id.
     */
    private RealmQuery<ReminderArchive> archivesForPrescriptionQuery(Prescription prescription) {
        return realm.where(ReminderArchive.class)
                .beginsWith("id", prescription.getId());
    }

    /**
     * Runs the prefix query asynchronously and emits once, when Realm reports the results loaded;
     * first() then completes the stream, so later changes to the archives are not delivered.
     */
    private Observable<RealmResults<ReminderArchive>> getArchivesForPrescription(Prescription prescription) {
        return archivesForPrescriptionQuery(prescription).findAllAsync().asObservable()
                .filter(results -> results.isLoaded())
                .first();
    }

    /**
     * Appends every later list into the first one, so the first input list is mutated and returned
     * rather than copied; e.g. [[a],[b,c]] returns the first list, now [a,b,c]. With no lists it
     * returns the immutable Collections.emptyList(), which callers must not add to.
     */
    final List<TodayItem> concatListIntoFirst(List<List<TodayItem>> listOfLists) {
        List<TodayItem> list;

        if (listOfLists.size() > 0) {
            list = listOfLists.get(0);
            for (int i = 1, length = listOfLists.size(); i < length; i++) {
                list.addAll(listOfLists.get(i));
            }
        } else {
            list = Collections.emptyList();
        }

        return list;
    }

    /**
     * Returns 1 when the prescription is inside its refill reminder window and 0 otherwise, so
     * summing over prescriptions counts active refill reminders.
     */
    final Integer countRefillReminderActive(Prescription prescription) {
        long daysPastDue = ReminderHelper.getNumbersOfDaysPastDueForRefill(prescription);
        long daysToRemindBefore = getRefillNumberOfDaysToRemindBefore(prescription);
        // A negative daysPastDue counts as inactive unless adding the remind-before days brings it
        // to zero or more. E.g. -5 with 7 days to remind before gives 2, active; with 3 days it
        // gives -2, inactive.
        if (daysPastDue < 0 && (daysPastDue + daysToRemindBefore) < 0) return 0;
        return 1;
    }

    /**
     * Reads the calendar's instant into a new Date here, so later changes to the calendar do not
     * affect the appended item.
     */
    private void createTodayItem(
            List<TodayItem> items,
            Prescription prescription,
            String id,
            String medicationBrandName,
            String medicationGenericName,
            String epsilonCode,
            String piText,
            String piUrl,
            long daysPastDue,
            long daysToRemindBefore,
            Calendar calendar,
            boolean taken,
            boolean autoRefill,
            boolean onlyRefillOnlyReminder,
            boolean highRefillPriority
    ) {
        Date date = calendar.getTime();

        TodayItem todayItem = new TodayItem(
                prescription.getId(), id, medicationBrandName, medicationGenericName, epsilonCode,
                piText, piUrl, daysPastDue, daysToRemindBefore, date, taken, autoRefill, onlyRefillOnlyReminder, highRefillPriority
        );
        items.add(todayItem);
    }

    /**
     * Backfills the archive for the prescriptions matched by query: items are generated for each
     * day from every prescription's last sync date up to, but not including, today, items whose id
     * already has an archive row are dropped, and the rest are saved in one transaction. Only
     * afterwards is each prescription's last sync date stamped with now, so a failure while
     * archiving leaves those days to be regenerated on the next run.
     */
    private void doSync(String[] periods, RealmQuery<Prescription> query) {
        // copyFromRealm detaches the prescriptions, so they can be changed outside a transaction;
        // those changes only reach the store through copyToRealmOrUpdate below.
        List<Prescription> prescriptions = query.findAll().asObservable()
                .filter(results -> results.isLoaded())
                .map(realm::copyFromRealm)
                .toBlocking().first();

        // Each prescription maps to its list of day items; the lists are flattened, items already
        // archived are filtered out, and the rest become ReminderArchive rows.
        Observable.from(prescriptions)
                .map(prescription ->
                        getAllItemsForPrescriptionSinceDate(prescription, periods))
                .toList()
                .map(this::concatListIntoFirst)
                .flatMap(Observable::from)
                .filter(this::hasNoSavedReminderArchive)
                .map(ReminderArchive::fromTodayItem)
                .toList()
                .map(listRealmObservable -> {
                    // All new rows go in a single transaction; copyToRealmOrUpdate overwrites a
                    // row with the same id instead of failing.
                    realm.beginTransaction();
                    List<ReminderArchive> items = realm.copyToRealmOrUpdate(listRealmObservable);
                    realm.commitTransaction();
                    return items;
                })
                .toBlocking().first();

        // Each prescription gets its own transaction, and because the objects are detached the new
        // sync date is saved by copying the whole prescription back. Errors are only printed, so a
        // failed stamp is not reported to the caller.
        Observable.from(prescriptions)
                .subscribe(prescription -> {
                    realm.beginTransaction();
                    prescription.setReminderLastSyncDate(Calendar.getInstance(Locale.US).getTime());
                    realm.copyToRealmOrUpdate(prescription);
                    realm.commitTransaction();
                }, thr -> thr.printStackTrace());
    }

    /**
     * Steps one day at a time from the last sync date and stops once DateUtils.isSameDay reports true for the
     * cursor against now. A clone is used, so the prescription's date stays unchanged.
     */
    private List<TodayItem> getAllItemsForPrescriptionSinceDate(
            Prescription prescription,
            String[] periods
    ) {
        Calendar calendarSinceDate = Calendar.getInstance(Locale.US);
        calendarSinceDate.setTime(prescription.getReminderLastSyncDate());

        Calendar today = Calendar.getInstance(Locale.US);

        Calendar timerCalendar = (Calendar) calendarSinceDate.clone();
        List<TodayItem> items = new ArrayList<>();
        // The cursor keeps the time of day of the last sync date and stops before today, so
        // today's items are never produced here. E.g. last sync on Monday and now Thursday: items
        // are built for Monday, Tuesday and Wednesday.
        while (!DateUtils.isSameDay(timerCalendar, today)) {
            List<TodayItem> listItems = convertPrescriptionToTodayItems(
                    prescription,
                    timerCalendar,
                    periods
            );
            items.addAll(listItems);
            timerCalendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        return items;
    }

    /**
     * Copies the day and replaces its clock time with the instant's. HOUR is the 12-hour field and
     * AM_PM comes from the period, any value other than "AM" counting as PM; e.g. hour 8, minute
     * 30, period "PM" gives 20:30:00.000 on that day.
     */
    private Calendar getCalendarAtReminderInstantTime(Calendar today, ReminderInstant reminderInstant) {
        Calendar takeReminderTime = (Calendar) today.clone();
        takeReminderTime.set(Calendar.HOUR, reminderInstant.getHour());
        takeReminderTime.set(Calendar.MINUTE, reminderInstant.getMinute());
        takeReminderTime.set(Calendar.SECOND, 0);
        takeReminderTime.set(Calendar.MILLISECOND, 0);
        takeReminderTime.set(Calendar.AM_PM, "AM".equals(reminderInstant.getPeriod()) ? 0 : 1);
        return takeReminderTime;
    }

    /**
     * Splits the Monday-to-Sunday week containing date into one-day periods, each paired as (day
     * start, next day start). The Monday period is always included; later days are added only
     * while their end is before now, so at most seven pairs come back. E.g. on a Wednesday
     * afternoon only Monday and Tuesday are returned, because Wednesday's end, Thursday 00:00, is
     * still ahead.
     */
    private List<Pair<Calendar, Calendar>> getDaysOfWeek(Date date) {
        Calendar startCalendar = Calendar.getInstance(Locale.US);
        startCalendar.setTime(date);
        startCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        startCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);

        Calendar startTimestamp;
        Calendar endTimestamp;

        startTimestamp = (Calendar) startCalendar.clone();
        startTimestamp.add(Calendar.DAY_OF_YEAR, 1);
        endTimestamp = (Calendar) startCalendar.clone();
        endTimestamp.add(Calendar.DAY_OF_MONTH, 7);

        List<Pair<Calendar, Calendar>> weeks = new ArrayList<>(7);
        Calendar today = Calendar.getInstance(Locale.US);
        weeks.add(new Pair<>(startCalendar, startTimestamp));
        // endTimestamp is Monday plus seven days; each pass moves both ends one day, giving six
        // more candidates, Tuesday to Sunday.
        while (endTimestamp.compareTo(startTimestamp) > 0) {
            startCalendar = (Calendar) startCalendar.clone();
            startCalendar.add(Calendar.DAY_OF_YEAR, 1);

            startTimestamp = (Calendar) startTimestamp.clone();
            startTimestamp.add(Calendar.DAY_OF_YEAR, 1);

            // Should not compute on the future!
            if (startTimestamp.before(today))
                weeks.add(new Pair<>(startCalendar, startTimestamp));
        }

        return weeks;
    }

    /**
     * Sets the 12-hour HOUR field to its maximum, 11, with PM, giving 23:59:59.999 on the same day
     * as an inclusive range end.
     */
    private Calendar getEndOfDay(Calendar forDate) {
        Calendar todayEnd = (Calendar) forDate.clone();
        todayEnd.set(Calendar.HOUR, todayEnd.getMaximum(Calendar.HOUR));
        todayEnd.set(Calendar.MINUTE, todayEnd.getMaximum(Calendar.MINUTE));
        todayEnd.set(Calendar.AM_PM, Calendar.PM);
        todayEnd.set(Calendar.SECOND, todayEnd.getMaximum(Calendar.SECOND));
        todayEnd.set(Calendar.MILLISECOND, todayEnd.getMaximum(Calendar.MILLISECOND));

        return todayEnd;
    }

    /**
     * Long.MIN_VALUE marks a prescription with no refill reminder, and callers compare against it.
     * Auto refill reminders take their lead time from ReminderHelper, others from the reminder's
     * own amount of days.
     */
    private long getRefillNumberOfDaysToRemindBefore(Prescription prescription) {
        if (prescription.getRefillReminder() == null)
            return Long.MIN_VALUE;

        return prescription.getRefillReminder().isAutoRefill()
                ? ReminderHelper.getAutomaticRefillReminderNumberOfDaysToRemindUserBeforeRefillDue(
                prescription.getRefillReminder()
        )
                : prescription.getRefillReminder().getAmountOfDaysToRemindBefore();
    }

    /**
     * Builds consecutive Monday-to-Sunday ranges from the week of the earliest archive date up to
     * the current week, or an empty list when no archive exists. Each range ends on Sunday at
     * 11:59:59 PM, except the week containing today, which ends at the start of today. E.g. a
     * first archive on a Wednesday two weeks ago gives three ranges: two full weeks and the
     * current week cut at today's midnight.
     */
    private List<Pair<Calendar, Calendar>> getReminderArchiveWeekRange() {
        RealmQuery<ReminderArchive> archiveRealmQuery = realm.where(ReminderArchive.class);
        List<Pair<Calendar, Calendar>> weeks;

        if (archiveRealmQuery.count() == 0) {
            weeks = Collections.emptyList();
        } else {
            Date firstDate = archiveRealmQuery.minimumDate("date");
            weeks = new ArrayList<>();
            Calendar startCalendar = Calendar.getInstance(Locale.US);
            startCalendar.setTime(firstDate);
            // The week runs Monday to Sunday, so a Sunday date resolves to the Monday before it.
            startCalendar.setFirstDayOfWeek(Calendar.MONDAY);
            startCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            startCalendar.set(Calendar.HOUR_OF_DAY, 0);
            startCalendar.set(Calendar.MINUTE, 0);
            startCalendar.set(Calendar.SECOND, 0);

            Calendar startTimestamp;
            Calendar endTimestamp;

            startTimestamp = (Calendar) startCalendar.clone();
            startTimestamp.add(Calendar.DAY_OF_YEAR, 6);
            startTimestamp.set(Calendar.HOUR, startTimestamp.getMaximum(Calendar.HOUR));
            startTimestamp.set(Calendar.MINUTE, startTimestamp.getMaximum(Calendar.MINUTE));
            startTimestamp.set(Calendar.SECOND, startTimestamp.getMaximum(Calendar.SECOND));
            startTimestamp.set(Calendar.AM_PM, Calendar.PM);

            Calendar today = Calendar.getInstance(Locale.US);

            Calendar startOfToday = Calendar.getInstance(Locale.US);

            startOfToday.set(Calendar.HOUR_OF_DAY, 0);
            startOfToday.set(Calendar.MINUTE, 0);
            startOfToday.set(Calendar.SECOND, 0);


            // Only the week whose span contains the start of today is cut short there, so the
            // current week stops where today begins.
            if (startOfToday.after(startCalendar) && startOfToday.before(startTimestamp)) {
                endTimestamp = startOfToday;
            } else
                endTimestamp = startTimestamp;

            weeks.add(new Pair<>(startCalendar, endTimestamp));

            // The identity check ends the loop right after a week was cut to startOfToday;
            // otherwise it ends once a full week's end passes now. Each next end is the previous
            // end plus seven days, so it stays on Sunday night.
            while (endTimestamp.before(today) && endTimestamp != startOfToday) {
                startCalendar = (Calendar) startCalendar.clone();
                startCalendar.add(Calendar.DAY_OF_YEAR, 7);

                startTimestamp = (Calendar) endTimestamp.clone();
                startTimestamp.add(Calendar.DAY_OF_YEAR, 7);

                if (startOfToday.after(startCalendar) && startOfToday.before(startTimestamp)) {
                    endTimestamp = startOfToday;
                } else {
                    endTimestamp = startTimestamp;
                }

                weeks.add(new Pair<>(startCalendar, endTimestamp));
            }
        }

        return weeks;
    }

    /**
     * Loads the day's archive rows asynchronously; callers must wait for isLoaded before reading
     * them.
     */
    private RealmResults<ReminderArchive> getRemindersArchiveQuery(Calendar calendar) {
        Calendar start = getStartOfDay(calendar);
        Calendar end = getEndOfDay(calendar);
        Date startDate = start.getTime();
        Date endDate = end.getTime();

        return realm.where(ReminderArchive.class)
                .between("date", startDate, endDate)
                .findAllAsync();
    }

    /**
     * Synchronous twin of getRemindersArchiveQuery for callers that need the rows at once.
     */
    private RealmResults<ReminderArchive> getRemindersArchiveQuerySync(Calendar calendar) {
        Calendar start = getStartOfDay(calendar);
        Calendar end = getEndOfDay(calendar);
        Date startDate = start.getTime();
        Date endDate = end.getTime();

        return realm.where(ReminderArchive.class)
                .between("date", startDate, endDate)
                .findAll();
    }

    /**
     * Sets the clock fields to their minimum, 00:00:00.000, on a copy, so the argument is left
     * unchanged.
     */
    private Calendar getStartOfDay(Calendar c) {
        Calendar todayStart = (Calendar) c.clone();
        todayStart.set(Calendar.HOUR_OF_DAY, todayStart.getMinimum(Calendar.HOUR_OF_DAY));
        todayStart.set(Calendar.MINUTE, todayStart.getMinimum(Calendar.MINUTE));
        todayStart.set(Calendar.SECOND, todayStart.getMinimum(Calendar.SECOND));
        todayStart.set(Calendar.MILLISECOND, todayStart.getMinimum(Calendar.MILLISECOND));

        return todayStart;
    }

    /**
     * Maps each archive id to its taken flag; if two archives shared an id, the later one in the
     * list would win.
     */
    final Map<String, Boolean> getTakenArchives(List<ReminderArchive> reminderArchives) {
        HashMap<String, Boolean> takenArchives = new HashMap<>(reminderArchives.size());

        for (ReminderArchive reminderArchive : reminderArchives) {
            takenArchives.put(reminderArchive.getId(), reminderArchive.isTaken());
        }

        return takenArchives;
    }

    /**
     * Rebuilds a display item from an archive row; only the brand name is read live, from the
     * prescription's user medication when one exists, so renames appear on past days. Refill
     * fields are neutral: Long.MIN_VALUE days past due, zero days to remind before, no auto refill
     * and no high priority.
     */
    final TodayItem getTodayItemFromArchive(ReminderArchive archive) {
        Prescription prescription = realm.where(Prescription.class)
                .equalTo("id", archive.getPrescriptionId())
                .findFirst();

        String medicationBrandName = archive.getMedicationBrandName();
        String medicationGenericName = archive.getMedicationGenericName();
        String epsilonCode = archive.getEpsilonCode();
        String brandName = prescription != null && prescription.getUserMedication() != null ?
                prescription.getUserMedication().getName() :
                medicationBrandName;
        String piText = archive.getPiText();
        String piUrl = archive.getPiUrl();

        return new TodayItem(archive.getPrescriptionId(), archive.getId(), brandName,
                medicationGenericName, epsilonCode, piText, piUrl, Long.MIN_VALUE, 0L,
                archive.getDate(), archive.isTaken(), false,
                archive.getShouldRepresentOnlyRefillReminder(), false);
    }

    /**
     * True when no archive row has this item's id; doSync uses it so regenerated days do not
     * duplicate rows already saved.
     */
    final boolean hasNoSavedReminderArchive(TodayItem item) {
        return realm.where(ReminderArchive.class)
                .equalTo("id", item.getId())
                .count() == 0;
    }

    /**
     * clear() deletes every archive row returned for today from Realm, so it must run inside the
     * transaction opened here; then only the items marked taken are written back. Untaken rows and
     * rows of reminders no longer scheduled therefore disappear, and plain copyToRealm is enough
     * because the day was just emptied.
     */
    private void removeOutdatedArchivesFromToday(RealmResults<ReminderArchive> results, List<TodayItem> todayItems) {
        realm.beginTransaction();
        results.clear();

        List<ReminderArchive> archives = Observable.from(todayItems)
                .filter(TodayItem::isTaken)
                .map(ReminderArchive::fromTodayItem)
                .toList()
                .toBlocking()
                .first();

        realm.copyToRealm(archives);
        realm.commitTransaction();
    }

    /**
     * Copies archived taken flags onto items with a matching id, mutating and returning the same
     * list; items without an archive keep the false they were created with.
     */
    final List<TodayItem> restoreStateIntoTodayItems(Map<String, Boolean> reminderArchives, List<TodayItem> todayItems) {
        for (TodayItem todayItem : todayItems) {
            if (reminderArchives.containsKey(todayItem.getId()))
                todayItem.setTaken(reminderArchives.get(todayItem.getId()));
        }

        return todayItems;
    }

    /**
     * Places a refill item at noon when no time from a deleted take reminder is known.
     */
    private void setupAsDefaultTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
    }

    /**
     * Sorts in place, earliest first, by the calendar ReminderArchiveHelper derives for each item,
     * and returns the same list.
     */
    final List<TodayItem> sortItems(List<TodayItem> items) {
        Collections.sort(items, (left, right) -> {
            Calendar leftCal = ReminderArchiveHelper.getCalendar(left);
            Calendar rightCal = ReminderArchiveHelper.getCalendar(right);

            return leftCal.compareTo(rightCal);
        });
        return items;
    }


    /**
     * Loads the prescription asynchronously, waits until it is loaded, then moves its refill
     * reminder's next date forward by the days-supply count inside a write transaction. E.g. a
     * 30-day supply moves the next reminder 30 days later. The managed prescription is emitted
     * once.
     */
    public Observable<Prescription> dismissRefillReminderForPrescriptionWithId(String prescriptionId) {
        Prescription prescription = realm.where(Prescription.class)
                .equalTo("id", prescriptionId)
                .findFirstAsync();

        return prescription.asObservable()
                .filter(RealmObject::isLoaded)
                .cast(Prescription.class)
                .first()
                .map(findPrescription -> {
                    realm.beginTransaction();
                    RefillReminder refillReminder = findPrescription.getRefillReminder();
                    Date nextReminder = refillReminder.getNextReminder();

                    Calendar nextReminderCalendar = Calendar.getInstance(Locale.US);
                    nextReminderCalendar.setTime(nextReminder);
                    nextReminderCalendar.add(Calendar.DAY_OF_YEAR, refillReminder.getDaysSupplyLast());
                    refillReminder.setNextReminder(nextReminderCalendar.getTime());

                    realm.commitTransaction();
                    return findPrescription;
                });
    }

    /**
     * One status per day that getDaysOfWeek yields for the week of date; days without archive rows
     * are dropped, so the list can be shorter than the number of days.
     */
    public Observable<List<ArchivePeriodStatus>> getArchiveForWeekOfDate(Date date) {
        return Observable.from(getDaysOfWeek(date))
                .map(period -> archiveForPeriod(period.first, period.second))
                .filter(periodStatus -> periodStatus != null)
                .toList();
    }

    /**
     * One status per range from getReminderArchiveWeekRange, with empty weeks removed; each status
     * carries its week's start date.
     */
    public Observable<List<ArchivePeriodStatus>> getArchiveWeekView() {
        return Observable.from(getReminderArchiveWeekRange())
                .map(period -> archiveForPeriod(period.first, period.second))
                .filter(periodStatus -> periodStatus != null)
                .toList();
    }

    /**
     * Counts, through ReminderHelper.countDaysLogged, the taken archive rows dated strictly after
     * the latest missed reminder; with no missed one, counting starts from the earliest archive
     * date.
     */
    public long getNumberOfDaysWithNoMissedReminder() {
        Date lastCompletedReminderArchiveDate = realm.where(ReminderArchive.class)
                .equalTo("taken", false)
                .maximumDate("date");

        if (lastCompletedReminderArchiveDate == null) {
            // No missed reminders in the past
            lastCompletedReminderArchiveDate = realm.where(ReminderArchive.class)
                    .minimumDate("date");

            if (lastCompletedReminderArchiveDate == null) {
                // No reminder was saved in the database
                return 0;
            }
        }

        long days = ReminderHelper.countDaysLogged(realm.where(ReminderArchive.class)
                        .equalTo("taken", true)
                        .greaterThan("date", lastCompletedReminderArchiveDate)
                        .findAll()
        );

        return days;
    }

    /**
     * Sums countRefillReminderActive over prescriptions that have a refill reminder and reminders
     * enabled. reduce has no seed, so an empty query ends in an error that onErrorReturn turns
     * into 0, as it does any other error.
     */
    public int getNumberOfRefillReminderActiveTodayItems() {
        return Observable.from(
                realm.where(Prescription.class)
                        .isNotNull("refillReminder")
                        .equalTo("remindersEnabled", true)
                        .findAll()
        )
                .map(this::countRefillReminderActive)
                .reduce((Integer count, Integer other) -> count + other)
                .onErrorReturn(thr -> 0)
                .toBlocking()
                .firstOrDefault(0);
    }

    /**
     * Builds the list for any date purely from that day's archive rows, sorted by time, without
     * regenerating from prescriptions; the refill values on the items are the neutral ones set by
     * getTodayItemFromArchive.
     */
    public Single<List<TodayItem>> getRemindersScheduledForDateAndMakeRefillRemindersInvalid(Date date) {
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.setTime(date);

        return getRemindersArchiveQuery(calendar).asObservable()
                .filter(results -> results.isLoaded())
                .first()
                .flatMap(Observable::from)
                .map(this::getTodayItemFromArchive)
                .toList()
                .map(this::sortItems)
                .toSingle();
    }

    /**
     * Regenerates today's items from each prescription with reminders enabled and joins them with
     * today's archived taken flags. combineLatest waits until both single-emission sources have
     * produced, then restoreStateIntoTodayItems merges them. Before the list is emitted,
     * removeOutdatedArchivesFromToday rewrites today's archive so it keeps only the taken items of
     * the new list.
     */
    public Single<List<TodayItem>> getRemindersScheduledForToday(Context context) {
        String[] periods = context.getResources().getStringArray(R.array.frequency_of_reminder_periods);
        // Captured once so the rewrite below clears the same query results whose taken flags were
        // read.
        RealmResults<ReminderArchive> archiveResults = getRemindersArchiveQuery(Calendar.getInstance(Locale.US));

        Observable<Map<String, Boolean>> archiveStatusObservable = archiveResults.asObservable()
                .filter(results -> results.isLoaded())
                .map(this::getTakenArchives)
                .first();

        Observable<List<TodayItem>> todayItemsObservable = realm.where(Prescription.class)
                .equalTo("hasReminder", true)
                .equalTo("remindersEnabled", true)
                .findAllAsync()
                .asObservable()
                .filter(results -> results.isLoaded())
                .first()
                .flatMap(Observable::from)
                .map((Prescription prescription) -> convertPrescriptionToTodayItems(prescription, Calendar.getInstance(Locale.US), periods))
                .toList()
                .map(this::concatListIntoFirst)
                .map(this::sortItems);

        Observable<List<TodayItem>> returnObservable = Observable.combineLatest(archiveStatusObservable, todayItemsObservable, this::restoreStateIntoTodayItems);

        returnObservable = returnObservable.doOnNext(activeItems -> removeOutdatedArchivesFromToday(archiveResults, activeItems));

        // first() takes the one combined list, so the archive rewrite runs once per subscription.
        return returnObservable.first().toSingle();
    }

    /**
     * Blocking counterpart of getRemindersScheduledForToday: same regeneration and merge, but
     * today's archive is left untouched.
     */
    public List<TodayItem> getRemindersScheduledForTodaySync(Context context) {
        String[] periods = context.getResources().getStringArray(R.array.frequency_of_reminder_periods);
        RealmResults<ReminderArchive> archiveResults = getRemindersArchiveQuerySync(Calendar.getInstance(Locale.US));

        Map<String, Boolean> archiveStatus = archiveResults.asObservable()
                .filter(results -> results.isLoaded())
                .map(this::getTakenArchives)
                .toBlocking()
                .first();

        List<TodayItem> todayItems = realm.where(Prescription.class)
                .equalTo("hasReminder", true)
                .equalTo("remindersEnabled", true)
                .findAll()
                .asObservable()
                .filter(results -> results.isLoaded())
                .first()
                .flatMap(Observable::from)
                .map((Prescription prescription) -> convertPrescriptionToTodayItems(prescription, Calendar.getInstance(Locale.US), periods))
                .toList()
                .map(this::concatListIntoFirst)
                .map(this::sortItems)
                .toBlocking()
                .first();

        return restoreStateIntoTodayItems(archiveStatus, todayItems);
    }

    /**
     * Covers three calendar days, from midnight two days ago through the end of today; e.g. on a
     * Wednesday it spans Monday 00:00 to Wednesday 23:59:59.999. Returns null when nothing was
     * scheduled in that span.
     */
    public ArchivePeriodStatus getStatusForLastTwoDays() {
        Calendar current = Calendar.getInstance(Locale.US);
        Calendar start = (Calendar) current.clone();
        start.add(Calendar.DAY_OF_YEAR, -2);

        return archiveForPeriod(getStartOfDay(start), getEndOfDay(current));
    }

    /**
     * Tallies every archive row by weekday in one pass: each denominator counts scheduled rows and
     * each numerator the taken ones, and every pair becomes a percentage through
     * WeeklyTrackingHistory.calculatePercentage. The work runs on the calling thread; the result
     * is only wrapped in Observable.just.
     */
    public Observable<WeeklyTrackingHistory> getWeeklyTrackingHistory() {
        RealmResults<ReminderArchive> reminderHistory = realm.where(ReminderArchive.class).findAll();

        int mondayNumerator = 0, mondayDenominator = 0;
        int tuesdayNumerator = 0, tuesdayDenominator = 0;
        int wednesdayNumerator = 0, wednesdayDenominator = 0;
        int thursdayNumerator = 0, thursdayDenominator = 0;
        int fridayNumerator = 0, fridayDenominator = 0;
        int saturdayNumerator = 0, saturdayDenominator = 0;
        int sundayNumerator = 0, sundayDenominator = 0;

        Calendar c = Calendar.getInstance(Locale.US);
        // Starts at now so any earlier archive date replaces it; with no rows the start date stays
        // now.
        Date startDate = new Date();

        for (ReminderArchive archive : reminderHistory) {
            Date archiveDate = archive.getDate();
            c.setTime(archiveDate);
            int numeratorValue = archive.isTaken() ? 1 : 0;

            if (archiveDate.getTime() < startDate.getTime())
                startDate = archiveDate;

            switch (c.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.MONDAY: {
                    mondayNumerator += numeratorValue;
                    mondayDenominator++;
                    break;
                }

                case Calendar.TUESDAY: {
                    tuesdayNumerator += numeratorValue;
                    tuesdayDenominator++;
                    break;
                }

                case Calendar.WEDNESDAY: {
                    wednesdayNumerator += numeratorValue;
                    wednesdayDenominator++;
                    break;
                }

                case Calendar.THURSDAY: {
                    thursdayNumerator += numeratorValue;
                    thursdayDenominator++;
                    break;
                }

                case Calendar.FRIDAY: {
                    fridayNumerator += numeratorValue;
                    fridayDenominator++;
                    break;
                }

                case Calendar.SATURDAY: {
                    saturdayNumerator += numeratorValue;
                    saturdayDenominator++;
                    break;
                }

                case Calendar.SUNDAY: {
                    sundayNumerator += numeratorValue;
                    sundayDenominator++;
                    break;
                }
            }
        }

        WeeklyTrackingHistory weeklyTrackingHistory = new WeeklyTrackingHistory();

        weeklyTrackingHistory.setMonValue(WeeklyTrackingHistory.calculatePercentage(mondayNumerator, mondayDenominator));
        weeklyTrackingHistory.setTueValue(WeeklyTrackingHistory.calculatePercentage(tuesdayNumerator, tuesdayDenominator));
        weeklyTrackingHistory.setWedValue(WeeklyTrackingHistory.calculatePercentage(wednesdayNumerator, wednesdayDenominator));
        weeklyTrackingHistory.setThuValue(WeeklyTrackingHistory.calculatePercentage(thursdayNumerator, thursdayDenominator));
        weeklyTrackingHistory.setFriValue(WeeklyTrackingHistory.calculatePercentage(fridayNumerator, fridayDenominator));
        weeklyTrackingHistory.setSatValue(WeeklyTrackingHistory.calculatePercentage(saturdayNumerator, saturdayDenominator));
        weeklyTrackingHistory.setSunValue(WeeklyTrackingHistory.calculatePercentage(sundayNumerator, sundayDenominator));
        weeklyTrackingHistory.setStartDate(startDate);

        return Observable.just(weeklyTrackingHistory);
    }

    /**
     * True only when a taken archive exists and ReminderHelper.getDifferenceDays reports exactly 1
     * between the latest taken date and now.
     */
    public boolean mayShowNumberOfDaysWithNoMissedReminder() {
        Date lastCompletedReminderArchiveDate = realm.where(ReminderArchive.class)
                .equalTo("taken", true)
                .maximumDate("date");

        return lastCompletedReminderArchiveDate != null && ReminderHelper.getDifferenceDays(lastCompletedReminderArchiveDate, new Date()) == 1;
    }

    /**
     * Asynchronously finds every archive whose id starts with the prescription id and, in one
     * transaction, writes the prescription's current user medication name into each as the brand
     * name.
     */
    public void medicationFromPrescriptionRenamed(Prescription prescription) {
        getArchivesForPrescription(prescription)
                .subscribe(results -> {
                    realm.beginTransaction();
                    for (ReminderArchive reminderArchive : results) {
                        reminderArchive.setMedicationBrandName(prescription.getUserMedication().getName());
                    }
                    realm.commitTransaction();
                });
    }

    /**
     * Backfills archives for prescriptions with reminders enabled whose last sync date falls
     * before the end of yesterday, that is, not synced today; nothing runs when none match.
     */
    public void syncReminderArchive(Context context) {
        final String[] periods = context.getResources().getStringArray(R.array.frequency_of_reminder_periods);
        Calendar yesterday = Calendar.getInstance(Locale.US);
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        // Setting every clock field to its maximum gives yesterday at 23:59:59.999, the cut-off
        // for the lessThan filter.
        yesterday.set(Calendar.HOUR_OF_DAY, yesterday.getMaximum(Calendar.HOUR_OF_DAY));
        yesterday.set(Calendar.MINUTE, yesterday.getMaximum(Calendar.MINUTE));
        yesterday.set(Calendar.SECOND, yesterday.getMaximum(Calendar.SECOND));
        yesterday.set(Calendar.MILLISECOND, yesterday.getMaximum(Calendar.MILLISECOND));

        RealmQuery<Prescription> query =
                realm.where(Prescription.class)
                        .equalTo("hasReminder", true)
                        .equalTo("remindersEnabled", true)
                        .lessThan("reminderLastSyncDate", yesterday.getTime());

        if (query.count() > 0) {
            doSync(periods, query);
        }
    }

    /**
     * Records a taken toggle: an unmanaged archive is built from the item when its id is new,
     * otherwise the stored row is reused. setTaken comes after beginTransaction because a managed
     * row can only be changed inside a write transaction; copyToRealmOrUpdate then inserts the new
     * row or rewrites the existing one.
     */
    public void updateReminderArchiveState(TodayItem todayItem) {
        RealmQuery<ReminderArchive> reminderArchiveQuery = realm.where(ReminderArchive.class)
                .equalTo("id", todayItem.getId());

        ReminderArchive archive;

        if (reminderArchiveQuery.count() == 0) {
            archive = ReminderArchive.fromTodayItem(todayItem);
        } else {
            archive = reminderArchiveQuery.findFirst();
        }

        if (archive != null) {
            realm.beginTransaction();
            archive.setTaken(todayItem.isTaken());
            realm.copyToRealmOrUpdate(archive);
            realm.commitTransaction();
        }
    }

    /**
     * Produces what one prescription contributes on the day of calendar: one take item per
     * take-reminder instant valid that day, in ReminderInstantComparator order, and a refill item
     * only when no take item was made and the refill is inside its reminder window. Names and
     * labels come from the linked medication when present; otherwise only the brand name is set,
     * from the user medication, and the other fields stay null.
     */
    private List<TodayItem> convertPrescriptionToTodayItems(Prescription prescription, Calendar calendar, String[] periods) {
        List<TodayItem> newTodayItems = new ArrayList<>();
        Medication medication = prescription.getAzMedication();

        String epsilonCode, brandName, genericName, piText, piUrl;

        epsilonCode = null;
        brandName = null;
        genericName = null;
        piText = null;
        piUrl = null;

        boolean isAutoRefill;
        if (prescription.getRefillReminder() != null &&
                prescription.getRefillReminder().isAutoRefill()) {
            isAutoRefill = true;
        } else {
            isAutoRefill = false;
        }

        if (medication != null) {
            brandName = medication.getBrandName();
            genericName = medication.getGenericName();
            epsilonCode = medication.getEpsilonCode();
            piText = medication.getPrescribingInformationLabel();
            piUrl = medication.getPrescribingInformationUrl();
        } else {
            brandName = prescription.getUserMedication().getName();
        }

        long daysPastDue = ReminderHelper.getNumbersOfDaysPastDueForRefill(prescription);
        long daysToRemindBefore = getRefillNumberOfDaysToRemindBefore(prescription);

        // refillSubmitted needs a submitted date that DateUtils.isSameDay matches against now and a known due
        // count. Long.MIN_VALUE means there is no refill reminder.
        boolean refillSubmitted = prescription.getLastRefillSubmittedDate() != null &&
                DateUtils.isSameDay(new Date(),
                        prescription.getLastRefillSubmittedDate()) && daysPastDue != Long.MIN_VALUE;

        boolean hasTakeItems = false;
        if (prescription.getTakeReminder() != null) {
            // Sorts a new list, so the prescription's own list of times is not reordered.
            List<ReminderInstant> reminderInstants = new ArrayList<>(prescription.getTakeReminder().getTakeMedicationTimes());
            Collections.sort(reminderInstants, new ReminderInstantComparator());
            boolean isFirstReminder = true;
            for (int i = 0; i < reminderInstants.size(); i++) {
                ReminderInstant reminderInstant = reminderInstants.get(i);

                if (ReminderHelper.isInstantValidForDate(
                        periods,
                        prescription.getReminderStartDate(),
                        prescription.getTakeReminder().getFrequency(),
                        reminderInstant,
                        calendar
                )) {
                    Calendar takeReminderTime = getCalendarAtReminderInstantTime(calendar,
                            reminderInstant);

                    // This id is what restoreStateIntoTodayItems and hasNoSavedReminderArchive
                    // match archive rows against.
                    String id = ReminderArchiveHelper.generateId(prescription, reminderInstant, dayFormat.format(takeReminderTime.getTime()), prescription.getId());

                    // Only the first take item of an unsubmitted refill carries the refill due days
                    if (refillSubmitted || !isFirstReminder) {
                        // The overwrite holds for the rest of the loop; it cannot reach a refill
                        // item, since one is only built when no take item was made.
                        daysPastDue = Long.MIN_VALUE;
                    }

                    createTodayItem(
                            newTodayItems, prescription, id, brandName, genericName, epsilonCode,
                            piText, piUrl, daysPastDue, daysToRemindBefore, takeReminderTime, false, isAutoRefill, false, refillSubmitted && isFirstReminder
                    );
                    isFirstReminder = false;
                    hasTakeItems = true;
                }
            }
        }

        // hasTakeItems is only set when a take reminder exists, so this is true exactly when no
        // take item was produced for the day.
        boolean mayShowRefillReminder = !(hasTakeItems && prescription.getTakeReminder() != null);
        // Same window as countRefillReminderActive: already due, or within the days to remind
        // before.
        mayShowRefillReminder = mayShowRefillReminder && (daysPastDue >= 0 || (daysPastDue + daysToRemindBefore) >= 0);

        if (mayShowRefillReminder && prescription.getRefillReminder() != null) {
            Calendar refillTime = (Calendar) calendar.clone();

            // A time kept from a deleted take reminder places the refill at that instant's clock
            // time; otherwise it falls back to noon.
            if (prescription.getReminderInstantFromDeletedTakeReminder() != null) {
                refillTime = getCalendarAtReminderInstantTime(calendar,
                        prescription.getReminderInstantFromDeletedTakeReminder());
            } else {
                setupAsDefaultTime(refillTime);
            }

            String refillId = ReminderArchiveHelper.generateId(prescription, null,
                    dayFormat.format(refillTime.getTime()), prescription.getId());

            // The refill item is marked refill-only, and its high-priority flag is set when a
            // refill was submitted today.
            createTodayItem(newTodayItems, prescription, refillId, brandName, genericName, epsilonCode,
                    piText, piUrl, daysPastDue, daysToRemindBefore, refillTime, false,
                    isAutoRefill, true, refillSubmitted);
        }

        return newTodayItems;
    }
}
