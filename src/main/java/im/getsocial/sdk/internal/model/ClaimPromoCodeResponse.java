/*
 * Decodes a response carrying a single promo code from a protocol stream, and gives it value
 * equality, hashing and a readable form. read builds an empty instance and fills it field by field
 * until the stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.api.thrift.util.FieldSkipper;

public final class ClaimPromoCodeResponse
{
    public PromoCode code;

    // <editor-fold desc="Equals, HashCode and ToString">
    @Override
    public final boolean equals(final Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof ClaimPromoCodeResponse)) return false;
        final ClaimPromoCodeResponse other = (ClaimPromoCodeResponse) o;
        return (code == other.code || (code != null && code.equals(other.code)));
    }

    @Override
    public final int hashCode()
    {
        int h = 16777619;
        h ^= code == null ? 0 : code.hashCode();
        h *= 0x811C9DC5;
        return h;
    }

    @Override
    public final String toString()
    {
        return "ClaimPromoCodeResponse{" +
            "code=" + code +
            '}';
    }
    // </editor-fold>

    public static ClaimPromoCodeResponse read(final im.getsocial.sdk.internal.api.thrift.protocol.Protocol oprot) 
    {
        final ClaimPromoCodeResponse o = new ClaimPromoCodeResponse();
        while (true)
        {
        // Headers are read until one has type 0, so fields may arrive in any order.
        final FieldHeader schemeField = oprot.readFieldBegin();
        if (schemeField.type == 0) // stop
        {
            break;
        }
        final short fieldId = schemeField.id;

        switch (fieldId)
        {
                case 1: // code
                // A field with id 1 but any type other than struct is skipped rather than decoded,
                // which keeps the stream in step and leaves code null.
                if (schemeField.type == 12) // struct
                {
                    final PromoCode promoCode;
                    promoCode = PromoCode.read(oprot);
                    // A repeated field 1 overwrites the earlier value.
                    o.code = promoCode;
                }
                else 
                {
                    FieldSkipper.skip(oprot, schemeField.type);
                }
                break;

            // Ids other than 1 are consumed by FieldSkipper according to their type, so the next
            // readFieldBegin lands on a header.
            default:
                // unknown field, skip
                FieldSkipper.skip(oprot, schemeField.type);
        }
        }
        return o;
    }
}
