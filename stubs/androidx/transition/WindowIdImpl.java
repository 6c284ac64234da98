// Stand-in for androidx.transition's WindowIdImpl, package-private in every served version: the
// type of a window's id.
package androidx.transition;

public interface WindowIdImpl {
}
