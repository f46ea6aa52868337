package io.realm;

import java.util.ArrayList;

/**
 * Part of the Realm stand-in (see Realm.java): the list type of a model's to-many fields. Storing
 * the owning object stores its elements too.
 */
public class RealmList<E extends RealmModel> extends ArrayList<E> {
}
