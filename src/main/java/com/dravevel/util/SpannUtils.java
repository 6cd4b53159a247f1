package com.dravevel.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Builds styled text piece by piece for one TextView: each append starts a piece, the setters
 * style the last piece, and build puts the whole text into the view.
 */
public class SpannUtils {

    public static Builder getBuilder(TextView textView) {
        return new Builder(textView);
    }

    public static class Builder {
        private final TextView textView;
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private int start;

        private Builder(TextView textView) {
            this.textView = textView;
        }

        /**
         * Appends a new piece; following setters style it.
         */
        public Builder append(CharSequence piece) {
            start = text.length();
            text.append(piece == null ? "" : piece);
            return this;
        }

        public Builder setBold() {
            return span(new StyleSpan(Typeface.BOLD));
        }

        /**
         * Size of the last piece in sp.
         */
        public Builder setTextSize(int sizeSp) {
            return span(new AbsoluteSizeSpan(sizeSp, true));
        }

        public Builder setTextColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        /**
         * Sets the text on the view and returns it.
         */
        public SpannableStringBuilder build() {
            if (textView != null) {
                textView.setText(text);
            }
            return text;
        }

        private Builder span(Object what) {
            if (text.length() > start) {
                text.setSpan(what, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }
    }
}
