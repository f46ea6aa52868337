/*
 * Sort ranks for home cards; declaration order decides the order, REFILL first.
 */
package com.dorleza.azhelps.model.dashboard;

public enum HomeCardPriority {
    REFILL,
    TODAY,
    ANY
}
