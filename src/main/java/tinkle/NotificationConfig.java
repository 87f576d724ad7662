/*
 * Declares an empty final class with no fields or methods.
 */
package tinkle;

public final class NotificationConfig {
}
