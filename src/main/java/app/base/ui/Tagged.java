/*
 * Marker interface with no members; BaseState implements it.
 */
package app.base.ui;

public interface Tagged {}
