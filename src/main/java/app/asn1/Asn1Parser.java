package app.asn1;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;

public class Asn1Parser {

    /**
     * The first decoded object must be an ASN1OctetString, otherwise the cast throws ClassCastException.
     */
    public static ASN1Primitive parse(byte[] encoded) throws IOException {
        ASN1OctetString outer = (ASN1OctetString) ASN1Primitive.fromByteArray(encoded);
        return ASN1Primitive.fromByteArray(outer.getOctets());
    }

}
