/*
 * Holds the result of a purchase validation: the list of purchases that were found valid. read
 * builds it from a Protocol stream, taking field 1 as a list of strings and skipping every other
 * field until the stop marker. equals, hashCode and toString cover the single field.
 */
package im.getsocial.sdk.internal.model;

import java.util.ArrayList;
import java.util.List;

public final class ValidatePurchasesResponse
{
    public List<String> validPurchases;

    @Override
    public final boolean equals(Object that)
    {
        if (this == that) return true;
        if (that == null) return false;

        // Once the type is confirmed, the check moves to the private typed overload.
        return that instanceof ValidatePurchasesResponse && equals((ValidatePurchasesResponse)that);
    }

    private final boolean equals(ValidatePurchasesResponse that)
    {
        return (this.validPurchases == that.validPurchases || this.validPurchases != null && this.validPurchases.equals(that.validPurchases));
    }

    @Override
    public final int hashCode()
    {
        int code = 16777619;
        // As an int, 0x811C9DC5 equals -2128831035, so these two statements are the same
        // XOR-then-multiply step written on one line in the other model classes.
        code ^= (this.validPurchases == null ? 0 : this.validPurchases.hashCode());
        code *= 0x811C9DC5;
        return code;
    }

    @Override
    public final String toString()
    {
        return "ValidatePurchasesResponse{" + "validPurchases=" + validPurchases + "}";
    }

    public static ValidatePurchasesResponse read(im.getsocial.sdk.internal.api.thrift.protocol.Protocol proto)
    {
        ValidatePurchasesResponse struct = new ValidatePurchasesResponse();

        // Field types: 0 = end of struct, 15 = list
        while (true)
        {
            im.getsocial.sdk.internal.api.thrift.protocol.FieldHeader field = proto.readFieldBegin();
            if (field.type == 0)
            {
                break;
            }

            switch (field.id)
            {
                case 1:
                    if (field.type == 15)
                    {
                        im.getsocial.sdk.internal.api.thrift.protocol.ListHeader list = proto.readListBegin();
                        // The list is created only when field 1 arrives as a list. A response
                        // without field 1 keeps validPurchases null rather than empty, and a
                        // repeated field 1 replaces the earlier list.
                        struct.validPurchases = new ArrayList<String>(list.size);
                        for (int i = 0; i < list.size; i++)
                        {
                            // Reads the header's size number of strings, in stream order.
                            struct.validPurchases.add(proto.readString());
                        }
                    }
                    else
                    {
                        // A field 1 of any other type is skipped in full, so the next header is
                        // read from the right position.
                        im.getsocial.sdk.internal.api.thrift.util.FieldSkipper.skip(proto, field.type);
                    }
                    break;
                default:
                    im.getsocial.sdk.internal.api.thrift.util.FieldSkipper.skip(proto, field.type);
                    break;
            }
        }

        return struct;
    }
}
