/*
 * Enum with two constants naming error choices: discard or recover.
 */
package app.log;

public enum ErrorStrategy {
    OnErrorDiscard,
    OnErrorRecover,
}
