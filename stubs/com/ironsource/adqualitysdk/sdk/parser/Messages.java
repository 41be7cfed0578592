// Stand-ins for the ironSource Ad Quality SDK's message and error helpers (not published). Each takes a hidden
// (StringFog) text pair; the StringFog stand-in decodes none, so only the plain part of each message is kept.
package com.ironsource.adqualitysdk.sdk.parser;

import android.util.Log;

import com.ironsource.adqualitysdk.sdk.StringFog;

final class MessageBuilder {
  static String build(String data, String key, StringBuilder sb, String text) {
    return sb.append(StringFog.decrypt(data, key)).append(text).toString();
  }
}

final class MessageJoiner {
  static StringBuilder join(String data, String key, StringBuilder sb, String text) {
    return sb.append(StringFog.decrypt(data, key)).append(text);
  }
}

final class MessageFinisher {
  static String finish(String data, String key, StringBuilder sb) {
    return sb.append(StringFog.decrypt(data, key)).toString();
  }
}

final class MessageFormatter {
  static String format(String data, String key, String text) {
    return StringFog.decrypt(data, key) + text;
  }
}

final class ErrorTextBuilder {
  static String concat(String data, String key, StringBuilder sb, String text) {
    return sb.append(StringFog.decrypt(data, key)).append(text).toString();
  }
}

final class ErrorReporter {
  static void report(String tag, String message, Throwable error, Object extra) {
    Log.e(tag, message, error);
  }
}

final class ParseException extends RuntimeException {
  final int position;

  ParseException(int position, String message, Throwable cause) {
    super(message, cause);
    this.position = position;
  }
}
