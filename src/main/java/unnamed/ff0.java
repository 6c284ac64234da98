/*
 * Interface that extends MessageLiteOrBuilder and declares no methods of its own.
 */
package unnamed;

public interface ff0 extends MessageLiteOrBuilder {
}
