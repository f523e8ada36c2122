/*
 * Describes a notification to send: recipients, text, title, template name and data, an action,
 * action buttons, media and a badge. write emits each non-null field with its numeric id and type
 * code, and hands the nested structs to THAction, THActionButton, Media and Badge. Lists and maps
 * are written as a header followed by their elements, and a stop marker ends the struct. equals
 * and hashCode span all ten fields in declaration order.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public final class SendNotificationRequest {
	public String sessionId;
	public List<String> userIds;
	public String text;
	public String title;
	public String templateName;
	public Map<String, String> templateData;
	public THAction action;
	public List<THActionButton> actionButtons;
	public Media media;
	public Badge badge;

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null) {
			return false;
		}

		if (!(o instanceof SendNotificationRequest)) {
			return false;
		}

		SendNotificationRequest that = (SendNotificationRequest)o;

		if (sessionId == that.sessionId || (sessionId != null && sessionId.equals(that.sessionId))) {
			// List.equals is order-sensitive, so the same recipients in a different order make two
			// requests unequal, while templateData uses Map.equals, which ignores order.
			if (userIds == that.userIds || (userIds != null && userIds.equals(that.userIds))) {
				if (text == that.text || (text != null && text.equals(that.text))) {
					if (title == that.title || (title != null && title.equals(that.title))) {
						if (templateName == that.templateName || (templateName != null && templateName.equals(that.templateName))) {
							if (templateData == that.templateData || (templateData != null && templateData.equals(that.templateData))) {
								if (action == that.action || (action != null && action.equals(that.action))) {
									if (actionButtons == that.actionButtons || (actionButtons != null && actionButtons.equals(that.actionButtons))) {
										if (media == that.media || (media != null && media.equals(that.media))) {
											if (badge == that.badge || (badge != null && badge.equals(that.badge))) {
												return true;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		return false;
	}

	@Override
	public final int hashCode() {
		// Uses the same XOR-then-multiply chain over the ten fields in equals' order;
		// List.hashCode depends on element order, which matches the order-sensitive list
		// comparison in equals.
		int _hashCode = 16777619;
		_hashCode ^= (sessionId == null ? 0 : sessionId.hashCode());
		_hashCode *= 0x811c9dc5;
		_hashCode ^= (userIds == null ? 0 : userIds.hashCode());
		_hashCode *= 0x811c9dc5;
		_hashCode ^= (text == null ? 0 : text.hashCode());
		_hashCode *= 0x811c9dc5;
		_hashCode ^= (title == null ? 0 : title.hashCode());
		_hashCode *= 0x811c9dc5;
		_hashCode ^= (templateName == null ? 0 : templateName.hashCode());
		_hashCode *= 0x811c9dc5;
		_hashCode ^= (templateData == null ? 0 : templateData.hashCode());
		_hashCode *= 0x811c9dc5;
		_hashCode ^= (action == null ? 0 : action.hashCode());
		_hashCode *= 0x811c9dc5;
		_hashCode ^= (actionButtons == null ? 0 : actionButtons.hashCode());
		_hashCode *= 0x811c9dc5;
		_hashCode ^= (media == null ? 0 : media.hashCode());
		_hashCode *= 0x811c9dc5;
		_hashCode ^= (badge == null ? 0 : badge.hashCode());
		_hashCode *= 0x811c9dc5;
		return _hashCode;
	}

	@Override
	public final String toString() {
		return "SendNotificationRequest{" +
				"sessionId=" + sessionId +
				", userIds=" + userIds +
				", text=" + text +
				", title=" + title +
				", templateName=" + templateName +
				", templateData=" + templateData +
				", action=" + action +
				", actionButtons=" + actionButtons +
				", media=" + media +
				", badge=" + badge +
				"}";
	}

	// Field type codes: 11 string, 12 struct, 13 map, 15 list
	public static void write(final Protocol protocol, final SendNotificationRequest struct) {

		// Each field is written only when non-null; an empty list or map is still written, with a
		// count of 0.
		if (struct.sessionId != null) {
			protocol.writeFieldBegin(1, (byte) 11);
			protocol.writeString(struct.sessionId);
		}
		if (struct.userIds != null) {
			protocol.writeFieldBegin(2, (byte) 15);
			// The list header gives element type 11 and the count, and the strings follow with no
			// per-element field header. For userIds [u1, u2] that is a header with count 2, then
			// u1, then u2.
			protocol.writeListBegin((byte) 11, struct.userIds.size());
			for (String _elem : struct.userIds) {
				protocol.writeString(_elem);
			}
		}
		if (struct.text != null) {
			protocol.writeFieldBegin(3, (byte) 11);
			protocol.writeString(struct.text);
		}
		if (struct.title != null) {
			protocol.writeFieldBegin(4, (byte) 11);
			protocol.writeString(struct.title);
		}
		if (struct.templateName != null) {
			protocol.writeFieldBegin(5, (byte) 11);
			protocol.writeString(struct.templateName);
		}
		if (struct.templateData != null) {
			protocol.writeFieldBegin(6, (byte) 13);
			// Entries are written key first, then value, in the map's iteration order, after a
			// header naming string key and value types and the entry count.
			protocol.writeMapBegin((byte) 11, (byte) 11, struct.templateData.size());
			Set<Entry<String, String>> _kv_iter = struct.templateData.entrySet();
			for (Entry<String, String> _key_value_entry : _kv_iter) {
				String _key = _key_value_entry.getKey();
				String _value = _key_value_entry.getValue();
				protocol.writeString(_key);
				protocol.writeString(_value);
			}
		}
		if (struct.action != null) {
			protocol.writeFieldBegin(7, (byte) 12);
			THAction.write(protocol, struct.action);
		}
		if (struct.actionButtons != null) {
			protocol.writeFieldBegin(8, (byte) 15);
			// Element type 12 marks a list of structs; each button is encoded by
			// THActionButton.write in list order.
			protocol.writeListBegin((byte) 12, struct.actionButtons.size());
			for (THActionButton _elem : struct.actionButtons) {
				THActionButton.write(protocol, _elem);
			}
		}
		if (struct.media != null) {
			protocol.writeFieldBegin(9, (byte) 12);
			Media.write(protocol, struct.media);
		}
		if (struct.badge != null) {
			protocol.writeFieldBegin(10, (byte) 12);
			Badge.write(protocol, struct.badge);
		}
		// Closes the struct after the last field that was present.
		protocol.writeFieldStop();

	}

}
