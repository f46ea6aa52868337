/*
 * Tests two things in LifestyleService: which stored articles it lets through for the user's
 * conditions and medications, and how the Realm is left after a feed fails. The first test stores
 * one medication history and five tagged articles in a single transaction and reads the first
 * emission of the filtered list. The second test takes over the app's server port with a handler
 * that always returns a feed without sections, and waits for the request to fail.
 */
package com.dorleza.azhelps.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dorleza.azhelps.UserAppTest;
import com.dorleza.azhelps.realm.RealmString;

import com.sun.net.httpserver.HttpServer;

import io.realm.Realm;
import io.realm.RealmList;

import org.junit.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.AppServer;

public class LifestyleServiceTest extends UserAppTest {

    /**
     * With no values this gives an empty list, which an article treats as having no tag of that
     * kind.
     */
    private static RealmList<RealmString> tags(String... values) {
        RealmList<RealmString> tags = new RealmList<>();
        for (String value : values) {
            tags.add(new RealmString(value));
        }
        return tags;
    }

    /**
     * Only the id and the three tag lists are set; every other field keeps its default.
     */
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
            // The user's condition and medication, which the filter matches against the articles'
            // tags.
            history.setIndication("COPD");
            history.setMedicationCode("BRT");
            r.copyToRealm(history);
            r.copyToRealm(article("for everyone", tags(), tags(), tags()));
            // Its condition tag is lowercase yet the article is shown, so conditions match without
            // regard to case.
            r.copyToRealm(article("for copd", tags("copd"), tags(), tags("BRT")));
            // Matches on every condition and medication, but the exclusion "Copd" still keeps it
            // out.
            r.copyToRealm(article("excluded", tags("all_conditions"), tags("Copd"), tags("all_medications")));
            // Same condition, but a medication the user does not take.
            r.copyToRealm(article("other medication", tags("COPD"), tags(), tags("CRT")));
            r.copyToRealm(article("other condition", tags("Asthma"), tags(), tags("all_medications")));
        });

        List<String> shown = new ArrayList<>();
        new LifestyleService(retrofit(), realm).getFilteredArticles().first()
                .subscribe(articles -> articles.forEach(article -> shown.add(article.getArticleId())));
        // Sorted because the test does not check the order of the articles.
        Collections.sort(shown);
        assertEquals(List.of("for copd", "for everyone"), shown);
    }

    @Test
    public void aFeedWithoutSectionsLeavesNoTransactionOpen() throws Exception {
        // The default port must be free before a new server can bind it.
        server.stop(0);
        server = HttpServer.create(new InetSocketAddress("localhost", AppServer.DEFAULT_PORT), 0);
        server.createContext("/", exchange -> {
            byte[] feed = "{\"articles\": []}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, feed.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(feed);
            }
        });
        server.start();
        Realm realm = realm();
        Throwable[] failed = new Throwable[1];
        // The error goes into an array because the lambda can only capture effectively final
        // locals.
        new LifestyleService(retrofit(), realm).getLifestyleArticle(app).subscribe(response -> { }, e -> failed[0] = e);

        waitFor(() -> failed[0] != null);
        // The failed feed must not leave a Realm transaction open.
        assertFalse(realm.isInTransaction());
    }
}
