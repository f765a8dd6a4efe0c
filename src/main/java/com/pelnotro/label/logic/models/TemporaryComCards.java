package com.pelnotro.label.logic.models;

import java.util.LinkedHashMap;

/**
 * Com cards the user has seen, by id, with the time they were seen.
 */
public class TemporaryComCards {

    private final LinkedHashMap<String, Long> cards;

    public TemporaryComCards(LinkedHashMap<String, Long> cards) {
        this.cards = cards;
    }

    public LinkedHashMap<String, Long> getCards() {
        return cards;
    }
}
