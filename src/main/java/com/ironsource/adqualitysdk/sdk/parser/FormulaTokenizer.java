package com.ironsource.adqualitysdk.sdk.parser;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits a formula into tokens.
 */
public abstract class FormulaTokenizer {
  public static volatile boolean cacheMatchers = false;

  public static ArrayList tokenize(String targetKey, String index, String formula) {
    int startIndex = 0;
    char currentChar;
    char nextChar;

    TokenFactory tokens;
    synchronized (TokenFactory.class) {
      tokens = TokenFactory.instance;
      if (tokens == null) {
        tokens = new TokenFactory();
        TokenFactory.instance = tokens;
      }
    }
    ArrayList parsedTokens = new ArrayList<>();

    while (startIndex < formula.length()) {
      currentChar = formula.charAt(startIndex);
      nextChar = ((startIndex + 1) < formula.length()) ? formula.charAt(startIndex + 1) : 0;
      switch (currentChar) {
        case '(':
        case ')':
        case '{':
        case '}':
        case '[':
        case ']':
        case ':':
        case '?':
        case ';':
        case ',':
        case '%':
        case '*':
        case '.':
          parsedTokens.add(!tokens.tableReady ? new Token(TokenType.SYMBOL, String.valueOf(currentChar))
              : tokens.singleCharTokens[currentChar]);
          break;
        case '+':
          if (nextChar == '+') {
            parsedTokens.add(tokens.createOperator(currentChar, nextChar));
            startIndex++;
          } else {
            parsedTokens.add(!tokens.tableReady ? new Token(TokenType.SYMBOL, String.valueOf(currentChar))
                : tokens.singleCharTokens[currentChar]);
          }
          break;
        case '=':
        case '!':
        case '<':
        case '>':
          if (nextChar == '=') {
            parsedTokens.add(tokens.createOperator(currentChar, nextChar));
            startIndex++;
          } else {
            parsedTokens.add(!tokens.tableReady ? new Token(TokenType.SYMBOL, String.valueOf(currentChar))
                : tokens.singleCharTokens[currentChar]);
          }
          break;
        case '\n':
          break;
        case '-':
          if (nextChar == '-') {
            parsedTokens.add(tokens.createOperator(currentChar, nextChar));
            startIndex++;
          } else {
            parsedTokens.add(!tokens.tableReady ? new Token(TokenType.SYMBOL, String.valueOf(currentChar))
                : tokens.singleCharTokens[currentChar]);
          }
          break;
        case '/':
          parsedTokens.add(!tokens.tableReady ? new Token(TokenType.SYMBOL, String.valueOf(currentChar))
              : tokens.singleCharTokens[currentChar]);
          break;
        case '\'':
          String token = findTokenAtIndex(singleQuotedPattern, formula, startIndex);
          if (token == null) {
            String msg = MessageBuilder.build("", "", new StringBuilder(), targetKey);
            String cause = MessageBuilder.build("", "",
                new StringBuilder()
                    .append(StringFog.decrypt("", ""))
                    .append(startIndex), index);
            ErrorReporter.report(msg, cause, null, null);
            break;
          }
          String singleQuoted = token.substring(1, token.length() - 1);
          if (singleQuoted.length() == 1) {
            parsedTokens.add(tokens.createNumber(String.valueOf((int) singleQuoted.charAt(0))));
          } else {
            parsedTokens.add(tokens.createString(singleQuoted));
          }
          startIndex += singleQuoted.length() + 2;
          continue;
        case '"':
          String token2 = findTokenAtIndex(doubleQuotedPattern, formula, startIndex);
          if (token2 == null) {
            String msg = MessageBuilder.build("", "", new StringBuilder(), targetKey);
            String cause = MessageBuilder.build("", "",
                new StringBuilder()
                    .append(StringFog.decrypt("", ""))
                    .append(startIndex), index);
            ErrorReporter.report(msg, cause, null, null);
            break;
          }
          String doubleQuoted = token2.substring(1, token2.length() - 1);
          parsedTokens.add(tokens.createString(doubleQuoted));
          startIndex += doubleQuoted.length() + 2;
          continue;
        case '&':
        case '|':
          if (currentChar == nextChar) {
            parsedTokens.add(tokens.createOperator(currentChar, nextChar));
            startIndex++;
            break;
          }
          // a single '&' or '|' goes through the pattern matching below
        default:
          if (!Character.isWhitespace(currentChar)) {
            String token3 = findTokenAtIndex(wordPattern, formula, startIndex);
            if (TextUtils.isEmpty(token3)) {
              String token5 = findTokenAtIndex(bracketedPattern, formula, startIndex);
              if (!TextUtils.isEmpty(token5)) {
                parsedTokens.add(tokens.createBracketed(token5));
                startIndex += token5.length();
                continue;
              } else {
                String token6 = findTokenAtIndex(numberPattern, formula, startIndex);
                if (TextUtils.isEmpty(token6)) {
                  ErrorReporter.report(MessageBuilder.build("", "", new StringBuilder(), targetKey),
                      MessageBuilder.build("", "",
                          new StringBuilder()
                              .append(StringFog.decrypt("", ""))
                              .append(currentChar)
                              .append(StringFog.decrypt("", ""))
                              .append(startIndex), index), null, null);
                } else {
                  parsedTokens.add(tokens.createNumber(token6));
                  startIndex += token6.length();
                  continue;
                }
              }
            } else {
              int checkedPosition = startIndex + token3.length();
              if (checkedPosition < formula.length() && formula.charAt(checkedPosition) == '.') {
                String qualified = findTokenAtIndex(qualifiedPattern, formula, startIndex);
                if (!TextUtils.isEmpty(qualified)) {
                  parsedTokens.add(new Token(TokenType.QUALIFIED_NAME, qualified));
                  startIndex += qualified.length();
                  continue;
                }
              }
              parsedTokens.add(tokens.createIdentifier(token3));
              startIndex += token3.length();
              continue;
            }
          }
          break;
      }
      startIndex++;
    }
    return parsedTokens;
  }

  static {
    // the decrypted value is not used
    StringFog.decrypt("", "");
  }

  public static final Pattern wordPattern =
      Pattern.compile(StringFog.decrypt("", ""));
  public static final Pattern doubleQuotedPattern =
      Pattern.compile(StringFog.decrypt("", ""));
  public static final Pattern singleQuotedPattern =
      Pattern.compile(StringFog.decrypt("", ""));
  public static final Pattern bracketedPattern =
      Pattern.compile(StringFog.decrypt("", ""));
  public static final Pattern numberPattern =
      Pattern.compile(StringFog.decrypt("", ""));
  public static final Pattern qualifiedPattern =
      Pattern.compile(StringFog.decrypt("", ""));
  public static final MatcherCache matcherCache = new MatcherCache();

  public static String findTokenAtIndex(Pattern pattern, String formula, int startIndex) {
    Matcher matcher;
    if (cacheMatchers) {
      Map matchers = (Map) matcherCache.get();
      matcher = (Matcher) matchers.get(pattern);
      if (matcher == null) {
        matcher = pattern.matcher("");
        matchers.put(pattern, matcher);
      }
      matcher.reset(formula);
    } else {
      matcher = pattern.matcher(formula);
    }
    matcher.region(startIndex, formula.length());
    if (matcher.find()) {
      return formula.substring(matcher.start(), matcher.end());
    } else {
      return null;
    }
  }
}
