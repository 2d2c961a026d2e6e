/*
 * Declares token creation and signature verification for report tokens.
 */
package analytics.event;

interface ReportSigner {

    String createToken(String reportToken);

    boolean verifySignature(byte[] bytes, String reportToken, String string, String signature);

}
