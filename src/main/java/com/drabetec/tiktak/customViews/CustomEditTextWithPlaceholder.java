/*
 * Compound input view that inflates a layout holding an icon, a label text, an edit field and a
 * separator, then styles them from XML attributes read through ThemeAttrs.attributeIds. The
 * constructor needs a non-null AttributeSet; it fills the three view fields and then applies the
 * attributes. getEditText and setEditText expose the inner field so callers can read or replace
 * it.
 */
package com.drabetec.tiktak.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.yapsapp.aos.R;

import app.core.ThemeAttrs;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Edit text with a placeholder icon, a placeholder text and an optional separator.
 */
public final class CustomEditTextWithPlaceholder extends ConstraintLayout {

    public AppCompatEditText editText;
    public TextView placeholderTv;
    public ImageView placeholderIc;

    public CustomEditTextWithPlaceholder(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");

        // Attaching to this layout (true) must happen before the findViewById calls below, which
        // look the children up inside it.
        LayoutInflater.from(context).inflate(R.layout.custom_edit_text_with_placeholder, this, true);
        // Init Views
        View view = findViewById(R.id.placeholder_ic);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.placeholder_ic)");
        placeholderIc = (ImageView) view;
        view = findViewById(R.id.placeholder_tv);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.placeholder_tv)");
        placeholderTv = (TextView) view;
        view = findViewById(R.id.edit_text);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.edit_text)");
        editText = (AppCompatEditText) view;

        // The default style attribute and resource are both 0, so values come only from the XML
        // attributes and the theme.
        TypedArray attributes =
                context.getTheme()
                        .obtainStyledAttributes(
                                attributeSet,
                                ThemeAttrs.attributeIds,
                                0, 0
                        );

        try {
            // The indices follow the attribute order in ThemeAttrs.attributeIds. A
            // value of 0 stands for an absent attribute, except inputType, which falls back to 1,
            // and maxLines, which falls back to no limit.
            int minLines = attributes.getInteger(3, 0);
            int maxLines = attributes.getInteger(2, Integer.MAX_VALUE);
            int maxLength = attributes.getInteger(1, 0);
            int iconResId = attributes.getResourceId(4, 0);
            boolean showSeparator = attributes.getBoolean(8, false);
            // Defaults to R.color.hint_color_text_fields and is used for both the label text and
            // the edit field hint.
            int hintColor = attributes.getColor(
                    6, ContextCompat.getColor(context, R.color.hint_color_text_fields)
            );
            // Defaults to white when the attribute is absent.
            int textColor = attributes.getColor(
                    9, ContextCompat.getColor(context, R.color.white)
            );
            String placeholderText = attributes.getString(5);
            String editTextHint = attributes.getString(7);
            int inputType = attributes.getInteger(0, InputType.TYPE_CLASS_TEXT);

            placeholderTv.setText(placeholderText);
            placeholderTv.setTextColor(hintColor);
            // A missing icon (id 0) clears any drawable instead of calling setImageResource with
            // 0.
            if (iconResId != 0) {
                placeholderIc.setImageResource(iconResId);
            } else {
                placeholderIc.setImageDrawable(null);
            }

            // Setting up the custom EdiText components data
            editText.setInputType(inputType);
            editText.setTextColor(textColor);
            editText.setMinLines(minLines);
            editText.setMaxLines(maxLines);
            editText.setHint(editTextHint);
            editText.setHintTextColor(hintColor);

            if (maxLength > 0) {
                // append a length filter to the existing filters
                InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
                InputFilter[] filters = editText.getFilters();
                Intrinsics.checkNotNullExpressionValue(filters, "editText.filters");
                // For example, with one existing filter and maxLength 6 the array grows to two
                // entries, with the length filter in slot 1, so earlier filters still apply.
                InputFilter[] newFilters = Arrays.copyOf(filters, filters.length + 1);
                newFilters[filters.length] = lengthFilter;
                editText.setFilters(newFilters);
            }

            View separatorView = findViewById(R.id.separator_v);
            Intrinsics.checkNotNullExpressionValue(separatorView, "findViewById<View>(R.id.separator_v)");
            // The separator is hidden with GONE by default, so it takes no space in the layout.
            separatorView.setVisibility(showSeparator ? View.VISIBLE : View.GONE);
        } catch (Throwable throwable) {
            // Recycles the TypedArray before rethrowing so it is released on failure too; the
            // normal path recycles it after the try block.
            attributes.recycle();
            throw throwable;
        }
        attributes.recycle();
    }

    /**
     * Throws the Kotlin uninitialized-property exception if the field is null; otherwise returns
     * the field set by the constructor or by setEditText.
     */
    public final AppCompatEditText getEditText() {
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editText");
        }
        return editText;
    }

    /**
     * Rejects null and replaces only the field reference, not the child view inside the inflated
     * layout.
     */
    public final void setEditText(AppCompatEditText newEditText) {
        Intrinsics.checkNotNullParameter(newEditText, "<set-?>");
        editText = newEditText;
    }
}
