/*
 * Turns the middleware's map of home cards into a RealmList of persistable HomeCardInfo objects,
 * one per map entry. The map key becomes the card's primary key, and the title, body and button
 * text are copied across. Getters and setters only forward to the realmGet$ and realmSet$ methods
 * of HomeCardInfoRealmProxyInterface.
 */
package com.dorleza.azhelps.model;

import com.dorleza.azhelps.model.middleware.MiddlewareGeneralInfo;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.HomeCardInfoRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.Map;

public class HomeCardInfo extends RealmObject implements HomeCardInfoRealmProxyInterface {

    /**
     * Primary key taken from the map key. Keys within one map are distinct, so the cards built
     * from a single map never collide.
     */
    @PrimaryKey
    private String cardId;
    private String title;
    private String body;
    private String button;

    /**
     * No-argument constructor that Realm needs. The private fromMiddleware also starts from it.
     */
    public HomeCardInfo() {
    }

    /**
     * Builds one unmanaged card from a single map value. A null value throws NullPointerException
     * on the first field read.
     */
    private static HomeCardInfo fromMiddleware(String id, MiddlewareGeneralInfo.MiddlewareHomeCard middleware) {
        HomeCardInfo homeCard = new HomeCardInfo();
        homeCard.setCardId(id);
        homeCard.setTitle(middleware.title);
        homeCard.setBody(middleware.body);
        homeCard.setButton(middleware.button);

        return homeCard;
    }

    // Each map key becomes the card id
    public static RealmList<HomeCardInfo> fromMiddleware(Map<String, MiddlewareGeneralInfo.MiddlewareHomeCard> homeCards) {
        // The list order follows the keySet iteration order of whatever Map implementation is
        // passed in. An empty map gives an empty list, and a null map throws NullPointerException.
        RealmList<HomeCardInfo> homeCardsToSave = new RealmList<>();
        for (String key : homeCards.keySet()) {
            // Looks each key up again with get instead of iterating entries. A key mapped to null
            // makes the private overload throw.
            homeCardsToSave.add(fromMiddleware(key, homeCards.get(key)));
        }

        return homeCardsToSave;
    }

    public String getBody() {
        return realmGet$body();
    }

    public String getButton() {
        return realmGet$button();
    }

    public String getCardId() {
        return realmGet$cardId();
    }

    public String getTitle() {
        return realmGet$title();
    }

    @Override
    public String realmGet$body() {
        return body;
    }

    @Override
    public String realmGet$button() {
        return button;
    }

    @Override
    public String realmGet$cardId() {
        return cardId;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$body(String body) {
        this.body = body;
    }

    @Override
    public void realmSet$button(String button) {
        this.button = button;
    }

    @Override
    public void realmSet$cardId(String cardId) {
        this.cardId = cardId;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        realmSet$body(body);
    }

    public void setButton(String button) {
        realmSet$button(button);
    }

    public void setCardId(String cardId) {
        realmSet$cardId(cardId);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

}
