/*
 * Adds no members of its own; it only names a subtype of MessageLiteOrBuilder.
 */
package unnamed;

public interface Marker extends MessageLiteOrBuilder {}
