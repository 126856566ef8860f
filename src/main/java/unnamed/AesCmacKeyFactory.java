/*
 * Implements the h60.a key-factory contract around z2 formats and x2 keys. c() checks a format,
 * a() builds an x2 through x2's builder, and b() parses a z2 from a byte string with qu.a(). In
 * a(), the builder gets an x2.s call, a key value made by wrapping yo0.a(format.s()) with sd.j,
 * and the format's d3 parameters from t().
 */
package unnamed;

import java.security.GeneralSecurityException;

public class AesCmacKeyFactory extends h60.a {
    public AesCmacKeyFactory(a3 manager, Class keyFormatClass) {
        super(keyFormatClass);
    }

    @Override // unnamed.h60.a
    public final Object a(lf0 aesCmacKeyFormat) {
        z2 format = (z2) aesCmacKeyFormat;
        b00.a builder = x2.y();
        builder.d();
        x2.s((x2) builder.f_2);
        byte[] keyBytes = yo0.a(format.s());
        sd.g keyValue = sd.j(keyBytes, 0, keyBytes.length);
        builder.d();
        x2.t((x2) builder.f_2, keyValue);
        d3 aesCmacParams = format.t();
        builder.d();
        x2.u((x2) builder.f_2, aesCmacParams);
        return (x2) builder.b();
    }

    @Override // unnamed.h60.a
    public final lf0 b(sd byteString) throws p40 {
        return z2.u(qu.a(), byteString);
    }

    @Override
    // unnamed.h60.a
    public final void c(lf0 aesCmacKeyFormat) throws GeneralSecurityException {
        z2 format = (z2) aesCmacKeyFormat;
        a3.g(format.t());
        // Only a size of exactly 32 passes; any other value, including 0, throws, and this runs
        // after a3.g has checked the parameters from t().
        if (format.s() != 32) {
            throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
        }
    }
}
