/*
 * Holds a promo code record as fourteen nullable fields and converts it to and from a field-tagged
 * binary protocol. write emits each non-null field under a fixed numeric id and type code, then a
 * stop marker. read loops over field headers until one has type 0, assigns a field only when both
 * its id and its type match, and skips everything else, so fields absent from the input stay null.
 * equals and hashCode both cover all fourteen fields in declaration order, and Author supplies the
 * encoding of the nested creator struct.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Public mutable fields with no constructor or validation; every field uses a boxed or reference
 * type, so null can mean "not set" and such fields are left out when written.
 */
public final class PromoCode {
	public String id;
	public String appId;
	public Author creator;
	public String code;
	/**
	 * Encoded as protocol field 5; after read this is a new HashMap built from the wire entries.
	 */
	public Map<String, String> properties;
	public Integer maxClaims;
	public Integer numClaims;
	public Long validFrom;
	public Long validUntil;
	public Long createdAt;
	public Boolean makeFriends;
	public Boolean makeReferrer;
	public Boolean enabled;
	public Boolean claimable;

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null) {
			return false;
		}

		if (!(o instanceof PromoCode)) {
			return false;
		}

		PromoCode that = (PromoCode) o;

		if (id == that.id || (id != null && id.equals(that.id))) {
			if (appId == that.appId || (appId != null && appId.equals(that.appId))) {
				if (creator == that.creator || (creator != null && creator.equals(that.creator))) {
					if (code == that.code || (code != null && code.equals(that.code))) {
						// Map.equals ignores entry order, so maps holding the same pairs compare
						// equal however they were built.
						if (properties == that.properties || (properties != null && properties.equals(that.properties))) {
							if (maxClaims == that.maxClaims || (maxClaims != null && maxClaims.equals(that.maxClaims))) {
								if (numClaims == that.numClaims || (numClaims != null && numClaims.equals(that.numClaims))) {
									if (validFrom == that.validFrom || (validFrom != null && validFrom.equals(that.validFrom))) {
										if (validUntil == that.validUntil || (validUntil != null && validUntil.equals(that.validUntil))) {
											if (createdAt == that.createdAt || (createdAt != null && createdAt.equals(that.createdAt))) {
												if (makeFriends == that.makeFriends || (makeFriends != null && makeFriends.equals(that.makeFriends))) {
													if (makeReferrer == that.makeReferrer || (makeReferrer != null && makeReferrer.equals(that.makeReferrer))) {
														if (enabled == that.enabled || (enabled != null && enabled.equals(that.enabled))) {
															if (claimable == that.claimable || (claimable != null && claimable.equals(that.claimable))) {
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
					}
				}
			}
		}

		return false;
	}

	@Override
	public final int hashCode() {
		int _hashCode = 16777619;
		_hashCode ^= (id == null? 0 : id.hashCode());
		_hashCode *= 0x811c9dc5;
		_hashCode ^= (appId == null? 0 : appId.hashCode());
		_hashCode *= 0x811c9dc5;
		_hashCode ^= (creator == null? 0 : creator.hashCode());
		_hashCode *= 0x811c9dc5;
		_hashCode ^= (code == null? 0 : code.hashCode());
		_hashCode *= 0x811c9dc5;
		_hashCode ^= (properties == null? 0 : properties.hashCode());
		_hashCode *= 0x811c9dc5;
		_hashCode ^= (maxClaims == null? 0 : maxClaims.hashCode());
		_hashCode *= 0x811c9dc5;
		_hashCode ^= (numClaims == null? 0 : numClaims.hashCode());
		_hashCode *= 0x811c9dc5;
		_hashCode ^= (validFrom == null? 0 : validFrom.hashCode());
		_hashCode *= 0x811c9dc5;
		_hashCode ^= (validUntil == null? 0 : validUntil.hashCode());
		_hashCode *= 0x811c9dc5;
		_hashCode ^= (createdAt == null? 0 : createdAt.hashCode());
		_hashCode *= 0x811c9dc5;
		_hashCode ^= (makeFriends == null? 0 : makeFriends.hashCode());
		_hashCode *= 0x811c9dc5;
		_hashCode ^= (makeReferrer == null? 0 : makeReferrer.hashCode());
		_hashCode *= 0x811c9dc5;
		_hashCode ^= (enabled == null? 0 : enabled.hashCode());
		_hashCode *= 0x811c9dc5;
		_hashCode ^= (claimable == null? 0 : claimable.hashCode());
		_hashCode *= 0x811c9dc5;
		return _hashCode;
	}

	@Override
	public final String toString() {
		return "SIPromoCode{"
				+ "id=" + id
				+ ", appId=" + appId
				+ ", creator=" + creator
				+ ", code=" + code
				+ ", properties=" + properties
				+ ", maxClaims=" + maxClaims
				+ ", numClaims=" + numClaims
				+ ", validFrom=" + validFrom
				+ ", validUntil=" + validUntil
				+ ", createdAt=" + createdAt
				+ ", makeFriends=" + makeFriends
				+ ", makeReferrer=" + makeReferrer
				+ ", enabled=" + enabled
				+ ", claimable=" + claimable
				+ "}";
	}

	// Field type codes: 2 bool, 8 i32, 10 i64, 11 string, 12 struct, 13 map
	public static void write(final Protocol protocol, final PromoCode struct) {

		// A null field is not written at all, and this check also prevents the
		// NullPointerException that unboxing into writeI32, writeI64 or writeBool would throw.
		if (struct.id != null) {
			protocol.writeFieldBegin(1, (byte) 11);
			protocol.writeString(struct.id);
		}
		if (struct.appId != null) {
			protocol.writeFieldBegin(2, (byte) 11);
			protocol.writeString(struct.appId);
		}
		if (struct.creator != null) {
			// Author.write encodes the creator as the value of field 3, and read decodes it back
			// with Author.read.
			protocol.writeFieldBegin(3, (byte) 12);
			Author.write(protocol, struct.creator);
		}
		if (struct.code != null) {
			protocol.writeFieldBegin(4, (byte) 11);
			protocol.writeString(struct.code);
		}
		if (struct.properties != null) {
			protocol.writeFieldBegin(5, (byte) 13);
			// The header carries the key type, value type and entry count; keys and values then
			// alternate in the map's iteration order. For {a=1, b=2} that is a header with count 2
			// followed by a, 1, b, 2 or b, 2, a, 1.
			protocol.writeMapBegin((byte) 11, (byte) 11, struct.properties.size());
			Set<Entry<String, String>> _kv_iter = struct.properties.entrySet();
			for (Entry<String, String> _key_value_entry : _kv_iter) {
				String _key = _key_value_entry.getKey();
				String _value = _key_value_entry.getValue();
				protocol.writeString(_key);
				protocol.writeString(_value);
			}
		}
		if (struct.maxClaims != null) {
			protocol.writeFieldBegin(6, (byte) 8);
			protocol.writeI32(struct.maxClaims);
		}
		if (struct.numClaims != null) {
			protocol.writeFieldBegin(7, (byte) 8);
			protocol.writeI32(struct.numClaims);
		}
		if (struct.validFrom != null) {
			protocol.writeFieldBegin(8, (byte) 10);
			protocol.writeI64(struct.validFrom);
		}
		if (struct.validUntil != null) {
			protocol.writeFieldBegin(9, (byte) 10);
			protocol.writeI64(struct.validUntil);
		}
		if (struct.createdAt != null) {
			protocol.writeFieldBegin(10, (byte) 10);
			protocol.writeI64(struct.createdAt);
		}
		if (struct.makeFriends != null) {
			protocol.writeFieldBegin(11, (byte) 2);
			protocol.writeBool(struct.makeFriends);
		}
		if (struct.makeReferrer != null) {
			protocol.writeFieldBegin(12, (byte) 2);
			protocol.writeBool(struct.makeReferrer);
		}
		if (struct.enabled != null) {
			protocol.writeFieldBegin(13, (byte) 2);
			protocol.writeBool(struct.enabled);
		}
		if (struct.claimable != null) {
			protocol.writeFieldBegin(14, (byte) 2);
			protocol.writeBool(struct.claimable);
		}
		// read stops its loop at this terminator, so it must follow the last field; without it a
		// reader would run on into whatever follows.
		protocol.writeFieldStop();

	}

	// Reads fields until a field of type 0 ends the struct; unknown or mistyped fields are skipped
	public static PromoCode read(final Protocol protocol) {
		// Starts from an all-null instance, so any field that never appears in the input stays
		// null.
		final PromoCode struct = new PromoCode();
		boolean _stop = false;
		while (!_stop) {
			FieldHeader _field = protocol.readFieldBegin();
			// continue re-tests the loop condition, which is now false, so the header is not
			// dispatched.
			if (_field.type == 0) {
				_stop = true;
				continue;
			}
			// Dispatch is by id first and then by type. A known id with an unexpected type, or an
			// unknown id, is consumed by FieldSkipper so the next header is read from the right
			// position. A repeated id overwrites the earlier value.
			switch (_field.id) {
				case 1: {
					switch (_field.type) {
						case 11:
							struct.id = protocol.readString();
							break;
						default:
							FieldSkipper.skip(protocol, _field.type);
					}
				}
				// This break ends the outer case, because the inner break only leaves the type
				// switch; without it control would fall into the next case and read a second value
				// into the next field.
				break;
				case 2: {
					switch (_field.type) {
						case 11:
							struct.appId = protocol.readString();
							break;
						default:
							FieldSkipper.skip(protocol, _field.type);
					}
				}
				break;
				case 3: {
					switch (_field.type) {
						case 12:
							struct.creator = Author.read(protocol);
							break;
						default:
							FieldSkipper.skip(protocol, _field.type);
					}
				}
				break;
				case 4: {
					switch (_field.type) {
						case 11:
							struct.code = protocol.readString();
							break;
						default:
							FieldSkipper.skip(protocol, _field.type);
					}
				}
				break;
				case 5: {
					switch (_field.type) {
						case 13:
							// The HashMap is presized from the wire count, and a negative count
							// would make its constructor throw IllegalArgumentException. Duplicate
							// keys keep only the last value, so the map can end up smaller than
							// the count.
							final MapHeader _map = protocol.readMapBegin();
							Map<String, String> _properties = new HashMap<String, String>(_map.size);
							for (int _i = 0; _i < _map.size; _i++) {
								String _key = protocol.readString();
								String _value = protocol.readString();
								_properties.put(_key, _value);
							}
							struct.properties = _properties;
							break;
						default:
							FieldSkipper.skip(protocol, _field.type);
					}
				}
				break;
				case 6: {
					switch (_field.type) {
						case 8:
							struct.maxClaims = protocol.readI32();
							break;
						default:
							FieldSkipper.skip(protocol, _field.type);
					}
				}
				break;
				case 7: {
					switch (_field.type) {
						case 8:
							struct.numClaims = protocol.readI32();
							break;
						default:
							FieldSkipper.skip(protocol, _field.type);
					}
				}
				break;
				case 8: {
					switch (_field.type) {
						case 10:
							struct.validFrom = protocol.readI64();
							break;
						default:
							FieldSkipper.skip(protocol, _field.type);
					}
				}
				break;
				case 9: {
					switch (_field.type) {
						case 10:
							struct.validUntil = protocol.readI64();
							break;
						default:
							FieldSkipper.skip(protocol, _field.type);
					}
				}
				break;
				case 10: {
					switch (_field.type) {
						case 10:
							struct.createdAt = protocol.readI64();
							break;
						default:
							FieldSkipper.skip(protocol, _field.type);
					}
				}
				break;
				case 11: {
					switch (_field.type) {
						case 2:
							struct.makeFriends = protocol.readBool();
							break;
						default:
							FieldSkipper.skip(protocol, _field.type);
					}
				}
				break;
				case 12: {
					switch (_field.type) {
						case 2:
							struct.makeReferrer = protocol.readBool();
							break;
						default:
							FieldSkipper.skip(protocol, _field.type);
					}
				}
				break;
				case 13: {
					switch (_field.type) {
						case 2:
							struct.enabled = protocol.readBool();
							break;
						default:
							FieldSkipper.skip(protocol, _field.type);
					}
				}
				break;
				case 14: {
					switch (_field.type) {
						case 2:
							struct.claimable = protocol.readBool();
							break;
						default:
							FieldSkipper.skip(protocol, _field.type);
					}
				}
				break;
				// The value of an unknown field id is consumed according to its type and
				// discarded.
				default:
					FieldSkipper.skip(protocol, _field.type);
			}
		}
		return struct;
	}

}
