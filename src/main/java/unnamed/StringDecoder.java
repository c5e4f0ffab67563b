package unnamed;

import java.security.GeneralSecurityException;

/**
 * The app's own encoded strings are not decoded here: every call fails, so the callers keep their
 * defaults.
 */
public class StringDecoder {

    public static String decode(String encoded) throws GeneralSecurityException {
        // Every call throws, so callers must catch the exception and keep their default.
        throw new GeneralSecurityException("No key to decode with");
    }
}
