package app.config;

import com.norvinor.core.utils.CryptoUtils;
import com.norvinor.core.utils.XorCipher;

public class PrimaryUrls {

    /**
     * Builds the URL from four segments. Each segment is read as space-separated decimal character
     * codes, and any token that is not a decimal integer makes parseInt throw
     * NumberFormatException.
     */
    public static String buildPrimaryUrl() {
        String partA = XorCipher.reverse2("gpsdtsrjwujafda");
        String encryptB = CryptoUtils.encryptWithSuffix(partA, "S");
        String partC = XorCipher.reverse2(encryptB);
        String[] split1 = partC.split(" ");
        StringBuilder sb = new StringBuilder();
        for (String s : split1) {
            char c = (char) Integer.parseInt(s);
            sb.append(c);
        }
        // The colon here and the leading "//" of B join A and B. The other builders put "://" at
        // the start of B instead.
        String A = CryptoUtils.encrypt(sb.toString()) + ":";
        String partB1 = XorCipher.reverse2("tcafga`rsbtsudwrgafga");
        String encryptB1 = CryptoUtils.encryptWithSuffix(partB1, "S");
        String partC1 = XorCipher.reverse2(encryptB1);
        String[] split = partC1.split(" ");
        StringBuilder sb2 = new StringBuilder();
        for (String s : split) {
            char c = (char) Integer.parseInt(s);
            sb2.append(c);
        }
        String B = "//" + CryptoUtils.encrypt(sb2.toString());
        String partC2 = XorCipher.reverse2("pbbajysbssrawu`a`aa");
        String sEncryptB = CryptoUtils.encryptWithSuffix(partC2, "S");
        String partX = XorCipher.reverse2(sEncryptB);
        String[] split22 = partX.split(" ");
        StringBuilder sb22 = new StringBuilder();
        for (String s : split22) {
            char c = (char) Integer.parseInt(s);
            sb22.append(c);
        }
        String C = "." + CryptoUtils.encrypt(sb22.toString());
        String partD = XorCipher.reverse2("rgwteaeea");
        String sEncryptD = CryptoUtils.encryptWithSuffix(partD, "S");
        String partY = XorCipher.reverse2(sEncryptD);
        String[] split2 = partY.split(" ");
        StringBuilder sb3 = new StringBuilder();
        for (String s : split2) {
            char c = (char) Integer.parseInt(s);
            sb3.append(c);
        }
        String temp = CryptoUtils.encryptIf(sb3.toString(), true);
        // C has no trailing dot, so one is added before temp. The result always ends with "/".
        return A + B + C + "." + temp + "/" + CryptoUtils.getVersionTag() + "/";
    }
}
