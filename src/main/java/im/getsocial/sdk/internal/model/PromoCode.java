package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.MapHeader;
import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public final class PromoCode {
	public String id;
	public String appId;
	public Author creator;
	public String code;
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
	public static void write(final Protocol _proto, final PromoCode bean) {

		if (bean.id != null) {
			_proto.writeFieldBegin(1, (byte) 11);
			_proto.writeString(bean.id);
		}
		if (bean.appId != null) {
			_proto.writeFieldBegin(2, (byte) 11);
			_proto.writeString(bean.appId);
		}
		if (bean.creator != null) {
			_proto.writeFieldBegin(3, (byte) 12);
			Author.write(_proto, bean.creator);
		}
		if (bean.code != null) {
			_proto.writeFieldBegin(4, (byte) 11);
			_proto.writeString(bean.code);
		}
		if (bean.properties != null) {
			_proto.writeFieldBegin(5, (byte) 13);
			_proto.writeMapBegin((byte) 11, (byte) 11, bean.properties.size());
			Set<Entry<String, String>> _kv_iter = bean.properties.entrySet();
			for (Entry<String, String> _key_value_entry : _kv_iter) {
				String _key = _key_value_entry.getKey();
				String _value = _key_value_entry.getValue();
				_proto.writeString(_key);
				_proto.writeString(_value);
			}
		}
		if (bean.maxClaims != null) {
			_proto.writeFieldBegin(6, (byte) 8);
			_proto.writeI32(bean.maxClaims);
		}
		if (bean.numClaims != null) {
			_proto.writeFieldBegin(7, (byte) 8);
			_proto.writeI32(bean.numClaims);
		}
		if (bean.validFrom != null) {
			_proto.writeFieldBegin(8, (byte) 10);
			_proto.writeI64(bean.validFrom);
		}
		if (bean.validUntil != null) {
			_proto.writeFieldBegin(9, (byte) 10);
			_proto.writeI64(bean.validUntil);
		}
		if (bean.createdAt != null) {
			_proto.writeFieldBegin(10, (byte) 10);
			_proto.writeI64(bean.createdAt);
		}
		if (bean.makeFriends != null) {
			_proto.writeFieldBegin(11, (byte) 2);
			_proto.writeBool(bean.makeFriends);
		}
		if (bean.makeReferrer != null) {
			_proto.writeFieldBegin(12, (byte) 2);
			_proto.writeBool(bean.makeReferrer);
		}
		if (bean.enabled != null) {
			_proto.writeFieldBegin(13, (byte) 2);
			_proto.writeBool(bean.enabled);
		}
		if (bean.claimable != null) {
			_proto.writeFieldBegin(14, (byte) 2);
			_proto.writeBool(bean.claimable);
		}
		_proto.writeFieldStop();

	}

	// Reads fields until a field of type 0 ends the struct; unknown or mistyped fields are skipped
	public static PromoCode read(final Protocol _proto) {
		final PromoCode bean = new PromoCode();
		boolean _stop = false;
		while (!_stop) {
			FieldHeader _field = _proto.readFieldBegin();
			if (_field.type == 0) {
				_stop = true;
				continue;
			}
			switch (_field.id) {
				case 1: {
					switch (_field.type) {
						case 11:
							bean.id = _proto.readString();
							break;
						default:
							FieldSkipper.skip(_proto, _field.type);
					}
				}
				break;
				case 2: {
					switch (_field.type) {
						case 11:
							bean.appId = _proto.readString();
							break;
						default:
							FieldSkipper.skip(_proto, _field.type);
					}
				}
				break;
				case 3: {
					switch (_field.type) {
						case 12:
							bean.creator = Author.read(_proto);
							break;
						default:
							FieldSkipper.skip(_proto, _field.type);
					}
				}
				break;
				case 4: {
					switch (_field.type) {
						case 11:
							bean.code = _proto.readString();
							break;
						default:
							FieldSkipper.skip(_proto, _field.type);
					}
				}
				break;
				case 5: {
					switch (_field.type) {
						case 13:
							final MapHeader _map = _proto.readMapBegin();
							Map<String, String> _properties = new HashMap<String, String>(_map.size);
							for (int _i = 0; _i < _map.size; _i++) {
								String _key = _proto.readString();
								String _value = _proto.readString();
								_properties.put(_key, _value);
							}
							bean.properties = _properties;
							break;
						default:
							FieldSkipper.skip(_proto, _field.type);
					}
				}
				break;
				case 6: {
					switch (_field.type) {
						case 8:
							bean.maxClaims = _proto.readI32();
							break;
						default:
							FieldSkipper.skip(_proto, _field.type);
					}
				}
				break;
				case 7: {
					switch (_field.type) {
						case 8:
							bean.numClaims = _proto.readI32();
							break;
						default:
							FieldSkipper.skip(_proto, _field.type);
					}
				}
				break;
				case 8: {
					switch (_field.type) {
						case 10:
							bean.validFrom = _proto.readI64();
							break;
						default:
							FieldSkipper.skip(_proto, _field.type);
					}
				}
				break;
				case 9: {
					switch (_field.type) {
						case 10:
							bean.validUntil = _proto.readI64();
							break;
						default:
							FieldSkipper.skip(_proto, _field.type);
					}
				}
				break;
				case 10: {
					switch (_field.type) {
						case 10:
							bean.createdAt = _proto.readI64();
							break;
						default:
							FieldSkipper.skip(_proto, _field.type);
					}
				}
				break;
				case 11: {
					switch (_field.type) {
						case 2:
							bean.makeFriends = _proto.readBool();
							break;
						default:
							FieldSkipper.skip(_proto, _field.type);
					}
				}
				break;
				case 12: {
					switch (_field.type) {
						case 2:
							bean.makeReferrer = _proto.readBool();
							break;
						default:
							FieldSkipper.skip(_proto, _field.type);
					}
				}
				break;
				case 13: {
					switch (_field.type) {
						case 2:
							bean.enabled = _proto.readBool();
							break;
						default:
							FieldSkipper.skip(_proto, _field.type);
					}
				}
				break;
				case 14: {
					switch (_field.type) {
						case 2:
							bean.claimable = _proto.readBool();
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
