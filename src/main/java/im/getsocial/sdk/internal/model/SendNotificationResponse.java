/*
 * Represents an empty reply to a notification send. It has no fields, read consumes and discards
 * every field up to the stop header, and any two instances are equal with one fixed hash code.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class SendNotificationResponse {

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null) {
			return false;
		}

		if (!(o instanceof SendNotificationResponse)) {
			return false;
		}

		return true;

	}

	@Override
	public final int hashCode() {
		// With no fields to mix, the hash is the seed for every instance, consistent with equals
		// returning true for any two of them.
		int _hashCode = 16777619;
		return _hashCode;
	}

	@Override
	public final String toString() {
		return "SendNotificationResponse{" +
				"}";
	}


	// Reads field headers until one of type 0 ends the struct, skipping each other field's value
	public static SendNotificationResponse read(final Protocol _proto) {
		final SendNotificationResponse bean = new SendNotificationResponse();
		boolean _stop = false;
		while(!_stop) {
			FieldHeader _field = _proto.readFieldBegin();
			// The else branch skips the value of every other field, whatever its id, so the
			// protocol ends up past this struct.
			if (_field.type == 0) {
				_stop = true;
			} else {
				FieldSkipper.skip(_proto, _field.type);
			}
		}
		return bean;
	}

}
