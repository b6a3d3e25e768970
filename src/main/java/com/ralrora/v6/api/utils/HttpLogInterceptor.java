/*
 * Collects the messages of one HTTP exchange from LoggingInterceptor into a framed block and
 * writes it to Timber as one entry when the exchange ends. A request line starts a new buffer with
 * an opening border. A body line is kept raw, and when it is a JSON object its top-level arrays
 * are also listed element by element. Every other line is added after the frame edge. On the end
 * line the closing border is added and JSON escapes in the whole text are decoded before logging.
 */
package com.ralrora.v6.api.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.core.net.logging.LoggingInterceptor;

import java.util.Map;

public class HttpLogInterceptor implements LoggingInterceptor.Logger {
    /**
     * This stays null until the first request line arrives, so each exchange must open with a "-->
     * request " message. A new request line discards any unfinished block.
     */
    private StringBuilder logBuffer;

    private final String lineSeparator = System.getProperty("line.separator");

    private final Gson gson = NetworkManager.getInstance().getGson();

    private final JsonParser jsonParser = new JsonParser();

    @Override
    public void log(String message) {
        if (message.startsWith("--> request ")) {
            logBuffer = new StringBuilder();
            // 12 is the length of "--> request ", so only the text after that prefix is kept.
            String request = message.substring(12);
            logBuffer.append("--> request ")
                    .append(request)
                    .append("\n")
                    .append("\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
                    .append("\n");
        } else if (message.startsWith("--> BODY ")) {
            logBuffer
                    .append("║ 原始数据: ")
                    .append(message.substring(9))
                    .append("\n");
            JsonElement jsonElement;
            // A body that fails to parse leaves jsonElement null, so only the raw line above is
            // kept.
            try {
                jsonElement = jsonParser.parse(message.substring(9));
            } catch (JsonParseException e) {
                jsonElement = null;
            }
            if (jsonElement != null && jsonElement.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : jsonElement.getAsJsonObject().entrySet()) {
                    // Only array-valued fields are expanded: the key is printed with empty
                    // brackets, then each element follows on its own line. For example,
                    // {"list":[1,2]} adds a line with "list":[] and then one line each for 1 and
                    // 2. Scalar and object fields appear only in the raw line.
                    if (entry.getValue().isJsonArray()) {
                        logBuffer.append("║ 原始数据中");
                        logBuffer.append("\"").append(entry.getKey()).append("\"").append(":[").append("]");
                        logBuffer.append("\n");
                        for (JsonElement el : entry.getValue().getAsJsonArray()) {
                            logBuffer.append("║ ").append(gson.toJson(el)).append("\n");
                        }
                    }
                }
            }
        } else {
            // Headers, status lines and the "<-- END HTTP " line itself all land here.
            logBuffer.append("║ ")
                    .append(message.concat("\n"));
        }
        // This check runs after the branch above, so the end line is already in the buffer when
        // the closing border is added. Nothing is logged until this line arrives.
        if (message.startsWith("<-- END HTTP ")) {
            logBuffer.append(
                    "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
                    .append("\n");
            String data = this.unescapeJson(logBuffer.toString());
            timber.log.Timber.i(data);
        }
    }

    /**
     * Decodes backslash escapes in the assembled text: octal escapes of one to three digits, the
     * usual single-letter escapes, and u followed by four hex digits. Octal 101 and hex 0041 both
     * yield A.
     */
    private String unescapeJson(String jsonBody) {
        StringBuilder result = new StringBuilder(jsonBody.length());
        for (int i = 0; i < jsonBody.length(); ++i) {
            char ch = jsonBody.charAt(i);
            // if we are escaping something
            if (ch == '\\') {
                // move to next char
                char nextChar = (i == jsonBody.length() - 1) ? '\\' : jsonBody.charAt(i + 1);
                // try to find a replacement
                if (nextChar >= '0' && nextChar <= '7') {
                    // i is moved onto each octal digit consumed, so the loop's ++i after continue
                    // lands just past the escape. For example, backslash 1 0 1 builds code "101",
                    // which is 65.
                    String code = "" + nextChar;
                    i++;
                    if ((i < jsonBody.length() - 1) && jsonBody.charAt(i + 1) >= '0'
                            && jsonBody.charAt(i + 1) <= '7') {
                        code += jsonBody.charAt(i + 1);
                        i++;
                        if ((i < jsonBody.length() - 1) && jsonBody.charAt(i + 1) >= '0'
                                && jsonBody.charAt(i + 1) <= '7') {
                            code += jsonBody.charAt(i + 1);
                            i++;
                        }
                    }
                    result.append((char) Integer.parseInt(code, 8));
                    continue;
                }
                // nextChar is a backslash both for an escaped backslash and for a lone backslash
                // at the very end. That final backslash is therefore kept as one backslash.
                switch (nextChar) {
                    case '\\':
                        ch = '\\';
                        break;
                    case 'b':
                        ch = '\b';
                        break;
                    case 'f':
                        ch = '\f';
                        break;
                    case 'n':
                        ch = '\n';
                        break;
                    case 'r':
                        ch = '\r';
                        break;
                    case 't':
                        ch = '\t';
                        break;
                    case '\"':
                        ch = '\"';
                        break;
                    case '\'':
                        ch = '\'';
                        break;
                    case '/':
                        ch = '/';
                        break;
                    default:
                        // An unknown escape keeps the backslash and skips nothing, so the next
                        // character is copied on the following pass and backslash-x stays as
                        // written.
                        result.append(ch);
                        continue;
                    // hex Dump 16 bits
                    case 'u':
                        // Fewer than four characters follow the u, so the backslash is dropped and
                        // the u is kept as a plain character.
                        if (i >= jsonBody.length() - 5) {
                            ch = 'u';
                            break;
                        }
                        // i += 5 plus the loop's ++i steps past the backslash, the u and the four
                        // digits, six characters in all.
                        int code = Integer.parseInt(
                                "" + jsonBody.charAt(i + 2) + jsonBody.charAt(i + 3)
                                        + jsonBody.charAt(i + 4) + jsonBody.charAt(i + 5), 16);
                        result.append(Character.toChars(code));
                        i += 5;
                        continue;
                }
                i++;
            }
            result.append(ch);
        }
        return result.toString();
    }
}
