/*
 * An AcquisitionTracker implementation with no members of its own.
 */
package im.getsocial.sdk.internal.h.d;

public class DefaultAcquisitionTracker implements AcquisitionTracker {
}
