package com.dorleza.azhelps.model;

import static org.junit.Assert.assertEquals;

import com.dorleza.azhelps.UserAppTest;
import com.dorleza.azhelps.realm.RealmString;

import io.realm.Realm;
import io.realm.RealmList;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LifestyleServiceTest extends UserAppTest {

    private static RealmList<RealmString> tags(String... values) {
        RealmList<RealmString> tags = new RealmList<>();
        for (String value : values) {
            tags.add(new RealmString(value));
        }
        return tags;
    }

    private static LifestyleContent article(String id, RealmList<RealmString> conditions,
                                            RealmList<RealmString> exclusions, RealmList<RealmString> medications) {
        LifestyleContent article = new LifestyleContent();
        article.setArticleId(id);
        article.setConditions(conditions);
        article.setConditionExclusions(exclusions);
        article.setMedications(medications);
        return article;
    }

    @Test
    public void articlesFollowTheUsersConditionsMedicationsAndExclusions() {
        Realm realm = realm();
        realm.executeTransaction(r -> {
            MedicationHistory history = new MedicationHistory();
            history.setIndication("COPD");
            history.setMedicationCode("BRT");
            r.copyToRealm(history);
            r.copyToRealm(article("for everyone", tags(), tags(), tags()));
            r.copyToRealm(article("for copd", tags("copd"), tags(), tags("BRT")));
            r.copyToRealm(article("excluded", tags("all_conditions"), tags("Copd"), tags("all_medications")));
            r.copyToRealm(article("other medication", tags("COPD"), tags(), tags("CRT")));
            r.copyToRealm(article("other condition", tags("Asthma"), tags(), tags("all_medications")));
        });

        List<String> shown = new ArrayList<>();
        new LifestyleService(retrofit(), realm).getFilteredArticles().first()
                .subscribe(articles -> articles.forEach(article -> shown.add(article.getArticleId())));
        Collections.sort(shown);
        assertEquals(List.of("for copd", "for everyone"), shown);
    }
}
