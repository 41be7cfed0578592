// Stand-ins for the ironSource Ad Quality SDK's token types (not published): Token, TokenType, TokenFactory and
// MatcherCache, with only the members FormulaTokenizer and TokenParser use.
package com.ironsource.adqualitysdk.sdk.parser;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

enum TokenType { SYMBOL, QUALIFIED_NAME, IDENTIFIER, STRING, INTEGER, DECIMAL, BOOLEAN, NULL, KEYWORD }

final class Token {
  public final TokenType type;
  public final String value;

  Token(TokenType type, String value) {
    this.type = type;
    this.value = value;
  }

  @Override
  public String toString() {
    return type + " " + value;
  }
}

final class TokenFactory {
  static TokenFactory instance;
  final Token[] singleCharTokens = new Token[128];
  final boolean tableReady;

  TokenFactory() {
    for (char c : "(){}[]:?;,%*./+-=!<>".toCharArray()) {
      singleCharTokens[c] = new Token(TokenType.SYMBOL, String.valueOf(c));
    }
    tableReady = true;
  }

  Token createOperator(char first, char second) {
    return new Token(TokenType.SYMBOL, "" + first + second);
  }

  Token createNumber(String text) {
    return new Token(text.indexOf('.') < 0 ? TokenType.INTEGER : TokenType.DECIMAL, text);
  }

  Token createString(String text) {
    return new Token(TokenType.STRING, text);
  }

  Token createBracketed(String text) {
    return new Token(TokenType.IDENTIFIER, text);
  }

  Token createIdentifier(String text) {
    return new Token(TokenType.IDENTIFIER, text);
  }
}

final class MatcherCache extends ThreadLocal<Map<Pattern, Matcher>> {
  @Override
  protected Map<Pattern, Matcher> initialValue() {
    return new HashMap<>();
  }
}
