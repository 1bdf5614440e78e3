/*
 * An empty type, declaring nothing beyond what Object gives it.
 */
package app.net.core.http.base.entity;

public class UserRole {
}
