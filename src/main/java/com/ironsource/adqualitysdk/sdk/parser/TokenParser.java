package com.ironsource.adqualitysdk.sdk.parser;

import android.util.Pair;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TokenParser {

    public static final String KEYWORD_WHILE;
    public static final String KEYWORD_VAR;
    public static final String KEYWORD_IF;
    public static final String KEYWORD_RETURN;
    public static final String KEYWORD_CONTINUE;
    public static final String KEYWORD_BREAK;
    public static final String SYMBOL_BRACE_OPEN;
    public static final String KEYWORD_FUNCTION;
    public static final String SYMBOL_COLON;
    public static final String KEYWORD_NULL;
    public static final String KEYWORD_IDENTIFIER_LITERAL;
    public static final String KEYWORD_SWITCH;
    public static final String KEYWORD_LIST;

    public static final HashMap nodeCache;
    public static final HashMap statementCache;

    public int position = 0;
    public int errorPosition = 0;
    public byte depth = 0;

    static {
        StringFog.decrypt("", "");
        KEYWORD_WHILE = StringFog.decrypt("", "");
        KEYWORD_VAR = StringFog.decrypt("", "");
        KEYWORD_IF = StringFog.decrypt("", "");
        KEYWORD_RETURN = StringFog.decrypt("", "");
        KEYWORD_CONTINUE = StringFog.decrypt("", "");
        KEYWORD_BREAK = StringFog.decrypt("", "");
        SYMBOL_BRACE_OPEN = StringFog.decrypt("", "");
        KEYWORD_FUNCTION = StringFog.decrypt("", "");
        SYMBOL_COLON = StringFog.decrypt("", "");
        KEYWORD_NULL = StringFog.decrypt("", "");
        KEYWORD_IDENTIFIER_LITERAL = StringFog.decrypt("", "");
        KEYWORD_SWITCH = StringFog.decrypt("", "");
        KEYWORD_LIST = StringFog.decrypt("", "");
        nodeCache = new HashMap<>();
        statementCache = new HashMap<>();
    }

    public final Block parseBlock(ArrayList list) {
        ArrayList statements = new ArrayList<>();
        byte currentDepth = ++depth;
        Token token = peekToken(list);
        while (!token.value.equals(StringFog.decrypt("", ""))) {
            errorPosition += 1;
            statements.add(parseStatement(list));
            token = peekToken(list);
        }

        position += 1;
        errorPosition += 1;
        depth -= 1;

        return (Block) internStatement(new Block(statements, currentDepth));
    }

    public final Statement parseStatement(ArrayList list) {
        String value = nextToken(list).value;

        int kind;
        switch (value.hashCode()) {
            case -934396624:
                kind = value.equals(KEYWORD_CONTINUE) ? 4 : -1;
                break;
            case -567202649:
                kind = value.equals(SYMBOL_BRACE_OPEN) ? 6 : -1;
                break;
            case 59:
                kind = value.equals(StringFog.decrypt("", "")) ? 0 : -1;
                break;
            case 123:
                kind = value.equals(KEYWORD_FUNCTION) ? 7 : -1;
                break;
            case 3357:
                kind = value.equals(KEYWORD_WHILE) ? 1 : -1;
                break;
            case 101577:
                kind = value.equals(KEYWORD_IF) ? 2 : -1;
                break;
            case 115131:
                kind = value.equals(SYMBOL_COLON) ? 8 : -1;
                break;
            case 116519:
                kind = value.equals(KEYWORD_LIST) ? 9 : -1;
                break;
            case 94001407:
                kind = value.equals(KEYWORD_BREAK) ? 5 : -1;
                break;
            case 113101617:
                kind = value.equals(KEYWORD_RETURN) ? 3 : -1;
                break;
            default:
                kind = -1;
                break;
        }

        switch (kind) {
            case 0:
                return internStatement(new EmptyStatement(null));

            case 1: {
                expectEnd(
                        list,
                        StringFog.decrypt("", ""),
                        StringFog.decrypt(
                                "",
                                ""
                        )
                );

                Node expression = parseTernary(list);

                final String delimiter = StringFog.decrypt("", "");

                expect(
                        nextToken(list),
                        delimiter,
                        expression,
                        StringFog.decrypt(
                                "",
                                ""
                        )
                );

                Statement conditionStatement = parseStatement(list);

                Statement nextExpression = null;
                if (position < list.size() && peekToken(list).value.equals(KEYWORD_VAR)) {
                    position += 1;

                    nextExpression = parseStatement(list);
                }

                return internStatement(new ForStatement(expression, conditionStatement, nextExpression, depth));
            }

            case 2: {
                expectEnd(
                        list,
                        StringFog.decrypt("", ""),
                        StringFog.decrypt(
                                "",
                                ""
                        )
                );

                final String delimiter = StringFog.decrypt("", "");

                Node readExpression;
                if (!peekToken(list).value.equals(delimiter)) {
                    readExpression = parseTernary(list);

                    expect(
                            nextToken(list),
                            delimiter,
                            readExpression,
                            MessageBuilder.build(
                                    "",
                                    "",
                                    new StringBuilder(),
                                    delimiter)
                    );
                } else {
                    readExpression = null;
                }

                Node conditionExpression = parseTernary(list);

                expect(
                        nextToken(list),
                        StringFog.decrypt("", ""),
                        conditionExpression,
                        StringFog.decrypt(
                                "",
                                ""
                        )
                );

                final String endCondition = StringFog.decrypt("", "");

                Node nextExpression = null;
                if (!peekToken(list).value.equals(endCondition)) {
                    nextExpression = parseTernary(list);

                    expect(
                            nextToken(list),
                            endCondition,
                            nextExpression,
                            MessageBuilder.build(
                                    "",
                                    "",
                                    new StringBuilder(),
                                    endCondition)
                    );
                }

                return internStatement(
                        new ForEachStatement(readExpression, conditionExpression, nextExpression, parseStatement(list)));
            }

            case 3: {
                expectEnd(
                        list,
                        StringFog.decrypt("", ""),
                        StringFog.decrypt(
                                "",
                                ""
                        )
                );

                Node conditionExpression = parseTernary(list);

                expectEnd(
                        list,
                        StringFog.decrypt("", ""),
                        StringFog.decrypt(
                                "",
                                ""
                        )
                );

                return internStatement(new IfStatement(conditionExpression, parseStatement(list)));
            }

            case 4: {
                Statement statement;

                if (peekToken(list).value.equals(StringFog.decrypt("", ""))) {
                    statement = internStatement(new ReturnStatement(null));
                } else {
                    statement = internStatement(new ReturnStatement(parseTernary(list)));
                }

                expect(
                        nextToken(list),
                        StringFog.decrypt("", ""),
                        statement,
                        StringFog.decrypt(
                                "",
                                ""
                        )
                );

                return statement;
            }

            case 5:
                expectEnd(
                        list,
                        StringFog.decrypt("", ""),
                        StringFog.decrypt(
                                "",
                                ""
                        )
                );
                return internStatement(new ContinueStatement());

            case 6:
                expectEnd(
                        list,
                        StringFog.decrypt("", ""),
                        StringFog.decrypt(
                                "",
                                ""
                        )
                );
                return internStatement(new BreakStatement());

            case 7:
                return parseBlock(list);

            case 8: {
                final String blockOpen = KEYWORD_FUNCTION;

                expectEnd(
                        list,
                        blockOpen,
                        StringFog.decrypt(
                                "",
                                ""
                        )
                );

                Block arguments = parseBlock(list);

                expectEnd(
                        list,
                        KEYWORD_NULL,
                        StringFog.decrypt(
                                "",
                                ""
                        )
                );

                expectEnd(
                        list,
                        StringFog.decrypt("", ""),
                        StringFog.decrypt(
                                "",
                                ""
                        )
                );

                Token name = nextToken(list);
                final TokenType type = TokenType.IDENTIFIER;
                final String message = StringFog.decrypt(
                        "",
                        ""
                );

                if (!name.type.equals(type)) {
                    fail(buildMessage(type.toString(), name.type.toString(), arguments, message));
                    throw null;
                }

                IdentifierNode functionNode = (IdentifierNode) intern(new IdentifierNode(name.value));

                expectEnd(
                        list,
                        StringFog.decrypt("", ""),
                        StringFog.decrypt(
                                "",
                                ""
                        )
                );

                expectEnd(
                        list,
                        blockOpen,
                        StringFog.decrypt(
                                "",
                                ""
                        )
                );

                Block body = parseBlock(list);

                return internStatement(new FunctionDeclNode(arguments, body, functionNode));
            }

            case 9: {
                ArrayList statements =
                        parseItems(
                                list,
                                StringFog.decrypt("", ""),
                                new StatementItemParser(this)
                        );

                return internStatement(new ListStatement(statements));
            }

            default: {
                position -= 1;

                Node expression = parseTernary(list);

                expect(
                        nextToken(list),
                        StringFog.decrypt("", ""),
                        expression,
                        StringFog.decrypt(
                                "",
                                ""
                        )
                );

                return internStatement(new EmptyStatement(expression));
            }
        }
    }

    public final Node parseTernary(List list) {
        Node left = parseEquality(list);

        if (position < list.size()) {
            Token token = peekToken(list);
            String value = token.value;

            if (value.equals(StringFog.decrypt("", ""))) {
                position += 1;
                Node thenBranch = parseTernary(list);

                expect(
                        nextToken(list),
                        StringFog.decrypt("", ""),
                        thenBranch,
                        StringFog.decrypt(
                                "",
                                ""
                        )
                );

                Node elseBranch = parseTernary(list);
                return intern(new TernaryNode(left, thenBranch, elseBranch));
            }
        }

        return left;
    }

    public final Node parseEquality(List list) {
        Node left = parseRelational(list);

        if (position < list.size()) {
            final String value = nextToken(list).value;

            int kind;
            switch (value.hashCode()) {
                case 1216:
                    kind = value.equals(StringFog.decrypt("", "")) ? 0 : -1;
                    break;
                case 3968:
                    kind = value.equals(StringFog.decrypt("", "")) ? 1 : -1;
                    break;
                default:
                    kind = -1;
                    break;
            }

            switch (kind) {
                case 0:
                    return intern(new AndNode(left, parseEquality(list)));

                case 1:
                    return intern(new OrNode(left, parseEquality(list)));

                default:
                    position -= 1;

                    return left;
            }
        }

        return left;
    }

    public final Node parseMultiplicative(List list) {
        Node left = parsePostfix(list);

        while (position < list.size()) {
            final String value = nextToken(list).value;

            int kind;
            switch (value.hashCode()) {
                case 37:
                    kind = value.equals(StringFog.decrypt("", "")) ? 2 : -1;
                    break;
                case 42:
                    kind = value.equals(StringFog.decrypt("", "")) ? 0 : -1;
                    break;
                case 47:
                    kind = value.equals(StringFog.decrypt("", "")) ? 1 : -1;
                    break;
                default:
                    kind = -1;
                    break;
            }

            switch (kind) {
                case 0:
                    left = intern(new MultiplyNode(left, parsePostfix(list)));
                    break;

                case 1:
                    left = intern(new DivideNode(left, parsePostfix(list)));
                    break;

                case 2:
                    left = intern(new ModuloNode(left, parsePostfix(list)));
                    break;

                default:
                    position -= 1;
                    return left;
            }
        }

        return left;
    }

    public final Node parseAdditive(List list) {
        return parseAdditive(list, true);
    }

    // With chain false this parses one operand of an addition or subtraction: it stops before the
    // next addition or subtraction, so the chain groups to the left, while a CastNode or NotNode
    // operator after the operand still applies to that operand.
    private Node parseAdditive(List list, boolean chain) {
        Node left = parseMultiplicative(list);

        while (position < list.size()) {
            final String value = nextToken(list).value;

            int kind;
            switch (value.hashCode()) {
                case 43:
                    kind = value.equals(StringFog.decrypt("", "")) ? 0 : -1;
                    break;
                case 45:
                    kind = value.equals(StringFog.decrypt("", "")) ? 1 : -1;
                    break;
                case 1376:
                    kind = value.equals(StringFog.decrypt("", "")) ? 2 : -1;
                    break;
                case 1440:
                    kind = value.equals(StringFog.decrypt("", "")) ? 3 : -1;
                    break;
                default:
                    kind = -1;
                    break;
            }
            if (!chain && (kind == 0 || kind == 1)) {
                kind = -1;
            }

            switch (kind) {
                case 0:
                    left = intern(new AddNode(left, parseAdditive(list, false)));
                    break;

                case 1:
                    left = intern(new SubtractNode(left, parseAdditive(list, false)));
                    break;

                case 2:
                    return intern(new CastNode((IdentifierNode) left));

                case 3:
                    return intern(new NotNode((IdentifierNode) left));

                default:
                    position -= 1;
                    return left;
            }
        }

        return left;
    }

    public final Node parsePostfix(List list) {
        Node node = parsePrimary(list);

        while (position < list.size()) {
            final String value = nextToken(list).value;

            int kind;
            switch (value.hashCode()) {
                case 46:
                    kind = value.equals(StringFog.decrypt("", "")) ? 0 : -1;
                    break;
                case 91:
                    kind = value.equals(StringFog.decrypt("", "")) ? 1 : -1;
                    break;
                default:
                    kind = -1;
                    break;
            }

            switch (kind) {
                case 0:
                    node = parseCall(node, list);
                    break;

                case 1:
                    Node index = parseTernary(list);

                    expect(
                            nextToken(list),
                            StringFog.decrypt("", ""),
                            index,
                            StringFog.decrypt(
                                    "",
                                    ""
                            )
                    );

                    Token token2 = nextToken(list);
                    if (token2.value.equals(StringFog.decrypt("", ""))) {
                        Node elseBranch = parseTernary(list);

                        node = intern(new ConditionalNode(node, index, elseBranch));
                    } else {
                        position -= 1;

                        node = intern(new PostfixNode(node, index));
                    }
                    break;

                default:
                    position -= 1;

                    return node;
            }
        }

        return node;
    }

    public final Node parseRelational(List list) {
        Node node = parseAdditive(list);

        if (position < list.size()) {
            final String value = nextToken(list).value;

            int kind;
            switch (value.hashCode()) {
                case 60:
                    kind = value.equals(StringFog.decrypt("", "")) ? 2 : -1;
                    break;
                case 62:
                    kind = value.equals(StringFog.decrypt("", "")) ? 3 : -1;
                    break;
                case 1084:
                    kind = value.equals(StringFog.decrypt("", "")) ? 1 : -1;
                    break;
                case 1921:
                    kind = value.equals(StringFog.decrypt("", "")) ? 4 : -1;
                    break;
                case 1952:
                    kind = value.equals(StringFog.decrypt("", "")) ? 0 : -1;
                    break;
                case 1983:
                    kind = value.equals(StringFog.decrypt("", "")) ? 5 : -1;
                    break;
                default:
                    kind = -1;
                    break;
            }

            switch (kind) {
                case 0:
                    return intern(new InstanceOfNode(node, parseRelational(list)));

                case 1:
                    return intern(new EqualsNode(node, parseRelational(list)));

                case 2:
                    return intern(new LessThanNode(node, parseRelational(list)));

                case 3:
                    return intern(new GreaterThanNode(node, parseRelational(list)));

                case 4:
                    return intern(new InNode(node, parseRelational(list)));

                case 5:
                    return intern(new MemberAccessNode(node, parseRelational(list)));

                default:
                    position -= 1;
                    return node;
            }
        }

        return node;
    }

    public final Node parsePrimary(List list) {
        Token token = nextToken(list);
        final TokenType type = token.type;
        final TokenType tokenIdentifier = TokenType.IDENTIFIER;
        int kind = -1;

        if (type == tokenIdentifier) {
            String value = token.value;
            final String nextValue = nextToken(list).value;

            int hash = nextValue.hashCode();
            if (hash != 40) {
                if (hash == 61 && nextValue.equals(StringFog.decrypt("", ""))) {
                    kind = 0;
                }
            } else if (nextValue.equals(StringFog.decrypt("", ""))) {
                kind = 1;
            }

            switch (kind) {
                case 0: {
                    IdentifierNode idNode = (IdentifierNode) intern(new IdentifierNode(value));
                    Node valueExpr = parseTernary(list);

                    return intern(new AssignNode(idNode, valueExpr));
                }

                case 1: {
                    ArrayList args = parseItems(
                            list,
                            StringFog.decrypt("", ""),
                            new ArgumentParser(this)
                    );

                    return intern(new CallNode(value, args));
                }

                default: {
                    position -= 1;

                    return intern(new IdentifierNode(value));
                }
            }
        }

        if (type == TokenType.STRING
                || type == TokenType.INTEGER
                || type == TokenType.DECIMAL
                || type == TokenType.BOOLEAN) {

            if (type == TokenType.INTEGER) {
                try {
                    Integer intValue = Integer.parseInt(token.value);

                    return intern(new IntLiteral(intValue));
                } catch (Exception e1) {
                    try {
                        Long longValue = Long.parseLong(token.value);

                        return intern(new LongLiteral(longValue));
                    } catch (Exception e2) {
                        // not a number that fits in a long: kept as a string literal below
                    }
                }
            } else {
                if (type == TokenType.DECIMAL) {
                    Double doubleValue = Double.parseDouble(token.value);

                    return intern(new DoubleLiteral(doubleValue));
                }
                if (type == TokenType.BOOLEAN) {
                    Boolean boolValue = Boolean.parseBoolean(token.value);

                    return intern(new BooleanLiteral(boolValue));
                }
            }

            return intern(new StringLiteral(token.value));
        }

        if (type == TokenType.NULL) {
            return intern(new NullLiteral(token.value));
        }

        if (type == TokenType.KEYWORD) {
            String value = token.value;
            Node result = null;

            int hash = value.hashCode();
            if (hash != 3392903) {
                if (hash == 109801339 && value.equals(KEYWORD_SWITCH)) {
                    kind = 1;
                }
            } else if (value.equals(KEYWORD_IDENTIFIER_LITERAL)) {
                kind = 0;
            }

            if (kind != 0) {
                if (kind == 1) {
                    expect(
                            nextToken(list),
                            StringFog.decrypt("", ""),
                            token,
                            StringFog.decrypt(
                                    "",
                                    ""
                            )
                    );

                    result = parseCall(intern(new IdentifierNode(KEYWORD_SWITCH)), list);
                }
            } else {
                // takes NullNode's class lock before reading its shared instance
                synchronized (NullNode.class) {
                }
                result = NullNode.INSTANCE;
            }

            return result;
        }

        if (type != TokenType.SYMBOL) {
            fail(
                    StringFog.decrypt("", "") + token
            );
            throw null;
        }

        String value = token.value;

        switch (value.hashCode()) {
            case 33:
                if (value.equals(StringFog.decrypt("", ""))) {
                    kind = 3;
                }
                break;
            case 40:
                if (value.equals(StringFog.decrypt("", ""))) {
                    kind = 0;
                }
                break;
            case 45:
                if (value.equals(StringFog.decrypt("", ""))) {
                    kind = 4;
                }
                break;
            case 91:
                if (value.equals(StringFog.decrypt("", ""))) {
                    kind = 1;
                }
                break;
            case 123:
                if (value.equals(KEYWORD_FUNCTION)) {
                    kind = 2;
                }
                break;
            default:
                break;
        }

        switch (kind) {
            case 0: {
                Node inner = parseTernary(list);

                Node node = intern(new GroupNode(inner));

                expect(
                        nextToken(list),
                        StringFog.decrypt("", ""),
                        node,
                        StringFog.decrypt("", "")
                );

                return node;
            }

            case 1: {
                ArrayList items = parseItems(
                        list,
                        StringFog.decrypt("", ""),
                        new ArgumentParser(this)
                );

                return intern(new ArrayLiteral(items));
            }

            case 2: {
                HashMap map = new HashMap<>();

                for (Pair pair : (ArrayList<Pair>) parseItems(
                        list,
                        StringFog.decrypt("", ""),
                        new ObjectEntryParser(this))) {
                    map.put((String) pair.first, (Node) pair.second);
                }

                return intern(new ObjectLiteral(map));
            }

            case 3: {
                Node statement = parsePostfix(list);

                return intern(new NotStatement(statement));
            }

            case 4: {
                Node zero = intern(new IntLiteral(0));
                Node operand = parsePrimary(list);

                return intern(new SubtractNode(zero, operand));
            }

            default:
                fail(
                        StringFog.decrypt("", "") + token.value
                );
                throw null;
        }
    }

    public final void expect(Token token, String expectedValue, Object node, String errorMessage) {
        if (!token.value.equals(expectedValue)) {
            fail(
                    buildMessage(
                            MessageFinisher.finish(
                                    "",
                                    "",
                                    MessageJoiner.join("", "", new StringBuilder(), expectedValue)
                            ),
                            MessageFinisher.finish(
                                    "",
                                    "",
                                    new StringBuilder()
                                            .append(StringFog.decrypt("", ""))
                                            .append(token.value)
                            ),
                            node,
                            errorMessage
                    )
            );
            throw null;
        }
    }

    public final void expectEnd(ArrayList list, String closingToken, String errorMessage) {
        expect(nextToken(list), closingToken, null, errorMessage);
    }

    public final ArrayList parseItems(List list, String closingToken, ItemParser parser) {
        ArrayList items = new ArrayList<>();

        if (!nextToken(list).value.equals(closingToken)) {
            position -= 1;

            items.add(parser.parse(list));

            Token token = nextToken(list);
            while (token.value.equals(StringFog.decrypt("", ""))) {
                items.add(parser.parse(list));

                token = nextToken(list);
            }

            final String errorMessage = MessageFinisher.finish(
                    "",
                    "",
                    MessageJoiner.join(
                            "",
                            "",
                            new StringBuilder(),
                            closingToken)
            );

            expect(token, closingToken, items, errorMessage);
            return items;
        }

        return items;
    }

    public final Node parseCall(Node context, List list) {
        Token token = nextToken(list);
        final TokenType type = TokenType.IDENTIFIER;
        ArrayList args = null;

        if (token.type != type) {
            final String transformedMessage = StringFog.decrypt(
                    "",
                    ""
            );

            throw new ParseException(errorPosition, transformedMessage + token, null);
        }

        String name = token.value;
        token = nextToken(list);

        if (token.value.equals(StringFog.decrypt("", ""))) {
            args = parseItems(
                    list,
                    StringFog.decrypt("", ""),
                    new ArrayItemParser(this)
            );

            expect(nextToken(list), StringFog.decrypt("", ""), args, StringFog.decrypt(
                    "",
                    ""
            ));
        } else {
            final String value = StringFog.decrypt("", "");
            if (!token.value.equals(value)) {
                position -= 1;

                return intern(new FunctionCallNode(context, name));
            }
        }

        ArrayList callArgs = parseItems(
                list,
                StringFog.decrypt("", ""),
                new ArgumentParser(this)
        );

        return intern(new MethodCallNode(context, name, args, callArgs));
    }

    // Returns the cached equal statement, caching this one if none is cached yet.
    public static Statement internStatement(Statement statement) {
        HashMap cache = statementCache;
        Statement internedStatement = (Statement) cache.get(statement);
        if (internedStatement == null) {
            cache.put(statement, statement);
        } else {
            statement = internedStatement;
        }

        return statement;
    }

    public final void fail(String message) {
        throw new ParseException(errorPosition, message, null);
    }

    public final Token peekToken(List list) {
        try {
            if (position < list.size()) {
                return (Token) list.get(position);
            }
            return null;
        } catch (Exception e) {
            String name = StringFog.decrypt(
                    "",
                    ""
            );
            throw new ParseException(errorPosition, name, e);
        }
    }

    public final Token nextToken(List list) {
        try {
            if (position >= list.size()) {
                String name = StringFog.decrypt(
                        "",
                        ""
                );
                throw new ParseException(errorPosition, name, null);
            }
            return (Token) list.get(position++);
        } catch (Exception e) {
            String name = StringFog.decrypt(
                    "",
                    ""
            );
            throw new ParseException(errorPosition, name, e);
        }
    }

    // Returns the cached equal node, caching this one if none is cached yet.
    public static Node intern(Node node) {
        HashMap cache = nodeCache;
        Node internedNode = (Node) cache.get(node);

        if (internedNode == null) {
            cache.put(node, node);
        } else {
            node = internedNode;
        }

        return node;
    }

    public static String buildMessage(String expected, String message, Object node, String errorMessage) {
        String nodePart = node != null ? StringFog.decrypt(
                "", "") + node : "";

        StringBuilder sb = new StringBuilder();
        sb.append(StringFog.decrypt("", ""));
        sb.append(expected);
        sb.append(nodePart);

        return MessageJoiner.join(
                "",
                "",
                sb,
                message
        ).append(errorMessage != null ? MessageBuilder.build(
                "",
                "",
                new StringBuilder(),
                errorMessage
        ) : "").toString();
    }

    public static Pair parseEntry(TokenParser parser, List tokens) {
        Token token = parser.nextToken(tokens);

        if (token.type != TokenType.STRING) {
            String prefix = StringFog.decrypt(
                    "",
                    ""
            );

            throw new ParseException(parser.errorPosition, prefix + token, null);
        }

        String key = token.value;
        parser.expect(
                parser.nextToken(tokens),
                StringFog.decrypt("", ""),
                key,
                StringFog.decrypt(
                        "",
                        ""
                )
        );

        return new Pair<>(key, parser.parseTernary(tokens));
    }
}
