package com.urbanairship.push;

/**
 * Stand-in for Urban Airship's NamedUser (8.x API): holds the id for the process; no server
 * association is made.
 */
public class NamedUser {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
