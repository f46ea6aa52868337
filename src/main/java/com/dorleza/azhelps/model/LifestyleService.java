/*
 * Keeps locally stored lifestyle articles in step with a remote API and filters them against the
 * patient's medication history. getLifestyleArticle fetches the article list on an IO thread, then
 * writes it into the shared Realm on the main thread inside one transaction. That write upserts
 * the returned articles, deletes stored ones that are missing from the response, and replaces
 * every section. getFilteredArticles reads the same Realm and passes the stored articles through
 * three filters in turn: conditions, then medications, then condition exclusions. All methods use
 * the single Realm instance given to the constructor.
 */
package com.dorleza.azhelps.model;

import android.content.Context;

import com.dorleza.azhelps.api.LifestyleApi;
import com.dorleza.azhelps.realm.RealmString;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LifestyleService {

    private final Retrofit retrofit;
    private final Realm realm;


    public static final String ALL_CONDITIONS = "all_conditions";
    public static final String ALL_MEDICATIONS = "all_medications";

    public LifestyleService(Retrofit retrofit, Realm realm) {
        this.retrofit = retrofit;
        this.realm = realm;
    }

    /**
     * Returns true as soon as one target equals the wildcard `all` (case-sensitive), or matches
     * any source entry ignoring case; an empty target list gives false.
     */
    private boolean containsAny(Set<String> source, String all, List<RealmString> targets) {
        for (RealmString value : targets) {
            String target = value.getValue();
            if (target.equals(all)) {
                return true;
            }
            for (String item: source) {
                if (item.equalsIgnoreCase(target)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Drops an article when any of its exclusions matches a patient condition ignoring case, and
     * the labelled break stops at the first hit. Articles with null exclusions are always kept,
     * and the input order is preserved.
     */
    private List<LifestyleContent> filterOnConditionExclusions(final Set<String> conditions, List<LifestyleContent> rawArticles) {
        List<LifestyleContent> filteredArticles = new ArrayList<>(rawArticles.size());
        for (LifestyleContent article : rawArticles) {
            List<RealmString> exclusions = article.getConditionExclusions();
            boolean copyArticle = true;
            if (exclusions != null) {
                outerloop:
                for (RealmString RealmString : exclusions) {
                    for (String condition : conditions) {
                        if (RealmString.getValue().equalsIgnoreCase(condition)) {
                            copyArticle = false;
                            break outerloop;
                        }
                    }
                }
            }
            if (copyArticle) {
                filteredArticles.add(article);
            }
        }
        return  filteredArticles;
    }

    /**
     * An article that lists no conditions is treated as untargeted and kept. For example, with
     * patient conditions {"asthma"}, an article tagged ["Asthma"] or ["all_conditions"] is kept,
     * and one tagged ["Diabetes"] is dropped.
     */
    private List<LifestyleContent> filterOnConditions(final Set<String> conditions, List<LifestyleContent> rawArticles) {
        List<LifestyleContent> allItems = new ArrayList<>(rawArticles.size());
        for (LifestyleContent item : rawArticles) {
            List<RealmString> targets = item.getConditions();
            if (targets.isEmpty() || containsAny(conditions, ALL_CONDITIONS, targets)) {
                allItems.add(item);
            }
        }
        return allItems;
    }

    /**
     * Same rule as filterOnConditions, applied to medication codes with the all_medications
     * wildcard.
     */
    private List<LifestyleContent> filterOnMedications(final Set<String> medications, List<LifestyleContent> rawArticles) {
        List<LifestyleContent> allItems = new ArrayList<>(rawArticles.size());
        for (LifestyleContent item : rawArticles) {
            List<RealmString> targets = item.getMedications();
            if (targets.isEmpty() || containsAny(medications, ALL_MEDICATIONS, targets)) {
                allItems.add(item);
            }
        }
        return allItems;
    }

    /**
     * Must run inside an open transaction, since copyToRealmOrUpdate writes. The managed copies it
     * returns replace the response's articles in the caller, and the stored articles whose ids are
     * absent from the response are removed.
     */
    private List<LifestyleContent> updateArticlesInRealm(LifestyleResponse response) {
        List<LifestyleContent> articles = realm.copyToRealmOrUpdate(response.getArticles());
        List<String> responseIds = Observable.from(articles).map(lifestyleContent -> lifestyleContent.getArticleId()).toList().toBlocking().first();
        List<LifestyleContent> articlesToDelete = new ArrayList<>();
        // Deletions are collected first and applied in a second loop, so the live results being
        // iterated are not changed mid-loop.
        for (LifestyleContent content : realm.where(LifestyleContent.class).findAll()) {
            if (!responseIds.contains(content.getArticleId())) {
                articlesToDelete.add(content);
            }
        }
        for (LifestyleContent deleteMe : articlesToDelete) {
            deleteMe.deleteFromRealm();
        }

        return articles;
    }

    public Observable<List<LifestyleContent>> getFilteredArticles() {
        // These sets are built once per call. Later changes to the medication history do not
        // affect the returned stream until this method is called again.
        Set<String> conditions = new HashSet<>();
        Set<String> medications = new HashSet<>();

        for (MedicationHistory history : realm.where(MedicationHistory.class).findAll()) {
            conditions.add(history.getIndication());
            medications.add(history.getMedicationCode());
        }

        // The observable emits again whenever the stored articles change. Items that are not yet
        // loaded or no longer valid are skipped, and each filter keeps the newest-first
        // publishedDate order.
        Observable<List<LifestyleContent>> filteredArticles =
                realm.where(LifestyleContent.class)
                     .findAllSorted("publishedDate", Sort.DESCENDING)
                     .asObservable()
                     .filter(rawLifestyleContent -> rawLifestyleContent.isValid() && rawLifestyleContent.isLoaded())
                     .map(rawLifestyleContent -> filterOnConditions(conditions, rawLifestyleContent))
                     .map(rawLifestyleContent -> filterOnMedications(medications, rawLifestyleContent))
                     .map(rawLifestyleContent -> filterOnConditionExclusions(conditions, rawLifestyleContent));

        return filteredArticles;
    }

    /**
     * The request runs on an IO thread and fails after 10 seconds. The map then moves back to the
     * main thread so that the Realm writes happen on the thread that owns this Realm instance.
     */
    public Observable<LifestyleResponse> getLifestyleArticle(final Context context) {

        Observable<LifestyleResponse> responseObservable =
                retrofit.create(LifestyleApi.class)
                        .getLifestyleArticles()
                        .subscribeOn(Schedulers.io())
                        .timeout(10, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(lifestyleResponse -> {
                                realm.beginTransaction();
                                // previousCount is the size of the incoming list, and oldCount is
                                // the stored count before the update.
                                int previousCount = lifestyleResponse.getArticles().size();
                                int oldCount = (int) realm.where(LifestyleContent.class).count();

                                lifestyleResponse.setArticles(updateArticlesInRealm(lifestyleResponse));

                                // Only a change in count triggers the notice; for example, 12
                                // stored against 14 received notifies, while 12 replaced by 12
                                // different articles does not.
                                if (previousCount != oldCount) {
                                    new UserActions(context).newArticlesArrived();
                                }

                                //Delete old item the realm sections
                                realm.delete(LifestyleSection.class);

                                //Insert the new sections into realm
                                realm.copyToRealm(lifestyleResponse.getRealmSections());

                                realm.commitTransaction();

                            return lifestyleResponse;
                        })
                        .doOnError(throwable -> {
                            // An exception thrown inside the map arrives here with the transaction
                            // still open, so it is cancelled. A timeout or network error has no
                            // open transaction, which is why the check comes first.
                            if (realm.isInTransaction()){
                                realm.cancelTransaction();
                            }
                        });



        return responseObservable;
    }

    /**
     * Lists each distinct indication once, in the order the query returns them, keeping the first
     * occurrence.
     */
    public List<String> getPatientConditions(){
        List<String> conditions = new ArrayList<>();

        for (MedicationHistory item : realm.where(MedicationHistory.class).findAll()) {
            if (!conditions.contains(item.getIndication())) {
                conditions.add(item.getIndication());
            }
        }

        return conditions;
    }
}
