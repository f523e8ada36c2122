/*
 * Wraps the reply to a chat send, a single optional SGChatMessage. read decodes field 1 through
 * SGChatMessage.read and skips any other field until the stop header. equals and hashCode depend
 * only on message.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class SendChatMessageResponse {
	public SGChatMessage message;

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null) {
			return false;
		}

		if (!(o instanceof SendChatMessageResponse)) {
			return false;
		}

		SendChatMessageResponse that = (SendChatMessageResponse)o;

		if (message == that.message || (message != null && message.equals(that.message))) {
			return true;
		}

		return false;
	}

	@Override
	public final int hashCode() {
		// When message is null the result is the seed XOR 0, times the constant, so every empty
		// response hashes the same, as equals requires.
		int _hashCode = 16777619;
		_hashCode ^= (message == null ? 0 : message.hashCode());
		_hashCode *= 0x811c9dc5;
		return _hashCode;
	}

	@Override
	public final String toString() {
		return "SendChatMessageResponse{" +
				"message=" + message +
				"}";
	}


	// Reads fields until a field of type 0 ends the struct; field 1 is a struct (type 12)
	public static SendChatMessageResponse read(final Protocol _proto) {
		final SendChatMessageResponse bean = new SendChatMessageResponse();
		boolean _stop = false;
		while (!_stop) {
			FieldHeader _field = _proto.readFieldBegin();
			if (_field.type == 0) {
				_stop = true;
				continue;
			}
			// A field 1 of a non-struct type, or any other id, is consumed by FieldSkipper so the
			// next header is read from the right position.
			switch (_field.id) {
				case 1: {
					switch (_field.type) {
						case 12:
							bean.message = SGChatMessage.read(_proto);
							break;
						default:
							FieldSkipper.skip(_proto, _field.type);
					}
				}
				break;
				default:
					FieldSkipper.skip(_proto, _field.type);
			}
		}
		return bean;
	}

}
