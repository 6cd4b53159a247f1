package com.dravevel.util;

/**
 * Text helpers for notice contents: XML unescaping, HTML to plain text, the HTML page shown in a
 * WebView, and inserting into a string.
 */
public class StringUtils {

    /**
     * Turns the XML entities the server escapes the HTML with back into characters.
     */
    public static String decodeXmlString(String text) {
        if (text == null) {
            return "";
        }
        // &amp; last, so "&amp;lt;" becomes "&lt;" and not "<".
        return text.replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&apos;", "'")
                .replace("&#39;", "'")
                .replace("&amp;", "&");
    }

    /**
     * The plain text of an HTML fragment for list rows: pictures and all other tags removed,
     * non-breaking spaces turned into spaces and the ends trimmed.
     */
    public static String deleteHtmlImg(String html) {
        if (html == null) {
            return "";
        }
        String text = html.replaceAll("(?is)<img[^>]*>", "")
                .replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "")
                .replaceAll("(?i)<br\\s*/?>", "\n")
                .replaceAll("(?s)<[^>]*>", "")
                .replace("&nbsp;", " ");
        return text.trim();
    }

    /**
     * Wraps body HTML into a page that fits the screen width; pictures shrink to the width.
     */
    public static String getHtml(String body) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important;height:auto !important;}"
                + "body{margin:8px;word-wrap:break-word;}</style>"
                + "</head><body>" + (body == null ? "" : body) + "</body></html>";
    }

    /**
     * The text with the piece inserted at the index. An index outside the text appends the piece.
     */
    public static String insert(String text, int index, String piece) {
        if (text == null) {
            text = "";
        }
        if (piece == null) {
            piece = "";
        }
        if (index < 0 || index > text.length()) {
            return text + piece;
        }
        return text.substring(0, index) + piece + text.substring(index);
    }
}
