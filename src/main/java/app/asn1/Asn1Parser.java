package app.asn1;

import java.io.IOException;

import org.bouncycastle.asn1.l_2;
import org.bouncycastle.asn1.n_2;

public class Asn1Parser {

    /**
     * The first decoded object must be an l_2, otherwise the cast throws ClassCastException.
     */
    public static n_2 parse(byte[] encoded) throws IOException {
        l_2 outer = (l_2) n_2.l(encoded);
        return n_2.l(outer.r());
    }

}
