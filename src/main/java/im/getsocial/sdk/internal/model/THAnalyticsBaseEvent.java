/*
 * Carries one analytics event: custom properties, device time, name, id, retry count, a custom
 * flag and a device time type. It has value equality and a write method that encodes it through a
 * Protocol. Every field is a nullable object type, so write can tell an unset field from zero or
 * false and omits unset ones. The class offers no read method.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.Protocol;

import java.util.Map;
import java.util.Map.Entry;

public final class THAnalyticsBaseEvent {
  public Map<String, String> customProperties;
  public Long deviceTime;
  public String name;
  public String id;
  public Long retryCount;
  public Boolean isCustom;
  public im.getsocial.sdk.internal.api.model.DeviceTimeType deviceTimeType;

  public final boolean equals(final Object obj) {
    if (this == obj) return true;
    if (obj == null || !(obj instanceof THAnalyticsBaseEvent)) return false;

    final THAnalyticsBaseEvent temObj = (THAnalyticsBaseEvent) obj;
    // Each field is checked by reference first and then by equals, so the Long and Boolean
    // wrappers compare by value rather than identity.
    return (this.customProperties == temObj.customProperties || (this.customProperties != null && this.customProperties.equals(temObj.customProperties)))
        && (this.deviceTime == temObj.deviceTime || (this.deviceTime != null && this.deviceTime.equals(temObj.deviceTime)))
        && (this.name == temObj.name || (this.name != null && this.name.equals(temObj.name)))
        && (this.id == temObj.id || (this.id != null && this.id.equals(temObj.id)))
        && (this.retryCount == temObj.retryCount || (this.retryCount != null && this.retryCount.equals(temObj.retryCount)))
        && (this.isCustom == temObj.isCustom || (this.isCustom != null && this.isCustom.equals(temObj.isCustom)))
        && (this.deviceTimeType == temObj.deviceTimeType || (this.deviceTimeType != null && this.deviceTimeType.equals(temObj.deviceTimeType)));
  }

  public final int hashCode() {
    final int FNV_prime = 0x01000193;
    final int FNV_offset_basis_32bit = 0x811c9dc5;
    // Each of the seven fields xors its hash (0 when null) into the running value and then
    // multiplies by the constant. With every field null, the result is FNV_prime multiplied by the
    // constant seven times.
    int hashcode = FNV_prime;
    hashcode ^= this.customProperties == null ? 0 : customProperties.hashCode();
    hashcode *= FNV_offset_basis_32bit;
    hashcode ^= this.deviceTime == null ? 0 : deviceTime.hashCode();
    hashcode *= FNV_offset_basis_32bit;
    hashcode ^= this.name == null ? 0 : name.hashCode();
    hashcode *= FNV_offset_basis_32bit;
    hashcode ^= this.id == null ? 0 : id.hashCode();
    hashcode *= FNV_offset_basis_32bit;
    hashcode ^= this.retryCount == null ? 0 : retryCount.hashCode();
    hashcode *= FNV_offset_basis_32bit;
    hashcode ^= this.isCustom == null ? 0 : isCustom.hashCode();
    hashcode *= FNV_offset_basis_32bit;
    hashcode ^= this.deviceTimeType == null ? 0 : deviceTimeType.hashCode();
    hashcode *= FNV_offset_basis_32bit;
    return hashcode;
  }

  public final String toString() {
    return "THAnalyticsBaseEvent{"
        + "customProperties=" + customProperties + ", "
        + "deviceTime=" + deviceTime + ", "
        + "name=" + name + ", "
        + "id=" + id + ", "
        + "retryCount=" + retryCount + ", "
        + "isCustom=" + isCustom + ", "
        + "deviceTimeType=" + deviceTimeType
        + "}";
  }

  // Field type ids: 2 = bool, 8 = i32, 10 = i64, 11 = string, 13 = map
  public static void write(Protocol p, THAnalyticsBaseEvent struct) {
    if (struct.customProperties != null) {
      p.writeFieldBegin(1, (byte) 13);
      // The header declares string keys and values plus the entry count, which must equal the
      // number of pairs written below.
      p.writeMapBegin((byte) 11, (byte) 11, struct.customProperties.size());
      for (Entry<String, String> e : struct.customProperties.entrySet()) {
        String key = e.getKey();
        String value = e.getValue();
        p.writeString(key);
        p.writeString(value);
      }
    }
    if (struct.deviceTime != null) {
      p.writeFieldBegin(2, (byte) 10);
      // deviceTime is auto-unboxed for writeI64. The null check above is what keeps this line from
      // throwing NullPointerException.
      p.writeI64(struct.deviceTime);
    }
    if (struct.name != null) {
      p.writeFieldBegin(3, (byte) 11);
      p.writeString(struct.name);
    }
    if (struct.id != null) {
      p.writeFieldBegin(4, (byte) 11);
      p.writeString(struct.id);
    }
    if (struct.retryCount != null) {
      p.writeFieldBegin(5, (byte) 10);
      p.writeI64(struct.retryCount);
    }
    if (struct.isCustom != null) {
      p.writeFieldBegin(6, (byte) 2);
      p.writeBool(struct.isCustom);
    }
    if (struct.deviceTimeType != null) {
      p.writeFieldBegin(7, (byte) 8);
      // deviceTimeType is encoded only by its value field as an i32, so the receiver sees nothing
      // but that number.
      p.writeI32(struct.deviceTimeType.value);
    }
    // The stop marker ends the struct after all optional fields.
    p.writeFieldStop();
  }

}
