// Stand-in for the ironSource Ad Quality SDK's StringFog string hider (not published). The parser files hide their
// strings behind StringFog.decrypt, and in this copy the payloads are empty: this stand-in decodes nothing and hands
// back no text, so the tokenizer and parser compile but cannot work on real input.
package com.ironsource.adqualitysdk.sdk;

public final class StringFog {
  public static String decrypt(String data, String key) {
    return "";
  }
}
